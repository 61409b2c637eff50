/*
 * Stateless EJB that reads and updates ECN application records (Tecnapp) and their upload records
 * through the JPA entity manager em. Search methods build JPQL by appending one condition and one
 * positional value per supplied filter, so the value list stays in step with the ? markers; paged
 * searches go to findObjects, the rest run directly on em. Several single-record queries first
 * pass their text through DataFilter.sqlAddFilter with the caller's roles and parameter map.
 * Saving a new ECN version inserts the upload record, then the ECN record pointing to it, then
 * sets every lower version of the same number to status 11, which the paged search excludes.
 */
package Service.IMP;

import IxraNex.TSignpicPath;
import IxraNex.TUsers;
import IxraNex.Tecnapp;
import IxraNex.Tuploadfileinfo;
import IxraNex.Tzmmwk022;

import Service.Interface.IEcnService;

import dataFilter.DataFilter;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

@Stateless(name = "ECN_Service", mappedName = "ECN_Service")
@Local(value = IEcnService.class)
public class EcnServiceImpl extends FindObject implements IEcnService, Serializable {

    /**
     * Paged search that always excludes status 11; ecnFileStatu, when given, narrows to one exact
     * status. Number, file name and factory are substring matches, e.g. ecnNo "12" becomes "%12%"
     * and matches "A123"; provider, specialist, purchaser, version and file-control person must
     * match exactly. Blank strings and null numbers add no condition.
     */
    @Override
    public Map ecnAppSearch(List<String> roles, Map mapParam, Integer ecnFileStatu, String providerNo, String ecnNo, String ecnFileName,
            String docSpecialist, String purchaser, String factory, Integer ecnVersionNo, String condition, String fileControlPerson, String groupCondition, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        // The text must begin with "select t " because the grouping step below rewrites the
        // character at index 7.
        StringBuffer strSql = new StringBuffer("select t from Tecnapp t where 1=1 and t.fileStatu not in(11)");
        if (!nullOrBlank(providerNo)) {
            strSql.append(" and t.providerNo=?");
            stringlist.add(providerNo);
        }
        if (!nullOrBlank(ecnNo)) {
            strSql.append(" and t.ecnNo like ?");
            stringlist.add("%" + ecnNo + "%");
        }
        if (!nullOrBlank(ecnFileName)) {
            strSql.append(" and t.ecnFileName like ?");
            stringlist.add("%" + ecnFileName + "%");
        }
        if (!nullOrBlank(docSpecialist)) {
            strSql.append(" and t.docSpecialist=?");
            stringlist.add(docSpecialist);
        }
        if (!nullOrBlank(purchaser)) {
            strSql.append(" and t.purchaser=?");
            stringlist.add(purchaser);
        }
        if (!nullOrBlank(factory)) {
            strSql.append(" and t.factory like ?");
            stringlist.add("%" + factory + "%");
        }
        if (ecnVersionNo != null) {
            strSql.append(" and t.ecnVersionNo=?");
            stringlist.add(ecnVersionNo);
        }
        if (ecnFileStatu != null) {
            strSql.append(" and t.fileStatu=?");
            stringlist.add(ecnFileStatu);
        }
        if (!nullOrBlank(fileControlPerson)) {
            strSql.append(" and t.fileControlPerson=?");
            stringlist.add(fileControlPerson);
        }
        if (!nullOrBlank(groupCondition)) {
            // Index 7 is the alias after "select ", so replacing [7,8) turns "select t from
            // Tecnapp t ..." into "select new Tecnapp(t.ecnNo, ...) from Tecnapp t ...", giving
            // one constructed row per distinct combination of the nine fields; the constructor
            // list and the group by list must stay identical.
            strSql.replace(7,8,
                    "new Tecnapp(t.ecnNo,t.ecnFileName,t.factory,t.ecnVersionNo,t.vaildDate,t.vaildTime,t.docSpecialist,t.upLoadID,t.purchaser)");
            strSql.append(" group by t.ecnNo,t.ecnFileName,t.factory,t.ecnVersionNo,t.vaildDate,t.vaildTime,t.docSpecialist,t.upLoadID,t.purchaser");
        }
        if (!nullOrBlank(condition)) {
            // Sorting is appended last so it follows any group by; condition names a Tecnapp field
            // and the order is always descending.
            strSql.append(" order by t." + condition + " desc");
        }
        // The overload taking the value list is used only when at least one value was collected;
        // with no filters the query has no ? markers.
        if (stringlist.size() > 0) {
            return findObjects(true, roles, mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return findObjects(true, roles, mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Same as the paged search above, except that status 11 is not excluded and status is filtered
     * by an inclusive range: start 2 and end 6 keep statuses 2 through 6, and a null bound leaves
     * that side open.
     */
    @Override
    public Map ecnAppSearchAll(List<String> roles, Map mapParam, Integer start, Integer end, String providerNo, String ecnNo, String ecnFileName, String docSpecialist, String purchaser, String factory, Integer ecnVersionNo, String condition, String fileControlPerson, String groupCondition, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tecnapp t where 1=1");
        if (!nullOrBlank(providerNo)) {
            strSql.append(" and t.providerNo = ?");
            stringlist.add(providerNo);
        }
        if (!nullOrBlank(ecnNo)) {
            strSql.append(" and t.ecnNo like ?");
            stringlist.add("%" + ecnNo + "%");
        }
        if (!nullOrBlank(ecnFileName)) {
            strSql.append(" and t.ecnFileName like ?");
            stringlist.add("%" + ecnFileName + "%");
        }
        if (!nullOrBlank(docSpecialist)) {
            strSql.append(" and t.docSpecialist=?");
            stringlist.add(docSpecialist);
        }
        if (!nullOrBlank(purchaser)) {
            strSql.append(" and t.purchaser=?");
            stringlist.add(purchaser);
        }
        if (!nullOrBlank(factory)) {
            strSql.append(" and t.factory like ?");
            stringlist.add("%" + factory + "%");
        }
        if (ecnVersionNo != null) {
            strSql.append(" and t.ecnVersionNo=?");
            stringlist.add(ecnVersionNo);
        }
        if (!nullOrBlank(fileControlPerson)) {
            strSql.append(" and t.fileControlPerson=?");
            stringlist.add(fileControlPerson);
        }
        if (start != null) {
            // The bounds are written into the text as numbers, so they add no entry to stringlist.
            strSql.append(" and t.fileStatu >=" + start);
        }
        if (end != null) {
            strSql.append(" and t.fileStatu<=" + end);
        }
        if (!nullOrBlank(groupCondition)) {
            strSql.replace(7,8,
                    "new Tecnapp(t.ecnNo,t.ecnFileName,t.factory,t.ecnVersionNo,t.vaildDate,t.vaildTime,t.docSpecialist,t.upLoadID,t.purchaser)");
            strSql.append(" group by t.ecnNo,t.ecnFileName,t.factory,t.ecnVersionNo,t.vaildDate,t.vaildTime,t.docSpecialist,t.upLoadID,t.purchaser");
        }
        if (!nullOrBlank(condition)) {
            strSql.append(" order by t." + condition + " desc");
        }
        if (stringlist.size() > 0) {
            return findObjects(true, roles, mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return findObjects(true, roles, mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Unpaged lookup returning a plain list. A positive idxID selects that one record and every
     * other filter is ignored; otherwise each non-blank field is compared exactly, unlike the
     * substring matching of the paged search.
     */
    @Override
    public List ecnAppSearch(List<String> roles, Map mapParam, Integer idxID, Integer ecnFileStatu, String providerNo, String ecnNo, String ecnFileName, String purchaser, String factory) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tecnapp t where 1=1");
        if (idxID == null || idxID <= 0) {
            if (!nullOrBlank(providerNo)) {
                strSql.append(" and t.providerNo=?");
                stringlist.add(providerNo);
            }
            if (!nullOrBlank(ecnNo)) {
                strSql.append(" and t.ecnNo=?");
                stringlist.add(ecnNo);
            }
            if (!nullOrBlank(ecnFileName)) {
                strSql.append(" and t.ecnFileName=?");
                stringlist.add(ecnFileName);
            }
            if (!nullOrBlank(purchaser)) {
                strSql.append(" and t.purchaser=?");
                stringlist.add(purchaser);
            }
            if (!nullOrBlank(factory)) {
                strSql.append(" and t.factory=?");
                stringlist.add(factory);
            }
            if (ecnFileStatu != null) {
                strSql.append(" and t.fileStatu=?");
                stringlist.add(ecnFileStatu);
            }
        } else {
            strSql.append(" and t.idxID=?");
            stringlist.add(idxID);
        }
        Query query = em.createQuery(strSql.toString());
        if (stringlist.size() > 0) {
            replacePlaceholder(query, stringlist);
        }
        return query.getResultList();
    }

    /**
     * Returns the highest ecnVersionNo for ecnNo, or over all records when ecnNo is blank; JPQL
     * max yields null when no row matches, so callers get null rather than zero.
     */
    @Override
    public Integer ecnMaxVersionByNo(List<String> roles, Map mapParam, String ecnNo) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select max(t.ecnVersionNo) from Tecnapp t where 1=1");
        if (!nullOrBlank(ecnNo)) {
            strSql.append(" and t.ecnNo=?");
            stringlist.add(ecnNo);
        }
        Query query = em.createQuery(strSql.toString());
        if (stringlist.size() > 0) {
            replacePlaceholder(query, stringlist);
        }
        return (Integer) query.getSingleResult();
    }

    /**
     * Order matters: the upload record is inserted first so the idxID of the instance returned by
     * insert can be stored as upLoadID, and older versions are retired only after the new ECN
     * record exists.
     */
    @Override
    public void ecnFileSave(List<String> roles, Map mapParam, TUsers u, Map mapRequest,
            String upLoadTime, String upLoadName, String newLoadName,
            String upLoadDate, String ecnNo, Integer versionNew,
            String factory, String validDate, String curP, String curPersonName,
            String approveDocUNId) {
        Tuploadfileinfo uploadfileinfo = new Tuploadfileinfo();
        uploadfileinfo.setUpLoadTime(upLoadTime);
        uploadfileinfo.setUpLoadName(upLoadName);
        uploadfileinfo.setNewLoadName(newLoadName);
        uploadfileinfo.setPathID(new TSignpicPath(13));
        uploadfileinfo.setUsingTo(u.getCardId() + "文控管理员-文控管理");
        uploadfileinfo.setFactoryId(u.getDeptId().getIdxID().toString());
        Tuploadfileinfo tempInfo = (Tuploadfileinfo) insert(uploadfileinfo);

        Tecnapp ecnApp = new Tecnapp();
        ecnApp.setFactory(factory);
        ecnApp.setVaildTime(upLoadTime);
        ecnApp.setVaildDate(validDate);
        ecnApp.setEcnNo(ecnNo);
        // The file name comes from the request map, not a parameter; it is null when the key is
        // absent.
        ecnApp.setEcnFileName(getParamString("ecnFileName", mapRequest));
        ecnApp.setEcnVersionNo(versionNew);
        ecnApp.setUpLoadID(tempInfo.getIdxID());
        // New uploads start at status 3, with curP as both document specialist and current
        // handler, and the uploader as previous handler and file-control person.
        ecnApp.setFileStatu(3);
        ecnApp.setDocSpecialist(curP);
        ecnApp.setPreP(u.getCardId().toString());
        ecnApp.setPrePersonName(u.getName());
        ecnApp.setCurP(curP);
        ecnApp.setCurPersonName(curPersonName);
        ecnApp.setFileControlPerson(u.getCardId().toString());
        Date date = new Date();
        ecnApp.setFileControlPersonProcessTime(date);
        ecnApp.setStrApproveDocUNID(approveDocUNId);
        insert(ecnApp);
        //更改版本
        try {
            // Passing versionNew sets each record of this ecnNo with a lower version to 11; the
            // new record keeps status 3 because the comparison is strict.
            ecnFileStatuChangeByNo(roles, mapParam, ecnNo, versionNew);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            // EJBException is a system exception, so under container-managed transactions the
            // container rolls back, undoing the inserts above as well.
            throw new EJBException(ex);
        }
    }

    @Override
    public void ecnFileBackSave(List<String> roles, Map mapParam,
            String[] ecnIdArray,int filestatu, String reason)
            throws Exception {
        //批量退回：更改文件状态，当前处理人改为文员，上一处理人改为采购
        List<Tecnapp> tecnappList = new ArrayList<Tecnapp>();
            // All ids are parsed and loaded before any record is changed, so a non-numeric id
            // throws NumberFormatException before anything is modified.
            for (String id : ecnIdArray) {
                Tecnapp tec = findById(null, null, Integer.parseInt(id));
                tecnappList.add(tec);
            }
            if (tecnappList != null && tecnappList.size() > 0) {
                for (Tecnapp tec : tecnappList) {
                    tec.setFileStatu(filestatu);
                    // Users are looked up by the card IDs stored on each record, so records in one
                    // batch may go back to different specialists and purchasers.
                    TUsers clerk = SearchUsersByCardId(null, null, tec.getDocSpecialist());
                    TUsers buyer = SearchUsersByCardId(null, null, tec.getPurchaser());
                    tec.setPreP(buyer.getCardId().toString());
                    tec.setPrePersonName(buyer.getName());
                    tec.setCurP(clerk.getCardId().toString());
                    tec.setCurPersonName(clerk.getName());
                    tec.setReason(reason);
                }
                updateAllSyn(tecnappList);
            }
    }

    /**
     * Reverse direction of ecnFileBackSave: the current handler becomes the record's file-control
     * person and the previous handler its document specialist, and docProcessTime is stamped with
     * the current time as yyyy-MM-dd HH:mm:ss text. The list is saved in one updateAllSyn call.
     */
    @Override
    public void ecnFileBackSaveBydocSpecialist(List<String> roles, Map mapParam, String[] ecnIdArray, int filestatu, String docSpecialist, String reason) throws Exception {
        List<Tecnapp> tecnappList = new ArrayList<Tecnapp>();
            for (String id : ecnIdArray) {
                Tecnapp tec = findById(null, null, Integer.parseInt(id));
                tecnappList.add(tec);
            }
            if (tecnappList != null && tecnappList.size() > 0) {
                for (Tecnapp tec : tecnappList) {
                    tec.setFileStatu(filestatu);
                    tec.setDocProcessTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    TUsers fileControlPerson = SearchUsersByCardId(null, null, tec.getFileControlPerson());
                    TUsers clerk = SearchUsersByCardId(null, null, tec.getDocSpecialist());
                    tec.setCurP(fileControlPerson.getCardId().toString());
                    tec.setCurPersonName(fileControlPerson.getName());
                    tec.setPreP(clerk.getCardId().toString());
                    tec.setPrePersonName(clerk.getName());
                    tec.setReason(reason);
                }
                updateAllSyn(tecnappList);
            }
    }

    //将不用的ecnNo改为11不显示
    private int ecnFileStatuChangeByNo(List<String> roles, Map mapParam, String ecnNo, int ecnVersion) throws SQLException {
        // The first ? is the new status, so 11 must be the first value, ahead of the filter
        // values. Example: ecnNo "E1" and ecnVersion 3 set every E1 record below version 3 to 11
        // and leave version 3 and above unchanged; a blank ecnNo applies the version test to all
        // numbers, and a negative ecnVersion drops it.
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("update Tecnapp t set t.fileStatu=? where 1=1");
        stringlist.add(11);
        if (!nullOrBlank(ecnNo)) {
            strSql.append(" and t.ecnNo=?");
            stringlist.add(ecnNo);
        }
        if (ecnVersion >= 0) {
            strSql.append(" and t.ecnVersionNo<?");
            stringlist.add(ecnVersion);
        }
        // Unlike the read helpers, a filtering SQLException is not caught here but thrown to
        // ecnFileSave; the return value is the updated row count.
        String strSQL = DataFilter.sqlAddFilter(strSql.toString(), roles, mapParam);
        Query query = em.createQuery(strSQL);
        if (stringlist.size() > 0) {
            replacePlaceholder(query, stringlist);
        }
        return query.executeUpdate();
    }

    /**
     * Request values may arrive as String or String[]; an array contributes only its first
     * element. Both forms are trimmed, and a missing key or any other type gives null.
     */
    private String getParamString(String key, Map requestMap) {
        String value = null;
        Object obj = requestMap.get(key);
        if (null != obj) {
            if (obj instanceof String[]) {
                value = ((String[]) obj)[0].trim();
            }
            if (obj instanceof String) {
                value = ((String) obj).trim();
            }
        }
        return value;
    }

    @Override
    public Tzmmwk022 SearchTzmmwk022(List<String> roles, Map mapParam,
            String providerNo, String companyCode) {
        // Looks up one Tzmmwk022 row by provider number and company code. If filtering throws, the
        // error is logged and the text runs as first written; no row, several rows or any other
        // query failure returns null.
        String sql = "select t from Tzmmwk022 t where t.tzmmwk022PK.providerNo=? and t.tzmmwk022PK.companyCode=?";
        try {
            sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        Query query = this.em.createQuery(sql);
        query.setParameter(1, providerNo);
        query.setParameter(2, companyCode);
        try {
            return (Tzmmwk022) query.getSingleResult();
        } catch (Exception exception) {
            return null;
        }
    }

    @Override
    public Tecnapp findById(List<String> roles, Map mapParam, int idxID) {
        // Returns null when the record is absent or the query fails; the batch return methods call
        // this with null roles and map.
        String sql = "select t from Tecnapp t where t.idxID=?";
        try {
            sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        Query query = this.em.createQuery(sql);
        query.setParameter(1, idxID);
        try {
            return (Tecnapp) query.getSingleResult();
        } catch (Exception exception) {
            return null;
        }
    }

    //查询所有工厂或采购
    @Override
    public List ecnAppSearch(List<String> roles, Map mapParam, String flag) {
        // Lists distinct factories or purchasers among records with status 2 to 6 inclusive,
        // skipping the literal text 'null'. flag must be "factory" or "purchaser": the first
        // returns plain strings, the second Tecnapp objects built by the one-argument constructor.
        String sql = null;
        if (flag.equals("factory")) {
            sql = "select t.factory from Tecnapp t where t.fileStatu>=2 and t.fileStatu<=6 and t.factory not in('null') group by t.factory";
        }
        if (flag.equals("purchaser")) {
            sql = "select new Tecnapp(t.purchaser) from Tecnapp t where t.fileStatu>=2 and t.fileStatu<=6 and t.purchaser not in('null') group by t.purchaser";
        }

        try {
            sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        Query query = this.em.createQuery(sql);
        try {
            return query.getResultList();
        } catch (Exception exception) {
            return null;
        }
    }

    @Override
    public Tecnapp findById(Integer idxID, String suppCode) throws Exception{
        // Unlike the other findById, this skips the data filter and rethrows, so a missing id
        // raises NoResultException instead of returning null. A non-empty suppCode adds a second
        // parameter that limits the match to that provider.
        String sql = "select t from Tecnapp t where t.idxID=?";
        boolean bySupplier = suppCode != null && !suppCode.equals("");
        if(bySupplier){
            sql+=" and t.providerNo=?";
        }
        Query query = this.em.createQuery(sql);
        query.setParameter(1, idxID);
        if(bySupplier){
            query.setParameter(2, suppCode);
        }
        try {
            return (Tecnapp) query.getSingleResult();
        } catch (Exception e) {
            throw e;
        }
    }

    //查询所有工厂或采购，ECN文件已最终状态确认
    @Override
    public List ecnAppSearchFinal(List<String> roles, Map mapParam, String flag) {
        // Same as the flag search above, but restricted to status 7 exactly.
        String sql = null;
        if (flag.equals("factory")) {
            sql = "select t.factory from Tecnapp t where t.fileStatu=7 and t.factory not in('null') group by t.factory";
        }
        if (flag.equals("purchaser")) {
            sql = "select new Tecnapp(t.purchaser) from Tecnapp t where t.fileStatu=7 and t.purchaser not in('null') group by t.purchaser";
        }

        try {
            sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        Query query = this.em.createQuery(sql);
        try {
            return query.getResultList();
        } catch (Exception exception) {
            return null;
        }
    }

    @Override
    public Tuploadfileinfo findTuploadById(List<String> roles, Map mapParam, int idxID) {
        // Fetches the upload record that Tecnapp.upLoadID points to; null when none is found or
        // the query fails.
        String sql = "select t from Tuploadfileinfo t where t.idxID=?";
        try {
            sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        Query query = this.em.createQuery(sql);
        query.setParameter(1, idxID);
        try {
            return (Tuploadfileinfo) query.getSingleResult();
        } catch (Exception exception) {
            return null;
        }
    }

    @Override
    public void delete(List<String> roles, Map mapParam, int idxID) {
        // Bulk JPQL delete; the row count is discarded, so a missing id causes no error.
        String sql = "delete from Tecnapp t where t.idxID=?";
        try {
            sql = DataFilter.sqlAddFilter(sql, roles, mapParam);
        } catch (SQLException ex) {
            Logger.getLogger(EcnServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        Query query = this.em.createQuery(sql);
        query.setParameter(1, idxID);
        query.executeUpdate();
    }

    @Override
    public List<Tecnapp> searchByCondition(String ecnNo, String ecnFileName, String factory, Integer ecnVersionNo) {
        // All four fields must match exactly; an empty list means no match, and null is returned
        // after printing the stack trace on any failure. No data filter is applied.
        try{
            String sql="select t from Tecnapp t where t.ecnNo=? and t.ecnFileName=? and t.factory=? and t.ecnVersionNo=?";
            Query query=em.createQuery(sql);
            query.setParameter(1, ecnNo);
            query.setParameter(2, ecnFileName);
            query.setParameter(3, factory);
            query.setParameter(4, ecnVersionNo);
            return query.getResultList();
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
