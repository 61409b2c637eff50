/*
 * Implements the sample-application service as a stateless EJB over the Tsampleapp and
 * Tuploadfileinfo entities, with thin wrappers around a workflow engine. Search methods build a
 * JPQL string and a list of bound values in the same order. They then pass both to inherited
 * paging helpers or run the query directly. Handover methods load a record, build a timestamped
 * "[role][user] (time) ..." entry, append it to the record's disposeOpinion or communionInfor
 * text, and reassign the current and previous handler before merging. The supplier-distribution
 * step turns one application into one record per supplier and copies its uploaded specification
 * files to each copy. Several updates and lookups first pass their query through
 * DataFilter.sqlAddFilter with the caller's roles and mapParam, and wrap its SQLException in an
 * IllegalStateException.
 */
package Service.IMP;

import Common.Service_2;

import IxraNex.SampleInfo;
import IxraNex.TRole;
import IxraNex.TUsers;
import IxraNex.Tsampleapp;
import IxraNex.Tuploadfileinfo;

import Service.Interface.ISampleService;

import com.byd.workflow.FlowFactory;
import com.byd.workflow.FlowProxy;

import dataFilter.DataFilter;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Stateless session bean exposed locally through ISampleService. The entity manager em and helpers
 * such as findObjects, nullOrBlank, replaceAblank, replacePlaceholder, insertAll and update are
 * not declared here and are inherited through FindObject.
 */
@Stateless(name = "Sample_Service", mappedName = "Sample_Service")
@Local(ISampleService.class)
public class SampleServiceImpl extends FindObject implements ISampleService, Serializable {

    /**
     * Paged search for applications. A filter is added only when nullOrBlank does not flag its
     * argument, and its value is pushed onto stringlist in the same order as its "?", so
     * positional binding lines up. Name and sample filters are substring matches wrapped in %. The
     * state clause is added unconditionally and bound to 7: it matches state 7 exactly when
     * stateDefault is "yes", and any lower state otherwise. Example: providerNo "P1", sampleName
     * "bolt", no dates and stateDefault "no" give "... t.providerCode=? and t.sampleName like ?
     * and t.state<?" with values ["P1", "%bolt%", 7].
     */
    @Override
    public Map searchSampleMap(List<String> roles, Map mapParam, String providerNo, String sampleName, String appName, String appDateFrom
            , String appDateTo, String stateDefault, String currentPage, String pageSize) {

        // Bound values for the "?" placeholders; their order must mirror the order in which
        // clauses are appended.
        List stringlist = new ArrayList();
        // "where 1=1" lets every later condition start with " and ", whichever filters are
        // present.
        StringBuffer strSql = new StringBuffer("select t from Tsampleapp t where 1=1");
        if (!nullOrBlank(providerNo)) {
            strSql.append(" and t.providerCode=?");
            stringlist.add(providerNo);
        }
        if (!nullOrBlank(sampleName)) {
            strSql.append(" and t.sampleName like ?");
            stringlist.add("%" + sampleName + "%");
        }
        if (!nullOrBlank(appName)) {
            strSql.append(" and t.name like ?");
            stringlist.add("%" + appName + "%");
        }
        // With both ends given, the range is an inclusive between. With one end given, the bound
        // is open on the other side. Each value goes through replaceAblank and then to_date with
        // pattern yyyy-mm-dd, so the text must be in year-month-day form.
        if (!nullOrBlank(appDateFrom) && !nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate between to_date(?,'yyyy-mm-dd') and to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateFrom));
            stringlist.add(replaceAblank(appDateTo));
        } else if (!nullOrBlank(appDateFrom) && nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate >= to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateFrom));
        } else if (nullOrBlank(appDateFrom) && !nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate <= to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateTo));
        }

        //判断是否为供应商-默认搜索，供应商-自定义搜索
        if (stateDefault.equals("yes")) {
            strSql.append(" and t.state=?");
        } else {
            strSql.append(" and t.state<?");
        }
        // The value is pushed after the if/else so that it binds to whichever state placeholder
        // was chosen, which is the last "?" in the string.
        stringlist.add(7);
        if (stringlist.size() > 0) {
            return findObjects(true, roles, mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return findObjects(true, roles, mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Works like searchSampleMap, but also keeps only applications where loginName equals either
     * cardNo or sourcing, and sorts by newest appDate first. loginName is converted with toString
     * before the blank check, so it must not be null.
     */
    @Override
    public Map searchSampleMapbyd(List<String> roles, Map mapParam, String providerNo, String sampleName, String appName, Integer loginName, String appDateFrom
            , String appDateTo, String stateDefault, String currentPage, String pageSize) {

        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tsampleapp t where 1=1");
        if (!nullOrBlank(providerNo)) {
            strSql.append(" and t.providerCode = ?");
            stringlist.add(providerNo);
        }
        if (!nullOrBlank(sampleName)) {
            strSql.append(" and t.sampleName like ?");
            stringlist.add("%" + sampleName + "%");
        }
        if (!nullOrBlank(appName)) {
            strSql.append(" and t.name like ?");
            stringlist.add("%" + appName + "%");
        }
        // The same text is bound twice because each "?" in the or consumes its own value.
        if (!nullOrBlank(loginName.toString())) {
            strSql.append(" and (t.cardNo=? or t.sourcing=?)");
            stringlist.add(loginName.toString());
            stringlist.add(loginName.toString());
        }
        if (!nullOrBlank(appDateFrom) && !nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate between to_date(?,'yyyy-mm-dd') and to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateFrom));
            stringlist.add(replaceAblank(appDateTo));
        } else if (!nullOrBlank(appDateFrom) && nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate >= to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateFrom));
        } else if (nullOrBlank(appDateFrom) && !nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate <= to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateTo));
        }

        //判断是否为供应商-默认搜索，供应商-自定义搜索
        if (stateDefault.equals("yes")) {
            strSql.append(" and t.state=?");
        } else {
            strSql.append(" and t.state<?");
        }
        // The order by clause carries no placeholder, so appending it before pushing 7 keeps the
        // state value aligned with the last "?".
        strSql.append(" order by t.appDate desc");
        stringlist.add(7);
        if (stringlist.size() > 0) {
            return findObjects(true, roles, mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return findObjects(true, roles, mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Variant of searchSampleMapbyd with an extra filter. When cardId is given, rows are first
     * limited to those whose currentlyDisposalHuman equals cardId. That clause comes first, so
     * cardId is the first bound value and the remaining filters follow in the same order as in
     * searchSampleMapbyd.
     */
    @Override
    public Map searchSampleMapbydUndo(List<String> roles, Map mapParam, String providerNo, String sampleName, String appName, Integer loginName, String appDateFrom
            , String appDateTo, String stateDefault, String currentPage, String pageSize, String cardId) {

        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tsampleapp t where 1=1");
        if (!nullOrBlank(cardId)) {
            strSql.append(" and t.currentlyDisposalHuman=?");//userid
            stringlist.add(cardId);
        }

        if (!nullOrBlank(providerNo)) {
            strSql.append(" and t.providerCode = ?");
            stringlist.add(providerNo);
        }
        if (!nullOrBlank(sampleName)) {
            strSql.append(" and t.sampleName like ?");
            stringlist.add("%" + sampleName + "%");
        }
        if (!nullOrBlank(appName)) {
            strSql.append(" and t.name like ?");
            stringlist.add("%" + appName + "%");
        }
        if (!nullOrBlank(loginName.toString())) {
            strSql.append(" and (t.cardNo=? or t.sourcing=?)");
            stringlist.add(loginName.toString());
            stringlist.add(loginName.toString());
        }
        if (!nullOrBlank(appDateFrom) && !nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate between to_date(?,'yyyy-mm-dd') and to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateFrom));
            stringlist.add(replaceAblank(appDateTo));
        } else if (!nullOrBlank(appDateFrom) && nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate >= to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateFrom));
        } else if (nullOrBlank(appDateFrom) && !nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate <= to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateTo));
        }

        //判断是否为供应商-默认搜索，供应商-自定义搜索
        if (stateDefault.equals("yes")) {
            strSql.append(" and t.state=?");
        } else {
            strSql.append(" and t.state<?");
        }
        strSql.append(" order by t.appDate desc");
        stringlist.add(7);
        if (stringlist.size() > 0) {
            return findObjects(true, roles, mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return findObjects(true, roles, mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    //审核完成或者结束的样品搜索
    @Override
    public List searchSampleList(List<String> roles, Map mapParam, String providerNo, String sampleName,
            String appName, String appDateFrom, String appDateTo, String stateDefault, String sampleID) {

        // Unpaged lookup that runs its query directly instead of through findObjects. Unlike the
        // paged searches, provider, sample name and applicant name are exact matches rather than
        // substring matches. The state clause is added only when stateDefault is present, and an
        // optional sampleID limits the result to one idxid.
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tsampleapp t where 1=1");
        if (!nullOrBlank(providerNo)) {
            strSql.append(" and t.providerCode=?");
            stringlist.add(providerNo);
        }
        if (!nullOrBlank(sampleName)) {
            strSql.append(" and t.sampleName=?");
            stringlist.add(sampleName);
        }
        if (!nullOrBlank(appName)) {
            strSql.append(" and t.name=?");
            stringlist.add(appName);
        }
        if (!nullOrBlank(appDateFrom) && !nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate between to_date(?,'yyyy-mm-dd') and to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateFrom));
            stringlist.add(replaceAblank(appDateTo));
        } else if (!nullOrBlank(appDateFrom) && nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate >= to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateFrom));
        } else if (nullOrBlank(appDateFrom) && !nullOrBlank(appDateTo)) {
            strSql.append(" and t.appDate <= to_date(?,'yyyy-mm-dd')");
            stringlist.add(replaceAblank(appDateTo));
        }

        //判断是否为供应商-默认搜索，供应商-自定义搜索
        if (!nullOrBlank(stateDefault)) {
            if (stateDefault.equals("yes")) {
                strSql.append(" and t.state=?");
            } else {
                strSql.append(" and t.state<?");
            }
            stringlist.add(7);
        }

        if (!nullOrBlank(sampleID)) {
            strSql.append(" and t.idxid=?");
            // sampleID is parsed with Integer.valueOf, so non-numeric text throws
            // NumberFormatException before any query runs.
            stringlist.add(Integer.valueOf(sampleID));
        }
        Query query = em.createQuery(strSql.toString());
        if (stringlist.size() > 0) {
            // Values are bound only when some filter was added; with no filters at all the query
            // returns every Tsampleapp row.
            replacePlaceholder(query, stringlist);
        }
        return query.getResultList();
    }

    /**
     * Looks up the idxid of the application whose appDate equals applyTime exactly, after
     * DataFilter.sqlAddFilter has processed the query with roles and mapParam. getSingleResult
     * throws when no row or more than one row matches. The single column value is turned into an
     * int through its string form.
     */
    @Override
    public int findIdByAppTime(List<String> roles, Map mapParam, Date applyTime) {
        String sql = "select t.idxid from Tsampleapp t where t.appDate=?";
        try {
            sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        }
        Query query = em.createQuery(sql);
        query.setParameter(1, applyTime);
        return Integer.parseInt(query.getSingleResult().toString());

    }

    /**
     * 样品管理-驳回
     *
     * @param id
     * @param userName
     * @param disposeOpinion
     * @param state
     */
    @Override
    public void reject(Integer id, String userName, String disposeOpinion, Integer state) {
        // Rejects the application back to the supplier. It appends a "[Sourcing][user] (time) ...
        // [providerCode]" entry, plus the optional opinion, to the log. It then sets the given
        // state and swaps the current and previous handler, so the record returns to whoever
        // handled it before. em.find yields null for an unknown id, which makes the first getter
        // call throw NullPointerException.
        Tsampleapp tapp = getTsampleappById(id);

        StringBuffer disposeOpinions = new StringBuffer();
        disposeOpinions.append("[Sourcing]");
        disposeOpinions.append("[" + userName + "] (");
        Date submitTime = new Date();//取时间
        // Local time to the second; every log entry in this class uses this same pattern.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String submitTimes = sdf.format(submitTime);
        disposeOpinions.append(submitTimes + ") 将申请驳回给供应商[");
        disposeOpinions.append(tapp.getProviderCode() + "]");
        disposeOpinions.append("\r\n");
        //意见
        if (disposeOpinion != null && !"".equals(disposeOpinion)) {
            disposeOpinions.append(disposeOpinion);
            disposeOpinions.append("\r\n");
        }
        // The values are swapped: the old previous handler becomes current and the old current
        // handler becomes previous. Example: current "B" and previous "A" become current "A" and
        // previous "B".
        String curP = tapp.getPreviousDisposalHuman();
        String preP = tapp.getCurrentlyDisposalHuman();
        String content = tapp.getDisposeOpinion();
        //构造更新字段
        StringBuffer dispose = new StringBuffer();
        // An empty or null existing log is not copied, so the new entry then starts the text.
        if (content != null && !"".equals(content)) {
            dispose.append(content);
        }
        dispose.append(disposeOpinions);
        //更新
        tapp.setDisposeOpinion(dispose.toString());
        tapp.setState(state);
        tapp.setCurrentlyDisposalHuman(curP);
        tapp.setPreviousDisposalHuman(preP);
        em.merge(tapp);
    }

    /**
     * 样品管理-驳回给申请人
     *
     * @param id
     * @param userName
     * @param disposeOpinion
     * @param state
     * @param nextApproverCode
     */
    @Override
    public void reject1(Integer id, String userName, String disposeOpinion, Integer state, String nextApproverCode) {
        // Rejects the application back to the applicant, whose name comes from getName. The record
        // is handed to nextApproverCode, and isAAA is cleared to an empty string.
        Tsampleapp tapp = getTsampleappById(id);

        StringBuffer disposeOpinions = new StringBuffer();
        disposeOpinions.append("[Sourcing]");
        disposeOpinions.append("[" + userName + "] (");
        Date submitTime = new Date();//取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String submitTimes = sdf.format(submitTime);
        disposeOpinions.append(submitTimes + ") 将申请驳回给申请人[");
        disposeOpinions.append(tapp.getName() + "]");
        disposeOpinions.append("\r\n");
        //意见
        if (disposeOpinion != null && !"".equals(disposeOpinion)) {
            disposeOpinions.append(disposeOpinion);
            disposeOpinions.append("\r\n");
        }
        String curP = tapp.getPreviousDisposalHuman();
        String content = tapp.getDisposeOpinion();
        //构造更新字段
        StringBuffer dispose = new StringBuffer();
        if (content != null && !"".equals(content)) {
            dispose.append(content);
        }
        dispose.append(disposeOpinions);
        //更新
        tapp.setDisposeOpinion(dispose.toString());
        tapp.setState(state);
        tapp.setCurrentlyDisposalHuman(nextApproverCode);
        // curP was read from the previous handler, so this write keeps the earlier value rather
        // than recording who handled the record last.
        tapp.setPreviousDisposalHuman(curP);
        tapp.setIsAAA("");
        em.merge(tapp);
    }

    /**
     * 评价表提交给申请人-返回
     *
     * @param roles
     * @param mapParam
     * @param id
     * @param userName
     * @param nextApprover
     * @param preApprover
     * @param disposeOpinion
     * @param state
     */
    @Override
    public void submitToApplicant(List<String> roles, Map mapParam, Integer id, String userName, String nextApprover, String preApprover,
            String disposeOpinion, Integer state) {

        // Forwards the evaluation to the applicant for confirmation. tapp is read only for the
        // applicant name in the log entry. The change itself is a bulk JPQL update, so state and
        // both handlers come from the arguments rather than from the record.
        Tsampleapp tapp = getTsampleappById(id);

        StringBuffer disposeOpinions = new StringBuffer();
        disposeOpinions.append("[Sourcing]");
        disposeOpinions.append("[" + userName + "] (");
        Date submitTime = new Date();//取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String submitTimes = sdf.format(submitTime);
        disposeOpinions.append(submitTimes + ") 将申请提交给申请人[");
        disposeOpinions.append(tapp.getName() + "]确认");
        disposeOpinions.append("\r\n");
        //意见
        if (disposeOpinion != null && !"".equals(disposeOpinion)) {
            disposeOpinions.append(disposeOpinion);
            disposeOpinions.append("\r\n");
        }
        // concat appends the new entry inside the database. Positional parameters ?1 to ?5 are
        // bound below in matching order, and the row is chosen by idxid.
        String jql = "update Tsampleapp s set s.disposeOpinion=concat(disposeOpinion,?1),s.state=?2,s.currentlyDisposalHuman=?3,s.previousDisposalHuman=?4 where s.idxid=?5";
        try {
            jql = DataFilter.sqlAddFilter(jql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        }
        Query query = em.createQuery(jql);
        query.setParameter(1, disposeOpinions.toString());
        query.setParameter(2, state);
        query.setParameter(3, nextApprover);
        query.setParameter(4, preApprover);
        query.setParameter(5, id);
        // A bulk update goes straight to the database; the tapp instance loaded above does not
        // reflect the new values.
        query.executeUpdate();
    }

    @Override
    public void AAABtn1(Integer id, String userName, String disposeOpinion) {
        // Appends a "submitted to AAA" entry, with the optional opinion, to the log and merges the
        // record. State, handlers and isAAA are left as they are. Unlike the reject methods, an
        // empty existing log is still copied, which does not change the resulting text.
        Tsampleapp tapp = getTsampleappById(id);

        StringBuffer disposeOpinions = new StringBuffer();
        disposeOpinions.append("[Sourcing]");
        disposeOpinions.append("[" + userName + "] (");
        Date submitTime = new Date();//取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String submitTimes = sdf.format(submitTime);
        disposeOpinions.append(submitTimes + ") 将申请提交给AAA");
        disposeOpinions.append("\r\n");
        //意见
        if (disposeOpinion != null && !"".equals(disposeOpinion)) {
            disposeOpinions.append(disposeOpinion);
            disposeOpinions.append("\r\n");
        }

        String content = tapp.getDisposeOpinion();
        //构造更新字段
        StringBuffer dispose = new StringBuffer();
        if (content != null) {
            dispose.append(content);
        }
        dispose.append(disposeOpinions);
        tapp.setDisposeOpinion(dispose.toString());
        //更新
        em.merge(tapp);
    }

    /**
     * Sends an application to one or more suppliers. providerCode[0] stays on the original record,
     * and each later code gets a copy paired with docUNIds[i-1] as its approveDocUNId, so docUNIds
     * needs at least providerCode.length - 1 entries. Every record gets a log entry naming its own
     * supplier, the new state, isAAA "false", that supplier as current handler and cardId as
     * previous handler. Example: codes ["P1","P2","P3"] with ids ["D2","D3"] keep P1 on the
     * original and insert copies for P2 with D2 and for P3 with D3.
     */
    @Override
    public void updateSampleSuppliers(Integer id, String userName, String cardId, String disposeOpinion,
            String[] providerCode, Integer state, String[] docUNIds) {
        //状态至供应商签字
        StringBuffer disposeOpinions = new StringBuffer();
        disposeOpinions.append("[Sourcing]");
        disposeOpinions.append("[" + userName + "] (");
        Date submitTime = new Date();//取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String submitTimes = sdf.format(submitTime);
        disposeOpinions.append(submitTimes + ") 将申请提交给供应商[");
        // The shared prefix ending in "[" is kept separately, so each supplier's entry starts from
        // an unmodified copy while disposeOpinions is later completed for providerCode[0].
        StringBuffer disposeOpinions1 = new StringBuffer(disposeOpinions.toString());
        Tsampleapp app = getTsampleappById(id);
        // State and isAAA are set before cloning, so every copy inherits the new values.
        app.setState(state);
        app.setIsAAA("false");
        List<Tsampleapp> appList = new ArrayList();
        // Starts at 1 because index 0 is handled on the original record below.
        for (int i = 1; i < providerCode.length; i++) {
            StringBuffer disposeOpinions2 = new StringBuffer(disposeOpinions1.toString());
            disposeOpinions2.append(providerCode[i] + "]");
            disposeOpinions2.append("\r\n");
            if (disposeOpinion != null && !"".equals(disposeOpinion)) {
                disposeOpinions2.append(disposeOpinion);
                disposeOpinions2.append("\r\n");
            }
            // clone copies the record's fields except idxid, so each copy is a fresh entity object
            // with no key of its own yet.
            Tsampleapp app1 = clone(app);
            String dis = app1.getDisposeOpinion();
            StringBuffer nDis = new StringBuffer();
            nDis.append(dis);
            nDis.append(disposeOpinions2);
            app1.setDisposeOpinion(nDis.toString());
            app1.setProviderCode(providerCode[i]);
            app1.setCurrentlyDisposalHuman(providerCode[i]);
            app1.setPreviousDisposalHuman(cardId);
            app1.setApproveDocUNId(docUNIds[i - 1]);
            appList.add(app1);
        }
        // The copies are inserted before the file records are built, because each copied file
        // takes its copy's idxid.
        insertAll(appList);
        //update原来
        disposeOpinions.append(providerCode[0] + "]");
        disposeOpinions.append("\r\n");
        if (disposeOpinion != null && !"".equals(disposeOpinion)) {
            disposeOpinions.append(disposeOpinion);
            disposeOpinions.append("\r\n");
        }
        app.setProviderCode(providerCode[0]);
        String d = app.getDisposeOpinion();
        StringBuffer nD = new StringBuffer();
        if (d != null && !"".equals(d)) {
            nD.append(d);
        }
        nD.append(disposeOpinions.toString());
        app.setDisposeOpinion(nD.toString());
        app.setCurrentlyDisposalHuman(providerCode[0]);
        app.setPreviousDisposalHuman(cardId);
        em.merge(app);
        // This key has the same shape as the specification-report key built in
        // getSampleInfoBySampleId, ending in the original application's id.
        String usingTo = app.getCardNo() + "采购-样品管理-规格要求报告-样品ID为" + id;
        //构建之前的文档
        String sql = "select t from Tuploadfileinfo t where  t.usingTo like ?1";
        // A like pattern without wildcards matches usingTo values equal to the key, unless the key
        // itself contains % or _.
        Query query = em.createQuery(sql);
        query.setParameter(1, usingTo);
        List<Tuploadfileinfo> tempList = query.getResultList();
        if (tempList != null && tempList.size() > 0) {
            // For each supplier copy, every file record of the original is duplicated once, with
            // one insertAll per copy.
            for (int i = 1; i < providerCode.length; i++) {
                List<Tuploadfileinfo> fileList = new ArrayList();
                for (Tuploadfileinfo file : tempList) {
                    Tuploadfileinfo f = new Tuploadfileinfo();
                    f.setUpLoadTime(file.getUpLoadTime());
                    f.setUpLoadName(file.getUpLoadName());
                    f.setNewLoadName(file.getNewLoadName());
                    String usingTo1 = file.getUsingTo();
                    // The usingTo text is cut after its first "为" and the copy's idxid is
                    // appended, so the duplicate points at the copied application. Example:
                    // "...样品ID为12" for a copy with idxid 15 becomes "...样品ID为15". This relies on
                    // the objects in appList carrying their idxid after insertAll.
                    f.setUsingTo(usingTo1.substring(0, usingTo1.indexOf("为") + 1) + appList.get(i - 1).getIdxid());
                    f.setPathID(file.getPathID());
                    f.setRemark(file.getRemark());
                    f.setFactoryId(file.getFactoryId());
                    fileList.add(f);
                }
                insertAll(fileList);
            }
        }
    }

    /**
     * Sourcing回复
     *
     * @param id
     * @param communionInfor
     * @param userName
     */
    @Override
    public void sourcingSpeak(Integer id, String communionInfor, String userName) {

        // Appends a Sourcing message "[user] (time) 说：text" to communionInfor and merges. When
        // communionInfor is null or empty, the header is still appended but without the trailing
        // CRLF, so the next entry continues on the same line.
        StringBuffer communionInfors = new StringBuffer();
        communionInfors.append("[" + userName + "] (");
        Date submitTime = new Date();//取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String submitTimes = sdf.format(submitTime);
        communionInfors.append(submitTimes + ") 说：");

        //构建意见字段
        //意见
        if (communionInfor != null && !"".equals(communionInfor)) {
            communionInfors.append(communionInfor);
            communionInfors.append("\r\n");
        }
        Tsampleapp app = getTsampleappById(id);
        StringBuffer info = new StringBuffer("");
        if (app.getCommunionInfor() != null && !"".equals(app.getCommunionInfor())) {
            info.append(app.getCommunionInfor());
        }
        info.append(communionInfors.toString());
        app.setCommunionInfor(info.toString());
        em.merge(app);

    }

    /**
     * 供应商回复
     *
     * @param id
     * @param communionInfor
     * @param providerCode
     */
    @Override
    public void providerSpeak(Integer id, String communionInfor, String providerCode) {

        // Supplier counterpart of sourcingSpeak, with the same append logic. It adds a "[供应商]" tag
        // and uses the providerCode in place of a user name.
        StringBuffer communionInfors = new StringBuffer();
        communionInfors.append("[供应商]");
        communionInfors.append("[" + providerCode + "] (");
        Date submitTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String submitTimes = sdf.format(submitTime);
        communionInfors.append(submitTimes + ") 说：");

        //构建意见字段
        //意见
        if (communionInfor != null && !"".equals(communionInfor)) {
            communionInfors.append(communionInfor);
            communionInfors.append("\r\n");
        }
        Tsampleapp app = getTsampleappById(id);
        StringBuffer info = new StringBuffer("");
        if (app.getCommunionInfor() != null && !"".equals(app.getCommunionInfor())) {
            info.append(app.getCommunionInfor());
        }
        info.append(communionInfors.toString());
        app.setCommunionInfor(info.toString());
        em.merge(app);
    }

    @Override
    public Tsampleapp getTsampleappById(Integer id) {
        // em.find returns null when no row has this id.
        return em.find(Tsampleapp.class, id);
    }

    /**
     * Field-by-field copy used by updateSampleSuppliers. idxid and approveDocUNId are not copied;
     * the caller sets approveDocUNId, supplier and handlers afterwards. A field added to
     * Tsampleapp needs a matching line here for the copies to carry it.
     */
    private Tsampleapp clone(Tsampleapp source) {
        Tsampleapp des = new Tsampleapp();
        des.setProviderCode(source.getProviderCode());
        des.setSourcing(source.getSourcing());
        des.setAppDate(source.getAppDate());
        des.setName(source.getName());
        des.setCardNo(source.getCardNo());
        des.setArea(source.getArea());
        des.setEnterprise(source.getEnterprise());
        des.setExtension(source.getExtension());
        des.setMobile(source.getMobile());
        des.setPlant(source.getPlant());
        des.setDept(source.getDept());
        des.setEmail(source.getEmail());
        des.setSampleName(source.getSampleName());
        des.setSampleType(source.getSampleType());
        des.setUnit(source.getUnit());
        des.setProjectName(source.getProjectName());
        des.setMonthDosage(source.getMonthDosage());
        des.setQualityForAmachineUsing(source.getQualityForAmachineUsing());
        des.setAppQuantity(source.getAppQuantity());
        des.setDateForAskingSample(source.getDateForAskingSample());
        des.setBrandForNeed(source.getBrandForNeed());
        des.setDaysForSampleEveulation(source.getDaysForSampleEveulation());
        des.setSpec(source.getSpec());
        des.setPurpose(source.getPurpose());
        des.setOtherDemand(source.getOtherDemand());
        des.setDisposeOpinion(source.getDisposeOpinion());
        des.setAppraiseResult(source.getAppraiseResult());
        des.setSampleOpinionDate(source.getSampleOpinionDate());
        des.setCommunionInfor(source.getCommunionInfor());
        des.setState(source.getState());
        des.setRecordType(source.getRecordType());
        des.setStockCycle(source.getStockCycle());
        des.setCycleUnit(source.getCycleUnit());
        des.setPrice(source.getPrice());
        des.setPriceUnit(source.getPriceUnit());
        des.setMinPackAmount(source.getMinPackAmount());
        des.setMinOrderAmount(source.getMinOrderAmount());
        des.setMinOrderAmountUnit(source.getMinOrderAmountUnit());
        des.setIntendingArriveTime(source.getIntendingArriveTime());
        des.setCurrentlyDisposalHuman(source.getCurrentlyDisposalHuman());
        des.setPreviousDisposalHuman(source.getPreviousDisposalHuman());
        des.setArriveTime(source.getArriveTime());
        des.setSampleStep(source.getSampleStep());
        des.setIsAAA(source.getIsAAA());
        return des;
    }

    @Override
    public List getTuploadfileinfoByUsingTo(List<String> roles, Map mapParam, String usingTo) {

        // Exact match on usingTo, unlike the like lookup in updateSampleSuppliers. The string is
        // first processed by DataFilter.sqlAddFilter with roles and mapParam.
        String jql = "select t from Tuploadfileinfo t where t.usingTo=?1";
        try {
            jql = DataFilter.sqlAddFilter(jql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        }
        Query query = em.createQuery(jql);

        query.setParameter(1, usingTo);
        return query.getResultList();
    }

    @Override
    public void reject2(Integer id, String userName, String disposeOpinion, Integer state) {
        // The applicant rejects the application back to the Sourcing person named by getSourcing.
        // The handler swap and state update work as in reject, and the entry carries an "[申请人]"
        // tag.
        Tsampleapp tapp = getTsampleappById(id);

        StringBuffer disposeOpinions = new StringBuffer();
        disposeOpinions.append("[申请人]");
        disposeOpinions.append("[" + userName + "] (");
        Date submitTime = new Date();//取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String submitTimes = sdf.format(submitTime);
        disposeOpinions.append(submitTimes + ") 将样品驳回给Sourcing[");
        disposeOpinions.append(tapp.getSourcing() + "]");
        disposeOpinions.append("\r\n");
        //意见
        if (disposeOpinion != null && !"".equals(disposeOpinion)) {
            disposeOpinions.append(disposeOpinion);
            disposeOpinions.append("\r\n");
        }

        String curP = tapp.getPreviousDisposalHuman();
        String preP = tapp.getCurrentlyDisposalHuman();
        String content = tapp.getDisposeOpinion();
        //构造更新字段
        StringBuffer dispose = new StringBuffer();
        if (content != null && !"".equals(content)) {
            dispose.append(content);
        }
        dispose.append(disposeOpinions);
        //更新
        tapp.setDisposeOpinion(dispose.toString());
        tapp.setState(state);
        tapp.setCurrentlyDisposalHuman(curP);
        tapp.setPreviousDisposalHuman(preP);
        em.merge(tapp);
    }

    @Override
    public void submitToSourcing(List<String> roles, Map mapParam, Integer id, String userName, String nextApprove, String preApprove, String disposeOpinion
            , Integer state, Date sampleOpinionDate, String appraiseResult, String arriveTime) {
        // The applicant submits the evaluation to Sourcing for closing. As in submitToApplicant,
        // tapp is read only for the Sourcing name in the log entry. A filtered bulk update then
        // appends the entry and sets state, appraiseResult, sampleOpinionDate, both handlers and
        // arriveTime on the row whose idxid is id, binding ?1 to ?8 in that order.
        Tsampleapp tapp = getTsampleappById(id);

        StringBuffer disposeOpinions = new StringBuffer();
        disposeOpinions.append("[申请人]");
        disposeOpinions.append("[" + userName + "] (");
        Date submitTime = new Date();//取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String submitTimes = sdf.format(submitTime);
        disposeOpinions.append(submitTimes + ") 将评核表提交给Sourcing[");
        disposeOpinions.append(tapp.getSourcing() + "]结案");
        disposeOpinions.append("\r\n");
        //意见
        if (disposeOpinion != null && !"".equals(disposeOpinion)) {
            disposeOpinions.append(disposeOpinion);
            disposeOpinions.append("\r\n");
        }
        String jql = "update Tsampleapp s set s.disposeOpinion=concat(disposeOpinion,?1),"
                + "s.state=?2 ,s.appraiseResult=?3,s.sampleOpinionDate=?4,s.currentlyDisposalHuman=?5,"
                + "s.previousDisposalHuman=?6 ,s.arriveTime=?7 where s.idxid=?8";
        try {
            jql = DataFilter.sqlAddFilter(jql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        }
        Query query = em.createQuery(jql);
        query.setParameter(1, disposeOpinions.toString());
        query.setParameter(2, state);
        query.setParameter(3, appraiseResult);
        query.setParameter(4, sampleOpinionDate);
        query.setParameter(5, nextApprove);
        query.setParameter(6, preApprove);
        query.setParameter(7, arriveTime);
        query.setParameter(8, id);
        query.executeUpdate();
    }

    @Override
    public void deleteuploadinfo(List<String> roles, Map mapParam, int id) {
        // Deletes one upload record by key after DataFilter.sqlAddFilter has processed the
        // statement. executeUpdate acts in the database without refreshing entities already
        // loaded.
        String sql = "delete from Tuploadfileinfo t where  t.idxID=?";
        try {
            sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException(ex);
        }
        Query query = em.createQuery(sql);
        query.setParameter(1, id);
        query.executeUpdate();
    }

    @Override
    public Tsampleapp updateSampleStep(Integer id, String StepContent, TUsers user) {
        // Appends a timestamped "Sourcing <name> 回复：" line to sampleStep. With null or empty
        // StepContent, nothing is read or saved and a new, unsaved Tsampleapp is returned instead
        // of the stored record. When content is given, user must be non-null.
        Tsampleapp app = new Tsampleapp();
        if (StepContent != null && !"".equals(StepContent)) {
            StringBuffer SampleSteps = new StringBuffer();
            Date submitTime = new Date();//取时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String submitTimes = sdf.format(submitTime);

            SampleSteps.append(submitTimes);
            SampleSteps.append(" Sourcing ");
            SampleSteps.append(user.getName());
            SampleSteps.append(" 回复：");
            SampleSteps.append(StepContent);
            // Lines end with the HTML character references for carriage return and line feed, not
            // the literal "\r\n" used in the log fields.
            SampleSteps.append("&#13;&#10;");

            app = getTsampleappById(id);
            //修改原来的sampleSteps
            StringBuffer Steps = new StringBuffer();
            String step = app.getSampleStep();

            if (step != null && !"".equals(step)) {
                Steps.append(step);
            }
            Steps.append(SampleSteps.toString());
            app.setSampleStep(Steps.toString());
            // The record is saved through the inherited update helper instead of em.merge.
            update(app);

        }
        return app;
    }

    @Override
    public List<Tsampleapp> getLastSampleByUserCode(String userCode) {
        // Returns every application of the user that shares the user's latest appDate. Several
        // rows come back if some tie on that timestamp, and an empty list if the user has none.
        // userCode is bound twice because the subquery uses its own parameter ?2.
        Query query = em.createQuery("select o from Tsampleapp o where o.cardNo=?1 and o.appDate = "
                + "(select Max(t.appDate) from Tsampleapp t where t.cardNo=?2) order by o.appDate desc");
        query.setParameter(1, userCode);
        query.setParameter(2, userCode);
        return query.getResultList();
    }

    @Override
    public TRole SearchRole(String roleCode) {
        String sql = "select t from TRole t where t.roleCode=?";
//1.创建query
        Query query = em.createQuery(sql);
//2.填充？ 参数
        query.setParameter(1, roleCode);
        // getSingleResult throws when no role or several roles have this code. Either case, like
        // any other exception here, is printed and turned into null.
        try {
            return (TRole) query.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TUserRole:roleCode=" + roleCode);
            return null;
        }
    }

    //查看文档流水线
    @Override
    public String[] lookPicture(String graphPath, String fm_strFlowNo, String fm_strDocUID) {

        // The workflow engine is configured entirely through this map. FlowFactory.getInstance
        // builds a proxy from it, and lookPicture returns that proxy's string array.
        Map inputData = new HashMap();
        inputData.put("graphPath", graphPath);
        inputData.put("fm_strFlowNo", fm_strFlowNo);
        inputData.put("fm_strDocUID", fm_strDocUID);

        FlowProxy flowProxy = FlowFactory.getInstance(inputData);
        return flowProxy.lookPicture();
    }

    /**
     * 初始化流程
     *
     * @param strFlowFlag
     * @param fm_strFlowName
     * @param fm_strFlowNo
     * @param fm_strDocUID
     * @param fm_strCurApprover
     * @return
     */
    @Override
    public Map initFlow(String strFlowFlag, String fm_strCurApprover, String fm_strDocUID, String fm_strFlowName, String fm_strFlowNo) {

        // The map keys are the input names the workflow engine reads. The method's own parameter
        // order (flag, approver, document id, flow name, flow number) is what callers must follow.
        Map inputData = new HashMap();
        inputData.put("strFlowFlag", strFlowFlag);             //流程标识 ①
        inputData.put("fm_strCurApprover", fm_strCurApprover); //当前审批人 ②
        inputData.put("fm_strDocUID", fm_strDocUID);           //文档ID ③
        inputData.put("fm_strFlowName", fm_strFlowName);           //流程名 ③
        inputData.put("fm_strFlowNo", fm_strFlowNo);           //流水号 ④
        FlowProxy flowProxy = FlowFactory.getInstance(inputData);
        return flowProxy.initFlow();
    }

    /**
     * 单步流转
     *
     * @param inputData
     */
    @Override
    public void approveTo(Map inputData) {

        // A null or empty map skips the call silently, so the caller gets no signal that the flow
        // did not move.
        if (inputData != null && !inputData.isEmpty()) {
            FlowProxy flowProxy = FlowFactory.getInstance(inputData);
            flowProxy.approveTo();
        }
    }

    /**
     * 多步流转
     *
     * @param inputData
     */
    @Override
    public void approveToMul(Map inputData) {

        // Same guard as approveTo: a null or empty map does nothing.
        if (inputData != null && !inputData.isEmpty()) {
            FlowProxy flowProxy = FlowFactory.getInstance(inputData);
            flowProxy.approveToMul();
        }
    }

    /**
     * 流程转交
     *
     * @param inputData
     */
    @Override
    public void deliverTo(Map inputData) {

        // Same guard as approveTo: a null or empty map does nothing.
        if (inputData != null && !inputData.isEmpty()) {
            FlowProxy flowProxy = FlowFactory.getInstance(inputData);
            flowProxy.deliverTo();
        }
    }

    /**
     * 流程回退
     *
     * @param inputData
     */
    @Override
    public void drawback(Map inputData) {

        // Same guard as approveTo: a null or empty map does nothing.
        if (inputData != null && !inputData.isEmpty()) {
            FlowProxy flowProxy = FlowFactory.getInstance(inputData);
            flowProxy.drawback();
        }
    }

    /**
     * 流程驳回
     *
     * @param inputData
     */
    @Override
    public void untread(Map inputData) {

        if (inputData != null && !inputData.isEmpty()) {
            FlowProxy flowProxy = FlowFactory.getInstance(inputData);
            // The untread operation maps to the proxy's reject call.
            flowProxy.reject();
        }
    }

    /**
     * 流程结束
     *
     * @param inputData
     */
    @Override
    public void terminate(Map inputData) {

        // Same guard as approveTo: a null or empty map does nothing.
        if (inputData != null && !inputData.isEmpty()) {
            FlowProxy flowProxy = FlowFactory.getInstance(inputData);
            flowProxy.terminate();
        }
    }

    @Override
    public SampleInfo getSampleInfoBySampleId(String idxid, boolean isProvider, List dataRoleList) throws SQLException {

        // Builds the detail view for one application: the record plus six lists of uploaded files.
        // With a blank idxid, the new SampleInfo is returned without any setter being called. When
        // no application matches, all seven setters receive null. For providers, dataRoleList is
        // passed as the roles argument to each lookup; otherwise null is passed.
        SampleInfo sampleInfo = new SampleInfo();

        if (idxid != null && !"".equals(idxid)) {
            List<Tsampleapp> samples = null;
            List<Tuploadfileinfo> ggyqbgs = null;
            List<Tuploadfileinfo> ypshbs = null;
            List<Tuploadfileinfo> csbgs = null;
            List<Tuploadfileinfo> rohsbgs = null;
            List<Tuploadfileinfo> gcfxbgs = null;
            List<Tuploadfileinfo> qtbgs = null;

            Tsampleapp tsampleapp = null;
            // Only sampleID is given, so the lookup is a single idxid match with no state filter,
            // and non-numeric idxid throws NumberFormatException.
            samples = this.searchSampleList((isProvider ? dataRoleList : null), null, null, null, null,
                    null, null, null, idxid);
            if (samples != null && !samples.isEmpty()) {

                tsampleapp = samples.get(0);
                // File keys combine the applicant's cardNo or the supplier code, a fixed
                // description and the sample id. They must equal the usingTo text stored with each
                // upload, such as the specification-report key that updateSampleSuppliers also
                // builds.
                String ggyqbgKey = tsampleapp.getCardNo() + "采购-样品管理-规格要求报告-样品ID为" + idxid;
                String ypshbKey = tsampleapp.getCardNo() + "采购员-样品管理-样品审核表-样品ID为" + idxid;

                //需要插入的数据
                if (tsampleapp.getProviderCode() != null && !"".equalsIgnoreCase(tsampleapp.getProviderCode())) {
                    String csbgKey = tsampleapp.getProviderCode() + "供应商-样品管理-测试报告-样品ID为" + idxid;
                    String rohsbgKey = tsampleapp.getProviderCode() + "供应商-样品管理-ROHS报告-样品ID为" + idxid;
                    String gcfxbgKey = tsampleapp.getProviderCode() + "供应商-样品管理-构成分析报告-样品ID为" + idxid;
                    String qtbgKey = tsampleapp.getProviderCode() + "供应商-样品管理-其他报告-样品ID为" + idxid;

                    // Every list comes from the Rohs service obtained through Service_2.
                    // Supplier-side keys pass true with the supplier code, while applicant-side
                    // keys below pass false with null.
                    csbgs = Service_2.getRohs_Service().searchUpLoadFileInfoList((isProvider ? dataRoleList : null),
                            null, null, true, tsampleapp.getProviderCode(), null, csbgKey);
                    rohsbgs = Service_2.getRohs_Service().searchUpLoadFileInfoList((isProvider ? dataRoleList : null),
                            null, null, true, tsampleapp.getProviderCode(), null, rohsbgKey);
                    gcfxbgs = Service_2.getRohs_Service().searchUpLoadFileInfoList((isProvider ? dataRoleList : null),
                            null, null, true, tsampleapp.getProviderCode(), null, gcfxbgKey);
                    qtbgs = Service_2.getRohs_Service().searchUpLoadFileInfoList((isProvider ? dataRoleList : null),
                            null, null, true, tsampleapp.getProviderCode(), null, qtbgKey);
                }
                ggyqbgs = Service_2.getRohs_Service().searchUpLoadFileInfoList((isProvider ? dataRoleList : null),
                        null, null, false, null, null, ggyqbgKey);
                ypshbs = Service_2.getRohs_Service().searchUpLoadFileInfoList((isProvider ? dataRoleList : null),
                        null, null, false, null, null, ypshbKey);
            }
            sampleInfo.setCsbgs(csbgs);
            sampleInfo.setGcfxbgs(gcfxbgs);
            sampleInfo.setGgyqbgs(ggyqbgs);
            sampleInfo.setQtbgs(qtbgs);
            sampleInfo.setRohsbgs(rohsbgs);
            sampleInfo.setYpshbs(ypshbs);
            sampleInfo.setSampleapp(tsampleapp);
        }
        return sampleInfo;
    }
}
