/*
 * Maps one row of the tPO table, identified by an embedded two-part key, with the provider and
 * department columns loaded as linked entities. Most other columns are plain strings, and the
 * amounts are boxed doubles that may be null. Many fields have no accessor but are still mapped,
 * so they travel with every load and save of the row. Workflow position, approval opinion and
 * signature are written through setters, and a material object can be attached in memory only.
 * Equality, hashing and text form all come from the key.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * PO 信号表. Maps tPO with ProviderCode and DeptId as relations; NoCascadePO and NoCascadePO1 map
 * the same table with those columns as plain values, so every column and type here matches theirs.
 */
@Entity
@Table(name = "tPO")
public class TPO implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Composite key embedded in the row; the (rowItem, idxPoNO) constructor builds it, and equals
     * and hashCode delegate to it.
     */
    @EmbeddedId
    protected TPOPK tPOPK;
    @Column(name = "BuyerId")
    private String buyerId;
    @Column(name = "MaterielNo")
    private String materielNo;
    @Column(name = "MaterielDepict")
    private String materielDepict;
    @JoinColumn(name = "ProviderCode", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerCode;
    /**
     * Same pattern for the department: DeptId holds the linked TOrganize's idxID, and the entity
     * is fetched eagerly with the row.
     */
    @JoinColumn(name = "DeptId", referencedColumnName = "idxID")
    @ManyToOne
    private TOrganize deptId;
    @Column(name = "ContractRatifyDate")
    private String contractRatifyDate;
    @Column(name = "State")
    private Integer state;
    @Column(name = "ContractAffirmDate")
    private String contractAffirmDate;
    @Column(name = "DeliveryDate")
    private String deliveryDate;
    /**
     * Quantities (Amount, DeliveryAmount, OnWayAmount) are boxed Double, so a NULL column reads as
     * null and must be checked before any arithmetic.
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
     * Stored as an Integer rather than as address text.
     */
    @Column(name = "DeliveryAddress")
    private Integer deliveryAddress;
    @Column(name = "PayMode")
    private String payMode;
    @Column(name = "MoneyType")
    private String moneyType;
    @Column(name = "NoTaxPrice")
    private String noTaxPrice;
    @Column(name = "Radices")
    private String radices;
    @Column(name = "NoTaxMoney")
    private String noTaxMoney;
    @Column(name = "Cess")
    private String cess;
    @Column(name = "Deltag")
    private String Deltag;
    @Column(name = "ReturnTag")
    private String returnTag;
    @Column(name = "PaperRev")
    private String paperRev;
    /**
     * The field name starts with a capital letter, but JPA maps it only through the explicit
     * column name.
     */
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
    /**
     * Set only through setStrApproveDocUNID; this class never reads it back.
     */
    @Column(name = "strApproveDocUNID")
    private String strApproveDocUNID;
    @Column(name = "curP")
    private String curP; //用户当前节点
    @Column(name = "preP")
    private String preP; //前一节点
    /**
     * Every constructor starts new objects at 0; rows loaded from the database take the stored
     * value instead, which can be null.
     */
    @Column(name = "workflow_state")
    private Integer workflow_state = 0; //结束标志位，默认 0
    @Column(name = "managerId")
    private String managerId; //理货员账号
    @Column(name = "storeNo")
    private String storeNo; //仓库号
    /**
     * Primitive int, so a row never given a flag is written with 0, not null.
     */
    @Column(name = "SignatureFlag")
    private int signatureFlag;
    /**
     * The columns below are mapped by this class only.
     */
    @Column(name = "disposeOpinion", length = 4000)
    private String disposeOpinion; //审批意见
    @Column(name = "deliveryType")
    private String deliveryType; //交货单数据类型
    @Column(name = "projectName")
    private String projectName;
    @Column(name = "operateDate")
    private String operateDate;
    @Column(name = "buyerName")
    private String buyerName;
    @Column(name = "scmdeltag")
    private String scmdeltag;
    @Column(name = "purchasingOrg")
    private String purchasingOrg;
    /**
     * Excluded from persistence, so every TPO loaded from the database has a null material until
     * setTMaterial is called.
     */
    @Transient
    private TMateriel tMaterial;

    public TPO() {
    }

    public TPO(TPOPK tPOPK) {
        this.tPOPK = tPOPK;
    }

    /**
     * Both arguments are Strings, so swapping the row item and the PO number compiles but builds a
     * different key.
     */
    public TPO(String rowItem, String idxPoNO) {
        this.tPOPK = new TPOPK(rowItem, idxPoNO);
    }

    public TPOPK getTPOPK() {
        return tPOPK;
    }

    public void setTPOPK(TPOPK tPOPK) {
        this.tPOPK = tPOPK;
    }

    public void setBuyerId(String buyerId) {
        this.buyerId = buyerId;
    }

    public String getMaterielNo() {
        return materielNo;
    }

    public String getMaterielDepict() {
        return materielDepict;
    }

    public TProvider getProviderCode() {
        return providerCode;
    }

    /**
     * Takes the provider entity, not its code; the code written to the row comes from that entity.
     */
    public void setProviderCode(TProvider providerCode) {
        this.providerCode = providerCode;
    }

    public TOrganize getDeptId() {
        return deptId;
    }

    public void setDeptId(TOrganize deptId) {
        this.deptId = deptId;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setContractAffirmDate(String contractAffirmDate) {
        this.contractAffirmDate = contractAffirmDate;
    }

    public String getUnit() {
        return unit;
    }

    public Double getDeliveryAmount() {
        return deliveryAmount;
    }

    public void setPesendtime(String pesendtime) {
        this.pesendtime = pesendtime;
    }

    public void setProvidersendtime(String providersendtime) {
        this.providersendtime = providersendtime;
    }

    public String getLgort() {
        return lgort;
    }

    public Double getOnWayAmount() {
        return onWayAmount;
    }

    public void setOnWayAmount(Double onWayAmount) {
        this.onWayAmount = onWayAmount;
    }

    public void setStrApproveDocUNID(String strApproveDocUNID) {
        this.strApproveDocUNID = strApproveDocUNID;
    }

    public void setCurP(String curP) {
        this.curP = curP;
    }

    public void setPreP(String preP) {
        this.preP = preP;
    }

    /**
     * Overwrites the default of 0 and may be set to null, since the field is a boxed Integer.
     */
    public void setWorkflow_state(Integer workflow_state) {
        this.workflow_state = workflow_state;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setSignatureFlag(int signatureFlag) {
        this.signatureFlag = signatureFlag;
    }

    public String getDisposeOpinion() {
        return disposeOpinion;
    }

    public void setDisposeOpinion(String disposeOpinion) {
        this.disposeOpinion = disposeOpinion;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setOperateDate(String operateDate) {
        this.operateDate = operateDate;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setScmdeltag(String scmdeltag) {
        this.scmdeltag = scmdeltag;
    }

    public void setPurchasingOrg(String purchasingOrg) {
        this.purchasingOrg = purchasingOrg;
    }

    /**
     * 物料 (not persisted)
     */
    public void setTMaterial(TMateriel tMaterial) {
        this.tMaterial = tMaterial;
    }

    @Override
    public int hashCode() {
        // An object without a key hashes to 0; otherwise the hash is whatever TPOPK.hashCode
        // returns.
        int hash = 0;
        hash += (tPOPK != null ? tPOPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TPO)) {
            return false;
        }
        TPO other = (TPO) object;
        // Two rows without keys count as equal; otherwise the result is TPOPK.equals on the two
        // keys.
        if ((this.tPOPK == null && other.tPOPK != null) || (this.tPOPK != null && !this.tPOPK.equals(other.tPOPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The key's own toString supplies the text inside the brackets.
        return "IxraNex.TPO[tPOPK=" + tPOPK + "]";
    }
}
