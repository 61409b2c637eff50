/*
 * Declares the ROHS service: reports (Trohsinfo), their components (Trohscomponent) and special
 * entries (Trohsspecial), looked up by id, number, provider code or material code. Most methods
 * take a roles list and a mapParam map first. Methods that end with currentPage and pageSize as
 * Strings return a Map, while the others return a List, a single entity, a boolean or nothing.
 * Many declare SQLException, so callers must catch or rethrow it, while the rest declare no
 * checked exception.
 */
package Service.Interface;

import IxraNex.Trohscomponent;
import IxraNex.Trohsinfo;
import IxraNex.Trohsspecial;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

public interface IRohsService {
	/**
     * 删除ROHS编号板块及其板块下的ROHS信息
     */
	public void DeleteComofMaterl(Integer materialId);
 
    /**
     * 根据ID查找ROHS报告
     */
	public Trohsinfo searchRohsbyID(List<String> roles,Map mapParam,Integer id) throws SQLException;
	/**
	 * Unlike searchRohsbyID, this lookup takes no roles or mapParam. Its id is a boxed
	 * Integer and may be passed as null.
	 */
	public Trohscomponent searchRohsCompByID(Integer id) throws SQLException;
	/**
	 * DeleteRohs takes only the Integer id and returns void, so a caller gets no result telling
	 * whether a row was removed.
	 */
	public void DeleteRohs(Integer id);
	/**
	 * Both parameters are plain Strings.
	 */
	public List SearchRohsNumisExistWithProviderNo(String ROHSNo, String providerCode);
	/**
	 * Here the component is an Integer id, while getROHSofComponent takes it as a String
	 * ComponentID, so callers holding one form must convert it.
	 */
	public Map searchrohslistbyCom(List<String> roles,Map mapParam,Integer component, String currentPage, String pageSize);
	public List searchrohslistbyComList(List<String> roles,Map mapParam,Integer id) throws SQLException;
	/**
	 * Takes the roles and mapParam pair and a rohsNo, whereas SearchRohsNumisExistWithProviderNo
	 * also needs a providerCode but no roles. Both return a raw List.
	 */
	public List SearchRohsNumisExist(List<String> roles,Map mapParam,String rohsNo) throws SQLException;
	/*
	 * 功能：根据供应商代码，查询该供应商所有物料号
	 */
	public Map getMaterialofProvider(List<String> roles,Map mapParam,String providerCode, String currentPage,String pageSize);
	
	/*
	 * 功能：用物料编号查询物料具有的所有组件
	 */
	public List getComponentofMaterial(List<String> roles,Map mapParam,String materialCode) throws SQLException;

	/*
	 * 功能：用组件号查询所有相应ROHS报告
	 */
	public List getROHSofComponent(List<String> roles,Map mapParam,String ComponentID) throws SQLException;
	/**
	 * Returns an Integer for a component name and declares no SQLException, unlike the component
	 * lookups around it.
	 */
	public Integer SearchRohscomponent(String rComponentName);
	public List SearchUndistributedMateriels(List<String> roles,Map mapParam,String providerCode, String MaterielNo,Integer comID) throws SQLException;
	/**
	 * Takes an Integer id together with a suppCode String, while searchRohsIDyRohsNo takes the
	 * number as a String RohsNo. Each returns one Trohsinfo.
	 */
	public Trohsinfo searchFilebyRohsNo(List<String> roles,Map mapParam,Integer id,String suppCode) throws SQLException;
	public Trohsinfo searchRohsIDyRohsNo(List<String> roles,Map mapParam,String RohsNo) throws SQLException;
	/**
	 * componentNo and providerNo are both Strings, so swapping them still compiles.
	 */
	public List SearchComponentisExist(List<String> roles,Map mapParam,String componentNo,String providerNo) throws SQLException;
	/**
	 * Shares the filters idxID, isProvider, providerNo, oldFileName and type with
	 * searchUpLoadFileInfoList. Only this Map form adds strDeptId and the paging pair, so a change
	 * to the shared filters has to be made in both signatures.
	 */
	public Map searchUpLoadFileInfoMap(final List<String> roles,final Map mapParam, Integer idxID,boolean isProvider, String providerNo,
			String oldFileName, String type, String strDeptId, String currentPage, String pageSize) throws SQLException;
	/**
	 * The boolean parameter isProvider is a flag, not a number.
	 */
	public List searchUpLoadFileInfoList(List<String> roles,Map mapParam,Integer idxID,boolean isProvider,String providerNo,String oldFileName,String type) throws SQLException ;
	public Map getComponentofProvider(List<String> roles,Map mapParam,String providerCode, String currentPage,String pageSize);
	/**
	 * Takes only a providerCode and no paging arguments, yet returns a Map.
	 */
	public Map getRohsreportofComponent(String providerCode) ;
	/**
	 * Same filters as searchRohs, plus a String flag before currentPage. Because every argument is
	 * a String, a misplaced one still compiles.
	 */
	public Map searchRohs1(List<String> roles,Map mapParam,String providerlist, String reportid, String materialno, String materialDes,String flag, String currentPage, String pageSize) ;
	public Map searchRohs(List<String> roles,Map mapParam,String providerlist,
			String reportid,String materialno,String materialDes,String currentPage, String pageSize);
	/**
	 * Has exactly the parameters of searchRohs but declares SQLException.
	 */
	public Map searchRohsNoUndistributed(List<String> roles,Map mapParam,String providerlist,
			String reportid,String materialno,String materialDes,String currentPage, String pageSize) throws SQLException;
	public Map searchRohsMap1(List<String> roles,Map mapParam,String providerlist, String reportid,
			String materialno, String materialDes,String currentPage, String pageSize) throws SQLException;
	/**
	 * Has the same parameters as searchRohsMap1, and both declare SQLException.
	 */
	public Map searchRohsMap1noUndistributed(List<String> roles,Map mapParam,String providerlist, String reportid,
			String materialno, String materialDes,String currentPage, String pageSize) throws SQLException;
	/**
	 * Takes a List of Integer ids rather than the roles and mapParam pair.
	 */
	public Map searchRohsMap2(List<Integer> compidxlist);
	/**
	 * Takes no arguments and returns a Map.
	 */
	public Map searchCompArrayMap();
	/**
	 * Takes no arguments and returns a typed List<Trohsinfo>, unlike the raw Lists elsewhere in
	 * this interface.
	 */
	public List<Trohsinfo> searchOneMonthRohs();
	public List<Trohscomponent> searchComponentByComponent(String componentNo);
	/**
	 * overdue is a String, not a number or a date, so its format is set by the implementation.
	 */
	public List<Trohsinfo> searchOverdueRohs(String providerno, String overdue);

	/**
	 * searchRohsSpecial is overloaded. This Map form takes only the paging pair and declares
	 * SQLException.
	 */
	public Map searchRohsSpecial(List<String> roles,Map mapParam,String currentPage,String pageSize)throws SQLException ;
	/**
	 * This List<Trohsspecial> form filters by sId, provider and material, with fromdate and todate
	 * passed as Strings.
	 */
	public List<Trohsspecial> searchRohsSpecial(List<String> roles,Map mapParam,Integer sId,String sProvidercode,
			String sMatnr,String fromdate,String todate)throws SQLException;
	/**
	 * keyWord, keyWord1 and andOr are free Strings, and the signature does not restrict the values
	 * andOr may take.
	 */
	public Map searchMaterialByProviderno(List<String> roles,Map mapParam,String providerNo,
			String keyWord,String keyWord1,String andOr,String currentPage,String pageSize) throws SQLException;
	/**
	 * String valueArray[] is a C-style array declarator, equivalent to String[] valueArray. This method
	 * reports its outcome through the boolean it returns.
	 */
	public boolean deleteAll(String entityName, String fieldName,String fieldType, String valueArray[]);
	/**
	 * Compared with searchRohsNoUndistributed, this drops materialDes and keeps providerlist,
	 * reportid and materialno before the paging pair.
	 */
	public Map searchRohsNoUndistributed1(List<String> roles,Map mapParam,String providerlist, String reportid, String materialno, String currentPage, String pageSize)throws SQLException ;
}
