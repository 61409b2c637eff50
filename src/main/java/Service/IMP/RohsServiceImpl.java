/*
 * Stateless EJB that runs the lookups, grouped reports and deletes for RoHS report records
 * (Trohsinfo), their components, component-material links, special records and uploaded-file
 * records through JPA queries. Most search methods start from a base query, append one condition
 * for each filter the caller actually supplied, and collect the positional parameter values in a
 * list in the same order as their placeholders. The finished text is then either bound and run
 * directly, bound through the inherited replacePlaceholder, or handed with currentPage and
 * pageSize to the inherited findObjects or findObjectsBysql, whose Map is returned unchanged. Many
 * methods first pass the query text through DataFilter.sqlAddFilter with the caller's roles and
 * mapParam. Single-object lookups print a message and return null when the query throws.
 */
package Service.IMP;

import IxraNex.TMateriel;
import IxraNex.Trohscomaterial;
import IxraNex.Trohscomponent;
import IxraNex.Trohsinfo;
import IxraNex.Trohsspecial;

import Service.Interface.IRohsService;

import dataFilter.DataFilter;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * The bean is bound under the name Rohs_Service and exposed through the local IRohsService view.
 * The entity manager em, findObjects, findObjectsBysql and replacePlaceholder are used unqualified
 * and are not declared in this class, so they come from FindObject.
 */
@Stateless(name = "Rohs_Service", mappedName = "Rohs_Service")
@Local(IRohsService.class)
public class RohsServiceImpl extends FindObject implements IRohsService, Serializable {


    //返回Map
    @SuppressWarnings("rawtypes")
    public Map searchrohslistbyCom(List<String> roles, Map mapParam, Integer component, String currentPage, String pageSize) {
        // The component id is the only positional parameter, so the list holds exactly one value
        // for the single placeholder.
        List stringlist = new ArrayList();
        //首先初始化sql语句
        String strSql = "select t from Trohsinfo t where t.componentID.idxID=?";
        stringlist.add(component);
        return findObjects(true, roles, mapParam, strSql, stringlist, currentPage, pageSize);
    }

    @SuppressWarnings({"rawtypes"})
    public List searchrohslistbyComList(List<String> roles, Map mapParam, Integer component) throws SQLException {


        String strSql = "select  t from Trohsinfo t where t.componentID.idxID=? ";

        // The filter is applied to the query text before createQuery, so the placeholder bound
        // afterwards must still be the first one in the filtered text.
        strSql = DataFilter.sqlAddFilter(strSql, roles, mapParam);

        Query query = em.createQuery(strSql);
        query.setParameter(1, component);
        // Any exception from the query, including one raised while running it, is caught and
        // turned into null, so callers must tell a null result (failure) apart from an empty list
        // (no reports for that component).
        try {
            return query.getResultList();
        } catch (Exception e) {
        	System.out.println("Trohsinfo error" + component);
            return null;
        }

    }


    @SuppressWarnings({"rawtypes"})
    public List SearchRohsNumisExist(List<String> roles, Map mapParam, String ROHSNo) throws SQLException {


        // A list is returned instead of a single object, so the caller can check whether a report
        // number is already taken and how many rows share it.
        String strSql = "select  t from Trohsinfo t where t.rOHSNo=? ";
        strSql = DataFilter.sqlAddFilter(strSql, roles, mapParam);
        Query query = em.createQuery(strSql);
        query.setParameter(1, ROHSNo);
        try {
            return query.getResultList();
        } catch (Exception e) {
            System.out.println("Trohsinfo error" + ROHSNo);
            return null;
        }

    }

    @SuppressWarnings({"rawtypes"})
    public List SearchRohsNumisExistWithProviderNo(String ROHSNo, String providerCode) {


        // This variant skips DataFilter and matches on both the report number and the supplier
        // code, so the same report number stays distinguishable across suppliers.
        String strSql = "select  t from Trohsinfo t where t.rOHSNo=? and t.providerNo.idxProviderCode=? ";

        Query query = em.createQuery(strSql);
        query.setParameter(1, ROHSNo);
        query.setParameter(2, providerCode);
        try {
            return query.getResultList();
        } catch (Exception e) {
            System.out.println("Trohsinfo error" + ROHSNo + providerCode);
            return null;
        }

    }


    @SuppressWarnings({"unchecked"})
    public Trohsinfo searchRohsbyID(List<String> roles, Map mapParam, Integer idxID) throws SQLException {
        String strSql = "select t from Trohsinfo t where t.idxID=?";

        strSql = DataFilter.sqlAddFilter(strSql, roles, mapParam);
        Query query = em.createQuery(strSql);
        query.setParameter(1, idxID);
        try {
            // getSingleResult throws both when nothing matches and when several rows match; both
            // cases fall into the catch and the method returns null.
            return (Trohsinfo) query.getSingleResult();

        } catch (Exception e) {
            System.out.println("no Trohsinfo:no=" + idxID);
        }
        return null;
    }


    @SuppressWarnings({"unchecked"})
    public Trohsinfo searchRohsIDyRohsNo(List<String> roles, Map mapParam, String strROHSNo) throws SQLException {
        String strSql = "select t from Trohsinfo t where t.rOHSNo=?";

        strSql = DataFilter.sqlAddFilter(strSql, roles, mapParam);
        Query query = em.createQuery(strSql);
        query.setParameter(1, strROHSNo);
        try {
            // Returns null when no report or more than one report carries this number, because
            // both outcomes make getSingleResult throw.
            return (Trohsinfo) query.getSingleResult();

        } catch (Exception e) {
            System.out.println("no Trohsinfo:no=" + strROHSNo);
        }
        return null;
    }

    @SuppressWarnings({"unchecked"})
    public Trohsinfo searchFilebyRohsNo(List<String> roles, Map mapParam, Integer rohsID, String suppCode) throws SQLException {

        String strSql = "select t from Trohsinfo t where t.idxID=?";
        // The supplier condition is appended only for a non-empty code, and the second parameter
        // is bound only under the same test, keeping placeholders and bound values in step.
        if (suppCode != null && !suppCode.equals("")) {
            strSql = strSql + " and t.providerNo.idxProviderCode=?";
        }

        strSql = DataFilter.sqlAddFilter(strSql, roles, mapParam);
        Query query = em.createQuery(strSql);
        query.setParameter(1, rohsID);
        if (suppCode != null && !suppCode.equals("")) {
            query.setParameter(2, suppCode);
        }
        try {
            return (Trohsinfo) query.getSingleResult();

        } catch (Exception e) {
            System.out.println("no Trohsinfo:Id=" + rohsID);
        }
        return null;
    }


    @SuppressWarnings({"unchecked"})
    public Trohscomponent searchRohsCompByID(Integer idxID) throws SQLException {
        // No DataFilter is applied to component lookups by id; a missing id gives null through the
        // catch below.
        String strSql = "select t from Trohscomponent t where t.idxID=?";
        Query query = em.createQuery(strSql);
        query.setParameter(1, idxID);
        try {
            return (Trohscomponent) query.getSingleResult();

        } catch (Exception e) {
            System.out.println("no Trohscomponent:no=" + idxID);
        }
        return null;
    }

    //查询原物料信息
    @SuppressWarnings({"rawtypes"})
    public List SearchUndistributedMateriels(List<String> roles, Map mapParam, String providerCode, String MaterielNo, Integer comID) throws SQLException {


        // Counter for positional parameters; the pre-increment in the bind loop numbers them from
        // 1 in the order the values were added.
        int i = 0;

        List stringlist = new ArrayList();

        StringBuffer strSql = new StringBuffer("select  t from Trohscomaterial t where 1=1 ");

        // Each optional filter adds its clause and its value together, so the nth placeholder
        // always lines up with the nth list entry.
        if (!nullOrBlank(providerCode)) {
            strSql.append(" and t.providerNo.idxProviderCode=?");
            stringlist.add(providerCode);
        }


        if (!nullOrBlank(MaterielNo)) {
            strSql.append(" and t.materielNo.idxMaterielNo=?");
            stringlist.add(MaterielNo);
        }

        // comID is unboxed here, so it must not be null; 0 means no component filter.
        if (comID != 0) {
            strSql.append(" and t.componentID.idxID=?");
            stringlist.add(comID);
        }

        String sql = strSql.toString();
        sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
        Query query = em.createQuery(sql);

        // Example: with providerCode and comID set but no material number, the list holds the code
        // then the id, bound as parameters 1 and 2.
        for (Object str : stringlist) {
            query.setParameter(++i, str);
        }

        try {
            return query.getResultList();

        } catch (Exception e) {
            System.out.println("SearchUndistributedMateriels error" + providerCode + MaterielNo);
        }

        return null;
    }


    @SuppressWarnings({"rawtypes"})
    public List SearchComponentisExist(List<String> roles, Map mapParam, String rComponentName, String providerCode) throws SQLException {


        // Both the component name and the supplier code are required; a component counts as
        // existing only for that supplier.
        String strSql = "select  t from Trohscomponent t where t.component=? and t.providerNo.idxProviderCode=?";
        strSql = DataFilter.sqlAddFilter(strSql, roles, mapParam);
        Query query = em.createQuery(strSql);
        query.setParameter(1, rComponentName);
        query.setParameter(2, providerCode);
        try {
            return query.getResultList();
        } catch (Exception e) {
            System.out.println("Trohscomponent error" + rComponentName);
            return null;
        }

    }

    //返回Map
    @SuppressWarnings({"rawtypes"})
    public Map getMaterialofProvider(List<String> roles, Map mapParam, String providerCode, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        //首先初始化sql语句
        String strSql = "select t from TProviderMateriel t where t.providerCode.idxProviderCode=?";
        stringlist.add(providerCode);
        return findObjects(true, roles, mapParam, strSql, stringlist, currentPage, pageSize);

    }

    @SuppressWarnings({"rawtypes"})
    public List getComponentofMaterial(List<String> roles, Map mapParam, String MaterielNo) throws SQLException {


        // The join yields one row for each matching material link, so distinct collapses a
        // component linked several times to the same material into one result.
        String strSql = "select distinct t from Trohscomponent t join t.trohscomaterialCollection m where m.materielNo.idxMaterielNo=?";


        strSql = DataFilter.sqlAddFilter(strSql, roles, mapParam);
        Query query = em.createQuery(strSql);
        query.setParameter(1, MaterielNo);
        try {
            return query.getResultList();
        } catch (Exception e) {
            System.out.println("Trohscomponent getComponentofMaterial error at MaterielNo" + MaterielNo);
            return null;
        }


    }


    @SuppressWarnings({"rawtypes"})
    public List getROHSofComponent(List<String> roles, Map mapParam, String ComponentID) throws SQLException {


        String strSql = "select t from Trohsinfo t where t.componentID=?";

        strSql = DataFilter.sqlAddFilter(strSql, roles, mapParam);
        Query query = em.createQuery(strSql);
        // The comparison is on the component association itself, so the string id is parsed and
        // wrapped in a Trohscomponent; a non-numeric ComponentID throws NumberFormatException
        // before the try block is reached.
        query.setParameter(1, new Trohscomponent(Integer.valueOf(ComponentID)));
        try {
            return query.getResultList();
        } catch (Exception e) {
            System.out.println("Trohsinfo getROHSofComponent error at ComponentID" + ComponentID);
            return null;
        }

    }


    @SuppressWarnings("unchecked")
    public Integer SearchRohscomponent(String rComponentName) {

        // Only the id is selected; distinct folds repeated rows of the same id into one.
        String strSql = "select distinct t.idxID from Trohscomponent t where t.component=?";
        Query query = em.createQuery(strSql);
        query.setParameter(1, rComponentName);
        try {
            // Returns null when the name is unknown and also when it maps to more than one
            // distinct id.
            return (Integer) query.getSingleResult();
        } catch (Exception e) {
            System.out.println("no Trohscomponent:t.component=" + rComponentName);
        }
        return null;
    }

    public void DeleteRohs(Integer roID) {
        // em.find returns null for an unknown id, so deleting a missing report does nothing
        // instead of failing.
        Trohsinfo ro = em.find(Trohsinfo.class, roID);
        if (ro != null) em.remove(ro);

    }
    public void DeleteComofMaterl(Integer idxID) {

        // Same pattern for a component-material link: an absent id is ignored.
        Trohscomaterial ro = em.find(Trohscomaterial.class, idxID);
        if (ro != null) em.remove(ro);

    }

    @SuppressWarnings({"rawtypes"})
    public Map getComponentofProvider(List<String> roles, Map mapParam, String providerCode, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        //首先初始化sql语句
        String strSql = "select distinct t from Trohsinfo t where t.providerNo.idxProviderCode=?";
        stringlist.add(providerCode);
        return findObjects(true, roles, mapParam, strSql, stringlist, currentPage, pageSize);

    }

    @SuppressWarnings({"rawtypes"})
    public Map getRohsreportofComponent(String providerCode) {
        List stringlist = new ArrayList();
        //首先初始化sql语句
        StringBuffer strSql = new StringBuffer("select distinct t from Trohsinfo t where t.providerNo.idxProviderCode=?");
        stringlist.add(providerCode);

        Query query = em.createQuery(strSql.toString());
        replacePlaceholder(query, stringlist);
        // The result is grouped in memory, not paged; every report of the supplier is loaded at
        // once.
        List<Trohsinfo> templist = query.getResultList();

        // Keyed by the component object returned from getComponentID, so grouping depends on how
        // Trohscomponent compares as a map key.
        Map<Trohscomponent, List<Trohsinfo>> rohsByComponent = new HashMap<Trohscomponent, List<Trohsinfo>>();

        if (templist.size() > 0) {
            for (Trohsinfo rohstemp : templist) {
                // The first report of a component creates its list, later ones are appended to
                // that same list, preserving query order within each group.
                List temps = rohsByComponent.get(rohstemp.getComponentID());
                if (temps == null) {
                    temps = new ArrayList();
                    rohsByComponent.put(rohstemp.getComponentID(), temps);
                }
                temps.add(rohstemp); //更新
            }
        }

        return rohsByComponent;

    }

    public Map searchRohs(List<String> roles, Map mapParam, String providerlist, String reportid, String materialno, String materialDes, String currentPage, String pageSize) {

        List stringlist = new ArrayList();
        // Joins component-material links to reports on the shared component id and returns each
        // distinct supplier that has at least one match.
        StringBuffer strSql = new StringBuffer("select distinct t.providerNo from Trohscomaterial t,Trohsinfo p ");

        strSql.append(" where  t.componentID.idxID=p.componentID.idxID ");

        if (!nullOrBlank(materialno)) {
            strSql.append(" and t.materielNo.idxMaterielNo=?");
            stringlist.add(materialno);
        }
        if (!nullOrBlank(materialDes)) {
            strSql.append(" and t.materielNo.materielDepict like ?");
            // Description and report number are contains-matches: the value is wrapped in % on
            // both sides, while the material number must match exactly.
            stringlist.add("%" + materialDes + "%");
        }
        if (!nullOrBlank(reportid)) {
            strSql.append(" and p.rOHSNo like ?");
            stringlist.add("%" + reportid + "%");
        }
        // sql is taken before the provider clause is added, so it is the full query when no
        // provider list is given.
        String sql = strSql.toString();
        if (!nullOrBlank(providerlist)) {
            strSql.append(" and t.providerNo.idxProviderCode in (");

            // Example: providerlist "A01;B02" appends "?," twice, giving "in (?,?,"; dropping the
            // last character and adding ")" yields "in (?,?)" with A01 and B02 as the last two
            // parameters.
            String[] provider = providerlist.split(";");
            for (int i = 0; i < provider.length; i++) {
                strSql.append("?,");
                stringlist.add(provider[i]);
            }
            sql = strSql.substring(0, strSql.length() - 1) + ")";

        }

        // The overload without a parameter list is chosen when no filter was supplied, so no
        // placeholders are left unbound.
        if (stringlist.size() > 0)
            return findObjects(true, roles, mapParam, sql, stringlist, currentPage, pageSize);
        else
            return findObjects(true, roles, mapParam, sql, currentPage, pageSize);
    }

    public Map searchRohs1(List<String> roles, Map mapParam, String providerlist, String reportid, String materialno, String materialDes, String flag, String currentPage, String pageSize) {

        List stringlist = new ArrayList();
        // Same join and filters as searchRohs, but returns the report rows themselves, ordered by
        // supplier code.
        StringBuffer strSql = new StringBuffer("select p from Trohscomaterial t,Trohsinfo p ");

        strSql.append(" where  t.componentID.idxID=p.componentID.idxID");
        // flag "yes" keeps reports that have an audit result, "no" keeps those without one; any
        // other value adds no audit condition.
        if (!nullOrBlank(flag)) {
            if (flag.equals("yes"))
                strSql.append(" and (p.auditResult is not null)");
            else if (flag.equals("no"))
                strSql.append(" and (p.auditResult is null)");
        }
        if (!nullOrBlank(materialno)) {
            strSql.append(" and t.materielNo.idxMaterielNo=?");
            stringlist.add(materialno);
        }
        if (!nullOrBlank(materialDes)) {
            strSql.append(" and t.materielNo.materielDepict like ?");
            stringlist.add("%" + materialDes + "%");
        }
        if (!nullOrBlank(reportid)) {
            strSql.append(" and p.rOHSNo like ?");
            stringlist.add("%" + reportid + "%");
        }
        String sql = strSql.toString();
        if (!nullOrBlank(providerlist)) {
            strSql.append(" and t.providerNo.idxProviderCode in (");

            String[] provider = providerlist.split(";");
            for (int i = 0; i < provider.length; i++) {
                strSql.append("?,");
                stringlist.add(provider[i]);
            }
            // The order by is appended after the in-list is closed, so sorting applies in both
            // branches.
            sql = strSql.substring(0, strSql.length() - 1) + ") order by t.providerNo.idxProviderCode";

        } else {
            strSql.append(" order by t.providerNo.idxProviderCode");
            // Taking the whole buffer makes sql identical to its toString, including the order by.
            sql = strSql.substring(0, strSql.length());
        }
        if (stringlist.size() > 0)
            return findObjects(true, roles, mapParam, sql, stringlist, currentPage, pageSize);
        else
            return findObjects(true, roles, mapParam, sql, currentPage, pageSize);


    }


    public Map searchRohsMap1noUndistributed(List<String> roles, Map mapParam, String providerlist, String reportid, String materialno, String materialDes, String currentPage, String pageSize) throws SQLException {

        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Trohscomaterial t,Trohsinfo p ");

        // Links whose material number is the literal undistributed are excluded, so only links
        // assigned to a real material are returned.
        strSql.append(" where  t.componentID.idxID=p.componentID.idxID and t.materielNo.idxMaterielNo!='undistributed' ");
        if (!nullOrBlank(materialno)) {
            strSql.append(" and t.materielNo.idxMaterielNo=?");
            stringlist.add(materialno);
        }
        if (!nullOrBlank(materialDes)) {
            strSql.append(" and t.materielNo.materielDepict like ?");
            stringlist.add("%" + materialDes + "%");
        }
        if (!nullOrBlank(reportid)) {
            strSql.append(" and p.rOHSNo like ?");
            stringlist.add("%" + reportid + "%");
        }
        String sql = strSql.toString();
        if (!nullOrBlank(providerlist)) {
            strSql.append(" and t.providerNo.idxProviderCode in (");

            String[] provider = providerlist.split(";");
            for (int i = 0; i < provider.length; i++) {
                strSql.append("?,");
                stringlist.add(provider[i]);
            }
            sql = strSql.substring(0, strSql.length() - 1) + ")";

        }
        // The parameter list is passed even when empty, unlike searchRohs, which switches to the
        // overload without parameters.
        return findObjects(true, roles, mapParam, sql, stringlist, currentPage, pageSize);

    }

    @SuppressWarnings("rawtypes")
	public Map searchRohsNoUndistributed(List<String> roles, Map mapParam, String providerlist, String reportid, String materialno, String materialDes, String currentPage, String pageSize) throws SQLException {

        List stringlist = new ArrayList();

        // Maps each alias used in the braces of the select list to its entity class; the
        // LinkedHashMap keeps the aliases in the same order t, p, m as they appear in the select.
        Map parMap = new LinkedHashMap();
        parMap.put("t", Trohscomaterial.class);
        parMap.put("p", Trohsinfo.class);
        parMap.put("m", TMateriel.class);

        // Written against table and column names with brace placeholders instead of entity paths,
        // and run through findObjectsBysql instead of findObjects.
        StringBuffer strSql = new StringBuffer("select {t.*},{p.*},{m.*} from Trohscomaterial t, Trohsinfo p,TMateriel m where  t.componentID=p.componentID and t.materielNo!='undistributed' and t.materielNo=m.idxMaterielNo ");
        if (!nullOrBlank(materialno)) {
            // Here the material number is a contains-match, unlike the exact match in the JPQL
            // variants.
            strSql.append(" and t.materielNo like ?");
            stringlist.add("%" + materialno + "%");
        }
        if (!nullOrBlank(materialDes)) {
            strSql.append(" and m.materielDepict like ?");
            stringlist.add("%" + materialDes + "%");
        }

        if (!nullOrBlank(reportid)) {
            strSql.append(" and p.rOHSNo like ?");
            stringlist.add("%" + reportid + "%");
        }

        String sql = strSql.toString();
        if (!nullOrBlank(providerlist)) {
            strSql.append(" and t.providerNo in (");

            String[] provider = providerlist.split(";");
            for (int i = 0; i < provider.length; i++) {
                strSql.append("?,");
                stringlist.add(provider[i]);
            }
            // Example: "A01;B02" becomes "t.providerNo in (?,?) order by t.providerNo".
            sql = strSql.substring(0, strSql.length() - 1) + ") order by t.providerNo";

        } else {
            strSql.append(" order by t.providerNo");
            sql = strSql.substring(0, strSql.length());
        }
        return findObjectsBysql(true, roles, mapParam, sql, stringlist, parMap, currentPage, pageSize);
    }

    @SuppressWarnings("rawtypes")
	public Map searchRohsNoUndistributed1(List<String> roles, Map mapParam, String providerlist, String reportid, String materialno, String currentPage, String pageSize) throws SQLException {

        List stringlist = new ArrayList();

        Map parMap = new LinkedHashMap();
        parMap.put("t", Trohscomaterial.class);
        parMap.put("p", Trohsinfo.class);


        // Like searchRohsNoUndistributed, but without the material join, so there is no
        // description filter and only the t and p aliases are mapped.
        StringBuffer strSql = new StringBuffer("select {t.*},{p.*} from Trohscomaterial t, Trohsinfo p where  t.componentID=p.componentID and t.materielNo!='undistributed' ");
        if (!nullOrBlank(materialno)) {
            strSql.append(" and t.materielNo like ?");
            stringlist.add("%" + materialno + "%");
        }
        if (!nullOrBlank(reportid)) {
            strSql.append(" and p.rOHSNo like ?");
            stringlist.add("%" + reportid + "%");
        }
        if (!nullOrBlank(providerlist)) {
            // providerlist is compared as one whole code against the report's supplier, not split
            // on semicolons as in the other searches.
            strSql.append(" and p.providerNo = ?");
            stringlist.add(providerlist);
        }
        // Ordered by material number instead of supplier.
        strSql.append(" order by t.materielNo");


        return findObjectsBysql(true, roles, mapParam, strSql.toString(), stringlist, parMap, currentPage, pageSize);
    }


    public Map searchRohsMap1(List<String> roles, Map mapParam, String providerlist, String reportid, String materialno, String materialDes, String currentPage, String pageSize) throws SQLException {


        List stringlist = new ArrayList();
        //首先初始化sql语句
        StringBuffer strSql = new StringBuffer("select t from Trohscomaterial t,Trohsinfo p ");

        // Same join as searchRohsMap1noUndistributed, but every filter here is an exact equality,
        // including description and report number.
        strSql.append(" where  t.componentID.idxID=p.componentID.idxID");
        if (!nullOrBlank(materialno)) {
            strSql.append(" and t.materielNo.idxMaterielNo=?");
            stringlist.add(materialno);
        }
        if (!nullOrBlank(materialDes)) {
            strSql.append(" and t.materielNo.materielDepict=?");
            stringlist.add(materialDes);
        }
        if (!nullOrBlank(reportid)) {
            strSql.append(" and p.rOHSNo=?");
            stringlist.add(reportid);
        }
        String sql = strSql.toString();
        if (!nullOrBlank(providerlist)) {
            strSql.append(" and t.providerNo.idxProviderCode in (");

            String[] provider = providerlist.split(";");
            for (int i = 0; i < provider.length; i++) {
                strSql.append("?,");
                stringlist.add(provider[i]);
            }
            sql = strSql.substring(0, strSql.length() - 1) + ")";

        }
        return findObjects(true, roles, mapParam, sql, stringlist, currentPage, pageSize);

    }

    public Map searchRohsMap2(List<Integer> compidxlist) {


        List stringlist = new ArrayList();
        //首先初始化sql语句
        StringBuffer strSql = new StringBuffer("select t from Trohsinfo t where 1=1");

        // sql stays the plain query when the id list is empty, so every report is returned in that
        // case.
        String sql = "select t from Trohsinfo t where 1=1";
        if (compidxlist.size() > 0) {
        	
        	//进行判断，修改SQL语句
        	strSql.append(" and t.componentID.idxID in (");

            for (int i = 0; i < compidxlist.size(); i++) {
            	
            	// Each in-list is capped at 1000 ids: at index 1000, 2000 and so on the trailing
            	// comma is cut, the list is closed and a new "or ... in (?," is opened, whose
            	// placeholder carries the current id. Example: 2500 ids give lists of 1000, 1000
            	// and 500 values.
            	if (i!=0 && i%1000 == 0)
            	{
                    strSql = new StringBuffer(strSql.substring(0, strSql.length() - 1));
            		strSql.append(") or t.componentID.idxID in (?,");
            	}else
                    strSql.append("?,");

               stringlist.add(compidxlist.get(i));
            }

            // Cuts the final trailing comma and closes the last in-list; since 1=1 is always true,
            // the or-joined lists together select every listed id.
            sql = strSql.substring(0, strSql.length() - 1) + ")";

        }


        Query query = em.createQuery(sql);
        // Parameters are bound only when ids were given, matching the placeholders added above.
        if (compidxlist.size() > 0)
            replacePlaceholder(query, stringlist);

        List<Trohsinfo> temprohs = query.getResultList();

        // Groups reports by the string form of their component id, e.g. component 42 is stored
        // under "42".
        Map<String, List<Trohsinfo>> rohsByComponent = new HashMap<String, List<Trohsinfo>>();

        if (temprohs.size() > 0) {
            for (Trohsinfo rohstemp : temprohs) {
                List<Trohsinfo> templist = rohsByComponent.get(rohstemp.getComponentID().getIdxID().toString());
                if (templist == null) {
                    templist = new ArrayList<Trohsinfo>();

                    rohsByComponent.put(rohstemp.getComponentID().getIdxID().toString(), templist);
                }
                templist.add(rohstemp); //更新
            }
        }

        return rohsByComponent;


    }

    public Map searchRohsMap2Verify(List<Integer> compidxlist) {


        List stringlist = new ArrayList();
        //首先初始化sql语句
        StringBuffer strSql = new StringBuffer("select t from Trohsinfo t where (t.auditResult is null) ");

        String sql = "select t from Trohsinfo t where (t.auditResult is null) ";
        if (compidxlist.size() > 0) {
            // Split into in-lists of at most 1000 ids as in searchRohsMap2; the outer brackets keep
            // the audit filter on every list.
            strSql.append(" and (t.componentID.idxID in (");

            for (int i = 0; i < compidxlist.size(); i++) {


                if (i!=0 && i%1000 == 0)
                {
                    strSql = new StringBuffer(strSql.substring(0, strSql.length() - 1));
                    strSql.append(") or t.componentID.idxID in (?,");
                }else
                    strSql.append("?,");

                stringlist.add(compidxlist.get(i));
            }

            // Two brackets close both the last in-list and the group that holds the or-joined
            // lists.
            sql = strSql.substring(0, strSql.length() - 1) + "))";

        }


        Query query = em.createQuery(sql);
        if (compidxlist.size() > 0)
            replacePlaceholder(query, stringlist);

        List<Trohsinfo> temprohs = query.getResultList();

        Map<String, List<Trohsinfo>> rohsByComponent = new HashMap<String, List<Trohsinfo>>();

        if (temprohs.size() > 0) {
            for (Trohsinfo rohstemp : temprohs) {
                List<Trohsinfo> templist = rohsByComponent.get(rohstemp.getComponentID().getIdxID().toString());
                if (templist == null) {
                    templist = new ArrayList<Trohsinfo>();

                    rohsByComponent.put(rohstemp.getComponentID().getIdxID().toString(), templist);
                }
                templist.add(rohstemp); //更新
            }
        }

        return rohsByComponent;


    }

    public Map searchCompArrayMap() {

        //首先初始化sql语句

        Map<Integer, List<String[]>> resultMap = new HashMap<Integer, List<String[]>>();

        // Loads every component-material link except undistributed ones and groups them by
        // component id.
        StringBuffer strSql = new StringBuffer("select t from Trohscomaterial t where t.materielNo.idxMaterielNo!='undistributed'");
        Query query = em.createQuery(strSql.toString());
        List<Trohscomaterial> templist = query.getResultList();

        if (templist.size() > 0) {
            for (Trohscomaterial temprohs : templist) {
                List<String[]> arrayList = resultMap.get(temprohs.getComponentID().getIdxID());
                if (arrayList == null) {
                    arrayList = new ArrayList<String[]>();

                    resultMap.put(temprohs.getComponentID().getIdxID(), arrayList);

                }
                // Each entry holds supplier code, supplier name, material number and material
                // description, in that order.
                String[] tempArray = new String[4];
                tempArray[0] = temprohs.getProviderNo().getIdxProviderCode();
                tempArray[1] = temprohs.getProviderNo().getProviderName();
                tempArray[2] = temprohs.getMaterielNo().getIdxMaterielNo();
                tempArray[3] = temprohs.getMaterielNo().getMaterielDepict();
                // An identical four-value entry already in the component's list is skipped, so
                // each supplier and material pair appears once per component. Arrays.equals
                // compares the values, not the array objects.
                if (arrayList.size() > 0) {
                    boolean duplicate = false;
                    for (String[] existing : arrayList) {
                        if (Arrays.equals(existing, tempArray)) {
                            duplicate = true;
                            break;
                        }
                    }

                    if (duplicate == false)
                        arrayList.add(tempArray);
                } else
                    arrayList.add(tempArray);//将供应商编码，名称，原物料编码，描述放入数组

            }

        }
        return resultMap;
    }

    public List<Trohsinfo> searchOneMonthRohs() {

        StringBuffer strSql = new StringBuffer("select t from Trohsinfo t where  1=1 and t.endDate is not null");
        Calendar today = new GregorianCalendar();
        today.setTime(new Date());
        // Steps back one month, then forward two further on, so the window runs from one month
        // before today to one month after.
        today.add(Calendar.MONTH, -1);

        // Calendar.MONTH is zero-based, hence the +1; the parts are not zero-padded, so a month
        // index of 0 is written as 1.
        String fromdate = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);

        today.add(Calendar.MONTH, 2);
        String todate = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH);
        // Keeps only reports whose end date falls inside the window and whose audit result equals
        // the string "1", bound as the third parameter.
        strSql.append(" and to_date(replace(t.endDate,'-',''),'yyyy-mm-dd') between to_date(?,'yyyy-mm-dd') and to_date(?,'yyyy-mm-dd') and t.auditResult=?");
        Query query = em.createQuery(strSql.toString());

        query.setParameter(1, fromdate);
        query.setParameter(2, todate);
        query.setParameter(3, String.valueOf(1));

        return query.getResultList();

    }

    public List<Trohscomponent> searchComponentByComponent(String component) {

        // Exact match on the component name; the list can hold several components with that name,
        // e.g. from different suppliers.
        Query query = em.createQuery("select t from Trohscomponent t where t.component=?");
        query.setParameter(1, component);
        return query.getResultList();

    }

    public List<Trohsinfo> searchOverdueRohs(String providerno, String overdue) {
        List rohslist = new ArrayList();
        // Both filters are optional; with neither one, every report is returned.
        StringBuffer strSql = new StringBuffer("select t from Trohsinfo t where  1=1");

        if (!nullOrBlank(providerno)) {
            strSql.append(" and t.providerNo.idxProviderCode=?");
            rohslist.add(providerno);
        }
        if (!nullOrBlank(overdue)) {
            strSql.append(" and t.overdue=?");
            rohslist.add(overdue);
        }

        Query query = em.createQuery(strSql.toString());
        replacePlaceholder(query, rohslist);
        return query.getResultList();

    }

    /**
     * Unfiltered paged list of all special records.
     */
    public Map searchRohsSpecial(List<String> roles, Map mapParam, String currentPage, String pageSize) throws SQLException {
        String strSql = "select t from Trohsspecial t where 1=1";
        return findObjects(true, roles, mapParam, strSql, currentPage, pageSize);
    }

    public List<Trohsspecial> searchRohsSpecial(List<String> roles, Map mapParam, Integer specialId, String providerno, String materialno, String fromdate, String todate) throws SQLException {
        List rohslist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Trohsspecial t where 1=1");
        // specialId is unboxed, so it must not be null; 0 means no id filter.
        if (specialId != 0) {
            strSql.append(" and t.idxID=?");
            rohslist.add(specialId);
        }
        if (!nullOrBlank(providerno)) {
            strSql.append(" and t.providerNo.idxProviderCode=?");
            rohslist.add(providerno);
        }
        if (!nullOrBlank(materialno)) {
            strSql.append(" and t.materialNo.idxMaterielNo=?");
            rohslist.add(materialno);
        }
        // Dates must be in yyyy-[m]m-[d]d form, since java.sql.Date.valueOf throws
        // IllegalArgumentException otherwise; they are matched exactly, not as a range.
        if (!nullOrBlank(todate)) {
            strSql.append(" and t.endDate=?");
            rohslist.add(java.sql.Date.valueOf(todate));
        }
        if (!nullOrBlank(fromdate)) {
            strSql.append(" and t.beginDate=?");
            rohslist.add(java.sql.Date.valueOf(fromdate));
        }

        String sql = DataFilter.sqlAddFilter(strSql.toString(), roles, mapParam);
        Query query = em.createQuery(sql);
        // Binding is skipped when no filter was given, because the query then has no placeholders.
        if (rohslist.size() > 0)
            replacePlaceholder(query, rohslist);
        return query.getResultList();
    }

    public Map searchMaterialByProviderno(List<String> roles, Map mapParam, String providerno, String keyWord, String keyWord1, String andOr, String currentPage, String pageSize) throws SQLException {
        // A null operator defaults to or before it is normalised below.
        if (andOr == null)
            andOr = "or";
        // only a logical operator may go into the query text
        if (!andOr.trim().equalsIgnoreCase("and"))
            andOr = "or";
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer();
        strSql.append("select t from TMateriel t,TProviderMateriel tpm ");
        strSql.append(" where tpm.materielNo.idxMaterielNo=t.idxMaterielNo and tpm.providerCode.idxProviderCode=?");
        stringlist.add(providerno);

        // With one keyword, it is matched against both the material number and the description, so
        // the same value is added twice as a parameter.
        if (!nullOrBlank(keyWord) && nullOrBlank(keyWord1)) {
            strSql.append(" and (t.idxMaterielNo like ? or t.materielDepict like ?)");
            // Keywords are trimmed and upper-cased before wrapping in %, so matching is
            // case-sensitive against the stored values.
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
        } else if (nullOrBlank(keyWord) && !nullOrBlank(keyWord1)) {
            strSql.append(" and (t.idxMaterielNo like ? or t.materielDepict like ?)");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
        } else if (!nullOrBlank(keyWord) && !nullOrBlank(keyWord1)) {
            // With two keywords, each one forms a bracketed number-or-description group, and the
            // groups are joined by the chosen operator; this binds five parameters in total, the
            // supplier code and four patterns.
            strSql.append(" and ((t.idxMaterielNo like ? or t.materielDepict like ?) ");
            strSql.append(andOr + " (t.idxMaterielNo like ? or t.materielDepict like ?))");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
        }
        // Uses fhSqlAddFilter instead of sqlAddFilter and passes false as the first argument of
        // findObjects, unlike the other paged searches in this class.
        String sql = DataFilter.fhSqlAddFilter(strSql.toString(), roles, mapParam);
        return findObjects(false, roles, mapParam, sql, stringlist, currentPage, pageSize);

    }

    public boolean nullOrBlank(String strparam) {
        // Treats null, whitespace-only text and the word null (after trimming) as blank. Example:
        // "  null " returns true, " 5 " returns false.
        if (strparam == null || strparam.trim().equals("") || strparam.length() == 0 || strparam.trim().equals("null")) {
            return true;
        }
        return false;

    }

    /**
     * Turns a comma-separated list into text for an in-clause, since these values are written into
     * the query instead of bound as parameters.
     */
    private String literalList(String values) {
        StringBuffer list = new StringBuffer();
        for (String value : values.split(",")) {
            String v = value.trim();
            // Each trimmed token must be a plain or signed decimal number, or a single-quoted
            // string without inner quotes; anything else, including an empty token, throws.
            // Example: "3, '7'" becomes "3,'7'".
            if (!v.matches("-?\\d+(\\.\\d+)?") && !v.matches("'[^']*'")) {
                throw new IllegalArgumentException("invalid factoryId: " + v);
            }
            if (list.length() > 0) {
                list.append(",");
            }
            list.append(v);
        }
        return list.toString();
    }


    /**
     * Builds a bulk JPQL delete on the given entity and field; entityName and fieldName are placed
     * in the text as given, while the values are bound as parameters.
     */
    public boolean deleteAll(String entityName, String fieldName, String fieldType, String[] valueArray) {

        boolean isSucessful = false;
        List templist = new ArrayList();

        StringBuffer strSql = new StringBuffer("delete from ");
        strSql.append(entityName);
        strSql.append(" t where ");
        strSql.append("t." + fieldName + " in (");
        for (String temp : valueArray) {

            // Only the types Integer and String add a placeholder for each value; an Integer value
            // that is not numeric throws NumberFormatException here, outside the try block.
            if (fieldType.equals("Integer")) {

                strSql.append("?,");
                templist.add(new Integer(temp));

            }
            if (fieldType.equals("String")) {

                strSql.append("?,");
                templist.add(temp);

            }


        }

        // Cuts the trailing comma and closes the in-list. Example: values {"4","9"} with type
        // Integer give "t.field in (?,?)".
        String sql = strSql.substring(0, strSql.length() - 1) + ")";
        Query query = em.createQuery(sql);
        replacePlaceholder(query, templist);

        try {

            // Returns true only if the bulk delete ran without throwing; a failed delete is
            // printed and reported as false.
            query.executeUpdate();
            isSucessful = true;

        } catch (Exception e) {

            System.out.println(entityName + " Object delete Failed!-----");

        }
        return isSucessful;


    }


    public Map searchUpLoadFileInfoMap(List<String> roles, Map mapParam, Integer idxID, boolean isProvider, String providerNo, String oldFileName, String type,
                                       String strDeptId, String currentPage, String pageSize) throws SQLException {

        List rohslist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tuploadfileinfo t where  1=1");
        // Both null and 0 mean no id filter.
        if (idxID != null && idxID != 0) {
            strSql.append(" and t.idxID=?");
            rohslist.add(idxID);
        }
        // isProvider chooses between records of one supplier, records of any supplier when no code
        // is given, or records with no supplier at all.
        if (isProvider) {
            if (!nullOrBlank(providerNo)) {
                strSql.append(" and t.providerNo.idxProviderCode=?");
                rohslist.add(providerNo);
            } else {
                strSql.append(" and t.providerNo.idxProviderCode is not null");//不为空
            }
        } else {
            strSql.append(" and t.providerNo.idxProviderCode is null");
        }
        if (!nullOrBlank(type)) {
            strSql.append(" and t.usingTo like ?");
            rohslist.add("%" + type + "%");
        }
        // Only a null strDeptId skips the factory filter; an empty string reaches literalList,
        // which throws on the empty token.
        if (strDeptId != null) {
            strSql.append(" and t.factoryId in (" + literalList(strDeptId) + ")");
        }
        if (!nullOrBlank(oldFileName)) {
            strSql.append(" and t.upLoadName=?");
            rohslist.add(oldFileName);
        }
        return findObjects(true, roles, mapParam, strSql.toString(), rohslist, currentPage, pageSize);
    }

    /**
     * Unpaged list form of searchUpLoadFileInfoMap, without the factory filter and with DataFilter
     * applied before the query runs.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List searchUpLoadFileInfoList(List<String> roles, Map mapParam, Integer idxID, boolean isProvider, String providerNo, String oldFileName, String type)
            throws SQLException {

        List rohslist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tuploadfileinfo t where  1=1");
        if (idxID != null && idxID != 0) {
            strSql.append(" and t.idxID=?");
            rohslist.add(idxID);
        }
        if (isProvider) {
            if (!nullOrBlank(providerNo)) {
                strSql.append(" and t.providerNo.idxProviderCode=?");
                rohslist.add(providerNo);
            } else {
                strSql.append(" and t.providerNo.idxProviderCode is not null");//不为空
            }
        } else {
            strSql.append(" and t.providerNo.idxProviderCode is null");
        }
        if (!nullOrBlank(type)) {
            strSql.append(" and t.usingTo like ?");
            // The pattern has % only in front, so usingTo must end with the given type, while the
            // paged variant matches it anywhere.
            rohslist.add("%" + type);
        }

        if (!nullOrBlank(oldFileName)) {
            strSql.append(" and t.upLoadName=?");
            rohslist.add(oldFileName);
        }

        String sql = DataFilter.sqlAddFilter(strSql.toString(), roles, mapParam);
        // Prints the filtered query text to standard output on every call.
        System.out.println("===========sql============" + sql);
        Query query = em.createQuery(sql);
        replacePlaceholder(query, rohslist);
        return query.getResultList();
    }

}
