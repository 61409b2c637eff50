/*
 * Drives the purchase-order workflow through IOATPOService: initFlow opens a flow document, then
 * approveTo, deliverTo, drawback, untread and terminate move orders between buyer, manager and
 * supplier. Each step is a request-like form Map whose values are String arrays. After each step
 * the tests reload orders with pk, read fields with v from OrdersFixture, and check the holder
 * (curP), previous holder, workflow_state, the appended dispose opinion and the flow's current
 * step, taken from the last lookPicture entry. orders() creates the rows once, ORDF1 to ORDF4
 * through tpo for the flow tests and ORDC1 and ORDC2 through po for closing. The last two tests
 * cover the per-project delivery-type record written by updateAllSynandDeliveryType, and closing
 * and reopening orders with closeOrder and revOrder.
 */
package Service.IMP;

import static Service.IMP.OrdersFixture.*;
import static org.junit.Assert.*;

import Common.Service_2;
import IxraNex.TPO;
import IxraNex.TUsers;
import Service.Interface.IOATPOService;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;

/** J26 the order approval flow (workflow stand-in calling back Common.OATPOProxy), J27 closing and reopening. */
public class OrderFlowTest {

    /**
     * The flow name passed to initFlow.
     */
    private static final String FLOW = "供应链订单";

    private static IOATPOService oa() {
        return Service_2.getOatpoService();
    }

    /**
     * Creates one order row in state 1 under department ORDD1; dept() runs first so that the
     * department exists. The TPO constructor takes the row before the order number.
     */
    private static void tpo(String no, String row, String prov, String project) {
        dept();
        TPO t = new TPO(row, no);
        t.setProviderCode(a().SearchProvider(prov));
        t.setDeptId(s().searchOrganize("ORDD1"));
        t.setState(1);
        t.setProjectName(project);
        s().insert(t);
    }

    @BeforeClass
    public static void orders() {
        // ORDF1 has two rows for ORDP3 with project ORDPRJ; ORDF2 and ORDF3 have no project; ORDF4
        // has project ORDPRJ4 for supplier ORDP4.
        tpo("ORDF1", "10", "ORDP3", "ORDPRJ");
        tpo("ORDF1", "20", "ORDP3", "ORDPRJ");
        tpo("ORDF2", "10", "ORDP4", null);
        tpo("ORDF3", "10", "ORDP3", null);
        tpo("ORDF4", "10", "ORDP4", "ORDPRJ4");
        // ORDC1 (rows 10 and 20) and ORDC2 (row 10) are for supplier ORDP4 and material ORDM4, and
        // only closeAndReopenOrders uses them.
        po("ORDC1", "10", "ORDP4", 3, "ORDM4", 6, 0, "2021-06-10", "2021-06-01", null, null);
        po("ORDC1", "20", "ORDP4", 3, "ORDM4", 6, 0, "2021-06-10", "2021-06-01", null, null);
        po("ORDC2", "10", "ORDP4", 3, "ORDM4", 6, 0, "2021-06-10", "2021-06-02", null, null);
    }

    /** A page's form: every value a String[], as the request hands it over. */
    private static Map form(String... kv) {
        // Keys and values alternate; an odd argument count throws ArrayIndexOutOfBoundsException
        // at kv[i + 1].
        Map m = new HashMap();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], new String[]{kv[i + 1]});
        }
        return m;
    }

    /** The orders still in process for the person (his flow instances, rows he holds). */
    private static List<String> inProcess(String person) {
        // "noapproval" with the person selects orders that person currently holds; keys gives one
        // entry per order on page "1" of size "50".
        return keys(a().searchNewPoByWorkflowIdDistinct(null, null, null, null, null, null, null, null, false, null, null, null,
                null, "1", "50", "noapproval", person, false, null, null, null));
    }

    private static String now(String doc) {
        String[] picture = oa().lookPicture(null, null, doc);
        return picture[picture.length - 1];
    }

    @Test
    public void approvalFlowFromBuyerToManager() throws Exception {
        // initFlow returns a Map whose "fm_strDocUID" entry is the document id that every later
        // form carries.
        String doc = (String) oa().initFlow("", "ordBuyer", "", FLOW, "").get("fm_strDocUID");
        oa().approveTo(null);               // no form: nothing happens
        // An empty map also changes nothing.
        oa().approveTo(new HashMap());
        // the buyer sends two orders to his manager: one call, each order with its own delivery type
        oa().approveTo(form("firstTime", "firstTime", "idxponos", "ORDF1;ORDF2", "providerCodes", "ORDP3;ORDP4",
                "deliveryType", "2;3", "workflow_state", "2", "fm_strDocUID", doc, "fm_strCurApprover", "ordBuyer",
                "fm_strNextApprover", "ordMgr", "strCurApprover", "ordBuyer", "strNextApprover", "ordMgr",
                "strCurCardId", "9001", "state", "1", "disposeOpinion", "please check"));
        // The "firstTime" form pairs the semicolon lists by position: ORDF1 with ORDP3 and type
        // "2", ORDF2 with ORDP4 and type "3"; every row of each order, including both of ORDF1's,
        // gets state 2, holder ordMgr and buyer card 9001.
        for (TPO po : new TPO[]{pk("ORDF1", "10"), pk("ORDF1", "20"), pk("ORDF2", "10")}) {
            assertEquals(2, v(po, "workflow_state"));
            assertEquals("ordMgr", v(po, "curP"));
            assertEquals("ordBuyer", v(po, "preP"));
            assertEquals(doc, v(po, "strApproveDocUNID"));
            assertEquals("9001", v(po, "buyerId"));
            assertEquals("ordBuyer", v(po, "buyerName"));
            assertTrue(po.getDisposeOpinion(), po.getDisposeOpinion().contains("【ordBuyer】将订单提交给【ordMgr】审核&#13;&#10;处理意见：please check"));
        }
        assertEquals("2", pk("ORDF1", "10").getDeliveryType());
        assertEquals("3", pk("ORDF2", "10").getDeliveryType());
        // ORDF1 carries project ORDPRJ, so its type "2" is recorded for the pair ORDPRJ/ORDP3.
        assertEquals("2", a().searchDliveryType("ORDPRJ", "ORDP3").getDeliveryType());
        // Sorted because the order of inProcess is not fixed.
        assertEquals(Arrays.asList("ORDF1", "ORDF2"), sorted(inProcess("ordMgr")));
        assertEquals("now: ordMgr", now(doc));

        // the manager agrees to one order and hands it back
        oa().approveTo(form("pono", "ORDF1", "pcode", "ORDP3", "dtype", "2", "workflow_state", "3", "fm_strDocUID", doc,
                "fm_strCurApprover", "ordMgr", "fm_strNextApprover", "ordBuyer", "strCurApprover", "ordMgr",
                "strNextApprover", "ordBuyer", "strCurCardId", "9100", "state", "1"));
        // The single-order form (pono, pcode, dtype) moves only ORDF1; the manager's card 9100 is
        // stored as managerId.
        TPO f1 = pk("ORDF1", "10");
        assertEquals(3, v(f1, "workflow_state"));
        assertEquals("9100", v(f1, "managerId"));
        assertEquals("ordBuyer", v(f1, "curP"));
        assertEquals("ordMgr", v(f1, "preP"));
        // (?s) lets .* cross line breaks; the manager's text is appended after the buyer's "please
        // check".
        assertTrue(f1.getDisposeOpinion(), f1.getDisposeOpinion().matches(
                "(?s).*please check&#13;&#10;&#13;&#10;【部门经理】.*【ordMgr】同意该订单并提交给【采购员】 【ordBuyer】审核&#13;&#10;"));
        // Only ORDF1 came back to the buyer; ORDF2 is still with the manager.
        assertEquals(Arrays.asList("ORDF1"), inProcess("ordBuyer"));

        // the buyer passes it on to a colleague; the manager's approval stays with the order
        oa().deliverTo(form("pono", "ORDF1", "dtype", "2", "workflow_state", "3", "isDeliver", "true", "fm_strDocUID", doc,
                "fm_strCurApprover", "ordBuyer", "fm_strNextApprover", "ordBuyer2", "strCurApprover", "ordBuyer",
                "strNextApprover", "ordBuyer2", "strCurCardId", "9001", "state", "1"));
        // deliverTo changes the holder only; managerId and the document id stay.
        f1 = pk("ORDF1", "10");
        assertEquals("ordBuyer2", v(f1, "curP"));
        assertEquals("9100", v(f1, "managerId"));
        assertEquals(doc, v(f1, "strApproveDocUNID"));
        assertTrue(f1.getDisposeOpinion().contains("【ordBuyer】将订单转交给 【ordBuyer2】审核"));
        assertEquals("now: ordBuyer2", now(doc));

        // drawback moves the current step and ORDF1's holder back to ordBuyer.
        oa().drawback(form("pono", "ORDF1", "dtype", "2", "workflow_state", "3", "fm_strDocUID", doc,
                "fm_strCurApprover", "ordBuyer", "strCurApprover", "ordBuyer", "strNextApprover", "ordBuyer", "state", "1"));
        assertEquals("now: ordBuyer", now(doc));
        assertEquals("ordBuyer", v(pk("ORDF1", "10"), "curP"));

        // Terminating ORDF2 closes the whole document, so nothing remains in process for ordMgr.
        oa().terminate(form("pono", "ORDF2", "workflow_state", "2", "isTerminate", "true", "fm_strDocUID", doc,
                "fm_strCurApprover", "ordBuyer", "strCurApprover", "ordBuyer", "state", "1"));
        assertTrue(pk("ORDF2", "10").getDisposeOpinion().contains("【ordBuyer】终止订单，订单号为：ORDF2"));
        assertEquals("now: closed", now(doc));
        assertEquals(Collections.emptyList(), inProcess("ordMgr"));
        assertEquals(0, oa().lookPicture(null, null, "ORDNODOC").length);
    }

    /**
     * Sorts a copy, leaving the caller's list untouched.
     */
    private static List<String> sorted(List<String> l) {
        List<String> c = new ArrayList<String>(l);
        Collections.sort(c);
        return c;
    }

    @Test
    public void supplierReturnsAndClosesItsOrder() throws Exception {
        // A separate document for buyer ordBuyer3.
        String doc = (String) oa().initFlow("", "ordBuyer3", "", FLOW, "").get("fm_strDocUID");
        // signed and sent: the supplier becomes the holder
        oa().approveTo(form("firstTime", "firstTime", "idxponos", "ORDF3", "providerCodes", "ORDP3", "deliveryType", "1",
                "workflow_state", "4", "fm_strDocUID", doc, "fm_strCurApprover", "ordBuyer3", "strCurApprover", "ordBuyer3",
                "strCurCardId", "9003", "state", "1"));
        // With workflow_state 4 the order goes straight to its supplier: ORDP3 becomes the holder
        // and pesendtime is set.
        TPO f3 = pk("ORDF3", "10");
        assertEquals("ORDP3", v(f3, "curP"));
        assertNotNull(v(f3, "pesendtime"));
        assertTrue(f3.getDisposeOpinion().contains("【ordBuyer3】 将订单签字发送给【ORDP3】供应商"));
        assertEquals(Arrays.asList("ORDF3"), inProcess("ORDP3"));

        // the supplier returns it: no next approver, so it goes back to the buyer
        oa().untread(form("pono", "ORDF3", "pcode", "ORDP3", "Operate", "provide", "isvmi", "false", "isUntread", "true",
                "workflow_state", "1", "fm_strDocUID", doc, "fm_strCurApprover", "ORDP3", "strCurApprover", "ORDP3",
                "strNextApprover", "ordBuyer3", "state", "1"));
        // With no fm_strNextApprover, untread returns the order to buyer ordBuyer3 with
        // workflow_state 1.
        f3 = pk("ORDF3", "10");
        assertEquals("ordBuyer3", v(f3, "curP"));
        assertEquals(1, v(f3, "workflow_state"));
        assertTrue(f3.getDisposeOpinion().contains("【ORDP3】将订单退回给【采购员】【ordBuyer3】"));
        assertEquals("now: ordBuyer3", now(doc));
        assertEquals(Arrays.asList("ORDF3"), inProcess("ordBuyer3"));

        // Sent to the supplier again with state 4, ready to be closed.
        oa().approveTo(form("pono", "ORDF3", "pcode", "ORDP3", "workflow_state", "4", "fm_strDocUID", doc,
                "fm_strCurApprover", "ordBuyer3", "fm_strNextApprover", "ORDP3", "strCurApprover", "ordBuyer3",
                "strCurCardId", "9003", "state", "1"));
        // a supplier's form with an unknown VMI flag finds none of its rows
        oa().approveTo(form("pono", "ORDF3", "pcode", "ORDP3", "Operate", "provide", "isvmi", "TRUE", "workflow_state", "5",
                "fm_strDocUID", doc, "fm_strCurApprover", "ORDP3", "fm_strNextApprover", "ORDP3", "state", "2"));
        // The state is still 4 from the resend.
        assertEquals(4, v(pk("ORDF3", "10"), "workflow_state"));
        // the supplier closes it
        oa().approveTo(form("pono", "ORDF3", "pcode", "ORDP3", "Operate", "provide", "isvmi", "false", "workflow_state", "5",
                "fm_strDocUID", doc, "fm_strCurApprover", "ORDP3", "strCurApprover", "ORDP3", "state", "2",
                "providerSendtime", "2021-06-01", "signatureFlag", "1"));
        // Closing sets state 2 and workflow_state 5, stamps contractAffirmDate and operateDate
        // with the same value, and copies providerSendtime and signatureFlag from the form.
        f3 = pk("ORDF3", "10");
        assertEquals(5, v(f3, "workflow_state"));
        assertEquals(2, v(f3, "state"));
        assertNotNull(v(f3, "contractAffirmDate"));
        assertEquals(v(f3, "contractAffirmDate"), v(f3, "operateDate"));
        assertEquals("2021-06-01", v(f3, "providersendtime"));
        assertEquals(1, v(f3, "signatureFlag"));
        assertTrue(f3.getDisposeOpinion().contains("【ORDP3】结案，订单号为：ORDF3"));
        assertEquals("now: closed", now(doc));
        assertEquals(Collections.emptyList(), inProcess("ORDP3"));
    }

    @Test
    public void deliveryTypeOfProjectFollowsItsOrders() throws Exception {
        // ORDF4 links project ORDPRJ4 to supplier ORDP4, and its type drives the project's record.
        TPO f4 = pk("ORDF4", "10");
        f4.setDeliveryType("3");
        s().updateAllSynandDeliveryType(Arrays.asList(f4));           // no record yet: made with the order's type
        assertEquals("3", a().searchDliveryType("ORDPRJ4", "ORDP4").getDeliveryType());
        f4.setDeliveryType("2");
        s().updateAllSynandDeliveryType(Arrays.asList(f4));           // another type: the record follows
        assertEquals("2", a().searchDliveryType("ORDPRJ4", "ORDP4").getDeliveryType());
        f4.setDeliveryType(" ");
        s().updateAllSynandDeliveryType(Arrays.asList(f4));           // blank: the order gets "1", the record stays
        assertEquals("1", pk("ORDF4", "10").getDeliveryType());
        assertEquals("2", a().searchDliveryType("ORDPRJ4", "ORDP4").getDeliveryType());
        // The record exists only for the pair ORDPRJ4/ORDP4.
        assertNull(a().searchDliveryType("ORDPRJ4", "ORDP3"));
    }

    @Test
    public void closeAndReopenOrders() throws Exception {
        oa().closeOrder(null, null, "X", "关闭");                      // nothing to close
        // An empty list closes nothing either.
        oa().closeOrder(new ArrayList<String>(), null, "X", "关闭");
        // Every ORDC1 row gets buyer ordCloser and project ORDPRJC, so open() and the project
        // search below find them; ORDC2 keeps its values.
        List<TPO> c1 = a().searchPoByPoNo(null, "ORDC1", null);
        for (TPO po : c1) {
            po.setBuyerName("ordCloser");
            po.setProjectName("ORDPRJC");
        }
        s().updateAllForOrder(c1);
        // Only ORDC1 carries project ORDPRJC.
        assertEquals(Arrays.asList("ORDC1"), keys(a().searchNewPoByBuyerIdDistinct(false, null, null, null, null, null, null,
                null, null, false, null, null, null, null, "ORDPRJC", null, "1", "10")));
        assertEquals(Arrays.asList("ORDC1/10", "ORDC1/20"), sorted(open()));

        TUsers closer = new TUsers();
        closer.setCardId(9005);
        closer.setName("ordCloser");
        // The unknown number ORDNONE is passed over; both ORDC1 rows and ORDC2 are closed with tag
        // "X".
        oa().closeOrder(Arrays.asList("ORDC1", "ORDC2", "ORDNONE"), closer, "X", "关闭");
        assertEquals(Collections.emptyList(), open());
        TPO c = pk("ORDC1", "20");
        assertEquals("X", v(c, "scmdeltag"));
        // The closer's card id 9005 is stored as a String in buyerId.
        assertEquals("9005", v(c, "buyerId"));
        assertNull(v(c, "curP"));                                       // '' is NULL in Oracle
        assertNull(v(c, "workflow_state"));
        assertTrue(c.getDisposeOpinion().matches("【采购员】（.*） 【ordCloser】手动关闭，订单号为：ORDC1"));
        // A search by material ORDM4 and tag "X" finds all three closed rows.
        assertEquals(3, keys(a().searchDelieveryOver(false, null, null, null, "ORDM4", null, null, null, "X", true, null, null,
                null, null, null, "1", "10")).size());

        TUsers other = new TUsers();
        other.setCardId(9006);
        a().revOrder(Arrays.asList("ORDC1"), other);                   // only the buyer who closed it reopens it
        assertEquals(Collections.emptyList(), open());
        // ORDNONE is passed over; both ORDC1 rows reopen, while ORDC2 stays closed with its "X"
        // tag.
        a().revOrder(Arrays.asList("ORDC1", "ORDNONE"), closer);
        assertEquals(Arrays.asList("ORDC1/10", "ORDC1/20"), sorted(open()));
        assertEquals("X", v(pk("ORDC2", "10"), "scmdeltag"));
    }

    /** ORDC1's rows open to buyer ordCloser. */
    private static List<String> open() {
        // Keys in "order/row" form for ORDC1 rows of supplier ORDP4 and buyer ordCloser; closed
        // rows drop out of this search.
        return keys(a().searchPoByBuyerId(null, null, null, null, null, "ORDP4", "ORDC1", null, null, null, "ordCloser", null, "1", "10"));
    }
}
