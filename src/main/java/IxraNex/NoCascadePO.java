/*
 * Maps one row of the tPO table to a JPA entity for a purchase-order line. The row is keyed by the
 * embedded composite TPOPK and carries order, supplier, material, pricing, delivery and
 * approval-workflow columns as plain fields. Because the key annotation sits on a field, JPA reads
 * and writes every mapped attribute directly through the fields. The getters and setters therefore
 * serve application code only and do no conversion or validation. Identity in equals and hashCode
 * comes only from the key, so an instance should get its TPOPK before it is put in a hash-based
 * collection or compared.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * PO 信号表
 */
@Entity
@Table(name = "tPO")
public class NoCascadePO implements Serializable {
    /**
     * Composite primary key whose columns are defined by TPOPK, not here. It is the only input to
     * equals, hashCode and toString. It stays null after the no-argument constructor until
     * setTPOPK is called or JPA fills it from a loaded row.
     */
    @EmbeddedId
    protected TPOPK tPOPK;
    @Column(name = "BuyerId")
    private String buyerId;
    @Column(name = "MaterielNo")
    private String materielNo;
    @Column(name = "MaterielDepict")
    private String materielDepict;
    @Column(name = "ProviderCode")
    private String providerCode;
    @Column(name = "DeptId")
    private Integer deptId;
    /**
     * Dates in this entity, including this one, the delivery date, the send times and the DATE1 to
     * DATE4 columns, are held as raw strings. Nothing here parses or checks their format, so every
     * reader and writer must agree on one.
     */
    @Column(name = "ContractRatifyDate")
    private String contractRatifyDate;
    @Column(name = "State")
    private Integer state;
    @Column(name = "ContractAffirmDate")
    private String contractAffirmDate;
    @Column(name = "DeliveryDate")
    private String deliveryDate;
    /**
     * Quantities use the Double wrapper, so a NULL column loads as null rather than 0. Code
     * reading amount, deliveryAmount or onWayAmount must check for null before unboxing, or it
     * throws a NullPointerException.
     */
    @Column(name = "Amount")
    private Double amount;
    @Column(name = "Unit")
    private String unit;
    @Column(name = "SapState")
    private String sapState;
    @Column(name = "Remark")
    private String remark;
    @Column(name = "RemindTime")
    private String remindTime;
    @Column(name = "DeliveryAmount")
    private Double deliveryAmount;
    @Column(name = "ResourceId")
    private String resourceId;
    @Column(name = "ERPAccout")
    private String eRPAccout;
    @Column(name = "POHead")
    private String pOHead;
    /**
     * Although named an address, this column is an Integer, so it holds a number rather than
     * address text, and it may be null.
     */
    @Column(name = "DeliveryAddress")
    private Integer deliveryAddress;
    @Column(name = "PayMode")
    private String payMode;
    @Column(name = "MoneyType")
    private String moneyType;
    /**
     * Price, money and the Cess value are strings rather than numbers. Any arithmetic on them
     * needs parsing by the caller, and this class does no rounding or currency handling.
     */
    @Column(name = "NoTaxPrice")
    private String noTaxPrice;
    @Column(name = "Radices")
    private String radices;
    @Column(name = "NoTaxMoney")
    private String noTaxMoney;
    @Column(name = "Cess")
    private String cess;
    /**
     * Under field access the persistent attribute name is the field name, so JPQL must refer to
     * this one as Deltag with a capital D, while its accessors are getDeltag and setDeltag. The
     * same holds for Snumber and the upper-case company, TEL and FAX fields below.
     */
    @Column(name = "Deltag")
    private String Deltag;
    @Column(name = "ReturnTag")
    private String returnTag;
    @Column(name = "PaperRev")
    private String paperRev;
    @Column(name = "Snumber")
    private Integer Snumber;
    @Column(name = "MFRPN")
    private String mFRPN;
    @Column(name = "PoType")
    private String poType;
    @Column(name = "PESendTime")
    private String pesendtime;
    @Column(name = "ProviderSendTime")
    private String providersendtime;
    @Column(name = "SREMARK")
    private String sremark;
    @Column(name = "LGORT")
    private String lgort;
    @Column(name = "SMATNR")
    private String smatnr;
    @Column(name = "Quality")
    private String quality;
    @Column(name = "Evers")
    private String evers;
    @Column(name = "Evtxt")
    private String evtxt;
    @Column(name = "Inco1")
    private String inco1;
    @Column(name = "Inco2")
    private String inco2;
    @Column(name = "NAME1")
    private String name1;
    @Column(name = "DATE1")
    private String date1;
    @Column(name = "NAME2")
    private String name2;
    @Column(name = "DATE2")
    private String date2;
    @Column(name = "NAME3")
    private String name3;
    @Column(name = "DATE3")
    private String date3;
    @Column(name = "NAME4")
    private String name4;
    @Column(name = "DATE4")
    private String date4;
    @Column(name = "Out1")
    private String out1;
    @Column(name = "Out2")
    private String out2;
    @Column(name = "Out3")
    private String out3;
    @Column(name = "Out4")
    private String out4;
    /**
     * The CN and EN pairs keep one company name and address in two forms side by side. Each is set
     * separately and nothing here keeps the pair in step.
     */
    @Column(name = "COMPANYNAMECN")
    private String COMPANYNAMECN;
    @Column(name = "COMPANYNAMEEN")
    private String COMPANYNAMEEN;
    @Column(name = "TEL")
    private String TEL;
    @Column(name = "FAX")
    private String FAX;
    @Column(name = "COMPANYADDRESSCN")
    private String COMPANYADDRESSCN;
    @Column(name = "COMPANYADDRESSEN")
    private String COMPANYADDRESSEN;
    @Column(name = "checkState")
    private Integer checkState;
    @Column(name = "companyCode")
    private String companyCode;
    @Column(name = "setType")
    private String setType;
    @Column(name = "Contact")
    private String contact;
    @Column(name = "Postcode")
    private String postcode;
    @Column(name = "OnWayAmount")
    private Double onWayAmount;
    private String strApproveDocUNID;
    /**
     * Together with preP and workflow_state this records the approval workflow position. This
     * class never moves a value from curP to preP, so callers advancing a node must set both.
     */
    @Column(name = "curP")
    private String curP; //用户当前节点
    @Column(name = "preP")
    private String preP; //前一节点
    /**
     * Initialised to 0, so a newly built entity persists 0 rather than NULL when no caller sets
     * it. The setter still accepts null, which would then be written as NULL.
     */
    @Column(name = "workflow_state")
    private Integer workflow_state = 0; //结束标志位，默认 0
    @Column(name = "managerId")
    private String managerId; //理货员账号
    @Column(name = "storeNo")
    private String storeNo; //仓库号

    /**
     * Declared as a primitive int, unlike the other numeric columns, so it can never be null in
     * memory and a new instance starts at 0.
     */
    @Column(name = "SignatureFlag")
    private int signatureFlag;


    /**
     * JPA needs this no-argument constructor to instantiate the rows it loads. The key is left
     * null here and is filled in by the provider from the row.
     */
    public NoCascadePO() {
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getReturnTag() {
        return returnTag;
    }

    public void setReturnTag(String returnTag) {
        this.returnTag = returnTag;
    }

    /**
     * Stores the given key reference as is. Passing null leaves the entity without identity, in
     * which case hashCode returns 0.
     */
    public NoCascadePO(TPOPK tPOPK) {
        this.tPOPK = tPOPK;
    }

    /**
     * Builds the key from its two parts, passed to TPOPK in the order rowItem then idxPoNO.
     * Swapping the arguments would address a different row.
     */
    public NoCascadePO(String rowItem, String idxPoNO) {
        this.tPOPK = new TPOPK(rowItem, idxPoNO);
    }

    /**
     * Accessor names keep the upper-case TPOPK spelling, so JavaBeans introspection sees the
     * property as TPOPK rather than tPOPK.
     */
    public TPOPK getTPOPK() {
        return tPOPK;
    }

    public void setTPOPK(TPOPK tPOPK) {
        this.tPOPK = tPOPK;
    }

    public String getCOMPANYADDRESSCN() {
        return COMPANYADDRESSCN;
    }

    public void setCOMPANYADDRESSCN(String COMPANYADDRESSCN) {
        this.COMPANYADDRESSCN = COMPANYADDRESSCN;
    }

    public String getCOMPANYADDRESSEN() {
        return COMPANYADDRESSEN;
    }

    public void setCOMPANYADDRESSEN(String COMPANYADDRESSEN) {
        this.COMPANYADDRESSEN = COMPANYADDRESSEN;
    }

    public String getCOMPANYNAMECN() {
        return COMPANYNAMECN;
    }

    public void setCOMPANYNAMECN(String COMPANYNAMECN) {
        this.COMPANYNAMECN = COMPANYNAMECN;
    }

    public String getCOMPANYNAMEEN() {
        return COMPANYNAMEEN;
    }

    public void setCOMPANYNAMEEN(String COMPANYNAMEEN) {
        this.COMPANYNAMEEN = COMPANYNAMEEN;
    }

    public String getFAX() {
        return FAX;
    }

    public void setFAX(String FAX) {
        this.FAX = FAX;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getContractRatifyDate() {
        return contractRatifyDate;
    }

    public void setContractRatifyDate(String contractRatifyDate) {
        this.contractRatifyDate = contractRatifyDate;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getContractAffirmDate() {
        return contractAffirmDate;
    }

    public void setContractAffirmDate(String contractAffirmDate) {
        this.contractAffirmDate = contractAffirmDate;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSapState() {
        return sapState;
    }

    public void setSapState(String sapState) {
        this.sapState = sapState;
    }

    public String getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(String remindTime) {
        this.remindTime = remindTime;
    }

    /**
     * Uses only the key, so two entities with the same TPOPK hash alike whatever their other
     * columns hold. Because the hash depends on the key, changing the key while the entity sits in
     * a HashSet leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // Starts from 0 and adds the key's hash with nothing else mixed in. A key hashing to 42
        // gives 42, and a null key gives 0, so all unkeyed instances share one bucket.
        int hash = 0;
        hash += (tPOPK != null ? tPOPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof NoCascadePO)) {
            // The instanceof test also rejects null, so equals(null) returns false without a
            // NullPointerException. Subclasses of NoCascadePO pass this check.
            return false;
        }
        // Trace of the key test below: with both keys null, neither half fires and the method
        // returns true, so two fresh unkeyed entities count as equal. With this key null and the
        // other set, it returns false. Otherwise TPOPK.equals decides.
        NoCascadePO other = (NoCascadePO) object;
        // The first half covers a null key here against a set key there. The second delegates to
        // TPOPK.equals, which receives other.tPOPK even when that is null.
        if ((this.tPOPK == null && other.tPOPK != null) || (this.tPOPK != null && !this.tPOPK.equals(other.tPOPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, under the label IxraNex.TPO rather than this class's name. Log lines
        // for this entity therefore read as TPO rows and omit every other column.
        return "IxraNex.TPO[tPOPK=" + tPOPK + "]";
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getMaterielNo() {
        return materielNo;
    }

    public void setMaterielNo(String materielNo) {
        this.materielNo = materielNo;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getMaterielDepict() {
        return materielDepict;
    }

    public void setMaterielDepict(String materielDepict) {
        this.materielDepict = materielDepict;
    }

    public Double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setDeliveryAmount(Double deliveryAmount) {
        this.deliveryAmount = deliveryAmount;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The accessor keeps the ERPAccout spelling of the column and field, so callers must use that
     * exact name.
     */
    public String getERPAccout() {
        return eRPAccout;
    }

    public void setERPAccout(String eRPAccout) {
        this.eRPAccout = eRPAccout;
    }

    public String getPOHead() {
        return pOHead;
    }

    public void setPOHead(String pOHead) {
        this.pOHead = pOHead;
    }

    public Integer getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(Integer deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getNoTaxPrice() {
        return noTaxPrice;
    }

    public void setNoTaxPrice(String noTaxPrice) {
        this.noTaxPrice = noTaxPrice;
    }

    public String getRadices() {
        return radices;
    }

    public void setRadices(String radices) {
        this.radices = radices;
    }

    public String getNoTaxMoney() {
        return noTaxMoney;
    }

    public void setNoTaxMoney(String noTaxMoney) {
        this.noTaxMoney = noTaxMoney;
    }

    public String getCess() {
        return cess;
    }

    public void setCess(String cess) {
        this.cess = cess;
    }

    public String getDeltag() {
        return Deltag;
    }

    public void setDeltag(String Deltag) {
        this.Deltag = Deltag;
    }

    public String getPaperRev() {
        return paperRev;
    }

    public void setPaperRev(String paperRev) {
        this.paperRev = paperRev;
    }

    public Integer getSnumber() {
        return Snumber;
    }

    public void setSnumber(Integer Snumber) {
        this.Snumber = Snumber;
    }

    public String getMFRPN() {
        return mFRPN;
    }

    public void setMFRPN(String mFRPN) {
        this.mFRPN = mFRPN;
    }

    public String getPoType() {
        return poType;
    }

    public void setPoType(String poType) {
        this.poType = poType;
    }

    public String getDate1() {
        return date1;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public String getDate2() {
        return date2;
    }

    public void setDate2(String date2) {
        this.date2 = date2;
    }

    public String getDate3() {
        return date3;
    }

    public void setDate3(String date3) {
        this.date3 = date3;
    }

    public String getDate4() {
        return date4;
    }

    public void setDate4(String date4) {
        this.date4 = date4;
    }

    public String getEvers() {
        return evers;
    }

    public void setEvers(String evers) {
        this.evers = evers;
    }

    public String getEvtxt() {
        return evtxt;
    }

    public void setEvtxt(String evtxt) {
        this.evtxt = evtxt;
    }

    public String getInco1() {
        return inco1;
    }

    public void setInco1(String inco1) {
        this.inco1 = inco1;
    }

    public String getInco2() {
        return inco2;
    }

    public void setInco2(String inco2) {
        this.inco2 = inco2;
    }

    public String getLgort() {
        return lgort;
    }

    public void setLgort(String lgort) {
        this.lgort = lgort;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getName4() {
        return name4;
    }

    public void setName4(String name4) {
        this.name4 = name4;
    }

    public String getPesendtime() {
        return pesendtime;
    }

    public void setPesendtime(String pesendtime) {
        this.pesendtime = pesendtime;
    }

    public String getProvidersendtime() {
        return providersendtime;
    }

    public void setProvidersendtime(String providersendtime) {
        this.providersendtime = providersendtime;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSmatnr() {
        return smatnr;
    }

    public void setSmatnr(String smatnr) {
        this.smatnr = smatnr;
    }

    public String getSremark() {
        return sremark;
    }

    public void setSremark(String sremark) {
        this.sremark = sremark;
    }

    public String getOut1() {
        return out1;
    }

    public void setOut1(String out1) {
        this.out1 = out1;
    }

    public String getOut2() {
        return out2;
    }

    public void setOut2(String out2) {
        this.out2 = out2;
    }

    public String getOut3() {
        return out3;
    }

    public void setOut3(String out3) {
        this.out3 = out3;
    }

    public String getOut4() {
        return out4;
    }

    public void setOut4(String out4) {
        this.out4 = out4;
    }

    public Integer getCheckState() {
        return checkState;
    }

    public void setCheckState(Integer checkState) {
        this.checkState = checkState;
    }

    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public Double getOnWayAmount() {
        return onWayAmount;
    }

    public void setOnWayAmount(Double onWayAmount) {
        this.onWayAmount = onWayAmount;
    }

    public String getStrApproveDocUNID() {
        return strApproveDocUNID;
    }

    public void setStrApproveDocUNID(String strApproveDocUNID) {
        this.strApproveDocUNID = strApproveDocUNID;
    }

    public String getCurP() {
        return curP;
    }

    public void setCurP(String curP) {
        this.curP = curP;
    }

    public String getPreP() {
        return preP;
    }

    public void setPreP(String preP) {
        this.preP = preP;
    }

    /**
     * Returns the stored wrapper, which is 0 for a fresh instance. It may be null after loading a
     * row whose column is NULL or after setWorkflow_state(null), so unboxing callers should check
     * first.
     */
    public Integer getWorkflow_state() {
        return workflow_state;
    }

    public void setWorkflow_state(Integer workflow_state) {
        this.workflow_state = workflow_state;
    }

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    /**
     * Returns a primitive, so callers never need a null check here, unlike with getWorkflow_state.
     */
    public int getSignatureFlag() {
        return signatureFlag;
    }

    /**
     * Any int is accepted. No range or set of flag values is enforced in this class.
     */
    public void setSignatureFlag(int signatureFlag) {
        this.signatureFlag = signatureFlag;
    }
}
