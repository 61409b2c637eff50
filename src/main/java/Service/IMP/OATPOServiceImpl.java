/*
 * Exposes workflow actions on purchase orders by packing values into a map, passing it to
 * FlowFactory.getInstance and calling one method on the returned FlowProxy. Most map values are
 * String arrays, and only their first element is read. approveTo has a batch path for first-time
 * approval that reuses one map across several orders. closeOrder bypasses the workflow: it clears
 * the workflow fields on matching TPO rows, appends a note to each, and saves them together
 * through the inherited updateAllSyn.
 */
package Service.IMP;

import Common.Service_2;

import IxraNex.TPO;
import IxraNex.TUsers;

import Service.Interface.IOATPOService;

import com.byd.workflow.FlowFactory;
import com.byd.workflow.FlowProxy;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ejb.Local;
import javax.ejb.Stateless;

/**
 * 审批流服务接口的实现
 */
@Stateless(name = "OATPOServiceImpl", mappedName = "OATPOServiceImpl")
@Local(IOATPOService.class)
public class OATPOServiceImpl extends FindObject implements IOATPOService, Serializable
{

    @Override
    public String[] lookPicture(String graphPath, String fm_strFlowNo, String fm_strDocUID)
    {
        //查看审批流流程图
        Map inputData = new HashMap();
        // The proxy is built from these three plain String entries only.
        inputData.put("graphPath", graphPath);
        inputData.put("fm_strFlowNo", fm_strFlowNo);
        inputData.put("fm_strDocUID", fm_strDocUID);
        FlowProxy flowProxy = FlowFactory.getInstance(inputData);
        return flowProxy.lookPicture();
    }

    @Override
    public Map initFlow(String strFlowFlag, String fm_strCurApprover, String fm_strDocUID, String fm_strFlowName, String fm_strFlowNo)
    {
        //初始化 审批流
        Map inputData = new HashMap();
        // strFlowFlag travels in the same map as the flow identifiers; the map returned to the
        // caller is whatever the proxy's initFlow builds.
        inputData.put("strFlowFlag", strFlowFlag);
        inputData.put("fm_strCurApprover", fm_strCurApprover);
        inputData.put("fm_strDocUID", fm_strDocUID);
        inputData.put("fm_strFlowName", fm_strFlowName);
        inputData.put("fm_strFlowNo", fm_strFlowNo);

        FlowProxy flowProxy = FlowFactory.getInstance(inputData);
        return flowProxy.initFlow();
    }

    @Override
    public void approveTo(Map inputData)
    {
        // A null or empty map returns silently and never reaches the workflow; deliverTo,
        // drawback, untread and terminate share this guard.
        if (inputData == null || inputData.isEmpty())
            return;
        // Only the first array element is compared, ignoring case; a missing key sends the whole
        // map down the single-call path below.
        String[] firstTime = (String[]) inputData.get("firstTime");

        //首次审批操作
        if (null != firstTime && "firstTime".equalsIgnoreCase(firstTime[0]))
        {
             // The three values are parallel semicolon-separated lists, so provider codes and
             // delivery types need at least as many entries as order numbers or the indexing below
             // throws. Example: idxponos "P1;P2", providerCodes "V1;V2" and deliveryType "D1;D2"
             // give two approvals, the first carrying P1, V1 and D1.
             String idxponos = ((String[]) inputData.get("idxponos"))[0];
             String providerCodes = ((String[]) inputData.get("providerCodes"))[0];
             String deliveryType = ((String[]) inputData.get("deliveryType"))[0];
             
             String ponos[] = idxponos.split(";");
             String pcodes[] = providerCodes.split(";");
             String dtypes[] = deliveryType.split(";");
             Integer index = 0;
             while(index < ponos.length)
             {
                String pono = ponos[index];
                String pcode = pcodes[index];
                String dtype = dtypes[index];
                 
                 // One map is reused for every order, so the previous order's pono, pcode and
                 // dtype are replaced before the next approval.
                 if (inputData.get("pono") != null)
                 {
                     inputData.remove("pono");
                     inputData.remove("pcode");
                     inputData.remove("dtype");
                 }
                 inputData.put("pono", pono);
                 inputData.put("pcode", pcode);
                 inputData.put("dtype", dtype);
                 
                 //如果是第四节点 转给供应商属于采购订单的编号
                 Integer workflow_state = Integer.valueOf(((String[]) inputData.get("workflow_state"))[0]);
                 // workflow_state is parsed from its first array element on every pass and must be
                 // numeric; at 4 the order's provider code becomes the next approver under both
                 // key names.
                 if(workflow_state == 4)
                 {
                     inputData.put("fm_strNextApprover", pcode);
                     inputData.put("strNextApprover", pcode);
                 }
                 
                 // Each order gets its own proxy, built from the map as it stands after this
                 // pass's puts.
                 FlowProxy flowProxy = FlowFactory.getInstance(inputData);
                 flowProxy.approveTo();
                 
                 index++;
             }
        }
        else // 非首次审批，首次审批需要做很多特殊处理
        {
            // Without the flag, the whole map goes to one approval as received.
            FlowProxy flowProxy = FlowFactory.getInstance(inputData);
            flowProxy.approveTo();
        }
    }

    @Override
    public void deliverTo(Map inputData)
    {
        if(inputData == null || inputData.isEmpty()) return;
        FlowProxy flowProxy = FlowFactory.getInstance(inputData);
        flowProxy.deliverTo();
    }

    @Override
    public void drawback(Map inputData)
    {
        if(inputData == null || inputData.isEmpty()) return;
        FlowProxy flowProxy = FlowFactory.getInstance(inputData);
        flowProxy.drawback();
    }

    @Override
    public void untread(Map inputData)
    {
        if(inputData == null || inputData.isEmpty()) return;
        //工作流程拒绝  
        FlowProxy flowProxy = FlowFactory.getInstance(inputData);
        flowProxy.reject();
    }

    @Override
    public void terminate(Map inputData)
    {
        if(inputData == null || inputData.isEmpty()) return;
        FlowProxy flowProxy = FlowFactory.getInstance(inputData);
        flowProxy.terminate();
    }

    @Override
    public void closeOrder(List<String> ponos, TUsers user, String strTag, String strTagDes)
    {
        // A null or empty list does nothing; once any PO is found, user must be non-null because
        // its card id and name are read.
        if (ponos != null && !ponos.isEmpty())
        {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // One timestamp taken before the loop stamps every note written by this call.
            Date date = new Date();
            String disp = "";
            List<TPO> lists = new ArrayList<TPO>();
            for (String pono : ponos)
            {
                // One order number may match several TPO rows, and every match is cleared and
                // collected.
                List<TPO> tpoList = Service_2.getServiceImplA().searchPoByPoNo(null, pono, null);
                if (tpoList != null)
                {
                    for (TPO tpo : tpoList)
                    {
                        // Clearing the state, the document id and the current and previous
                        // approver fields detaches the row from its workflow.
                        tpo.setWorkflow_state(null);
                        tpo.setStrApproveDocUNID("");
                        tpo.setCurP("");
                        tpo.setPreP("");

                        tpo.setScmdeltag(strTag);
                        tpo.setBuyerId(String.valueOf(user.getCardId()));

                        // The note is appended to any existing opinion with no separator added, so
                        // earlier notes are kept.
                        disp = "【采购员】（" + sdf.format(date) + "） 【" + user.getName() + "】手动" + strTagDes + "，订单号为：" + pono;
                        if (tpo.getDisposeOpinion() != null)
                        {
                            tpo.setDisposeOpinion(tpo.getDisposeOpinion() + disp);
                        }
                        else
                        {
                            tpo.setDisposeOpinion(disp);
                        }
                        lists.add(tpo);
                    }
                }
            }
            if (!lists.isEmpty())
            {
                // All collected rows are saved in one call; nothing is saved when no order
                // matched.
                updateAllSyn(lists);
            }
        }
    }

}
