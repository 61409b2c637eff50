/*
 * Checks supplier master data: new-material proposals under a three-level type tree,
 * new-technology posts, supplier searches over provider and Tzmmwk022 rows, backup suppliers with
 * their contacts and products, "my supplier" links, supplier and help files, and news. data()
 * inserts two suppliers, M12S1 with certificate 1 and M12S2 with 0, each also as a Tzmmwk022 row
 * for company code "1000", and keeps M12S1 as a TProvider in s1. Most service calls take a role
 * list and a parameter map first; every test passes null for both except the last. That test
 * installs a FilterCache on DataFilter.FilterControl so role M12SUPP sees only M12S1's rows, then
 * clears it in finally. Paged results are Maps with "List" and "TotalNumbers".
 */
package Service.IMP;

import static org.junit.Assert.*;

import Common.Service_2;
import IxraNex.*;
import Service.Interface.IService;
import Service.Interface.IServiceA;
import dataFilter.FilterConfig;
import dataFilter.FilterFields;
import dataFilter.cache.FilterCache;
import dataFilter.DataFilter;
import java.util.*;
import org.junit.BeforeClass;
import org.junit.Test;

/** J47-J53 (issue 12): new materials, new technology, suppliers, backup and "my" suppliers, files, news. Keys start with M12. */
public class MasterSupplierJobsTest {

    /**
     * Set once in data() and shared by every test.
     */
    static IService s;
    static IServiceA a;
    static TProvider s1;

    @BeforeClass
    public static void data() {
        s = Service_2.getService();
        a = Service_2.getServiceImplA();
        String[][] provs = {{"M12S1", "M12 SUN", "1"}, {"M12S2", "M12 MOON", "0"}};
        for (String[] p : provs) {
            NoCascadeProvider np = new NoCascadeProvider(p[0]);
            np.setProviderName(p[1]);
            np.setCertificate(Integer.parseInt(p[2]));
            s.insert(np);
            // Each supplier also gets a Tzmmwk022 row for company "1000" with address remark "M12
            // ROAD"; SearchProviders and the ECN lookups read these rows.
            Tzmmwk022 z = new Tzmmwk022();
            Tzmmwk022PK pk = new Tzmmwk022PK();
            pk.setProviderNo(p[0]);
            pk.setCompanyCode("1000");
            z.setTzmmwk022PK(pk);
            z.setProviderName(p[1]);
            z.setAddressRemark("M12 ROAD");
            s.insert(z);
        }
        s1 = a.SearchProvider("M12S1");
    }

    static List list(Map page) {
        return (List) page.get("List");
    }

    /**
     * GregorianCalendar months start at zero, so one is taken off: day(2021, 1, 1) is January 1st
     * 2021 at local midnight.
     */
    static Date day(int y, int m, int d) {
        return new GregorianCalendar(y, m - 1, d).getTime();
    }

    /**
     * Inserts a file, always for supplier M12S1 with upload date 2021-01-01, and returns it so the
     * caller can read its generated id.
     */
    static TFile file(String name, int type, String buyer) {
        TFile f = new TFile();
        f.setFileName(name);
        f.setType(type);
        f.setBuyId(buyer);
        f.setProviderCode("M12S1");
        f.setUploadDate(day(2021, 1, 1));
        s.insert(f);
        return f;
    }

    /** J47 */
    @Test
    public void newMaterialProposals() throws Exception {
        // Parent 0 marks the top level; each child's constructor reads its parent's generated id,
        // so each insert must come before the next level is built.
        TMaterialtypeBP top = new TMaterialtypeBP(null, "M12 TOP", 0);
        s.insert(top);
        TMaterialtypeBP second = new TMaterialtypeBP(null, "M12 SECOND", top.getIdxID());
        s.insert(second);
        TMaterialtypeBP third = new TMaterialtypeBP(null, "M12 THIRD", second.getIdxID());
        s.insert(third);
        // Only direct children come back: second, not third.
        assertEquals(Arrays.asList(second), a.GetMaterialTypeByParentId(null, null, String.valueOf(top.getIdxID())));
        assertEquals("M12 THIRD", a.GetMaterialTypeBPById(null, null, String.valueOf(third.getIdxID())).getTypeName());
        assertNull(a.GetMaterialTypeBPById(null, null, "-12"));

        // Each row holds a name, a spec file name, an effect word and a day of January 2021.
        String[][] bps = {{"M12 FAN", "M12-cooler-spec.doc", "cooling", "10"}, {"M12 COIL", "M12-heater-spec.doc", "heating", "11"}};
        for (String[] b : bps) {
            // The spec file is inserted through file() with type 5 and buyer "M12SPEC" before the
            // proposal that points to it.
            TMaterialBP bp = new TMaterialBP(null, b[0], file(b[1], 5, "M12SPEC"), day(2021, 1, Integer.parseInt(b[3])));
            bp.setEffect("M12 " + b[2]);
            bp.setCreatePeople("M12alice");
            bp.setMaterialTypeId(third);
            bp.setSubmitProvider(s1);
            s.insert(bp);
        }
        // Both proposals submitted by M12S1 are found, COIL (January 11th) ahead of FAN (January
        // 10th).
        List all = list(a.searchNewMaterialsByState(null, null, null, "M12 ", null, null, null, null, "M12S1", "1", "10"));
        assertEquals("M12 COIL", ((TMaterialBP) all.get(0)).getName());          // newest first
        assertEquals(2, all.size());
        // "heater" appears only in COIL's spec file name and "cooling" only in FAN's effect, and
        // each finds just that proposal.
        assertEquals("M12 COIL", ((TMaterialBP) list(a.searchNewMaterialsByState(null, null, null, "M12 ", "heater", null, null, null, null, "1", "10")).get(0)).getName());
        assertEquals("M12 FAN", ((TMaterialBP) list(a.searchNewMaterialsByState(null, null, null, "M12 ", "cooling", null, null, null, null, "1", "10")).get(0)).getName());
        // Both proposals sit on the third-level type, yet searching by the top-level id counts
        // them.
        assertEquals("2", a.searchNewMaterialsByState(null, null, null, null, null, String.valueOf(top.getIdxID()), null, null, null, "1", "10").get("TotalNumbers"));
        // With "-1" at the top level and the second-level id next, both still match.
        assertEquals("2", a.searchNewMaterialsByState(null, null, null, null, null, "-1", String.valueOf(second.getIdxID()), null, null, "1", "10").get("TotalNumbers"));
        // The second-level id in the eighth argument matches neither proposal.
        assertEquals("0", a.searchNewMaterialsByState(null, null, null, null, null, null, null, String.valueOf(second.getIdxID()), null, "1", "10").get("TotalNumbers"));

        // The nine-argument form: "M12ali" matches creator M12alice and "M12S" matches supplier
        // M12S1; the range January 10th to 11th includes both end days, so 2.
        assertEquals("2", a.searchNewMaterialsByState(null, null, "M12 ", "M12ali", "M12S", "2021-01-10", "2021-01-11", "1", "10").get("TotalNumbers"));
        // A start date only (the 11th) keeps COIL, and an end date only (the 10th) keeps FAN, so
        // each bound is inclusive.
        assertEquals("M12 COIL", ((TMaterialBP) list(a.searchNewMaterialsByState(null, null, "M12 ", null, null, "2021-01-11", null, "1", "10")).get(0)).getName());
        TMaterialBP fan = (TMaterialBP) list(a.searchNewMaterialsByState(null, null, "M12 ", null, null, null, "2021-01-10", "1", "10")).get(0);
        assertEquals("M12 FAN", fan.getName());
        // The owning supplier's code returns the proposal with its spec file, "" skips the owner
        // check, and another supplier's code throws.
        assertEquals("M12-cooler-spec.doc", a.GetMaterialBPById(null, null, String.valueOf(fan.getIdxID()), "M12S1").getRequirementsSpecification().getFileName());
        assertEquals("M12 FAN", a.GetMaterialBPById(null, null, String.valueOf(fan.getIdxID()), "").getName());
        try {
            a.GetMaterialBPById(null, null, String.valueOf(fan.getIdxID()), "M12S2");   // another supplier's proposal
            fail();
        } catch (RuntimeException expected) {
        }
    }

    /** J48 */
    @Test
    public void newTechnology() throws Exception {
        // Posts for M12S1 dated February 1st and 2nd, 2021, both by M12bob.
        for (int i = 1; i <= 2; i++) {
            TNewTechnology t = new TNewTechnology(null, "M12 topic " + i);
            t.setProviderCode(s1);
            t.setCreatepeople("M12bob");
            t.setPubDate(day(2021, 2, i));
            s.insert(t);
        }
        // searchNewTechMap lists newest first, so "M12 topic 2" leads.
        List techs = list(s.searchNewTechMap(null, null, "M12S1", "1", "10"));
        assertEquals(2, techs.size());
        TNewTechnology newest = (TNewTechnology) techs.get(0);
        assertEquals("M12 topic 2", newest.getTopic());
        // Both date bounds are inclusive, so both posts match.
        assertEquals("2", a.searchNewTech(null, null, "M12bob", "M12 topic", "M12S1", "2021-02-01", "2021-02-02", "1", "10").get("TotalNumbers"));
        assertEquals("M12 topic 1", ((TNewTechnology) list(a.searchNewTech(null, null, null, "M12 topic", null, null, "2021-02-01", "1", "10")).get(0)).getTopic());
        // A blank supplier " " and an empty end date "" add no filter, so start date February 2nd
        // leaves one post.
        assertEquals("1", a.searchNewTech(null, null, null, "M12 topic", " ", "2021-02-02", "", "1", "10").get("TotalNumbers"));

        String id = String.valueOf(newest.getIdxID());
        newest.setEvaluate("M12 good");
        // Returns the number of updated rows.
        assertEquals(1, s.UpdateTNewTechnology(newest));
        assertEquals("M12 good", s.getNewTech(null, null, id, "M12S1").getEvaluate());
        // A null supplier skips the owner check; M12S2, which does not own the post, gets a
        // RuntimeException.
        assertEquals("M12 good", s.getNewTech(null, null, id, null).getEvaluate());
        try {
            s.getNewTech(null, null, id, "M12S2");
            fail();
        } catch (RuntimeException expected) {
        }
    }

    /** J49 */
    @Test
    public void suppliers() throws Exception {
        assertEquals("M12 SUN", a.SearchProvider("M12S1").getProviderName());
        assertNull(a.SearchProvider("M12NONE"));
        TProvider typed = new TProvider("M12S3");     // a provider code the caller types in is kept
        typed.setProviderName("M12 STAR");
        // Returns non-null, and the typed code M12S3 can then be looked up as it was given.
        assertNotNull(s.insert(typed));
        assertEquals("M12 STAR", a.SearchProvider("M12S3").getProviderName());
        assertEquals("M12S2", a.SearchNoCascadeProvider("M12S2").getIdxProviderCode());
        assertNull(a.SearchNoCascadeProvider("M12NONE"));
        // The detail row is keyed by the supplier code.
        Tproviderdetail d = new Tproviderdetail("M12S2");
        d.setMainCustomer("M12 customer");
        s.insert(d);
        assertEquals("M12 customer", a.SearchProviderDetail("M12S2").getMainCustomer());
        assertNull(a.SearchProviderDetail("M12NONE"));

        // "m12 road" matches the address remark of both Tzmmwk022 rows, ignoring case.
        assertEquals("2", a.SearchProviders(null, null, "m12 road", null, null, "1", "10").get("TotalNumbers"));
        // "or": code m12s1 or name "m12 moon" matches both suppliers; "and" needs both on one row,
        // so 0.
        assertEquals("2", a.SearchProviders(null, null, "m12s1", "m12 moon", "or", "1", "10").get("TotalNumbers"));
        assertEquals("0", a.SearchProviders(null, null, "m12s1", "m12 moon", "and", "1", "10").get("TotalNumbers"));
        // The four-argument form lists every row; the check looks for "providerNo=M12S2," in the
        // rows' toString.
        assertTrue(list(a.SearchProviders(null, null, "1", "10000")).toString().contains("providerNo=M12S2,"));
        // SearchProvidersforcer returns TProvider rows; a name alone finds M12S2.
        assertEquals("M12S2", ((TProvider) list(a.SearchProvidersforcer(null, null, null, "m12 moon", null, "1", "10")).get(0)).getIdxProviderCode());
        assertEquals("2", a.SearchProvidersforcer(null, null, "m12s1", "m12s2", "or", "1", "10").get("TotalNumbers"));
        assertEquals("2", a.SearchProvidersforcer(null, null, "m12s1", "m12s2", "", "1", "10").get("TotalNumbers"));   // no connector chosen: or
        List ecn = list(a.SearchProvidersForECN(null, null, "M12", null, null, "1", "10"));   // certified suppliers only
        assertEquals(1, ecn.size());
        assertEquals("M12S1", ((Tzmmwk022) ecn.get(0)).getTzmmwk022PK().getProviderNo());
        assertTrue(list(a.SearchProvidersForECN(null, null, "1", "10000")).toString().contains("providerNo=M12S1,"));

        // Company "2000" has no row for M12S1, so k2 finds nothing.
        Tzmmwk022PK k1 = new Tzmmwk022PK();
        k1.setProviderNo("M12S1");
        k1.setCompanyCode("1000");
        Tzmmwk022PK k2 = new Tzmmwk022PK();
        k2.setProviderNo("M12S1");
        k2.setCompanyCode("2000");
        assertEquals("M12 SUN", s.searchTzmmwk022ByPK(k1).getProviderName());
        // The list lookup returns one slot per key in key order, with null where no row exists; a
        // null key list gives an empty list.
        List<Tzmmwk022> two = s.searchTzmmwk022ByPK(Arrays.asList(k1, k2));
        assertEquals(2, two.size());
        assertNull(two.get(1));
        assertTrue(s.searchTzmmwk022ByPK((List<Tzmmwk022PK>) null).isEmpty());
        // The ECN service looks a row up by supplier and company code; company "2000" gives null.
        assertEquals("M12 MOON", Service_2.getECN_Service().SearchTzmmwk022(null, null, "M12S2", "1000").getProviderName());
        assertNull(Service_2.getECN_Service().SearchTzmmwk022(null, null, "M12S2", "2000"));
    }

    /** J50 */
    @Test
    public void backupSuppliers() throws Exception {
        // The two backup suppliers share a street but differ in postcode and introduction ("M12
        // pumps" and "M12 valves").
        TBackupProvider b1 = new TBackupProvider(null, "M12 backup one", "M12 street", "M12-518001", "M12 pumps", "M12u", day(2021, 5, 1));
        s.insert(b1);
        s.insert(new TBackupProvider(null, "M12 backup two", "M12 street", "M12-518002", "M12 valves", "M12u", day(2021, 5, 2)));
        // A name prefix matches both, and an introduction matches one.
        assertEquals("2", a.SearchBackupProvider(null, null, "M12 backup", null, null, "1", "10").get("TotalNumbers"));
        assertEquals("1", a.SearchBackupProvider(null, null, null, "M12 pumps", null, "1", "10").get("TotalNumbers"));
        // Two postcodes with a null or "" connector are joined by or (2), and with "and" by and
        // (0).
        assertEquals("2", a.SearchBackupProvider(null, null, "M12-518001", "M12-518002", null, "1", "10").get("TotalNumbers"));
        assertEquals("0", a.SearchBackupProvider(null, null, "M12-518001", "M12-518002", "and", "1", "10").get("TotalNumbers"));
        assertEquals("2", a.SearchBackupProvider(null, null, "M12-518001", "M12-518002", "", "1", "10").get("TotalNumbers"));
        // Two contacts and two products all hang on b1, which the per-id searches below count.
        for (int i = 1; i <= 2; i++) {
            TBackupProvideLinkPerson p = new TBackupProvideLinkPerson(null, "M12 person " + i, "1", "2", "3");
            p.setProviderId(b1);
            s.insert(p);
            TBackupProviderProduct pr = new TBackupProviderProduct(null, "M12 product " + i, "t", "i", "5d");
            pr.setProviderId(b1);
            s.insert(pr);
        }
        String id = String.valueOf(b1.getIdxID());
        // The id is passed as a String; an unknown id gives null for the supplier and an empty
        // list for products.
        assertEquals("M12 pumps", a.getBackupProviderByIdxID(null, null, id).getIntroduction());
        assertNull(a.getBackupProviderByIdxID(null, null, "-12"));
        assertEquals(2, a.searchLinkPersons(null, null, id).size());
        assertEquals(2, a.searchProductOfBakProvider(null, null, id).size());
        assertTrue(a.searchProductOfBakProvider(null, null, "-12").isEmpty());
    }

    /** J51 */
    @Test
    public void mySuppliers() {
        for (String code : new String[]{"M12S1", "M12S2"}) {
            // Both links carry owner number 1251; searchMyProvider with "1252" finds none.
            TMyProvider my = new TMyProvider(null, 1251);
            my.setProviderCode(a.SearchProvider(code));
            s.insert(my);
        }
        List mine = list(a.searchMyProvider(null, null, "1251", "1", "10"));
        assertEquals(2, mine.size());
        // Only the code prefix is checked, because the order of M12S1 and M12S2 is not asserted.
        assertEquals("M12", ((TMyProvider) mine.get(0)).getProviderCode().getIdxProviderCode().substring(0, 3));
        assertEquals("0", a.searchMyProvider(null, null, "1252", "1", "10").get("TotalNumbers"));
    }

    /** J52, bean part (the file store itself: Common.FileUploadDownLoadTest) */
    @Test
    public void supplierAndHelpFiles() throws Exception {
        // Both files are M12S1's with type 12; the list comes back newest upload first, so the
        // March 2nd audit file leads.
        a.AddProviderFile(new TProviderFile(null, "M12S1", "M12-licence.pdf", day(2021, 3, 1), 12));
        a.AddProviderFile(new TProviderFile(null, "M12S1", "M12-audit.pdf", day(2021, 3, 2), 12));
        List pf = a.searchTProviderFile(null, null, "M12S1", 12);
        assertEquals("M12-audit.pdf", ((TProviderFile) pf.get(0)).getFileName());
        assertEquals(2, pf.size());
        assertTrue(a.searchTProviderFile(null, null, "M12S2", 12).isEmpty());
        // The lookup by file name yields the generated idx that GetProviderFile takes; unknown
        // names and ids give null.
        TProviderFile lic = a.getProviderFileIdByFileName(null, null, "M12-licence.pdf");
        assertEquals("M12S1", a.GetProviderFile(null, null, String.valueOf(lic.getIdx())).getProviderCode());
        assertNull(a.getProviderFileIdByFileName(null, null, "M12-none.pdf"));
        assertNull(a.GetProviderFile(null, null, "-12"));

        // The path is read back by its generated id; an unknown id gives null.
        TSignpicPath sp = new TSignpicPath(null, "/m12/sign/");
        sp.setReMarks("M12");
        s.insert(sp);
        assertEquals("/m12/sign/", a.GetUploadSignpicPath(null, null, String.valueOf(sp.getIdxID())));
        assertNull(a.GetUploadSignpicPath(null, null, "-12"));

        // Help files of types 1206 and 1207, both for buyer M12HELP and supplier M12S1.
        TFile h1 = file("M12-help-1.doc", 1206, "M12HELP");
        file("M12-help-2.doc", 1207, "M12HELP");
        // The arguments used here are buyer, type and supplier; buyer plus supplier finds both
        // files.
        assertEquals(2, s.searchTFile(null, null, "M12HELP", null, "M12S1", null).size());
        assertEquals("M12-help-2.doc", ((TFile) s.searchTFile(null, null, "M12HELP", "1207", null, null).get(0)).getFileName());
        // The delete takes the id as a String; afterwards type 1206 is empty and 1207 still has
        // its file.
        s.deleteHelpFile(null, null, String.valueOf(h1.getIdxID()));
        assertTrue(s.searchTFile(null, null, null, "1206", null, null).isEmpty());
        assertEquals(1, s.searchTFile(null, null, null, "1207", null, null).size());
        s.deleteHelpFile(null, null, "-12");                            // an unknown id: nothing to delete
    }

    /** J53 */
    @Test
    public void news() throws Exception {
        // Departments follow 1200 + i % 2: i = 1 gives 1201, i = 2 gives 1200 and i = 3 gives
        // 1201, so 1200 has one item and 1201 has two.
        for (int i = 1; i <= 3; i++) {
            TNews n = new TNews();
            n.setType(1253);
            n.setDeptId(1200 + i % 2);
            n.setSubmitDate(day(2021, 4, i));
            a.AddNews(n);
        }
        assertEquals("3", a.searchNews(null, null, 1253, null, "1", "10").get("TotalNumbers"));
        assertEquals("1", a.searchNews(null, null, 1253, "1200", "1", "10").get("TotalNumbers"));
        // Departments are a comma-separated String; the result is newest first, April 3rd.
        List top = a.searchTNewsTopNByType(null, null, "1253", "1200,1201");
        assertEquals(3, top.size());
        TNews newest = (TNews) top.get(0);
        // The stored date is rewrapped as a plain java.util.Date so that equals compares only the
        // millisecond value.
        assertEquals(day(2021, 4, 3), new Date(newest.getSubmitDate().getTime()));
        assertEquals(2, a.searchTNewsTopNByType(null, null, "1253", "1201").size());
        String id = String.valueOf(newest.getIdx());
        assertEquals(Integer.valueOf(1253), a.searchTNews(null, null, id).getType());
        // Deleting the unknown id -12 raises nothing; the count drops from 3 to 2.
        a.DeleteNews(null, null, newest.getIdx());
        a.DeleteNews(null, null, -12);
        assertNull(a.searchTNews(null, null, id));
        assertEquals("2", a.searchNews(null, null, 1253, null, "1", "10").get("TotalNumbers"));
    }

    /** A supplier's data role (filter on its own code) keeps it to its own files and proposals, list and count alike. */
    @Test
    public void supplierRoleSeesOnlyItsOwnRows() throws Exception {
        // Type-13 files, one per supplier, so a filter by supplier leaves exactly one visible.
        a.AddProviderFile(new TProviderFile(null, "M12S1", "M12-own.pdf", day(2021, 6, 1), 13));
        a.AddProviderFile(new TProviderFile(null, "M12S2", "M12-other.pdf", day(2021, 6, 1), 13));
        file("M12-role.doc", 1213, "M12ROLE");
        String other = String.valueOf(a.getProviderFileIdByFileName(null, null, "M12-other.pdf").getIdx());
        String own = String.valueOf(a.getProviderFileIdByFileName(null, null, "M12-own.pdf").getIdx());
        // Topic 1 goes to M12S1 and topic 2 to M12S2 ("M12S" + i).
        for (int i = 1; i <= 2; i++) {
            TNewTechnology t = new TNewTechnology(null, "M12 role topic " + i);
            t.setProviderCode(a.SearchProvider("M12S" + i));
            s.insert(t);
        }
        // Role M12SUPP's single rule compares with "=" against "${supp}", which the map resolves
        // to M12S1.
        List<String> role = Arrays.asList("M12SUPP");
        Map map = new HashMap();
        map.put("supp", "M12S1");
        // The field list ties that rule to each entity's supplier column; TNewTechnology reaches
        // it through providerCode.idxProviderCode because its providerCode is an entity.
        DataFilter.FilterControl.setFilterCache(new FilterCache(
                Arrays.asList(new FilterConfig(1L, "M12SUPP", "M12供应商", "=", "${supp}", 0L)),
                Arrays.asList(new FilterFields(1L, "M12供应商", "TProviderFile", "providerCode", "VARCHAR2", "String"),
                        new FilterFields(2L, "M12供应商", "TNewTechnology", "providerCode.idxProviderCode", "VARCHAR2", "String"),
                        new FilterFields(3L, "M12供应商", "TFile", "providerCode", "VARCHAR2", "String"))));
        try {
            // Within the filtered scope, M12S2's file id yields null and M12S1's file is returned.
            assertEquals(1, s.searchTFile(role, map, null, "1213", null, null).size());
            assertNull(a.GetProviderFile(role, map, other));
            assertEquals("M12-own.pdf", a.GetProviderFile(role, map, own).getFileName());
            // The filter narrows the count as well as the list: "1" and a single M12S1 row.
            Map page = a.searchNewTech(role, map, null, "M12 role topic", null, null, null, "1", "10");
            assertEquals("1", page.get("TotalNumbers"));
            assertEquals("M12S1", ((TNewTechnology) list(page).get(0)).getProviderCode().getIdxProviderCode());
        } finally {
            // Cleared in finally so that later calls, including the next line, run unfiltered even
            // if an assertion fails.
            DataFilter.FilterControl.setFilterCache(null);
        }
        assertEquals("2", a.searchNewTech(null, null, null, "M12 role topic", null, null, null, "1", "10").get("TotalNumbers"));
    }
}
