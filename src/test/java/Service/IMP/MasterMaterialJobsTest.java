/*
 * Checks the material side of the master-data services (IService s, IServiceA a) against rows that
 * one @BeforeClass method inserts: two suppliers, one organisation, two materials and three
 * supplier-material links. Each test adds its own rows on top of these, such as details, types,
 * process routes, moulds, price history, purchase orders and requisitions, and then checks search,
 * paging, key lookup and delete calls on them. Paged searches return a Map whose "List" entry
 * holds the rows and whose "TotalNumbers" entry holds the count as a String. The list and codes
 * helpers unpack such a page into sorted keys, so the assertions do not depend on query order.
 */
package Service.IMP;

import static org.junit.Assert.*;

import Common.Service_2;
import IxraNex.*;
import Service.Interface.IService;
import Service.Interface.IServiceA;
import java.util.*;
import org.junit.BeforeClass;
import org.junit.Test;

/** J41-J46 (issue 12): materials, material types, process routes, moulds, prices and PO volume, requisitions. Keys start with M12. */
public class MasterMaterialJobsTest {

    /**
     * Shared by every test; data() sets these once before any test runs.
     */
    static IService s;
    static IServiceA a;
    static TOrganize org;
    static TProvider p1;
    static TMateriel m1, m2;

    @BeforeClass
    public static void data() {
        s = Service_2.getService();
        a = Service_2.getServiceImplA();
        NoCascadeProvider np = new NoCascadeProvider("M12P1");
        np.setProviderName("M12 ALPHA");
        s.insert(np);
        np = new NoCascadeProvider("M12P2");
        np.setProviderName("M12 BETA");
        s.insert(np);
        TOrganize o = new TOrganize();
        o.setDeptCode("M12ORG");
        o.setParentId(-1);                  // not the company (parent null or 0): the organisation tree has one
        s.insert(o);
        org = s.searchOrganize("M12ORG");
        m1 = new TMateriel("M12M1");
        m1.setMaterielDepict("M12 BOLT");
        s.insert(m1);
        m2 = new TMateriel("M12M2");
        m2.setMaterielDepict("M12 NUT");
        s.insert(m2);
        p1 = a.SearchProvider("M12P1");
        TProvider p2 = a.SearchProvider("M12P2");
        // M12P1 supplies both materials and M12P2 only M12M1, so a search by M12P1 expects two
        // codes and a supplier search by M12M1 expects both suppliers.
        for (Object[] pm : new Object[][]{{p1, m1}, {p1, m2}, {p2, m1}}) {
            TProviderMateriel x = new TProviderMateriel();
            x.setProviderCode((TProvider) pm[0]);
            x.setMaterielNo((TMateriel) pm[1]);
            s.insert(x);
        }
    }

    /**
     * Returns the page's "List" entry: null if the key is absent, and a ClassCastException if it
     * is not a List.
     */
    static List list(Map page) {
        return (List) page.get("List");
    }

    /**
     * Turns three row shapes into sorted keys: TMateriel gives its material number,
     * TProviderMateriel gives its supplier code, and any other row is taken as Object[] and its
     * first column is used.
     */
    static List<String> codes(List materials) {
        List<String> out = new ArrayList<String>();
        for (Object o : materials) {
            out.add(o instanceof TMateriel ? ((TMateriel) o).getIdxMaterielNo()
                    : o instanceof TProviderMateriel ? ((TProviderMateriel) o).getProviderCode().getIdxProviderCode()
                    : String.valueOf(((Object[]) o)[0]));
        }
        Collections.sort(out);
        return out;
    }

    /** J41 */
    @Test
    public void materialsAndSupplierMaterials() throws Exception {
        // With only the supplier code and page "1" of size "10", both of M12P1's materials come
        // back.
        assertEquals(Arrays.asList("M12M1", "M12M2"), codes(list(s.searchMaterial(null, null, "M12P1", null, null, "1", "10"))));
        // Lower-case "bolt" finds "M12 BOLT" and "m12m2" finds the code M12M2, so this text
        // argument matches description or code, ignoring case.
        assertEquals(Arrays.asList("M12M1"), codes(list(s.searchMaterial(null, null, "M12P1", "bolt", null, "1", "10"))));
        assertEquals(Arrays.asList("M12M2"), codes(list(s.searchMaterial(null, null, "M12P1", "m12m2", null, "1", "10"))));
        // A blank text argument adds no filter; the fifth argument alone narrows the result to
        // M12M2.
        assertEquals(Arrays.asList("M12M2"), codes(list(s.searchMaterial(null, null, "M12P1", " ", "M12M2", "1", "10"))));
        assertEquals("2", s.searchProviderMateriel(null, null, "1", "10", "M12P1").get("TotalNumbers"));
        assertEquals(Arrays.asList("M12P1", "M12P2"), codes(s.searchProviderByMaterialCode("M12M1")));
        assertTrue(s.searchProviderByMaterialCode("M12NONE").isEmpty());

        // The constructor takes supplier then material, while searchMaterialDetailByPk takes
        // material then supplier.
        TMaterielDetail d = new TMaterielDetail("M12P1", "M12M1");
        d.setDayCapability("500");
        s.insert(d);
        assertEquals("500", s.searchMaterialDetailByPk("M12M1", "M12P1").getDayCapability());
        assertEquals("500", s.searchMaterialDetail(new TMaterielDetailPK("M12P1", "M12M1")).getDayCapability());
        // A missing supplier-material pair yields null, not an exception.
        assertNull(s.searchMaterialDetailByPk("M12M1", "M12P2"));

        assertEquals(Arrays.asList("M12M1", "M12M2"), codes(list(s.findSelectParam(null, null, "materialNo", "M12M", "1", "10"))));
        // A providerName search returns Object[] rows of name then code.
        Object[] row = (Object[]) list(s.findSelectParam(null, null, "providerName", "M12 BETA", "1", "10")).get(0);
        assertEquals(Arrays.asList("M12 BETA", "M12P2"), Arrays.asList(row));

        // Tzmmwk021 rows are keyed by material and plant "1000"; searchMaterielsByMaterialCode and
        // the two-argument SearchMateriel read these rows, not TMateriel.
        for (String[] z : new String[][]{{"M12M1", "M12 BOLT"}, {"M12M2", "M12 NUT"}}) {
            Tzmmwk021 t = new Tzmmwk021();
            Tzmmwk021PK pk = new Tzmmwk021PK();
            pk.setMatnr(z[0]);
            pk.setWerks("1000");
            t.setTzmmwk021PK(pk);
            t.setMaktx(z[1]);
            s.insert(t);
        }
        // "or": code m12m1 matches M12M1 and "nut" matches M12M2's text, 2 rows; "and" needs both
        // on one row, so 0.
        assertEquals("2", s.searchMaterielsByMaterialCode(null, null, "m12m1", "nut", "or", "1", "10").get("TotalNumbers"));
        assertEquals("0", s.searchMaterielsByMaterialCode(null, null, "m12m1", "nut", "and", "1", "10").get("TotalNumbers"));
        assertEquals("2", s.searchMaterielsByMaterialCode(null, null, "m12m1", "nut", "", "1", "10").get("TotalNumbers"));   // none chosen: or
        // The two-argument lookup finds the plant-"1000" row; plant "9999" has none and gives
        // null.
        assertEquals("M12 NUT", a.SearchMateriel("M12M2", "1000").getMaktx());
        assertNull(a.SearchMateriel("M12M2", "9999"));
        assertEquals("M12 BOLT", a.SearchMateriel("M12M1").getMaterielDepict());
        assertEquals(Arrays.asList("M12M2"), codes(list(a.findSelectParamMaterial(null, null, null, "M12M2", "1", "10"))));

        // Looked up by supplier and material code, then again by the link's generated id to check
        // the round trip.
        TProviderMateriel pm = a.SearchProviderMateriel(null, null, "M12P2", "M12M1");
        assertEquals("M12M1", a.SearchProviderMateriel(pm.getIdxID()).getMaterielNo().getIdxMaterielNo());
        assertNull(a.SearchProviderMateriel(null, null, "M12P2", "M12M2"));
        // SearchProviderMateriels runs the given JPQL string as it is; M12P1 has two links.
        assertEquals(2, a.SearchProviderMateriels(
                "select t from TProviderMateriel t where t.providerCode.idxProviderCode='M12P1'").size());
    }

    /** J42 */
    @Test
    public void materialTypes() {
        // Both types belong to org, so a search by its id counts exactly these two.
        TMaterialType t1 = new TMaterialType();
        t1.setMaterialType("M12 STEEL");
        t1.setDeptId(org);
        s.insert(t1);
        TMaterialType t2 = new TMaterialType();
        t2.setMaterialType("M12 PLASTIC");
        t2.setDeptId(org);
        s.insert(t2);
        // The type searches take the department id as a String.
        String dept = String.valueOf(org.getIdxID());
        List byName = s.SearchMaterialTypeByName("M12 PLASTIC", dept);
        assertEquals(1, byName.size());
        Integer id = ((TMaterialType) byName.get(0)).getIdxID();
        assertEquals("M12 PLASTIC", s.SearchMaterialType(id).getMaterialType());
        assertEquals("M12 PLASTIC", s.searchMaterialType(id).getMaterialType());
        assertEquals(2, s.searchMaterialTypeList(dept).size());
        // For the department argument "M12" the list call returns null, not an empty list.
        assertNull(s.searchMaterialTypeList("M12"));
        // Uses the entity's toString form, which must contain "idxID=<id>]" for the row to be
        // found.
        assertTrue(list(s.SearchMaterialType(null, null, "1", "1000")).toString().contains("idxID=" + id + "]"));

        s.DeleteMaterialType(id);
        // Deleting an id that does not exist raises nothing.
        s.DeleteMaterialType(-12);
        assertNull(s.searchMaterialType(id));
        assertEquals(1, s.searchMaterialTypeList(dept).size());
    }

    /** J43 */
    @Test
    public void processRoutes() throws Exception {
        // Both routes use material M12M2 under supplier M12P1, so M12P2 has none for that
        // material.
        for (String name : new String[]{"M12 CUT", "M12 WELD"}) {
            TProduceTechnics t = new TProduceTechnics();
            t.setTechnicName(name);
            t.setMaterielNo(m2);
            t.setProviderCode(p1);
            s.insert(t);
        }
        assertEquals(2, s.searchProduceTechnics("M12P1", "M12M2").size());
        assertEquals(0, s.searchProduceTechnics("M12P2", "M12M2").size());
        // Searched by material alone, across suppliers.
        List routes = a.SearchProduceTechnicss(null, null, "M12M2");
        assertEquals(2, routes.size());
        Integer id = ((TProduceTechnics) routes.get(0)).getIdxID();
        assertNotNull(a.SearchProduceTechnics(id).getTechnicName());
        a.DeleteProduceTechnics(id);
        a.DeleteProduceTechnics(-12);
        assertNull(a.SearchProduceTechnics(id));
        assertEquals(1, a.SearchProduceTechnicss(null, null, "M12M2").size());
    }

    /** J44 */
    @Test
    public void mouldStatus() {
        // Two moulds for M12M1 under M12P1; M12P2 owns none.
        for (String no : new String[]{"M12-MOULD-A", "M12-MOULD-B"}) {
            TMouldState m = new TMouldState();
            m.setMouldNo(no);
            m.setMaterielNo(m1);
            m.setProviderCode(p1);
            s.insert(m);
        }
        List moulds = list(s.searchMouldStatus(null, null, "M12P1", "M12M1", "1", "10"));
        assertEquals(2, moulds.size());
        assertEquals("0", s.searchMouldStatus(null, null, "M12P2", "M12M1", "1", "10").get("TotalNumbers"));
        Integer id = ((TMouldState) moulds.get(0)).getIdxID();
        // SearchMouldState checks the owning supplier: the right code returns the mould, any other
        // code throws a RuntimeException.
        assertNotNull(s.SearchMouldState(id, "M12P1").getMouldNo());
        try {
            s.SearchMouldState(id, "M12P2");          // another supplier's mould
            fail();
        } catch (RuntimeException expected) {
        }
        s.DeleteMouldStatus(id);
        s.DeleteMouldStatus(-12);
        // One mould remains after the delete, and the unknown id -12 changed nothing.
        assertEquals("1", s.searchMouldStatus(null, null, "M12P1", "M12M1", "1", "10").get("TotalNumbers"));
    }

    /** J45 */
    @Test
    public void pricesAndPoVolume() throws Exception {
        // M12P1 has two prices on its latest date, 2020-03-01 (9.80 and 9.60), and one older
        // price; M12P2 has one newer row.
        String[][] prices = {{"M12P1", "10.50", "2020-01-01"}, {"M12P1", "9.80", "2020-03-01"},
                {"M12P1", "9.60", "2020-03-01"}, {"M12P2", "1.00", "2021-01-01"}};
        for (String[] r : prices) {
            Tpricehistory h = new Tpricehistory();
            h.setMaterielNo("M12M2");
            h.setProviderCode(r[0]);
            h.setPrice(r[1]);
            h.setVindicateDate(r[2]);
            s.insert(h);
        }
        List<String> dates = new ArrayList<String>();
        // The sort key "bad key;" is not applied; the expected order is the default one, newest
        // date first, despite "asc", and page size "3" cuts four rows to three.
        for (Object o : list(s.searchPriceHistory(null, null, "M12M2", null, "bad key;", "asc", "1", "3"))) {
            dates.add(((Tpricehistory) o).getVindicateDate());
        }
        assertEquals(Arrays.asList("2021-01-01", "2020-03-01", "2020-03-01"), dates);   // default order, page of 3
        // Sorting by providerCode descending puts M12P2 first.
        Map page = s.searchPriceHistory(null, null, "M12M2", null, "providerCode", "desc", "1", "10");
        assertEquals("M12P2", ((Tpricehistory) list(page).get(0)).getProviderCode());
        // A price filter of "9.80" matches one row exactly.
        assertEquals("1", s.searchPriceHistory(null, null, "M12M2", "9.80", null, null, "1", "10").get("TotalNumbers"));

        assertEquals("9.60", s.searchNowPrice("M12M2", "M12P1"));      // lowest price on the latest date
        assertEquals("1.00", s.searchNowPrice("M12M2", "M12P2"));
        // An unknown supplier gives an empty String, not null.
        assertEquals("", s.searchNowPrice("M12M2", "M12NONE"));

        // Rows "1" to "3" of order M12PO1 have amounts 10, 20 and 30; rows 1 and 2 are M12P1's and
        // row 3 is M12P2's.
        for (int i = 1; i <= 3; i++) {
            NoCascadePO po = new NoCascadePO(String.valueOf(i), "M12PO1");
            po.setMaterielNo("M12M2");
            po.setProviderCode(i < 3 ? "M12P1" : "M12P2");
            po.setDeptId(org.getIdxID());
            po.setAmount(10.0 * i);
            po.setContractRatifyDate("2020-03-0" + i);
            s.insert(po);
        }
        // M12P1's sum is 10 + 20 = 30, shown as "30"; with no supplier all three give 60; an
        // unknown material gives null.
        assertEquals("30", s.searchSumPo("M12M2", "M12P1", null));
        assertEquals("60", s.searchSumPo("M12M2", null, ""));
        assertNull(s.searchSumPo("M12NONE", null, null));

        // Row "1" of M12PO1 gets three delivery plans; row "2" gets none.
        TPO po = s.searchPoByPK(null, null, "M12PO1", "1", null);
        for (String date : new String[]{"2020-04-02", "2020-04-10", "2020-04-05"}) {
            TDeliveryPlan plan = new TDeliveryPlan();
            plan.setTpo(po);
            plan.setFeedbackDeliveryDate(date);
            a.AddDeliveryPlan(plan);
        }
        // Dates in yyyy-MM-dd form sort the same as strings and as dates, so the maximum is
        // 2020-04-10; row 2 has no plans and gives null.
        assertEquals("2020-04-10", s.searchMaxDate("M12PO1", "1"));
        assertNull(s.searchMaxDate("M12PO1", "2"));
    }

    /** J46 */
    @Test
    public void openRequisitions() {
        // M12PR3 has sapState "Y" and M12PR4 is in group M12G3, so neither shows up for groups
        // M12G1 and M12G2.
        String[][] prs = {{"M12PR1", "M12G1", "N"}, {"M12PR2", "M12G2", "N"}, {"M12PR3", "M12G1", "Y"}, {"M12PR4", "M12G3", "N"}, {"M12PR5", "M12GROUP", "N"}};
        for (String[] r : prs) {
            NoCascadePR pr = new NoCascadePR("10", r[0]);
            pr.setStockGroup(r[1]);
            pr.setSapState(r[2]);
            s.insert(pr);
        }
        List<String> nos = new ArrayList<String>();
        // Groups are passed as one comma-separated String; the expected order puts M12PR2 before
        // M12PR1.
        for (Object o : list(s.searchNDonePR(null, null, null, "M12G1,M12G2", "1", "10"))) {
            nos.add(((NoCascadePR) o).getTPRPK().getIdxApplyNo());
        }
        assertEquals(Arrays.asList("M12PR2", "M12PR1"), nos);
        // The apply-number filter " m12pr1 " is trimmed and ignores case.
        assertEquals("1", s.searchNDonePR(null, null, " m12pr1 ", "M12G1,M12G2", "1", "10").get("TotalNumbers"));
        // M12PR3 is in group M12G1 but has sapState "Y", so it is not counted as open.
        assertEquals("0", s.searchNDonePR(null, null, "M12PR3", "M12G1", "1", "10").get("TotalNumbers"));
        // An empty group list returns null rather than an empty page.
        assertNull(s.searchNDonePR(null, null, null, "", "1", "10"));
        assertEquals("1", s.searchNDonePR(null, null, null, "M12GROUP", "1", "10").get("TotalNumbers"));   // "group" in a value
    }
}
