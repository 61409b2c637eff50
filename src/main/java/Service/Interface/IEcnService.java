package Service.Interface;

import IxraNex.TUsers;
import IxraNex.Tecnapp;
import IxraNex.Tuploadfileinfo;
import IxraNex.Tzmmwk022;

import java.util.List;
import java.util.Map;

/**
 * ECN application queries and file handling. Most methods take roles and mapParam first; the
 * two at the end do not.
 */
public interface IEcnService {

	public Map ecnAppSearch(List<String> roles,Map mapParam,Integer ecnFileStatu,String providerNo,String ecnNo,String ecnFileName, String docSpecialist, String purchaser, String factory ,Integer ecnVersionNo,String condition, String fileControlPerson, String groupCondition, String currentPage, String pageSize);
	public Map ecnAppSearchAll(List<String> roles,Map mapParam,Integer start,Integer end,String providerNo,String ecnNo,String ecnFileName, String docSpecialist, String purchaser, String factory ,Integer ecnVersionNo,String condition, String fileControlPerson, String groupCondition, String currentPage, String pageSize);
	/**
	 * This third ecnAppSearch overload returns a List rather than a Map. It takes idxID but no
	 * docSpecialist, version, condition or fileControlPerson, so callers are told apart only by their argument
	 * lists.
	 */
	public List ecnAppSearch(List<String> roles,Map mapParam,Integer idxID,Integer ecnFileStatu,String providerNo,String ecnNo, String ecnFileName, String purchaser, String factory);
	public Integer ecnMaxVersionByNo(List<String> roles,Map mapParam,String ecnNo);
	public void ecnFileSave(List<String> roles,Map mapParam,TUsers tUser,Map mapRequest,String upLoadTime,String upLoadName,String newLoadName,String upLoadDate,String ecnNo,Integer versionNew,String factory,String validDate,String curP,String curPersonName,String approveDocUNId);
	/**
	 * Declares throws Exception, so every caller has to catch or rethrow a checked failure. The
	 * final modifiers on the parameters do not bind implementations.
	 */
	public void ecnFileBackSave(List<String> roles,Map mapParam,final String[] ecnIdArray,final int filestatu,final String reason) throws Exception;
	public void ecnFileBackSaveBydocSpecialist(List<String> roles,Map mapParam,final String[] ecnIdArray,final int filestatu,final String docSpecialist,final String reason) throws Exception;
	public Tzmmwk022 SearchTzmmwk022(List<String> roles,Map mapParam,String providerNo, String companyCode);
	/**
	 * Overloaded by findById(Integer, String), which also declares throws Exception. This one
	 * takes a primitive int, so passing a null Integer fails during unboxing before the call.
	 */
	public Tecnapp findById(List<String> roles,Map mapParam,int id);
	public List ecnAppSearch(List<String> roles,Map mapParam,String flag);
	public Tuploadfileinfo findTuploadById(List<String> roles,Map mapParam,int id);
	public  void delete(List<String> roles,Map mapParam,int id);
	public List ecnAppSearchFinal(List<String> roles,Map mapParam,String flag);

	 //查询ECN
	 public List<Tecnapp> searchByCondition(String ecnNo, String ecnFileName, String factory, Integer ecnVersionNo);
	 //查询
	 public Tecnapp findById(Integer id, String suppCode) throws Exception;
	}
