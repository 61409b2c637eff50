/*
 * Runs paged JPA and native SQL queries, deriving a count query from each query's text to report
 * totals, and offers single-row lookups and writes for TPO order rows, delivery plans, delivery
 * types, materials and users. The JPA paging methods parse the page number and size strings, cut
 * the query from its first "from" up to any grouping or ordering to build the count, and
 * optionally pass both texts through DataFilter role filtering. They bind positional parameters
 * through replacePlaceholder and return a map with List, TotalPage, CurrentPage, TotalNumbers and
 * IndexNo. All database work goes through the injected EntityManager, which each JPA paging method
 * clears after building its page.
 */
package Service.IMP;

import Common.Service_2;

import IxraNex.TDeliveryType;
import IxraNex.TMateriel;
import IxraNex.TOrganize;
import IxraNex.TPO;
import IxraNex.TUsers;

import byd.platform.IBeans.IOrganizationUnit;
import byd.platform.IBeans.IPersonalInfo;
import byd.platform.IControlledResources;
import byd.platform.service.IService;

import dataFilter.DataFilter;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.hibernate.SQLQuery;
import org.hibernate.Session;

public class FindObject {
    /**
     * Each paging method declares a local map of the same name, so its results never pass through
     * this field.
     */
    public Map map;
    public Map resmap;
    /**
     * Shared by every method here; the JPA paging methods call clear() on it after each page,
     * which detaches the returned entities and every other entity in this context and drops their
     * unflushed changes, so pending writes should be flushed before paging.
     */
    @PersistenceContext(name = "EntityBeanPU")
    public EntityManager em;

    /**
     * Find records of appointed page.
     *
     * @param strQueryString
     *            Sql,
     * @param strCurrentPage
     *            PageNumber,
     * @param strPagesize
     *            PageSize
     */
    public Map findObjectDefault6(String strQueryString, String strCurrentPage, String strPagesize) {
        System.out.println("+++findObjectDefault6:" + strQueryString);
        int intPageNumber = 0;
        int intPageSize = 0;
        int intIndexNo = 0;
        Map map = new HashMap();

        // A page number that fails to parse, or parses to 0, falls back to page 1; a negative
        // number is kept as it is.
        if (strCurrentPage != null && !"".equals(strCurrentPage)) {
            try {
                intPageNumber = Integer.parseInt(strCurrentPage);
            } catch (NumberFormatException e) {
            }
            intPageNumber = intPageNumber == 0 ? 1 : intPageNumber;
        } else {
            intPageNumber = 1;
        }

        // An empty or null size gives 6 rows per page, but text that doesn't parse leaves the size
        // at 0, and the later total-page division by 0 throws into the outer catch, so the method
        // returns null.
        if (strPagesize != null && !"".equals(strPagesize)) {
            try {
                intPageSize = Integer.parseInt(strPagesize);
            } catch (NumberFormatException e) {
            }
        } else {
            intPageSize = 6;
        }

        // IndexNo is the zero-based offset of the page's first row, parsed again from the raw
        // strings: page "3" with size "10" gives 10 * 2 = 20. It is only reported in the map, not
        // used for the query.
        if (strCurrentPage != null && !"".equals(strCurrentPage)) {
            if (strPagesize != null && !"".equals(strPagesize)) {
                try {
                    intIndexNo = Integer.parseInt(strPagesize) * (Integer.parseInt(strCurrentPage) - 1);
                } catch (NumberFormatException e) {
                }
            } else {
                try {
                    intIndexNo = 15 * (Integer.parseInt(strCurrentPage) - 1);
                } catch (NumberFormatException e) {
                }
            }
        } else {
            intIndexNo = 0;
        }

        // Positions are found in a lower-cased copy, so keyword matching ignores case; the query
        // must contain "from", because a missing one leaves intIndex at -1 and the substring calls
        // below throw outside the try block.
        int intIndex = strQueryString.toLowerCase().indexOf("from".toLowerCase());
        StringBuffer strQueryStringSize = new StringBuffer(500);
        int intDistinct = strQueryString.toLowerCase().indexOf("distinct".toLowerCase());
        // "order by" and "group by" are only searched for after the first "from", so those words
        // earlier in the select list are not taken as clauses.
        int intOrder = strQueryString.toLowerCase().indexOf("order by".toLowerCase(), intIndex);
        int intGroup = strQueryString.toLowerCase().indexOf("group by".toLowerCase(), intIndex);

        // Each listed distinct pattern is checked on its own and appends its own count clause, so
        // a query matching several gets several; when none matches, nothing is appended and the
        // count text starts at the from clause.
        if (intDistinct > -1) {
            if (strQueryString.toLowerCase().indexOf("distinct monthFen".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct monthFen)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct beginDate".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct materielNo)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct t.tPOPK.idxPoNO".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.tPOPK.idxPoNO)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct t.noteID".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.noteID)");
            }
        } else if (intGroup > -1) {
            if (strQueryString.toLowerCase().indexOf("TProjectChild".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct proChild.materielNo) ");
            }

            else if (strQueryString.toLowerCase().indexOf("TForecast".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.materielNo) ");
            }

            else {
                strQueryStringSize.append(" select count(*)  ");
            }
        } else {
            strQueryStringSize.append("select count(*) ");
        }

        // The count text reuses the query from the first "from" up to the "group by" or else the
        // "order by" after it, dropping grouping and ordering. For example, "select t from TPO t
        // order by t.x" gives "select count(*) from TPO t ".
        if (intOrder > -1 && intGroup == -1) {
            strQueryStringSize.append(
                    strQueryString.substring(intIndex, strQueryString.length() - (strQueryString.length() - intOrder)));
        } else if (intGroup > -1) {
            strQueryStringSize.append(strQueryString.substring(intIndex, intGroup));

        } else {
            strQueryStringSize.append(strQueryString.substring(intIndex, strQueryString.length()));
        }

        try {
            // Offset of the first row: page 3 with 15 rows per page skips (3 - 1) * 15 = 30 rows.
            int intNo = (intPageNumber - 1) * intPageSize;

            Query query = this.em.createQuery(strQueryString);
            List list = query.setMaxResults(intPageSize).setFirstResult(intNo).getResultList();

            Long lngTotalNumbers = 0L;
            // If the count query fails, the failure is printed and the total stays 0, but the page
            // list is still returned.
            try {
                lngTotalNumbers = (Long) this.em.createQuery(strQueryStringSize.toString()).getSingleResult();
            } catch (Exception e) {
                e.printStackTrace();
            }

            int intTotalNumbers = lngTotalNumbers.intValue();

            // Total pages round up: 47 rows at 15 per page gives 47 / 15 = 3 with remainder 2, so
            // 4 pages, while 45 rows gives exactly 3.
            int intTotalPage = intTotalNumbers % intPageSize == 0 ? intTotalNumbers / intPageSize
                    : intTotalNumbers / intPageSize + 1;

            this.em.clear();

            // Every value except the list is stored as a string.
            map.put("List", list);
            map.put("TotalPage", String.valueOf(intTotalPage));
            map.put("CurrentPage", String.valueOf(intPageNumber));
            map.put("TotalNumbers", String.valueOf(intTotalNumbers));
            map.put("IndexNo", String.valueOf(intIndexNo));

            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when the page query or the page arithmetic throws.
        return null;
    }

    /**
     * Find records of appointed page.
     *
     * @param strQueryString
     *            Sql
     * @param strCurrentPage
     *            PageNumber,
     * @param strPagesize
     *            PageSize
     */
    public Map findObjects(Boolean filterSwitch, List<String> roles, Map mapParam, String strQueryString,
                           String strCurrentPage, String strPagesize) {
        int intPageNumber = 0;
        int intPageSize = 0;
        int intIndexNo = 0;
        String strCountSql = null;
        Map map = new HashMap();

        if (strCurrentPage != null && !"".equals(strCurrentPage)) {
            try {
                intPageNumber = Integer.parseInt(strCurrentPage);
            } catch (NumberFormatException e) {
            }
            intPageNumber = intPageNumber == 0 ? 1 : intPageNumber;
        } else {
            intPageNumber = 1;
        }

        if (strPagesize != null && !"".equals(strPagesize)) {
            try {
                intPageSize = Integer.parseInt(strPagesize);
            } catch (NumberFormatException e) {
            }
        } else {
            // Unlike findObjectDefault6, the default size here is 15 rows.
            intPageSize = 15;
        }

        if (strCurrentPage != null && !"".equals(strCurrentPage)) {
            if (strPagesize != null && !"".equals(strPagesize)) {
                try {
                    intIndexNo = Integer.parseInt(strPagesize) * (Integer.parseInt(strCurrentPage) - 1);
                } catch (NumberFormatException e) {
                }
            } else {
                try {
                    intIndexNo = 15 * (Integer.parseInt(strCurrentPage) - 1);
                } catch (NumberFormatException e) {
                }
            }
        } else {
            intIndexNo = 0;
        }

        int intIndex = strQueryString.toLowerCase().indexOf("from".toLowerCase());
        StringBuffer strQueryStringSize = new StringBuffer(500);
        int intDistinct = strQueryString.toLowerCase().indexOf("distinct".toLowerCase());
        int intOrder = strQueryString.toLowerCase().indexOf("order by".toLowerCase(), intIndex);
        int intGroup = strQueryString.toLowerCase().indexOf("group by".toLowerCase(), intIndex);

        if (intDistinct > -1) {
            if (strQueryString.toLowerCase().indexOf("distinct monthFen".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct monthFen)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct beginDate".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct materielNo)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct t.tPOPK.idxPoNO".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.tPOPK.idxPoNO)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct t.noteID".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.noteID)");
            }
            // Besides the patterns of findObjectDefault6, a distinct provider number is counted
            // here.
            if (strQueryString.toLowerCase().indexOf("distinct t.providerNo".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.providerNo)");
            }
        } else if (intGroup > -1) {
            if (strQueryString.toLowerCase().indexOf("TProjectChild".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct proChild.materielNo) ");
            } else if (strQueryString.toLowerCase().indexOf("TForecast".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.materielNo) ");
            } else if (strQueryString.toLowerCase().indexOf("TPO".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.tPOPK.idxPoNO) ");
            } else {
                strQueryStringSize.append(" select count(*)  ");
            }
        } else {
            strQueryStringSize.append("select count(*) ");
        }

        // When both clauses are found, the cut is at group by, so the count text carries neither.
        if (intOrder > -1 && intGroup == -1) {
            strQueryStringSize.append(
                    strQueryString.substring(intIndex, strQueryString.length() - (strQueryString.length() - intOrder)));
        } else if (intGroup > -1 && intOrder == -1) {
            strQueryStringSize.append(strQueryString.substring(intIndex, intGroup));

        } else if (intOrder > -1 && intGroup > -1) {
            strQueryStringSize.append(strQueryString.substring(intIndex, intGroup));
        } else {
            strQueryStringSize.append(strQueryString.substring(intIndex, strQueryString.length()));
        }

        try {
            int intNo = (intPageNumber - 1) * intPageSize;
            // The role filter is applied to the page query only after the count text has been cut
            // from the unfiltered query, so the count text gets its own pass through the same
            // filter, roles and parameters below.
            if (filterSwitch) {
                strQueryString = DataFilter.sqlAddFilter(strQueryString, roles, mapParam); // sql语句添加条件
            }
            System.out.println("+++" + strQueryString);
            Query query = this.em.createQuery(strQueryString);
            List list = query.setMaxResults(intPageSize).setFirstResult(intNo).getResultList();

            Long lngTotalNumbers = 0L;
            try {
                if (filterSwitch) {
                    strCountSql = DataFilter.sqlAddFilter(strQueryStringSize.toString(), roles, mapParam); // sql语句添加条件
                } else {
                    strCountSql = strQueryStringSize.toString();
                }
                Query query1 = this.em.createQuery(strCountSql);
                lngTotalNumbers = (Long) query1.getSingleResult();
            } catch (Exception eCount) {
                eCount.printStackTrace();
            }
            int intTotalNumbers = lngTotalNumbers.intValue();

            int intTotalPage = intTotalNumbers % intPageSize == 0 ? intTotalNumbers / intPageSize
                    : intTotalNumbers / intPageSize + 1;

            this.em.clear();

            map.put("List", list);
            map.put("TotalPage", String.valueOf(intTotalPage));
            map.put("CurrentPage", String.valueOf(intPageNumber));
            map.put("TotalNumbers", String.valueOf(intTotalNumbers));
            map.put("IndexNo", String.valueOf(intIndexNo));

            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Find records of appointed page.
     *
     * @param strQueryString
     *            Sql,
     * @param strCurrentPage
     *            PageNumber,
     * @param strPagesize
     *            PageSize
     */
    public Map findObjects(Boolean filterSwitch, List<String> roles, Map mapParam, String strQueryString, List listpam,
                           String strCurrentPage, String strPagesize) {
        int intPageNumber = 0;
        int intPageSize = 0;
        int intIndexNo = 0;
        String strCountSql = null;
        Map map = new HashMap();

        if (strCurrentPage != null && !"".equals(strCurrentPage)) {
            try {
                intPageNumber = Integer.parseInt(strCurrentPage);
            } catch (NumberFormatException e) {
            }
            intPageNumber = intPageNumber == 0 ? 1 : intPageNumber;
        } else {
            intPageNumber = 1;
        }

        if (strPagesize != null && !"".equals(strPagesize)) {
            try {
                intPageSize = Integer.parseInt(strPagesize);
            } catch (NumberFormatException e) {
            }
        } else {
            intPageSize = 15;
        }

        if (strCurrentPage != null && !"".equals(strCurrentPage)) {
            if (strPagesize != null && !"".equals(strPagesize)) {
                try {
                    intIndexNo = Integer.parseInt(strPagesize) * (Integer.parseInt(strCurrentPage) - 1);
                } catch (NumberFormatException e) {
                }
            } else {
                try {
                    intIndexNo = 15 * (Integer.parseInt(strCurrentPage) - 1);
                } catch (NumberFormatException e) {
                }
            }
        } else {
            intIndexNo = 0;
        }

        int intIndex = strQueryString.toLowerCase().indexOf("from".toLowerCase());
        StringBuffer strQueryStringSize = new StringBuffer(500);
        int intDistinct = strQueryString.toLowerCase().indexOf("distinct".toLowerCase());
        int intOrder = strQueryString.toLowerCase().indexOf("order by".toLowerCase(), intIndex);
        int intGroup = strQueryString.toLowerCase().indexOf("group by".toLowerCase(), intIndex);

        if (intDistinct > -1) {
            if (strQueryString.toLowerCase().indexOf("distinct monthFen".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct monthFen)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct beginDate".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct materielNo)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct t.tPOPK.idxPoNO".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.tPOPK.idxPoNO)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct t.noteID".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.noteID)");
            }
            // Rows whose idxPoNO is null give null from the case expression, and count(distinct
            // ...) skips nulls; idxPoNO "A1" with rowItem "10" counts as the single value "A1/10".
            if (strQueryString.toLowerCase().indexOf("distinct t.tpo.tPOPK".toLowerCase()) > -1) {
                // 组合主键按 PO号/行号 拼成一个值来计数
                strQueryStringSize.append("select count(distinct case when t.tpo.tPOPK.idxPoNO is not null then concat(t.tpo.tPOPK.idxPoNO, '/', t.tpo.tPOPK.rowItem) end)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct t.providerCode".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.providerCode)");
            }
            if (strQueryString.toLowerCase().indexOf("distinct t.providerNo".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.providerNo)");
            }
            // Matches only when "distinct t from" appears literally with single spaces, and then
            // counts distinct entities of alias t.
            if (strQueryString.toLowerCase().indexOf("distinct t from".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t)");
            }
        } else if (intGroup > -1) {
            if (strQueryString.toLowerCase().indexOf("TProjectChild".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct proChild.materielNo) ");
            } else if (strQueryString.toLowerCase().indexOf("TForecast".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.materielNo) ");
            } else if (strQueryString.toLowerCase().indexOf("Tecnapp".toLowerCase()) > -1
                    && strQueryString.toLowerCase().indexOf("group by t.ecnNo".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.ecnNo) ");
            } else if (strQueryString.toLowerCase().indexOf("TPO".toLowerCase()) > -1) {
                strQueryStringSize.append("select count(distinct t.tPOPK.idxPoNO) ");
            } else {
                strQueryStringSize.append(" select count(*)  ");
            }
        } else {
            strQueryStringSize.append("select count(*) ");
        }

        // The count text always stops at whichever of "order by" or "group by" is found after
        // "from", and at "group by" when both are present, so grouping and ordering never reach
        // the count query.
        if (intOrder > -1 && intGroup == -1) {
            strQueryStringSize.append(
                    strQueryString.substring(intIndex, strQueryString.length() - (strQueryString.length() - intOrder)));
        } else if (intGroup > -1 && intOrder == -1) {
            strQueryStringSize.append(strQueryString.substring(intIndex, intGroup));

        } else if (intOrder > -1 && intGroup > -1) {
            strQueryStringSize.append(strQueryString.substring(intIndex, intGroup));
        } else {
            strQueryStringSize.append(strQueryString.substring(intIndex, strQueryString.length()));
        }

        try {
            int intNo = (intPageNumber - 1) * intPageSize;
            if (filterSwitch) {
                strQueryString = DataFilter.sqlAddFilter(strQueryString, roles, mapParam); // sql语句添加条件
            }
            System.out.println("---" + strQueryString);
            Query query = this.em.createQuery(strQueryString);
            // The same listpam is bound to this query and to the count query, both from position
            // 1, so every ? must lie between "from" and the cut point; a placeholder in the select
            // list or in a dropped group-by or order-by part leaves the two queries with different
            // parameter counts.
            replacePlaceholder(query, listpam);
            List list = query.setMaxResults(intPageSize).setFirstResult(intNo).getResultList();

            Long lngTotalNumbers = 0L;
            try {
                if (filterSwitch) {
                    strCountSql = DataFilter.sqlAddFilter(strQueryStringSize.toString(), roles, mapParam); // sql语句添加条件
                } else {
                    strCountSql = strQueryStringSize.toString();
                }
                Query query1 = this.em.createQuery(strCountSql);
                replacePlaceholder(query1, listpam);
                lngTotalNumbers = (Long) query1.getSingleResult();
            } catch (Exception eCount) {
                eCount.printStackTrace();
            }
            int intTotalNumbers = lngTotalNumbers.intValue();

            int intTotalPage = intTotalNumbers % intPageSize == 0 ? intTotalNumbers / intPageSize
                    : intTotalNumbers / intPageSize + 1;

            this.em.clear();

            map.put("List", list);
            map.put("TotalPage", String.valueOf(intTotalPage));
            map.put("CurrentPage", String.valueOf(intPageNumber));
            map.put("TotalNumbers", String.valueOf(intTotalNumbers));
            map.put("IndexNo", String.valueOf(intIndexNo));

            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Fill in the prepreparation.
     *
     * @param query
     *            Sql,
     * @param listPam
     *            parameter.
     */
    public void replacePlaceholder(Query query, List listPam) {
        // Binds each element in list order to positions 1, 2, 3 and so on, following JPA
        // positional numbering; an empty list binds nothing, and a null list throws
        // NullPointerException in the loop.
        int i = 0;

        for (Object str : listPam) {
            ++i;
            query.setParameter(i, str);
        }
    }

    /**
     * True for null, for empty or whitespace-only text, and for the word null with optional spaces
     * around it such as " null "; the comparison is case-sensitive, so "NULL" is not blank.
     */
    public boolean nullOrBlank(String strparam) {
        if (strparam == null || strparam.trim().equals("") || strparam.length() == 0
                || strparam.trim().equals("null"))
            return true;
        else
            return false;
    }


    /**
     * Removes every hyphen, so "A-B-C" becomes "ABC"; a null argument throws.
     */
    public String replaceAblank(String s) {
        return s.replace("-", "");
    }

    /**
     * persist into data table immediately.
     *
     * @param obj
     *            Entity
     */
    public Object insert(Object obj) {
        // Returns the same object passed in once persist accepts it; any persist failure is
        // printed and reported as null instead of being thrown.
        try {
            this.em.persist(obj);
            return obj;
        } catch (Exception e) {
            System.out.println("insert object error!");
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Update.
     *
     * @param collection
     *            Entity.
     */
    public void updateAllSyn(Collection collection) {

        // Merges each element in iteration order and ignores the copies merge returns, so later
        // changes to the caller's objects are tracked only if those objects were already managed.
        for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
            this.em.merge(iterator.next());
        }

    }

    /**
     * Under the REQUIRED attribute a container call joins the caller's transaction or starts one,
     * so the work below runs inside a transaction.
     */
    @TransactionAttribute(TransactionAttributeType.REQUIRED)
    public void updateAllSynandDeliveryType(Collection collection) throws SQLException {
        // Update times are stored as text in this pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
                // Every element must be a TPO; anything else throws ClassCastException, which the
                // catch below rethrows.
                TPO tpo = (TPO) iterator.next();
                // Orders with a blank project name skip the delivery-type bookkeeping but are
                // still updated at the end of the loop.
                if (!this.nullOrBlank(tpo.getProjectName())) {
                    // The stored delivery type is keyed by project name plus the order's provider
                    // code.
                    TDeliveryType tdeliveryType = Service_2.getServiceImplA().searchDliveryType(tpo.getProjectName(),
                            tpo.getProviderCode().getIdxProviderCode());

                    if (tdeliveryType != null) {
                        // When the order carries a type that differs from the stored one, the
                        // stored record takes the order's value; when the order has none, the
                        // order gets "1" and the stored record is left as it was.
                        if (!this.nullOrBlank(tpo.getDeliveryType())) {
                            if (!tdeliveryType.getDeliveryType().equals(tpo.getDeliveryType())) {
                                tdeliveryType.setDeliveryType(tpo.getDeliveryType());
                                tdeliveryType.setUpdatetime(sdf.format(new Date()));
                                Service_2.getService().update(tdeliveryType);
                            }
                        } else {
                            tpo.setDeliveryType("1");
                        }
                    } else {
                        // With no stored record, a new one is created with the order's type, or
                        // with "1" when the order has none, in which case the order is also set to
                        // "1" so both agree.
                        TDeliveryType newDeliveryType = new TDeliveryType();
                        if (this.nullOrBlank(tpo.getDeliveryType())) {
                            newDeliveryType.setDeliveryType("1");
                            tpo.setDeliveryType("1");
                        } else {
                            newDeliveryType.setDeliveryType(tpo.getDeliveryType());
                        }
                        newDeliveryType.setProjectName(tpo.getProjectName());
                        newDeliveryType.setProviderCode(tpo.getProviderCode().getIdxProviderCode());
                        newDeliveryType.setUpdatetime(sdf.format(new Date()));
                        Service_2.getService().insert(newDeliveryType);
                    }
                }

                // The order is updated last, so any default type set above is saved with it.
                Service_2.getService().update(tpo);
            }
        } catch (Exception e) {
            // Rethrowing passes the declared SQLException and any unchecked exception to the
            // caller unchanged.
            throw e;
        }

    }

    /**
     * Insert.
     *
     * @param list
     *            Entity.
     */
    public void insertAll(List list) {

        // Persists in list order; on the first failure the loop stops, later elements are not
        // persisted, and elements already persisted stay in the persistence context.
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            try {
                // A failure on one element is printed and thrown on, so the caller learns that the
                // list was not saved.
                this.em.persist(iterator.next());
            } catch (Exception e) {
                System.out.println("insertAll iterator.next error!");
                throw e;
            }
        }

    }

    public void update(Object obj) {
        try {
            // Any failure during merge is thrown on to the caller.
            this.em.merge(obj);
        } catch (Exception e) {
            throw e;
        }

    }

    /**
     * Builds a TUsers with its department from the platform's user and
     * organization info for the given card id.
     *
     * @return the user, or null if the lookup fails
     * @throws SQLException
     */
    public TUsers SearchUsersByCardId(List<String> roles, Map mapParam, String cardId) throws SQLException {

        // Both platform lookups use the same worker id; any exception, such as a null result
        // dereferenced below or a user ID that Integer.valueOf can't parse, ends in the catch and
        // a null return.
        try {
            IControlledResources ControlledResources = (IControlledResources) IService
                    .getService(IControlledResources.class);
            IPersonalInfo person = ControlledResources.getUserByWorkerId(cardId);
            TUsers user = new TUsers();
            TOrganize t = new TOrganize();
            IOrganizationUnit unit = ControlledResources.getOrgByUserWorkerId(cardId);
            t.setDeptCode(unit.getCode());
            t.setDeptName(unit.getName());
            t.setIdxID((int) unit.getId());
            // The parent id comes from the unit's main parent, and both ids are narrowed to int by
            // cast.
            t.setParentId((int) unit.getMainParent().getId());
            user.setCardId(Integer.valueOf(person.getUserID()));
            user.setDeptId(t);
            user.setEmail(person.getEmail());
            // First and last names are trimmed and joined with no separator, so " A " and "B" give
            // "AB", and a missing part counts as empty.
            user.setName(
                    (person.getFirstName() == null ? "" : person.getFirstName().trim())
                            + (person.getLastName() == null ? "" : person.getLastName().trim()));
            return user;
        } catch (Exception e) {
            // Only the card id is printed; the exception itself is not logged.
            System.out.println("no TUsers:cardId=" + cardId);
            return null;
        }
    }

    /**
     * Search the TDeliveryPlan object by OrderNo., Row No., delMark.
     *
     * @param strPoNo
     *            strPoNo,
     * @param strRowItem
     *            strRowItem,
     * @param strDelMark
     *            strDelMark
     */
    public List searchDeliveryPlanByFk(Boolean isvmi, String strPoNo, String strRowItem, String strDelMark) {
        // The order number and row item fill positions 1 and 2 in that order.
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer();
        strSql.append("from TDeliveryPlan t where t.tpo.tPOPK.idxPoNO =? and t.tpo.tPOPK.rowItem =?");
        stringlist.add(strPoNo);
        stringlist.add(strRowItem);

        // A null isvmi leaves poType unfiltered; false keeps orders whose poType is not '2' or is
        // null, and true keeps only poType '2'.
        if (isvmi != null) {
            if (!isvmi) {
                strSql.append(" and (t.tpo.poType<>'2' or t.tpo.poType is null) ");
            } else {
                strSql.append(" and t.tpo.poType='2' ");
            }
        }

        // A non-blank strDelMark, whatever its text, selects rows with delMark = 1, and a blank
        // one selects rows with no delMark; either way the earliest feedback delivery date comes
        // first.
        if (!this.nullOrBlank(strDelMark)) {
            strSql.append("and t.delMark = 1 order by t.feedbackDeliveryDate asc");
        } else {
            strSql.append("and t.delMark is null order by t.feedbackDeliveryDate asc");
        }
        Query quer = this.em.createQuery(strSql.toString());
        if (stringlist.size() > 0) {
            this.replacePlaceholder(quer, stringlist);
        }
        return quer.getResultList();
    }

    public TPO searchPoByPK(List<String> roles, Map mapParam, String strPoNo, String strRowItem, String suppCode)
            throws SQLException {
        // A null or empty supplier code leaves out both the provider condition and the third
        // parameter.
        boolean hasSuppCode = suppCode != null && !suppCode.equals("");
        // Rows with a non-empty Deltag or sapState are excluded, so a row matches only when both
        // are empty or null.
        StringBuffer query = new StringBuffer(
                "from TPO t where t.tPOPK.idxPoNO =? and (t.Deltag ='' or t.Deltag is null) and (t.sapState ='' or t.sapState is null) and t.tPOPK.rowItem = ?");
        if (hasSuppCode) {
            query.append(" and t.providerCode.idxProviderCode=? ");
        }
        // The role filter works on the finished text, and the parameters are then bound to
        // positions 1 to 3 in the order the ? marks were written.
        String sql = DataFilter.sqlAddFilter(query.toString(), roles, mapParam); // sql语句添加条件
        System.out.println("====sql=====" + sql);
        Query quer = em.createQuery(sql);
        quer.setParameter(1, strPoNo);
        quer.setParameter(2, strRowItem);
        if (hasSuppCode) {
            quer.setParameter(3, suppCode);
        }
        System.out.println(query);
        // getSingleResult throws NoResultException when nothing matches and
        // NonUniqueResultException when several rows do; neither is caught here.
        return (TPO) quer.getSingleResult();
    }

    public TMateriel SearchMateriel(String MaterielNo) {
        try {
            // find looks up by primary key and returns null when no row exists; the catch covers
            // exceptions such as a key of the wrong type.
            return this.em.find(TMateriel.class, MaterielNo);
        } catch (Exception exception) {
            System.out.println("no TMateriel:idxMaterielNo=" + MaterielNo);
            return null;
        }
    }

    public Map findObjectsBysql(Boolean filterSwitch, List<String> roles, Map mapParam, String strQueryString,
                                List listpam, Map<String, Class> parmap, String strCurrentPage, String strPagesize)
            throws SQLException {
        Map map = new HashMap();
        int i = 0;

        // Filtering comes before the count, so the total and the page both run the same filtered
        // SQL.
        if (filterSwitch) {
            strQueryString = DataFilter.OrSqlAddFilter(strQueryString, roles, mapParam); // sql语句添加条件
        }
        String totalNum = totalNum(strQueryString, listpam);

        // Native SQL runs through the Hibernate Session behind the EntityManager.
        Session session = (Session) em.getDelegate();
        SQLQuery quer = session.createSQLQuery(strQueryString);
        // 按先后顺序返回个参数值
        for (Object str : listpam) {
            quer.setParameter(i, str);
            i++;
        }
        // Each key is an SQL alias mapped to the entity class its columns fill; with no map, rows
        // come back as raw column values.
        if (parmap != null) {
            for (String ob : parmap.keySet()) {
                quer.addEntity(ob, parmap.get(ob));
            }
        }

        // Page number and size have no defaults here, so null or non-numeric text throws
        // NumberFormatException out of the method; page 3 of size 20 starts at row 40.
        List<Object[]> list = quer.setFirstResult((Integer.parseInt(strCurrentPage) - 1) * Integer.parseInt(strPagesize))
                .setMaxResults(Integer.parseInt(strPagesize)).list();

        // Only List and TotalNumbers are returned; TotalNumbers is the count as text, and no page
        // totals are computed.
        map.put("List", list);
        map.put("TotalNumbers", totalNum);

        return map;
    }

    /**
     * Builds and runs a native count for sql, binding the same parameters from position 0, and
     * returns the single result as text, for example "42".
     */
    private String totalNum(String sql, List listpam) {
        int intend = 0;
        int i = 0;
        String strCount = null;
        String appendsql;

        String findsql = sql.toLowerCase();
        // The last "order by" and "group by" are used here, and the cut is at the order by. A
        // grouped query counts its groups: "select x from a group by x order by x" gives
        // "select count(*) from (select 1 from a group by x )".
        int intorder = findsql.lastIndexOf("order by");
        int intgroup = findsql.lastIndexOf("group by");

        // The cut starts at the first "from", while its end depends on the last "order by" and the
        // last "group by".
        int intfrom = findsql.indexOf("from");
        int intbegin = intfrom;

        // With both clauses, the cut stops at order by only when it follows the last group by,
        // otherwise the whole tail is kept; order by alone cuts there, and group by alone keeps
        // the tail, because the wrapper below needs the grouping.
        if (intorder > 0 && intgroup > 0) {
            intend = intorder > intgroup ? intorder : sql.length();
        } else if (intorder < 0 && intgroup < 0) {
            intend = sql.length();
        } else if (intorder > 0 && intgroup < 0) {
            intend = intorder;
        } else if (intorder < 0 && intgroup > 0) {
            intend = sql.length();
        }
        // 声明获取总数的sql语句
        appendsql = sql.substring(intbegin, intend);
        // Without grouping, count(*) replaces the select list directly; with grouping, each group
        // becomes one row of the derived table, so count(*) counts groups.
        strCount = intgroup > 0 ? "select count(*) from (select 1 " + appendsql + ")" : "select count(*) " + appendsql;
        System.out.println("====strCount===" + strCount);

        Session session = (Session) em.getDelegate();
        SQLQuery quer = session.createSQLQuery(strCount);
        // 按先后顺序返回个参数值
        for (Object str : listpam) {
            quer.setParameter(i, str);
            i++;
        }
        // uniqueResult gives the count in whatever numeric type the database returns, and toString
        // turns it into its decimal text.
        return quer.uniqueResult().toString();
    }

}
