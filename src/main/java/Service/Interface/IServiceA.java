package Service.Interface;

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
import IxraNex.TInvoiceList;
import IxraNex.TMaterialBP;
import IxraNex.TMaterialtypeBP;
import IxraNex.TMateriel;
import IxraNex.TNews;
import IxraNex.TOrganize;
import IxraNex.TPOPK;
import IxraNex.TProduceTechnics;
import IxraNex.TProvider;
import IxraNex.TProviderFile;
import IxraNex.TProviderMateriel;
import IxraNex.TUsers;
import IxraNex.Tbarcodetemplat;
import IxraNex.Tinvoiceinfo;
import IxraNex.Tinvoicepostaddress;
import IxraNex.Tminmaxinventory;
import IxraNex.Tpohead;
import IxraNex.Tpoheadtype;
import IxraNex.Tproviderdetail;
import IxraNex.Tquota;
import IxraNex.Tzmmwk021;

import InterfaceBean.Batch.BatchGeneratorException;

import barcodeprint.BeanActionException;

import byd.barcode.message.bean.BarcodeBean;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>
 * 该spring接口服务提供实体持久化接口。
 * 
 */
public interface IServiceA {

	/**
	 * This nine-argument form returns a Map, and the seven-argument overload below returns a List.
	 * The two differ only in the trailing strCurrentPage and strPageSize parameters. Java cannot overload on
	 * return type alone, so a change that makes the two parameter lists equal will not compile.
	 */
	public Map duiZhangDetailBaoBiao(
			List<String> roles,
			Map mapParam,
			String lastMonth,
			String providernos,
			String COMPANY,
			String MATERIAL,
			String PLANT,
			String strCurrentPage,
			String strPageSize) throws SQLException;

	/**
	 * This List-returning overload is selected purely by argument count. Callers passing seven
	 * Strings after the List and Map get a List, not the Map form above. Both forms declare
	 * SQLException.
	 */
	public List duiZhangDetailBaoBiao(
			List<String> roles,
			Map mapParam,
			String lastMonth,
			String providernos,
			String COMPANY,
			String MATERIAL,
			String PLANT) throws SQLException;


	/**
	 * Same shape as the duiZhangDetailBaoBiao pair. The nine-argument form returns a Map, and the
	 * seven-argument overload returns a List.
	 */
	public Map jinCangBaoBiao(
			List<String> roles,
			Map mapParam,
			String lastMonth,
			String providernos,
			String COMPANY,
			String MATERIAL,
			String PLANT,
			String strCurrentPage,
			String strPageSize) throws SQLException;

	/**
	 * This List overload of jinCangBaoBiao is chosen by argument count. It declares SQLException,
	 * like its Map sibling.
	 */
	public List jinCangBaoBiao(
			List<String> roles,
			Map mapParam,
			String lastMonth,
			String providernos,
			String COMPANY,
			String MATERIAL,
			String PLANT) throws SQLException;

	
	/**
	 * Unlike its List overload and the other report methods above, this Map form declares no
	 * checked exception. An implementation cannot let SQLException escape from it without wrapping
	 * it in an unchecked exception.
	 */
	public Map duiZhangTotalBaoBiao(
			List<String> roles,
			Map mapParam,
			String COMPANY,
			String MATERIAL,
			String PLANT,
			String VENDOR,
			String monthValue,
			String strCurrentPage,
			String strPageSize);

	/**
	 * Declares SQLException even though the nine-argument Map form of the same name does not.
	 * Callers must handle the two overloads differently.
	 */
	public List duiZhangTotalBaoBiao(
			List<String> roles,
			Map mapParam,
			String COMPANY,
			String MATERIAL,
			String PLANT,
			String VENDOR,
			String monthValue) throws SQLException;



	/**
	 * Takes the same leading List and Map pair as the report methods, plus a report name. It
	 * returns List<String> and declares no checked exception.
	 */
	public List<String> monthForVmiReport(
			List<String> roles,
			Map mapParam,
			String reportName);

	/**
	 * 根据公司编码获取条码模板
	 * 
	 * @param strCompanyCode
	 *            公司编码
	 * @return 返回条码模板
	 * 
	 */
	public Tbarcodetemplat getBarcodeTemplat(String strCompanyCode);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过组织编码获取无级联的组织。
	 * @参数： @return 返回NoCascadeOrganize
	 ***/
	public NoCascadeOrganize searchNoCascadeOrganize(String orgcode);

	/**
	 * @InterfaceServiceA
	 * @功能： 更新所有储存的数据和集合表中数据同步
	 * @参数： @param entitys 对象集合
	 ***/
	public void updateAllSyn(Collection entitys);

	/**
	 * @InterfaceServiceA
	 * @功能： save 保存
	 * @参数： @param list2 对象集合
	 ***/
	public void insertAll(List list2);

	/**
	 * @InterfaceServiceA
	 * @param pdm
	 * @param orgtype
	 * @param parIdxid
	 * @return
	 *         通过工厂号，和组织类别，和上级组织的Id来获取一个对象。
	 */
	public TOrganize getOrgByPlant(String pdm, Integer orgtype, Integer parIdxid);

	/**
	 * @InterfaceServiceA
	 * @功能： getDefaultsate 自动生成的数据库操作方法
	 * @参数： @param strTableName 表名
	 * @参数： @param strFieldName 字段名
	 * @参数： @return 返回对象
	 ***/
	public Defaultsate getDefaultsate(String strTableName, String strFieldName,
			String strParm);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 获得部门列表
	 ***/
	public List getDeptList();

	/**
	 * The user code is an Integer here, while suppLogin takes a String code. The two are separate
	 * entry points returning TUsers and TProvider respectively.
	 */
	public TUsers login(Integer userCode, String password);

	/**
	 * 供应商登陆
	 * 
	 * @param userCode
	 *            供应商编码
	 * @param password
	 *            密码
	 * @return 验证成功,返回 TProvider 对象，验证失败，返回 null
	 */
	public TProvider suppLogin(String userCode, String password);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过用户,查找这个用户的所有权限
	 * @参数： @param userCode
	 * @参数： @return
	 ***/
	public List getUserRoles(TUsers userCode);

	/**
	 * 这个方法是用来进行hibernate的过滤器进行设置 我们采用hibernate的 Hibernate 过滤器
	 * Interface Filter 在使用的时候要加上以下代码 <filter-def name="myfilter">
	 * <filter-param name="userRoleCode" type="java.lang.String" />
	 * </filter-def>
	 * 
	 * <filter name="myfilter" condition="m_supplierCode like :userRoleCode" />
	 * 
	 **/
	public void setFilterData();

	/**
	 * 获取用户的数据权限
	 * 
	 * @param userCode
	 *            用户Id
	 * @return 返回数据权限列表
	 **/
	public List getUserDataRoles(String userCode);

	/**
	 * 服务接口提供通过采购订单类型的业务代码来获取采购订单类型
	 * 
	 * @param code
	 *            采购订单类型的业务代码
	 * @return 返回采购订单类型实例
	 */
	public Tpoheadtype getTpoheadtype(String code);

	/**
	 * Looks up a Tpohead by a composite of three arguments. The Integer is the only non-String
	 * part, so callers holding a String value must convert it first.
	 */
	public Tpohead getTpohead(String strComOrPlantCode, Integer hqtype, String strLGORT);

	/**
	 * 服务接口提供通过送货单的Id来执行删除送货单操作
	 * 
	 * @param deliveryNoteId
	 *            送货单的Id
	 */
	public void delDeliveryNote(String[] deliveryNoteId, String providerCode);

	/**
	 * 服务接口提供通过送货单的Id来取消送货单
	 * 
	 * @param noteId
	 *            送货单Id
	 * @param providerCode
	 *            供应商代码
	 */
	public void cancelDeliveryNote(String[] noteId, String providerCode)
			throws BeanActionException;

	/**
	 * @InterfaceServiceA
	 * @功能： 通过此id来中止这个送货单的信息.
	 * @参数： @param idDeliveryNote 送货单Id
	 ***/
	public void cancelDeliverynote(Integer idDeliveryNote);

	/**
	 * The return type is a boxed Boolean, so null is a possible result. A caller assigning it to a
	 * primitive boolean would get a NullPointerException on null.
	 */
	public Boolean AuthenticationPo(List<String> roles,
			Map mapParam,
			String strPoNo,
			String providerId) throws SQLException;

	/**
	 * Declares the broad Exception, so every caller must catch or rethrow any checked exception.
	 * The TDeliveryinfo values arrive keyed by String in the Map.
	 */
	public void insertNoteAndInfo(boolean isVmi, String predate,
			Map<String, TDeliveryinfo> infomap, String provider,
			String factory) throws Exception;

	/**
	 * isVmi is a boxed Boolean, so null is a possible argument. The result comes back as a String
	 * rather than a numeric type.
	 */
	public String getSongHuoCiShu(Boolean isVmi, String strProCode);

	/**
	 * @InterfaceServiceA
	 * @功能： 凡是通过onhand更新库存状态走此方法
	 * @参数： @param entity onhand实体
	 ***/
	public void setStoreState(List<String> roles,
			Map mapParam,
			 Tminmaxinventory entity) throws SQLException;

	/**
	 * @InterfaceServiceA
	 * @功能： 查找配额信息
	 * @参数： @param strPro
	 * @参数： @param strFac
	 * @参数： @param strMat
	 * @参数： @return
	 ***/
	public Tquota findTquota(String strPro,
			String strFac, String strMat);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过库存信息和当前库存信息来获取此计划的状态
	 * @参数： @param num
	 * @参数： @param entity
	 * @参数： @return
	 ***/
	public Integer storeState(Double num,
			Tminmaxinventory entity);

	/**
	 * @InterfaceServiceA
	 * @功能： 配额表主键的查询方法
	 * @参数： @return 返回 Tquota
	 ***/
	public Tquota getQuota(
			List<String> roles,
			 Map mapParam, String factory,
			String providerID,String meterialNo) throws SQLException;

	/**
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @param isProvider,currentPage当前选择的页号,pageSize每页显示的实体数
	 * @参数： @param providerCode供应商,materialNo物料代码,
	 *         providerAbout关键字查询
	 * @参数： @return 返回Map
	 ***/
	public Map searchQuota(
			Boolean isProvider,
			List<String> roles,
			 Map mapParam,
			String providerCode,
			String factory,
			String providerAbout,
			String materialNo,
			String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 更改最大库存参数值,更新表中的MaxVDate,MaxQuantity,和供应商编码
	 * @参数： @param entity Maxmininventory实体
	 ***/
	public void UpdateMinMax(Tminmaxinventory entity);

	/**
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @return 返回Map
	 ***/
	public Map getAllSaleOrderSupp(
			List<String> roles,
			 Map mapParam,
			String providerCode,
			String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @return 返回Map
	 ***/
	public Map getMinMaxInventorySupp(
			List<String> roles,
			 Map mapParam,
			String providerCode,
			String currentPage, String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @return 返回Map
	 ***/
	public Map getAllInventory(
			List<String> roles,
			 Map mapParam,
			String currentPage, String pageSize);

	/**
	 * 获取库存状态.
	 */
	public Map getAllInventoryState(
			List<String> roles, Map mapParam,
			String currentPage, String pageSize);

	/**
	 * 获取库存信息.
	 * 
	 * @param sapNo
	 *            the sapNo
	 * @param factory
	 */
	public Tminmaxinventory getInventoryInfo(
			List<String> roles, Map mapParam,
			String sapNo, String factory,
			String providercode) throws SQLException;

	/**
	 * 获取配额表信息.
	 * 
	 * @param factory
	 *            the factory
	 * @param status
	 */
	public List getMinMaxList(
			List<String> roles, Map mapParam,
			String factory, String status) throws SQLException;

	/**
	 * 通过供应商、物料号、工厂删除Maxmininventory对应的记录.
	 * 
	 * @param sapno
	 *            the sapno
	 */
	public void delMaxmininventory(
			List<String> roles, Map mapParam,
			String sapno, String factory,
			String providercode) throws SQLException;

	/**
	 * 根据传递List<Quota> 对Onhand对应记录的MaxQuantity信息进行更新.
	 */
	public void setMinMax(
			List<String> roles, Map mapParam,
			List<Tquota> list) throws SQLException;

	/**
	 * @InterfaceServiceA
	 * @功能： 通过条件查询工单。
	 * @参数： @param isVmi
	 * @参数： @param rowitem
	 * @参数： @return
	 ***/
	public Map getVmiItems(
			List<String> roles, Map mapParam, Boolean isVmi,
			String strProCode, String strFactory,
			String po, String rowitem, String materialno, String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过送货单条码来获取它关联的 送货单.
	 * @参数： @param barcode 送货单条码
	 * @参数： @return 返回 TDeliverynote
	 ***/
	public TDeliverynote getNoteByBarcode(String barcode);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过Id，来删除;
	 * @参数： @param IdDeliverynote
	 ***/
	public void delDeliverynote(Integer IdDeliverynote);

	/**
	 * @InterfaceServiceA
	 * @功能： 删除送货单。通过 当前的送货单信息.<br/>
	 *       不仅仅是这里的一个最顶层的送货单 也要处理<br/>
	 *       它所对应的送货单的行项目.
	 * @参数： @param noteid 送货单
	 * @参数： @param providerId
	 ***/
	public void delDeliveryNoteAndInfo(Integer noteid, String providerId);

	/**
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询,查询条件是 送货单号DeliveryNoteNo、日期、工厂及关键字<br/>
	 * @参数： @return 返回Map
	 ***/
	public Map searchDeliveryNoteMap1(
			List<String> roles, Map mapParam,
			String yesorno,
			String isvmi, String providerid, String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过送货单的行项目的Id来删除送货单行项目.
	 * @参数： @param deliveryinfoid 送货单的行项目的Id
	 ***/
	public void delDeliveryDetail(Integer deliveryinfoid);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过InfoID来删除送货单行项目.
	 * @参数： @param deliveryinfoid
	 * @参数： @param noteid
	 ***/
	public void delDeliveryNoteAndInfo(Integer deliveryinfoid,
			Integer noteid);

	/**
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @return 返回List 通过 送货单的Id和 送货单号来查询送货单的行项目
	 ***/
	public List searchTDeliverynoteandinfo(Integer infoID,
			String providerId);

	/**
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @return 返回List 通过条件查询信息
	 ***/
	public List searchPoNumberByNoteId(
			List<String> roles, Map mapParam,
			String noteId) throws SQLException;

	/**
	 * Takes the id as a String, the same type delDeliveryInfo below uses. Like most query methods
	 * here, it leads with the List and Map pair.
	 */
	public TDeliveryinfo getDeliveryInfoByID(
			List<String> roles, Map mapParam,
			String deliveryinfoID) throws SQLException;

	/**
	 * The leading List is named roles here as in the other queries, and it holds the same first
	 * position, followed by the Map.
	 */
	public List getDeliveryInfoByPoNoAndNoteID(
			List<String> roles, Map mapParam,
			String PoNo,
			String noteID) throws SQLException;

	/**
	 * The id is a String here, whereas delDeliveryDetail and delDeliverynote take Integer ids.
	 */
	public void delDeliveryInfo(String DeliveryInfoId);

	/**
	 * Takes the whole entity rather than an id. No checked exception is declared.
	 */
	public void UpdateDeliveryInfo(TDeliveryinfo entity);

	/**
	 * Returns a raw List and declares SQLException. Both trailing arguments are Strings, so
	 * swapping them compiles without complaint.
	 */
	public List searchDeliveryNoteAndInfoByNoteIDAndProviderId(
			List<String> roles, Map mapParam,
			String noteID, String providerId) throws SQLException;

	/**
	 * List form of searchDeliveryDetailByDeliveryinfoId. It is separated from the Map form below
	 * only by argument count: this one has three arguments, the Map form five.
	 */
	public List searchDeliveryDetailByDeliveryinfoId(
			List<String> roles, Map mapParam,
			String deliveryinfoId) throws SQLException;

	/**
	 * Paged Map overload. curSel and numberPerPage are passed as Strings, and no SQLException is
	 * declared, unlike the List form above.
	 */
	public Map searchDeliveryDetailByDeliveryinfoId(
			List<String> roles, Map mapParam,
			String dInfoId,
			String curSel,
			String numberPerPage);

	/**
	 * Xuhao is an Integer here, while getRowNum takes its XH argument as a String.
	 */
	public TDeliverydetail getDeliverydetailByInfoIdAndXuhao(
			List<String> roles, Map mapParam,
			String InfoId,
			Integer Xuhao) throws SQLException;

	/**
	 * Both filters are Strings placed side by side, so the compiler cannot catch them being passed
	 * in the wrong order.
	 */
	public List getDeliveryInfoByNote(
			List<String> roles, Map mapParam,
			String Noteid,
			String providerid) throws SQLException;

	/**
	 * 该方法用于查询 供应商编码和送货类别为 寄售、一般的当前日期大于实际交货时间<br/>
	 * 的送货单.
	 * 
	 * @return 返回 TDeliverynote
	 */
	public TDeliverynote searchDeliveryNoteListByDateAndProviderId(
			List<String> roles, Map mapParam,
			String now,
			Integer serialNumber, String providerId
			) throws SQLException;

	/**
	 * The id is a String, unlike SearchDeliveryPlan and searchDeliveryPlanByID, which take
	 * Integers.
	 */
	public TDeliverynote getDeliverynoteById(
			List<String> roles, Map mapParam,
			String id) throws SQLException;

	/**
	 * Returns a primitive boolean, so no null result is possible. It takes three Strings in a row
	 * and declares no checked exception.
	 */
	public boolean isThisProvidersPo(String pono,
			String rowitem,
			String providerID);

	/**
	 * @InterfaceServiceA
	 * @功能： 为供应商: 通过boolean isvmi,传入参数，来区别这个是否为VMI送货单;
	 * @参数： @param boolean isvmi
	 * @参数： @return 返回 Map
	 ***/
	public Map searchDeliveryNote(
			Boolean isProvider,
			List<String> roles, Map mapParam,
			boolean isvmi,
			String yesorno,
			String isVmi,
			String poNo,
			String materialNo,
			String fromDate,
			String toDate,
			String providerID,
			String currentPage,
			String pageSize);

	/**
	 * List overload of searchDeliveryNote. The Map form takes the paging and isOverDue arguments;
	 * this one takes only two Strings after the pair and declares SQLException.
	 */
	public List searchDeliveryNote(
			List<String> roles, Map mapParam, String fromDate,
			String toDate) throws SQLException;

	/**
	 * The seven List parameters are raw, so the compiler does not check their element types.
	 * BatchGeneratorException is checked and must be handled by callers.
	 */
	public void submitDetail(TDeliveryinfo entity,
			String deliveryNoteNo, List eachNumber,
			List remarksList,
			List makeDate, List batchNumber, List dateOfSurvey,
			List Weight,
			List Bulk) throws BatchGeneratorException;

	/**
	 * The final modifier on an interface parameter is not part of the signature. It binds neither
	 * implementations nor callers.
	 */
	public void AddNews(final TNews entity);

	/**
	 * The id arrives as an Integer after the List and Map pair, and no checked exception is
	 * declared.
	 */
	public void DeleteNews(
			List<String> roles, Map mapParam,
			Integer ids);

	/**
	 * type is an Integer here, while searchTNewsTopNByType takes its type as a String.
	 */
	public Map searchNews(
			List<String> roles, Map mapParam, Integer type,
			String strDeptId, String currentPage,
			String pageSize);

	/**
	 * Takes the id as a String and declares SQLException.
	 */
	public TNews searchTNews(
			List<String> roles, Map mapParam,
			String newsId) throws SQLException;

	/**
	 * The two String filters sit side by side after the pair, so their order is unchecked by the
	 * compiler.
	 */
	public List searchTNewsTopNByType(
			List<String> roles, Map mapParam,
			String type,
			String strDeptId) throws SQLException;

	/**
	 * As with AddNews, the final modifier here has no effect on the contract.
	 */
	public void AddProviderFile(final TProviderFile entity);

	/**
	 * The type is an Integer and may therefore be null. It follows a String, so the argument order
	 * matters.
	 */
	public List searchTProviderFile(
			List<String> roles, Map mapParam,
			String providerCode, Integer type) throws SQLException;

	/**
	 * Returns a single TProviderFile for a String id and declares SQLException.
	 */
	public TProviderFile GetProviderFile(
			List<String> roles, Map mapParam,
			String fileId) throws SQLException;

	/**
	 * Returns TUsers for a String argument, and declares SQLException, unlike SearchUser.
	 */
	public TUsers GetUserIdxIDByCardId(
			List<String> roles, Map mapParam,
			String CardId) throws SQLException;

	/**
	 * The result is a String, and SQLException is declared.
	 */
	public String GetUploadSignpicPath(
			List<String> roles, Map mapParam,
			String UId) throws SQLException;

	/**
	 * This one-argument overload returns TMateriel, while the two-argument overload returns
	 * Tzmmwk021. The argument count alone decides which entity type comes back.
	 */
	public TMateriel SearchMateriel(
			String MaterielNo);

	/**
	 * The second String is what selects this overload and its Tzmmwk021 result type.
	 */
	public Tzmmwk021 SearchMateriel(
			String MaterielNo, String plant);

	/**
	 * Returns NoCascadeMateriel rather than TMateriel or Tzmmwk021, and declares SQLException.
	 */
	public NoCascadeMateriel SearcholdNoCascadeMateriel(
			List<String> roles, Map mapParam,
			String materialCode) throws SQLException;

	/**
	 * Returns a raw List. The String argument comes after the List and Map pair.
	 */
	public List GetMaterialTypeByParentId(
			List<String> roles, Map mapParam,
			String pid) throws SQLException;

	/**
	 * Takes the id as a String and declares SQLException.
	 */
	public TMaterialtypeBP GetMaterialTypeBPById(
			List<String> roles, Map mapParam,
			String idxId) throws SQLException;

	/**
	 * Returns a single TProviderFile for a String argument.
	 */
	public TProviderFile getProviderFileIdByFileName(
			List<String> roles, Map mapParam,
			String newFileName) throws SQLException;

	/**
	 * This eleven-argument form declares SQLException. The nine-argument overload below declares
	 * none, so callers must handle each differently.
	 */
	public Map searchNewMaterialsByState(
			List<String> roles, Map mapParam,
			String newMaterialState,
			String name,
			String about, String firstType,
			String secondType, String thirdType, String providerNo,
			String currentPage, String PageSize) throws SQLException;

	/**
	 * 
	 * <p>
	 * 获得新物料列表方法
	 * 
	 * 
	 */
	public Map searchNewMaterialsByState(
			List<String> roles, Map mapParam,
			String name,
			String createpeople,
			String providerno, String fromdate,
			String todate, String currentPage,
			String PageSize);

	/**
	 * Same parameter shape as the nine-argument searchNewMaterialsByState, but a different name.
	 * No checked exception is declared.
	 */
	public Map searchNewTech(
			List<String> roles, Map mapParam,
			String createpeople,
			String topic,
			String strProviderNo, String fromDate,
			String toDate, String currentPage,
			String PageSize);

	/**
	 * Two String arguments follow the pair, and their order is not checked by the compiler.
	 */
	public TMaterialBP GetMaterialBPById(
			List<String> roles, Map mapParam,
			String id,
			String suppCode) throws SQLException;

	/**
	 * Five String filters in a row return a Map, and no checked exception is declared.
	 */
	public Map SearchBackupProvider(
			List<String> roles, Map mapParam,
			String keyWord,
			String keyWord1,
			String andOr, String currentPage,
			String pageSize);

	/**
	 * Returns a raw List for a String argument and declares SQLException.
	 */
	public List searchLinkPersons(
			List<String> roles, Map mapParam,
			String providerId) throws SQLException;

	/**
	 * Same signature shape as searchLinkPersons, so calls to either compile with the same
	 * arguments.
	 */
	public List searchProductOfBakProvider(
			List<String> roles, Map mapParam,
			String providerId) throws SQLException;

	/**
	 * Takes the id as a String and declares SQLException.
	 */
	public TBackupProvider getBackupProviderByIdxID(
			List<String> roles, Map mapParam,
			String idxId) throws SQLException;

	/**
	 * @InterfaceServiceA
	 * @功能： 通过查询条件
	 * @参数： @return
	 ***/
	public Map searchMyProvider(
			List<String> roles, Map mapParam,
			String userId,
			String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过发票的Id来获取这个发票.
	 * @参数： @param dwzmDm 发票id
	 * @参数： @return 返回TInvoiceList对象
	 ***/
	public TInvoiceList SearchInvoice(
			Integer dwzmDm);

	/**
	 * 
	 * <p>
	 * 获取发票信息。
	 * 
	 * @param idxId
	 * @return
	 */

	public TInvoiceList SearchInvoiceByIdxID(
			List roles, Map mapParam,
			Integer idxId, String suppCode);

	/**
	 * 
	 * <p>
	 * 该方法获取发票明细。
	 * 
	 * @param idxID
	 * @return
	 */
	public Tinvoiceinfo SearchInvoiceByIdx(
			List roles, Map mapParam,
			Integer idxID, String suppCode) throws SQLException;

	/**
	 * @InterfaceServiceA
	 * @功能： 通过查询条件获取发票.
	 * @参数： @return 返回Map
	 ***/
	public Map SearchInvoices(
			List<String> roles, Map mapParam,
			String sql,
			String currentPage,
			String pageSize);

	/**
	 * 
	 * <p>
	 * 该函数用于添加发票信息。
	 * 
	 * @param entity
	 */
	public void AddInvoice(final TInvoiceList entity);

	/**
	 * pageSize is passed as a String, like the other paged queries here.
	 */
	public Map searchInvoiceByStatus(
			List<String> roles, Map mapParam,
			String usercard,
			String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过查询条件获取某个有假想的供应商的下的发票。
	 * @参数： @return
	 ***/
	public Map SearchInvoicesToSign(
			List<String> roles, Map mapParam,
			String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过查询条件
	 * @参数： @return
	 ***/
	public Map SearchInvoicesInfo(
			List<String> roles, Map mapParam,
			String providercode,
			String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过查询条件
	 * @参数： @return 返回Map
	 ***/
	public Map SearchInvoiceToDraw(
			List<String> roles, Map mapParam,
			String strProviderCode,
			String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过查询条件
	 * @参数： @return 返回Map
	 ***/
	public Map SearchInvoiceToEdit(
			List<String> roles, Map mapParam,
			String strProviderCode,
			String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过查询条件
	 * @参数： @return
	 ***/
	public Map searchInvoiceByOptions(
			Boolean isProvider,
			List<String> roles, Map mapParam,
			String strState,
			String strMaterialNo,
			String strProviderCode, String strInvoiceNo,
			String strFromDate,
			String strToDate, String strPoNumber,
			String currentPage,
			String pageSize);

	/**
	 * 
	 * <p>
	 * 该方法查询发票查询条件。
	 * 
	 */
	public Map findSelectParamInvoice(
			List<String> roles, Map mapParam, String strParam,
			String strSearchParam, String currentPage,
			String pageSize);

	/**
	 * 
	 * <p>
	 * 该方法查询物料信息查询条件。
	 * 
	 */
	public Map findSelectParamMaterial(
			List<String> roles, Map mapParam, String strParam,
			String strSearchParam, String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 更改发票信息的内容
	 * @参数： @param entity
	 ***/
	public void UpdateInvoice(final TInvoiceList entity);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过采购订单来获取供应商信息.
	 * @参数： @return
	 ***/
	public TProvider searchProviderCodeByPoNo(
			List<String> roles, Map mapParam,
			String poNo) throws SQLException;

	/**
	 * This no-argument overload returns a typed List<Tinvoicepostaddress>. The String overload
	 * below returns a single entity.
	 */
	public List<Tinvoicepostaddress> searchInvoicePostAddress();

	/**
	 * @InterfaceServiceA
	 * @功能： 通过发票邮寄的地址Id来获取这个实体.
	 * @参数： @return 返回一个 TInvoicePostAddress实体
	 ***/
	public Tinvoicepostaddress searchInvoicePostAddress(
			String addidx);

	/**
	 * 通过Id去发货计划表找具体的记录值
	 * 
	 * @param pId
	 *            对应的发单计划表的记录值
	 * @return 对应的发单计划表的记录值
	 */
	public TDeliveryPlan SearchDeliveryPlan(
			Integer pId);

	/**
	 * 添加发货计划
	 * 
	 * @param entity
	 *            供应商的发货计划表的具体信息
	 */
	public void AddDeliveryPlan(final TDeliveryPlan entity);

	/**
	 * 根据主键删除发货计划中的记录
	 * 
	 * @param ip
	 *            主键值，用来删除发货计划表中的记录
	 */
	public void DeleteDeliveryPlan(Integer ip);

	/**
	 * 删除所有发货计划中的指定的订单号和订单行项目号相同的相同的记录
	 * 
	 * @param PoNo
	 *            订单号
	 * @param LineNo
	 *            订单行项目号
	 */
	public void DeleteDeliveryPlanByFk(String PoNo,
			String LineNo);

	/**
	 * 删除所有发货计划中的指定的订单号和订单行项目号相同的相同的记录
	 * 
	 * @param PoNo
	 *            订单号
	 * @param LineNo
	 *            订单行项目号
	 */
	public void DeleteDeliveryPlanNotFormal(String PoNo,
			String LineNo);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过发货计划的Id要该送货计划的具体信息.
	 * @参数： @param deliveryPlanId
	 * @参数： @return 返回TDeliveryPlan对象.
	 ***/
	public TDeliveryPlan searchDeliveryPlanByID(
			Integer deliveryPlanId);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 逻辑删除
	 ***/
	public void DeleteDeliveryPlanByLogic(String strPoNo,
			String strRowItem);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 更新发货计划
	 * @参数： @param entity
	 ***/
	public void UpdateDeliveryPlan(final TDeliveryPlan entity);

	/**
	 * Takes a raw List, so the compiler does not require TDeliveryPlan elements, unlike
	 * UpdateDeliveryPlan.
	 */
	public void UpdateDeliveryPlans(List entitys);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过复合主键来获取一个 NoCascadePO对象.
	 *       NoCascadePO是 采购订单的部分信息
	 * @参数： @param id
	 * @参数： @return
	 ***/
	public NoCascadePO1 searchNoCascadePO(TPOPK id);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过采购订单来获取采购订单.
	 * @参数： @param isvmi
	 * @参数： @param PoNo 采购订单
	 * @参数： @param suppCode
	 * @参数： @return 返回List
	 ***/
	public List searchPoByPoNo(Boolean isvmi, String PoNo,
			String suppCode);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过采购订单来获取采购订单.
	 * @参数： @param isvmi
	 * @参数： @param poNos 采购订单
	 * @参数： @return 返回List
	 ***/
	public List searchPoByPoNo(boolean isvmi, String[] poNos);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过采购订单来获取采购订单.
	 * @参数： @return 返回Map
	 ***/
	public Map searchPoSapStateX(List<String> roles, Map mapParam,
			String PoNo, String currentPage, String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过采购订单来获取采购订单.
	 * @参数： @param PoNo 采购订单
	 * @参数： @return 返回Map
	 ***/
	public Map searchPoByPoNo(List<String> roles, Map mapParam,
			String PoNo,
			String currentPage, String pageSize);

	/**
	 * 该方法用于查询非正常的未审核的 采购订单。
	 * 
	 * @param PoNo
	 * @return 返回非正常状态的采购订单
	 */
	public List searchPoByPoNoSapX(String PoNo);

	/**
	 * 该方法用于查询非正常的未审核的 采购订单。
	 * 
	 * @param PoNo
	 * @return 返回非正常状态的采购订单
	 */
	public Map searchPoByPoNoIncludeX(
			List<String> roles,
			Map mapParam,
			Boolean isvmi, String PoNo,
			String providerCode,
			String currentPage, String pageSize);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @return 返回Map
	 ***/
	public Map searchPoByBuyerId(
			List<String> roles, Map mapParam,
			Boolean isvmi,
			String keyWord, String PoState,
			String provider, String poNo,
			String materialNo,
			String fromDate, String toDate,
			String buyerName,
			String deptCode,
			String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 为一些数据有过滤返回的方法.
	 * @参数： @return
	 ***/
	public Map searchDelieveryOver(
			Boolean isProvider,
			List<String> roles, Map mapParam,
			Boolean isvmi,
			String materialNo,
			String poNo,
			String fromDate,
			String toDate, String sapState,
			Boolean allShow,
			String keyWord,
			String providerCode,
			String UserId,
			String ErpAccout, String PoState, String currentPage,
			String pageSize);

	/**
	 * This method has eighteen parameters. isProvider comes before the List and Map pair here, and
	 * searchNewPoByWorkflowIdDistinct has no such flag. Boolean and String arguments in neighbouring
	 * positions can be swapped without a compile error.
	 */
	public Map searchNewPoByBuyerIdDistinct(
			Boolean isProvider,List<String> roles, Map mapParam, Boolean isvmi,
			String materialNo,
			String poNo,
			String fromDate,
			String toDate,
			String sapState,
			Boolean allShow,
			String keyWord,
			String providerCode,
			String UserId,
			String PoState, String projectName,
			String purchasingOrg,
			String currentPage,
			String pageSize);

	/**
	 * This method has twenty-one parameters and puts the pair first. isvmi, allShow and isSearchForFinished are
	 * boxed Booleans, so null is a possible argument for each.
	 */
	public Map searchNewPoByWorkflowIdDistinct(
			List<String> roles, Map mapParam,
			Boolean isvmi,
			String materialNo,
			String poNo,
			String fromDate,
			String toDate,
			String sapState,
			Boolean allShow,
			String keyWord,
			String providerCode,
			String UserId,
			String PoState,
			String currentPage,
			String pageSize,
			String workType,
			String curPerson,
			Boolean isSearchForFinished, String strFlowNo,
			String projectName,
			String purchasingOrg);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 通过生产工艺的Id来获取工艺.
	 * @参数： @param TechId
	 * @参数： @return 生产工艺
	 ***/
	public TProduceTechnics SearchProduceTechnics(
			Integer TechId);

	/**
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @return 返回List<TProduceTechnics>
	 ***/
	public List SearchProduceTechnicss(List<String> roles, Map mapParam,
			String code)throws SQLException;

	/**
	 * @InterfaceServiceA
	 * @功能： 根据Id来逻辑删除一个它对应的 生产工艺.
	 * @参数： @param TechId 生产工艺的主键
	 ***/
	public void DeleteProduceTechnics(Integer TechId);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过供应商的Id来获取供应商.
	 * @参数： @param providerId 供应商的Id
	 * @参数： @return 返回供应商的实体
	 ***/
	public TProvider SearchProvider(
			String providerId);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 通过供应商的Id来获取 一个无级联的供应商
	 * @参数： @return 无级联的供应商
	 ***/
	public NoCascadeProvider SearchNoCascadeProvider(
			String idxid);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 根据条件查询供应商
	 * @参数： @return 供应商的列表
	 ***/
	public Map SearchProviders(
			List<String> roles, Map mapParam,
			String currentPage,
			String pageSize);

	/**
	 * This seven-argument overload shares a name with the four-argument SearchProviders above.
	 * Both return Map, so the argument count alone selects between them.
	 */
	public Map SearchProviders(
			List<String> roles, Map mapParam,
			String keyWord,
			String keyWord1,
			String andOr,
			String currentPage,
			String pageSize);

	/**
	 * Four-argument form of SearchProvidersForECN, with the same shape as the four-argument
	 * SearchProviders.
	 */
	public Map SearchProvidersForECN(
			List<String> roles, Map mapParam,
			String currentPage,
			String pageSize);

	/**
	 * Seven-argument form, with the same shape as the seven-argument SearchProviders. The overload
	 * is chosen by argument count.
	 */
	public Map SearchProvidersForECN(
			List<String> roles, Map mapParam,
			String keyWord,
			String keyWord1,
			String andOr,
			String currentPage,
			String pageSize);

	/**
	 * 通过供应商id来获取供应商对应的 扩展信息
	 * 
	 * @param providerId
	 *            供应商Id
	 * @return 供应商扩展信息
	 */
	public Tproviderdetail SearchProviderDetail(
			String providerId);

	/**
	 * 通过Id来获取实体
	 * 
	 * @param idxId
	 *            主键值
	 * @return 实体
	 */
	public TProviderMateriel SearchProviderMateriel(
			Integer idxId);

	/**
	 * 通过供应商获取供应商物料列表。
	 * 
	 * @param sql
	 *            查询供应商物料的 JPQL 语句
	 * @return 实体列表
	 */
	public List SearchProviderMateriels(String sql);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @return 返回TProviderMateriel
	 ***/
	public TProviderMateriel SearchProviderMateriel(List<String> roles, Map mapParam,
			String providerCode,
			String MaterielNo)throws SQLException;

	/**
	 * 
	 * 
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询供应商物料关系
	 ***/
	public Long SearcholdNoCascadeProMat(List<String> roles, Map mapParam,
			String providerCode,
			String MaterielNo)throws SQLException;

	/**
	 * Takes an Integer userId, while SearchUserByName and the card-id lookups take Strings and
	 * declare SQLException.
	 */
	public TUsers SearchUser(
			Integer userId);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @param returns<br/>
	 *       以页面为单位查看数据权限中的替代人的列表
	 ***/
	public Map SearchUsers(
			List<String> roles, Map mapParam,
			String currentPage,
			String pageSize);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 根据条件动态查询
	 * @参数： @param returns<br/>
	 *       以页面为单位进行 数据权限分配，重叠--Proxy
	 ***/
	public Map SearchUsers(
			List<String> roles, Map mapParam,
			Integer cardId,
			String name,
			String deptName,
			String currentPage, String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 根据用户名查询此用户的基本信息
	 * @参数： @param userName 用户名
	 * @参数： @return 返回用户的基本的信息
	 ***/
	public TUsers SearchUserByName(
			List<String> roles, Map mapParam,
			String userName)throws SQLException;

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 根据用户的身份证，查询出身份证一致的用户记录
	 * @参数： @param cardId 身份证号码
	 * @参数： @return 返回已经存在的记录(idxId)
	 ***/
	public TUsers SearchUsersByCardId(
			List<String> roles, Map mapParam,
			String cardId)throws SQLException;

	/**
	 * Unlike SearchUserByName, it takes no List and Map pair, returns a raw List, and declares no
	 * checked exception.
	 */
	public List SearchUsersByName(
			String strLoginName);

	/**
	 * @InterfaceServiceA
	 * @功能： 获取接口资源路径
	 * @参数： @param str
	 * @参数： @return
	 ***/
	public List SearchResources(
			String str);

	/**
	 * @InterfaceServiceA
	 * @功能： 获取所有当前角色的资源
	 * @参数： @param str
	 * @参数： @param regex
	 * @参数： @return
	 ***/
	public List SearchResources(
			String str,
			String regex);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过roleId和resourceType来获取在t_actionresource
	 * @参数： @param str
	 * @参数： @param parentId
	 * @参数： @return
	 ***/
	public List SearchResources(
			String str, Integer parentId);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过权限编码和模块名来查找权限.
	 * @参数： @param popedomCode
	 * @参数： @param modelName
	 * @参数： @return 返回权限列表
	 ***/
	public List SearchPopedom(
			String popedomCode, String modelName);

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 根据动态查询sql,返回 role_popedom的信息。<br/>
	 *       参数集合不确定，需要根据具体的情况<br/>
	 *       进行参数绑定，在函数形参不确定的情况下，可以采用Map的方式进行传递。
	 * @参数： @return TRolePopedom
	 ***/
	public Map SearchPopedoms(
			List<String> roles, Map mapParam,
			String currentPage,
			String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 根据主键，来进行逻辑删除.
	 * @参数： @param pId
	 ***/
	public void DeletePopedom(Integer pId);

	/**
	 * 条码操作者Bean转换方法
	 * <p>
	 * 
	 * @param info
	 * @return List<BarcodeBean>
	 */
	public List<BarcodeBean> convertBean(
			List<TDeliveryinfo> info, String deliveryNoteNum) ;

	/**
	 * 获取SAP数据表中指定的数字的十进制表示形式.
	 * 
	 * @param dis
	 *            十进制数字.
	 * @return sap 中的数字表示形式.
	 */
	public String getDigFmat(String dis);

	/**
	 * @param ponos
	 *            the ponos
	 */
	public void revOrder(
			List<String> ponos, TUsers user);

	/**
	 * @InterfaceServiceA
	 * @功能： 通过项目名称和相应的供应商编码来获取送货类型。
	 * @参数： @param projectName 项目名称
	 * @参数： @param providerCode 供应商代码.
	 * @参数： @return 返回 送货类型.
	 ***/
	public TDeliveryType searchDliveryType(
			String projectName, String providerCode)throws SQLException;

	/**
	 * 
	 * @InterfaceServiceA
	 * @功能： 根据条件查询供应商。
	 * @参数： @return 返回Map
	 ***/
	public Map SearchProvidersforcer(
			List<String> roles, Map mapParam,
			String keyWord,
			String keyWord1,
			String andOr,
			String currentPage, String pageSize);

	/**
	 * @InterfaceServiceA
	 * @功能： 查询指定送货单的最大可用的序号，行项目以 Xuhao
	 *       字段作为其行项目数据的一部分.
	 * @参数： @param DeliveryNoteId 送货单Id
	 * @参数： @param XH
	 * @参数： @return String
	 ***/
	public String getRowNum(String DeliveryNoteId,
			String XH, boolean Index) throws SQLException;

	/**
	 * 向调用者返回空的发货单 空的指的是 有头部但是没有数据行项目的发货单
	 * 
	 * @param pageSize
	 *            每页条数
	 * @param strProviderCode
	 *            供应商代码
	 * @param roles
	 *            权限
	 * @return Map
	 * @throws SQLException
	 */
	public Map searchDeliveryNoteMap(
			List<String> roles, Map mapParam,
			String strIsSend, boolean Isvmi,
			String strProviderCode,
			String currentPage,
			String pageSize)throws SQLException;

}
