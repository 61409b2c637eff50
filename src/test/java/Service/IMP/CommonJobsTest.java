/*
 * Exercises the generic write calls of the two service handles and the in-memory paging of
 * findObjectsByList. It also covers the settings look-ups of IServiceA. The write calls are
 * insert, insertAll, update, updateAll, updateAllSyn, updatesql and delete. Delivery types under
 * the single provider code CMN-P1 serve as test rows, keyed by project name. typeOf reads each one
 * back through searchDliveryType, so every write is checked by a fresh query rather than by the
 * object in hand. Settings rows are stored in one mixed insertAll and then looked up by company
 * code and keys, including the fallback cases.
 */
package Service.IMP;

import static org.junit.Assert.*;

import Common.Service_2;
import IxraNex.Defaultsate;
import IxraNex.TDeliveryType;
import IxraNex.TdigitalFormat;
import IxraNex.Tpohead;
import IxraNex.Tpoheadtype;
import Service.Interface.IService;
import Service.Interface.IServiceA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Jobs J63 (generic persistence and paging) and J64 (settings look-ups). */
public class CommonJobsTest {

    /**
     * Both handles come from Service_2's static getters and are shared by every test in the class.
     */
    static final IService S = Service_2.getService();
    static final IServiceA A = Service_2.getServiceImplA();

    /**
     * Builds an unsaved row under provider CMN-P1, so typeOf can find it by project name alone.
     */
    static TDeliveryType type(String project, String type) {
        TDeliveryType t = new TDeliveryType();
        t.setProjectName(project);
        t.setProviderCode("CMN-P1");
        t.setDeliveryType(type);
        return t;
    }

    /**
     * Returns null when no row matches, so deleted or never-stored rows show up as null.
     */
    static String typeOf(String project) throws Exception {
        TDeliveryType t = A.searchDliveryType(project, "CMN-P1");
        return t == null ? null : t.getDeliveryType();
    }

    @Test
    public void genericPersistence() throws Exception {
        TDeliveryType a = type("CMN-J1", "1"), b = type("CMN-J2", "1"), c = type("CMN-J3", "1"), d = type("CMN-J4", "1");
        // insert hands back the same object and fills in its idxID.
        assertSame(a, S.insert(a));
        assertNotNull(a.getIdxID());
        // An object that is not an entity yields null instead of an exception.
        assertNull(S.insert("not an entity"));
        S.insertAll(new ArrayList(Arrays.asList(b, c)));
        A.insertAll(new ArrayList(Arrays.asList(d)));
        assertEquals(Arrays.asList("1", "1", "1", "1"), Arrays.asList(typeOf("CMN-J1"), typeOf("CMN-J2"), typeOf("CMN-J3"), typeOf("CMN-J4")));

        a.setDeliveryType("2");
        S.update(a);
        b.setDeliveryType("3");
        c.setDeliveryType("3");
        // b is written as "3" here and then as "4" by updateAllSyn, so the expected list below
        // reads 2, 4, 3, 5.
        S.updateAll(Arrays.asList(b, c));
        b.setDeliveryType("4");
        S.updateAllSyn(Arrays.asList(b));
        d.setDeliveryType("5");
        A.updateAllSyn(Arrays.asList(d));
        assertEquals(Arrays.asList("2", "4", "3", "5"), Arrays.asList(typeOf("CMN-J1"), typeOf("CMN-J2"), typeOf("CMN-J3"), typeOf("CMN-J4")));

        // The partial object carries only id, type and update time. updatesql is keyed by the
        // column "idxID" and the getter "getIdxID". The provider code read back is still CMN-P1,
        // so fields left unset are not written over.
        TDeliveryType partial = new TDeliveryType();
        partial.setIdxID(c.getIdxID());
        partial.setDeliveryType("6");
        partial.setUpdatetime("2020-01-01 08:00:00");
        S.updatesql(partial, "idxID", "getIdxID");
        TDeliveryType c2 = A.searchDliveryType("CMN-J3", "CMN-P1");
        assertEquals(Arrays.asList("6", "2020-01-01 08:00:00", "CMN-P1"), Arrays.asList(c2.getDeliveryType(), c2.getUpdatetime(), c2.getProviderCode()));
        // The new project name holds an apostrophe, which must survive the update. The row is then
        // found under the new name.
        partial.setProjectName("CMN-J3 d'or");                  // text with an apostrophe
        S.updatesql(partial, "idxID", "getIdxID");
        assertEquals("6", typeOf("CMN-J3 d'or"));

        // One row is deleted through the object in hand and one through a freshly read copy; d is
        // not touched and keeps its "5".
        S.delete(a);
        S.delete(A.searchDliveryType("CMN-J2", "CMN-P1"));
        assertNull(typeOf("CMN-J1"));
        assertNull(typeOf("CMN-J2"));
        assertEquals("5", typeOf("CMN-J4"));
    }

    @Test
    public void pagingAList() {
        // Five rows with page size 2 give 3 pages, and page 2 holds r3 and r4. All the counters
        // come back as strings.
        List all = Arrays.asList("r1", "r2", "r3", "r4", "r5");
        Map page = S.findObjectsByList(all, 2, 2);
        assertEquals(Arrays.asList("r3", "r4"), page.get("List"));
        assertEquals(Arrays.asList("3", "2", "5", "2"), Arrays.asList(page.get("TotalPage"), page.get("CurrentPage"), page.get("TotalNumbers"), page.get("IndexNo")));
        // A page past the end lands on the last page, so Integer.MAX_VALUE and 9 both give page 3
        // with r5 alone.
        page = S.findObjectsByList(all, Integer.MAX_VALUE, 2);
        assertEquals(Arrays.asList("r5"), page.get("List"));
        assertEquals("3", page.get("CurrentPage"));
        assertEquals(Arrays.asList("r5"), S.findObjectsByList(all, 9, 2).get("List"));
        // Page size 0 returns the whole list as a single page.
        page = S.findObjectsByList(all, 1, 0);
        assertEquals(all, page.get("List"));
        assertEquals("1", page.get("TotalPage"));
        // An empty list gives zero pages and current page "0".
        page = S.findObjectsByList(Collections.emptyList(), 1, 10);
        assertEquals(Arrays.asList(Collections.emptyList(), "0", "0", "0"), Arrays.asList(page.get("List"), page.get("TotalPage"), page.get("CurrentPage"), page.get("IndexNo")));
    }

    /**
     * Builds PO header rows for company CMN1 that differ only in hqtype, lgort and name, for the
     * getTpohead cases.
     */
    static Tpohead head(Integer hqtype, String lgort, String name) {
        Tpohead h = new Tpohead();
        h.setCompanyOrPlantCode("CMN1");
        h.setHqtype(hqtype);
        h.setLgort(lgort);
        h.setCompanyNameCn(name);
        return h;
    }

    @Test
    public void settingsLookUps() throws Exception {
        Defaultsate d1 = new Defaultsate("TPO", "CMN_STATE", "1"), d2 = new Defaultsate("TPO", "CMN_STATE", "2");
        d1.setDefaultState("开放");
        d2.setDefaultState("关闭");
        Tpoheadtype t1 = new Tpoheadtype(), t2 = new Tpoheadtype();
        t1.setCompanyCode("CMN1");
        t1.setHqtype(1);
        t2.setCompanyCode("CMN2");
        t2.setHqtype(2);
        TdigitalFormat f1 = new TdigitalFormat(), f2 = new TdigitalFormat();
        f1.setCompanyCode("CMN1");
        f1.setFmat("#,##0.00");
        f2.setCompanyCode("CMN2");
        f2.setFmat("0.000");
        // One insertAll stores rows of several entity types together.
        S.insertAll(new ArrayList(Arrays.asList(d1, d2, t1, t2, f1, f2, head(1, "default", "默认"), head(2, "CMN-L1", "仓1"), head(3, "CMN-L2", "仓2"))));

        // getDefaultsate needs all three keys to match; a third key with no row gives null.
        assertEquals("关闭", A.getDefaultsate("TPO", "CMN_STATE", "2").getDefaultState());
        assertEquals("开放", A.getDefaultsate("TPO", "CMN_STATE", "1").getDefaultState());
        assertNull(A.getDefaultsate("TPO", "CMN_STATE", "9"));
        assertEquals(Integer.valueOf(2), A.getTpoheadtype("CMN2").getHqtype());
        assertNull(A.getTpoheadtype("CMN-NONE"));
        // A null hqtype with null lgort, and hqtype 3 with an empty lgort, both fall back to the
        // head stored with lgort "default".
        assertEquals("默认", A.getTpohead("CMN1", null, null).getCompanyNameCn());
        assertEquals("默认", A.getTpohead("CMN1", 3, "").getCompanyNameCn());
        // hqtype 3 with a null lgort finds the head of hqtype 3.
        assertEquals("仓2", A.getTpohead("CMN1", 3, null).getCompanyNameCn());
        assertEquals("仓1", A.getTpohead("CMN1", 2, "CMN-L1").getCompanyNameCn());
        // hqtype 3 paired with the lgort of the hqtype 2 head matches no row, so the result is
        // null.
        assertNull(A.getTpohead("CMN1", 3, "CMN-L1"));
        // getDigFmat returns the format text of the company's row, or null for a company without
        // one.
        assertEquals("0.000", A.getDigFmat("CMN2"));
        assertNull(A.getDigFmat("CMN-NONE"));

        // A single insert made after the batch is found just the same.
        S.insert(type("CMN-J9", "2"));
        assertEquals("2", typeOf("CMN-J9"));
        assertNull(typeOf("CMN-NONE"));
    }
}
