/*
 * Checks the purchase-order searches of the services that s() and a() return, against tPO rows
 * that orders() puts in once before the class's tests. Paged searches answer with a map whose
 * "TotalNumbers" and "TotalPage" are strings and whose "List" holds TPO rows, or arrays for
 * distinct searches. page() and sameKeys() turn that list into "number/row" keys through
 * OrdersFixture.keys and compare them either in order or as a set. The first test reads lists,
 * sorting and paging, and adds one more row near its end; the second inserts a TPO through the
 * beans and checks look-ups by key and whether an order belongs to a supplier.
 */
package Service.IMP;

import static Service.IMP.OrdersFixture.*;
import static org.junit.Assert.*;

import IxraNex.NoCascadePO1;
import IxraNex.TPO;
import IxraNex.TPOPK;
import IxraNex.TProvider;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;

/** J24 PO lists with paging, J25 PO by key and the supplier checks. */
public class OrderSearchTest {

    /**
     * Arguments follow OrdersFixture.po: order number, row, supplier, state, material, amount,
     * delivered, delivery date, ratify date, SAP state and PO type. Every row also gets buyer
     * 9001, plant ORDD1 and remind time ORDREMIND from the fixture, and several searches below
     * rely on those shared values.
     */
    @BeforeClass
    public static void orders() {
        // ORDS1/10 and ORDS1/20 are ORDP1's open orders: both are in state 3 and delivered less
        // than ordered (2 of 10, 0 of 5).
        po("ORDS1", "10", "ORDP1", 3, "ORDM1", 10, 2, "2021-03-10", "2021-03-01", null, null);
        po("ORDS1", "20", "ORDP1", 3, "ORDM2", 5, 0, "2021-03-20", "2021-03-01", null, null);
        po("ORDS1", "30", "ORDP1", 3, "ORDM1", 4, 4, "2021-03-05", "2021-03-01", null, null);   // delivered
        po("ORDS2", "10", "ORDP2", 2, "ORDM1", 8, 0, "2021-04-10", "2021-04-01", null, "2");    // VMI
        // This is the only row in state 7 and the only one with a SAP state, which the state-7 and
        // SAP-state searches below depend on.
        po("ORDS3", "10", "ORDP2", 7, "ORDM1", 8, 0, "2021-04-15", "2021-04-02", "X", null);    // closed in SAP
        // State 1 is not above 1, so this row stays out of the supplier's open-order list.
        po("ORDS4", "10", "ORDP1", 1, "ORDM2", 3, 0, "2021-05-01", "2021-05-01", null, null);   // not sent
    }

    /**
     * Total and page count are compared as strings and the keys in exact order; passing no keys
     * asserts an empty list, as in the "0", "0" cases.
     */
    private static void page(Map page, String total, String pages, String... keys) {
        assertEquals(total, page.get("TotalNumbers"));
        assertEquals(pages, page.get("TotalPage"));
        assertEquals(Arrays.asList(keys), keys(page));
    }

    /**
     * The order of rows is ignored here, but the total must equal the number of keys given, so an
     * extra matching row fails even when the set of keys matches.
     */
    private static void sameKeys(Map page, String... keys) {
        assertEquals(String.valueOf(keys.length), page.get("TotalNumbers"));
        assertEquals(new HashSet<String>(Arrays.asList(keys)), new HashSet<String>(keys(page)));
    }

    /**
     * Builds the same "number/row" form as OrdersFixture.keys, for single TPO results that are not
     * inside a page map.
     */
    private static String key(Object po) {
        TPOPK k = ((TPO) po).getTPOPK();
        return k.getIdxPoNO() + "/" + k.getRowItem();
    }

    @Test
    public void poListsWithPaging() throws Exception {
        // supplier's open orders: sent (state > 1), not fully delivered; one per page
        Map p = s().searchPoByProviderCode(null, null, null, "ORDP1", null, null, null, null, null, null, "1", "1");
        // ORDP1 has four rows: ORDS1/10 and /20 are open, ORDS1/30 is fully delivered (4 of 4) and
        // ORDS4/10 is not sent, so two rows match; with one row per page that gives 2 pages and
        // one row in List.
        assertEquals("2", p.get("TotalNumbers"));
        assertEquals("2", p.get("TotalPage"));
        assertEquals(1, ((List) p.get("List")).size());
        // a lower-case order number is taken as upper case
        page(s().searchPoByProviderCode(null, null, " ords1", "ORDP1", null, null, null, null, "2021-03-01", "2021-03-15", "1", "10"),
                "1", "1", "ORDS1/10");
        // Only ORDS2/10 carries PO type "2"; ORDS3/10, the other ORDP2 row, has none.
        page(s().searchPoByProviderCode(null, null, null, "ORDP2", "2", null, null, null, null, null, "1", "10"), "1", "1", "ORDS2/10");

        // All three ORDS1 rows come back, including the fully delivered /30, so this query does
        // not drop delivered rows as the supplier's open list does; ORDS4 (state 1) is not among
        // them.
        sameKeys(s().searchPoByQuery(null, null, null, null, null, "ORDP1", "3", null, null, null, null, null, "1", "10"),
                "ORDS1/10", "ORDS1/20", "ORDS1/30");
        // ORDP2 holds ORDS2/10 and ORDS3/10, and both have buyer 9001 and a description starting
        // "part ORDM", yet only ORDS3/10 is expected.
        sameKeys(s().searchPoByQuery(null, null, "9001", "3", null, "ORDP2", null, null, "part ORDM", null, null, null, "1", "10"),
                "ORDS3/10");

        // Descending by delivery date gives /20 (latest), then /10, then /30; the lower-case
        // number still matches.
        page(s().searchPoOrderByProvider(null, null, "ords1", "deliveryDate", "desc", "1", "10"),
                "3", "1", "ORDS1/20", "ORDS1/10", "ORDS1/30");
        // an order method that is neither asc nor desc is left out
        page(s().searchPoOrderByProvider(null, null, "ORDS1", "deliveryDate", "downwards", "1", "10"),
                "3", "1", "ORDS1/30", "ORDS1/10", "ORDS1/20");

        // Of ORDP2's two rows only ORDS3/10 is reported as waiting for a delivery plan.
        List waiting = s().searchNoDeliveryPlan("ORDP2");
        assertEquals(1, waiting.size());
        assertEquals("ORDS3/10", key(waiting.get(0)));
        // Every fixture row has remind time ORDREMIND, yet only ORDS3/10 comes back from
        // searchBPo.
        List reminded = s().searchBPo("ORDREMIND");
        assertEquals(1, reminded.size());
        assertEquals("ORDS3/10", key(reminded.get(0)));
        // searchAllPO also holds rows of other test groups, so the loop only looks for ORDS2/10
        // and checks that its supplier reference resolves to ORDP2.
        boolean found = false;
        for (Object o : s().searchAllPO()) {
            if ("ORDS2/10".equals(key(o))) {
                found = true;
                assertEquals("ORDP2", ((TPO) o).getProviderCode().getIdxProviderCode());
            }
        }
        assertTrue(found);

        // buyer's open orders by key word (material, text, order, supplier) and plant
        sameKeys(a().searchPoByBuyerId(null, null, null, "ORDM1", null, null, null, null, null, null, null, "ORDD1", "1", "10"),
                "ORDS1/10", "ORDS2/10");
        // Supplier ORDP1 with a one-month ratify window gives the two open ORDS1 rows; /30 is
        // delivered, and ORDS4 is unsent and also ratified outside the window.
        sameKeys(a().searchPoByBuyerId(null, null, false, null, null, "ORDP1", null, null, "2021-03-01", "2021-03-31", null, null, "1", "10"),
                "ORDS1/10", "ORDS1/20");

        // With the last flag true and supplier ORDP2, only ORDS2/10, the PO-type row, is returned.
        page(a().searchDelieveryOver(false, null, null, null, null, null, null, null, null, true, "ORDP2", null, null, null, null, "1", "10"),
                "1", "1", "ORDS2/10");
        // closed orders of one state: the state's value is bound only in that case
        page(a().searchDelieveryOver(true, null, null, null, null, null, "2021-04-01", "2021-04-30", "X", false, null, "ORDP2", null, null, "7", "1", "10"),
                "1", "1", "ORDS3/10");
        // a state and no other bound condition
        assertTrue(keys(a().searchDelieveryOver(false, null, null, null, null, null, null, null, "X", false, null, null,
                null, null, "7", "1", "100")).contains("ORDS3/10"));

        // Distinct rows are arrays whose first column is the order number, so the keys are bare
        // numbers, sorted descending; several numbers and suppliers are joined with ";", and ORDS3
        // (SAP state X) is not among the three.
        page(a().searchNewPoByBuyerIdDistinct(false, null, null, null, null, "ORDS1;ORDS2;ORDS3;ORDS4", null, null, null, false, null,
                "ORDP1;ORDP2", null, null, null, null, "1", "10"), "3", "1", "ORDS4", "ORDS2", "ORDS1");

        // ORDS3 has SAP state X and is found; ORDS1 has no SAP state, so both totals are "0".
        page(a().searchPoSapStateX(null, null, "ORDS3", "1", "10"), "1", "1", "ORDS3/10");
        page(a().searchPoSapStateX(null, null, "ORDS1", "1", "10"), "0", "0");
        // Page "2" with two rows per page over ORDS1's three rows: 3 rows give 2 pages, IndexNo
        // echoes the page asked for, and the second page holds the one remaining row.
        Map second = a().searchPoByPoNo(null, null, "ORDS1", "2", "2");
        assertEquals("3", second.get("TotalNumbers"));
        assertEquals("2", second.get("TotalPage"));
        assertEquals("2", second.get("IndexNo"));
        assertEquals(1, ((List) second.get("List")).size());
        // The same search finds ORDS3/10 when the flag is false and nothing when it is true.
        page(a().searchPoByPoNoIncludeX(null, null, false, "ORDS3", "ORDP2", null, null), "1", "1", "ORDS3/10");
        page(a().searchPoByPoNoIncludeX(null, null, true, "ORDS3", "ORDP2", null, null), "0", "0");
        // an order number holding the word "order" is counted too (not sent, so no other list shows it)
        po("ORDERS6", "10", "ORDP1", 1, "ORDM9", 1, 0, "2021-07-01", "2021-07-01", null, null);
        page(a().searchPoByPoNoIncludeX(null, null, null, "ORDERS6", null, null, null), "1", "1", "ORDERS6/10");
    }

    @Test
    public void poByKeyAndSupplierChecks() throws Exception {
        // a TPO with its supplier and plant, put in and read back through the beans
        TPO made = new TPO("10", "ORDS5");
        // Supplier and plant are loaded as entities so that the new TPO references the fixture
        // rows; the constructor takes the row first and the order number second, as TPOPK does.
        made.setProviderCode(a().SearchProvider("ORDP1"));
        made.setDeptId(s().searchOrganize("ORDD1"));
        made.setState(4);
        made.setBuyerId("9001");
        s().insert(made);
        // Reading the row back resolves the supplier name written by OrdersFixture.dept() and the
        // plant code.
        TPO back = s().searchPoByPK(null, null, "ORDS5", "10", "ORDP1");
        assertEquals("Supplier ORDP1", back.getProviderCode().getProviderName());
        assertEquals("ORDD1", back.getDeptId().getDeptCode());
        // TPO has no getter for state, so v() reads the field by reflection and the value is
        // compared as Integer 4.
        assertEquals(4, v(back, "state"));

        // An empty supplier string still finds the row.
        assertEquals("ORDS1/20", key(s().searchPoByPK(null, null, "ORDS1", "20", "")));
        // Each case must throw: a row that belongs to another supplier, ORDS3/10 with no supplier
        // given, and a row number that does not exist.
        for (String[] wrong : new String[][]{{"ORDS1", "20", "ORDP2"}, {"ORDS3", "10", null}, {"ORDS1", "99", null}}) {
            try {
                s().searchPoByPK(null, null, wrong[0], wrong[1], wrong[2]);
                fail(Arrays.toString(wrong));
            } catch (Exception expected) {
            }
        }
        // All three ORDS1 rows belong to ORDP1, so ORDP2 gets an empty list.
        assertEquals(3, s().searchPoByPCodePo("ORDP1", "ORDS1").size());
        assertTrue(s().searchPoByPCodePo("ORDP2", "ORDS1").isEmpty());

        // searchPoByPoNo(flag, number, supplier): false with no supplier finds nothing for ORDS2,
        // true with ORDP2 finds its one row; a null flag with an empty supplier gives ORDS1's
        // three rows, and a foreign supplier gives none.
        assertTrue(a().searchPoByPoNo(false, "ORDS2", null).isEmpty());
        assertEquals(1, a().searchPoByPoNo(true, "ORDS2", "ORDP2").size());
        assertEquals(3, a().searchPoByPoNo(null, "ORDS1", "").size());
        assertTrue(a().searchPoByPoNo(null, "ORDS1", "ORDP2").isEmpty());
        // The array form returns suppliers: ORDS1 belongs to ORDP1 and ORDS3 to ORDP2, so two
        // providers come back.
        List<TProvider> suppliers = a().searchPoByPoNo(false, new String[]{"ORDS1", "ORDS3"});
        assertEquals(2, suppliers.size());
        // All three ORDS1 rows come back although none of them has SAP state X.
        assertEquals(3, a().searchPoByPoNoSapX("ORDS1").size());
        assertEquals("ORDS3/10", key(a().searchPoByPoNoSapX("ORDS3").get(0)));

        // NoCascadePO1 holds the supplier as a plain code string; amount 5 comes from ORDS1/20,
        // and an unknown order number gives null rather than an exception.
        NoCascadePO1 row = a().searchNoCascadePO(new TPOPK("20", "ORDS1"));
        assertEquals(5.0, row.getAmount(), 0);
        assertEquals("ORDP1", row.getProviderCode());
        assertNull(a().searchNoCascadePO(new TPOPK("20", "ORDNONE")));

        assertEquals("ORDP2", a().searchProviderCodeByPoNo(null, null, "ORDS2").getIdxProviderCode());
        assertNull(a().searchProviderCodeByPoNo(null, null, "ORDNONE"));

        // The supplier code matches regardless of case ("ordp1"); a foreign supplier or a missing
        // row gives false.
        assertTrue(a().isThisProvidersPo("ORDS1", "10", "ordp1"));
        assertFalse(a().isThisProvidersPo("ORDS1", "10", "ORDP2"));
        assertFalse(a().isThisProvidersPo("ORDS1", "99", "ORDP1"));
        // With a null supplier, only the existence of the order decides the result.
        assertTrue(a().AuthenticationPo(null, null, "ORDS1", "ORDP1"));
        assertFalse(a().AuthenticationPo(null, null, "ORDS1", "ORDP2"));
        assertTrue(a().AuthenticationPo(null, null, "ORDS2", null));
        assertFalse(a().AuthenticationPo(null, null, "ORDNONE", null));
    }
}
