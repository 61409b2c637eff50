/*
 * Tests that DataFilter's sqlAddFilter, fhSqlAddFilter and OrSqlAddFilter rewrite JPQL and native
 * SQL statements by adding a role-based predicate. The predicate is built from a FilterCache of
 * filter configs and field mappings. setUp installs that cache before every test and tearDown
 * clears it, because FilterControl holds it statically. Each test passes a statement, role ids and
 * the placeholder map, then compares the exact output. The expected output wraps any existing
 * where condition in parentheses, ANDs the filter after it, and leaves group by / order by tails
 * after the filter.
 */
package dataFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import dataFilter.cache.FilterCache;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The query shapes the beans hand to DataFilter. The filter cache is global: restored after each test. */
public class DataFilterTest {

    /**
     * Expected predicate for role 1 on alias t: the config value "1000, 1001" comes out split,
     * trimmed and single-quoted item by item.
     */
    private static final String PLANTS = "t.deptId.deptCode in ('1000','1001')";
    private final List<String> plantRole = Arrays.asList("1");
    /**
     * Raw map supplying ${name} placeholder values. Tests put into it mid-method, so later calls
     * in the same test see the new values.
     */
    private final Map map = new HashMap();

    @Before
    public void setUp() {
        // Configs give id, role, field label, operator and value; role 3 has two rows, which end
        // up ANDed. The mappings tie a label and entity to a path; the two "tPO" rows serve the
        // native SQL test, where only the plain column is used.
        DataFilter.FilterControl.setFilterCache(new FilterCache(Arrays.asList(
                new FilterConfig(1L, "1", "工厂代码", "in", "1000, 1001", 0L),
                new FilterConfig(2L, "2", "供应商代码", "=", "${supp}", 0L),
                new FilterConfig(3L, "3", "工厂代码", "=", "1000", 0L),
                new FilterConfig(4L, "3", "数量", ">=", "${qty}", 0L),
                new FilterConfig(5L, "4", "日期", ">", "2020-01-31", 0L),
                new FilterConfig(6L, "5", "供应商代码", "not in", "${supps}", 0L)),
                Arrays.asList(
                        new FilterFields(1L, "工厂代码", "TPO", "deptId.deptCode", "VARCHAR2", "String"),
                        new FilterFields(2L, "供应商代码", "TPO", "providerCode.idxProviderCode", "VARCHAR2", "String"),
                        new FilterFields(3L, "供应商代码", "TProviderMateriel", "providerCode.idxProviderCode", "VARCHAR2", "String"),
                        new FilterFields(4L, "数量", "TPO", "amount", "NUMBER", "Double"),
                        new FilterFields(5L, "日期", "TNews", "submitDate", "DATE", "java.util.Date"),
                        new FilterFields(6L, "工厂代码", "tPO", "DeptCode", "VARCHAR2", "String"),
                        new FilterFields(7L, "工厂代码", "tPO", "deptId.deptCode", "VARCHAR2", "String"))));
    }

    @After
    public void tearDown() {
        // Leaving a cache installed would make filtering active for any later test that expects
        // none.
        DataFilter.FilterControl.setFilterCache(null);
    }

    /**
     * Routes every call through the shared map so placeholder values set earlier in a test apply.
     */
    private String f(String sql, String... roles) throws SQLException {
        return DataFilter.sqlAddFilter(sql, Arrays.asList(roles), map);
    }

    @Test
    public void unchangedWhenNothingApplies() throws SQLException {
        String sql = "select t from TPO t where t.tPOPK.idxPoNO=?";
        // assertSame checks that the very same String instance comes back, not just equal text,
        // when no filter applies.
        assertSame(sql, DataFilter.sqlAddFilter(sql, null, null));
        assertSame(sql, DataFilter.sqlAddFilter(sql, Collections.<String>emptyList(), map));
        assertSame(sql, f(sql, "99"));                                      // role without configs
        String other = "select t from TMateriel t where t.idxMaterielNo=?";
        assertSame(other, f(other, "1"));                                   // no field for the entity
        // Roles combine by OR, so one role without a TPO restriction lifts the filter altogether
        // rather than being skipped.
        assertSame(sql, f(sql, "1", "4"));                                  // role 4 does not restrict TPO: sees all
        // A null map is accepted here because role 1's value is a literal with no placeholder.
        assertEquals("select t from TPO t where (t.tPOPK.idxPoNO=?) and (" + PLANTS + ")",
                DataFilter.sqlAddFilter(sql, plantRole, null));              // no map needed
        // With no cache installed, filtering is switched off and the input returns untouched.
        DataFilter.FilterControl.setFilterCache(null);
        assertSame(sql, f(sql, "1"));
    }

    @Test
    public void statementShapes() throws SQLException {
        // Without a where clause one is created and placed before the order by, not appended at
        // the end.
        assertEquals("from TPO t where (" + PLANTS + ") order by t.contractRatifyDate desc",
                f("from TPO t order by t.contractRatifyDate desc", "1"));
        assertEquals("from TPO t where (t.Deltag='' or t.Deltag is null) and (" + PLANTS + ")",
                f("from TPO t where t.Deltag='' or t.Deltag is null", "1"));
        // The existing OR condition is parenthesized so the added AND covers both alternatives,
        // and the filter goes ahead of group by.
        assertEquals("select distinct t.tPOPK.idxPoNO,t.contractRatifyDate  from TPO t where (t.state=?1 or t.state=?2) and ("
                        + PLANTS + ") group by t.tPOPK.idxPoNO order by t.contractRatifyDate",
                f("select distinct t.tPOPK.idxPoNO,t.contractRatifyDate  from TPO t where t.state=?1 or t.state=?2 group by t.tPOPK.idxPoNO order by t.contractRatifyDate", "1"));
        assertEquals("select count(*) from TPO t where (" + PLANTS + ")", f("select count(*) from TPO t", "1"));
        // "as t" is recognised as the alias, and the doubled quote inside the literal does not end
        // the string scan.
        assertEquals("select new TPO(t.buyerId) from TPO as t where (t.state='a''b') and (" + PLANTS + ") group by t.buyerId",
                f("select new TPO(t.buyerId) from TPO as t where t.state='a''b' group by t.buyerId", "1"));
        // the sub-query keeps its own where / order; the filter goes on the outer one
        assertEquals("select t from TPO t where (t.tPOPK.idxPoNO in (select s.tpo.tPOPK.idxPoNO from TDeliveryPlan s where s.delMark = '1 order by')) and ("
                        + PLANTS + ") order by t.tPOPK.idxPoNO",
                f("select t from TPO t where t.tPOPK.idxPoNO in (select s.tpo.tPOPK.idxPoNO from TDeliveryPlan s where s.delMark = '1 order by') order by t.tPOPK.idxPoNO", "1"));
        // Update statements get the same treatment; the filter follows the set clause.
        assertEquals("update TPO t set t.state=?1 where (t.tPOPK.idxPoNO=?2) and (" + PLANTS + ")",
                f("update TPO t set t.state=?1 where t.tPOPK.idxPoNO=?2", "1"));
        assertEquals("update TPO t set t.state=? where (" + PLANTS + ")", f("update TPO t set t.state=?", "1"));
        // no alias: the bare field (Hibernate rejects Entity.field)
        assertEquals("delete from TPO where (state=?) and (deptId.deptCode in ('1000','1001'))",
                f("delete from TPO where state=?", "1"));
        // With no alias the configured path is written bare.
        assertEquals("from TPO where (deptId.deptCode in ('1000','1001'))", f("from TPO", "1"));
        // text appended after filtering still lands in the where clause
        assertEquals("select t from TPO t where (t.state=?) and (" + PLANTS + ") and t.buyerId in ('x')",
                f("select t from TPO t where t.state=?", "1") + " and t.buyerId in ('x')");
    }

    @Test
    public void valuesRolesAndIdempotence() throws SQLException {
        String sql = "select t from TPO t where t.state=? order by t.state";
        // A missing placeholder yields 1=0, so the query returns nothing instead of dropping the
        // restriction.
        assertEquals("select t from TPO t where (t.state=?) and (1=0) order by t.state", f(sql, "2")); // ${supp} missing
        map.put("supp", "O'Neil");
        // A quote in the value is doubled inside the SQL literal.
        assertEquals("select t from TPO t where (t.state=?) and (t.providerCode.idxProviderCode = 'O''Neil') order by t.state",
                f(sql, "2"));
        // several roles: OR; one role's predicates: AND; numbers written bare; role ids may come as Integers
        map.put("qty", 5);
        // Roles 1, 2 and 3 give three OR'd groups; role 3's two configs are ANDed in their own
        // parentheses, and qty 5 goes in unquoted because the field type is Double.
        String both = f(sql, "1", "2", "3");
        assertEquals("select t from TPO t where (t.state=?) and (" + PLANTS + " or t.providerCode.idxProviderCode = 'O''Neil'"
                + " or (t.deptId.deptCode = '1000' and t.amount >= 5)) order by t.state", both);
        // Integer role ids match the String role ids of the configs.
        assertEquals(both, DataFilter.sqlAddFilter(sql, (List) Arrays.asList(1, 2, 3), map));
        // Filtering already-filtered text changes nothing, so repeated calls do not stack
        // predicates.
        assertEquals(both, DataFilter.sqlAddFilter(both, Arrays.asList("1", "2", "3"), map));
        String noWhere = f("from TPO t", "1");
        assertEquals(noWhere, f(noWhere, "1"));
        // A numeric field given a non-number raises SQLException rather than embedding the text.
        map.put("qty", "5 or 1=1");
        try {
            f(sql, "3");
            fail("a non-number for a numeric field must be refused");
        } catch (SQLException expected) {
        }
        // An array value expands into a quoted, comma-separated list.
        map.put("supps", new String[]{"A", "B"});
        assertEquals("from TPO t where (t.providerCode.idxProviderCode not in ('A','B'))", f("from TPO t", "5"));
        // An empty collection yields 1=0.
        map.put("supps", Collections.emptyList());
        assertEquals("from TPO t where (1=0)", f("from TPO t", "5"));
        // A Date field becomes to_date with a yyyy-mm-dd mask.
        assertEquals("select t from TNews t where (t.type=?) and (t.submitDate > to_date('2020-01-31','yyyy-mm-dd'))",
                f("select t from TNews t where t.type=?", "4"));
    }

    @Test
    public void severalEntitiesAndNativeSql() throws SQLException {
        map.put("supp", "S1");
        String two = "select t from TPO t,TProviderMateriel tpm  where tpm.materielNo.idxMaterielNo=t.materielNo and tpm.providerCode.idxProviderCode=?";
        String cond = "where (tpm.materielNo.idxMaterielNo=t.materielNo and tpm.providerCode.idxProviderCode=?) and ";
        // sqlAddFilter restricts only the entity of alias t, although TProviderMateriel also has a
        // supplier mapping.
        assertEquals("select t from TPO t,TProviderMateriel tpm  " + cond + "(t.providerCode.idxProviderCode = 'S1')",
                f(two, "2"));
        // fhSqlAddFilter restricts each mapped entity and ANDs the predicates inside one role
        // group.
        assertEquals("select t from TPO t,TProviderMateriel tpm  " + cond
                        + "((t.providerCode.idxProviderCode = 'S1' and tpm.providerCode.idxProviderCode = 'S1'))",
                DataFilter.fhSqlAddFilter(two, Arrays.asList("2"), map));
        // native SQL: table names case-insensitive, columns as configured; JPQL paths skipped
        assertEquals("select {t.*},{p.*} from tpo t, Trohsinfo p where (t.id=p.id) and (t.DeptCode in ('1000','1001')) order by t.id",
                DataFilter.OrSqlAddFilter("select {t.*},{p.*} from tpo t, Trohsinfo p where t.id=p.id order by t.id", plantRole, map));
        // With no alias the table name qualifies the native column.
        assertEquals("select count(*) from TPO where (TPO.DeptCode in ('1000','1001'))",
                DataFilter.OrSqlAddFilter("select count(*) from TPO", plantRole, map));
    }
}
