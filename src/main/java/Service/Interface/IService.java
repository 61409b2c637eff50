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
 * Broad service interface. The public abstract modifiers are redundant, because interface methods
 * are implicitly public and abstract. Many returns are raw List or Map types, so callers must cast
 * their elements.
 */
public interface IService {

	/**
	 * 角色管理
	 */
	public abstract TRole SearchRole(final Integer id);
	/**
	 * Raw List, so element types are not checked at compile time.
	 */
	public abstract List SearchRoles();
	public abstract void AddRole(TRole role);
	public abstract void DeleteRole(final Integer id);
	public abstract void UpdateRole(TRole role);
	/**
	 * 角色与权限的关系管理
	 */
	public abstract List SearchRolePopedom(final Integer id);
	public abstract TRolePopedom SearchRolePop(final Integer rolpeid, final Integer id);
	/**
	 * Ids are Strings here, while AddRolePop takes an Integer rolpeid and a String array. Callers
	 * convert between the two forms.
	 */
	public abstract void DeleteRolePop(final String rolpeid, final String id);
	public abstract void AddRolePop(final Integer rolpeid,final String[] id);
	/**
	 * 角色与用户的关系管理
	 */
	public abstract List<TUserRole> SearchRoleUser(final Integer id);
	public abstract List SearchUserRole(final Integer id);
	/**
	 * Takes String ids, while AddRoleUser takes Integer ids and only one user per call.
	 */
	public abstract void DeleteRoleUser(final String rolpeid, final String id);
	public abstract void AddRoleUser(final Integer rolpeid,final Integer userid);
	/**
	 * 同步日志管理
	 */
	public abstract List SearchSynchronization(final String type);
    public abstract Map SearchSynchronizations(List<String> columnNames,Map sortMap,final String type,String remark);
	public abstract TSynchronization SearchTSynchronization(final String type);
    /**
     * Same parameter and return type as SearchTSynchronization, so they are distinguished only by
     * the trailing 1.
     */
    public abstract TSynchronization SearchTSynchronization1(final String type);
    /**
     * 查询物料
     */
    public abstract Map searchProviderMateriel(final List<String> columnNames,final Map sortMap,final String materielCode, String providerName,String remark);
    
    /**
     * pageSize is a String here, not an Integer.
     */
    public abstract Map searchPoByProviderCode(final List<String> columnNames,final Map sortMap,final String providerCode, String pageSize, String startTime, String endTime, String buyer, String userTo, String userCode,String sortType, String poNo, String status);
	public abstract List searchPoByPCodePo(final String providerCode, final String providerName);
	/**
	 * userTo is a boxed Boolean, so null is a possible third value besides true and false.
	 */
	public abstract List searchDeliveryPlanByFk(final Boolean userTo, final String poNo, final String poItemNo, final String sortType);
    public abstract Map searchPoByQuery(final List<String> columnNames,final Map sortMap,final String tsampleNo, String materielCode, String tsampleSupplier,String providerSource,String magage, String applicant, String approval, String materielCodeArry,String whole,String sortType,String desc,String userCode);
	public abstract Map searchDeliveryPlanByQuery(final List<String> columnNames,final Map sortMap,final String materielCode, String providerCode, String providerName,String buyer, String userTo, String userCode,String sortType);
    /**
     * 获取该供应商的所有的免检物料及所有其他物料
     */
    public abstract List searchDeliveryPlanByLogicDel(final String providerCode, final String providerName);
	/**
	 * 根据采购订单号以及行项目查询采购订单
	 * @param pono 采购订单号
	 * @param poitem 行项目号
	 */
    public abstract TPO searchPoByPK(final List<String> columnNames,final Map sortMap,final String pono, String poitem,String providerName) throws SQLException;
	/**
	 * 根据供应商查询采购订单
	 */
	public abstract Map searchPoOrderByProvider(final List<String> columnNames,final Map sortMap,final String providercode,String materielCode, String materielName, String applicant, String status);
	/**
	 * 查询没有排入交货计划的采购订单
	 */
	public abstract List searchNoDeliveryPlan(final String sunit);
	/**
	 * 按照 组织Id 查询 组织
	 */
	public abstract TOrganize searchOrganize(final Integer valueOf);
    /**
     * 按照 组织Code 查询 组织
     */
	public abstract TOrganize searchOrganize(final String orgCode);
	public abstract void deleteAllOrg(final Integer orgid);
	public abstract List<TOrganize> getPlantByUser(String username);
    /**
     * 查询 TOrganize
     */
    public abstract List<TOrganize> getAllOrg(Boolean orgLemma);
    /**
     * The methods from update through updateAllForOrder are untyped persistence operations on
     * Object or raw collections. insert returns an Object.
     */
    public abstract void update(Object o);
	public abstract void deleteHelpFile(final List<String> columnNames,final Map sortMap, String fileId) throws SQLException;
	public abstract Object insert(Object object);
	public abstract void delete(Object object);
	public abstract void insertAll(final List list);
	public abstract void updateAll(final Collection collection);
	public abstract void updateAllSyn(final Collection collection);
	/**
	 * The only bulk update here that declares SQLException.
	 */
	public abstract void updateAllSynandDeliveryType(final Collection collection) throws SQLException;
	public abstract void updateAllForOrder(final List<TPO> orders);
	/**
	 * 物料查询
	 * @param materialcode 物料编码
	 * @param materialcode2 物料名称
	 * @param materialtype 物料类型
	 * @param materialtype2 资源Id
	 * @return map
	 */
	public abstract Map searchMaterial(final List<String> columnNames,final Map sortMap,final String materialcode, String materialcode2,String materialtype, String materialtype2,String flagRisk);
	/**
	 * 物料查询(工艺路线查询)
	 */
	public abstract List searchProduceTechnics(final String materialcode, String usercode);
	/**
     * 查询模块权限
     */
	public abstract String getUserPopedom(final Long id);
	/**
     * 创建资源树
     */
    public abstract List buildResourceNemnu(final String bindflag);
    /**
     * 权限资源树生成XML数据
     */
	public abstract XMLTrees genxmlres(final String strQueryType, final List lst);
    /**
     * 根据 子资源根节点ID 获取资源
     */
	public abstract TResource getResById(final List lst, final Integer intID);
    /**
     * 组织树生成XML数据
     */
	public abstract XMLTrees genOrgXML(final List<String> columnNames,final Map sortMap, String usercode) throws SQLException;
	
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
	public abstract Map SearchMaterialType(final List<String> columnNames,final Map sortMap,final String index, String lastPage);
	/**
	 * 动态查询物料类型-父级名称
	 */
	public abstract List SearchMaterialTypeByName(final String id,String remark);
	/**
	 * 删除 物料类型父级节点
	 */
	public abstract void DeleteMaterialType(final Integer id);
	
	/**
	 * Differs from searchMaterialType below only in the case of its first letter. Java treats
	 * these as two separate methods, and both must be implemented. SearchMaterialType is also
	 * overloaded above with a version that returns a Map.
	 */
	public abstract TMaterialType SearchMaterialType(final Integer id);
	
	/**
	 * Same parameter and return type as SearchMaterialType(Integer).
	 */
	public abstract TMaterialType searchMaterialType(final Integer id);

	/**
	 * 查询当前价格
	 */
	public abstract String searchNowPrice(final String materialcode, String providerCode);
	
	/**
     * 模具状态
     */
    public abstract Map searchMouldStatus(final List<String> columnNames,final Map sortMap,final String templateno, String materialcode,String flag, String providerCode);

    public abstract TMouldState SearchMouldState(final Integer id, final String materialcode);
    
    public abstract void DeleteMouldStatus(final Integer id);
    
    public abstract String searchMaxDate(final String materialcode, String providerCode);
    
    /**
     * The result is returned as a String, not a number.
     */
    public abstract String searchSumPo(String materialcode, String providerCode, String sort);

    /**
     * 查询未下单的请购单
     */
	public abstract Map searchNDonePR(List<String> columnNames,Map sortMap,String createdate, String materialCode, String contractNo, String remark);
	
	/**
	 * 查询供应商物料信息
	 */
	public abstract Map searchMaterielsByMaterialCode(List<String> columnNames,Map sortMap,String materielCode, String status, String providerCode, String materialCode2,String OrgCode);

	/**
	 * 查询历史价格
	 */
	public abstract Map searchPriceHistory(List<String> columnNames,Map sortMap,String providerCode, String materialCode, String orderType, String pageSize, String quality,String priceCondition);

	/**
	 * 查询供应商物料编码信息
	 */
	public abstract List searchProviderByMaterialCode(final String owSupply);
	/**
	 * 查询物料供应商关系
	 */
	public abstract TMaterielDetail searchMaterialDetailByPk(final String pk1,String pk2);

	/**
	 * 查询物料类型列表
	 */
	public abstract List searchMaterialTypeList(final String usercode);
	
	/**
	 * 动态查询下拉框数据
	 */
	public abstract Map findSelectParam(final List<String> columnNames,final Map sortMap,final String hql, String remark, String userCode, String purchaseOrg);
    /**
     * 把listMap里面的结果list跟总条数padd一起封装成一个map
     */
    public abstract Map findObjectsByList(List listMap, int padd, int rowCount);

    /**
     * 根据参数查找TDISTRIBUTIONPO
     */
	public abstract Map searchDisTPoPkByQuery(final List<String> columnNames,final Map sortMap,final boolean num, final String providerCode, String materielCode, String tsampleSupplier,String providerSource,String magage, String applicant, String approval);
	public abstract List searchBPo(String poNo);
    /**
     * Takes an SAP instance supplied by the caller and an int month, so month cannot be null.
     */
    public abstract List searchForecast(SAP sap, String matnr, String plant, int month);
    /**
     * Returns a typed List<BOMTraceItem>. The SAP instance and plant are supplied by the caller.
     */
    public abstract List<BOMTraceItem> searchBomByMat(SAP sap,final String matnr,final String plant);
    public abstract List searchTemail(String usercode);

    /**
	 * 功能：待审核的账号
	 */
	public abstract Map searchnoAuditingAccount(final List<String> columnNames,final Map sortMap,final String accountNo, String accountName, String accountPortage);
	/**
	 * Account audit actions. agree takes a remark, while reject does not.
	 */
	public abstract void agree(final String managerment, final String remark);
	public abstract void reject(final String managerment);
	
	/**
	 * 功能：已审核的账号
	 */
	public abstract Map searchauditedAccount(final List<String> columnNames,final Map sortMap,final String accountNo, String accountName, String accountPortage);

	public abstract Tuseraccount searchTuseraccount(final String userCode);
	/**
	 * 功能：待审核的账号
	 */
	public abstract Map searchnoAuditingAccountSupp(List<String> columnNames,Map sortMap,String accountNo, String accountName, String accountPortage);
	
	public abstract void delAccount(final String accountNo, String remark);
	
	/**
	 * Overloaded below: with no argument it returns a List, and with a checker String it returns a
	 * single Taccountchecker.
	 */
	public abstract List searchAccountchecker();

	public abstract Taccountchecker searchAccountchecker(final String checker);
	
	public abstract void delTaccountchecker(final String checker);
	
	/**
	 * 功能：已审核的账号
	 */
	public abstract Map searchauditedAccountSupp(final List<String> columnNames,final Map sortMap,final String accountNo, String accountName, String accountPortage);
	
	/**
	 * Same parameter types as searchauditedAccountSupp.
	 */
	public abstract Map searchauditedAccountSupp1(List<String> columnNames,Map sortMap,String accountNo, String accountName, String accountPortage);

	public abstract Taccount findTaccountByAccountName(final String accountName);
	
	public abstract void sendAccount(final String accountNo, String remarkk);
	
	/**
	 * 查看新技术信息
	 */
	public abstract Map searchNewTechMap(List<String> columnNames,Map sortMap,String techNo, String materialName, String remark);
	
    /**
     * 查询新技术实体信息
     */
    public abstract TNewTechnology getNewTech(List<String> columnNames,Map sortMap,final String orderNo,final String materialCode)throws SQLException;
	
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
	public abstract Map StorageDataList(List<String> columnNames,Map sortMap,String storage,String providerno,String plant);

    /**
     * 查询VMI库存清单
     */
    public abstract List getStorageDataList(List<String> columnNames,Map sortMap,final String time)throws SQLException;
    /**
		 * 查看VMI库存_excel下载所用方法
		 */
	public abstract List searchStorageDataList(List<String> columnNames,Map sortMap,final String pageSize, final String sortType, final String startdate,final String enddate, final String vendorcode, final String client, final String vendname, final String poador,final String sorttypeor) throws SQLException;
	
	    /**
		 * 查看VMI库存
		 */
	public abstract Map storageDataList(final List<String> columnNames,final Map sortMap,final String pageSize,final String startdate,final String enddate,String userTo);
	/**
	 * 查看VMI库存
	 */
	public abstract Map searchStorageData(final List<String> columnNames,final Map sortMap,final String pageSize,final String vendorcode,final String client,final String vendname,final String poador,final String sorttypeor,String startdate,String enddate,String poNo,String sunitp);

	/**
	 * 查看CVMI供应商偏差
	 */
	public abstract Map searchStorageData(final List<String> columnNames,final Map sortMap,String pageSize,String vendorcode,String client,String vendname,String poador,String sorttypeor,String startdate,String enddate,String poNo,String sunitp,String debit1);
    /**
     * 按照id查询TSendAbout
     */
    public abstract TSendAbout getSendAbout(final int id);
    /**
     * Returns an int, unlike update(Object), which returns nothing.
     */
    public abstract int UpdateSendAbout(TSendAbout o);
	public abstract List searchAllPO();
	/**
	 * Declares NamingException, JMSException and DocumentException, which come from JNDI, JMS and
	 * dom4j respectively.
	 */
	public abstract void autoSend() throws NamingException, JMSException, DocumentException;
	public abstract TSendAbout getTsa(final String fatherId);
	/**
	 * 执行SQL语句
	 */
	public abstract void updatesql(Object model,String attributeName,String sql) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException;
	public abstract Tzmmwk0192 search0192ByMWSKZ(String kSY);
	public abstract Tzmmwk019 searchkey019(String keyStr,String kSY);
	public abstract Tzmmwk019 searchkey019OnlyNP(String keyStr,String srcCode);
	
	/**
	 * 查询供应商等级
	 */
	public abstract Map<String, List<Tzmmwk020>> searchAll0200(String orit,String userCode);
	
	/**
	 * Takes a raw Set, so the key type is not checked by the compiler.
	 */
	public abstract Map<String, List<Tzmmwk020>> searchAll0201(Set keys);
	
	/**
	 * No-argument overload that returns a Map keyed by String instead of looking up a single key.
	 */
	public abstract Map<String, Tzmmwk019> searchkey019();
	/**
	 * No-argument overload of search0192ByMWSKZ that returns a String-to-String map.
	 */
	public abstract Map<String, String> search0192ByMWSKZ();
	public abstract Tzmmwk021 searchTzmmwk021ByPK(Tzmmwk021PK pk);
	public abstract List searchTFile(final List<String> columnNames,final Map sortMap,final String fileName, String fileNo, String poItem, String remark) throws SQLException;
	public abstract List SearchResources();
	/**
	 * Overloaded by a version that takes a List of Tzmmwk022PK and returns a List.
	 */
	public abstract Tzmmwk022 searchTzmmwk022ByPK(Tzmmwk022PK pk2);
	/**
	 * 查询供应商等级
	 */
	public abstract List<Tzmmwk022> searchTzmmwk022ByPK(List<Tzmmwk022PK> pk);
	/**
	 * Synchronisation jobs take an SAP instance, orit, and starttime and endtime as Strings. The
	 * iSer argument is IService for some jobs and IServiceA for others. IServiceA has no import,
	 * so it resolves from this package.
	 */
	public abstract void syn021(SAP theSAP, String orit, String starttime,
			String endtime, IService iSer) throws Exception;
	public abstract void synMarsterMaterials(SAP theSAP, String orit,
			String starttime, String endtime, IServiceA iSer) throws Exception;
	public abstract void synProvider(SAP theSAP, String orit,
			String starttime, String endtime, IServiceA iSer) throws Exception;
	public abstract void synProMat(SAP theSAP, String orit,
			String starttime, String endtime, IServiceA iSer) throws Exception;
	public abstract void synPO(SAP theSAP, String orit,
			String starttime, String endtime, IServiceA iSer) throws Exception;
	public abstract void synPriceHistory(SAP theSAP, String orit,
			String starttime, String endtime, IService iSer) throws Exception;
	public abstract void delStorage(final String plant);
	/**
	 * Takes no time window and declares only SQLException.
	 */
	public abstract void SynVmiStorage(SAP theSAP, String orit, IServiceA iSer) throws SQLException;
	public abstract void synPoItem019(SAP theSAP, String orit,
			String starttime, String endtime, IService iSer) throws Exception;
	public abstract void synPoItem020(SAP theSAP, String orit,
			String starttime, String endtime, IService iSer) throws Exception;
	/**
	 * Takes no SAP instance, unlike the other sync jobs.
	 */
	public abstract void financeCompute(String orit, String starttime,
			String endtime, IService iSer) throws Exception;
	public abstract void synVmi017(SAP theSAP, String orit,
			String starttime, String endtime, IService iSer) throws Exception;
	public abstract void synVmi018(SAP theSAP, String orit,
			String starttime, String endtime, IService iSer) throws Exception;
	/**
	 * Takes only endtime, with no starttime.
	 */
	public abstract void synVmiReport3(SAP theSAP, String orit,
			String endtime, IService iSer) throws Exception;
	/**
	 * Declares no checked exception, so implementations cannot throw one from this method.
	 */
	public abstract void syn022(SAP theSAP, String orit,
			String starttime, String endtime, IService iSer);
	
}
