/*
 * Checks that data roles restrict the filtered searches. TFilterFields rows name a filterable path
 * on TPO or TOrganize. TFilterConfig rows bind a role id to an operator and a value for one of
 * those filters. setFilterData runs after both are inserted and before the PO search, org-tree and
 * plant lookups are checked. Four POs are seeded across two coded plants and a third plant, and
 * the PO numbers each role set sees are compared. DataFilter's filter cache is static, so it is
 * cleared after every test.
 */
package Service.IMP;

import static Service.IMP.AccessFixture.*;
import static org.junit.Assert.*;

import IxraNex.NoCascadePO;
import IxraNex.NoCascadeProvider;
import IxraNex.TFilterConfig;
import IxraNex.TFilterFields;
import IxraNex.TOrganize;
import IxraNex.TPO;
import IxraNex.Tuserdatarole;

import dataFilter.DataFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

/** J8 (and issue 5): data roles from TFilterConfig / TFilterFields restrict the filtered searches. */
public class AccessDataFilterTest {

    @After
    public void resetFilterCache() {
        DataFilter.FilterControl.setFilterCache(null);   // global: other test classes share it
    }

    /**
     * Looks the code up first and inserts a type-3 unit only when none is found, so codes 1000 and
     * 1001 are reused if they already exist.
     */
    private static TOrganize plant(String code, Integer parentId) {
        TOrganize o = s().searchOrganize(code);
        return o != null ? o : org("ACC工厂" + code, code, parentId, 3, null);
    }

    private static void field(String filterName, String table, String field, String jpqlType) {
        TFilterFields f = new TFilterFields();
        f.setFilterName(filterName);
        f.setTableName(table);
        f.setFieldName(field);
        // The column type is the same for every filter; only jpqlType separates the String filters
        // from the Integer one.
        f.setFieldType("VARCHAR2");
        f.setJpqlType(jpqlType);
        s().insert(f);
    }

    private static void config(int role, String filterName, String op, String value) {
        TFilterConfig c = new TFilterConfig();
        c.setRoleId(role);
        c.setFilterName(filterName);
        c.setOperationSymbol(op);
        c.setFilterValue(value);
        c.setParentId(0);
        s().insert(c);
    }

    /** PO numbers of the PO list for these data roles, checking the paged count against the list. */
    private static Set<String> pos(String... roles) {
        return pos(Arrays.asList(roles));
    }

    private static Set<String> pos(List roles) {
        // Page 1 of 50 rows, limited to material ACC-FMAT, so only the POs seeded here are
        // expected. TotalNumbers has to equal the list size, so each role's result must fit on one
        // page.
        Map page = a().searchPoByBuyerId(roles, new HashMap(), null, null, null, null, null,
                "ACC-FMAT", null, null, null, null, "1", "50");
        List list = (List) page.get("List");
        assertEquals(String.valueOf(list.size()), page.get("TotalNumbers"));
        Set<String> nos = new HashSet<String>();
        for (Object o : list) {
            // The PO number lives in the composite key.
            nos.add(((TPO) o).getTPOPK().getIdxPoNO());
        }
        return nos;
    }

    private static Set<String> set(String... s) {
        return new HashSet<String>(Arrays.asList(s));
    }

    @Test
    public void dataRolesRestrictThePoList() throws Exception {
        TOrganize dept = org("ACC过滤部", "ACC-FD", companyId(), 1, null);
        // plants[0] and plants[1] have codes 1000 and 1001, and plants[2] has code ACC-F9; the
        // rows below index into this array.
        Integer[] plants = {plant("1000", dept.getIdxID()).getIdxID(), plant("1001", dept.getIdxID()).getIdxID(),
                org("ACC工厂9", "ACC-F9", dept.getIdxID(), 3, null).getIdxID()};
        for (String sup : new String[]{"ACCF1", "ACCF2"}) {
            s().insert(new NoCascadeProvider(sup));
        }
        // Each row gives a PO number, a plants index and a supplier: ACCFPO1 at 1000, ACCFPO2 at
        // 1001, and ACCFPO3 and ACCFPO4 at ACC-F9 with suppliers ACCF2 and ACCF1.
        Object[][] rows = {{"ACCFPO1", 0, "ACCF1"}, {"ACCFPO2", 1, "ACCF1"}, {"ACCFPO3", 2, "ACCF2"}, {"ACCFPO4", 2, "ACCF1"}};
        for (Object[] r : rows) {
            NoCascadePO po = new NoCascadePO("10", (String) r[0]);
            po.setDeptId(plants[(Integer) r[1]]);
            po.setProviderCode((String) r[2]);
            po.setMaterielNo("ACC-FMAT");
            po.setState(2);
            po.setAmount(5.0);
            po.setDeliveryAmount(1.0);
            // The date is derived from the plant index, so index 2 gives 2020-01-02.
            po.setContractRatifyDate("2020-01-0" + r[1]);
            s().insert(po);
        }
        field("工厂代码", "TPO", "deptId.deptCode", "String");
        field("ACC供应商", "TPO", "providerCode.idxProviderCode", "String");
        field("ACC组织", "TOrganize", "idxID", "Integer");
        // Role 7701 allows plant codes 1000 and 1001, 7702 allows supplier ACCF2, and 7703 allows
        // the organisation ids the caller supplies under accOrgs.
        config(7701, "工厂代码", "in", "1000,1001");
        config(7702, "ACC供应商", "=", "ACCF2");
        config(7703, "ACC组织", "in", "${accOrgs}");
        a().setFilterData();

        assertEquals(set("ACCFPO1", "ACCFPO2"), pos("7701"));
        assertEquals(set("ACCFPO3"), pos("7702"));
        // Several roles combine as a union: 7701's two POs plus 7702's one.
        assertEquals(set("ACCFPO1", "ACCFPO2", "ACCFPO3"), pos("7701", "7702"));
        assertEquals(set("ACCFPO1", "ACCFPO2", "ACCFPO3", "ACCFPO4"), pos());
        assertEquals(4, pos("7799").size());                 // a data role without grants sees everything
        // Page 2 with page size 2 for roles 7701 and 7702: three matches make two pages, and the
        // second holds one row, hence the list [1, 3, 2].
        Map paged = a().searchPoByBuyerId(Arrays.asList("7701", "7702"), null, null, null, null, null, null,
                "ACC-FMAT", null, null, null, null, "2", "2");
        assertEquals(Arrays.asList("1", "3", "2"), Arrays.asList(String.valueOf(((List) paged.get("List")).size()),
                paged.get("TotalNumbers"), paged.get("TotalPage")));

        // a value from the caller's map (organisation tree); without it the role sees nothing
        Map orgs = new HashMap();
        orgs.put("accOrgs", Arrays.asList(companyId(), dept.getIdxID(), plants[2]));
        // ${accOrgs} resolves to the company, the department and ACC-F9. The tree is therefore
        // expected to show ACC-F9 under its department but not plant 1000.
        XMLTrees tree = s().genOrgXML(Arrays.asList("7703"), orgs, "770701");
        String xml = tree.getXml();
        assertTrue(xml, xml.contains("uid='" + plants[2] + "'") && xml.contains("name='ACC过滤部'"));
        assertFalse(xml, xml.contains("uid='" + plants[0] + "'"));
        assertNull(s().genOrgXML(Arrays.asList("7703"), new HashMap(), "770701"));

        // the plants of a user's data roles; with none, every plant code
        Tuserdatarole d = new Tuserdatarole();
        d.setUserId("770701");
        d.setDataRoleId(7701);
        s().insert(d);
        List<String> mine = new ArrayList<String>();
        // User 770701 holds only role 7701, so exactly the plants with codes 1000 and 1001 come
        // back, in that order.
        for (TOrganize o : s().getPlantByUser("770701")) {
            mine.add(o.getDeptCode());
        }
        assertEquals(Arrays.asList("1000", "1001"), mine);
        assertEquals(set("ACCFPO1", "ACCFPO2"), pos(a().getUserDataRoles("770701")));   // as login hands them on
        List<String> every = new ArrayList<String>();
        // 779999 has no data role; the returned list is also expected to be already in ascending
        // code order.
        for (TOrganize o : s().getPlantByUser("779999")) {
            every.add(o.getDeptCode());
        }
        assertTrue(every.containsAll(Arrays.asList("1000", "1001", "ACC-F9", "ACC-FD")));
        List<String> sorted = new ArrayList<String>(every);
        Collections.sort(sorted);
        assertEquals(sorted, every);
    }
}
