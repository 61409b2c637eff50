/*
 * Workflow callbacks for a sample-request form. Each approve, deliver, drawback, reject or
 * terminate hook turns the flow's formData into a Tsampleapp through convertToSample, then inserts
 * or updates it through Service_2. convertToSample reads each field with getValue and resolves
 * approver names. It appends a timestamped line, chosen by state and the role flags, to the
 * record's running disposeOpinion history. It then builds a new record, edits a loaded one, or
 * copies a loaded one into a new record when isFirstTime is "true". The batch approval rewrites
 * strNextApprover and isFirstTime in the shared formData before each conversion and copies
 * attached report files onto the new records.
 */
package Common;

import IxraNex.Tsampleapp;
import IxraNex.Tuploadfileinfo;

import com.byd.workflow.AbstractFlowProxy;
import com.byd.workflow.FlowContext;

import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Declares no fields of its own; every input comes from formData, which is not declared here and
 * so is inherited from AbstractFlowProxy.
 */
public class OASampleProxy extends AbstractFlowProxy {

    public OASampleProxy(FlowContext inputData) {
        super(inputData);
    }

    /**
     * Persists the converted sample, then relinks uploaded files. It inserts when convertToSample
     * reports a first pass (a new form or a copied record) and updates otherwise. The file step
     * runs only when both fileIds and fileType are non-empty; getValue never returns null, so the
     * null checks only ever see non-null text.
     */
    @Override
    public void approveService(String docId) throws Exception {

        Map values = convertToSample(docId);//获取sample对象

        Tsampleapp sample = (Tsampleapp) values.get("sample");
        Boolean isFirstTime = (Boolean) values.get("isFirstTime");
        if (isFirstTime) {//第一次开流程
            Service_2.getService().insert(sample);
        } else {
            Service_2.getService().update(sample);
        }

        String fileIds = getValue("fileIds");
        String fileType = getValue("fileType");


        if ((fileIds != null && !"".equals(fileIds))
                && (fileType != null && !"".equals(fileType))) {

            // fileIds is a semicolon list of numeric upload ids, e.g. "12;15" gives two lookups. A
            // non-numeric entry makes Integer.valueOf throw NumberFormatException, and files
            // handled before it stay updated.
            String[] fIds = fileIds.split(";");

            for (int index = 0; index < fIds.length; index++) {
                // The key is the same for every id: fileType followed by the sample's idxid, e.g.
                // fileType "T" and idxid 40 give "T40". It is read after the insert or update
                // above.
                String fileKey = fileType + sample.getIdxid();
                List<Tuploadfileinfo> fileLists = Service_2.getRohs_Service().searchUpLoadFileInfoList(null, null, Integer.valueOf(fIds[index]), false, null, null, null);
                // Only the first file returned for each id is relinked.
                Tuploadfileinfo tuploadfileinfo = fileLists.get(0);
                tuploadfileinfo.setUsingTo(fileKey);
                Service_2.getService().update(tuploadfileinfo);
            }

        }

    }

    /**
     * Approves several documents in one call, one sample per docId, and does nothing for a null or
     * empty list. strNextApprover must hold a semicolon list with at least docIds.size() entries,
     * where entry i is the next approver for docIds[i].
     */
    @Override
    public void approveMulService(List docIds) throws Exception {

        if (docIds != null && docIds.size() > 0) {

            // The loop runs from the last document to the first. Each document after the first is
            // converted with isFirstTime "true" and so becomes a copied new record. The first
            // (index 0) is handled last with "false" and updates the stored record. With three ids
            // the order is 2 (copy), 1 (copy), 0 (update).
            String firstTime = "true";
            String strNextApprover = getValue("strNextApprover");
            String[] strNextApprovers = strNextApprover.split(";");
            for (int index = (docIds.size() - 1); index >= 0; index--) {

                if (index == 0) {
                    firstTime = "false";
                }
                // formData is shared with convertToSample, which reads strNextApprover and
                // isFirstTime through getValue, so both must be rewritten before each conversion.
                // After the loop formData is left holding entry 0 and "false".
                formData.remove("strNextApprover");
                formData.put("strNextApprover", strNextApprovers[index]);

                String docId = String.valueOf(docIds.get(index));
                formData.put("isFirstTime", firstTime);
                Map values = convertToSample(docId);//获取sample对象

                Tsampleapp sample = (Tsampleapp) values.get("sample");
                Boolean isFirstTime = (Boolean) values.get("isFirstTime");
                if (isFirstTime) {//第一次开流程
                    Service_2.getService().insert(sample);
                    // convertToSample fills these lists only in its state 3 branch that submits to
                    // a provider without isUntread; in every other case the map holds null for
                    // them.
                    List<Tuploadfileinfo> ggyqbgs = (List<Tuploadfileinfo>) values.get("ggyqbgs");
                    List<Tuploadfileinfo> ypshbs = (List<Tuploadfileinfo>) values.get("ypshbs");

                    List<Tuploadfileinfo> cggyqbgs = new ArrayList<Tuploadfileinfo>();
                    List<Tuploadfileinfo> cypshbs = new ArrayList<Tuploadfileinfo>();
                    for (Tuploadfileinfo tuploadfileinfo : ggyqbgs) {
                        // Each copy gets a usingTo key built from the new sample's cardNo, a fixed
                        // report label and its idxid. This is the same format convertToSample
                        // searches with in state 3, so later lookups for this sample find the
                        // copies rather than the originals.
                        Tuploadfileinfo copyUploadFile = cloneTuploadfileinfo(tuploadfileinfo);
                        copyUploadFile.setUsingTo(sample.getCardNo() + "采购-样品管理-规格要求报告-样品ID为" + sample.getIdxid());
                        cggyqbgs.add(copyUploadFile);
                    }
                    for (Tuploadfileinfo tuploadfileinfo : ypshbs) {
                        Tuploadfileinfo copyUploadFile = cloneTuploadfileinfo(tuploadfileinfo);
                        copyUploadFile.setUsingTo(sample.getCardNo() + "采购员-样品管理-样品审核表-样品ID为" + sample.getIdxid());
                        cypshbs.add(copyUploadFile);
                    }
                    // Copies are saved only on the insert path; the record updated in the else
                    // branch keeps its existing file links.
                    Service_2.getService().insertAll(cggyqbgs);
                    Service_2.getService().insertAll(cypshbs);
                } else {
                    Service_2.getService().update(sample);
                }

            }
        }

    }

    /**
     * Deliver, drawback, reject and terminate share one shape: convert the current form with no
     * document id, then update. With null, approveDocUNId becomes null when idxid is empty or
     * isFirstTime is "true"; otherwise the stored value is kept.
     */
    @Override
    public void deliverService() throws Exception {

        Map values = convertToSample(null);//获取sample对象

        Tsampleapp sample = (Tsampleapp) values.get("sample");
        Service_2.getService().update(sample);
    }

    /**
     * The drawback goes through the same conversion. Which history line is appended depends on
     * state, isUntread and the role flags in formData, not on which hook was called.
     */
    @Override
    public void drawbackService() throws Exception {

        Map values = convertToSample(null);//获取sample对象

        Tsampleapp sample = (Tsampleapp) values.get("sample");
        Service_2.getService().update(sample);
    }

    /**
     * A rejection uses the same conversion. In states 1 and 2 isAAA is cleared, and state 2 with
     * isUntread also clears providerCode, unless the form carries new non-blank values for them.
     */
    @Override
    public void rejectService() throws Exception {

        Map values = convertToSample(null);//获取sample对象

        Tsampleapp sample = (Tsampleapp) values.get("sample");
        Service_2.getService().update(sample);

    }

    /**
     * With state 7 in the form and isTerminate "true", isAppier and isSourcing each add their own
     * termination line; otherwise a plain closing line is written.
     */
    @Override
    public void terminateService() throws Exception {

        Map values = convertToSample(null);//获取sample对象

        Tsampleapp sample = (Tsampleapp) values.get("sample");
        Service_2.getService().update(sample);
    }

    /**
     * 将表单数据转化成实体
     *
     * @param docId
     * @return
     * @throws ParseException
     */
    private Map convertToSample(String docId) throws ParseException {

        // Returns a map with four keys: "sample" (the Tsampleapp to save), "isFirstTime" (Boolean,
        // true when the caller must insert), and "ggyqbgs" and "ypshbs" (file lists, or null).
        // Fields missing from formData arrive as "" via getValue.
        Map values = new HashMap();


        // format parses the date-only form fields, and sdf stamps the history lines. Every line
        // written in one call uses the same instant.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();

        Tsampleapp sampleapp = null;

        Boolean isFirstTime = false;//该表单流程是首次审批 (true:是;false:否)

        String appDate = getValue("appDate");
        String area = getValue("area");
        String enterprise = getValue("enterprise");
        String extension = getValue("extension");
        String mobile = getValue("mobile");
        String plant = getValue("plant");
        String dept = getValue("dept");
        String mail = getValue("mail");
        String sampleName = getValue("sampleName");
        String sampleType = getValue("sampleType");
        String unit = getValue("unit");
        String projectName = getValue("projectName");
        String monthDosage = getValue("monthDosage");
        String qualityForAmachineUsing = getValue("qualityForAmachineUsing");
        String appQuantity = getValue("appQuantity");

        //样品需求日期
        String strDateForAskingSample = getValue("dateForAskingSample");
        // Left null when the field is blank; text that does not match yyyy-MM-dd throws
        // ParseException to the caller.
        Date dateForAskingSample = null;
        if (strDateForAskingSample != null && !"".equals(strDateForAskingSample)) {
            dateForAskingSample = format.parse(strDateForAskingSample);
        }

        String brandForNeed = getValue("brandForNeed");
        String daysForSampleEveulation = getValue("daysForSampleEveulation");
        String spec = getValue("spec");
        String purpose = getValue("purpose");
        String otherDemand = getValue("otherDemand");
        String strNextApprover = getValue("strNextApprover");
        String strCurApprover = getValue("strCurApprover");
        String applier = getValue("applier");//申请人名字

        String idxid = getValue("idxid");//表单ID
        String state = getValue("state");//操作类型标识（1：驳回；2：退回；3：提交给供应商；4：寄出样品；5：确认；6：结案(供应商评估)；7：终结）
        String isProvider = getValue("isProvider");//是否为供应商
        String isAppier = getValue("isAppier");//是否为申请人
        String isSourcing = getValue("isSourcing");//是否为Sourcing
        String isUntread = getValue("isUntread");//是否退回
        String isDeliver = getValue("isDeliver");//是否转交
        String isTerminate = getValue("isTerminate");//是否终止
        String firstTime = getValue("isFirstTime");//是否首次审批(true:是；false：否)
        String disposeOpinion = getValue("disposeOpinion");//审批或退回意见

        //供应商评估信息
        String stockCycle = getValue("stockCycle");
        String cycleUnit = getValue("cycleUnit");
        String price = getValue("price");
        String priceUnit = getValue("priceUnit");
        String minPackAmount = getValue("minPackAmount");
        String minOrderAmount = getValue("minOrderAmount");
        String minOrderAmountUnit = getValue("minOrderAmountUnit");
        //样品寄到时间
        String intendingArriveTime = getValue("intendingArriveTime");


        //选样步骤
        String sampleStep = getValue("sampleStep");

        //样品评审状态
        String appraiseResult = getValue("appraiseResult");
        //样品到达时间
        String arriveTime = getValue("arriveTime");

        String isAAA = getValue("isAAA");

        //供应商编号
        String providerCode = getValue("providerCode");

        // These stay null unless the state 3 submit branch finds files.
        List<Tuploadfileinfo> ggyqbgs = null;
        List<Tuploadfileinfo> ypshbs = null;


        // An empty name makes each history line fall back to the raw approver code, e.g. curName
        // "" and strCurApprover "E100" print 【E100】.
        String curName = "";
        String nextName = "";

        //根据工号查出当前处理人和下一处理人的姓名（供应商直接使用编号）
        if ("4".equals(state) && "true".equalsIgnoreCase(isProvider)) {
            // A provider's code serves as its display name with no lookup. In state 4 or 2 with
            // isProvider "true" the current handler is the provider; in state 3 the next handler
            // is the provider.
            curName = strCurApprover;
            try {
                // A SQLException is only logged, leaving the name empty so the code fallback
                // applies.
                nextName = Service_2.getServiceImplA().GetUserIdxIDByCardId(null, null, strNextApprover).getName();
            } catch (SQLException ex) {
                Logger.getLogger(OASampleProxy.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else if ("3".equals(state)) {
            nextName = strNextApprover;
            try {
                curName = Service_2.getServiceImplA().GetUserIdxIDByCardId(null, null, strCurApprover).getName();
            } catch (SQLException ex) {
                Logger.getLogger(OASampleProxy.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else if ("2".equals(state) && "true".equalsIgnoreCase(isProvider)) {
            curName = strCurApprover;
            try {
                nextName = Service_2.getServiceImplA().GetUserIdxIDByCardId(null, null, strNextApprover).getName();
            } catch (SQLException ex) {
                Logger.getLogger(OASampleProxy.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            // Here both handlers are looked up by card id. State 7 ends the flow, so no next name
            // is fetched.
            try {
                curName = Service_2.getServiceImplA().GetUserIdxIDByCardId(null, null, strCurApprover).getName();
                if (!"7".equals(state)) {
                    nextName = Service_2.getServiceImplA().GetUserIdxIDByCardId(null, null, strNextApprover).getName();
                }
            } catch (SQLException ex) {
                Logger.getLogger(OASampleProxy.class.getName()).log(Level.SEVERE, null, ex);
            }
        }


        // An empty idxid means there is no stored record yet. A new Tsampleapp is built from the
        // form, and the caller inserts it.
        if ("".equals(idxid)) {

            sampleapp = new Tsampleapp();
            isFirstTime = true;

            // The history starts with the application line. &#13;&#10; is the HTML character
            // reference for a carriage return and line feed and separates history entries.
            String dis = "【申请人】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 提出样品申请给【Sourcing】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;";

            sampleapp.setDisposeOpinion(dis);


            if (appDate != null && !"".equals(appDate)) {
                sampleapp.setAppDate(format.parse(appDate));
            }

            sampleapp.setName(applier);
            sampleapp.setCardNo(strCurApprover);
            sampleapp.setArea(area);
            sampleapp.setEnterprise(enterprise);
            sampleapp.setExtension(extension);
            sampleapp.setMobile(mobile);
            sampleapp.setPlant(plant);
            sampleapp.setDept(dept);
            sampleapp.setEmail(mail);
            sampleapp.setSampleName(sampleName);
            sampleapp.setSampleType(sampleType);
            sampleapp.setUnit(unit);
            sampleapp.setProjectName(projectName);
            sampleapp.setMonthDosage(monthDosage);
            sampleapp.setQualityForAmachineUsing(qualityForAmachineUsing);
            sampleapp.setAppQuantity(appQuantity);
            sampleapp.setDateForAskingSample(dateForAskingSample);
            sampleapp.setBrandForNeed(brandForNeed);
            // On a new record daysForSampleEveulation and state must be numeric; an empty value
            // makes Integer.valueOf throw NumberFormatException.
            sampleapp.setDaysForSampleEveulation(Integer.valueOf(daysForSampleEveulation));
            sampleapp.setSpec(spec);

            sampleapp.setPurpose(purpose);
            sampleapp.setOtherDemand(otherDemand);

            sampleapp.setState(Integer.valueOf(state));
            // On a new request the next approver is the Sourcing handler, so it is recorded both
            // as sourcing and as the current handler.
            sampleapp.setSourcing(strNextApprover);


            sampleapp.setPreviousDisposalHuman(strCurApprover);
            sampleapp.setCurrentlyDisposalHuman(strNextApprover);
            sampleapp.setApproveDocUNId(docId);

        } else {

            //不是首次审批时，变更Tsampleapp对象
            List<Tsampleapp> samples = Service_2.getSample_Service().searchSampleList(null, null, null, null, null, null, null, null, idxid);
            // Only the first match for idxid is used; if none is found, sampleapp stays null.
            if (samples != null && samples.size() > 0) {
                sampleapp = samples.get(0);
            }

            //首次审批时复制出一条新记录
            if ("true".equalsIgnoreCase(firstTime)) {
                // With isFirstTime "true" the loaded record is copied without its id. The caller
                // then inserts a new row, and the stored row is left as it was.
                sampleapp = clone(sampleapp);
            }

            // Both buffers start from the stored text, so each call adds to the running history
            // and step log instead of replacing them.
            StringBuffer dis = new StringBuffer(sampleapp.getDisposeOpinion());
            StringBuffer samplestep = new StringBuffer(sampleapp.getSampleStep() == null ? "" : sampleapp.getSampleStep());//合并供应商选样步骤

            if (appDate != null && !"".equals(appDate)) {
                sampleapp.setAppDate(format.parse(appDate));
            }

            // isDeliver is checked before state, so a transfer to another Sourcing handler writes
            // only the transfer line, whatever the state.
            if ("true".equalsIgnoreCase(isDeliver)) {//转交给其他sourcing

                sampleapp.setSourcing(strNextApprover);

                dis.append("【Sourcing】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将样品申请转交给【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");

            } else if ("2".equals(state)) {//退回sourcing部门，或者申请人重新提交

                if ("true".equalsIgnoreCase(isUntread)) {//退回给sourcing部门

                    // The actor label comes from the stored providerCode: a code starting with
                    // "AAA" is shown as the applicant, any other as a provider. isAAA and
                    // providerCode are then cleared, but non-blank form values set further down
                    // overwrite them.
                    if (sampleapp.getProviderCode().startsWith("AAA")) {
                        dis.append("【申请人】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将样品申请退回给【Sourcing】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");
                    } else {
                        dis.append("【供应商】【" + (curName) + "】" + sdf.format(date) + " 将样品申请退回给【Sourcing】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");
                    }

                    sampleapp.setIsAAA("");
                    sampleapp.setProviderCode("");

                } else {

                    // A resubmission by the applicant resets the applicant identity and the
                    // Sourcing handler from the current form.
                    sampleapp.setName(applier);
                    sampleapp.setCardNo(strCurApprover);
                    sampleapp.setSourcing(strNextApprover);

                    dis.append("【申请人】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 重新提交样品申请给【Sourcing】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");
                }

            } else if ("1".equals(state)) {//驳回给申请人

                // isAFA-style flag isAAA is cleared on every state 1 pass, before the untread and
                // provider checks.
                sampleapp.setIsAAA("");

                if ("true".equalsIgnoreCase(isUntread)) {

                    dis.append("【Sourcing】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将样品申请退回给【申请人】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");
                } else {

                    if ("true".equalsIgnoreCase(isProvider)) {
                        dis.append("【供应商】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将样品申请驳回给【申请人】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");
                    } else {
                        dis.append("【Sourcing】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将样品申请驳回给【申请人】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");
                    }
                }

            } else if ("3".equals(state)) {//提交给供应商

                // In state 3 the next approver is the provider, so its code is stored as
                // providerCode.
                sampleapp.setProviderCode(strNextApprover);

                if ("true".equalsIgnoreCase(isUntread)) {
                    dis.append("【Sourcing】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将样品申请退回给【供应商】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");
                } else {
                    dis.append("【Sourcing】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将样品申请提交给【供应商】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");

                    //查看对应的规格要求报告及样品审核表
                    String ggyqbgKey = sampleapp.getCardNo() + "采购-样品管理-规格要求报告-样品ID为" + idxid;
                    // Both keys use the stored cardNo and the form's idxid, matching the usingTo
                    // format approveMulService writes. A SQLException leaves both lists null.
                    String ypshbKey = sampleapp.getCardNo() + "采购员-样品管理-样品审核表-样品ID为" + idxid;
                    try {
                        ggyqbgs = Service_2.getRohs_Service().searchUpLoadFileInfoList(null, null, null, false, null, null, ggyqbgKey);
                        ypshbs = Service_2.getRohs_Service().searchUpLoadFileInfoList(null, null, null, false, null, null, ypshbKey);
                    } catch (SQLException ex) {
                        Logger.getLogger(OASampleProxy.class.getName()).log(Level.SEVERE, null, ex);
                    }

                }


            } else if ("4".equals(state)) {//寄出样品

                // When isProvider is not "true", state 4 is written as the applicant returning the
                // request to Sourcing.
                if ("true".equalsIgnoreCase(isProvider)) {//供应商评估后寄出样品
                    dis.append("【供应商】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 寄出样品并将样品申请提交给【Sourcing】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");
                } else {
                    dis.append("【申请人】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将样品申请退回给【Sourcing】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】&#13;&#10;");
                }

            } else if ("5".equals(state)) {//确认

                if ("true".equalsIgnoreCase(isUntread)) {
                    dis.append("【Sourcing】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将样品申请退回给【申请人】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】 &#13;&#10;");


                } else {
                    dis.append("【Sourcing】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将样品提交给【申请人】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】确认 &#13;&#10;");
                }

            } else if ("6".equals(state)) {//结案(申请人提交评核表给sourcing)

                // Closing stamps sampleOpinionDate with the same instant used in the history line.
                sampleapp.setSampleOpinionDate(date);

                dis.append("【申请人】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 将评核表提交给【Sourcing】【" + ("".equalsIgnoreCase(nextName) ? strNextApprover : nextName) + "】结案 &#13;&#10;");

            } else if ("7".equals(state)) {//终结流程(申请人终止、sourcing终止或sourcing结案)

                // If isAppier and isSourcing are both "true", two termination lines are appended
                // back to back. These state 7 lines end without &#13;&#10;, so an opinion added
                // next follows on the same line.
                if ("true".equalsIgnoreCase(isTerminate)) {
                    if ("true".equalsIgnoreCase(isAppier)) {
                        dis.append("【申请人】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 终止样品申请");
                    }
                    if ("true".equalsIgnoreCase(isSourcing)) {
                        dis.append("【Sourcing】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 终止样品申请");
                    }
                } else {
                    dis.append("【Sourcing】【" + ("".equalsIgnoreCase(curName) ? strCurApprover : curName) + "】" + sdf.format(date) + " 结案");
                }

            }

            // A non-empty opinion goes after the action line, prefixed with a fixed label.
            if (disposeOpinion != null && !"".equals(disposeOpinion)) {
                dis.append("处理意见：" + disposeOpinion + "&#13;&#10;");
            }
            sampleapp.setDisposeOpinion(dis.toString());

            // From here on a field is overwritten only when the form value has non-whitespace
            // text, so a blank field keeps the stored value and cannot clear it.
            if (isNotNull(area)) {//工区不是空
                sampleapp.setArea(area);
            }
            if (isNotNull(enterprise)) {//公司不是空
                sampleapp.setEnterprise(enterprise);
            }
            if (isNotNull(extension)) {//分机不是空
                sampleapp.setExtension(extension);
            }
            if (isNotNull(mobile)) {//移动不是空
                sampleapp.setMobile(mobile);
            }
            if (isNotNull(plant)) {//厂别不是空
                sampleapp.setPlant(plant);
            }
            if (isNotNull(dept)) {//部门不是空
                sampleapp.setDept(dept);
            }
            if (isNotNull(mail)) {//邮件不是空
                sampleapp.setEmail(mail);
            }
            if (isNotNull(sampleName)) {//样品名称不是空
                sampleapp.setSampleName(sampleName);
            }
            if (isNotNull(sampleType)) {//样品型号不是空
                sampleapp.setSampleType(sampleType);
            }
            if (isNotNull(unit)) {//单位不是空
                sampleapp.setUnit(unit);
            }
            if (isNotNull(projectName)) {//project名字不是空
                sampleapp.setProjectName(projectName);
            }
            if (isNotNull(monthDosage)) {//每月需要量不是空
                sampleapp.setMonthDosage(monthDosage);
            }
            if (isNotNull(qualityForAmachineUsing)) {//每个机种使用量不是空
                sampleapp.setQualityForAmachineUsing(qualityForAmachineUsing);
            }
            if (isNotNull(appQuantity)) {//需求量不是空
                sampleapp.setAppQuantity(appQuantity);
            }
            if (dateForAskingSample != null) {//样品需求日期不是空
                sampleapp.setDateForAskingSample(dateForAskingSample);
            }
            if (isNotNull(appQuantity)) {//需求量不是空
                sampleapp.setAppQuantity(appQuantity);
            }
            if (isNotNull(brandForNeed)) {//需求品牌不是空

                sampleapp.setBrandForNeed(brandForNeed);
            }
            // isNotNull trims but getValue does not. A value with surrounding spaces, e.g. " 5",
            // passes the check and then fails Integer.valueOf with NumberFormatException; the same
            // holds for state and stockCycle.
            if (isNotNull(daysForSampleEveulation)) {//样品评核天数不是空
                sampleapp.setDaysForSampleEveulation(Integer.valueOf(daysForSampleEveulation));
            }
            if (isNotNull(spec)) {//规格不是空
                sampleapp.setSpec(spec);
            }
            if (isNotNull(purpose)) {//用途不是空
                sampleapp.setPurpose(purpose);
            }
            if (isNotNull(otherDemand)) {//其他需求不是空
                sampleapp.setOtherDemand(otherDemand);
            }
            if (isNotNull(state)) {
                sampleapp.setState(Integer.valueOf(state));
            }

            //供应商评估信息
            if (isNotNull(stockCycle)) {//备货周期不是空
                sampleapp.setStockCycle(Integer.valueOf(stockCycle));
            }
            if (isNotNull(cycleUnit)) {//周期单位不是空
                sampleapp.setCycleUnit(cycleUnit);
            }
            if (isNotNull(price)) {//价格不是空
                sampleapp.setPrice(price);
            }
            if (isNotNull(priceUnit)) {//价格单位不是空
                sampleapp.setPriceUnit(priceUnit);
            }
            if (isNotNull(minPackAmount)) {//最小包装量不是空
                sampleapp.setMinPackAmount(minPackAmount);
            }
            if (isNotNull(minOrderAmount)) {//最小起订量不是空
                sampleapp.setMinOrderAmount(minOrderAmount);
            }
            if (isNotNull(minOrderAmountUnit)) {//最小起订量单位不是空
                sampleapp.setMinOrderAmountUnit(minOrderAmountUnit);
            }
            if (isNotNull(intendingArriveTime)) {//拟到货时间不是空
                // Parsed as yyyy-MM-dd; text in another form throws ParseException.
                sampleapp.setIntendingArriveTime(format.parse(intendingArriveTime));
            }

            // Provider replies accumulate: each non-blank sampleStep appends a timestamped line
            // naming strCurApprover, so two replies leave two lines in the stored text.
            if (isNotNull(sampleStep)) {//选样步骤不是空
                samplestep.append(sdf.format(date) + "供应商" + strCurApprover + "回复:" + sampleStep + "&#13;&#10;");
                sampleapp.setSampleStep(samplestep.toString());
            }

            if (isNotNull(appraiseResult)) {//样品评审状态不是空
                sampleapp.setAppraiseResult(appraiseResult);
            }

            if (isNotNull(arriveTime)) {//样品到达时间不是空
                sampleapp.setArriveTime(arriveTime);
            }

            // These are set after the state branches, so a non-blank isAAA or providerCode in the
            // form overrides the clearing done in states 1 and 2.
            if (isNotNull(isAAA)) {
                sampleapp.setIsAAA(isAAA);
            }
            if (isNotNull(providerCode)) {//供应商编号
                sampleapp.setProviderCode(providerCode);
            }


            // The handlers rotate on every call: the current approver becomes previous, and the
            // next becomes current.
            sampleapp.setPreviousDisposalHuman(strCurApprover);
            sampleapp.setCurrentlyDisposalHuman(strNextApprover);

            // Only a copied record takes the new document id and reports isFirstTime true. Plain
            // edits keep the stored approveDocUNId and return false, so the caller updates.
            if ("true".equalsIgnoreCase(firstTime)) {
                sampleapp.setApproveDocUNId(docId);
                isFirstTime = Boolean.valueOf(firstTime);

            }
        }
        values.put("sample", sampleapp);
        values.put("isFirstTime", isFirstTime);
        values.put("ggyqbgs", ggyqbgs);
        values.put("ypshbs", ypshbs);
        return values;
    }

    /**
     * Reads a form field as text and returns "" instead of null for a missing key or an empty
     * value, so callers compare with "" without null checks. A non-string value is turned into
     * text through toString.
     */
    private String getValue(String key) {
        String value = "";
        if (formData.get(key) != null && !"".equals(formData.get(key))) {
            value = formData.get(key).toString();
        }
        return value;
    }

    /**
     * 判断字符串不为null且去除首尾空白后不为空
     *
     * @param value
     */
    private boolean isNotNull(String value) {
        // Whitespace alone counts as empty, e.g. "  " gives false and " a " gives true.
        if (value != null && !"".equals(value.trim())) {
            return true;
        }
        return false;
    }

    /**
     * 复制样品申请（不复制ID），保存时产生一个新的ID
     *
     * @param source
     * @return
     */
    private Tsampleapp clone(Tsampleapp source) {
        // idxid and approveDocUNId are not copied, so the copy has no id until it is saved, and
        // convertToSample sets its document id afterwards.
        Tsampleapp des = new Tsampleapp();

        des.setProviderCode(source.getProviderCode());
        des.setSourcing(source.getSourcing());
        des.setAppDate(source.getAppDate());
        des.setName(source.getName());
        des.setCardNo(source.getCardNo());
        des.setArea(source.getArea());
        des.setEnterprise(source.getEnterprise());
        des.setExtension(source.getExtension());
        des.setMobile(source.getMobile());
        des.setPlant(source.getPlant());
        des.setDept(source.getDept());
        des.setEmail(source.getEmail());
        des.setSampleName(source.getSampleName());
        des.setSampleType(source.getSampleType());
        des.setUnit(source.getUnit());
        des.setProjectName(source.getProjectName());
        des.setMonthDosage(source.getMonthDosage());
        des.setQualityForAmachineUsing(source.getQualityForAmachineUsing());
        des.setAppQuantity(source.getAppQuantity());
        des.setDateForAskingSample(source.getDateForAskingSample());
        des.setBrandForNeed(source.getBrandForNeed());
        des.setDaysForSampleEveulation(source.getDaysForSampleEveulation());
        des.setSpec(source.getSpec());
        des.setPurpose(source.getPurpose());
        des.setOtherDemand(source.getOtherDemand());
        des.setDisposeOpinion(source.getDisposeOpinion());
        des.setAppraiseResult(source.getAppraiseResult());
        des.setSampleOpinionDate(source.getSampleOpinionDate());
        des.setCommunionInfor(source.getCommunionInfor());
        des.setState(source.getState());
        des.setRecordType(source.getRecordType());
        des.setStockCycle(source.getStockCycle());
        des.setCycleUnit(source.getCycleUnit());
        des.setPrice(source.getPrice());
        des.setPriceUnit(source.getPriceUnit());
        des.setMinPackAmount(source.getMinPackAmount());
        des.setMinOrderAmount(source.getMinOrderAmount());
        des.setMinOrderAmountUnit(source.getMinOrderAmountUnit());
        des.setIntendingArriveTime(source.getIntendingArriveTime());
        des.setCurrentlyDisposalHuman(source.getCurrentlyDisposalHuman());
        des.setPreviousDisposalHuman(source.getPreviousDisposalHuman());
        des.setArriveTime(source.getArriveTime());
        des.setSampleStep(source.getSampleStep());
        des.setIsAAA(source.getIsAAA());

        return des;

    }

    /**
     * 将sampleapp下的规格要求报告及样品审核表复制
     *
     * @param source
     * @return
     */
    private Tuploadfileinfo cloneTuploadfileinfo(Tuploadfileinfo source) {
        // No id field is set on the copy. usingTo is copied, but approveMulService overwrites it
        // with the new sample's key before saving.
        Tuploadfileinfo des = new Tuploadfileinfo();

        des.setFactoryId(source.getFactoryId());
        des.setNewLoadName(source.getNewLoadName());
        des.setPathID(source.getPathID());
        des.setProviderNo(source.getProviderNo());
        des.setRemark(source.getRemark());
        des.setUpLoadName(source.getUpLoadName());
        des.setUpLoadTime(source.getUpLoadTime());
        des.setUsingTo(source.getUsingTo());
        return des;
    }

}
