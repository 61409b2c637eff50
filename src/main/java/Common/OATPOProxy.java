/*
 * Acts as the purchase-order workflow hook: each workflow action turns the current form values
 * into updated TPO records and saves them through Service_2.getService. convertTPO reads each
 * field through getValue and builds one timestamped history line from the action flags and
 * workflow_state. It then fetches the order's TPO rows through Service_2.getServiceImplA. Each row
 * is stamped with the new history, the state and the current and previous handler and, for some
 * states, with buyer, manager, date or signature data. The five actions that call convertTPO share
 * this conversion and differ only in docId and the save call.
 */
package Common;

import IxraNex.TPO;

import com.byd.workflow.AbstractFlowProxy;
import com.byd.workflow.FlowContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单流程的代理类，完成订单流程的任务。
 *
 */
public class OATPOProxy extends AbstractFlowProxy{

    public OATPOProxy(FlowContext flowContext){
        super(flowContext);
    }

    /***********************************************************************
     * 订单流程接口若干方法
     * @param docId
     * @throws java.lang.Exception
     ************************************************************************/
    @Override
    public void approveService(String docId) throws Exception{
        // Only approval passes docId and calls updateAllSynandDeliveryType. Deliver, drawback, reject and
        // terminate pass null and call updateAllSyn.
        Map values = convertTPO(formData,docId);//抽象出来的统一业务功能
        // The "tpos" entry holds every row returned by the search, each already changed in place
        // by convertTPO.
        List<TPO> tpos = (List<TPO>) values.get("tpos");
        Service_2.getService().updateAllSynandDeliveryType(tpos);
    }

    @Override
    public void approveMulService(List docIds) throws Exception {}

    @Override
    public void deliverService() throws Exception{
        Map values = convertTPO(formData,null);//抽象出来的统一业务功能
        List<TPO> tpos = (List<TPO>) values.get("tpos");
        Service_2.getService().updateAllSyn(tpos);
    }

    @Override
    public void drawbackService() throws Exception{
        Map values = convertTPO(formData,null);//抽象出来的统一业务功能
        List<TPO> tpos = (List<TPO>) values.get("tpos");
        Service_2.getService().updateAllSyn(tpos);
    }

    @Override
    public void rejectService() throws Exception{
        Map values = convertTPO(formData,null);//抽象出来的统一业务功能
        List<TPO> tpos = (List<TPO>) values.get("tpos");
        Service_2.getService().updateAllSyn(tpos);
    }

    @Override
    public void terminateService() throws Exception{
        Map values = convertTPO(formData,null);//抽象出来的统一业务功能
        List<TPO> tpos = (List<TPO>) values.get("tpos");
        Service_2.getService().updateAllSyn(tpos);
    }

    /*********************************************************************************************************
     * 处理传入签批意见的函数
     * @param formData 签批表单值
     * @param docId 流程实例ID
     * @return
     ************************************************************************************************************/
    private Map convertTPO(Map<String,String> formData,String docId) {
            // Every caller passes the inherited formData, which getValue also reads, so both refer
            // to one map.
            Map values = new HashMap();
            List<TPO> tpos = new ArrayList<TPO>();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // One timestamp is taken once and used for the history line and for every date set
            // below, so all rows of one call carry the same time.
            Date date = new Date();
            // getValue returns "" for a missing key, so a missing workflow_state or state makes
            // Integer.valueOf throw NumberFormatException and stops the action before anything is
            // saved.
            Integer workflow_state = Integer.valueOf(getValue("workflow_state"));//流程实例状态
            String pono = getValue("pono");//订单号
            String pcode = getValue("pcode");//供应商
            String dtype = getValue("dtype");//交货单数据类型
            String strNextApprover = getValue("strNextApprover");//当前节点审批人员
            String strCurApprover = getValue("strCurApprover");//上一节点审批人员
            String strCurCardId = getValue("strCurCardId");//上一节点审批人工号
            String disposeOpinion = getValue("disposeOpinion");//审批意见
            Integer state = Integer.valueOf(getValue("state"));//交货单未读标识
            String isDeliver = getValue("isDeliver");//是否转交
            String isTerminate = getValue("isTerminate");//是否终止
            String isUntread = getValue("isUntread");//是否退回
            String Operate = getValue("Operate");//界面用户操作标识（是供应商还是采购员）
            String isvmi = getValue("isvmi");//是否vmi
            String providerSendtime= getValue("providerSendtime");//供应商发送时间
            String signatureFlag= getValue("signatureFlag");//签章标识
            String disp = "";
        //拼接审批意见
        if ("true".equalsIgnoreCase(isDeliver)) {

                // The three flags are checked before workflow_state, so a forward, a termination
                // or a supplier return overrides whatever state is sent; a state outside 1 to 5
                // with no flag set leaves disp empty.
                disp = "【采购员】 （" +  sdf.format(date) + "） 【" + strCurApprover + "】将订单转交给 【" + strNextApprover + "】审核";
            
            }else if ("true".equalsIgnoreCase(isTerminate)) {

                disp = "【采购员】 （" +  sdf.format(date) + "） 【" + strCurApprover + "】终止订单，订单号为：" + pono;
            
            }else if ("true".equalsIgnoreCase(isUntread)) {

                disp = "【供应商】 （" +  sdf.format(date) + "） 【" + strCurApprover + "】将订单退回给【采购员】【" + strNextApprover + "】";
            
            }else if (workflow_state == 2) {

                disp = "【采购员】（" + sdf.format(date) + "） 【" + strCurApprover + "】将订单提交给【" + strNextApprover + "】审核";
            
            }else if (workflow_state == 4) {

                disp = "【采购员】 ( " + sdf.format(date) + "） 【" + strCurApprover + "】 将订单签字发送给【" +  pcode+ "】供应商";

            }else if (workflow_state == 1) {

                disp = "【部门经理】( " + sdf.format(date) + "） 【" + strCurApprover + "】将订单退回给【采购员】 【" + strNextApprover + "】";

            }else if (workflow_state == 3) {

                disp = "【部门经理】 （" + sdf.format(date) + "）【" + strCurApprover + "】同意该订单并提交给【采购员】 【" + strNextApprover + "】审核";
            
            
            }else if (workflow_state == 5 ) {

                disp = "【供应商】 （" + sdf.format(date) + "）【" + strCurApprover + "】结案，订单号为：" + pono;
            }

            List<TPO> tpoList = new ArrayList<TPO>();
            //若是VMI供应商流程，根据界面传递的VMI标识字段值获取订单明细

            if("provide".equalsIgnoreCase(Operate)){
                // Supplier operations search by order number and supplier code, with isvmi "true"
                // or "false" as the VMI flag; any other isvmi value leaves the list empty, and
                // nothing is saved. Every other operation passes null for both the flag and the
                // supplier code.
                if("true".equals(isvmi)){

                    tpoList = Service_2.getServiceImplA().searchPoByPoNo(true,pono,pcode);
                }else if("false".equals(isvmi)){

                    tpoList = Service_2.getServiceImplA().searchPoByPoNo(false,pono,pcode);
                }
            }else
                tpoList = Service_2.getServiceImplA().searchPoByPoNo(null,pono,null);

            //遍历流程附加表单的订单
            for (TPO tpo : tpoList) {

                // Each row's history grows by one entry. Example: old history "A", new line "B"
                // and opinion "ok" give "A&#13;&#10;B&#13;&#10;处理意见：ok&#13;&#10;".
                StringBuffer value = new StringBuffer("");//统一拼接字符串
                String dis = tpo.getDisposeOpinion();//获得采购订单已审批到哪一结点，里面包含他的处理意见
                //处理意见拼接
                if (dis != null && !"".equals(dis)) {
                    // &#13;&#10; is an HTML CR LF entity. Earlier history is kept, and the new
                    // entry is appended on its own line.
                    value.append(dis + "&#13;&#10;");
                }
                value.append(disp);
                if (disposeOpinion != null && !"".equals(disposeOpinion)) {
                    value.append("&#13;&#10;处理意见：" + disposeOpinion);
                }
                value.append("&#13;&#10;");
                // 给DisposeOpinion，workflow_state和CurP赋上新值
                tpo.setDisposeOpinion(value.toString());
                // With a null docId the row keeps the instance id it already has.
                if (docId != null) {
                    tpo.setStrApproveDocUNID(docId);
                }
                tpo.setWorkflow_state(workflow_state);
                // State 4 hands the order to the supplier, so the supplier code becomes the
                // current handler and the send time is stamped; every other state makes the next
                // approver the current handler.
                if (workflow_state == 4) {

                    tpo.setCurP(pcode);
                    tpo.setPesendtime(sdf.format(date));
                }else
                    tpo.setCurP(strNextApprover);
                //是否为部门经理审核同意的流程
                if (workflow_state == 3 && !"true".equalsIgnoreCase(isDeliver)) {
                    // The manager is recorded only for a state-3 approval, not for a forward that
                    // arrives with state 3.
                    tpo.setManagerId(strCurCardId);
                }else if(workflow_state == 5){

                    // State 5 closes the order: the confirmation and operation dates take the
                    // shared timestamp, the supplier send time comes from the form, and the
                    // signature flag is parsed only when present, so a non-numeric value throws
                    // NumberFormatException.
                    tpo.setContractAffirmDate(sdf.format(date));
                    tpo.setOperateDate(sdf.format(date));
                    tpo.setProvidersendtime(providerSendtime);

                    if(signatureFlag!=null && !"".equals(signatureFlag)){
                        tpo.setSignatureFlag(Integer.valueOf(signatureFlag));
                    }
                    
                }

            //采购员提交或签字发送时更新采购员id和姓名
            if(workflow_state == 2 || workflow_state == 4 ){
                // Submission (2) and signed sending (4) record the current approver as the buyer,
                // so the buyer is whoever last acted at those steps.
                tpo.setBuyerId(strCurCardId);
                tpo.setBuyerName(strCurApprover);
            }

                // These three fields are set on every row whatever the state; the previous handler
                // becomes the current approver.
                tpo.setDeliveryType(dtype); // 交货单处理标识=保存上一节点提交的审批数据
                tpo.setPreP(strCurApprover);
                tpo.setState(state);

                tpos.add(tpo);
            }
            values.put("tpos", tpos);
        return values;
    }

    /********************************************************************************************
     * 根据key在流程表单中获得表单值
     * @param key 表单字段名称
     * @return
     ********************************************************************************************/
    private String getValue(String key){

        // A missing value and an empty value both become "", so callers cannot tell them apart.
        String value = "";
        if(formData.get(key)!=null && !"".equals(formData.get(key))){
            value = formData.get(key).toString();
        }
        return value;
    }
}
