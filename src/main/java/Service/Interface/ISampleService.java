package Service.Interface;

import IxraNex.SampleInfo;
import IxraNex.TRole;
import IxraNex.TUsers;
import IxraNex.Tsampleapp;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Sample application flow service. initFlow, approveTo, deliverTo, drawback, untread and terminate
 * mirror the names in IOATPOService, but the two interfaces are unrelated types.
 */
public interface ISampleService {
	/**
	 * 功能：查看所有样品申请单（CRO-分页查看）
	 */
	public Map searchSampleMap(List<String> roles,Map mapParam,String providerNo, String sampleName,String appName, String appDateFrom, String appDateTo,String stateDefault, String currentPage, String pageSize);
	
	/**
	 * Same filters as searchSampleMap, plus an Integer loginName inserted after appName.
	 * Positional callers must keep that order.
	 */
	public Map searchSampleMapbyd(List<String> roles,Map mapParam,String providerNo, String sampleName,String appName, Integer loginName, String appDateFrom, String appDateTo,String stateDefault, String currentPage, String pageSize);
	/**
	 * 功能：查看所有样品申请单（CRO-不分页查看）
	 */
	public List searchSampleList(List<String> roles,Map mapParam,String providerNo, String sampleName,String appName, String appDateFrom, String appDateTo,String stateDefault, String sampleID);
	/**
	 * 功能：决策处理
	 * @param sampleId 样品申请单id
	 */
	public void updateSampleSuppliers(final Integer sampleId, final String userName, final String cardId,
			final String sampleDecision, final String[] sampleSuppliers, final Integer state, final String[] docUNIds);
	/**
	 * 功能：通过id查询Tsampleapp
	 */
	public Tsampleapp getTsampleappById(Integer sampleId);

	/**
	 * 功能：驳回按钮（决策后）
	 * @param sampleId 样品申请单id
	 * @param disposeOpinion 处理意见
	 */
	public void reject(Integer sampleId, String userName, String disposeOpinion,
			Integer state);
	/**
	 * Same parameters as reject, with a trailing nextApproverCode added.
	 */
	public void reject1(Integer sampleId, String userName, String disposeOpinion,
			Integer state, String nextApproverCode);

	/**
	 * Has the same parameter list as reject, so the two methods are told apart only by name.
	 */
	public void reject2(Integer sampleId, String userName, String disposeOpinion,
			Integer state);
	/**
	 * 功能：申请者处理（完善申请单）
	 * @param sampleId 样品申请单id
	 * @param nextApprover 指向人员
	 */
	public void submitToApplicant(final List<String> roles,final Map mapParam, final Integer sampleId, final String userName,
			final String nextApprover,final String preApprover,final String disposeOpinion, Integer state);
	/**
	 * 功能：采购员指派寻源人
	 */
	public void submitToSourcing(final List<String> roles,final Map mapParam, Integer sampleId, final String userName,
			String nextApprove,String preApprove,String disposeOpinion,Integer state,Date sampleOpinionDate,String appraiseResult,String arriveTime);
	/**
	 * 功能：寻源员发话（供应商提与没有提供）
	 */
	public void sourcingSpeak(final Integer sampleId, final String communionInfor,
	        final String userName);
	/**
	 * 功能：供应发话
	 */
	public void providerSpeak(final Integer sampleId, final String communionInfor,
	        final String providerCode);
	/**
	 * 功能：完成按钮（样品申请）
	 */
	public void AAABtn1(final Integer sampleId, final String userName,
	        final String disposeOpinion);
	/**
	 * 功能：根据id删除样品申请单的附件信息
	 */
	public void deleteuploadinfo(List<String> roles,Map mapParam,int id);
	/**
	 * 功能：根据样品申请单id和本步操作的使用目的，查找相应的附件信息
	 */
	public List getTuploadfileinfoByUsingTo(List<String> roles,Map mapParam,String usingTo);
	/**
	 * 功能：根据样品申请单的申请时间，找到相应的id
	 */
	public int findIdByAppTime(List<String> roles,Map mapParam,Date time);
	/**
	 * 功能：更新样品单的步骤
	 */
	public Tsampleapp updateSampleStep(Integer sampleId, String StepContent,
			TUsers user);
	/**
	 * 功能：查看所有样品申请单（分页查看）
	 * @param currentPage 当前页数
	 * @return 记录结果
	 */
	public Map searchSampleMapbydUndo(List<String> roles,Map mapParam,String providerNo, String sampleName,String appName, Integer loginName, String appDateFrom, String appDateTo,String stateDefault, String currentPage, String pageSize, String cardId);
	/**
	 * 描述：根据角色编号查询角色
	 * @param code 角色编号
	 */
	public TRole SearchRole(String code);
	
	/**
	 * 功能：查找样品流程中的最后更新 N条
	 * @参数：用户名
	 */
	public List<Tsampleapp> getLastSampleByUserCode(String userCode);
	
	
	/**
	 * The signature matches IOATPOService.lookPicture, but this interface does not extend that
	 * one.
	 */
	public String[] lookPicture(String graphPath, String fm_strFlowNo, String fm_strDocUID);
	
	/**
	 * 描述：初始化流程流程，检查必要信息
	 * @param strFlowFlag 流程标识
	 * @param fm_strCurApprover 用户
	 * @param fm_strDocUID 文档ID
	 * @param fm_strFlowName 流程名
	 * @param fm_strFlowNo 流水号
	 */
	public Map initFlow(String strFlowFlag, String fm_strCurApprover, String fm_strDocUID, String fm_strFlowName, String fm_strFlowNo);

	/**
	 * 描述：流程流转至下一节点
	 * @param map 参数-map
	 */
	public void approveTo(Map map);
	/**
	 * Takes the same raw Map parameter as approveTo, so the map's contents are not checked by the
	 * compiler.
	 */
	public void approveToMul(Map map);
	/**
	 * 描述：流程收回订单状态
	 * @param map 参数-map
	 */
	public void deliverTo(Map map);

	/**
	 * 描述：流程作废
	 * @param map 参数-map
	 */
	public void drawback(Map map);

	/**
	 * 描述：流程终止
	 * @param map 参数-map
	 */
	public void untread(Map map);

	/**
	 * 描述：暂不使用的功能（功能保留）
	 * @param map 参数-map
	 */
	public void terminate(Map map);
	

	/**
	 * 功能：通过id查询SampleInfo 
	 */
    public SampleInfo getSampleInfoBySampleId(final String sampleId,boolean isProvider,final List qx) throws SQLException;
	
}
