package Service.Interface;

import IxraNex.TUsers;

import java.util.List;
import java.util.Map;

/**
 * 高效的流程框架接口(根据需求可自行增加)
 */

public interface IOATPOService {

	/**
	 * 描述:查看图片-相关流程
	 * @param graphPath  流程图路径
	 * @param fm_strFlowNo  流水号
	 * @param fm_strDocUID 文档ID
	 * @return 处理结果-路径集合
	 */
	public String[] lookPicture(String graphPath,String fm_strFlowNo,String fm_strDocUID);

	/**
	 * 描述：初始化流程流程，检查必要信息
	 * @param strFlowFlag   流程标识
	 * @param fm_strCurApprover 用户
	 * @param fm_strDocUID 文档ID
	 * @param fm_strFlowName 流程名
	 * @param fm_strFlowNo 流水号
	 */
	public Map initFlow(String strFlowFlag,String fm_strCurApprover,String fm_strDocUID,String fm_strFlowName,String fm_strFlowNo);

	/**
	 * 描述：流程流转至下一节点
	 * @param map 参数-map(init、pass、drawback、back和close方法，的传参方式)
	 */
	public void approveTo(Map map);

	/**
	 * 描述：流程收回订单
	 * @param map 参数-map
	 */
	public void deliverTo(Map map);
	/**
	 * 描述：流程作废审批
	 * @param map 参数-map
	 */
	public void drawback(Map map);

	/**
	 * 描述：流程终止
	 * @param map 参数-map
	 */
	public void untread(Map map);

	/**
	 * 描述：终止订单
	 * @param map 参数-map
	 */
	public void terminate(Map map);

	/**
	 * 描述：关闭订单
	 */
	public void closeOrder(List<String> ponos,TUsers user,String strTag,String strTagDes);
}
