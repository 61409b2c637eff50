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
	 * @param spo  采购订单
	 * @param spoitem  采购订单行项目
	 * @param stype 附件类型
	 * @return 处理结果-路径集合
	 */
	public String[] lookPicture(String spo,String spoitem,String stype);

	/**
	 * 描述：初始化流程流程，检查必要信息
	 * @param spo   采购订单
	 * @param applicant 用户
	 * @param approval 按钮（提交to申请者；to卖方；to采购；to寻源；to审批；to供应商协同；）
	 * @param approvemsg 提交意见
	 * @param sconn 流程描述
	 */
	public Map initFlow(String spo,String applicant,String approval,String approvemsg,String sconn);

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
	public void closeOrder(List<String> columnNames,TUsers usercode,String sampleno,String remarks);
}
