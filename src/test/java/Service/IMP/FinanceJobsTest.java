/*
 * Covers the supplier-finance services: VMI min/max limits and quotas, supplier sales notes,
 * invoices and invoice info, and account statements with their checkers and file download.
 * Provider and material masters are created once per JVM by masters(), and rows are linked by
 * provider code, factory FIN1 and material number. Many checks make a change through one call and
 * read it back through another, such as setStoreState then findTquota, or sendAccount then
 * searchnoAuditingAccount. The account test captures the download in memory through a
 * dynamic-proxy HttpServletResponse.
 */
package Service.IMP;

import static org.junit.Assert.*;

import Common.FileDownLoad;
import Common.Service_2;
import IxraNex.NoCascadeMateriel;
import IxraNex.NoCascadeProvider;
import IxraNex.Tminmaxinventory;
import IxraNex.TminmaxinventoryPK;
import IxraNex.TInvoiceList;
import IxraNex.Taccount;
import IxraNex.Taccountchecker;
import IxraNex.Taccounttemplet;
import IxraNex.Tuseraccount;
import IxraNex.Tinvoiceinfo;
import IxraNex.Tinvoicepostaddress;
import IxraNex.Tquota;
import IxraNex.Tsalenote;
import Service.Interface.IService;
import Service.Interface.IServiceA;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

/** Jobs J36-J40: VMI min/max and quotas, supplier sales orders, invoices, account statements. */
public class FinanceJobsTest {

    static final IService S = Service_2.getService();
    static final IServiceA A = Service_2.getServiceImplA();
    static final String F = "FIN1";
    /**
     * Guard for masters(). It is static, so it lasts for one JVM, and it is read and written only
     * inside the synchronized method.
     */
    static boolean masters;

    /** Providers FIN-P1, FIN-P2 and materials FIN-M1, FIN-M2, once per JVM. */
    static synchronized void masters() {
        // Later calls skip the insert, so every test may call masters() without inserting the same
        // codes twice.
        if (!masters) {
            S.insertAll(new ArrayList(Arrays.asList(new NoCascadeProvider("FIN-P1"), new NoCascadeProvider("FIN-P2"),
                    new NoCascadeMateriel("FIN-M1"), new NoCascadeMateriel("FIN-M2"))));
            masters = true;
        }
    }

    /**
     * Builds an unsaved quota for FIN-P1 in FIN1. Provider and material are resolved to entities
     * by code, so masters() must have run first.
     */
    static Tquota quota(String mat, double stock) {
        Tquota q = new Tquota();
        q.setFactory(F);
        q.setProviderId(A.SearchProvider("FIN-P1"));
        q.setMaterialNo(A.SearchMateriel(mat));
        q.setInventoryNow(stock);
        return q;
    }

    /**
     * Status 1 makes minInventory and maxInventory the limits in force, and status 2 the last-min
     * and last-max values, as the storeState test shows. An addPoint of 50 puts the refill point
     * halfway between the limits.
     */
    static Tminmaxinventory minmax(String mat, int status, double min, double max, Double lastMin, Double lastMax) {
        Tminmaxinventory m = new Tminmaxinventory(new TminmaxinventoryPK(mat, F, "FIN-P1"), min, max);
        m.setStatus(status);
        m.setAddPoint(50F);
        m.setLastMinInventory(lastMin);
        m.setLastMaxInventory(lastMax);
        return m;
    }

    static List list(Map page) {
        return (List) page.get("List");
    }

    @Test
    public void vmiMinMaxAndQuotaStates() throws Exception {
        masters();
        // FIN-M1's stock of 30 lies between its min of 10 and its refill point of 55. FIN-M2's
        // stock of 500 is above its last max of 300.
        S.insertAll(new ArrayList(Arrays.asList(quota("FIN-M1", 30), quota("FIN-M2", 500))));
        S.insertAll(new ArrayList(Arrays.asList(minmax("FIN-M1", 1, 10, 100, null, null),
                minmax("FIN-M2", 2, 0, 0, 100.0, 300.0))));

        Map page = A.searchQuota(false, null, null, "FIN-P1", F, "FIN-P", "FIN-M", "1", "10");
        assertEquals("2", page.get("TotalNumbers"));
        assertEquals(2, list(page).size());
        // With the flag true, the code FIN-P1 matches but the fragment FIN-P finds nothing. With
        // false, as above, FIN-P matched both quotas.
        assertEquals(1, list(A.searchQuota(true, null, null, null, F, "FIN-P1", "M2", "1", "10")).size());
        assertEquals(0, list(A.searchQuota(true, null, null, null, F, "FIN-P", null, "1", "10")).size());

        assertEquals(Double.valueOf(30), A.findTquota("FIN-P1", F, "FIN-M1").getInventoryNow());
        assertNull(A.findTquota("FIN-P1", F, "FIN-NONE"));
        Tquota q2 = A.getQuota(null, null, F, "FIN-P1", "FIN-M2");
        assertEquals(Double.valueOf(500), q2.getInventoryNow());

        Tminmaxinventory m1 = A.getInventoryInfo(null, null, "FIN-M1", F, "FIN-P1");
        Tminmaxinventory m2 = A.getInventoryInfo(null, null, "FIN-M2", F, "FIN-P1");
        // Each call writes the storeState result onto the matching quota: M1 at 30 gives 2, and M2
        // at 500, above its last max of 300, gives 3.
        A.setStoreState(null, null, m1);
        A.setStoreState(null, null, m2);
        assertEquals(Integer.valueOf(2), A.findTquota("FIN-P1", F, "FIN-M1").getStatus());
        assertEquals(Integer.valueOf(3), A.findTquota("FIN-P1", F, "FIN-M2").getStatus());

        m1.setMaxInventory(20);
        // Persists the change made on the object already loaded; the reread below sees max 20.
        A.UpdateMinMax(m1);
        assertEquals(20.0, A.getInventoryInfo(null, null, "FIN-M1", F, "FIN-P1").getMaxInventory(), 0);
        // An empty status string lists both rows, while "2" keeps only the status-2 row.
        assertEquals(2, A.getMinMaxList(null, null, F, "").size());
        assertEquals(1, A.getMinMaxList(null, null, F, "2").size());
        assertEquals(1, list(A.getMinMaxInventorySupp(null, null, "FIN-P1", "1", "10")).size());
        assertTrue(list(A.getAllInventory(null, null, "1", "100000")).contains(m1));
        // The state listing contains m2 with quota state 3 and leaves out m1 with state 2.
        List states = list(A.getAllInventoryState(null, null, "1", "100000"));
        assertTrue(states.contains(m2) && !states.contains(m1));

        List<Tquota> quotas = Arrays.asList(A.findTquota("FIN-P1", F, "FIN-M1"), A.findTquota("FIN-P1", F, "FIN-M2"));
        // Fills each quota's limits from its min/max row: M1 takes its current max of 20, and M2,
        // in status 2, takes its last min of 100.
        A.setMinMax(null, null, quotas);
        assertEquals(Double.valueOf(20), quotas.get(0).getMaxinventory());
        assertEquals(Double.valueOf(100), quotas.get(1).getMininventory());

        // Removing the min/max row also clears the status on the matching quota.
        A.delMaxmininventory(null, null, "FIN-M1", F, "FIN-P1");
        assertNull(A.getInventoryInfo(null, null, "FIN-M1", F, "FIN-P1"));
        assertNull(A.findTquota("FIN-P1", F, "FIN-M1").getStatus());
    }

    @Test
    public void storeStateOfStockAgainstTheLimitsInForce() {
        Tminmaxinventory now = minmax("FIN-M1", 1, 10, 100, null, null);
        Tminmaxinventory last = minmax("FIN-M1", 2, 0, 0, 10.0, 100.0);
        for (Tminmaxinventory m : Arrays.asList(now, last)) {
            // refill point: min + (max - min) * addPoint% = 55
            List<Integer> states = new ArrayList<Integer>();
            // For min 10, max 100 and refill 55: 5 gives 1, 30 gives 2, 70 gives 4 and 200 gives
            // 3. The exact boundaries 10, 55 and 100 give null, so every comparison is strict.
            for (double stock : new double[] {5, 30, 70, 200, 10, 55, 100}) {
                states.add(A.storeState(stock, m));
            }
            assertEquals(Arrays.asList(1, 2, 4, 3, null, null, null), states);
        }
        // Without addPoint only below-min (1) and above-max (3) are reported, so 30 gives null.
        now.setAddPoint(null);
        assertEquals(Arrays.asList(1, null, 3), Arrays.asList(A.storeState(5.0, now), A.storeState(30.0, now), A.storeState(101.0, now)));
        // A limits row in status 3 switches the check off; a null stock or null limits also give
        // null.
        now.setStatus(3);
        assertNull(A.storeState(5.0, now));
        assertNull(A.storeState(null, last));
        assertNull(A.storeState(5.0, null));
    }

    @Test
    public void supplierSalesOrders() {
        Tsalenote a = new Tsalenote(), b = new Tsalenote(), c = new Tsalenote();
        a.setProviderCode("FIN-S1"); a.setNoteDate("2020-01-05");
        b.setProviderCode("FIN-S1"); b.setNoteDate("2020-03-01");
        c.setProviderCode("FIN-S2"); c.setNoteDate("2020-02-01");
        S.insertAll(new ArrayList(Arrays.asList(a, b, c)));
        // Only FIN-S1 notes are returned, newest note date first, so b comes before a.
        Map page = A.getAllSaleOrderSupp(null, null, "FIN-S1", "1", "10");
        assertEquals("2", page.get("TotalNumbers"));
        assertEquals(Arrays.asList(b, a), list(page));
        // A blank provider code applies no provider filter, so all three notes appear.
        assertTrue(list(A.getAllSaleOrderSupp(null, null, " ", "1", "100000")).containsAll(Arrays.asList(a, b, c)));
    }

    static TInvoiceList invoice(String no, String mat, int state, String date) throws Exception {
        TInvoiceList i = new TInvoiceList();
        i.setInvoiceNo(no);
        i.setPoNumber("FIN-PO1");
        i.setMaterielNo(A.SearchMateriel(mat));
        i.setProviderCode(A.SearchProvider("FIN-P2"));
        i.setSignForState(state);
        i.setInvoiceDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date));
        // AddInvoice fills idxID on the passed object, which ids() and the lookups then use.
        A.AddInvoice(i);
        return i;
    }

    static List<Integer> ids(List rows) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object r : rows) {
            // Some searches return Object[] projections with the id at index 10, and others return
            // entities; both shapes map to idxID here.
            ids.add(r instanceof Object[] ? (Integer) ((Object[]) r)[10] : ((TInvoiceList) r).getIdxID());
        }
        return ids;
    }

    @Test
    public void supplierInvoices() throws Exception {
        masters();
        TInvoiceList i1 = invoice("FININV-1", "FIN-M1", 1, "2020-01-10 09:00");
        TInvoiceList i2 = invoice("FININV-2", "FIN-M2", 5, "2020-02-28 15:30");
        TInvoiceList i3 = invoice("FININV-3", "FIN-M2", 2, "2020-01-20 00:00");
        assertEquals("FININV-1", A.SearchInvoice(i1.getIdxID()).getInvoiceNo());
        assertEquals("FININV-3", A.SearchInvoiceByIdxID(null, null, i3.getIdxID(), "FIN-P2").getInvoiceNo());
        assertNull(A.SearchInvoice(-1));
        // Runs the given JPQL. Page size 2 does not limit TotalNumbers, which counts all three
        // FIN-PO1 rows.
        assertEquals("3", A.SearchInvoices(null, null, "select t from TInvoiceList t where t.poNumber='FIN-PO1'", "1", "2").get("TotalNumbers"));
        List sign = ids(list(A.SearchInvoicesToSign(null, null, "1", "100000")));
        // The state-1 invoice is left out of the sign list, while states 5 and 2 are in it.
        assertTrue(sign.containsAll(Arrays.asList(i2.getIdxID(), i3.getIdxID())) && !sign.contains(i1.getIdxID()));
        assertEquals(Arrays.asList(i1.getIdxID()), ids(list(A.SearchInvoiceToDraw(null, null, "FIN-P2", "1", "10"))));
        // The to-edit list holds the two non-draw invoices in ascending invoice date, i3 before
        // i2.
        assertEquals(Arrays.asList(i3.getIdxID(), i2.getIdxID()), ids(list(A.SearchInvoiceToEdit(null, null, "FIN-P2", "1", "10"))));

        i1.setSignForState(4);
        A.UpdateInvoice(i1);
        assertEquals(Integer.valueOf(4), A.SearchInvoice(i1.getIdxID()).getSignForState());
        // State 4 still counts as drawable, so i1 remains in the draw list.
        assertEquals(Arrays.asList(i1.getIdxID()), ids(list(A.SearchInvoiceToDraw(null, null, "FIN-P2", "1", "10"))));

        // State 5, material, provider, the invoice-number fragment ININV and the PO number
        // together leave only i2.
        assertEquals(Arrays.asList(i2.getIdxID()), ids(list(A.searchInvoiceByOptions(false, null, null, "5", "FIN-M2", "FIN-P2", "ININV", null, null, "FIN-PO1", "1", "10"))));
        // From and to are the same day, yet i2, dated in the afternoon, is found, so the end day
        // counts in full.
        assertEquals(Arrays.asList(i2.getIdxID()), ids(list(A.searchInvoiceByOptions(true, null, null, "0", null, "FIN-P2", null, "2020-02-28", "2020-02-28", null, "1", "10"))));
        // With only an end date, all three invoices fall on or before it, giving a total of 3.
        assertEquals("3", A.searchInvoiceByOptions(true, null, null, "", null, "FIN-P2", "", null, "2020-02-28", "", "1", "10").get("TotalNumbers"));
        assertEquals(Arrays.asList(i3.getIdxID()), ids(list(A.findSelectParamInvoice(null, null, null, "FININV-3", "1", "10"))));
        assertTrue(ids(list(A.findSelectParamInvoice(null, null, null, null, "1", "100000"))).contains(i1.getIdxID()));
    }

    static Tinvoiceinfo info(String no, int state, String start) {
        Tinvoiceinfo i = new Tinvoiceinfo();
        i.setProviderCode("FIN-P2");
        i.setInvoiceNo(no);
        i.setInvoiceChecker("FIN-C1");
        i.setInvoiceState(state);
        i.setInvoiceStartDate(start);
        return (Tinvoiceinfo) S.insert(i);
    }

    @Test
    public void invoiceInfoAndPostAddresses() throws Exception {
        Tinvoiceinfo a = info("FINFO-1", 2, "2020-01-01"), b = info("FINFO-2", 1, "2020-03-01"), c = info("FINFO-3", 3, "2020-02-01");
        // The owning provider gets the row and an empty provider skips the check; another provider
        // makes the call throw RuntimeException.
        assertEquals("FINFO-1", A.SearchInvoiceByIdx(null, null, a.getIdxID(), "FIN-P2").getInvoiceNo());
        assertEquals("FINFO-2", A.SearchInvoiceByIdx(null, null, b.getIdxID(), "").getInvoiceNo());
        try {
            A.SearchInvoiceByIdx(null, null, a.getIdxID(), "FIN-P1");
            fail("another supplier's invoice");
        } catch (RuntimeException e) {
        }
        // c, in state 3, is absent; b and a come latest start date first.
        assertEquals(Arrays.asList(b, a), list(A.searchInvoiceByStatus(null, null, "FIN-C1", "1", "10")));
        assertEquals(Arrays.asList(b, a), list(A.SearchInvoicesInfo(null, null, "FIN-P2", "1", "10")));
        // Page size 1 still reports a total of 2.
        assertEquals("2", A.SearchInvoicesInfo(null, null, "FIN-P2", "1", "1").get("TotalNumbers"));

        Tinvoicepostaddress p1 = new Tinvoicepostaddress(), p2 = new Tinvoicepostaddress();
        p1.setInvoiceAddress("FIN 深圳 1");
        p2.setInvoiceAddress("FIN 深圳 2");
        S.insertAll(new ArrayList(Arrays.asList(p1, p2)));
        assertTrue(A.searchInvoicePostAddress().containsAll(Arrays.asList(p1, p2)));
        assertEquals("FIN 深圳 2", A.searchInvoicePostAddress(String.valueOf(p2.getIdxID())).getInvoiceAddress());
    }

    static Taccount account(String name, String state, String checker) {
        Taccount a = new Taccount();
        a.setProviderCode("FIN-P1");
        a.setAccountName(name);
        a.setStrState(state);
        a.setAccountChecker(checker);
        // These UTF-8 bytes are the file body that the download later streams back.
        a.setAccountFile(("对账单 " + name).getBytes(StandardCharsets.UTF_8));
        return (Taccount) S.insert(a);
    }

    static List<String> names(Map page) {
        List<String> names = new ArrayList<String>();
        for (Object a : list(page)) {
            names.add(((Taccount) a).getAccountName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void accountStatements() throws Exception {
        Tuseraccount ua = new Tuseraccount();
        ua.setSCMUser("FIN-U1");
        // A comma-separated list: FIN-U1 covers checkers FIN-A1 and FIN-A2.
        ua.setAccountUser("FIN-A1,FIN-A2");
        Taccountchecker c1 = new Taccountchecker(), c2 = new Taccountchecker();
        c1.setAccountChecker("FIN-A1");
        c2.setAccountChecker("FIN-A2");
        S.insertAll(new ArrayList(Arrays.asList(ua, c1, c2)));
        String a = String.valueOf(account("FINACC-a", "0", "FIN-A1").getIdxID());
        String b = String.valueOf(account("FINACC-b", "2", "FIN-A2").getIdxID());
        String c = String.valueOf(account("FINACC-c", "0", "FIN-A9").getIdxID());
        account("FINACC-d", "5", "FIN-A2");

        // The supplier's unaudited list holds states 0 and 2; d, in state 5, counts as audited.
        assertEquals(Arrays.asList("FINACC-a", "FINACC-b", "FINACC-c"), names(S.searchnoAuditingAccountSupp(null, null, "FIN-P1", "1", "10")));
        S.sendAccount("FIN-P1", a);
        S.sendAccount("FIN-P1", b);
        S.sendAccount("FIN-P1", c);
        S.sendAccount("FIN-P2", a);
        // After sending, FIN-U1 sees a and b, whose checkers it covers, but not c, whose checker
        // FIN-A9 is outside its list.
        assertEquals(Arrays.asList("FINACC-a", "FINACC-b"), names(S.searchnoAuditingAccount(null, null, "FIN-U1", "1", "10")));
        // An unknown user gets null, not an empty page.
        assertNull(S.searchnoAuditingAccount(null, null, "FIN-NOBODY", "1", "10"));
        assertEquals("FINACC-a", S.findTaccountById(a).getAccountName());

        S.agree(a, "FIN-U1");
        S.reject(b);
        S.agree(b, "FIN-U1");
        // After agree, the lookup by id no longer finds a, while the lookup by name does and shows
        // FIN-U1 as assessor.
        assertNull(S.findTaccountById(a));
        assertEquals("FIN-U1", S.findTaccountByAccountName("FINACC-a").getAssessor());
        // After reject and then agree, b reads back in state "2" and stays in the supplier's
        // unaudited list.
        assertEquals("2", S.findTaccountByAccountName("FINACC-b").getStrState());
        assertEquals(Arrays.asList("FINACC-a", "FINACC-d"), names(S.searchauditedAccount(null, null, "FIN-U1", "1", "10")));
        assertEquals(Arrays.asList("FINACC-a", "FINACC-d"), names(S.searchauditedAccountSupp(null, null, "FIN-P1", "1", "10")));
        // Supp1 lists only a, while the broader supplier list also has d.
        assertEquals(Arrays.asList("FINACC-a"), names(S.searchauditedAccountSupp1(null, null, "FIN-P1", "1", "10")));
        assertEquals(Arrays.asList("FINACC-b"), names(S.searchnoAuditingAccountSupp(null, null, "FIN-P1", "1", "10")));

        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        final Map<String, String> headers = new HashMap<String, String>();
        // Only getOutputStream and addHeader are handled; every other method returns null, so the
        // download may only call void or reference-returning methods.
        HttpServletResponse response = (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {HttpServletResponse.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method m, Object[] args) {
                        if (m.getName().equals("getOutputStream")) {
                            return new ServletOutputStream() {
                                public void write(int x) { body.write(x); }
                                public boolean isReady() { return true; }
                                public void setWriteListener(WriteListener l) { }
                            };
                        }
                        if (m.getName().equals("addHeader")) {
                            headers.put((String) args[0], (String) args[1]);
                        }
                        return null;
                    }
                });
        // The download looks the account up by name and writes its stored bytes with the name as
        // attachment file name.
        FileDownLoad.processRequest(S, "FINACC-b", null, response);
        assertEquals("对账单 FINACC-b", body.toString("UTF-8"));
        assertEquals("attachment; filename=\"FINACC-b\"", headers.get("Content-Disposition"));

        // Deleting with the wrong provider leaves b in place; its own provider removes it.
        S.delAccount("FIN-P2", b);
        assertNotNull(S.findTaccountByAccountName("FINACC-b"));
        S.delAccount("FIN-P1", b);
        assertNull(S.findTaccountByAccountName("FINACC-b"));

        assertEquals("FIN-A1,FIN-A2", S.searchTuseraccount("FIN-U1").getAccountUser());
        assertNull(S.searchTuseraccount("FIN-NOBODY"));
        assertTrue(S.searchAccountchecker().containsAll(Arrays.asList(c1, c2)));
        assertEquals(c2, S.searchAccountchecker("FIN-A2"));
        S.delTaccountchecker(String.valueOf(c2.getIdxID()));
        // A non-numeric id does not throw and removes nothing; c1 is still found afterwards.
        S.delTaccountchecker("not a number");
        assertNull(S.searchAccountchecker("FIN-A2"));
        assertEquals(c1, S.searchAccountchecker("FIN-A1"));

        Taccounttemplet t = new Taccounttemplet();
        t.setTempletName("FIN 模板");
        t.setTemplet(new byte[] {1, 2, 3});
        S.insert(t);
        // Returns a template whose bytes match those just stored.
        assertArrayEquals(new byte[] {1, 2, 3}, S.findTaccounttemplet().getTemplet());
    }
}
