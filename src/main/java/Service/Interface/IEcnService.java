package Service.Interface;

import IxraNex.TUsers;
import IxraNex.Tecnapp;
import IxraNex.Tuploadfileinfo;
import IxraNex.Tzmmwk022;

import java.util.List;
import java.util.Map;

/**
 * ECN application queries and file handling. Most methods take columnNames and sortMap first; the
 * two at the end do not.
 */
public interface IEcnService {

	public Map ecnAppSearch(List<String> columnNames,Map sortMap,Integer pageNo,String ecnNo,String applicant,String ChangeArea, String keyWord, String status, String startDate ,Integer version,String endDate, String userCode, String matnr, String stage, String remark);
	public Map ecnAppSearchAll(List<String> columnNames,Map sortMap,Integer pageNo,Integer pageSize,String ecnNo,String applicant,String ChangeArea, String keyWord, String status, String startDate ,Integer version,String endDate, String userCode, String matnr, String stage, String remark);
	/**
	 * This third ecnAppSearch overload returns a List rather than a Map. It takes pageSize but no
	 * applicant, version, end date or user code, so callers are told apart only by their argument
	 * lists.
	 */
	public List ecnAppSearch(List<String> columnNames,Map sortMap,Integer pageNo,Integer pageSize,String ecnNo,String ChangeArea, String keyWord, String status, String startDate);
	public Integer ecnMaxVersionByNo(List<String> columnNames,Map sortMap,String ecnNo);
	public void ecnFileSave(List<String> columnNamess,Map sortMap,TUsers tUser,Map fileInfo,String fileName,String fileType,String name,String stage,String applicant,Integer id,String ecn,String version,String username,String headers,String remark);
	/**
	 * Declares throws Exception, so every caller has to catch or rethrow a checked failure. The
	 * final modifiers on the parameters do not bind implementations.
	 */
	public void ecnFileBackSave(List<String> columnNames,Map sortMap,final String[] files,final int i,final String applicant) throws Exception;
	public void ecnFileBackSaveBydocSpecialist(List<String> columnNames,Map sortMap,final String[] files,final int i,final String applicant,final String ecnNo) throws Exception;
	public Tzmmwk022 SearchTzmmwk022(List<String> columnNames,Map sortMap,String ecnNo, String userCode);
	/**
	 * Overloaded by findById(Integer, String), which also declares throws Exception. This one
	 * takes a primitive int, so passing a null Integer fails during unboxing before the call.
	 */
	public Tecnapp findById(List<String> columnNames,Map sortMap,int id);
	public List ecnAppSearch(List<String> columnNames,Map sortMap,String ecnNo);
	public Tuploadfileinfo findTuploadById(List<String> columnNames,Map sortMap,int id);
	public  void delete(List<String> columnNames,Map sortMap,int id);
	public List ecnAppSearchFinal(List<String> columnNames,Map sortMap,String ecnno);

	 //查询ECN
	 public List<Tecnapp> searchByCondition(String matnr, String ecnNo, String changeArea, Integer keyWord);
	 //查询
	 public Tecnapp findById(Integer id, String ecnNo) throws Exception;
	}
