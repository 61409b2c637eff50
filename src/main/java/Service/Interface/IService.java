/*
 * Declares the main back-office service. It covers roles and their permission and user links,
 * synchronisation logs, purchase orders and delivery plans, organisations, materials and material
 * types, moulds, account audits, new-technology records and VMI storage. It also declares SAP
 * synchronisation jobs, which take a caller-supplied SAP instance. Methods ending with currentPage
 * and pageSize return a Map, and findObjectsByList builds such a Map from a list already in
 * memory. Generic insert, update and delete methods accept any Object or collection, and the tree
 * builders return XMLTrees from Service.IMP.
 */
package Service.Interface;

import IxraNex.TMaterialType;
import IxraNex.TMaterielDetail;
import IxraNex.TMaterielDetailPK;
import IxraNex.TMouldState;
import IxraNex.TNewTechnology;
import IxraNex.TOrganize;
import IxraNex.TPO;
import IxraNex.TResource;
import IxraNex.TRole;
import IxraNex.TRolePopedom;
import IxraNex.TSendAbout;
import IxraNex.TSynchronization;
import IxraNex.TUserRole;
import IxraNex.Taccount;
import IxraNex.Taccountchecker;
import IxraNex.Taccounttemplet;
import IxraNex.Tuseraccount;
import IxraNex.Tzmmwk019;
import IxraNex.Tzmmwk0192;
import IxraNex.Tzmmwk020;
import IxraNex.Tzmmwk021;
import IxraNex.Tzmmwk021PK;
import IxraNex.Tzmmwk022;
import IxraNex.Tzmmwk022PK;

import Service.IMP.XMLTrees;

import com.byd.sap.SAP;
import com.byd.scm.sap.BOMTraceItem;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jms.JMSException;
import javax.naming.NamingException;

import org.dom4j.DocumentException;

/**
 * Every method is written public abstract, which interface methods already are implicitly, so the
 * keywords add nothing. An implementing class must supply each of them.
 */
public interface IService {

	/**
	 * 角色管理
	 */
	public abstract TRole SearchRole(final Integer id);
	/**
	 * Takes no arguments and returns a raw List, whereas SearchRole above returns one TRole for an
	 * Integer id.
	 */
	public abstract List SearchRoles();
	public abstract void AddRole(TRole role);
	public abstract void DeleteRole(final Integer id);
	/**
	 * AddRole and UpdateRole each take a whole TRole, while DeleteRole needs only the Integer id.
	 */
	public abstract void UpdateRole(TRole role);
	/**
	 * 角色与权限的关系管理
	 */
	public abstract List SearchRolePopedom(final Integer id);
	/**
	 * Identifies one role-permission link by the pair of Integer roleId and popId.
	 */
	public abstract TRolePopedom SearchRolePop(final Integer roleId, final Integer popId);
	/**
	 * Ids are Strings here, while AddRolePop takes an Integer roleId and a String array. Callers
	 * convert between the two forms.
	 */
	public abstract void DeleteRolePop(final String roleId, final String popId);
	/**
	 * Attaches several permission ids to one role in a single call.
	 */
	public abstract void AddRolePop(final Integer roleId,final String[] popIds);
	/**
	 * 角色与用户的关系管理
	 */
	public abstract List<TUserRole> SearchRoleUser(final Integer id);
	/**
	 * Returns a raw List for its Integer id, while SearchRoleUser returns a typed List<TUserRole>.
	 */
	public abstract List SearchUserRole(final Integer id);
	/**
	 * Takes userId then roleId as Strings, while AddRoleUser takes roleId then userId as Integers,
	 * so the argument order is reversed between the two calls.
	 */
	public abstract void DeleteRoleUser(final String userId, final String roleId);
	public abstract void AddRoleUser(final Integer roleId,final Integer userId);
	/**
	 * 同步日志管理
	 */
	public abstract List SearchSynchronization(final String functionName);
    /**
     * Among the synchronisation-log lookups, this is the one that takes paging arguments and
     * returns a Map.
     */
    public abstract Map SearchSynchronizations(List<String> roles,Map mapParam,final String currentPage,String pageSize);
	/**
	 * Selects by a String idxID, while SearchTSynchronization1 selects by functionName. Both
	 * return a single TSynchronization.
	 */
	public abstract TSynchronization SearchTSynchronization(final String idxID);
    public abstract TSynchronization SearchTSynchronization1(final String functionName);
    /**
     * 查询物料
     */
    public abstract Map searchProviderMateriel(final List<String> roles,final Map mapParam,final String currentPage, String pageSize,String providerCode);
    
    /**
     * Every filter, including fromDate and toDate, is a String, so the date format is fixed by the
     * implementation, not by the type.
     */
    public abstract Map searchPoByProviderCode(final List<String> roles,final Map mapParam,final String keyWord, String providerCode, String state, String buyerId, String poNo, String materielNo,String fromDate, String toDate, String currentPage, String pageSize);
	/**
	 * An unpaged lookup without roles or mapParam, keyed by provider code and PO number.
	 */
	public abstract List searchPoByPCodePo(final String providerCode, final String poNo);
	/**
	 * isvmi is a boxed Boolean, so null is a possible third value besides true and false.
	 */
	public abstract List searchDeliveryPlanByFk(final Boolean isvmi, final String poNo, final String rowItem, final String delMark);
    /**
     * Carries twelve String filters between mapParam and the paging pair, so callers must keep
     * their positions exactly.
     */
    public abstract Map searchPoByQuery(final List<String> roles,final Map mapParam,final String userId, String type, String materialNo,String providerCode,String state, String item, String materialName, String poCode,String fromDate,String toDate,String currentPage,String pageSize);
	/**
	 * Filters delivery plans by PO code, provider name, material and a String date range, then the
	 * paging pair.
	 */
	public abstract Map searchDeliveryPlanByQuery(final List<String> roles,final Map mapParam,final String poCode, String providerName, String materialNo,String fromDate, String toDate, String currentPage,String pageSize);
    /**
     * 获取该供应商的所有的免检物料及所有其他物料
     */
    public abstract List searchDeliveryPlanByLogicDel(final String poNo, final String rowItem);
	/**
	 * 根据采购订单号以及行项目查询采购订单
	 * @param pono 采购订单号
	 * @param poitem 行项目号
	 */
    public abstract TPO searchPoByPK(final List<String> roles,final Map mapParam,final String pono, String poitem,String suppCode) throws SQLException;
	/**
	 * 根据供应商查询采购订单
	 */
	public abstract Map searchPoOrderByProvider(final List<String> roles,final Map mapParam,final String keyWord,String orderKey, String orderMethod, String currentPage, String pageSize);
	/**
	 * 查询没有排入交货计划的采购订单
	 */
	public abstract List searchNoDeliveryPlan(final String providerCode);
	/**
	 * 按照 组织Id 查询 组织
	 */
	public abstract TOrganize searchOrganize(final Integer id);
    /**
     * 按照 组织Code 查询 组织
     */
	public abstract TOrganize searchOrganize(final String orgCode);
	/**
	 * Takes the Integer orgid and returns nothing.
	 */
	public abstract void deleteAllOrg(final Integer orgid);
	/**
	 * Returns the TOrganize entries for a username.
	 */
	public abstract List<TOrganize> getPlantByUser(String username);
    /**
     * 查询 TOrganize
     */
    public abstract List<TOrganize> getAllOrg(Boolean disAll);
    /**
     * update, insert and delete take Object, so any entity compiles here. insert returns an
     * Object.
     */
    public abstract void update(Object o);
	public abstract void deleteHelpFile(final List<String> roles,final Map mapParam, String fileId) throws SQLException;
	public abstract Object insert(Object object);
	public abstract void delete(Object object);
	/**
	 * insertAll takes a List, while updateAll and the methods below it take a Collection.
	 */
	public abstract void insertAll(final List list);
	public abstract void updateAll(final Collection collection);
	public abstract void updateAllSyn(final Collection collection);
	/**
	 * Of the batch updates, this one declares SQLException.
	 */
	public abstract void updateAllSynandDeliveryType(final Collection collection) throws SQLException;
	/**
	 * Typed to List<TPO>, unlike the untyped batch methods above.
	 */
	public abstract void updateAllForOrder(final List<TPO> orders);
	/**
	 * 物料查询
	 * @param providerCode 供应商代码
	 * @param searchKey 物料编码或名称
	 * @param materialNo 物料编码
	 * @param currentPage 当前页号
	 * @return map
	 */
	public abstract Map searchMaterial(final List<String> roles,final Map mapParam,final String providerCode, String searchKey,String materialNo, String currentPage,String pageSize);
	/**
	 * 物料查询(工艺路线查询)
	 */
	public abstract List searchProduceTechnics(final String providerCode, String materialNo);
	/**
     * 查询模块权限
     */
	public abstract String getUserPopedom(final Long id);
	/**
     * 创建资源树
     */
    public abstract List buildResourceNemnu(final String language);
    /**
     * 权限资源树生成XML数据
     */
	public abstract XMLTrees genxmlres(final String language, final List lst);
    /**
     * 根据 子资源根节点ID 获取资源
     */
	public abstract TResource getResById(final List lst, final Integer intID);
    /**
     * 组织树生成XML数据
     */
	public abstract XMLTrees genOrgXML(final List<String> roles,final Map mapParam, String usercode) throws SQLException;
	
	/**
     * 物料类型树生成XML数据
     */
	public abstract XMLTrees genxmlobj(final List lst);
    /**
     * 根据 子资源根节点ID 获取资源
     */
	public abstract Object getObjectById(final List lst, final Long id);
	/**
	 * 查看物料详细信息(物料申请)
	 */
	public abstract TMaterielDetail searchMaterialDetail(final TMaterielDetailPK pk);
	
	/**
	 * 动态查询物料类型
	 */
	public abstract Map SearchMaterialType(final List<String> roles,final Map mapParam,final String currentPage, String pageSize);
	/**
	 * 动态查询物料类型-父级名称
	 */
	public abstract List SearchMaterialTypeByName(final String materialName,String deptId);
	/**
	 * 删除 物料类型父级节点
	 */
	public abstract void DeleteMaterialType(final Integer id);
	
	/**
	 * Overloads the Map-returning SearchMaterialType above with an Integer id and a single
	 * TMaterialType result.
	 */
	public abstract TMaterialType SearchMaterialType(final Integer id);
	
	/**
	 * Differs from SearchMaterialType only by the case of its first letter. Java treats the two as
	 * distinct methods, so callers bind by exact spelling.
	 */
	public abstract TMaterialType searchMaterialType(final Integer id);

	/**
	 * 查询当前价格
	 */
	public abstract String searchNowPrice(final String materialcode, String providerCode);
	
	/**
     * 模具状态
     */
    public abstract Map searchMouldStatus(final List<String> roles,final Map mapParam,final String providerCode, String materialNo,String currentPage, String pageSize);

    /**
     * Identifies a TMouldState by id plus suppCode.
     */
    public abstract TMouldState SearchMouldState(final Integer id, final String suppCode);
    
    /**
     * Takes only the id, without the suppCode that SearchMouldState uses.
     */
    public abstract void DeleteMouldStatus(final Integer id);
    
    /**
     * Returns a String rather than a Date for a PO number and row item.
     */
    public abstract String searchMaxDate(final String poNo, String rowItem);
    
    /**
     * The date is passed as a String, and the result is also a String.
     */
    public abstract String searchSumPo(String materialcode, String providerCode, String date);

    /**
     * 查询未下单的请购单
     */
	public abstract Map searchNDonePR(List<String> roles,Map mapParam,String keyWord, String stockGroup, String currentPage, String pageSize);
	
	/**
	 * 查询供应商物料信息
	 */
	public abstract Map searchMaterielsByMaterialCode(List<String> roles,Map mapParam,String materialCode, String keyWord, String andOr, String currentPage,String pageSize);

	/**
	 * 查询历史价格
	 */
	public abstract Map searchPriceHistory(List<String> roles,Map mapParam,String materialCode, String price, String orderKey, String orderMethod, String currentPage,String pageSize);

	/**
	 * 查询供应商物料编码信息
	 */
	public abstract List searchProviderByMaterialCode(final String materialCode);
	/**
	 * 查询物料供应商关系
	 */
	public abstract TMaterielDetail searchMaterialDetailByPk(final String materialCode,String providerCode);

	/**
	 * 查询物料类型列表
	 */
	public abstract List searchMaterialTypeList(final String deptId);
	
	/**
	 * 动态查询下拉框数据
	 */
	public abstract Map findSelectParam(final List<String> roles,final Map mapParam,final String param, String searchParam, String currentPage, String pageSize);
    /**
     * 把list里面的结果按页号pageNumber和每页条数pageSize分页后封装成一个map
     */
    public abstract Map findObjectsByList(List list, int pageNumber, int pageSize);

    /**
     * 根据参数查找TDISTRIBUTIONPO
     */
	public abstract Map searchDisTPoPkByQuery(final List<String> roles,final Map mapParam,final boolean isvmi, final String poCode, String providerName, String materialNo,String fromDate,String toDate, String currentPage, String pageSize);
	public abstract List searchBPo(String remindTime);
    /**
     * Takes an SAP instance supplied by the caller and an int quantity, so quantity cannot be null.
     */
    public abstract List searchForecast(SAP sap, String plant, String matnr, int quantity);
    /**
     * Returns a typed List<BOMTraceItem> and, like searchForecast, takes the SAP instance first.
     */
    public abstract List<BOMTraceItem> searchBomByMat(SAP sap,final String plant,final String matnr);
    /**
     * Takes a table name as a String.
     */
    public abstract List searchTemail(String table);

    /**
	 * 功能：待审核的账号
	 */
	public abstract Map searchnoAuditingAccount(final List<String> roles,final Map mapParam,final String userCard, String currentPage, String pageSize);
	/**
	 * Account audit actions. agree takes an assessor, while reject does not.
	 */
	public abstract void agree(final String idxID, final String assessor);
	/**
	 * Account rejection is keyed by idxID alone.
	 */
	public abstract void reject(final String idxID);
	
	/**
	 * 功能：已审核的账号
	 */
	public abstract Map searchauditedAccount(final List<String> roles,final Map mapParam,final String userCard, String currentPage, String pageSize);

	/**
	 * Returns one Tuseraccount for a userCode.
	 */
	public abstract Tuseraccount searchTuseraccount(final String userCode);
	/**
	 * 功能：待审核的账号
	 */
	public abstract Map searchnoAuditingAccountSupp(List<String> roles,Map mapParam,String providerCode, String currentPage, String pageSize);
	
	/**
	 * Takes providerCode then idxID, the same order sendAccount uses.
	 */
	public abstract void delAccount(final String providerCode, String idxID);
	
	/**
	 * searchAccountchecker is overloaded: this no-argument form returns a raw List.
	 */
	public abstract List searchAccountchecker();

	/**
	 * This form returns one Taccountchecker for a checker String.
	 */
	public abstract Taccountchecker searchAccountchecker(final String checker);
	
	/**
	 * Deletes a checker by its String idxID.
	 */
	public abstract void delTaccountchecker(final String idxID);
	
	/**
	 * 功能：已审核的账号
	 */
	public abstract Map searchauditedAccountSupp(final List<String> roles,final Map mapParam,final String providerCode, String currentPage, String pageSize);
	
	/**
	 * Same parameters as searchauditedAccountSupp, but without final. Final on interface
	 * parameters does not bind implementations either way.
	 */
	public abstract Map searchauditedAccountSupp1(List<String> roles,Map mapParam,String providerCode, String currentPage, String pageSize);

	/**
	 * Returns one Taccount for an account name, while findTaccountById takes a String id.
	 */
	public abstract Taccount findTaccountByAccountName(final String accountName);
	
	public abstract void sendAccount(final String providerCode, String idxID);
	
	/**
	 * 查看新技术信息
	 */
	public abstract Map searchNewTechMap(List<String> roles,Map mapParam,String providerCode, String currentPage, String pageSize);
	
    /**
     * 查询新技术实体信息
     */
    public abstract TNewTechnology getNewTech(List<String> roles,Map mapParam,final String idxID,final String suppCode)throws SQLException;
	
    /**
     * 按照model的id查询account
     */
    public abstract Taccount findTaccountById(final String id);
    /**
     * 查询计算公式列表
     */
    public abstract Taccounttemplet findTaccounttemplet();
    /**
     * 更新新技术信息
     */
    public abstract int UpdateTNewTechnology(TNewTechnology o);
    
	/**
	 * 查看VMI库存
	 */
	public abstract Map StorageDataList(List<String> roles,Map mapParam,String type,String currentPage,String pageSize);

    /**
     * 查询VMI库存清单
     */
    public abstract List getStorageDataList(List<String> roles,Map mapParam,final String type)throws SQLException;
    /**
		 * 查看VMI库存_excel下载所用方法
		 */
	public abstract List searchStorageDataList(List<String> roles,Map mapParam,final String type, final String proCode, final String factory,final String consignBeginDate, final String providerCode, final String consignEndDate, final String providerName, final String poNo,final String materialNo) throws SQLException;
	
	    /**
		 * 查看VMI库存
		 */
	public abstract Map storageDataList(final List<String> roles,final Map mapParam,final String type,final String proCode,final String currentPage,String pageSize);
	/**
	 * 查看VMI库存
	 */
	public abstract Map searchStorageData(final List<String> roles,final Map mapParam,final String type,final String factory,final String consignBeginDate,final String providerCode,final String consignEndDate,final String providerName,String poNo,String materialNo,String currentPage,String pageSize);

	/**
	 * 查看CVMI供应商偏差
	 */
	public abstract Map searchStorageData(final List<String> roles,final Map mapParam,String type,String proCode,String factory,String consignBeginDate,String providerCode,String consignEndDate,String providerName,String poNo,String materialNo,String currentPage,String pageSize);
    /**
     * 按照id查询TSendAbout
     */
    public abstract TSendAbout getSendAbout(final int id);
    /**
     * Returns an int, as UpdateTNewTechnology does.
     */
    public abstract int UpdateSendAbout(TSendAbout o);
	/**
	 * Takes no arguments and returns a raw List.
	 */
	public abstract List searchAllPO();
	/**
	 * Declares NamingException, JMSException and dom4j's DocumentException, so callers must handle
	 * all three.
	 */
	public abstract void autoSend() throws NamingException, JMSException, DocumentException;
	/**
	 * Finds a TSendAbout by plant, whereas getSendAbout takes an int id.
	 */
	public abstract TSendAbout getTsa(final String plant);
	/**
	 * 执行SQL语句
	 */
	public abstract void updatesql(Object model,String attributeName,String getterName) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException;
	/**
	 * Returns one Tzmmwk0192 for an mwskz, while the no-argument overload below returns a
	 * Map<String, String>.
	 */
	public abstract Tzmmwk0192 search0192ByMWSKZ(String mwskz);
	/**
	 * searchkey019 and searchkey019OnlyNP both take ebeln and ebelp, and the no-argument
	 * searchkey019 returns a Map<String, Tzmmwk019>.
	 */
	public abstract Tzmmwk019 searchkey019(String ebeln,String ebelp);
	public abstract Tzmmwk019 searchkey019OnlyNP(String ebeln,String ebelp);
	
	/**
	 * 查询供应商等级
	 */
	public abstract Map<String, List<Tzmmwk020>> searchAll0200(String fromdate,String todate);
	
	/**
	 * Takes a raw Set of keys, while searchAll0200 takes a String date range. Both return a
	 * Map<String, List<Tzmmwk020>>.
	 */
	public abstract Map<String, List<Tzmmwk020>> searchAll0201(Set keys);
	
	public abstract Map<String, Tzmmwk019> searchkey019();
	public abstract Map<String, String> search0192ByMWSKZ();
	/**
	 * Looks up by the composite key Tzmmwk021PK.
	 */
	public abstract Tzmmwk021 searchTzmmwk021ByPK(Tzmmwk021PK pk);
	/**
	 * Declares SQLException, and every filter after mapParam is a String.
	 */
	public abstract List searchTFile(final List<String> roles,final Map mapParam,final String buyerId, String type, String providerCode, String idxID) throws SQLException;
	public abstract List SearchResources();
	/**
	 * searchTzmmwk022ByPK is overloaded: one key returns one Tzmmwk022, and a List of keys returns
	 * a List<Tzmmwk022>.
	 */
	public abstract Tzmmwk022 searchTzmmwk022ByPK(Tzmmwk022PK pk2);
	/**
	 * 查询供应商等级
	 */
	public abstract List<Tzmmwk022> searchTzmmwk022ByPK(List<Tzmmwk022PK> pk);
	/**
	 * Synchronisation jobs take an SAP instance, plant or company codes, and starttime and endtime as Strings. The
	 * iSer argument is IService for some jobs and IServiceA for others. IServiceA has no import,
	 * so it resolves from this package.
	 */
	public abstract void syn021(SAP theSAP, String companyCode, String starttime,
			String endtime, IService iSer) throws Exception;
	/**
	 * synMarsterMaterials, synProvider, synProMat and synPO take IServiceA.
	 */
	public abstract void synMarsterMaterials(SAP theSAP, String werks,
			String starttime, String endtime, IServiceA iSer) throws Exception;
	public abstract void synProvider(SAP theSAP, String werks,
			String starttime, String endtime, IServiceA iSer) throws Exception;
	public abstract void synProMat(SAP theSAP, String werks,
			String starttime, String endtime, IServiceA iSer) throws Exception;
	public abstract void synPO(SAP theSAP, String companyCode,
			String starttime, String endtime, IServiceA iSer) throws Exception;
	/**
	 * synPriceHistory takes IService.
	 */
	public abstract void synPriceHistory(SAP theSAP, String werks,
			String starttime, String endtime, IService iSer) throws Exception;
	/**
	 * Takes only a plant and no SAP instance.
	 */
	public abstract void delStorage(final String plant);
	/**
	 * Has no time range and declares only SQLException, unlike the other jobs, which declare
	 * Exception.
	 */
	public abstract void SynVmiStorage(SAP theSAP, String werks, IServiceA iSer) throws SQLException;
	/**
	 * synPoItem019 and synPoItem020 take IService and a werks with a start and end time.
	 */
	public abstract void synPoItem019(SAP theSAP, String werks,
			String starttime, String endtime, IService iSer) throws Exception;
	public abstract void synPoItem020(SAP theSAP, String werks,
			String starttime, String endtime, IService iSer) throws Exception;
	/**
	 * Takes no SAP instance but the same werks and time range, plus IService.
	 */
	public abstract void financeCompute(String werks, String starttime,
			String endtime, IService iSer) throws Exception;
	public abstract void synVmi017(SAP theSAP, String werks,
			String starttime, String endtime, IService iSer) throws Exception;
	public abstract void synVmi018(SAP theSAP, String werks,
			String starttime, String endtime, IService iSer) throws Exception;
	/**
	 * Takes only an endtime, with no starttime.
	 */
	public abstract void synVmiReport3(SAP theSAP, String werks,
			String endtime, IService iSer) throws Exception;
	/**
	 * Declares no checked exception, unlike syn021, which declares Exception.
	 */
	public abstract void syn022(SAP theSAP, String companyCode,
			String starttime, String endtime, IService iSer);
	
}
