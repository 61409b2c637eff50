/*
 * Exercises the RoHS service on report, component, material-link, special-approval and upload rows
 * inserted through the generic service. Each test builds its own Data with a distinct letter, so
 * its codes do not clash with the other tests in the shared database. The generic insert returns
 * the stored entity, and the assertions use its generated idxID. ids() reduces every result shape,
 * whether entities or object arrays whose second column is the report, to comparable keys, so the
 * checks are set comparisons that do not depend on row order. One test puts a static data-filter
 * cache in place for a role and clears it in a finally block; the others pass no roles and no
 * filter values.
 */
package Service.IMP;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import Common.Service_2;
import IxraNex.TMateriel;
import IxraNex.TProvider;
import IxraNex.TProviderMateriel;
import IxraNex.Trohscomaterial;
import IxraNex.Trohscomponent;
import IxraNex.Trohsinfo;
import IxraNex.Trohsspecial;
import IxraNex.Tuploadfileinfo;
import Service.Interface.IRohsService;
import Service.Interface.ISampleService;
import dataFilter.FilterConfig;
import dataFilter.FilterFields;
import dataFilter.cache.FilterCache;
import dataFilter.DataFilter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

/** J56-J59: RoHS reports, components, materials, search views, expiry, special approvals, upload registry (issue 13). */
public class RohsServiceImplTest {

    /**
     * Shared by all tests of the instance; the tests separate their data by the Data key letter,
     * not by a fresh service.
     */
    private final IRohsService rohs = Service_2.getRohs_Service();

    /** Two providers, two components, three materials (one 'undistributed'), three reports; keys with k. */
    private static class Data {
        /**
         * Codes built from the key letter: providers QLTR<k>1/QLTR<k>2 and materials
         * QLT-<k>M1/QLT-<k>M2.
         */
        String p1, p2, m1, m2;
        Trohscomponent c1, c2;
        Trohsinfo r1, r2, r3;

        /**
         * Order matters: providers and materials must exist before the components, links and
         * reports that reference them are inserted.
         */
        Data(String k) {
            p1 = "QLTR" + k + "1";
            p2 = "QLTR" + k + "2";
            m1 = "QLT-" + k + "M1";
            m2 = "QLT-" + k + "M2";
            TProvider tp1 = QualityFixture.provider(p1), tp2 = QualityFixture.provider(p2);
            TMateriel tm1 = QualityFixture.materiel(m1), tm2 = QualityFixture.materiel(m2);
            // QualityFixture inserts each code only once per run, so "undistributed" is one
            // material shared by every Data instance; each instance links it only to c1.
            TMateriel und = QualityFixture.materiel("undistributed");
            c1 = component("QLT-" + k + "C1", tp1);
            c2 = component("QLT-" + k + "C2", tp2);
            comaterial(tp1, c1, tm1);
            comaterial(tp1, c1, tm2);
            comaterial(tp2, c2, tm2);
            comaterial(tp1, c1, und);
            // r1 and r2 end today and r3 far in the future; r1 is audited ("1") and not overdue,
            // while r2 has no audit result and is overdue ("1").
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            r1 = report("QLT-" + k + "R1", c1, tp1, today, "1", "0");
            r2 = report("QLT-" + k + "R2", c1, tp1, today, null, "1");
            r3 = report("QLT-" + k + "R3", c2, tp2, "2099-12-31", "1", "0");
            // The provider-material pairs mirror the component links except "undistributed", which
            // no provider is paired with.
            for (String[] pm : new String[][]{{p1, m1}, {p1, m2}, {p2, m2}}) {
                TProviderMateriel t = new TProviderMateriel();
                t.setProviderCode(new TProvider(pm[0]));
                t.setMaterielNo(new TMateriel(pm[1]));
                Service_2.getService().insert(t);
            }
        }

        private static Trohscomponent component(String name, TProvider p) {
            Trohscomponent c = new Trohscomponent();
            c.setComponent(name);
            c.setProviderNo(p);
            // The cast gives back the stored component, whose generated idxID the later links and
            // reports need.
            return (Trohscomponent) Service_2.getService().insert(c);
        }

        private static void comaterial(TProvider p, Trohscomponent c, TMateriel m) {
            Trohscomaterial t = new Trohscomaterial();
            t.setProviderNo(p);
            t.setComponentID(c);
            t.setMaterielNo(m);
            Service_2.getService().insert(t);
        }

        private static Trohsinfo report(String no, Trohscomponent c, TProvider p, String end, String audit, String overdue) {
            Trohsinfo r = new Trohsinfo();
            r.setROHSNo(no);
            r.setComponentID(c);
            r.setProviderNo(p);
            r.setEndDate(end);
            r.setAuditResult(audit);
            r.setOverdue(overdue);
            return (Trohsinfo) Service_2.getService().insert(r);
        }
    }

    /**
     * Maps each result to a key: reports and components by idxID, material links and
     * provider-material pairs by material number, providers by code, materials by number, and
     * anything else as an upload row by idxID. For an array row, column 1 is used instead of the
     * array.
     */
    private static Set<Object> ids(Collection list) {
        Set<Object> ids = new HashSet<Object>();
        for (Object o : list) {
            if (o instanceof Object[]) {
                o = ((Object[]) o)[1];
            }
            ids.add(o instanceof Trohsinfo ? ((Trohsinfo) o).getIdxID()
                    : o instanceof Trohscomponent ? ((Trohscomponent) o).getIdxID()
                    : o instanceof Trohscomaterial ? ((Trohscomaterial) o).getMaterielNo().getIdxMaterielNo()
                    : o instanceof TProvider ? ((TProvider) o).getIdxProviderCode()
                    : o instanceof TMateriel ? ((TMateriel) o).getIdxMaterielNo()
                    : o instanceof TProviderMateriel ? ((TProviderMateriel) o).getMaterielNo().getIdxMaterielNo()
                    : ((Tuploadfileinfo) o).getIdxID());
        }
        return ids;
    }

    private static Set<Object> set(Object... o) {
        return new HashSet<Object>(asList(o));
    }

    @Test
    public void findsReportsComponentsAndMaterials() throws Exception {
        Data d = new Data("A");
        // An id of -1 matches no report and gives null.
        assertEquals("QLT-AR1", rohs.searchRohsbyID(null, null, d.r1.getIdxID()).getROHSNo());
        assertNull(rohs.searchRohsbyID(null, null, -1));
        assertEquals(d.r2.getIdxID(), rohs.searchRohsIDyRohsNo(null, null, "QLT-AR2").getIdxID());
        // The report is found through its id together with provider p1; asking with p2 gives null.
        assertEquals(d.r1.getIdxID(), rohs.searchFilebyRohsNo(null, null, d.r1.getIdxID(), d.p1).getIdxID());
        assertNull(rohs.searchFilebyRohsNo(null, null, d.r1.getIdxID(), d.p2));
        assertEquals(1, rohs.SearchRohsNumisExist(null, null, "QLT-AR3").size());
        assertEquals(1, rohs.SearchRohsNumisExistWithProviderNo("QLT-AR3", d.p2).size());
        assertTrue(rohs.SearchRohsNumisExistWithProviderNo("QLT-AR3", d.p1).isEmpty());

        // c1 carries r1 and r2, so the page lists both and the total is "2".
        Map m = rohs.searchrohslistbyCom(null, null, d.c1.getIdxID(), "1", "10");
        assertEquals(set(d.r1.getIdxID(), d.r2.getIdxID()), ids((List) m.get("List")));
        assertEquals("2", m.get("TotalNumbers"));
        assertEquals(set(d.r3.getIdxID()), ids(rohs.searchrohslistbyComList(null, null, d.c2.getIdxID())));
        assertEquals(set(d.r1.getIdxID(), d.r2.getIdxID()), ids(rohs.getROHSofComponent(null, null, String.valueOf(d.c1.getIdxID()))));

        assertEquals("QLT-AC1", rohs.searchRohsCompByID(d.c1.getIdxID()).getComponent());
        // Looks a component up by its name and returns its id, or null when the name is unknown.
        assertEquals(d.c2.getIdxID(), rohs.SearchRohscomponent("QLT-AC2"));
        assertNull(rohs.SearchRohscomponent("QLT-none"));
        assertEquals(1, rohs.SearchComponentisExist(null, null, "QLT-AC1", d.p1).size());
        assertEquals(set(d.c2.getIdxID()), ids(rohs.searchComponentByComponent("QLT-AC2")));
        // m2 is linked to c1 through p1 and to c2 through p2, so both components come back.
        assertEquals(set(d.c1.getIdxID(), d.c2.getIdxID()), ids(rohs.getComponentofMaterial(null, null, d.m2)));

        // p1 with c1 gives all three c1 links, "undistributed" included; an empty provider with m2
        // and c2 gives the m2 link; p2 with component 0 gives p2's one link.
        assertEquals(set(d.m1, d.m2, "undistributed"), ids(rohs.SearchUndistributedMateriels(null, null, d.p1, null, d.c1.getIdxID())));
        assertEquals(set(d.m2), ids(rohs.SearchUndistributedMateriels(null, null, "", d.m2, d.c2.getIdxID())));
        assertEquals(set(d.m2), ids(rohs.SearchUndistributedMateriels(null, null, d.p2, null, 0)));

        // deletes: one report, one material link, then the rest by id list
        rohs.DeleteRohs(d.r3.getIdxID());
        // Deleting an id that matches nothing is expected not to throw.
        rohs.DeleteRohs(-1);
        assertNull(rohs.searchRohsbyID(null, null, d.r3.getIdxID()));
        // p2's only link is m2 on c2; it is read as a Trohscomaterial so that it can be deleted by
        // its own id.
        Trohscomaterial link = (Trohscomaterial) rohs.SearchUndistributedMateriels(null, null, d.p2, null, 0).get(0);
        rohs.DeleteComofMaterl(link.getIdxID());
        assertTrue(rohs.SearchUndistributedMateriels(null, null, d.p2, null, 0).isEmpty());
        // deleteAll takes the entity name, key field, key type and the ids as strings, and reports
        // true after removing r1 and r2.
        assertTrue(rohs.deleteAll("Trohsinfo", "idxID", "Integer", new String[]{"" + d.r1.getIdxID(), "" + d.r2.getIdxID()}));
        assertTrue(rohs.searchrohslistbyComList(null, null, d.c1.getIdxID()).isEmpty());
        // c1 is still linked to m1, m2 and "undistributed", so the call reports false and the
        // component stays.
        assertFalse(rohs.deleteAll("Trohscomponent", "idxID", "Integer", new String[]{"" + d.c1.getIdxID()})); // still referenced
        assertNotNull(rohs.searchRohsCompByID(d.c1.getIdxID()));
    }

    @Test
    public void searchViewsJoinReportsWithMaterials() throws Exception {
        Data d = new Data("B");
        String both = d.p1 + ";" + d.p2;
        // The search returns providers: both have reports starting "QLT-BR", so both providers
        // come back with a total of "2".
        Map m = rohs.searchRohs(null, null, both, "QLT-BR", null, null, "1", "10");
        assertEquals(set(d.p1, d.p2), ids((List) m.get("List")));
        assertEquals("2", m.get("TotalNumbers"));
        // Filtering on m1's description leaves only p1, the one provider linked to m1.
        assertEquals(set(d.p1), ids((List) rohs.searchRohs(null, null, both, null, null, "depict " + d.m1, "1", "10").get("List")));

        // reports of linked materials, audited or not
        m = rohs.searchRohs1(null, null, both, "QLT-BR", null, null, "yes", "1", "50");
        // "yes" keeps the audited reports r1 and r3; "no" together with m1 gives r2, whose audit
        // result is empty.
        assertEquals(set(d.r1.getIdxID(), d.r3.getIdxID()), ids((List) m.get("List")));
        assertEquals(set(d.r2.getIdxID()), ids((List) rohs.searchRohs1(null, null, both, null, d.m1, null, "no", "1", "50").get("List")));

        // material links with their reports: exact match / without 'undistributed'
        m = rohs.searchRohsMap1(null, null, d.p1, "QLT-BR1", null, null, "1", "50");
        // The exact report number QLT-BR1 leads to c1's three links, "undistributed" included.
        assertEquals(set(d.m1, d.m2, "undistributed"), ids((List) m.get("List")));
        // QLT-BR3 with m2 and its description matches only the m2 link on c2.
        assertEquals(set(d.m2), ids((List) rohs.searchRohsMap1(null, null, null, "QLT-BR3", d.m2, "depict " + d.m2, "1", "50").get("List")));
        // The same query without "undistributed" leaves c1's two real materials, counted as "2".
        m = rohs.searchRohsMap1noUndistributed(null, null, both, "QLT-BR1", null, null, "1", "50");
        assertEquals(set(d.m1, d.m2), ids((List) m.get("List")));
        assertEquals("2", m.get("TotalNumbers"));

        // native SQL: rows {material link, report, material}
        m = rohs.searchRohsNoUndistributed(null, null, both, "QLT-BR", null, null, "1", "50");
        // Each native row is {material link, report, material}, so ids() picks the report from
        // column 1.
        List<Object[]> rows = (List<Object[]>) m.get("List");
        assertEquals(5, rows.size()); // c1: 2 materials x 2 reports, c2: 1 x 1
        // The total counts joined rows, not distinct reports: five rows for three reports.
        assertEquals("5", m.get("TotalNumbers"));
        // The first row is expected to belong to p1.
        assertEquals(d.p1, ((Trohscomaterial) rows.get(0)[0]).getProviderNo().getIdxProviderCode());
        assertTrue(rows.get(0)[2] instanceof TMateriel);
        // Partial values "BM2" and "depict" with one row per page match the single c2 row, and r3
        // comes back with a total of "1".
        m = rohs.searchRohsNoUndistributed(null, null, null, "QLT-BR3", "BM2", "depict", "1", "1");
        assertEquals(set(d.r3.getIdxID()), ids((List) m.get("List")));
        assertEquals("1", m.get("TotalNumbers"));
        // p1's two materials times its two reports give four rows, which reduce to the two reports
        // r1 and r2.
        m = rohs.searchRohsNoUndistributed1(null, null, d.p1, "QLT-BR", "QLT-B", "1", "50");
        assertEquals(set(d.r1.getIdxID(), d.r2.getIdxID()), ids((List) m.get("List")));
        assertEquals("4", m.get("TotalNumbers"));

        // by component id
        Map byComp = rohs.searchRohsMap2(asList(d.c1.getIdxID(), d.c2.getIdxID()));
        // The map is keyed by the component id as a string, each entry holding that component's
        // reports.
        assertEquals(set(d.r1.getIdxID(), d.r2.getIdxID()), ids((List) byComp.get(String.valueOf(d.c1.getIdxID()))));
        assertEquals(set(d.r3.getIdxID()), ids((List) byComp.get(String.valueOf(d.c2.getIdxID()))));
        // This map is keyed by the Integer id; c1 has three links but two arrays, each {provider
        // code, provider name, material, description}, and the first is for m1.
        List<String[]> arr = (List<String[]>) rohs.searchCompArrayMap().get(d.c1.getIdxID());
        assertEquals(2, arr.size());
        assertArrayEquals(new String[]{d.p1, "name " + d.p1, d.m1, "depict " + d.m1}, arr.get(0));

        // per provider
        m = rohs.getMaterialofProvider(null, null, d.p1, "1", "10");
        // p1's materials come from the provider-material pairs: m1 and m2, without
        // "undistributed".
        assertEquals(set(d.m1, d.m2), ids((List) m.get("List")));
        // The page holds c1's reports r1 and r2, with a total of "2".
        m = rohs.getComponentofProvider(null, null, d.p1, "1", "10");
        assertEquals(set(d.r1.getIdxID(), d.r2.getIdxID()), ids((List) m.get("List")));
        assertEquals("2", m.get("TotalNumbers"));
        // p1 has one component, c1, which maps to its two reports; an unknown provider gives an
        // empty map.
        Map<Trohscomponent, List> reports = rohs.getRohsreportofComponent(d.p1);
        assertEquals(1, reports.size());
        assertEquals(set(d.r1.getIdxID(), d.r2.getIdxID()), ids(reports.values().iterator().next()));
        assertTrue(rohs.getRohsreportofComponent("QLT-none").isEmpty());

        // The lower-case "qlt-bm" still matches m1 and m2.
        m = rohs.searchMaterialByProviderno(null, null, d.p1, "qlt-bm", null, null, "1", "10");
        assertEquals(set(d.m1, d.m2), ids((List) m.get("List")));
        // BM1, "XX" and the quote-bearing text still give only m1, while BM1, BM2 and "AND" give
        // nothing.
        assertEquals(set(d.m1), ids((List) rohs.searchMaterialByProviderno(null, null, d.p1, "BM1", "XX", "and' or 1=1", "1", "10").get("List")));
        assertTrue(((List) rohs.searchMaterialByProviderno(null, null, d.p1, "BM1", "BM2", "AND", "1", "10").get("List")).isEmpty());
    }

    @Test
    public void dataRolesFilterTheSearchViews() throws Exception {
        Data d = new Data("F");
        String both = d.p1 + ";" + d.p2;
        // A one-role list for the code that the filter configuration below is set up for.
        List<String> role = Collections.singletonList("QLT1");
        // One configuration ties role QLT1 to the field label with "=" and the placeholder
        // ${supp}; the three field entries map that label to the native table column and to two
        // entity paths, one for Trohscomaterial and one for TProviderMateriel.
        DataFilter.FilterControl.setFilterCache(new FilterCache(
                asList(new FilterConfig(1L, "QLT1", "供应商代码", "=", "${supp}", 0L)),
                asList(new FilterFields(1L, "供应商代码", "trohscomaterial", "providerNo", "VARCHAR2", "String"), // SQL only
                        new FilterFields(2L, "供应商代码", "Trohscomaterial", "providerNo.idxProviderCode", "VARCHAR2", "String"),
                        new FilterFields(3L, "供应商代码", "TProviderMateriel", "providerCode.idxProviderCode", "VARCHAR2", "String"))));
        // The cache is static, so the finally block resets it to null; otherwise later tests would
        // run filtered.
        try {
            // Supplies p2 as the value of ${supp}, so only p2's rows stay visible.
            Map supp = Collections.singletonMap("supp", d.p2);
            // Of both providers' rows only c2's single row with r3 remains, counted as "1".
            Map m = rohs.searchRohsNoUndistributed(role, supp, both, "QLT-FR", null, null, "1", "50");
            assertEquals(set(d.r3.getIdxID()), ids((List) m.get("List")));
            assertEquals("1", m.get("TotalNumbers"));
            assertEquals(set(d.p2), ids((List) rohs.searchRohs(role, supp, both, null, null, null, "1", "10").get("List")));
            assertEquals(set(d.m2), ids((List) rohs.searchMaterialByProviderno(role, supp, d.p2, "QLT-F", null, null, "1", "10").get("List")));
            // the provider's own materials are out of another provider's reach
            assertTrue(((List) rohs.searchMaterialByProviderno(role, supp, d.p1, "QLT-F", null, null, "1", "10").get("List")).isEmpty());
            // no value for the role's filter: nothing
            assertTrue(((List) rohs.searchRohsNoUndistributed(role, null, both, null, null, null, "1", "50").get("List")).isEmpty());
        } finally {
            // Runs even when an assertion fails.
            DataFilter.FilterControl.setFilterCache(null);
        }
    }

    @Test
    public void expiryAndSpecialApprovals() throws Exception {
        Data d = new Data("E");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar arithmetic: first today plus 10 days; undoing the 10 days and adding 3 months
        // then gives a date three months ahead.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 10);
        Trohsinfo in10Days = Data.report("QLT-ER4", d.c2, new TProvider(d.p2), f.format(end.getTime()), "1", "0");
        end.add(Calendar.DAY_OF_MONTH, -10);
        end.add(Calendar.MONTH, 3);
        Trohsinfo in3Months = Data.report("QLT-ER5", d.c2, new TProvider(d.p2), f.format(end.getTime()), "1", "0");
        // The one-month list holds r1 (ends today) and the 10-day report, but not the 3-month one;
        // r2 (overdue) and r3 (far future) are left out.
        Set<Object> month = ids(rohs.searchOneMonthRohs());
        assertTrue(month.contains(d.r1.getIdxID()) && month.contains(in10Days.getIdxID()));
        assertFalse(month.contains(in3Months.getIdxID()));
        assertFalse(month.contains(d.r2.getIdxID()) || month.contains(d.r3.getIdxID()));
        // "1" gives p1's overdue report r2 only, while a blank value gives both of p1's reports.
        assertEquals(set(d.r2.getIdxID()), ids(rohs.searchOverdueRohs(d.p1, "1")));
        assertEquals(set(d.r1.getIdxID(), d.r2.getIdxID()), ids(rohs.searchOverdueRohs(d.p1, " ")));

        // Two special approvals for p1 and one for p2, all over the same period.
        Trohsspecial s1 = special(d.p1, d.m1), s2 = special(d.p1, d.m2);
        special(d.p2, d.m2);
        // Id 0 together with provider p1 gives p1's two approvals.
        List<Trohsspecial> l = rohs.searchRohsSpecial(null, null, 0, d.p1, null, null, null);
        assertEquals(2, l.size());
        // Empty date strings do not filter, so p1 with m2 gives s2.
        assertEquals(s2.getIdxID(), rohs.searchRohsSpecial(null, null, 0, d.p1, d.m2, "", "").get(0).getIdxID());
        assertEquals(1, rohs.searchRohsSpecial(null, null, s1.getIdxID(), null, null, null, null).size());
        // A date range equal to the approval period still matches s1.
        assertEquals(1, rohs.searchRohsSpecial(null, null, 0, d.p1, d.m1, "2026-01-01", "2026-12-31").size());
        // Page 1 with two rows gives two rows, and the total is at least three because approvals
        // from other runs share the table.
        Map m = rohs.searchRohsSpecial(null, null, "1", "2");
        assertEquals(2, ((List) m.get("List")).size());
        assertTrue(Integer.parseInt((String) m.get("TotalNumbers")) >= 3);
    }

    /**
     * Every approval gets the same fixed one-year period, which the date-range search above
     * matches.
     */
    private static Trohsspecial special(String p, String mat) throws Exception {
        Trohsspecial s = new Trohsspecial();
        s.setProviderNo(new TProvider(p));
        s.setMaterialNo(new TMateriel(mat));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        s.setBeginDate(f.parse("2026-01-01"));
        s.setEndDate(f.parse("2026-12-31"));
        return (Trohsspecial) Service_2.getService().insert(s);
    }

    @Test
    public void uploadedFileRegistry() throws Exception {
        // Two uploads have no provider and factories "7" and "8"; the third has provider QLTU1,
        // factory "7" and the same file name as the first.
        TProvider p = QualityFixture.provider("QLTU1");
        Tuploadfileinfo own = upload(null, "QLT-u-a.pdf", "QLT-U usingA", "7"), own2 = upload(null, "QLT-u-b.pdf", "QLT-U usingA", "8");
        Tuploadfileinfo supp = upload(p, "QLT-u-a.pdf", "QLT-U usingB", "7");

        // With the flag false and the usage prefix, only the two provider-less uploads come back,
        // with a total of "2".
        Map m = rohs.searchUpLoadFileInfoMap(null, null, null, false, null, null, "QLT-U using", null, "1", "10");
        assertEquals(set(own.getIdxID(), own2.getIdxID()), ids((List) m.get("List")));
        assertEquals("2", m.get("TotalNumbers"));
        // The file name together with the quoted factory list "'7','9'" leaves only the first
        // upload.
        m = rohs.searchUpLoadFileInfoMap(null, null, null, false, null, "QLT-u-a.pdf", "QLT-U",  " '7' ,'9'", "1", "10");
        assertEquals(set(own.getIdxID()), ids((List) m.get("List")));
        // With the flag true, a blank provider and empty paging strings, only the provider's
        // upload comes back.
        m = rohs.searchUpLoadFileInfoMap(null, null, 0, true, "", null, "QLT-U", null, "", "");
        assertEquals(set(supp.getIdxID()), ids((List) m.get("List")));
        m = rohs.searchUpLoadFileInfoMap(null, null, supp.getIdxID(), true, "QLTU1", null, null, null, "1", "10");
        assertEquals(set(supp.getIdxID()), ids((List) m.get("List")));
        // A factory list that is neither numbers nor quoted codes must make the call throw.
        try {
            rohs.searchUpLoadFileInfoMap(null, null, null, false, null, null, "QLT-U", "7) or (1=1", "1", "10");
            fail("factory ids are numbers or quoted codes");
        } catch (Exception expected) {
        }
        // The list form with flag true, provider, name and usage finds the provider's upload.
        assertEquals(set(supp.getIdxID()), ids(rohs.searchUpLoadFileInfoList(null, null, null, true, "QLTU1", "QLT-u-a.pdf", "usingB")));
        assertEquals(set(own2.getIdxID()), ids(rohs.searchUpLoadFileInfoList(null, null, own2.getIdxID(), false, null, null, null)));
        // The provider's upload is not found by its id when the flag is false.
        assertTrue(rohs.searchUpLoadFileInfoList(null, null, supp.getIdxID(), false, null, null, null).isEmpty());

        ISampleService sample = Service_2.getSample_Service();
        // getTuploadfileinfoByUsingTo matches the whole usage text: "QLT-U usingA" finds both own
        // uploads, while the prefix alone finds nothing.
        assertEquals(set(own.getIdxID(), own2.getIdxID()), ids(sample.getTuploadfileinfoByUsingTo(null, null, "QLT-U usingA")));
        assertTrue(sample.getTuploadfileinfoByUsingTo(null, null, "QLT-U using").isEmpty());
        // Deleting the first upload leaves the second; deleting id -1 is expected not to throw.
        sample.deleteuploadinfo(null, null, own.getIdxID());
        sample.deleteuploadinfo(null, null, -1);
        assertEquals(set(own2.getIdxID()), ids(sample.getTuploadfileinfoByUsingTo(null, null, "QLT-U usingA")));
    }

    /**
     * A null provider makes an upload that belongs to no provider, which the flag-false searches
     * above return.
     */
    private static Tuploadfileinfo upload(TProvider p, String name, String usingTo, String factory) {
        Tuploadfileinfo f = new Tuploadfileinfo();
        f.setProviderNo(p);
        f.setUpLoadName(name);
        f.setUsingTo(usingTo);
        f.setFactoryId(factory);
        return (Tuploadfileinfo) Service_2.getService().insert(f);
    }
}
