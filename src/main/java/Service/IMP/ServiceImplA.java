package Service.IMP;

import Common.BatchGenerator;
import Common.BatchGeneratorImpl;

import IxraNex.Defaultsate;
import IxraNex.NoCascadeMateriel;
import IxraNex.NoCascadeOrganize;
import IxraNex.NoCascadePO1;
import IxraNex.NoCascadeProvider;
import IxraNex.TBackupProvider;
import IxraNex.TDeliveryPlan;
import IxraNex.TDeliveryType;
import IxraNex.TDeliverydetail;
import IxraNex.TDeliveryinfo;
import IxraNex.TDeliverynote;
import IxraNex.TDeliverynoteandinfo;
import IxraNex.TFilterConfig;
import IxraNex.TFilterFields;
import IxraNex.TInvoiceList;
import IxraNex.TMaterialBP;
import IxraNex.TMaterialtypeBP;
import IxraNex.TNews;
import IxraNex.TOrganize;
import IxraNex.TPO;
import IxraNex.TPOPK;
import IxraNex.TPopedom;
import IxraNex.TProduceTechnics;
import IxraNex.TProvider;
import IxraNex.TProviderFile;
import IxraNex.TProviderMateriel;
import IxraNex.TResource;
import IxraNex.TUsers;
import IxraNex.Tbarcodetemplat;
import IxraNex.Tinvoiceinfo;
import IxraNex.Tinvoicepostaddress;
import IxraNex.Tminmaxinventory;
import IxraNex.TminmaxinventoryPK;
import IxraNex.Tpohead;
import IxraNex.Tpoheadtype;
import IxraNex.Tproviderdetail;
import IxraNex.Tquota;
import IxraNex.Tzmmwk021;

import InterfaceBean.Batch.BatchGeneratorException;

import Service.Interface.IServiceA;

import barcodeprint.BeanActionException;
import barcodeprint.ExceptionInfo;

import byd.barcode.client.BarcodeService;
import byd.barcode.client.service.CachedBarcodeService;
import byd.barcode.message.bean.BarcodeBean;
import byd.platform.IBeans.IOrganizationUnit;
import byd.platform.IBeans.IPersonalInfo;
import byd.platform.IControlledResources;
import byd.platform.IUserContext;
import byd.platform.service.IService;
import byd.wms.IScmQuery;
import byd.wms.IScmUpdate;
import byd.wms.SysnScmFactory;

import com.byd.workflow.FlowFactory;
import com.byd.workflow.FlowProxy;

import dataFilter.FilterConfig;
import dataFilter.FilterFields;
import dataFilter.cache.FilterCache;
import dataFilter.DataFilter;

import java.io.Serializable;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.Query;

/**
 * Stateless session bean registered under the name ServiceImplA and reached through the local
 * IServiceA view. It declares no fields of its own, so each call depends only on its arguments,
 * the inherited em and helpers, and the database. Under EJB rules a RuntimeException leaving a
 * business method rolls back the container transaction, which also applies to the exceptions
 * wrapped in setFilterData and submitDetail.
 */
@Stateless(name="ServiceImplA", mappedName="ServiceImplA")
@Local(IServiceA.class)
public class ServiceImplA extends FindObject implements IServiceA,Serializable {

    /**
     * Returns the template configured for one company code. getSingleResult throws when the code
     * has no row or more than one, and the catch turns that, like any other failure, into null, so
     * a null result does not tell the caller which case occurred.
     */
    @Override
    public Tbarcodetemplat getBarcodeTemplat(String strCompanyCode) {
        try {
            String sql = "from Tbarcodetemplat t where t.companyCode=?";
            Query query = em.createQuery(sql);
            query.setParameter(1, strCompanyCode);
            return (Tbarcodetemplat) query.getSingleResult();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Climbs the organization tree until it reaches a node whose type equals intType. It starts
     * from the node with deptCode strCode or, when strCode is null or empty, from the node whose
     * id is parIdxid. Each recursive call passes a null code and the current node's parentId, so
     * every level above the first is found by primary key.
     */
    @Override
    public TOrganize getOrgByPlant(String strCode, Integer intType, Integer parIdxid) {

        try {
            Query query;
            // An empty or null code switches to lookup by id, which is the branch the recursive
            // call always takes.
            if (strCode == null || strCode.equals("")) {
                String sql = "from TOrganize t where t.idxID=?";
                query = em.createQuery(sql);
                query.setParameter(1, parIdxid);
            } else {
                String sql = "from TOrganize t where t.deptCode=?";
                query = em.createQuery(sql);
                query.setParameter(1, strCode);
            }
            TOrganize org = (TOrganize) query.getSingleResult();
            // Integer.equals compares values, so equal types match even when the two Integer
            // objects differ. Example: starting at a node of type 3 whose parent has type 1 and
            // asking for type 1 returns the parent on the second call. If no ancestor matches, the
            // climb ends at a parentId that finds no row, getSingleResult throws and the catch
            // returns null; a null intType never matches and ends the same way.
            if (org.getType().equals(intType)) {
                return org;
            } else {
                return getOrgByPlant(null, intType, org.getParentId());
            }


        } catch (Exception e) {
            // Every failure, including a missing node anywhere in the climb or a null type on a
            // node, collapses to null here.
            return null;
        }
    }

    /**
     * Lists the direct children of the root organization returned by getCompany. The root id is
     * written into the query text instead of being bound. Nothing here catches the exception
     * getCompany raises when there is no single root.
     */
    @Override
    public List getDeptList() {
        TOrganize company = getCompany();
        String sql = "from TOrganize t where t.parentId = " + company.getIdxID();
        Query query = em.createQuery(sql);
        return query.getResultList();
    }

    /**
     * Treats the organization whose parentId is null or 0 as the root. getSingleResult is not
     * wrapped, so the table must hold exactly one such row, otherwise NoResultException or
     * NonUniqueResultException reaches the caller.
     */
    public TOrganize getCompany() {
        String sql = "from TOrganize t where t.parentId is null or t.parentId =0";
        Query query = em.createQuery(sql);
        TOrganize Company = (TOrganize) query.getSingleResult();
        return Company;
    }

    /**
     * Finds an internal user whose cardId and pwd both equal the arguments; the password is
     * compared exactly as passed in. Only getSingleResult sits in the try, so no match or several
     * matches give null, while an error raised while creating the query still propagates.
     */
    @Override
    public TUsers login(Integer strUser, String strPwd) {
        TUsers user = null;
        String sql = "from TUsers t where t.cardId=? and t.pwd=?";
        Query query = em.createQuery(sql);
        query.setParameter(1, strUser);
        query.setParameter(2, strPwd);
        // The empty catch is what turns a failed login into a null return instead of an exception.
        try {
            user = (TUsers) query.getSingleResult();
        } catch (Exception e) {
        }
        return user;
    }

    /**
     * Supplier login by provider code and password, with the same null-on-no-match behaviour as
     * login. The comparison is exact, so the code's letter case must match the stored value.
     */
    @Override
    public TProvider suppLogin(String strUser, String strPwd) {
        TProvider user = null;
        String sql = "from TProvider t where t.idxProviderCode=? and t.pwd=?";
        Query query = em.createQuery(sql);
        query.setParameter(1, strUser);
        query.setParameter(2, strPwd);
        try {
            user = (TProvider) query.getSingleResult();
        } catch (Exception e) {
        }
        return user;
    }

    /**
     * Returns the ids of every role linked to the user through TUserRole rows. The subquery
     * compares userrole.userId with the bound value as an entity, so the argument has to be a
     * TUsers object, not a card id.
     */
    @Override
    public List getUserRoles(TUsers userCard) {
        String sql = "select role.idxID from TRole role where role.idxID" +
                " in (select userrole.roleId.idxID from TUserRole userrole where userrole.userId=?)";
        Query query = em.createQuery(sql);
        query.setParameter(1, userCard);
        return query.getResultList();
    }

    /**
     * Rebuilds the data-filter rules from the TFilterConfig and TFilterFields tables and passes
     * the new FilterCache to DataFilter.FilterControl.setFilterCache. Both tables are read in full
     * on each call.
     */
    @Override
    public void setFilterData() {
        try {
            List<FilterConfig> configs = new ArrayList<FilterConfig>();
            List<TFilterConfig> fclist = selectAllFilterConfig();
            for (TFilterConfig fc : fclist) {
                // Ids and parent ids go through toString before Long.valueOf, so any numeric id
                // type converts. A null parentId or roleId throws NullPointerException here, which
                // stops the whole rebuild before setFilterCache is reached.
                configs.add(new FilterConfig(Long.valueOf(fc.getId().toString()), fc.getRoleId().toString(), fc.getFilterName(), fc.getOperationSymbol(), fc.getFilterValue(), Long.valueOf(fc.getParentId().toString())));
            }
            List<FilterFields> fields = new ArrayList<FilterFields>();
            List<TFilterFields> ffList = selectAllFilterFields();
            for (TFilterFields ff : ffList) {
                fields.add(new FilterFields(Long.valueOf(ff.getId().toString()), ff.getFilterName(), ff.getTableName(), ff.getFieldName(), ff.getFieldType(), ff.getJpqlType()));
            }

            // The cache is handed over only after both lists are complete, so a failure in either
            // loop never passes a partial cache.
            DataFilter.FilterControl.setFilterCache(new FilterCache(configs, fields));
        } catch (Exception ex) {

            // Any failure is rethrown as an unchecked exception carrying the cause; under EJB
            // rules that also rolls back the container transaction.
            throw new RuntimeException("Error in building the SqlMapClient instance." + ex, ex);
        }

    }

    /**
     * Returns the data-role ids for a user id string; an id with no rows gives an empty list, not
     * null.
     */
    @Override
    public List getUserDataRoles(String userId) {
        String sql = "select dataRole.dataRoleId from Tuserdatarole dataRole where dataRole.userId = ?";
        Query query = em.createQuery(sql);
        query.setParameter(1, userId);
        return query.getResultList();
    }

    /**
     * 根据公司的Code查找相应的业务类型
     */
    @Override
    public Tpoheadtype getTpoheadtype(String strCompanyCode) {
        // Returns null when no single row matches the company code or when the query fails for any
        // other reason.
        try {
            String sql = "from Tpoheadtype t where t.companyCode=?";
            Query query = em.createQuery(sql);
            query.setParameter(1, strCompanyCode);
            return (Tpoheadtype) query.getSingleResult();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 根据公司的Code查找相应的公司和抬头的对应关系
     */
    @Override
    public Tpohead getTpohead(String strComOrPlantCode, Integer hqtype, String strLGORT) {
        // Picks one of three lookups. A non-empty storage location matches company, hqtype and
        // lgort together. An empty string, or a null location with a null hqtype, falls back to
        // the row whose lgort is the literal 'default'. A null location with a non-null hqtype
        // matches company and hqtype only.
        try {
            if (strLGORT == null || strLGORT.equals("")) {
                //库存地点为空字符串时按默认处理
                if (strLGORT != null || hqtype == null) {
                    // Reached when strLGORT is the empty string whatever hqtype is, or when
                    // strLGORT and hqtype are both null. Example: ("P1", 5, "") uses the default
                    // row, while ("P1", 5, null) takes the hqtype branch below.
                    String sql = "from Tpohead t where t.companyOrPlantCode=? and t.lgort='default'";
                    Query query = em.createQuery(sql);
                    query.setParameter(1, strComOrPlantCode);
                    return (Tpohead) query.getSingleResult();
                } else {
                    String sql = "from Tpohead t where t.companyOrPlantCode=? and t.hqtype=?";
                    Query query = em.createQuery(sql);
                    query.setParameter(1, strComOrPlantCode);
                    query.setParameter(2, hqtype);
                    return (Tpohead) query.getSingleResult();
                }
            } else {
                String sql = "from Tpohead t where t.companyOrPlantCode=? and t.hqtype=? and t.lgort=?";
                Query query = em.createQuery(sql);
                query.setParameter(1, strComOrPlantCode);
                query.setParameter(2, hqtype);
                query.setParameter(3, strLGORT);
                return (Tpohead) query.getSingleResult();
            }
        } catch (Exception e) {
            // Zero matches, several matches or any other failure all yield null.
            return null;
        }
    }

    /**
     * Physically deletes each listed delivery note with everything under it. For every note id the
     * link rows are read first, because the bulk delete that follows removes them and they are the
     * only route to the info rows. Each info then loses its box rows, its order line's onWayAmount
     * is reduced by the info's deliveryQuantity, and the info is removed; the note itself is
     * removed last. A non-numeric id throws NumberFormatException.
     */
    @Override
    public void delDeliveryNote(String[] notearray, String providerCode) {
        for (int i = 0; i < notearray.length; i++) {
            // Read before the bulk delete; getNoteAndInfo returns an empty list rather than null
            // when the note has no links.
            List<TDeliverynoteandinfo> noteinfo = getNoteAndInfo(Integer.valueOf(notearray[i]));
            //删除中间表
            delDeliveryNoteAndInfo(Integer.valueOf(notearray[i]), providerCode);
            // The JPQL bulk delete just above does not update entities already loaded in the
            // persistence context, so the link objects held in noteinfo stay usable in this loop.
            if (noteinfo != null) {
                for (TDeliverynoteandinfo ob : noteinfo) {
                    //删除详细信息
                    delDeliveryDetail(ob.getInfoID().getIdxID());
                    TPO po = ob.getInfoID().getTpo();
                    // Releases the quantity this info had reserved on its order line. Example:
                    // onWayAmount 100 and deliveryQuantity 30 leave 70. A null onWayAmount or
                    // deliveryQuantity throws NullPointerException on unboxing.
                    po.setOnWayAmount(po.getOnWayAmount() - ob.getInfoID().getDeliveryQuantity());
                    update(po);
                    delDeliveryInfo(String.valueOf(ob.getInfoID().getIdxID()));
                }
            }
            // Runs after the infos are gone, so the note is not removed while rows still refer to
            // it.
            delDeliverynote(Integer.valueOf(notearray[i]));
        }
    }

    /**
     * Cancels delivery notes after checking their status in the external warehouse system reached
     * through the DAOs from SysnScmFactory. For each note with at least one link, status "00" for
     * the note's barcode marks the note cancelled locally and writes status "10" back. Any other
     * status, or no status at all, hands a message key to ExceptionInfo.information. Notes with no
     * links are skipped entirely.
     */
    @Override
    public void cancelDeliveryNote(String[] notearray, String providerCode) throws BeanActionException {
        String strNoteCode = null;
        for (int i = 0; i < notearray.length; i++) {
            List<TDeliverynoteandinfo> noteinfo = getNoteAndInfo(Integer.valueOf(notearray[i]));
            if (noteinfo != null && noteinfo.size() > 0) {
                String noteBarcode = noteinfo.get(0).getNoteID().getBarcode();
                IScmQuery instance = SysnScmFactory.getInstance().getQueryAsnDao();
                IScmUpdate updateDao = SysnScmFactory.getInstance().getUpdateAsnDao();
                // The note barcode is the key shared with the external system; it is taken from
                // the first link because every link of a note points to the same note.
                String result = instance.queryByAsnNoForScm(noteBarcode);
                if (result != null) {
                    if (result.equals("00")) {
                        // Local cancellation and the remote status update both happen only for the
                        // accepted status, local first.
                        cancelDeliverynote(Integer.valueOf(notearray[i]));
                        updateDao.updateAsnStatusForScm(noteBarcode, "10");
                    } else {
                        ExceptionInfo.information("M14008");
                    }
                } else {
                    ExceptionInfo.information("M14009");
                }
                // Runs after the status branch for the same note and lowers each order line's
                // onWayAmount by the info's deliveryQuantity, the same adjustment delDeliveryNote
                // makes, while the note and info rows themselves are kept.
                for (TDeliverynoteandinfo ob : noteinfo) {
                    TPO po = ob.getInfoID().getTpo();
                    po.setOnWayAmount(po.getOnWayAmount() - ob.getInfoID().getDeliveryQuantity());
                    update(po);
                }
            }
        }
    }

    /**
     * Returns every link row for a note id; JPA getResultList returns an empty list when nothing
     * matches.
     */
    private List getNoteAndInfo(Integer noteId) {
        String sql = "from TDeliverynoteandinfo t where t.noteID.idxID=?";
        Query query = em.createQuery(sql);
        query.setParameter(1, noteId);
        return query.getResultList();

    }

    /**
     * Soft cancel: the note stays in the table with yesOrNo set to "cancel". em.find returns null
     * for an unknown id, and the setter call then throws NullPointerException.
     */
    @Override
    public void cancelDeliverynote(Integer noteid) {
        TDeliverynote note = em.find(TDeliverynote.class, noteid);
        note.setYesOrNo("cancel");
        update(note);
    }

    /**
     * Reports whether at least one order line with the given PO number, and the given provider
     * when strProviderNo is not null, survives the role-based filter that DataFilter.sqlAddFilter
     * adds. Positional parameters are bound after the filter is applied, in the order the clauses
     * were written.
     */
    @Override
    public Boolean AuthenticationPo(List<String> roles,Map mapParam,String strPoNo, String strProviderNo) throws SQLException {
        String strSql = "from TPO t where t.tPOPK.idxPoNO=? ";
        if (strProviderNo != null) {
            strSql = strSql + "and t.providerCode.idxProviderCode=?";
        }
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query query = em.createQuery(strSql);
        query.setParameter(1, strPoNo);
        if (strProviderNo != null) {
            query.setParameter(2, strProviderNo);
        }
        List list = query.getResultList();
        if (list == null || list.size() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 提交接收转台，并且生成收获单
     */
    @Override
    public void insertNoteAndInfo(boolean isVmi, String predate, Map<String, TDeliveryinfo> infomap, String provider, String factory) throws Exception {
        // Creates one delivery note for the selected info rows. First every info's order line is
        // reread through searchPoByPK and its deliveryAmount compared with the copy the caller
        // holds; any difference aborts with message key M14010 before anything is written. Then
        // one barcode number is drawn, the note is inserted, and each info is inserted with a
        // TDeliverynoteandinfo link to the note and the provider.
        try {
            DateFormat dayformat = new SimpleDateFormat("yyMMdd");
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            dayformat.format(new Date());
            String barcodeahead = null;
            TPO po = null;
            TPO po1 = null;
            //校验PO的已交货数量是否已被修改
            for (String key : infomap.keySet()) {
                TDeliveryinfo info = infomap.get(key);
                po = info.getTpo();
                po1 = searchPoByPK(null, null, po.getTPOPK().getIdxPoNO(), po.getTPOPK().getRowItem(), null);
                // Rejects stale input: if the delivered quantity changed after the caller loaded
                // the line, the amounts differ and nothing is inserted. An empty map skips this
                // loop and leaves po null, which makes the later getDeptId call throw
                // NullPointerException.
                if (!po.getDeliveryAmount().equals(po1.getDeliveryAmount())) {
                    throw new Exception("M14010");
                }
            }
            BarcodeService barcodeService = new CachedBarcodeService();
            try {
                // Draws exactly one number from the barcode service with type code "02"; it
                // becomes the note's barcode. Failures are printed and rethrown unchanged.
                barcodeahead = barcodeService.getNumbers("02", 1)[0];
            } catch (Exception ex) {
                ex.printStackTrace();
                throw ex;
            }
            TDeliverynote note = new TDeliverynote();
            // autoDate is stored as text in yyyy-MM-dd form; getSongHuoCiShu matches on the same
            // text to count today's notes, so both places must use the same pattern.
            note.setAutoDate(f.format(new Date()));
            note.setBarcode(barcodeahead);
            // The predicted delivery date must be in yyyy-MM-dd form; otherwise ParseException
            // reaches the catch below, is logged and rethrown.
            note.setPreditDeliveryTime(f.parse(predate));
            note.setProviderId(provider.toUpperCase());
            // The plant comes from the order line of the last entry visited by the check loop, so
            // a map with lines from several plants records only that one plant on the note.
            note.setFactory(po.getDeptId().getDeptCode());
            note.setYesOrNo("no");
            if (isVmi) {
                note.setIsVmi("1");
            }
            // The two-digit serial from getSongHuoCiShu is parsed back to a number, e.g. "07"
            // becomes 7. It is computed before the insert, from this provider's notes already
            // stored for today.
            note.setSerialNumber(Integer.valueOf(getSongHuoCiShu(isVmi, provider.toUpperCase())));
            insert(note);
            for (String key : infomap.keySet()) {
                TDeliveryinfo info = infomap.get(key);
                po = info.getTpo();
                if (po.getOnWayAmount() != null) {
                    po.setOnWayAmount(po.getOnWayAmount());
                    update(po);
                }
                // The info is inserted before its link so the link refers to a stored info; the
                // note was inserted above for the same reason.
                insert(info);
                TDeliverynoteandinfo noteAndInfo = new TDeliverynoteandinfo();
                noteAndInfo.setInfoID(info);
                noteAndInfo.setNoteID(note);
                noteAndInfo.setProviderId(provider);
                insert(noteAndInfo);
            }
        } catch (ParseException ex) {
            Logger.getLogger(ServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            throw ex;
        }
    }

    /**
     * Computes the next daily serial for a provider's delivery notes: the highest serialNumber
     * among that provider's notes whose autoDate equals today's yyyy-MM-dd text, plus one, or 1
     * when there are none. Values below 10 get a leading zero: a maximum of 8 gives "09", a
     * maximum of 12 gives "13", no notes give "01". isVmi is not read, so VMI and ordinary notes
     * share one sequence.
     */
    @Override
    public String getSongHuoCiShu(Boolean isVmi, String strProCode) {
        Date date = new Date();
        Locale locale = Locale.CHINA;
        DateFormat f = new SimpleDateFormat("yyyy-MM-dd", locale);
        String strDate = f.format(date);
        String sql = "select max(t.serialNumber) from TDeliverynote t where t.providerId=? and t.autoDate=?";
        Query query = em.createQuery(sql);
        query.setParameter(1, strProCode);
        query.setParameter(2, strDate);
        long nextSerial = 0;
        // In JPQL, max over no rows returns null, which is the case that starts the sequence at 1.
        // The query is executed a second time to read the value.
        if ((Integer) query.getSingleResult() != null) {
            nextSerial = (Integer) query.getSingleResult() + 1;
        } else {
            nextSerial = 1;
        }
        if (nextSerial < 10) {
            return "0" + String.valueOf(nextSerial);
        } else {
            return String.valueOf(nextSerial);
        }
    }

    /**
     * 设置库存占用状态
     */
    @Override
    public void setStoreState(List<String> roles,Map mapParam,Tminmaxinventory minmax) throws SQLException {
        // Recomputes a quota's stock status from its current inventory and the given min/max
        // record, then saves it. The quota is found by the record's factory, provider and sapNo
        // with the caller's role filter; a null record or a missing quota leaves everything
        // unchanged.
        if (minmax != null) {

            TminmaxinventoryPK mmpk = minmax.getTminmaxinventoryPK();
            Tquota tquota = getQuota(roles,mapParam,mmpk.getFactory(), mmpk.getProviderCode(), mmpk.getSapNo());

            if (tquota != null) {
                // storeState returns null when the stock sits exactly on a limit or the record's
                // status is neither 1 nor 2, and that null is stored as the quota's status.
                tquota.setStatus(storeState(tquota.getInventoryNow(), minmax));
                update(tquota);
            }
        }
    }

    /**
     * Exact lookup of the quota for one provider, factory and material; null when there is no
     * single match.
     */
    @Override
    public Tquota findTquota(String strPro, String strFac, String strMat) {
        String sql = "from Tquota t where t.providerId.idxProviderCode=? and t.factory=? and t.materialNo.idxMaterielNo=?";
        Query quer = em.createQuery(sql);
        quer.setParameter(1, strPro);
        quer.setParameter(2, strFac);
        quer.setParameter(3, strMat);
        try {
            return (Tquota) quer.getSingleResult();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * 计算库存状态
     */
    @Override
    public Integer storeState(Double stockNow, Tminmaxinventory minmax) {
        // Classifies stock against a min/max record: 1 below the minimum, 2 between the minimum
        // and the replenishment point, 4 between that point and the maximum, 3 above the maximum,
        // otherwise null. Status 1 records use maxInventory and minInventory, status 2 records use
        // lastMaxInventory and lastMinInventory, and any other status returns null. A null stock
        // or record also returns null.
        Integer intState = null;

        if ((stockNow != null) && (minmax != null)) {
            if (minmax.getStatus() == 1) {
                // The replenishment point lies addPoint percent of the way from the minimum to the
                // maximum. Example: min 100, max 500 and addPoint 30 put it at about 100 + 400 ×
                // 0.30 = 220; stock 150 then yields 2 and stock 300 yields 4.
                if (minmax.getAddPoint() != null) {
                    //计算出补货点
                    Double douBuHuoZhi = ((minmax.getMaxInventory() - minmax.getMinInventory()) * (minmax.getAddPoint() / 100.0F))
                            + minmax.getMinInventory();
                    //是否为需要补货
                    if ((minmax.getMinInventory() < stockNow) && (stockNow < douBuHuoZhi)) {
                        intState = 2;
                    }
                    //介于补货点与上限之间
                    if ((minmax.getMaxInventory() > stockNow) && (stockNow > douBuHuoZhi)) {
                        intState = 4;
                    }
                }
                //低于下限
                if (stockNow < minmax.getMinInventory()) {
                    // The below-minimum and above-maximum tests come after the addPoint tests and
                    // need no addPoint, so without one only 1, 3 or null can result. All
                    // comparisons are strict: with the example above, stock of exactly 100 or 500
                    // matches no test and returns null.
                    intState = 1;
                }
                //高于上限
                if (stockNow > minmax.getMaxInventory()) {
                    intState = 3;
                }
            } else if (minmax.getStatus() == 2) {
                // Same calculation using the last-period limits. Example: lastMin 50, lastMax 250
                // and addPoint 50 give 50 + 200 × 0.5 = 150.
                if (minmax.getAddPoint() != null) {
                    //计算出补货点
                    Double douBuHuoZhi = ((minmax.getLastMaxInventory() - minmax.getLastMinInventory()) * (minmax.getAddPoint() / 100.0F))
                            + minmax.getLastMinInventory();
                    //是否为需要补货
                    if ((minmax.getLastMinInventory() < stockNow) && (stockNow < douBuHuoZhi)) {
                        intState = 2;
                    }
                    //介于补货点与上限之间
                    if ((minmax.getLastMaxInventory() > stockNow) && (stockNow > douBuHuoZhi)) {
                        intState = 4;
                    }
                }
                //低于下限
                if (stockNow < minmax.getLastMinInventory()) {
                    intState = 1;
                }
                //高于上限
                if (stockNow > minmax.getLastMaxInventory()) {
                    intState = 3;
                }
            }
        }
        return intState;
    }

    /**
     * Returns the single quota for factory, material and provider after the role filter is added.
     * The signature lists providerID before meterialNo, but the query binds factory, material,
     * provider in that order; callers must follow the signature, not the query.
     */
    @Override
    public Tquota getQuota(List<String> roles,Map mapParam,String factory, String providerID, String meterialNo) throws SQLException {
        String strSql = "select t from Tquota t where  t.factory=? and t.materialNo.idxMaterielNo=? and t.providerId.idxProviderCode=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, factory);
        quer.setParameter(2, meterialNo);
        quer.setParameter(3, providerID);
        try {
            return (Tquota) quer.getSingleResult();
        } catch (Exception e) {
            // No match, several matches or any failure prints the keys and returns null.
            System.out.println("no Tquota:factory=" + factory + ";providerID=" + providerID + ";meterialNo=" + meterialNo);
            return null;
        }
    }

    /**
     * Paged quota search. Each non-blank argument adds one clause and its value to stringlist in
     * the same order, which the placeholder binding depends on. providerAbout matches name or code
     * exactly for supplier users and by substring for others, so "AB" becomes "%AB%". With no
     * filters, the overload without a parameter list is used.
     */
    @Override
    public Map searchQuota(Boolean isProvider, List<String> roles,Map mapParam,
                           String providerCode, String factory, String providerAbout,
                           String materialNo, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tquota t where 1=1 ");
        if (!nullOrBlank(providerCode)) {
            strSql.append("   and t.providerId.idxProviderCode =?");
            stringlist.add(providerCode);
        }
        if (!nullOrBlank(factory)) {
            strSql.append("   and t.factory =?");
            stringlist.add(factory);
        }
        if (!nullOrBlank(providerAbout)) {
            // isProvider is unboxed here, so a null value throws NullPointerException when
            // providerAbout is set.
            if (isProvider) {
                strSql.append("    and (t.providerId.providerName = ?");
                strSql.append("    or  t.providerId.idxProviderCode = ?)");
                stringlist.add(providerAbout);
                stringlist.add(providerAbout);
            } else {
                strSql.append("    and (t.providerId.providerName like ?");
                strSql.append("    or  t.providerId.idxProviderCode like ?)");
                stringlist.add("%" + providerAbout + "%");
                stringlist.add("%" + providerAbout + "%");
            }
        }
        if (!nullOrBlank(materialNo)) {
            strSql.append("   and t.materialNo.idxMaterielNo like ?");
            stringlist.add("%" + materialNo + "%");
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true, roles,mapParam,strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }

    }

    /**
     * Saves a min/max record with merge; an exception raised at this point is printed and
     * swallowed, so the caller gets no signal that it failed.
     */
    @Override
    public void UpdateMinMax(Tminmaxinventory mmi) {
        try {
            em.merge(mmi);
        } catch (Exception e) {
            System.out.println("merge error:mmi=" + mmi);
        }
    }

    /**
     * Paged list of sale notes, newest noteDate first, optionally limited to one provider code.
     */
    @Override
    public Map getAllSaleOrderSupp(List<String> roles,Map mapParam,String providerCode, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tsalenote t where 1=1 ");
        if (!this.nullOrBlank(providerCode)) {
            strSql.append(" and t.providerCode =?");
            stringlist.add(providerCode);
        }
        strSql.append(" order by noteDate desc");
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam,strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam,strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Paged list of min/max records with status 1 only, optionally for one provider.
     */
    @Override
    public Map getMinMaxInventorySupp(List<String> roles,Map mapParam,String providerCode, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tminmaxinventory t where  t.status=1");
        if (!this.nullOrBlank(providerCode)) {
            strSql.append("  and t.tminmaxinventoryPK.providerCode =?");
            stringlist.add(providerCode);
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Every min/max record, paged; the true flag and the role data go to findObjects unchanged.
     */
    @Override
    public Map getAllInventory(List<String> roles,Map mapParam,String currentPage, String pageSize) {
        String strSql = "from Tminmaxinventory where 1=1";
        return this.findObjects(true,roles,mapParam, strSql, currentPage, pageSize);
    }

    /**
     * Only min/max records with status 2, the status for which storeState reads the last-period
     * limits.
     */
    @Override
    public Map getAllInventoryState(List<String> roles,Map mapParam,String currentPage, String pageSize) {
        String strSql = "select t from Tminmaxinventory t where status=2";
        return this.findObjects(true,roles,mapParam, strSql, currentPage, pageSize);
    }

    /**
     * Finds the min/max record by its three key parts after adding the role filter; null when
     * there is no single match.
     */
    @Override
    public Tminmaxinventory getInventoryInfo(List<String> roles,Map mapParam,String sapNo, String factory, String providercode) throws SQLException {

        StringBuffer strSql = new StringBuffer("select t from Tminmaxinventory  t  where t.tminmaxinventoryPK.sapNo=? and t.tminmaxinventoryPK.factory=?");
        strSql.append("  and t.tminmaxinventoryPK.providerCode=?");
        String sql = strSql.toString();
        sql = DataFilter.sqlAddFilter(sql,roles,mapParam);
        Query quer = em.createQuery(sql);
        quer.setParameter(1, sapNo);
        quer.setParameter(2, factory);
        quer.setParameter(3, providercode);
        try {
            return (Tminmaxinventory) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no minmaxinventory:sapNo=" + sapNo + ";factory=" + factory + ";providercode=" + providercode);
            return null;
        }
    }

    /**
     * Lists the min/max records of one factory, optionally with one status. The factory is always
     * bound, so a null factory matches nothing. A non-numeric status throws NumberFormatException
     * before the try.
     */
    @Override
    public List getMinMaxList(List<String> roles,Map mapParam,String factory, String status) throws SQLException {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from Tminmaxinventory t where t.tminmaxinventoryPK.factory =?");
        stringlist.add(factory);
        if (!nullOrBlank(status)) {
            strSql.append("  and t.status =?");
            stringlist.add(Integer.valueOf(status));
        }
        String sql = strSql.toString();
        sql = DataFilter.sqlAddFilter(sql,roles,mapParam);
        Query quer = em.createQuery(sql);
        replacePlaceholder(quer, stringlist);

        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no minmaxinventory:status=" + status + ";factory=" + factory);
            return null;
        }
    }

    /**
     * Removes a min/max record and clears the status on its quota, so the quota no longer shows a
     * stock state. When the record is not found nothing is changed, even if a quota exists.
     */
    @Override
    public void delMaxmininventory(List<String> roles,Map mapParam,String sapno, String factory, String providercode) throws SQLException {
        Tminmaxinventory mmi = getInventoryInfo(roles,mapParam,sapno, factory, providercode);
        Tquota tquota = getQuota(roles,mapParam,factory, providercode, sapno);
        if (mmi != null) {
            if (tquota != null) {
                tquota.setStatus(null);
                em.merge(tquota);
            }
            em.remove(mmi);
        }
    }

    /**
     * Copies inventory limits from each quota's min/max record onto the quota objects: current
     * limits for status 1 records, last-period limits for status 2. Only the passed objects are
     * changed; no merge is issued here. Quotas with no record keep their values.
     */
    @Override
    public void setMinMax(List<String> roles,Map mapParam,List<Tquota> quotalist) throws SQLException {
        String matNo = null;
        if (quotalist != null) {
            for (Tquota quota : quotalist) {
                if (quota.getMaterialNo() != null) {
                    matNo = quota.getMaterialNo().getIdxMaterielNo();
                }
                Tminmaxinventory minmax = getInventoryInfo(roles,mapParam,matNo, quota.getFactory(), quota.getProviderId().getIdxProviderCode());
                if (minmax != null) {
                    if (minmax.getStatus() == 1) {
                        quota.setMaxinventory(minmax.getMaxInventory());
                        quota.setMininventory(minmax.getMinInventory());
                    } else if (minmax.getStatus() == 2) {
                        quota.setMaxinventory(minmax.getLastMaxInventory());
                        quota.setMininventory(minmax.getLastMinInventory());
                    }
                }
            }
        }
    }

    /**
     * 供应商获取订单明细列表
     */
    @Override
    public Map getVmiItems(List<String> roles,Map mapParam,Boolean isVmi, String strProCode, String strFactory,
                           String po, String rowitem, String materialno, String currentPage, String pageSize) {
        // Paged list of open order lines a supplier can still deliver against. The base query
        // excludes lines flagged in sapState, Deltag or returnTag and requires state above 0. It
        // takes lines with poType '2' when isVmi is true, and all other lines when it is false. A
        // plant is mandatory: a blank strFactory returns null without querying.
        List stringlist = new ArrayList();
        String strSql;
        // isVmi is unboxed, so a null value throws NullPointerException.
        if (isVmi == true) {
            strSql = "from TPO po where po.poType='2' and (po.sapState<>'X' or po.sapState is null) and (po.Deltag<>'L' or po.Deltag is null) and (po.returnTag<>'X' or po.returnTag is null) and po.state>0";
        } else {
            strSql = "from TPO po where (po.poType<>'2' or po.poType is null) and (po.sapState<>'X' or po.sapState is null) and (po.Deltag<>'L' or po.Deltag is null) and (po.returnTag<>'X' or po.returnTag is null) and po.state>0 ";
        }
        if (!this.nullOrBlank(strFactory)) {
            strSql += " and po.deptId.deptCode=?";
            stringlist.add(strFactory);
        } else {
            return null;
        }
        if (!this.nullOrBlank(strProCode)) {
            strSql += " and po.providerCode.idxProviderCode=?";
            stringlist.add(strProCode);
        }
        if (!this.nullOrBlank(po)) {
            strSql += " and po.tPOPK.idxPoNO = ?";
            stringlist.add(po);
        }
        if (!this.nullOrBlank(rowitem)) {
            strSql += " and po.tPOPK.rowItem=?";
            stringlist.add(rowitem);
        }
        if (!this.nullOrBlank(materialno)) {
            strSql += " and po.materielNo = ?";
            stringlist.add(materialno);
        }
        // Keeps only lines with quantity left to deliver: amount 100 with deliveryAmount 100 is
        // excluded, amount 100 with deliveryAmount 60 is kept.
        strSql += " and po.amount > po.deliveryAmount";
        return this.findObjects(true,roles,mapParam, strSql, stringlist, currentPage, pageSize);
    }

    /**
     * Finds a delivery note by its barcode; null when there is no single match.
     */
    @Override
    public TDeliverynote getNoteByBarcode(String strBarcode) {
        String strSql = "from TDeliverynote t where t.barcode=?";
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, strBarcode);
        try {
            return (TDeliverynote) quer.getSingleResult();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Physically removes a note by id. em.find returns null for an unknown id, and JPA's remove
     * rejects null with IllegalArgumentException.
     */
    @Override
    public void delDeliverynote(Integer noteid) {
        TDeliverynote note = em.find(TDeliverynote.class, noteid);
        em.remove(note);
    }

    /**
     * Bulk-deletes the links of one note that belong to one provider; errors are printed and
     * swallowed. As a bulk statement it bypasses the persistence context, so link entities already
     * loaded keep their in-memory state.
     */
    @Override
    public void delDeliveryNoteAndInfo(Integer noteid, String providerId) {
        String strSql = "delete from TDeliverynoteandinfo t where t.noteID.idxID=? and t.providerId=?";
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, noteid);
        quer.setParameter(2, providerId);
        try {
            quer.executeUpdate();
        } catch (Exception e) {
            System.out.println("del TDeliverynoteandinfo error:noteID=" + noteid + ";providerId=" + providerId);
        }
    }

    /**
     * 根据Yesorno,isVmi,providerid查询收货单
     */
    @Override
    public Map searchDeliveryNoteMap1(List<String> roles,Map mapParam,String yesorno, String isvmi, String providerid, String currentPage, String pageSize) {
        // Paged notes filtered by yesOrNo, which is always bound, so a null value matches nothing.
        // A blank isvmi selects notes whose isVmi is null rather than leaving the flag unfiltered.
        // Newest ids come first.
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from TDeliverynote  t  where 1=1 ");
        strSql.append("  and t.yesOrNo=?");
        stringlist.add(yesorno);
        if (!this.nullOrBlank(providerid)) {
            strSql.append("  and t.providerId=?");
            stringlist.add(providerid);
        }
        if (!this.nullOrBlank(isvmi)) {
            strSql.append("  and t.isVmi=?");
            stringlist.add(isvmi);
        } else {
            strSql.append("  and t.isVmi is null");
        }
        strSql.append(" order by t.idxID desc");
        try {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } catch (Exception e) {
            System.out.println("no TDeliverynoteandinfo list:yesorno=" + yesorno + ";isVmi=" + isvmi + ";providerId=" + providerid);
            return null;
        }
    }

    /**
     * 根据YesOrno,ProviderId,isvmi查询收货单
     */
    @Override
    public Map searchDeliveryNoteMap(List<String> roles,Map mapParam,String strIsSend, boolean Isvmi, String strProviderCode, String currentPage, String pageSize) throws SQLException {
        // Native SQL join of the note table and the link table, with each row mapped to
        // TDeliverynoteandinfo through the alias "info" in parMap. The roles and mapParam
        // arguments are not forwarded; findObjectsBysql receives false and nulls in their place.
        Map parMap = new LinkedHashMap();
        parMap.put("info", TDeliverynoteandinfo.class);

        String strSql = "select info.* from tdeliverynote1 note, TDELIVERYNOTEANDINFO info" +
                " where note.idxid = info.NOTEID and note.yesorno = ? and note.providerid = ? and";
        // The statement text so far ends with "and", so exactly one of these two isvmi conditions
        // must follow before the order by clause. true keeps notes with any isVmi value, false
        // keeps notes without one.
        if(Isvmi){
            strSql = strSql + " note.isvmi is not null";
        }else{
            strSql = strSql + " note.isvmi is null";
        }
        strSql = strSql + " order by note.idxID desc";
        List listPar = new ArrayList();
        listPar.add(strIsSend);
        listPar.add(strProviderCode);
        return findObjectsBysql(false,null,null, strSql, listPar,parMap, currentPage, pageSize);
    }

    /**
     * Bulk-deletes every box row under one info. Errors are printed and swallowed, so callers such
     * as delDeliveryNote continue on to the info delete.
     */
    @Override
    public void delDeliveryDetail(Integer deliveryinfoid) {
        String strSql = "delete from TDeliverydetail t where t.deliveryInfoID.idxID=?";
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, deliveryinfoid);
        try {
            quer.executeUpdate();
        } catch (Exception e) {
            System.out.println("del Tdeliverydetail error:deliveryInfoID=" + deliveryinfoid);
        }
    }

    /**
     * 根据收货单ID与详细信息ID删除
     */
    @Override
    public void delDeliveryNoteAndInfo(Integer deliveryinfoid, Integer noteid) {
        // Deletes the single link between one info and one note; errors are printed and swallowed.
        String strSql = "delete from TDeliverynoteandinfo t where t.infoID.idxID=? and t.noteID.idxID=?";
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, deliveryinfoid);
        quer.setParameter(2, noteid);
        try {
            quer.executeUpdate();
        } catch (Exception e) {
            System.out.println("del TDeliverynoteandinfo error:deliveryInfoID=" + deliveryinfoid + ";noteid=" + noteid);
        }
    }

    /**
     * 总表查询
     */
    @Override
    public List searchTDeliverynoteandinfo(Integer infoID, String providerId) {
        // Link rows for one info id, optionally for one provider. The info id is always bound, so
        // null matches nothing.
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from TDeliverynoteandinfo t  where 1=1 ");
        strSql.append("  and t.infoID.idxID=?");
        stringlist.add(infoID);
        if (!nullOrBlank(providerId)) {
            strSql.append("  and t.providerId=?");
            stringlist.add(providerId);
        }
        Query query = em.createQuery(strSql.toString());
        replacePlaceholder(query, stringlist);
        try {
            return query.getResultList();
        } catch (Exception e) {
            System.out.println("no TDeliverynoteandinfo list:infoID=" + infoID + ";providerId=" + providerId);
            return null;
        }
    }

    /**
     * Distinct PO numbers of the order lines reached through a note's links, after the role filter
     * is added. A non-numeric noteId throws NumberFormatException before the try.
     */
    @Override
    public List searchPoNumberByNoteId(List<String> roles,Map mapParam,String noteId) throws SQLException {
        String strSql = "select distinct t.infoID.tpo.tPOPK.idxPoNO from TDeliverynoteandinfo  t where t.noteID.idxID=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(noteId));
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no tdeliverynoteandinfo:noteID=" + noteId);
            return null;
        }
    }

    /**
     * Loads one info by id with the role filter added. Nothing is caught: a missing row throws
     * NoResultException, and delDeliveryInfo relies on that to skip the removal.
     */
    @Override
    public TDeliveryinfo getDeliveryInfoByID(List<String> roles,Map mapParam,String idxID) throws SQLException {
        StringBuffer strSql = new StringBuffer("select t from TDeliveryinfo t  where 1=1 ");
        strSql.append("  and t.idxID=?");
        String sql = DataFilter.sqlAddFilter(strSql.toString(),roles,mapParam);
        System.out.println("===sql=====" + sql);
        Query quer = em.createQuery(sql);
        quer.setParameter(1, Integer.valueOf(idxID));
        return (TDeliveryinfo) quer.getSingleResult();
    }

    /**
     * 根据ponumber和收货单noteID查询tdeliverynoteandinfo
     */
    @Override
    public List getDeliveryInfoByPoNoAndNoteID(List<String> roles,Map mapParam,String ponumber, String noteID) throws SQLException {
        // Returns the info entities, not the link rows, for one PO number within one note.
        // NumberFormatException from the note id is not caught.
        String strSql = "select  t.infoID from TDeliverynoteandinfo t where t.infoID.tpo.tPOPK.idxPoNO=?  and t.noteID.idxID=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, ponumber);
        quer.setParameter(2, Integer.valueOf(noteID));
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no tdeliverynoteandinfo:noteID=" + noteID + ";pono=" + ponumber);
            return null;
        }
    }

    /**
     * Passes null roles and mapParam to getDeliveryInfoByID. A missing row or any other failure is
     * printed and swallowed, so the caller cannot tell whether the info was removed.
     */
    @Override
    public void delDeliveryInfo(String infoid) {
        try {
            TDeliveryinfo info = getDeliveryInfoByID(null,null,infoid);
            em.remove(info);
        } catch (Exception e) {
            System.out.println("remove deliveryinfo error:infoid=" + infoid);
        }
    }

    /**
     * Merges the info; submitDetail uses it to persist the changed submitDetail flag.
     */
    @Override
    public void UpdateDeliveryInfo(TDeliveryinfo info) {
        em.merge(info);
    }

    /**
     * Links filtered by provider and note, both optional; with neither, every link that passes the
     * role filter is returned. The note id must be numeric.
     */
    @Override
    public List searchDeliveryNoteAndInfoByNoteIDAndProviderId(List<String> roles,Map mapParam,String noteID, String providerId) throws SQLException {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from TDeliverynoteandinfo t  where 1=1 ");
        if (!nullOrBlank(providerId)) {
            strSql.append("  and t.noteID.providerId =?");
            stringlist.add(providerId);
        }
        if (!nullOrBlank(noteID)) {
            strSql.append("  and t.noteID.idxID =?");
            stringlist.add(Integer.valueOf(noteID));
        }
        String sql = DataFilter.sqlAddFilter(strSql.toString(),roles,mapParam);
        Query quer = em.createQuery(sql);
        if (stringlist.size() > 0) {
            replacePlaceholder(quer, stringlist);
        }
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no TDeliverynoteandinfo:noteID=" + noteID + ";providerId=" + providerId);
            return null;
        }
    }

    /**
     * All box rows of one info, or every box row when the id is blank, after adding the role
     * filter.
     */
    @Override
    public List searchDeliveryDetailByDeliveryinfoId(List<String> roles,Map mapParam,String deliveryinfoId) throws SQLException {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from TDeliverydetail t where 1=1  ");
        if (!nullOrBlank(deliveryinfoId)) {
            strSql.append("  and  t.deliveryInfoID.idxID=?");
            stringlist.add(Integer.valueOf(deliveryinfoId));
        }
        String sql = DataFilter.sqlAddFilter(strSql.toString(),roles,mapParam);
        Query quer = em.createQuery(sql);
        if (stringlist.size() > 0) {
            replacePlaceholder(quer, stringlist);
        }
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no tdeliverydetail:deliveryInfoID=" + deliveryinfoId);
            return null;
        }
    }

    /**
     * Paged version of the box-row search above; the role data go to findObjects rather than
     * through sqlAddFilter.
     */
    @Override
    public Map searchDeliveryDetailByDeliveryinfoId(List<String> roles,Map mapParam,String deliveryinfoId, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from TDeliverydetail t where 1=1  ");
        if (!nullOrBlank(deliveryinfoId)) {
            strSql.append("  and  t.deliveryInfoID.idxID=?");
            stringlist.add(Integer.valueOf(deliveryinfoId));
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Finds the box row with sequence number xuhao under one info. The printed message mentions
     * duplicates but is printed for any failure, including a missing row.
     */
    @Override
    public TDeliverydetail getDeliverydetailByInfoIdAndXuhao(List<String> roles,Map mapParam,String infoId, Integer xuhao) throws SQLException {
        String strSql = "from TDeliverydetail t where t.deliveryInfoID.idxID=?  and t.xuhao=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(infoId));
        quer.setParameter(2, xuhao);
        try {
            return (TDeliverydetail) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("有重复记录:deliveryinfoId=" + infoId + ";xuhao=" + xuhao.toString());
            return null;
        }
    }

    /**
     * 送货单各行项目箱明细的最大序号；Index 为 true 时返回下一个可用序号；送货单还没有箱明细时返回 XH
     */
    @Override
    public String getRowNum(String DeliveryNoteId, String XH, boolean Index) throws SQLException {
        // The max is taken across all infos of the note, not per info. Example: a note whose infos
        // hold boxes 1–3 and 1–5 returns "6" with Index true and "5" with Index false.
        // submitDetail numbers boxes from 1 within each info.
        Query quer = em.createQuery("select max(d.xuhao) from TDeliverydetail d, TDeliverynoteandinfo n where d.deliveryInfoID = n.infoID and n.noteID.idxID=?");
        quer.setParameter(1, Integer.valueOf(DeliveryNoteId));
        Integer max = (Integer) quer.getSingleResult();
        if (max == null) {
            return XH;
        }
        return String.valueOf(Index ? max + 1 : max);
    }

    /**
     * Info entities on one note, optionally for one provider. The note id is always bound and must
     * be numeric.
     */
    @Override
    public List getDeliveryInfoByNote(List<String> roles,Map mapParam,String Noteid, String providerid) throws SQLException {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t.infoID from TDeliverynoteandinfo t  where t.noteID.idxID=?");
        stringlist.add(Integer.valueOf(Noteid));
        if (!nullOrBlank(providerid)) {
            strSql.append(" and t.providerId=?");
            stringlist.add(providerid);
        }
        String sql = DataFilter.sqlAddFilter(strSql.toString(),roles,mapParam);
        Query quer = em.createQuery(sql);
        replacePlaceholder(quer, stringlist);
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no TDeliverynoteandinfo:Noteid=" + Noteid + ";providerId=" + providerid);
            return null;
        }
    }

    /**
     * Finds a note by provider, autoDate text and serial number. serialNumber.toString() is called
     * before any check, so a null serial throws NullPointerException. Because getSingleResult is
     * used, two notes matching the same keys give null.
     */
    @Override
    public TDeliverynote searchDeliveryNoteListByDateAndProviderId(List<String> roles,Map mapParam,String now, Integer serialNumber,
                                                                   String providerId) throws SQLException {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from TDeliverynote t  where 1=1 ");
        if (!nullOrBlank(providerId)) {
            strSql.append("  and t.providerId  =?");
            stringlist.add(providerId);
        }
        if (!nullOrBlank(now)) {
            strSql.append("  and t.autoDate= ?");
            stringlist.add(now);
        }
        if (!nullOrBlank(serialNumber.toString())) {
            strSql.append("  and t.serialNumber =?");
            stringlist.add(serialNumber);
        }
        strSql.append(" order by t.autoDate DESC");
        String sql = DataFilter.sqlAddFilter(strSql.toString(),roles,mapParam);
        Query quer = em.createQuery(sql);
        if (stringlist.size() > 0) {
            replacePlaceholder(quer, stringlist);
        }
        try {
            return (TDeliverynote) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TDeliverynote:now=" + now + ";serialNumber=" + serialNumber + ";providerId=" + providerId);
            return null;
        }
    }

    /**
     * roles must not be null, because its size is printed before the filter is added. A missing
     * note throws NoResultException; nothing is caught.
     */
    @Override
    public TDeliverynote getDeliverynoteById(List<String> roles,Map mapParam,String Id) throws SQLException {
        String strSql = "from TDeliverynote t where t.idxID=?";
        System.out.println("===roles.size()=="+roles.size());
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        System.out.println("====strSql====="+strSql);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(Id));
        return (TDeliverynote) quer.getSingleResult();
    }

    /**
     * Tells whether an order line belongs to a provider, comparing codes without regard to letter
     * case, so "ab01" matches "AB01". A missing line, a null provider on the line or a null
     * providerID all end in the catch and return false.
     */
    @Override
    public boolean isThisProvidersPo(String pono,String rowitem,String providerID) {

        try{
        String strSql = "from TPO t where t.tPOPK.idxPoNO=? and t.tPOPK.rowItem =?";
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, pono);
        quer.setParameter(2, rowitem);
            TPO po=(TPO)quer.getSingleResult();
            if(!(po.getProviderCode().getIdxProviderCode().toLowerCase().equals(providerID.toLowerCase())))
                return false;
            else
                return true;
        }catch(Exception e)
        {
            System.out.println("no tpo:po=" + pono+ ";rowItem=" + rowitem );
            return false;
        }



    }

    /**
     * 根据条件查询收货单
     */
    @Override
    public Map searchDeliveryNote(Boolean isProvider, List<String> roles,Map mapParam,boolean isvmi, String yesorno, String isVmi, String poNo, String metiralNo,
                                  String fromDate, String toDate, String providerID, String currentPage, String pageSize) {
        // Paged search returning distinct notes reached through their links, so a note with
        // several matching lines appears once. Each non-blank argument adds a clause and a value
        // in matching order.
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select distinct t.noteID from TDeliverynoteandinfo t  where 1=1 ");

        if (!nullOrBlank(providerID)) {
            // Both branches add the same exact-match clause, so the provider filter behaves the
            // same for supplier users and others.
            if (isProvider) {
                strSql.append("  and t.noteID.providerId = ?");
                stringlist.add(providerID);
            } else {
                strSql.append("  and t.noteID.providerId = ?");
                stringlist.add(providerID);
            }
        }

        if (!nullOrBlank(yesorno)) {
            strSql.append("  and t.noteID.yesOrNo=?");
            stringlist.add(yesorno);
        }
        // A blank isVmi string keeps only notes whose isVmi is null; the separate boolean isvmi
        // further down filters the order lines by poType instead.
        if (!nullOrBlank(isVmi)) {
            strSql.append("  and t.noteID.isVmi=?");
            stringlist.add(isVmi);
        } else {
            strSql.append("  and t.noteID.isVmi is null");
        }
        if (!nullOrBlank(poNo)) {
            strSql.append("  and t.infoID.tpo.tPOPK.idxPoNO = ?");
            stringlist.add(poNo);
        }
        if (!nullOrBlank(metiralNo)) {
            strSql.append("  and t.infoID.tpo.materielNo = ?");
            stringlist.add(metiralNo);
        }
        if (!nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
            // autoDate is stored as yyyy-MM-dd text; removing the dashes gives yyyyMMdd, which
            // sorts the same way as the dates do, so a string between works. Both bounds are
            // required, and each passes through replaceAblank first.
            strSql.append(" and replace(t.noteID.autoDate,'-','')  between ?  and  ?");
            stringlist.add(replaceAblank(fromDate));
            stringlist.add(replaceAblank(toDate));

        }

       if (!isvmi) {
            strSql.append(" and (t.infoID.tpo.poType<>'2' or t.infoID.tpo.poType is null) ");
        } else {
            strSql.append(" and t.infoID.tpo.poType='2' ");
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Lists notes with yesOrNo 'yes', optionally within an autoDate range compared as dash-free
     * text, as in the paged search; any failure returns null.
     */
    @Override
    public List searchDeliveryNote(List<String> roles,Map mapParam,String fromDate, String toDate) throws SQLException {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("from TDeliverynote t  where t.yesOrNo='yes' ");
        if (!nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
            strSql.append(" and replace(t.autoDate,'-','')  between ? and  ?");
            stringlist.add(replaceAblank(fromDate));
            stringlist.add(replaceAblank(toDate));

        }
        String sql = DataFilter.sqlAddFilter(strSql.toString(),roles,mapParam);
        Query quer = em.createQuery(sql);
        if (stringlist.size() > 0) {
            replacePlaceholder(quer, stringlist);
        }
        try {
            return quer.getResultList();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 收货单生成--根据需要在收货条目中生成包装箱号
     */
    @Override
    public void submitDetail(TDeliveryinfo deliveryinfo,
                             String idxID,
                             List eachNumber,
                             List remarksList,
                             List makeDate,
                             List batchNumber,
                             List dateOfSurvey,
                             List Weight,
                             List Bulk) throws BatchGeneratorException {
        // Runs only while the info's submitDetail flag is 0 and sets it to 1 at the end, so a
        // second call for the same info adds nothing. The lists are parallel: index i of each
        // describes box i, and a list shorter than eachNumber throws IndexOutOfBoundsException. A
        // null flag throws NullPointerException outside the try.
        if (deliveryinfo.getSubmitDetail().equals(0)) {
            try {
                BatchGenerator batchGenerator = new BatchGeneratorImpl();
                DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
                // One internal batch is made from the first box's manufacture date and written to
                // every box, even when later boxes carry other dates.
                String strBydBatch = batchGenerator.createBatchByDate(f.parse((String) makeDate.get(0)));
                BarcodeService barcodeService = new CachedBarcodeService();
                // Draws all box barcodes in one call, one per element of eachNumber, with type
                // code "01"; barcodes[i] goes to box i.
                String[] barcodes = barcodeService.getNumbers("01",eachNumber.size());
                for (int i = 0; i < eachNumber.size(); i++) {
                    // Non-string remarks, such as null, fall back to a fixed default text.
                    String remarks = "无";
                    if (remarksList.get(i) instanceof String) {
                        remarks = (String) remarksList.get(i);
                    }
                    TDeliverydetail deliveryDetail = new TDeliverydetail();
                    deliveryDetail.setDeliveryInfoID(deliveryinfo);
                    deliveryDetail.setCrateNumber(Double.valueOf((String) eachNumber.get(i)));
                    deliveryDetail.setBarCode(barcodes[i]);
                    // Box numbers start at 1 and follow list order; getRowNum and convertBean read
                    // this xuhao.
                    deliveryDetail.setXuhao(i + 1);
                    deliveryDetail.setRemarks(remarks);
                    deliveryDetail.setMadeDate(f.parse((String) makeDate.get(i)));
                    deliveryDetail.setBatchNumber((String) batchNumber.get(i));
                    deliveryDetail.setBydBatch(strBydBatch);
                    // An empty survey date is left unset; a null element throws
                    // NullPointerException, which the catch rethrows.
                    if(!dateOfSurvey.get(i).equals(""))
                        deliveryDetail.setDateOfSurvey(f.parse((String) dateOfSurvey.get(i)));
                    deliveryDetail.setWeight((String) Weight.get(i));
                    deliveryDetail.setBulk((String) Bulk.get(i));
                    deliveryDetail.setShouHuoState(0);
                    insert(deliveryDetail);
                }
                // Set only after every box row is inserted, so a failure partway leaves the flag
                // at 0.
                deliveryinfo.setSubmitDetail(1);
                UpdateDeliveryInfo(deliveryinfo);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including date parsing or barcode errors, is rethrown unchecked,
                // which rolls back the container transaction and with it the rows inserted so far.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * 新增通知公告
     */
    @Override
    public void AddNews(TNews tnews) {
        em.persist(tnews);
    }

    /**
     * Deletes a news item by id when it exists; roles and mapParam are not used.
     */
    @Override
    public void DeleteNews(List<String> roles,Map mapParam,Integer tnID) {
        TNews tn = em.find(TNews.class, tnID);
        if (tn != null)
            em.remove(tn);
    }


    /**
     * 通过type查询通知公告
     */
    @Override
    public Map searchNews(List<String> roles,Map mapParam,Integer type, String strDeptId, String currentPage, String pageSize) {
        // Paged news of one type. strDeptId is inserted verbatim inside in ( ... ), so it must
        // already be list text such as 1,2,3; null leaves departments unrestricted.
        List stringlist = new ArrayList();
        String strSql = "select t  from TNews t  where t.type=?";
        stringlist.add(type);
        if (strDeptId != null)
            strSql = strSql + " and t.deptId in (" + strDeptId +")";
        return this.findObjects(true,roles,mapParam, strSql, stringlist, currentPage, pageSize);
    }

    /**
     * 通过id查询通知公告
     */
    @Override
    public TNews searchTNews(List<String> roles,Map mapParam,String idx) throws SQLException {
        // One news item by numeric id with the role filter added; null when missing.
        String strSql = "select t  from TNews t where  t.idx=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(idx));
        try {
            return (TNews) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TNews:idx=" + idx);
            return null;
        }
    }

    /**
     * 按类型返回通告，按提交日期倒序
     */
    @Override
    public List searchTNewsTopNByType(List<String> roles,Map mapParam,String type,String strDeptId) throws SQLException {
        // Every news item of one type, newest submitDate first; no row limit is set here. The role
        // filter is added before the department clause and the ordering are appended.
        String strSql = "select t from TNews t where t.type=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        if (strDeptId != null)
            strSql = strSql + " and t.deptId in (" + strDeptId +")";
        strSql += "  order by t.submitDate DESC ";
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(type));
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no TNews:type=" + type);
            return null;
        }
    }



    /**
     * 新增供应商文件上传记录
     */
    @Override
    public void AddProviderFile(TProviderFile providerfile) {
        em.persist(providerfile);
    }

    /**
     * 根据类型和供应商代码查询供应商文件
     */
    @Override
    public List searchTProviderFile(List<String> roles,Map mapParam,String providerCode, Integer type) throws SQLException {
        // Supplier files of one type for one provider, newest upload first; the role filter is
        // added to text that already ends in the order by clause.
        String strSql = "select t from TProviderFile t where t.type=?  and t.providerCode=? order by uploadDate DESC";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, type);
        quer.setParameter(2, providerCode);
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no TProviderFile:type=" + type + ";providercode=" + providerCode);
            return null;
        }
    }

    /**
     * 获取供应商文件
     */
    @Override
    public TProviderFile GetProviderFile(List<String> roles,Map mapParam,String idxID) throws SQLException {
        // One supplier file by numeric id; null when missing or on any failure.
        String strSql = "select t  from TProviderFile t where t.idx =?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(idxID));
        try {
            return (TProviderFile) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TProviderFile:idxID=" + idxID);
            return null;
        }
    }
/**
     * 根据CardID获取用户
     */

    @Override
    public TUsers GetUserIdxIDByCardId(List<String> roles,Map mapParam,String cardId) throws SQLException {

        // Builds a TUsers from the platform's personnel directory rather than from the database;
        // roles and mapParam are unused and nothing is persisted. It returns null when no person
        // has the worker id.
        IControlledResources ControlledResources = (IControlledResources) IService.getService(IControlledResources.class);
        IPersonalInfo person = ControlledResources.getUserByWorkerId(cardId);
        TUsers user = new TUsers();
        if (person != null) {
            TOrganize t = new TOrganize();
            IOrganizationUnit unit = ControlledResources.getOrgByUserWorkerId(cardId);
            // A user without an organization unit is returned with no department set.
            if (unit != null) {//判断用户主帐户部门是否为空
                t.setDeptCode(unit.getCode() == null ? "" : unit.getCode());
                t.setDeptName(unit.getName() == null ? "" : unit.getName());
                // The unit and parent ids are long values narrowed with intValue, so values beyond
                // the int range wrap. A unit with no main parent throws NullPointerException here.
                t.setIdxID((new Long(unit.getId())).intValue());
                t.setParentId((new Long(unit.getMainParent().getId())).intValue());

                user.setDeptId(t);
            }
            user.setEmail(person.getEmail() == null ? "" : person.getEmail());
            // The person's user id must parse as an Integer, because it becomes the cardId.
            user.setCardId(Integer.valueOf(person.getUserID()));
            // The name is first name followed directly by last name, each trimmed, with a missing
            // part treated as empty: first "A " and last " B" give "AB".
            user.setName((person.getFirstName() == null ? "" : person.getFirstName().trim())
                    + (person.getLastName() == null ? "" : person.getLastName().trim()));
            return user;
        } else {//查询不出用户
            System.out.println("person为空");
        }
        return null;
    }

    /**
     * 从签名文件上传路径表中获取上传路径
     */
    @Override
    public String GetUploadSignpicPath(List<String> roles,Map mapParam,String id)  throws SQLException {
        // Upload path from the sign-picture path table for a numeric id; null when missing.
        String strSql = "select t.signUpPath from TSignpicPath t where t.idxID= ?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(id));
        try {
            return (String) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TSignpicPath:idxID=" + id);
            return null;
        }
    }

    /**
     * Material master row by material number and plant, the two parts of its key; null when
     * missing.
     */
    @Override
    public Tzmmwk021 SearchMateriel(String MaterielNo, String plant) {
        String sql = "from Tzmmwk021 t where t.tzmmwk021PK.matnr=? and t.tzmmwk021PK.werks=?";
        Query quer = em.createQuery(sql);
        quer.setParameter(1, MaterielNo);
        quer.setParameter(2, plant);
        try {
            return (Tzmmwk021) quer.getSingleResult();
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 本地材料表
     */

    @Override
    public NoCascadeMateriel SearcholdNoCascadeMateriel(List<String> roles,Map mapParam,String MaterielNo) throws SQLException {
        // Local material row by material number with the role filter added. The whole body sits in
        // the try, so a filter error also ends in null.
        try {
            String strSql = "select noCascadeMat from NoCascadeMateriel noCascadeMat where noCascadeMat.idxMaterielNo=?";
            strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
            Query quer = em.createQuery(strSql);
            quer.setParameter(1, MaterielNo);
            return (NoCascadeMateriel) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no NoCascadeMateriel:idxMaterielNo=" + MaterielNo);
            return null;

        }
    }

    /**
     * Child material types of a numeric parent id; searchNewMaterialsByState also uses it to
     * expand a first-level type.
     */
    @Override
    public List GetMaterialTypeByParentId(List<String> roles,Map mapParam,String pid) throws SQLException {
        String strSql = "select t from TMaterialtypeBP t where t.parentId=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(pid));
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no TMaterialtypeBP:parentId=" + pid);
            return null;
        }
    }

    @Override
    public TMaterialtypeBP GetMaterialTypeBPById(List<String> roles,Map mapParam,String id) throws SQLException {
        String strSql = "select t from TMaterialtypeBP t where t.idxID=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(id));
        try {
            return (TMaterialtypeBP) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TMaterialtypeBP:idxID=" + id);
            return null;
        }
    }

    /**
     * Supplier file by stored file name; several files with the same name also give null.
     */
    @Override
    public TProviderFile getProviderFileIdByFileName(List<String> roles,Map mapParam,String newFileName) throws SQLException {
        String strSql = "select t from TProviderFile t where t.fileName=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, newFileName);
        try {
            return (TProviderFile) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TProviderFile:fileName=" + newFileName);
            return null;
        }
    }

    /**
     * Paged search of new materials. The type filter uses the most specific level given: a
     * third-level type matches the material's own type, a second-level type matches types under
     * it, and a first-level type is expanded into the second-level types beneath it.
     */
    @Override
    public Map searchNewMaterialsByState(List<String> roles,Map mapParam,String newMaterialState, String name, String about, String firstType,
                                         String secondType, String thirdType, String providerNo, String currentPage,
                                         String PageSize) throws SQLException {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t  from TMaterialBP t where 1=1 ");
        if (!nullOrBlank(name)) {
            strSql.append(" and t.name  like ?");
            stringlist.add("%" + name + "%");
        }
        if (!nullOrBlank(about)) {
            strSql.append(" and ( t.requirementsSpecification.fileName like ?");
            strSql.append("   or   t.parametricDescription  like ?");
            strSql.append("   or   t.effect  like ?)");
            stringlist.add("%" + about + "%");
            stringlist.add("%" + about + "%");
            stringlist.add("%" + about + "%");
        }
        if (!nullOrBlank(thirdType)) {
            strSql.append("    and  t.materialTypeId.idxID=?");
            stringlist.add(Integer.valueOf(thirdType));
        } else if (!nullOrBlank(secondType)) {
            strSql.append(" and t.materialTypeId.parentId=?");
            stringlist.add(Integer.valueOf(secondType));
        } else if (!nullOrBlank(firstType)) {
            // Example: a first-level type with children 11 and 12 adds "(
            // t.materialTypeId.parentId=11 or t.materialTypeId.parentId=12 )". The ids are written
            // into the text, not bound.
            List secondTypeList = GetMaterialTypeByParentId(roles,mapParam,firstType);
            strSql.append("  and (");
            for (int i = 0; i < secondTypeList.size(); i++) {
                TMaterialtypeBP mbp = (TMaterialtypeBP) secondTypeList.get(i);
                if (i >= 1)
                    strSql.append("  or ");
                strSql.append("   t.materialTypeId.parentId=" + mbp.getIdxID());
            }
            // With no children the clause becomes "( 1=0 )", which matches nothing instead of
            // leaving empty parentheses in the query.
            if (secondTypeList.size() == 0)
                strSql.append(" 1=0");
            strSql.append("  )");

        }
        if (!nullOrBlank(providerNo)) {
            strSql.append("  and t.submitProvider.idxProviderCode=?");
            stringlist.add(providerNo);
        }
        strSql.append(" order by t.submitDate desc");
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, PageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, PageSize);
        }
    }

    /**
     * Paged new-material search by substrings of name, creator and provider code plus a submitDate
     * range. The bounds are parsed with to_date as yyyy-mm-dd; both bounds give an inclusive
     * between, one alone gives an open-ended limit.
     */
    @Override
    public Map searchNewMaterialsByState(List<String> roles,Map mapParam,String name, String createpeople, String providerno, String fromdate, String todate, String currentPage,
                                         String PageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t  from TMaterialBP t where 1=1 ");

        if (!nullOrBlank(name)) {
            strSql.append(" and t.name  like ?");
            stringlist.add("%" + name + "%");
        }
        if (!nullOrBlank(createpeople)) {
            strSql.append(" and t.createPeople like ?");
            stringlist.add("%" + createpeople + "%");
        }
        if (!nullOrBlank(providerno)) {
            strSql.append("  and t.submitProvider.idxProviderCode like ?");
            stringlist.add("%" + providerno + "%");
        }
        if (!nullOrBlank(fromdate) && !nullOrBlank(todate)) {
            strSql.append(" and t.submitDate between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
            stringlist.add(replaceAblank(fromdate));
            stringlist.add(replaceAblank(todate));
        }
        if (!nullOrBlank(fromdate) && nullOrBlank(todate)) {
            strSql.append(" and t.submitDate >= to_date(?, 'yyyy-mm-dd')");
            stringlist.add(replaceAblank(fromdate));
        }
        if (nullOrBlank(fromdate) && !nullOrBlank(todate)) {
            strSql.append(" and t.submitDate <= to_date(?, 'yyyy-mm-dd')");
            stringlist.add(replaceAblank(todate));
        }
        strSql.append(" order by t.submitDate desc");
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, PageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, PageSize);
        }


    }


    /**
     * Paged new-technology search with the same substring and pubDate range rules as the material
     * search above, newest first.
     */
    @Override
    public Map searchNewTech(List<String> roles,Map mapParam,String createpeople, String topic, String strProviderNo, String fromDate, String toDate, String currentPage, String PageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t  from TNewTechnology t where 1=1 ");
        if (!nullOrBlank(topic)) {
            strSql.append(" and t.topic  like ?");
            stringlist.add("%" + topic + "%");

        }
        if (!nullOrBlank(createpeople)) {
            strSql.append(" and t.createpeople like ?");
            stringlist.add("%" + createpeople + "%");
        }
        if (!nullOrBlank(strProviderNo)) {
            strSql.append("  and t.providerCode.idxProviderCode like ?");
            stringlist.add("%" + strProviderNo + "%");
        }
        if (!nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
            strSql.append(" and t.pubDate between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
            stringlist.add(replaceAblank(fromDate));
            stringlist.add(replaceAblank(toDate));
        }
        if (!nullOrBlank(fromDate) && nullOrBlank(toDate)) {
            strSql.append(" and t.pubDate >= to_date(?, 'yyyy-mm-dd')");
            stringlist.add(replaceAblank(fromDate));
        }
        if (nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
            strSql.append(" and t.pubDate <= to_date(?, 'yyyy-mm-dd')");
            stringlist.add(replaceAblank(toDate));
        }
        strSql.append(" order by t.pubDate desc");
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, PageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, PageSize);
        }
    }
    /**
     * One new material by numeric id, optionally restricted to the submitting provider.
     * getSingleResult is not caught, so a missing row or a provider mismatch throws.
     */
    @Override
    public TMaterialBP GetMaterialBPById(List<String> roles,Map mapParam,String id,String suppCode) throws SQLException {
        String strSql = "select t from TMaterialBP t where t.idxID=?";
        boolean hasSuppCode = suppCode!=null && !suppCode.equals("");
        if(hasSuppCode)
            strSql=strSql+" and t.submitProvider.idxProviderCode=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(id));
        if(hasSuppCode)
            quer.setParameter(2, suppCode);
        return (TMaterialBP) quer.getSingleResult();
    }

    /**
     * Paged backup-provider search. Each keyword expands to four substring patterns on name,
     * address, postcode and introduction. andOr becomes "or" unless it is "and" in any letter
     * case, and it joins the two keyword groups when both are given.
     */
    @Override
    public Map SearchBackupProvider(List<String> roles,Map mapParam,String keyWord, String keyWord1, String andOr, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t  from TBackupProvider t where 1=1 ");

        if (andOr == null || !andOr.trim().equalsIgnoreCase("and"))
            andOr = "or";
        if (!nullOrBlank(keyWord) && nullOrBlank(keyWord1)) {
            strSql.append(" and ( t.name like ?");
            strSql.append(" or t.address like ?");
            strSql.append(" or t.postcode like ?");
            strSql.append(" or t.introduction like ?)");
            stringlist.add("%" + keyWord + "%");
            stringlist.add("%" + keyWord + "%");
            stringlist.add("%" + keyWord + "%");
            stringlist.add("%" + keyWord + "%");
        } else if (nullOrBlank(keyWord) && !nullOrBlank(keyWord1)) {
            strSql.append("and ( t.name like ?");
            strSql.append(" or t.address like ?");
            strSql.append(" or t.postcode like ?");
            strSql.append(" or t.introduction like ?)");
            stringlist.add("%" + keyWord1 + "%");
            stringlist.add("%" + keyWord1 + "%");
            stringlist.add("%" + keyWord1 + "%");
            stringlist.add("%" + keyWord1 + "%");
        } else if (!nullOrBlank(keyWord) && !nullOrBlank(keyWord1)) {
            strSql.append(" and( t.name like ?");
            strSql.append(" or t.address like ?");
            strSql.append(" or t.postcode like ?");
            strSql.append(" or t.introduction like ?)");
            strSql.append(andOr + " ( t.name like ?");
            strSql.append(" or t.address like ?");
            strSql.append(" or t.postcode like ?");
            strSql.append(" or t.introduction like ?)");
            stringlist.add("%" + keyWord + "%");
            stringlist.add("%" + keyWord + "%");
            stringlist.add("%" + keyWord + "%");
            stringlist.add("%" + keyWord + "%");
            stringlist.add("%" + keyWord1 + "%");
            stringlist.add("%" + keyWord1 + "%");
            stringlist.add("%" + keyWord1 + "%");
            stringlist.add("%" + keyWord1 + "%");
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Contact persons of one backup provider by numeric id; null on failure.
     */
    @Override
    public List searchLinkPersons(List<String> roles,Map mapParam,String BakupProviderID) throws SQLException {
        String strSql = "select t from TBackupProvideLinkPerson t where t.providerId.idxID=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(BakupProviderID));
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no TBackupProvideLinkPerson:BakupProviderID=" + BakupProviderID);
            return null;
        }
    }

    /**
     * Products of one backup provider by numeric id; null on failure.
     */
    @Override
    public List searchProductOfBakProvider(List<String> roles,Map mapParam,String BakupProviderID) throws SQLException {
        String strSql = "select t from TBackupProviderProduct t where t.providerId.idxID=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(BakupProviderID));
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no TBackupProviderProduct:BakupProviderID=" + BakupProviderID);
            return null;
        }
    }

    /**
     * One backup provider by numeric id; null when missing.
     */
    @Override
    public TBackupProvider getBackupProviderByIdxID(List<String> roles,Map mapParam,String idxID) throws SQLException {
        String strSql = "select t from TBackupProvider t where t.idxID=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, Integer.valueOf(idxID));
        try {
            return (TBackupProvider) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TBackupProvider:idxID=" + idxID);
            return null;
        }

    }

    /**
     * Paged "my provider" rows, optionally for one numeric user id.
     */
    @Override
    public Map searchMyProvider(List<String> roles,Map mapParam,String userId, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from TMyProvider t where 1=1  ");
        if (!nullOrBlank(userId)) {
            strSql.append("  and  t.userId=?");
            stringlist.add(Integer.valueOf(userId));
        }


        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }

    }


    /**
     * Invoice by primary key; em.find returns null when it is absent.
     */
    @Override
    public TInvoiceList SearchInvoice(Integer InvoiceNo) {
        return em.find(TInvoiceList.class, InvoiceNo);
    }

    /**
     * Invoice by id, limited to one supplier's code; roles and map are unused, and a miss throws
     * NoResultException.
     */
    @Override
    public TInvoiceList SearchInvoiceByIdxID(List roles,Map map, Integer idxID, String suppCode) {
        String sql = "from TInvoiceList t where t.idxID=? and t.providerCode.idxProviderCode=?";
        Query query = em.createQuery(sql);
        query.setParameter(1, idxID).setParameter(2, suppCode);
        return (TInvoiceList) query.getSingleResult();
    }

    /**
     * Invoice info by id, optionally limited to one supplier, with the role filter added; a miss
     * throws.
     */
    @Override
    public Tinvoiceinfo SearchInvoiceByIdx(List roles,Map map, Integer idxID, String suppCode) throws SQLException {
        String sql = "from Tinvoiceinfo t where t.idxID=?";
        boolean hasSuppCode = suppCode!=null && !suppCode.equals("");
        if(hasSuppCode)
            sql=sql+" and t.providerCode=?";
        sql = DataFilter.sqlAddFilter(sql,roles,map);
        Query query = em.createQuery(sql).setParameter(1, idxID);
        if(hasSuppCode)
            query.setParameter(2, suppCode);
        return (Tinvoiceinfo) query.getSingleResult();
    }


    /**
     * Runs query text built by the caller, paged; nothing is bound here.
     */
    @Override
    public Map SearchInvoices(List<String> roles,Map mapParam,String sql, String currentPage, String pageSize) {
        return this.findObjects(true,roles,mapParam, sql, currentPage, pageSize);
    }

    @Override
    public void AddInvoice(TInvoiceList invoice) {
        em.persist(invoice);
    }

    /**
     * Paged invoice infos assigned to one checker with invoiceState below 3, ordered by state and
     * then start date.
     */
    @Override
    public Map searchInvoiceByStatus(List<String> roles,Map mapParam,String usercard,  String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        String strSql = "select t from Tinvoiceinfo t where t.invoiceChecker=? and t.invoiceState<3 order by t.invoiceState,t.invoiceStartDate";
        stringlist.add(usercard);
        return this.findObjects(true,roles,mapParam, strSql, stringlist, currentPage, pageSize);
    }

    /**
     * Each query row is an Object[] in the order of the select list, with idxID at index 10 and
     * poNumber at index 11, so readers must index by that order. Only rows with signForState 2 or
     * 5 are returned.
     */
    @Override
    public Map SearchInvoicesToSign(List<String> roles,Map mapParam,String currentPage, String pageSize) {
        String strSql = "select t.providerCode.providerName,t.invoiceNo,t.invoiceDate,t.materielNo.idxMaterielNo,t.unitPriceNoTax,t.moneyNoTax,t.taxRate,t.unitPriceContainTax,t.moneyContainTax,t.signForState,t.idxID,t.poNumber " +
                "from TInvoiceList t where (t.signForState=2 or t.signForState=5) ";
        return this.findObjects(true,roles,mapParam, strSql, currentPage, pageSize);
    }

    /**
     * A supplier's invoice infos excluding state 3, newest start date first.
     */
    @Override
    public Map SearchInvoicesInfo(List<String> roles,Map mapParam,String providercode, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        String strSql = "select t from Tinvoiceinfo t where t.providerCode=? and t.invoiceState<>3 order by t.invoiceStartDate desc";
        stringlist.add(providercode);
        return this.findObjects(true,roles,mapParam, strSql, stringlist, currentPage, pageSize);
    }

    /**
     * A supplier's invoices in signForState 1 or 4.
     */
    @Override
    public Map SearchInvoiceToDraw(List<String> roles,Map mapParam,String strProviderCode, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        String strSql = "select t from TInvoiceList t where t.providerCode.idxProviderCode=? and  (t.signForState=1 or t.signForState=4) ";
        stringlist.add(strProviderCode);
        return this.findObjects(true,roles,mapParam, strSql, stringlist, currentPage, pageSize);
    }

    /**
     * A supplier's invoices in signForState 2 or 5, oldest invoiceDate first.
     */
    @Override
    public Map SearchInvoiceToEdit(List<String> roles,Map mapParam,String strProviderCode, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        String strSql = "select t from TInvoiceList t where t.providerCode.idxProviderCode=? and  (t.signForState=2 or t.signForState=5) order by t.invoiceDate ASC ";
        stringlist.add(strProviderCode);
        return this.findObjects(true,roles,mapParam, strSql, stringlist, currentPage, pageSize);
    }

    /**
     * Paged invoice search. A state of "0" or blank means any state; other values must be numeric.
     * The invoice number matches by substring, and the date range needs both bounds and compares
     * trunc(invoiceDate) inclusively.
     */
    @Override
    public Map searchInvoiceByOptions(Boolean isProvider, List<String> roles,Map mapParam,String strState, String strMaterialNo, String strProviderCode, String strInvoiceNo, String strFromDate, String strToDate, String strPoNumber, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer();
        strSql.append("select t from TInvoiceList t where 1=1 ");
        if (!nullOrBlank(strState) && !strState.equals("0")) {
            strSql.append(" and t.signForState =?");
            stringlist.add(Integer.valueOf(strState));
        }
        if (!nullOrBlank(strProviderCode)) {

            if (isProvider) {
                strSql.append(" and t.providerCode.idxProviderCode = ?");
                stringlist.add(strProviderCode);
            } else {
                strSql.append(" and t.providerCode.idxProviderCode = ?");
                stringlist.add(strProviderCode);
            }
        }
        if (!nullOrBlank(strMaterialNo)) {
            strSql.append(" and t.materielNo.idxMaterielNo = ?");
            stringlist.add(strMaterialNo);
        }
        if (!nullOrBlank(strInvoiceNo)) {
            strSql.append(" and t.invoiceNo like ?");
            stringlist.add("%"+strInvoiceNo+"%");

        }
        if (!nullOrBlank(strPoNumber)) {
            strSql.append(" and t.poNumber = ?");
            stringlist.add(strPoNumber);
        }
        if (!nullOrBlank(strFromDate) && !nullOrBlank(strToDate)) {
            strSql.append(" and trunc(t.invoiceDate) between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
            stringlist.add(strFromDate);
            stringlist.add(strToDate);
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Paged invoices whose number contains strSearchParam; strParam is not read.
     */
    @Override
    public Map findSelectParamInvoice(List<String> roles,Map mapParam,String strParam, String strSearchParam, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t  from TInvoiceList t where  t.invoiceNo is not null  ");
        if (!this.nullOrBlank(strSearchParam)) {
            strSql.append(" and t.invoiceNo like ?");
            stringlist.add("%" + strSearchParam + "%");
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }

    }

    /**
     * Paged materials whose number equals strSearchParam exactly.
     */
    @Override
    public Map findSelectParamMaterial(List<String> roles,Map mapParam,String strParam, String strSearchParam, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t  from TMateriel t where  t.idxMaterielNo is not null  ");
        if (!this.nullOrBlank(strSearchParam)) {
            strSql.append(" and t.idxMaterielNo = ?");
            stringlist.add(strSearchParam);
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    @Override
    public void UpdateInvoice(TInvoiceList invoice) {
        em.merge(invoice);
    }

    /**
     * The provider of a PO number. The distinct providers across the PO's lines must be exactly
     * one; two providers or none give null.
     */
    @Override
    public TProvider searchProviderCodeByPoNo(List<String> roles,Map mapParam,String poNo) throws SQLException {
        String strSql = "select distinct t.providerCode from TPO t where t.tPOPK.idxPoNO=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, poNo);
        try {
            return (TProvider) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TPO:t.tPOPK.idxPoNO=" + poNo);
            return null;
        }
    }

    /**
     * Every invoice mailing address row.
     */
    @Override
    public List<Tinvoicepostaddress> searchInvoicePostAddress() {
        String query = "from Tinvoicepostaddress where 1=1";
        return em.createQuery(query).getResultList();
    }

    /**
     * One mailing address by numeric id; a miss throws.
     */
    @Override
    public Tinvoicepostaddress searchInvoicePostAddress(String addidx) {
        String query = "select t from Tinvoicepostaddress t where t.idxID=?";
        Query quer = em.createQuery(query);
        quer.setParameter(1, Integer.valueOf(addidx));
        return (Tinvoicepostaddress) quer.getSingleResult();
    }

    /**
     * Plan by primary key; any exception yields null.
     */
    @Override
    public TDeliveryPlan SearchDeliveryPlan(Integer DeliveryPlanId) {

        TDeliveryPlan tempDeliveryPlan = null;
        try {
            tempDeliveryPlan = em.find(TDeliveryPlan.class, DeliveryPlanId);
        } catch (Exception e) {
        }
        return tempDeliveryPlan;
    }

    @Override
    public void AddDeliveryPlan(TDeliveryPlan deliveryPlan) {

        em.persist(deliveryPlan);
    }

    /**
     * Physically deletes a plan when it exists.
     */
    @Override
    public void DeleteDeliveryPlan(Integer DeliveryPlanId) {
        TDeliveryPlan deliveryPlan = em.find(TDeliveryPlan.class, DeliveryPlanId);
        if (deliveryPlan != null) {
            em.remove(deliveryPlan);
        }
    }

    /**
     * Physically removes the plans that searchDeliveryPlanByFk returns for this line with the
     * "Del" argument. A failure on one plan is ignored and the loop moves on to the next.
     */
    @Override
    public void DeleteDeliveryPlanByFk(String strPoNo, String strRowItem) {

        List list = searchDeliveryPlanByFk(false, strPoNo, strRowItem, "Del");
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            TDeliveryPlan deliveryPlan = (TDeliveryPlan) iterator.next();
            try {
                em.remove(deliveryPlan);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same physical removal, but with a null fourth argument to searchDeliveryPlanByFk.
     */
    @Override
    public void DeleteDeliveryPlanNotFormal(String strPoNo, String strRowItem) {

        List list = searchDeliveryPlanByFk(false, strPoNo, strRowItem, null);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            TDeliveryPlan deliveryPlan = (TDeliveryPlan) iterator.next();
            try {
                em.remove(deliveryPlan);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns a plan only while delMark is null, so plans marked by DeleteDeliveryPlanByLogic are
     * treated as absent.
     */
    @Override
    public TDeliveryPlan searchDeliveryPlanByID(Integer DeliveryPlanId) {
        String quer = "from TDeliveryPlan t where t.idxID =? and t.delMark is null";
        Query query = em.createQuery(quer);
        query.setParameter(1, DeliveryPlanId);
        try {
            return (TDeliveryPlan) query.getSingleResult();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Soft delete: each plan of the line gets delMark 1 and is merged, which hides it from
     * searchDeliveryPlanByID; merge failures are ignored per plan.
     */
    @Override
    public void DeleteDeliveryPlanByLogic(String strPoNo, String strRowItem) {
        List list = searchDeliveryPlanByFk(false, strPoNo, strRowItem, null);
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            TDeliveryPlan deliveryPlan = (TDeliveryPlan) iterator.next();
            deliveryPlan.setDelMark(1);
            try {
                em.merge(deliveryPlan);
            } catch (Exception e) {
            }
        }


    }

    @Override
    public void UpdateDeliveryPlan(TDeliveryPlan deliveryPlan) {
        em.merge(deliveryPlan);
    }

    /**
     * The for loop's update step merges the plan just read, so each element is merged once after
     * it is cast. An element that is not a TDeliveryPlan throws ClassCastException.
     */
    @Override
    public void UpdateDeliveryPlans(List list) {
        TDeliveryPlan deliveryPlan;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); em.merge(deliveryPlan))
            deliveryPlan = (TDeliveryPlan) iterator.next();

    }


    /**
     * Order line by its composite key, in the non-cascading mapping; null on failure.
     */
    @Override
    public NoCascadePO1 searchNoCascadePO(TPOPK poPK) {
        try {

            return em.find(NoCascadePO1.class, poPK);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Non-deleted lines of one PO. A null isvmi adds no type filter, true keeps poType '2' and
     * false keeps the rest; a non-empty suppCode limits the lines to that provider. Failures print
     * and return null.
     */
    @Override
    public List searchPoByPoNo(Boolean isvmi,String PoNo, String suppCode) {
        try {
            StringBuffer strSql = new StringBuffer("from TPO t  where (t.Deltag='' or t.Deltag is null) and t.tPOPK.idxPoNO=?");
            if(isvmi!=null){
            if (!isvmi) {
                strSql.append(" and (t.poType<>'2' or t.poType is null) ");
            } else {
                strSql.append(" and t.poType='2' ");
            }
            }
            boolean hasSuppCode = suppCode != null && !suppCode.equals("");
            if (hasSuppCode)
                strSql.append(" and t.providerCode.idxProviderCode=?");
            System.out.println("-------"+strSql.toString());
            Query quer = em.createQuery(strSql.toString());
            quer.setParameter(1, PoNo);
            if (hasSuppCode)
                quer.setParameter(2, suppCode);
            return quer.getResultList();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the distinct providers of the given POs rather than the order lines themselves.
     */
    @Override
    public List searchPoByPoNo(boolean isvmi, String[] PoNo) {
        // Builds numbered placeholders: three PO numbers give "?1,?2,?3", bound by the matching
        // positions below. An empty array makes lastIndexOf return -1, and substring then throws
        // before the try.
        StringBuffer conditions = new StringBuffer();
        for (int i = 0; i < PoNo.length; i++) {
            conditions.append("?");
            conditions.append(i + 1);
            conditions.append(",");
        }
        String condition = conditions.substring(0, conditions.lastIndexOf(","));
        try {
            StringBuffer strSql = new StringBuffer("select distinct t.providerCode from TPO t  where   (t.Deltag='' or t.Deltag is null) and t.tPOPK.idxPoNO in (" + condition + ")");
            if (!isvmi) {
                strSql.append(" and (t.poType<>'2' or t.poType is null) ");
            } else {
                strSql.append(" and t.poType='2' ");
            }
            Query quer = em.createQuery(strSql.toString());
            for (int i = 0; i < PoNo.length; i++) {
                quer.setParameter(i + 1, PoNo[i]);
            }

            return quer.getResultList();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Paged lines of a PO whose sapState is 'X'.
     */
    @Override
    public Map searchPoSapStateX(List<String> roles,Map mapParam,String PoNo, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        String sql = "from TPO t where t.tPOPK.idxPoNO=?  and t.sapState='X'";
        stringlist.add(PoNo);
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, sql, stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, sql, currentPage, pageSize);
        }
    }

    /**
     * Paged lines of a PO with neither Deltag nor sapState set.
     */
    @Override
    public Map searchPoByPoNo(List<String> roles,Map mapParam,String PoNo, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        String sql = "from TPO t where t.tPOPK.idxPoNO=? and (t.Deltag ='' or t.Deltag is null) and (t.sapState='' or t.sapState is null)";
        stringlist.add(PoNo);
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, sql, stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, sql, currentPage, pageSize);
        }
    }


    /**
     * Non-deleted lines of a PO whose sapState is 'X' or null.
     */
    @Override
    public List searchPoByPoNoSapX(String PoNo) {
        try {
            StringBuffer strQuery = new StringBuffer("from TPO t  where  (t.sapState='X' or t.sapState is null) and  (t.Deltag='' or t.Deltag is null) and t.tPOPK.idxPoNO=?");
            Query quer = em.createQuery(strQuery.toString());
            quer.setParameter(1, PoNo);
            return quer.getResultList();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Paged lines of a PO, including ones with sapState set. The values are written into the query
     * text as quoted literals, which is why each passes through jpqlLiteral; the text then goes
     * through the role filter and to findObjectDefault6.
     */
    @Override
    public Map searchPoByPoNoIncludeX(List<String> roles,Map mapParam,Boolean isvmi, String PoNo, String providerCode, String currentPage, String pageSize) {
        String strSql = "from TPO t  where t.tPOPK.idxPoNO='" + jpqlLiteral(PoNo) + "' and (t.Deltag ='' or t.Deltag is null) ";
        if (!nullOrBlank(providerCode))
            strSql = strSql + " and t.providerCode.idxProviderCode='" + jpqlLiteral(providerCode) + "' ";
        if(isvmi!=null){
        if (!isvmi) {
            strSql = strSql + " and (t.poType<>'2' or t.poType is null) ";
        } else {
            strSql = strSql + " and t.poType='2' ";
        }
        }
        try {
            return this.findObjectDefault6(DataFilter.sqlAddFilter(strSql,roles,mapParam), currentPage, pageSize);
        } catch (SQLException ex) {
            Logger.getLogger(ServiceImplA.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Doubles single quotes, the escape JPQL uses inside a string literal: O'B becomes O''B, so
     * 'O''B' stays one literal. null stays null.
     */
    private static String jpqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Paged search for open order lines. The base query excludes lines with sapState, Deltag or
     * scmdeltag set and adds either an exact state or state above 1. It ends with amount greater
     * than deliveryAmount, newest contract ratification first.
     */
    @Override
    public Map searchPoByBuyerId(List<String> roles,Map mapParam,Boolean isvmi, String keyWord, String PoState, String provider,
                                 String poNo, String materialNo, String fromDate, String toDate,
                                 String buyerName, String deptCode, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer();
        strSql.append("select t from TPO t where 1=1 and (t.sapState='' or t.sapState is null) and (t.Deltag ='' or t.Deltag is null) and t.scmdeltag is null ");
        if (!nullOrBlank(PoState)) {
            strSql.append("and t.state=?");
            stringlist.add(Integer.valueOf(PoState));
        } else {
            strSql.append("and t.state>1");
        }
        // The keyword is bound without % wildcards, so these like clauses match only the whole
        // text unless the caller's keyword contains wildcards.
        if (!nullOrBlank(keyWord)) {
            strSql.append("and (t.materielNo = ?");
            strSql.append("or t.materielDepict like ?");
            strSql.append("or t.tPOPK.idxPoNO = ?");
            strSql.append("or t.providerCode.providerName like ?");
            strSql.append("or t.providerCode.idxProviderCode = ?)");
            stringlist.add(keyWord);
            stringlist.add(keyWord);
            stringlist.add(keyWord);
            stringlist.add(keyWord);
            stringlist.add(keyWord);
        }
        if (!nullOrBlank(provider)) {
            strSql.append(" and ( t.providerCode.idxProviderCode = ?)");
            stringlist.add(provider);
        }
        if (!nullOrBlank(poNo)) {
            strSql.append("  and t.tPOPK.idxPoNO = ?");
            stringlist.add(poNo);
        }
        if (!nullOrBlank(materialNo)) {
            strSql.append("  and  t.materielNo = ?");
            stringlist.add(materialNo);
        }
        // Both bounds give an inclusive between; one bound alone gives a strict comparison, so a
        // line due on exactly that day is excluded.
        if (!nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
            strSql.append(" and to_date(t.deliveryDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
            stringlist.add(fromDate);
            stringlist.add(toDate);
        }
        if (!nullOrBlank(fromDate) && nullOrBlank(toDate)) {
            strSql.append(" and to_date(t.deliveryDate,'yyyy-mm-dd') > to_date(?, 'yyyy-mm-dd')");
            stringlist.add(replaceAblank(fromDate));
        }
        if (nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
            strSql.append(" and to_date(t.deliveryDate,'yyyy-mm-dd') < to_date(?, 'yyyy-mm-dd')");
            stringlist.add(replaceAblank(toDate));
        }
        if(isvmi!=null){
        if (!isvmi) {
            strSql.append(" and (t.poType<>'2' or t.poType is null) ");
        } else {
            strSql.append(" and t.poType='2' ");
        }
        }
        if (!nullOrBlank(buyerName)) {
            strSql.append(" and t.buyerName=?");
            stringlist.add(buyerName);
        }
        if (!nullOrBlank(deptCode)) {
            strSql.append(" and t.deptId.deptCode=?");
            stringlist.add(deptCode);
        }
        strSql.append(" and t.amount > t.deliveryAmount  order by t.contractRatifyDate   desc");
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Paged search of delivered or closed order lines. Two parameter lists are kept in step and
     * differ only by the state value, which only stringListFalse receives, so the list chosen
     * below has exactly as many values as the query has placeholders.
     */
    @Override
    public Map searchDelieveryOver(Boolean isProvider, List<String> roles,Map mapParam,Boolean isvmi, String materialNo, String poNo, String fromDate, String toDate,
                                   String sapState, Boolean allShow, String keyWord, String providerCode, String UserId,
                                   String ErpAccout, String PoState, String currentPage, String pageSize) {
        List stringListTrue = new ArrayList();
        List stringListFalse = new ArrayList();
        StringBuffer strSql = new StringBuffer(500);
        strSql.append("select t from TPO t where (t.Deltag ='' or t.Deltag is null)");


        // A non-blank sapState switches to lines flagged 'X' in sapState or scmdeltag; a blank one
        // keeps lines with no sapState.
        if (!nullOrBlank(sapState)) {
            strSql.append(" and (t.sapState ='X' or t.scmdeltag ='X')");
        } else {
            strSql.append(" and (t.sapState='' or t.sapState is null)");
        }

        if (!nullOrBlank(materialNo)) {
            strSql.append(" and  t.materielNo = ?");
            stringListTrue.add(materialNo);
            stringListFalse.add(materialNo);
        }

        if (!nullOrBlank(poNo)) {
            strSql.append(" and  t.tPOPK.idxPoNO = ?");
            stringListTrue.add(poNo);
            stringListFalse.add(poNo);
        }

        if (!nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
            strSql.append(" and to_date(t.contractRatifyDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
            stringListTrue.add(fromDate);
            stringListFalse.add(fromDate);
            stringListTrue.add(toDate);
            stringListFalse.add(toDate);
        }

        if (!nullOrBlank(UserId)) {
            strSql.append("and  t.buyerId=?");
            stringListTrue.add(UserId);
            stringListFalse.add(UserId);
        }

        if (!nullOrBlank(ErpAccout)) {
            strSql.append(" and t.eRPAccout=?");
            stringListTrue.add(ErpAccout);
            stringListFalse.add(ErpAccout);
        }

        if (!nullOrBlank(providerCode)) {
            if (isProvider) {
                strSql.append("and  t.providerCode.idxProviderCode = ?");
                stringListTrue.add(providerCode);
                stringListFalse.add(providerCode);
            } else {
                strSql.append("and  t.providerCode.idxProviderCode = ?");
                stringListTrue.add(providerCode);
                stringListFalse.add(providerCode);
            }
        }

        if (!nullOrBlank(PoState)) {
            // allShow is dereferenced here, so a null allShow with a non-blank PoState throws
            // NullPointerException.
            if (allShow.equals(true)) {
                strSql.append("  and t.state>1");
            }
            if (allShow.equals(false)) {
                strSql.append(" and t.state=?");
                stringListFalse.add(Integer.valueOf(PoState));
            }
        }

        // The keyword search applies only to internal users; the like fields get % on both sides,
        // the exact fields get the bare keyword.
        if (!nullOrBlank(keyWord) && !isProvider) {
            strSql.append("and (t.materielNo = ?");
            strSql.append("or t.materielDepict like ?");
            strSql.append("or t.tPOPK.idxPoNO = ?");
            strSql.append("or t.providerCode.providerName like ?");
            strSql.append("or t.providerCode.idxProviderCode = ?)");
            stringListTrue.add(keyWord);
            stringListFalse.add(keyWord);
            stringListTrue.add("%" + keyWord + "%");
            stringListFalse.add("%" + keyWord + "%");
            stringListTrue.add(keyWord);
            stringListFalse.add(keyWord);
            stringListTrue.add("%" + keyWord + "%");
            stringListFalse.add("%" + keyWord + "%");
            stringListTrue.add(keyWord);
            stringListFalse.add(keyWord);
        }
        if (isvmi != null) {
            if (!isvmi) {
                strSql.append(" and (t.poType<>'2' or t.poType is null) ");
            } else {
                strSql.append(" and t.poType='2' ");
            }
        }
        // Example: PoState "3" with allShow false adds "t.state=?" and uses the list holding 3;
        // with allShow true the query has "t.state>1" and no extra placeholder, so the other list
        // is used.
        List stringlist = stringListTrue;
        if (!nullOrBlank(PoState) && !allShow)
            stringlist = stringListFalse;
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Paged distinct (PO number, contractRatifyDate) pairs. materialNo, poNo, purchasingOrg and,
     * for internal users, providerCode accept several values separated by ";", each turned into an
     * in list with one placeholder per value.
     */
    @Override
    public Map searchNewPoByBuyerIdDistinct(Boolean isProvider, List<String> roles,Map mapParam,Boolean isvmi, String materialNo, String poNo, String fromDate, String toDate,
                                            String sapState, Boolean allShow, String keyWord, String providerCode, String UserId,
                                            String PoState, String projectName, String purchasingOrg, String currentPage, String pageSize) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer();
        strSql.append("select distinct t.tPOPK.idxPoNO,t.contractRatifyDate  from TPO t where (t.Deltag ='' or t.Deltag is null)  and (t.sapState='' or t.sapState is null) and t.scmdeltag is null ");
        if (!nullOrBlank(materialNo)) {
            strSql.append(" and t.materielNo in (");
            // Example: "M1;M2;M3" gives "in (?,?,?)" and adds M1, M2 and M3 to stringlist in that
            // order.
            String[] material = materialNo.split(";");
            for (int i = 0; i < material.length; i++) {
                if (i == material.length - 1)
                    strSql.append("?");
                else
                    strSql.append("?,");
                stringlist.add(material[i]);
            }
            strSql.append(")");
        }

        if (!nullOrBlank(poNo)) {
            strSql.append(" and t.tPOPK.idxPoNO in (");
            String[] po = poNo.split(";");
            for (int i = 0; i < po.length; i++) {
                if (i == po.length - 1)
                    strSql.append("?");
                else
                    strSql.append("?,");
                stringlist.add(po[i]);
            }
            strSql.append(")");
        }
        if (!nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
            strSql.append(" and to_date(t.contractRatifyDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
            stringlist.add(fromDate);
            stringlist.add(toDate);
        }
        if (!nullOrBlank(UserId)) {
            strSql.append("  and  t.buyerId=?");
            stringlist.add(UserId);
        }

        if (!nullOrBlank(providerCode)) {
            // Supplier users match a single code exactly; others may pass a ";" list.
            if (isProvider) {
                strSql.append("   and  t.providerCode.idxProviderCode = ?");
                stringlist.add(providerCode);
            } else {
                strSql.append(" and  t.providerCode.idxProviderCode in (");
                String[] provider = providerCode.split(";");
                for (int i = 0; i < provider.length; i++) {
                    if (i == provider.length - 1)
                        strSql.append("?");
                    else
                        strSql.append("?,");
                    stringlist.add(provider[i]);
                }
                strSql.append(")");
            }

        }
        if (!nullOrBlank(PoState)) {
            if (allShow.equals(true)) {
                strSql.append("  and t.state>1 ");
            } else {
                strSql.append("  and t.state=?");
                stringlist.add(Integer.valueOf(PoState));
            }
        }
        if (!nullOrBlank(keyWord) && !isProvider) {
            strSql.append("  and (t.materielNo = ?");
            strSql.append(" or t.materielDepict like ?");
            strSql.append(" or t.tPOPK.idxPoNO = ?");
            strSql.append(" or t.providerCode.providerName like ?");
            strSql.append(" or t.providerCode.idxProviderCode = ?)");
            stringlist.add(keyWord);
            stringlist.add("%" + keyWord + "%");
            stringlist.add(keyWord);
            stringlist.add("%" + keyWord + "%");
            stringlist.add(keyWord);
        }
        if (isvmi != null) {
            if (!isvmi) {
                strSql.append(" and (t.poType<>'2' or t.poType is null)");
            } else {
                strSql.append(" and t.poType='2' ");
            }
        }

        if (!nullOrBlank(projectName)) {

            strSql.append(" and  t.projectName like ? ");
            stringlist.add("%" + projectName + "%");
        }
        if (!nullOrBlank(purchasingOrg)) {
            strSql.append(" and  t.purchasingOrg in (");
            String[] purchaser = purchasingOrg.split(";");
            for (int i = 0; i < purchaser.length; i++) {
                if (i == purchaser.length - 1)
                    strSql.append("?");
                else
                    strSql.append("?,");
                stringlist.add(purchaser[i]);
            }
            strSql.append(")");

        }
        strSql.append("  order by t.contractRatifyDate desc");
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);

        }

    }

    /**
     * Paged distinct (PO number, contractRatifyDate) pairs for approval work. Unless
     * isSearchForFinished is true, the workflow engine from FlowFactory is asked, with the flow
     * number, a fixed flow name and the current approver, for the approval document ids in
     * process, and the query is limited to those ids. isSearchForFinished is unboxed, so null
     * throws NullPointerException.
     */
    @Override
    public Map searchNewPoByWorkflowIdDistinct(List<String> roles,Map mapParam, Boolean isvmi, String materialNo,
                                               String poNo, String fromDate,
                                               String toDate, String sapState,
                                               Boolean allShow, String keyWord,
                                               String providerCode, String UserId,
                                               String PoState,
                                               String currentPage, String pageSize,
                                               String workType,
                                               String curPerson,
                                               Boolean isSearchForFinished,
                                               String strFlowNo,
                                               String projectName, String purchasingOrg) {
        List<String> approveDocUNIDS = null;
        Map inputData = new HashMap();
        inputData.put("fm_strFlowNo", strFlowNo);
        inputData.put("fm_strFlowName", "供应链订单");
        inputData.put("fm_strCurApprover", curPerson);
        if (!isSearchForFinished) {
            FlowProxy flowProxy = FlowFactory.getInstance(inputData);
            approveDocUNIDS = flowProxy.searchInProcessedTPO();
        }

        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer();
        strSql.append("select distinct t.tPOPK.idxPoNO,t.contractRatifyDate  from TPO t where t.Deltag is null and t.scmdeltag is null ");

        // A null or empty id list adds no restriction, so finished searches and an empty workflow
        // result are limited only by the other filters.
        if (approveDocUNIDS != null && approveDocUNIDS.size() > 0) {
            Integer total = approveDocUNIDS.size();
            // Splits the ids into in lists of at most 1000 joined by or. Example: 2500 ids give
            // shangshu 2 and yushu 500, so the groups cover indexes 0–999, 1000–1999 and
            // 2000–2499. With exactly 2000 ids yushu is 0 and the loop stops after two full
            // groups, so no empty in list is written.
            Integer shangshu = (total) / 1000;
            Integer yushu = total % 1000;
            strSql.append(" and (");
            //每1000个ID拆成一个in条件；余数为0时不生成最后的空in
            for (Integer i = 0; i < shangshu || (i.intValue() == shangshu.intValue() && yushu > 0); i++) {
                StringBuffer temp = new StringBuffer("");

                if (i == 0) {
                    strSql.append("  t.strApproveDocUNID in (");
                } else {
                    strSql.append(" or  t.strApproveDocUNID in (");
                }

                if (i == shangshu) {
                    for (Integer j = 1 * 1000 * i; j < 1 * 1000 * i + yushu; j++) {
                        temp.append("?,");
                        stringlist.add(approveDocUNIDS.get(j));
                    }

                    strSql.append(temp.substring(0, temp.lastIndexOf(",")));
                } else {
                    for (Integer j = 1 * 1000 * i; j < 1 * 1000 * (i + 1); j++) {
                        temp.append("?,");
                        stringlist.add(approveDocUNIDS.get(j));
                    }

                    strSql.append(temp.substring(0, temp.lastIndexOf(",")));
                }
                strSql.append(")");
            }
            strSql.append(")");
        }

        if (!nullOrBlank(workType)) {

            // "noapproval" keeps lines whose curP is the current approver, "approval" keeps lines
            // whose curP is someone else; any other workType adds nothing.
            if ("noapproval".equals(workType)) {
                strSql.append(" and  t.curP = ? ");
                stringlist.add(curPerson);
            }

            if ("approval".equals(workType)) {
                strSql.append(" and  t.curP != ? ");
                stringlist.add(curPerson);
            }
        }

        if (!nullOrBlank(materialNo)) {
            strSql.append(" and  t.materielNo = ? ");
            stringlist.add(materialNo);
        }

        if (!nullOrBlank(poNo)) {
            strSql.append(" and  t.tPOPK.idxPoNO = ? ");
            stringlist.add(poNo);
        }

        if (!nullOrBlank(fromDate) && !nullOrBlank(toDate)) {
            strSql.append(" and to_date(t.contractRatifyDate,'yyyy-mm-dd') between to_date(?, 'yyyy-mm-dd') and to_date(?, 'yyyy-mm-dd')");
            stringlist.add(fromDate);
            stringlist.add(toDate);
        }
        if (!nullOrBlank(UserId)) {
            strSql.append("  and  t.buyerId=?");
            stringlist.add(UserId);
        }
        if (!nullOrBlank(providerCode)) {
            strSql.append("   and  t.providerCode.idxProviderCode = ?");
            stringlist.add(providerCode);
        }
        if (!nullOrBlank(PoState)) {
            if (allShow.equals(true)) {
                strSql.append("  and t.state>1 ");
            } else {
                strSql.append("  and t.state=?");
                stringlist.add(Integer.valueOf(PoState));
            }
        }
        // Unlike the buyer search, the keyword applies here to every user.
        if (!nullOrBlank(keyWord)) {
            strSql.append("  and (t.materielNo = ?");
            strSql.append(" or t.materielDepict like ?");
            strSql.append(" or t.tPOPK.idxPoNO = ?");
            strSql.append(" or t.providerCode.providerName like ?");
            strSql.append(" or t.providerCode.idxProviderCode = ?)");
            stringlist.add(keyWord);
            stringlist.add("%" + keyWord + "%");
            stringlist.add(keyWord);
            stringlist.add("%" + keyWord + "%");
            stringlist.add(keyWord);
        }
        if (isvmi != null) {
            if (!isvmi) {
                strSql.append(" and (t.poType<>'2' or t.poType is null)");
            } else {
                strSql.append(" and t.poType='2' ");
            }
        }

        if (!nullOrBlank(projectName)) {

            strSql.append(" and  t.projectName like ? ");
            stringlist.add("%" + projectName + "%");
        }
        if (!nullOrBlank(purchasingOrg)) {
            strSql.append(" and  t.purchasingOrg = ? ");
            stringlist.add(purchasingOrg);
        }
        strSql.append("  order by t.contractRatifyDate desc");
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Production technique by primary key; any exception yields null.
     */
    @Override
    public TProduceTechnics SearchProduceTechnics(Integer ProduceTechnicsId) {
        TProduceTechnics tempProduceTechnics = null;
        try {
            tempProduceTechnics = em.find(TProduceTechnics.class, ProduceTechnicsId);
        } catch (Exception e) {
        }
        return tempProduceTechnics;
    }

    /**
     * Production techniques of one material with the role filter added; null on failure.
     */
    @Override
    public List SearchProduceTechnicss(List<String> roles,Map mapParam,String strMaterielNo) throws SQLException {
        String strSql = "select protech from TProduceTechnics protech where protech.materielNo.idxMaterielNo=?";
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, strMaterielNo);
        try {
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no TProduceTechnics:materielNo=" + strMaterielNo);
            return null;
        }
    }

    /**
     * Deletes a technique when found; lookup and removal errors are both swallowed.
     */
    @Override
    public void DeleteProduceTechnics(Integer ProduceTechnicsId) {
        TProduceTechnics produceTechnics = null;
        try {
            produceTechnics = em.find(TProduceTechnics.class, ProduceTechnicsId);
        } catch (Exception e) {
        }

        if (produceTechnics != null) {
            try {
                em.remove(produceTechnics);
            } catch (Exception e) {
            }

        }

    }


    /**
     * Provider by its code as primary key; any exception yields null.
     */
    @Override
    public TProvider SearchProvider(String ProviderCode) {
        TProvider tempProvider = null;
        try {
            tempProvider = em.find(TProvider.class, ProviderCode);
        } catch (Exception e) {
        }
        return tempProvider;
    }

    /**
     * Provider by code in the non-cascading mapping; null on failure.
     */
    @Override
    public NoCascadeProvider SearchNoCascadeProvider(String ProviderCode) {
        try {
            return em.find(NoCascadeProvider.class, ProviderCode);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every provider master row from Tzmmwk022, paged.
     */
    @Override
    public Map SearchProviders(List<String> roles,Map mapParam,String currentPage, String pageSize) {
        String query = "from Tzmmwk022 where 1=1";
        return this.findObjects(true,roles,mapParam, query, currentPage, pageSize);
    }

    /**
     * Paged TProvider search. Keywords are trimmed and upper-cased, matched exactly on the code
     * and by substring on name and linkman. When both keywords are given, the two groups are
     * joined by andOr inside outer parentheses.
     */
    @Override
    public Map SearchProvidersforcer(List<String> roles,Map mapParam,String keyWord, String keyWord1, String andOr, String currentPage, String pageSize) {

        List stringlist = new ArrayList();
        if (andOr == null || !andOr.trim().equalsIgnoreCase("and"))
            andOr = "or";
        StringBuffer strSql = new StringBuffer();
        strSql.append("select t from TProvider t where 1=1 ");
        if (!nullOrBlank(keyWord) && nullOrBlank(keyWord1)) {
            strSql.append("and (t.idxProviderCode = ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.linkman like ?)");
            stringlist.add(keyWord.trim().toUpperCase());
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
        } else if (nullOrBlank(keyWord) && !nullOrBlank(keyWord1)) {
            strSql.append("and (t.idxProviderCode = ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.linkman like ?)");
            stringlist.add(keyWord1.trim().toUpperCase());
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
        } else if (!nullOrBlank(keyWord) && !nullOrBlank(keyWord1)) {
            strSql.append("and ((t.idxProviderCode = ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.linkman like ?)");
            strSql.append(andOr + " (t.idxProviderCode = ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.linkman like ?))");

            stringlist.add(keyWord.trim().toUpperCase());
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");


            stringlist.add(keyWord1.trim().toUpperCase());
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }

    }

    /**
     * Same keyword scheme over Tzmmwk022, except that the provider number is also matched by
     * substring.
     */
    @Override
    public Map SearchProviders(List<String> roles,Map mapParam,String keyWord, String keyWord1, String andOr, String currentPage, String pageSize) {

        List stringlist = new ArrayList();
        if (andOr == null || !andOr.trim().equalsIgnoreCase("and"))
            andOr = "or";
        StringBuffer strSql = new StringBuffer();
        strSql.append("select t from Tzmmwk022 t where 1=1 ");
        if (!nullOrBlank(keyWord) && nullOrBlank(keyWord1)) {
            strSql.append("and (t.tzmmwk022PK.providerNo like ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.addressRemark like ?)");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
        } else if (nullOrBlank(keyWord) && !nullOrBlank(keyWord1)) {
            strSql.append("and (t.tzmmwk022PK.providerNo like ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.addressRemark like ?)");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
        } else if (!nullOrBlank(keyWord) && !nullOrBlank(keyWord1)) {
            strSql.append("and ((t.tzmmwk022PK.providerNo like ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.addressRemark like ?)");
            strSql.append(andOr + " (t.tzmmwk022PK.providerNo like ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.addressRemark like ?))");

            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");


            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }

    }

    /**
     * Providers present both in the master table and in TProvider with certificate 1.
     */
    @Override
    public Map SearchProvidersForECN(List<String> roles,Map mapParam,String currentPage, String pageSize) {
        String query = "select tz  from Tzmmwk022 tz,TProvider tp where tz.tzmmwk022PK.providerNo=tp.idxProviderCode and tp.certificate=1";
        return this.findObjects(true,roles,mapParam, query, currentPage, pageSize);
    }

    /**
     * Keyword search over the same join, accepting certificate 1 or 2.
     */
    @Override
    public Map SearchProvidersForECN(List<String> roles,Map mapParam,String keyWord, String keyWord1, String andOr, String currentPage, String pageSize) {

        List stringlist = new ArrayList();
        if (andOr == null || !andOr.trim().equalsIgnoreCase("and"))
            andOr = "or";
        StringBuffer strSql = new StringBuffer();
        strSql.append("select t from Tzmmwk022 t,TProvider tp where t.tzmmwk022PK.providerNo=tp.idxProviderCode and (tp.certificate=1 or tp.certificate=2)");
        if (!nullOrBlank(keyWord) && nullOrBlank(keyWord1)) {
            strSql.append("and (t.tzmmwk022PK.providerNo like ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.addressRemark like ?)");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
        } else if (nullOrBlank(keyWord) && !nullOrBlank(keyWord1)) {
            strSql.append("and (t.tzmmwk022PK.providerNo like ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.addressRemark like ?)");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
        } else if (!nullOrBlank(keyWord) && !nullOrBlank(keyWord1)) {
            strSql.append("and ((t.tzmmwk022PK.providerNo like ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.addressRemark like ?)");
            strSql.append(andOr + " (t.tzmmwk022PK.providerNo like ?");
            strSql.append(" or t.providerName like ?");
            strSql.append(" or t.addressRemark like ?))");

            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord.trim().toUpperCase() + "%");


            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
            stringlist.add("%" + keyWord1.trim().toUpperCase() + "%");
        }
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }

    }

    /**
     * Provider detail by code; any exception yields null.
     */
    @Override
    public Tproviderdetail SearchProviderDetail(String ProviderCode) {
        Tproviderdetail tempProviderdetail = null;
        try {
            tempProviderdetail = em.find(Tproviderdetail.class, ProviderCode);
        } catch (Exception e) {
        }
        return tempProviderdetail;
    }

    /**
     * Provider-material row by primary key.
     */
    @Override
    public TProviderMateriel SearchProviderMateriel(Integer ProviderMaterielId) {
        return em.find(TProviderMateriel.class, ProviderMaterielId);
    }

    /**
     * Runs caller-built query text with no parameters and no role filter.
     */
    @Override
    public List SearchProviderMateriels(String sql) {
        return em.createQuery(sql).getResultList();
    }

    /**
     * The provider-material row for one provider and material; null on any failure.
     */
    @Override
    public TProviderMateriel SearchProviderMateriel(List<String> roles,Map mapParam,String providerCode, String MaterielNo) throws SQLException {
        try {
            String strSql = "select proMat from TProviderMateriel proMat where proMat.providerCode.idxProviderCode=? and proMat.materielNo.idxMaterielNo=?";
            strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
            Query quer = em.createQuery(strSql);
            quer.setParameter(1, providerCode);
            quer.setParameter(2, MaterielNo);
            return (TProviderMateriel) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TProviderMateriel:materielNo=" + MaterielNo + ";providercode=" + providerCode);
            return null;
        }
    }

    /**
     * Counts provider-material rows; a JPQL count returns Long, hence the cast. Null is returned
     * only on failure, never for zero rows.
     */
    @Override
    public Long SearcholdNoCascadeProMat(List<String> roles,Map mapParam,String providerCode, String MaterielNo) throws SQLException {
        try {
            String strSql = "select count(*) from NoCascadeProMat noCasProMat where noCasProMat.providerCode=? and noCasProMat.materielNo=?";
            strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
            Query quer = em.createQuery(strSql);
            quer.setParameter(1, providerCode);
            quer.setParameter(2, MaterielNo);
            return (Long) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no NoCascadeProMat:materielNo=" + MaterielNo + ";providerCode=" + providerCode);
            return null;
        }
    }

    /**
     * User by primary key.
     */
    @Override
    public TUsers SearchUser(Integer UsersId) {
        return em.find(TUsers.class, UsersId);
    }

    /**
     * All users, paged.
     */
    @Override
    public Map SearchUsers(List<String> roles,Map mapParam,String currentPage, String pageSize) {
        String query = "from TUsers where 1=1";
        return this.findObjects(true,roles,mapParam, query, currentPage, pageSize);
    }

    /**
     * Paged users filtered by exact card id and by substrings of name and department name.
     */
    @Override
    public Map SearchUsers(List<String> roles,Map mapParam,Integer cardId, String name, String deptName, String currentPage, String pageSize) {

        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select t from TUsers t  where 1=1 ");
        if (cardId != null) {
            strSql.append("  and t.cardId =?");
            stringlist.add(cardId);
        }
        if (!nullOrBlank(name)) {
            strSql.append("  and t.name like ?");
            stringlist.add("%" + name + "%");
        }
        if (!nullOrBlank(deptName)) {
            strSql.append("  and t.deptId.deptName like ?");
            stringlist.add("%" + deptName + "%");
        }

        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql.toString(), stringlist, currentPage, pageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql.toString(), currentPage, pageSize);
        }
    }

    /**
     * Single user by exact name; two users with the same name give null.
     */
    @Override
    public TUsers SearchUserByName(List<String> roles,Map mapParam,String strUserName) throws SQLException {
        String strSql = "select user from TUsers user where user.name = ?";
        try {
            strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
            Query quer = em.createQuery(strSql);
            quer.setParameter(1, strUserName);
            return (TUsers) quer.getSingleResult();

        } catch (Exception e) {
            System.out.println("no TUsers:name=" + strUserName);
            return null;
        }
    }

    /**
     * Matches cardId, so strLoginName must parse as an Integer; a non-numeric value ends in the
     * catch with null.
     */
    @Override
    public List SearchUsersByName(String strLoginName) {
        String strSql = "select user from TUsers user where user.cardId=?";
        try {

            Query quer = em.createQuery(strSql);
            quer.setParameter(1, Integer.valueOf(strLoginName));
            return quer.getResultList();
        } catch (Exception e) {
            System.out.println("no TUsers:cardId=" + strLoginName);
            return null;
        }
    }

    /********权限相关*******************************/
    @Override
    public List SearchResources(String str) {
        // Root resources, those whose parentId is null, in orderBy order, after delob removes
        // those the current user may not access. str is passed on, but delob does not read it.
        String strSql = "select res from TResource res where res.parentId is null order by res.orderBy asc";
        List list = em.createQuery(strSql).getResultList();
        delob(str, list);
        return list;
    }

    /**
     * Builds a two-level menu from a list of permission codes split by regex. Each code
     * contributes the first resource found for it; resources with orderBy 1 become top entries and
     * the rest become candidate children.
     */
    @Override
    public List SearchResources(String str, String regex) {
        List list = new ArrayList();
        List topLevel = new ArrayList();
        List subResources = new ArrayList();
        String[] array = str.split(regex);
        for (int i = 0; i < array.length; i++) {
            TResource resource = null;
            String strSql = "select res from TResource res where res.popedomId.popedomCode=?";
            Query quer = em.createQuery(strSql);
            quer.setParameter(1, array[i].trim());
            List found = quer.getResultList();
            if (!found.isEmpty()) {
                resource = (TResource) found.get(0);
                if (resource != null) {
                    if (resource.getOrderBy() == 1) {
                        topLevel.add(resource);
                    } else {
                        subResources.add(resource);
                    }
                }
            }

        }
        // Each top entry receives the candidates whose parentId equals its id. Example: codes
        // "A,B,C" where A is top with id 5, B has parent 5 and C has parent 7 give A with child B;
        // C is dropped because no top entry has id 7. setList runs inside the inner loop, so with
        // no candidates a top entry keeps its previous list.
        for (Iterator iterator1 = topLevel.iterator(); iterator1.hasNext(); ) {
            TResource res1 = (TResource) iterator1.next();
            List children = new ArrayList();
            for (Iterator iterator2 = subResources.iterator(); iterator2.hasNext(); ) {
                TResource res2 = (TResource) iterator2.next();
                if (res1.getIdxID().equals(res2.getParentId())) {
                    children.add(res2);
                }
                res1.setList(children);
            }
            list.add(res1);

        }
        return list;
    }

    /**
     * Children of parentId filtered by delob, then expanded to full depth by SearchChild.
     */
    @Override
    public List SearchResources(String str, Integer parentId) {
        List list = new ArrayList();
        String strSql = "select res from TResource res where res.parentId=? order by res.orderBy asc,res.idxID asc";
        Query quer = em.createQuery(strSql);
        quer.setParameter(1, parentId);
        list = quer.getResultList();
        delob(str, list);
        SearchChild(str, list);
        return list;
    }

    /**
     * A blank modelName returns null without querying, and "all" skips the model filter;
     * popedomCode is optional.
     */
    @Override
    public List SearchPopedom(String popedomCode, String modelName) {
        List stringlist = new ArrayList();
        StringBuffer strSql = new StringBuffer("select pop from TPopedom pop where 1=1 ");
        if (!nullOrBlank(popedomCode)) {
            strSql.append(" and pop.popedomCode=?");
            stringlist.add(popedomCode);
        }
        if (!nullOrBlank(modelName)) {
            if(!modelName.equals("all")) {
                strSql.append(" and pop.modelName=?");
                stringlist.add(modelName);
            }
            Query quer = em.createQuery(strSql.toString());
            replacePlaceholder(quer, stringlist);
            try {
                return quer.getResultList();
            } catch (Exception e) {
                System.out.println("no TPopedom:popedomCode=" + popedomCode);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * All permissions, paged, ordered by model and then by name.
     */
    @Override
    public Map SearchPopedoms(List<String> roles,Map mapParam,String currentPage, String pageSize) {
        String query = "select pop from TPopedom pop where 1=1 order by pop.modelName asc,pop.popedomName asc";
        return this.findObjects(true,roles,mapParam, query, currentPage, pageSize);
    }

    /**
     * Deletes a permission when it exists.
     */
    @Override
    public void DeletePopedom(Integer popedomId) {
        TPopedom popedom = em.find(TPopedom.class, popedomId);
        if (popedom != null) {
            em.remove(popedom);
        }

    }

    /********end******************************/

    /*************过滤*****************************/
    public List selectAllFilterFields() {
        // Loads every filter-field row for setFilterData.
        String sql = "from TFilterFields";
        Query query = em.createQuery(sql);
        return query.getResultList();
    }

    /**
     * Loads every filter-config row for setFilterData.
     */
    public List selectAllFilterConfig() {
        String sql = "from TFilterConfig";
        Query query = em.createQuery(sql);
        return query.getResultList();
    }
    /********end******************************/

    public void delob(String str, List list) {
        // Removes from list each resource whose permission code the platform user context does not
        // authorize. Denied items are collected first and removed afterwards, because removing
        // while iterating an ArrayList throws ConcurrentModificationException. The list must be
        // modifiable, and a resource without popedomId throws NullPointerException.
        IUserContext userContext = (IUserContext) IService.getService(IUserContext.class);
        List denied = new ArrayList();
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            TResource res = (TResource) iterator.next();
            if (!userContext.authorizedTo(res.getPopedomId().getPopedomCode())) {
                denied.add(res);
            }
        }

        for (Iterator iterator1 = denied.iterator(); iterator1.hasNext(); ) {
            list.remove(iterator1.next());
        }
    }

    /**
     * Depth-first fill of the menu tree: each resource issues one query for its children, filters
     * them with delob, and attaches them and recurses only when some remain. A cycle in parentId
     * would recurse without end.
     */
    public void SearchChild(String str, List list) {
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            TResource res = (TResource) iterator.next();
            String strSql = "select res from TResource res where res.parentId=? order by res.orderBy asc,res.idxID asc";
            Query quer = em.createQuery(strSql);
            quer.setParameter(1, res.getIdxID());
            List children = quer.getResultList();
            delob(str, children);
            if (children != null && !children.isEmpty()) {
                res.setList(children);
                SearchChild(str, children);
            }
        }
    }


    /**
     * Paged rows of the in-store report table, filtered by provider, month, plant, company and
     * material. providernos is bound as one value inside in (?), so it matches a single code equal
     * to the whole string; several codes in one string are not split.
     */
    @Override
    public Map jinCangBaoBiao(List<String> roles,Map mapParam,String lastMonth, String providernos, String COMPANY, String MATERIAL, String PLANT,
                              String strCurrentPage, String strPageSize) throws SQLException {
        List stringlist = new ArrayList();
        StringBuffer strQuery = new StringBuffer();
        strQuery.append("select t from Tzmmwkvmiinstore t where 1=1 ");
        if (!nullOrBlank(providernos)) {
            strQuery.append(" and t.lifnr in (?)");
            stringlist.add(providernos);
        }
        if (!nullOrBlank(lastMonth)) {
            strQuery.append(" and t.lastMonth=?");
            stringlist.add(lastMonth);
        }
        if (!nullOrBlank(PLANT)) {
            strQuery.append(" and t.werks=?");
            stringlist.add(PLANT);
        }
        if (!nullOrBlank(COMPANY)) {
            strQuery.append(" and t.bukrs=?");
            stringlist.add(COMPANY);
        }
        if (!nullOrBlank(MATERIAL)) {
            strQuery.append(" and t.matnr=?");
            stringlist.add(MATERIAL);
        }
        // The role filter is added to the text here, and the roles are also passed to findObjects.
        String strSql = DataFilter.sqlAddFilter(strQuery.toString(),roles,mapParam);
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql, stringlist, strCurrentPage, strPageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql, strCurrentPage, strPageSize);
        }

    }

    /**
     * Unpaged version of the in-store report, with the same filters and the same single-value in
     * binding.
     */
    @Override
    public List jinCangBaoBiao(List<String> roles,Map mapParam,String lastMonth, String providernos, String COMPANY, String MATERIAL, String PLANT) throws SQLException {
        List stringlist = new ArrayList();
        String strSql = "select t from Tzmmwkvmiinstore t where 1=1 ";
        if (!nullOrBlank(providernos)) {
            strSql += " and t.lifnr in (?)";
            stringlist.add(providernos);
        }
        if (!nullOrBlank(lastMonth)) {
            strSql += " and t.lastMonth=?";
            stringlist.add(lastMonth);
        }
        if (!nullOrBlank(PLANT)) {
            strSql += " and t.werks=?";
            stringlist.add(PLANT);
        }
        if (!nullOrBlank(COMPANY)) {
            strSql += " and t.bukrs=?";
            stringlist.add(COMPANY);
        }
        if (!nullOrBlank(MATERIAL)) {
            strSql += " and t.matnr=?";
            stringlist.add(MATERIAL);
        }
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        replacePlaceholder(quer, stringlist);
        return quer.getResultList();
    }

    /**
     * Paged rows of the reconciliation detail table with the same filters; the clause order
     * differs from the in-store report, and the parameter list follows this order.
     */
    @Override
    public Map duiZhangDetailBaoBiao(List<String> roles,Map mapParam,String lastMonth, String providernos, String COMPANY, String MATERIAL, String PLANT
            , String strCurrentPage, String strPageSize) throws SQLException {

        List stringlist = new ArrayList();
        StringBuffer strQuery = new StringBuffer();
        strQuery.append("select t from Tzmmwkvmireconcile t where 1=1 ");
        if (!nullOrBlank(lastMonth)) {
            strQuery.append(" and t.lastMonth=?");
            stringlist.add(lastMonth);
        }
        if (!nullOrBlank(providernos)) {
            strQuery.append(" and t.lifnr in (?) ");
            stringlist.add(providernos);
        }
        if (!nullOrBlank(PLANT)) {
            strQuery.append(" and t.werks=?");
            stringlist.add(PLANT);
        }
        if (!nullOrBlank(COMPANY)) {
            strQuery.append(" and t.bukrs=?");
            stringlist.add(COMPANY);
        }
        if (!nullOrBlank(MATERIAL)) {
            strQuery.append(" and t.matnr=?");
            stringlist.add(MATERIAL);
        }
        String strSql = DataFilter.sqlAddFilter(strQuery.toString(),roles,mapParam);
        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strSql, stringlist, strCurrentPage, strPageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strSql, strCurrentPage, strPageSize);
        }
    }

    /**
     * Unpaged reconciliation detail, with the role filter added by sqlAddFilter.
     */
    @Override
    public List duiZhangDetailBaoBiao(List<String> roles,Map mapParam,String lastMonth, String providernos, String COMPANY, String MATERIAL, String PLANT) throws SQLException {

        List stringlist = new ArrayList();
        String strSql = "select t from Tzmmwkvmireconcile t where 1=1 ";
        if (!nullOrBlank(lastMonth)) {
            strSql += " and t.lastMonth=?";
            stringlist.add(lastMonth);
        }
        if (!nullOrBlank(providernos)) {
            strSql += " and t.lifnr in (?) ";
            stringlist.add(providernos);
        }
        if (!nullOrBlank(PLANT)) {
            strSql += " and t.werks=?";
            stringlist.add(PLANT);
        }
        if (!nullOrBlank(COMPANY)) {
            strSql += " and t.bukrs=?";
            stringlist.add(COMPANY);
        }
        if (!nullOrBlank(MATERIAL)) {
            strSql += " and t.matnr=?";
            stringlist.add(MATERIAL);
        }
        strSql = DataFilter.sqlAddFilter(strSql,roles,mapParam);
        Query quer = em.createQuery(strSql);
        replacePlaceholder(quer, stringlist);
        return quer.getResultList();
    }

    /**
     * Paged rows of the reconciliation total table, filtered by vendor, plant, company, material
     * and month; the role data go only to findObjects.
     */
    @Override
    public Map duiZhangTotalBaoBiao(List<String> roles,Map mapParam,String COMPANY, String MATERIAL, String PLANT, String VENDOR, String monthValue
            , String strCurrentPage, String strPageSize) {
        List stringlist = new ArrayList();
        StringBuffer strQuery = new StringBuffer();
        strQuery.append("select t from Tzmmwkvmithree t where 1=1 ");

        if (!nullOrBlank(VENDOR)) {
            strQuery.append(" and t.providerNo=?");
            stringlist.add(VENDOR);
        }
        if (!nullOrBlank(PLANT)) {
            strQuery.append(" and t.factoryNo=?");
            stringlist.add(PLANT);
        }
        if (!nullOrBlank(COMPANY)) {
            strQuery.append(" and t.companyNo=?");
            stringlist.add(COMPANY);
        }
        if (!nullOrBlank(MATERIAL)) {
            strQuery.append(" and t.materialNo=?");
            stringlist.add(MATERIAL);
        }
        if (!nullOrBlank(monthValue)) {
            strQuery.append(" and t.lastMonth=?");
            stringlist.add(monthValue);
        }

        if (stringlist.size() > 0) {
            return this.findObjects(true,roles,mapParam, strQuery.toString(), stringlist, strCurrentPage, strPageSize);
        } else {
            return this.findObjects(true,roles,mapParam, strQuery.toString(), strCurrentPage, strPageSize);
        }
    }

    /**
     * Unpaged reconciliation totals, with the role filter added by sqlAddFilter.
     */
    @Override
    public List duiZhangTotalBaoBiao(List<String> roles,Map mapParam,String COMPANY, String MATERIAL, String PLANT, String VENDOR, String monthValue) throws SQLException {
        List stringlist = new ArrayList();
        StringBuffer strQuery = new StringBuffer();
        strQuery.append("select t from Tzmmwkvmithree t where 1=1 ");

        if (!nullOrBlank(VENDOR)) {
            strQuery.append(" and t.providerNo=?");
            stringlist.add(VENDOR);
        }
        if (!nullOrBlank(PLANT)) {
            strQuery.append(" and t.factoryNo=?");
            stringlist.add(PLANT);
        }
        if (!nullOrBlank(COMPANY)) {
            strQuery.append(" and t.companyNo=?");
            stringlist.add(COMPANY);
        }
        if (!nullOrBlank(MATERIAL)) {
            strQuery.append(" and t.materialNo=?");
            stringlist.add(MATERIAL);
        }
        if (!nullOrBlank(monthValue)) {
            strQuery.append(" and t.lastMonth=?");
            stringlist.add(monthValue);
        }
        String strSql = DataFilter.sqlAddFilter(strQuery.toString(),roles,mapParam);
        Query quer = em.createQuery(strSql);
        replacePlaceholder(quer, stringlist);
        return quer.getResultList();
    }


    /**
     * Distinct months available for one of three report names. Any other name, or a blank one,
     * leaves sql null, and createQuery is then called with null.
     */
    @Override
    public List<String> monthForVmiReport(List<String> roles,Map mapParam,String reportName) {
        String sql = null;
        if (!nullOrBlank(reportName)) {
            if (reportName.trim().equals("duizhangTotalReport")) {
                sql = "select distinct t.lastMonth from Tzmmwkvmithree t where 1=1";
            } else if (reportName.trim().equals("duizhangDetailReport")) {
                sql = "select distinct t.lastMonth from Tzmmwkvmireconcile t where 1=1";
            } else if (reportName.trim().equals("jincangReport")) {
                sql = "select distinct t.lastMonth from Tzmmwkvmiinstore t where 1=1";
            }
        }
        Query query = em.createQuery(sql);
        return query.getResultList();
    }

    /**
     * Default-value row identified by table name, field name and parameter; null when missing.
     */
    @Override
    public Defaultsate getDefaultsate(String strTableName, String strFieldName, String strParm) {
        try {
            String strSql = "from Defaultsate t where t.defaultsatePK.tableName=? and t.defaultsatePK.fieldName=? and t.defaultsatePK.parm=?";
            Query query = em.createQuery(strSql);
            query.setParameter(1, strTableName);
            query.setParameter(2, strFieldName);
            query.setParameter(3, strParm);
            return (Defaultsate) query.getSingleResult();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Organization by department code, in the non-cascading mapping; null on failure.
     */
    @Override
    public NoCascadeOrganize searchNoCascadeOrganize(String deptCode) {
        try {
            String strSql = "select noCascadeOrg from NoCascadeOrganize noCascadeOrg where noCascadeOrg.deptCode=?";
            Query quer = em.createQuery(strSql);
            quer.setParameter(1, deptCode);
            return (NoCascadeOrganize) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no NoCascadeOrganize:deptCode=" + deptCode);
            return null;
        }
    }

    /**
     * Turns each info's box rows into label beans. Each info is reloaded with em.find so its
     * detail collection comes from the persistence context. One bean is made per box, and the box
     * number reads "xuhao/numberOfPackages", e.g. "2/5" for the second of five packages.
     */
    @Override
    public List<BarcodeBean> convertBean(List<TDeliveryinfo> list,String deliveryNoteNum) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        List<BarcodeBean> newlist = new ArrayList<BarcodeBean>();
        for (int i = 0; i < list.size(); i++) {
            TDeliveryinfo item = em.find(TDeliveryinfo.class, list.get(i).getIdxID());
            List<TDeliverydetail> sublist = (List<TDeliverydetail>) item.getTdeliverydetailCollection();
            for (int j = 0; j < sublist.size(); j++) {
                BarcodeBean newItem = new BarcodeBean();
                newItem.setBarcode(sublist.get(j).getBarCode());
                newItem.setBoxNumber(sublist.get(j).getXuhao()+"/"+item.getNumberOfPackages());
                newItem.setBydBatch(sublist.get(j).getBydBatch());
                newItem.setDeliveryNote(deliveryNoteNum);
                newItem.setLocation(item.getTpo().getLgort());
                newItem.setMaterialCode(item.getTpo().getMaterielNo());
                newItem.setMaterialDesc(item.getTpo().getMaterielDepict());
                newItem.setPlantCode(item.getTpo().getDeptId().getDeptCode());
                newItem.setPo(item.getTpo().getTPOPK().getIdxPoNO());
                newItem.setPoItem(item.getTpo().getTPOPK().getRowItem());
                // The production date is formatted as yyyy-MM-dd; a null made date throws
                // NullPointerException.
                newItem.setProductionDate(df.format(sublist.get(j).getMadeDate()));
                // crateNumber is a Double, so a quantity of 12 prints as "12.0".
                newItem.setQuantity(String.valueOf(sublist.get(j).getCrateNumber()));
                newItem.setUnit(item.getTpo().getUnit());
                // The vendor batch comes from the info and is shared by all its boxes, while the
                // internal batch comes from each box row.
                newItem.setVendorBatch(item.getBatchNumber());
                newItem.setVendorCode(item.getProviderCode().getIdxProviderCode());
                newItem.setVendorName(item.getProviderCode().getProviderName());
                newItem.setWeight(sublist.get(j).getWeight());
                newlist.add(newItem);
            }

        }

        return newlist;
    }

    /**
     * Number format text for a company; null when missing.
     */
    @Override
    public String getDigFmat(String strCompanyCode) {
        try {
            String strSql = "select t.fmat from TdigitalFormat t where t.companyCode=?";
            Query quer = em.createQuery(strSql);
            quer.setParameter(1, strCompanyCode);
            return (String) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TdigitalFormat:companyCode=" + strCompanyCode);
            return null;
        }
    }

    /**
     * Clears scmdeltag 'X' on the lines of each PO whose buyerId equals the user's card id as
     * text, merging each changed line. Lines of other buyers are left alone.
     */
    @Override
    public void revOrder(List<String> ponos, TUsers user) {
        String usercard = String.valueOf(user.getCardId());
        for (String pono : ponos) {
            String sql = "from TPO t where t.tPOPK.idxPoNO=? and t.scmdeltag='X' and t.buyerId=?";
            Query query = em.createQuery(sql);
            query.setParameter(1, pono).setParameter(2, usercard);
            List<TPO> list = query.getResultList();
            if (list != null && list.size() > 0) {
                for (TPO po : list) {
                    po.setScmdeltag(null);
                    em.merge(po);
                }
            }
        }
    }

    /**
     * Runs the query once to see whether any row exists and returns null when none does; otherwise
     * it runs the query again through getSingleResult, so several rows also end in the catch with
     * null.
     */
    @Override
    public TDeliveryType searchDliveryType(String projectName,String providerCode)throws SQLException {
        try {
            String strSql = "select t from TDeliveryType t where t.projectName=? and t.providerCode=?";
            Query quer = em.createQuery(strSql);
            quer.setParameter(1, projectName);
            quer.setParameter(2, providerCode);
            if(quer.getResultList().size()==0)
                return null;
            return (TDeliveryType) quer.getSingleResult();
        } catch (Exception e) {
            System.out.println("no TDeliveryType:projectName=" + projectName+ "providerCode="+providerCode);
            e.printStackTrace();
            return null;

        }
    }
}
