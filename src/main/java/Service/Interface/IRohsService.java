package Service.Interface;

import IxraNex.Trohscomponent;
import IxraNex.Trohsinfo;
import IxraNex.Trohsspecial;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * RoHS report, component and material queries. Many methods declare SQLException, so callers must
 * handle it. Others declare nothing and cannot throw checked exceptions.
 */
public interface IRohsService {
	/**
     * 删除ROHS编号板块及其板块下的ROHS信息
     */
	public void DeleteComofMaterl(Integer materialId);
 
    /**
     * 根据ID查找ROHS报告
     */
	public Trohsinfo searchRohsbyID(List<String> columnNames,Map sortMap,Integer id) throws SQLException;
	/**
	 * Unlike searchRohsbyID, this lookup takes no columnNames or sortMap. Its id is a boxed
	 * Integer and may be passed as null.
	 */
	public Trohscomponent searchRohsCompByID(Integer id) throws SQLException;
	public void DeleteRohs(Integer id);
	/**
	 * Both parameters are plain Strings even though their names end in Map.
	 */
	public List SearchRohsNumisExistWithProviderNo(String rohsNoMap, String providerNoMap);
	public Map searchrohslistbyCom(List<String> columnNames,Map sortMap,Integer pageNo, String com1, String rohs1);
	public List searchrohslistbyComList(List<String> columnNames,Map sortMap,Integer id) throws SQLException;
	public List SearchRohsNumisExist(List<String> columnNames,Map sortMap,String rohsNo) throws SQLException;
	/*
	 * 功能：根据供应商代码，查询该供应商所有物料号
	 */
	public Map getMaterialofProvider(List<String> columnNames,Map sortMap,String userCode, String materialCode,String remark);
	
	/*
	 * 功能：用物料编号查询物料具有的所有组件
	 */
	public List getComponentofMaterial(List<String> columnNames,Map sortMap,String materialCode) throws SQLException;

	/*
	 * 功能：用组件号查询所有相应ROHS报告
	 */
	public List getROHSofComponent(List<String> columnNames,Map sortMap,String netId) throws SQLException;
	public Integer SearchRohscomponent(String RohsNoMap);
	public List SearchUndistributedMateriels(List<String> columnNames,Map sortMap,String materielList, String rolemap,Integer id) throws SQLException;
	public Trohsinfo searchFilebyRohsNo(List<String> columnNames,Map sortMap,Integer id,String RohsNo) throws SQLException;
	public Trohsinfo searchRohsIDyRohsNo(List<String> columnNames,Map sortMap,String RohsNo) throws SQLException;
	public List SearchComponentisExist(List<String> columnNames,Map sortMap,String componentNo,String providerNo) throws SQLException;
	/**
	 * The final modifiers on these parameters have no effect on implementing classes.
	 */
	public Map searchUpLoadFileInfoMap(final List<String> columnNames,final Map sortMap, Integer rohs,boolean flag, String fileName,
			String filescode, String filelink, String ecnapp, String sttime, String fptime) throws SQLException;
	/**
	 * The boolean parameter is named ecnNo but is typed as a flag, not a number.
	 */
	public List searchUpLoadFileInfoList(List<String> columnNames,Map sortMap,Integer id,boolean ecnNo,String fileName,String fileType1,String fileType2) throws SQLException ;
	public Map getComponentofProvider(List<String> columnNames,Map sortMap,String userCode, String productnumber,String remark);
	/**
	 * Declares no checked exception, unlike the neighbouring lookups that declare SQLException.
	 */
	public Map getRohsreportofComponent(String rohsnumber) ;
	public Map searchRohs1(List<String> columnNames,Map sortMap,String rohsNo, String productnumber, String providerNo, String rohsid,String rohsinfoid, String Materiels, String status) ;
	public Map searchRohs(List<String> columnNames,Map sortMap,String rohsNo,
			String component,String providerNo,String providerName,String status, String userRole);
	public Map searchRohsNoUndistributed(List<String> columnNames,Map sortMap,String rohsNo,
			String component,String providerNo,String providerName,String status, String userRole) throws SQLException;
	public Map searchRohsMap1(List<String> columnNames,Map sortMap,String rohsNo, String component,
			String providerNo, String status,String providerName, String materiels) throws SQLException;
	public Map searchRohsMap1noUndistributed(List<String> columnNames,Map sortMap,String rohsNo, String component,
			String providerNo, String status,String providerName, String materiels) throws SQLException;
	/**
	 * Takes a List of Integer ids rather than the columnNames and sortMap pair.
	 */
	public Map searchRohsMap2(List<Integer> delMap);
	public Map searchCompArrayMap();
	public List<Trohsinfo> searchOneMonthRohs();
	public List<Trohscomponent> searchComponentByComponent(String componentNo);
	public List<Trohsinfo> searchOverdueRohs(String fabudate, String supplier);

	/**
	 * This overload of searchRohsSpecial returns a Map. The one below has more parameters and
	 * returns a typed List<Trohsspecial>.
	 */
	public Map searchRohsSpecial(List<String> columnNames,Map sortMap,String rohsNo,String remark)throws SQLException ;
	public List<Trohsspecial> searchRohsSpecial(List<String> columnNames,Map sortMap,Integer sId,String sProvidercode,
			String sMatnr,String sUsing,String remark)throws SQLException;
	/**
	 * pageSize is passed here as a String, not as an Integer.
	 */
	public Map searchMaterialByProviderno(List<String> columnNames,Map sortMap,String providerNo,
			String pageSize,String opNo,String opName,String planArea,String materielList) throws SQLException;
	/**
	 * String specId[] is a C-style array declarator, equivalent to String[] specId. This method
	 * reports its outcome through the boolean it returns.
	 */
	public boolean deleteAll(String tables, String rohsinfoid,String materiels, String specId[]);
	public Map searchRohsNoUndistributed1(List<String> columnNames,Map sortMap,String rohsNo, String productnumber, String providerNo, String Materiels, String status)throws SQLException ;
}
