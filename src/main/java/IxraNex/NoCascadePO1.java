package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Maps one row of tPO, keyed by the embedded TPOPK. Every field is a plain column with no
 * association, so loading or saving this entity reads or writes only tPO.
 */
@Entity
@Table(name = "tPO")
public class NoCascadePO1 implements Serializable {
    /**
     * The mapping annotations sit on fields, so JPA uses field access. JPQL queries must name
     * these Java fields, not the accessors, and renaming a field breaks such queries even though
     * the column name stays fixed.
     */
    @EmbeddedId
    protected TPOPK tPOPK;
    @Column(name = "MaterielNo")
    private String materielNo;
    @Column(name = "MaterielDepict")
    private String materielDepict;
    @Column(name = "ProviderCode")
    private String providerCode;
    @Column(name = "DeptId")
    private Integer deptId;
    /**
     * The date and time columns in this class are held as String. Nothing here parses or checks
     * their format, and any ordering done on them is a text comparison.
     */
    @Column(name = "ContractRatifyDate")
    private String contractRatifyDate;
    @Column(name = "ContractAffirmDate")
    private String contractAffirmDate;
    @Column(name = "DeliveryDate")
    private String deliveryDate;
    /**
     * Amount is the only numeric quantity here. It uses the Double wrapper so a SQL NULL reads
     * back as null, not 0.0.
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
    @Column(name = "ResourceId")
    private String resourceId;
    /**
     * The field keeps the column's spelling. The column is named explicitly, so the field could be
     * renamed without changing the schema, but JPQL using "eRPAccout" would break.
     */
    @Column(name = "ERPAccout")
    private String eRPAccout;
    @Column(name = "POHead")
    private String pOHead;
    /**
     * This column is stored as an Integer, not as address text.
     */
    @Column(name = "DeliveryAddress")
    private Integer deliveryAddress;
    @Column(name = "PayMode")
    private String payMode;
    @Column(name = "MoneyType")
    private String moneyType;
    /**
     * Price, money and rate columns are Strings, unlike Amount, so any arithmetic must first parse
     * them and handle null or non-numeric text.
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
     * The field starts with a capital letter but is still mapped by the explicit column name. JPQL
     * must write it as "Deltag".
     */
    @Column(name = "Deltag")
    private String Deltag;
    @Column(name = "ReturnTag")
    private String returnTag;
    @Column(name = "PaperRev")
    private String paperRev;
    /**
     * This field also starts with a capital letter, so JPQL refers to it as "Snumber".
     */
    @Column(name = "Snumber")
    private Integer Snumber;
    @Column(name = "MFRPN")
    private String mFRPN;
    @Column(name = "companyCode")
    private String companyCode;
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
    
    
    
    /**
     * NAME1..NAME4 and DATE1..DATE4 are four independent pairs of text columns. This class does
     * not tie a name to its date or require both to be set.
     */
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
    
    
    

    /**
     * JPA needs this no-argument constructor to build instances when loading rows. The key stays
     * null until it is set.
     */
    public NoCascadePO1() {
    }

    public String getReturnTag() {
        return returnTag;
    }

    public void setReturnTag(String returnTag) {
        this.returnTag = returnTag;
    }

    /**
     * Uses the given key object as is, so a null here leaves the entity without an identity.
     */
    public NoCascadePO1(TPOPK tPOPK) {
        this.tPOPK = tPOPK;
    }

    /**
     * Builds the key from the two strings, in this argument order, so swapping them produces a
     * different key.
     */
    public NoCascadePO1(String rowItem, String idxPoNO) {
        this.tPOPK = new TPOPK(rowItem, idxPoNO);
    }

    public TPOPK getTPOPK() {
        return tPOPK;
    }

    /**
     * The key is this entity's identity. Changing it on an instance that is already managed or
     * stored in a hash-based collection breaks lookups.
     */
    public void setTPOPK(TPOPK tPOPK) {
        this.tPOPK = tPOPK;
    }

    public String getContractRatifyDate() {
        return contractRatifyDate;
    }

    public void setContractRatifyDate(String contractRatifyDate) {
        this.contractRatifyDate = contractRatifyDate;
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
     * Only the key is hashed, so every instance with a null key lands in the same bucket (hash 0).
     * Changing any other field does not change the hash.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (tPOPK != null ? tPOPK.hashCode() : 0);
        return hash;
    }

    /**
     * Compares keys only. Two instances with null keys count as equal, null or foreign objects are
     * never equal, and any subclass instance with the same key is equal.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof NoCascadePO1)) {
            return false;
        }
        NoCascadePO1 other = (NoCascadePO1) object;
        if ((this.tPOPK == null && other.tPOPK != null) || (this.tPOPK != null && !this.tPOPK.equals(other.tPOPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The label reads "TPO", not the class name, so logs show the table-style name.
        return "IxraNex.TPO[tPOPK=" + tPOPK + "]";
    }

    /**
     * @return the remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark the remark to set
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return the deptId
     */
    public Integer getDeptId() {
        return deptId;
    }

    /**
     * @param deptId the deptId to set
     */
    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    /**
     * @return the materielNo
     */
    public String getMaterielNo() {
        return materielNo;
    }

    /**
     * @param materielNo the materielNo to set
     */
    public void setMaterielNo(String materielNo) {
        this.materielNo = materielNo;
    }

    /**
     * @return the providerCode
     */
    public String getProviderCode() {
        return providerCode;
    }

    /**
     * @param providerCode the providerCode to set
     */
    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    /**
     * @return the materielDepict
     */
    public String getMaterielDepict() {
        return materielDepict;
    }

    /**
     * @param materielDepict the materielDepict to set
     */
    public void setMaterielDepict(String materielDepict) {
        this.materielDepict = materielDepict;
    }

    /**
     * @return the resourceId
     */
    public String getResourceId() {
        return resourceId;
    }

    /**
     * @param resourceId the resourceId to set
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * @return the eRPAccout
     */
    public String getERPAccout() {
        return eRPAccout;
    }

    /**
     * @param eRPAccout the eRPAccout to set
     */
    public void setERPAccout(String eRPAccout) {
        this.eRPAccout = eRPAccout;
    }

    /**
     * @return the pOHead
     */
    public String getPOHead() {
        return pOHead;
    }

    /**
     * @param pOHead the pOHead to set
     */
    public void setPOHead(String pOHead) {
        this.pOHead = pOHead;
    }

    /**
     * @return the deliveryAddress
     */
    public Integer getDeliveryAddress() {
        return deliveryAddress;
    }

    /**
     * @param deliveryAddress the deliveryAddress to set
     */
    public void setDeliveryAddress(Integer deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * @return the payMode
     */
    public String getPayMode() {
        return payMode;
    }

    /**
     * @param payMode the payMode to set
     */
    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    /**
     * @return the moneyType
     */
    public String getMoneyType() {
        return moneyType;
    }

    /**
     * @param moneyType the moneyType to set
     */
    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    /**
     * @return the noTaxPrice
     */
    public String getNoTaxPrice() {
        return noTaxPrice;
    }

    /**
     * @param noTaxPrice the noTaxPrice to set
     */
    public void setNoTaxPrice(String noTaxPrice) {
        this.noTaxPrice = noTaxPrice;
    }

    /**
     * @return the radices
     */
    public String getRadices() {
        return radices;
    }

    /**
     * @param radices the radices to set
     */
    public void setRadices(String radices) {
        this.radices = radices;
    }

    /**
     * @return the noTaxMoney
     */
    public String getNoTaxMoney() {
        return noTaxMoney;
    }

    /**
     * @param noTaxMoney the noTaxMoney to set
     */
    public void setNoTaxMoney(String noTaxMoney) {
        this.noTaxMoney = noTaxMoney;
    }

    /**
     * @return the cess
     */
    public String getCess() {
        return cess;
    }

    /**
     * @param cess the cess to set
     */
    public void setCess(String cess) {
        this.cess = cess;
    }

    /**
     * @return the Deltag
     */
    public String getDeltag() {
        return Deltag;
    }

    /**
     * @param Deltag the Deltag to set
     */
    public void setDeltag(String Deltag) {
        this.Deltag = Deltag;
    }

    /**
     * @return the paperRev
     */
    public String getPaperRev() {
        return paperRev;
    }

    /**
     * @param paperRev the paperRev to set
     */
    public void setPaperRev(String paperRev) {
        this.paperRev = paperRev;
    }

    /**
     * @return the Snumber
     */
    public Integer getSnumber() {
        return Snumber;
    }

    /**
     * @param Snumber the Snumber to set
     */
    public void setSnumber(Integer Snumber) {
        this.Snumber = Snumber;
    }

    /**
     * @return the mFRPN
     */
    public String getMFRPN() {
        return mFRPN;
    }

    /**
     * @param mFRPN the mFRPN to set
     */
    public void setMFRPN(String mFRPN) {
        this.mFRPN = mFRPN;
    }

    /**
     * @return the poType
     */
    public String getPoType() {
        return poType;
    }

    /**
     * @param poType the poType to set
     */
    public void setPoType(String poType) {
        this.poType = poType;
    }

    /**
     * @return the date1
     */
    public String getDate1() {
        return date1;
    }

    /**
     * @param date1 the date1 to set
     */
    public void setDate1(String date1) {
        this.date1 = date1;
    }

    /**
     * @return the date2
     */
    public String getDate2() {
        return date2;
    }

    /**
     * @param date2 the date2 to set
     */
    public void setDate2(String date2) {
        this.date2 = date2;
    }

    /**
     * @return the date3
     */
    public String getDate3() {
        return date3;
    }

    /**
     * @param date3 the date3 to set
     */
    public void setDate3(String date3) {
        this.date3 = date3;
    }

    /**
     * @return the date4
     */
    public String getDate4() {
        return date4;
    }

    /**
     * @param date4 the date4 to set
     */
    public void setDate4(String date4) {
        this.date4 = date4;
    }

    /**
     * @return the evers
     */
    public String getEvers() {
        return evers;
    }

    /**
     * @param evers the evers to set
     */
    public void setEvers(String evers) {
        this.evers = evers;
    }

    /**
     * @return the evtxt
     */
    public String getEvtxt() {
        return evtxt;
    }

    /**
     * @param evtxt the evtxt to set
     */
    public void setEvtxt(String evtxt) {
        this.evtxt = evtxt;
    }

    /**
     * @return the inco1
     */
    public String getInco1() {
        return inco1;
    }

    /**
     * @param inco1 the inco1 to set
     */
    public void setInco1(String inco1) {
        this.inco1 = inco1;
    }

    /**
     * @return the inco2
     */
    public String getInco2() {
        return inco2;
    }

    /**
     * @param inco2 the inco2 to set
     */
    public void setInco2(String inco2) {
        this.inco2 = inco2;
    }    

    /**
     * @return the lgort
     */
    public String getLgort() {
        return lgort;
    }

    /**
     * @param lgort the lgort to set
     */
    public void setLgort(String lgort) {
        this.lgort = lgort;
    }

    /**
     * @return the name1
     */
    public String getName1() {
        return name1;
    }

    /**
     * @param name1 the name1 to set
     */
    public void setName1(String name1) {
        this.name1 = name1;
    }

    /**
     * @return the name2
     */
    public String getName2() {
        return name2;
    }

    /**
     * @param name2 the name2 to set
     */
    public void setName2(String name2) {
        this.name2 = name2;
    }

    /**
     * @return the name3
     */
    public String getName3() {
        return name3;
    }

    /**
     * @param name3 the name3 to set
     */
    public void setName3(String name3) {
        this.name3 = name3;
    }

    /**
     * @return the name4
     */
    public String getName4() {
        return name4;
    }

    /**
     * @param name4 the name4 to set
     */
    public void setName4(String name4) {
        this.name4 = name4;
    }
    
    /**
     * @return the pesendtime
     */
    public String getPesendtime() {
        return pesendtime;
    }

    /**
     * @param pesendtime the pesendtime to set
     */
    public void setPesendtime(String pesendtime) {
        this.pesendtime = pesendtime;
    }

    /**
     * @return the providersendtime
     */
    public String getProvidersendtime() {
        return providersendtime;
    }

    /**
     * @param providersendtime the providersendtime to set
     */
    public void setProvidersendtime(String providersendtime) {
        this.providersendtime = providersendtime;
    }

    /**
     * @return the quality
     */
    public String getQuality() {
        return quality;
    }

    /**
     * @param quality the quality to set
     */
    public void setQuality(String quality) {
        this.quality = quality;
    }

    /**
     * @return the smatnr
     */
    public String getSmatnr() {
        return smatnr;
    }

    /**
     * @param smatnr the smatnr to set
     */
    public void setSmatnr(String smatnr) {
        this.smatnr = smatnr;
    }

    /**
     * @return the sremark
     */
    public String getSremark() {
        return sremark;
    }

    /**
     * @param sremark the sremark to set
     */
    public void setSremark(String sremark) {
        this.sremark = sremark;
    }

    /**
     * @return the companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode the companyCode to set
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
