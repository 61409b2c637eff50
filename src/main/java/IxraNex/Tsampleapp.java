/*
 * Maps one row of the tsampleapp table to a JPA entity, so that a persistence provider can load,
 * insert and update these records. Each field is bound to a column through its @Column name. The
 * provider fills idxid from the SEQ_sampleapp sequence when the entity is persisted, so a freshly
 * built instance has a null id unless one is passed in. Callers build an instance with one of
 * three constructors and fill the remaining fields through setters, which copy values with no
 * checks or conversion. equals, hashCode and toString all rest on idxid alone, so two instances
 * with the same id count as the same record whatever their other fields hold.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tsampleapp")
public class Tsampleapp implements Serializable {
    /**
     * The version is fixed at 1, so Java serialization keeps treating the stream as compatible
     * after fields are added or removed, unless this number is changed by hand.
     */
    private static final long serialVersionUID = 1L;
    /**
     * With allocationSize=1 each insert takes one value from SEQ_sampleapp and no block of ids is
     * reserved in memory. The provider expects this size to agree with the increment the sequence
     * has in the database.
     */
    @Id    
    @SequenceGenerator(name="sampleapp",sequenceName="SEQ_sampleapp",allocationSize=1)        
    @GeneratedValue(strategy = GenerationType.SEQUENCE,generator="sampleapp")    
    @Basic(optional = false)    
    @Column(name = "Idxid")    
    private Integer idxid;
    
    @Column(name = "providerCode")    
    private String providerCode;
    
    @Column(name = "Sourcing")    
    private String sourcing;

    /**
     * TIMESTAMP keeps both the date and the time of day. The DATE columns further down keep only
     * the calendar date.
     */
    @Column(name = "appDate")    
    @Temporal(TemporalType.TIMESTAMP)
    private Date appDate;
    
    @Column(name = "name")    
    private String name;
    
    @Column(name = "cardNo")    
    private String cardNo;
    
    @Column(name = "area")    
    private String area;
    
    @Column(name = "enterprise")    
    private String enterprise;
    
    @Column(name = "extension")    
    private String extension;
    
    @Column(name = "mobile")    
    private String mobile;
     
    @Column(name = "plant")    
    private String plant;
    
    @Column(name = "dept")    
    private String dept;
      
    @Column(name = "email")    
    private String email;
    
    @Column(name = "sampleName")    
    private String sampleName;
      
    @Column(name = "sampleType")    
    private String sampleType;
            
    @Column(name = "unit")    
    private String unit;
    
    @Column(name = "projectName")    
    private String projectName;

    @Column(name = "monthDosage")    
    private String monthDosage;
    
    @Column(name = "qualityForAmachineUsing")    
    private String qualityForAmachineUsing;
    
    @Column(name = "appQuantity")    
    private String appQuantity;
    
    /**
     * DATE drops the time part when the value is stored, so a value such as noon on a given day
     * reads back as that day at midnight.
     */
    @Column(name = "dateForAskingSample")    
    @Temporal(TemporalType.DATE)
    private Date dateForAskingSample;
    
    @Column(name = "brandForNeed")    
    private String brandForNeed;
    
    /**
     * A primitive int, so a new instance holds 0 rather than null. The Integer columns state,
     * recordType and stockCycle start as null instead.
     */
    @Column(name = "daysForSampleEveulation")    
    private int daysForSampleEveulation; 
    
    @Column(name = "spec")    
    private String spec;
    
    @Column(name = "purpose")    
    private String purpose;
    
    @Column(name = "otherDemand")    
    private String otherDemand;
    
    @Lob
    @Column(name = "disposeOpinion")    
    private String disposeOpinion;
      
    @Column(name = "appraiseResult")    
    private String appraiseResult;
    
    @Column(name = "sampleOpinionDate")    
    @Temporal(TemporalType.DATE)
    private Date sampleOpinionDate;
  
    @Lob
    @Column(name = "communionInfor")    
    private String communionInfor;
    
    /**
     * state, recordType and stockCycle are Integer wrappers. Unboxing one of them while it is
     * still null into an int throws NullPointerException.
     */
    @Column(name = "state")    
    private Integer state;
    
    @Column(name = "recordType")    
    private Integer recordType;  
    
    @Column(name = "stockCycle")    
    private Integer stockCycle;     
      
    @Column(name = "cycleUnit")    
    private String cycleUnit;
    
    /**
     * Price and the amount fields after it are kept as text. Nothing here parses them, so any
     * numeric format or check is up to the code that sets them.
     */
    @Column(name = "price")    
    private String price;
            
    @Column(name = "priceUnit")    
    private String priceUnit;
        
    @Column(name = "minPackAmount")    
    private String minPackAmount;
        
    @Column(name = "minOrderAmount")    
    private String minOrderAmount;
     
    @Column(name = "minOrderAmountUnit")    
    private String minOrderAmountUnit;
            
    /**
     * Stored as a calendar date. arriveTime below is plain text, so the two are not compared or
     * converted here.
     */
    @Column(name = "intendingArriveTime")    
    @Temporal(TemporalType.DATE)             
    private Date intendingArriveTime;
     
    @Column(name = "currentlyDisposalHuman")    
    private String currentlyDisposalHuman;
    
    @Column(name = "previousDisposalHuman")    
    private String previousDisposalHuman;
    
    
    @Column(name = "arriveTime")    
    private String arriveTime;   
    
    
    @Lob
    @Column(name = "sampleStep")    
    private String sampleStep;
    
    @Column(name = "approveDocUNId")    
    private String approveDocUNId; 
    
    
    @Column(name = "isAAA")    
    private String isAAA; 
 
 
    /**
     * Needed by JPA so the provider can build instances when it reads rows. Every reference field
     * starts null and daysForSampleEveulation starts at 0.
     */
    public Tsampleapp() {
    }

    /**
     * Sets only the id, for example to stand for an existing row. Every other field stays null, or
     * 0 for daysForSampleEveulation.
     */
    public Tsampleapp(Integer idxid) {
        this.idxid = idxid;
    }

    /**
     * Copies the 21 arguments into fields of the same names in the order given. providerCode,
     * sourcing, appDate, enterprise and every field declared after purpose stay unset. enterprise
     * has no parameter, so the argument that follows area goes to extension.
     */
    public Tsampleapp(Integer idxid, String name, String cardNo, String area, String extension, String mobile,String plant,String dept,String email,String sampleName,String sampleType,String unit,String projectName,String monthDosage,String qualityForAmachineUsing,String appQuantity,Date dateForAskingSample,String brandForNeed,int daysForSampleEveulation,String spec,String purpose) {
        this.idxid = idxid;
        this.name = name;
        this.cardNo = cardNo;
        this.area = area;
        this.extension = extension;
        this.mobile = mobile;
        this.plant = plant;
        this.dept = dept;
        this.email = email;
        this.sampleName = sampleName;
        this.sampleType = sampleType;
        this.unit = unit;
        this.projectName = projectName;
        this.monthDosage = monthDosage;
        this.qualityForAmachineUsing = qualityForAmachineUsing;
        this.appQuantity = appQuantity;
        this.dateForAskingSample = dateForAskingSample;
        this.brandForNeed = brandForNeed;
        this.daysForSampleEveulation = daysForSampleEveulation;
        this.spec = spec;
        this.purpose = purpose;
    }

    public Integer getIdxid() {
        return idxid;
    }

    public void setIdxid(Integer idxid) {
        this.idxid = idxid;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getSourcing() {
        return sourcing;
    }

    public void setSourcing(String sourcing) {
        this.sourcing = sourcing;
    }
    
    public Date getAppDate() {
        return appDate;
    }

    public void setAppDate(Date appDate) {
        this.appDate = appDate;
    }
    
    public String getName() {
        return name;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getEnterprise() {
        return enterprise;
    }

    public void setEnterprise(String enterprise) {
        this.enterprise = enterprise;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSampleName() {
        return sampleName;
    }

    public void setSampleName(String sampleName) {
        this.sampleName = sampleName;
    }

    public String getSampleType() {
        return sampleType;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getMonthDosage() {
        return monthDosage;
    }

    public void setMonthDosage(String monthDosage) {
        this.monthDosage = monthDosage;
    }

    public String getQualityForAmachineUsing() {
        return qualityForAmachineUsing;
    }

    public void setQualityForAmachineUsing(String qualityForAmachineUsing) {
        this.qualityForAmachineUsing = qualityForAmachineUsing;
    }

    public String getAppQuantity() {
        return appQuantity;
    }

    public void setAppQuantity(String appQuantity) {
        this.appQuantity = appQuantity;
    }

    public Date getDateForAskingSample() {
        return dateForAskingSample;
    }

    public void setDateForAskingSample(Date dateForAskingSample) {
        this.dateForAskingSample = dateForAskingSample;
    }

    public String getBrandForNeed() {
        return brandForNeed;
    }

    public void setBrandForNeed(String brandForNeed) {
        this.brandForNeed = brandForNeed;
    }

    public int getDaysForSampleEveulation() {
        return daysForSampleEveulation;
    }

    public void setDaysForSampleEveulation(int daysForSampleEveulation) {
        this.daysForSampleEveulation = daysForSampleEveulation;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getOtherDemand() {
        return otherDemand;
    }

    public void setOtherDemand(String otherDemand) {
        this.otherDemand = otherDemand;
    }

    public String getDisposeOpinion() {
        return disposeOpinion;
    }

    public void setDisposeOpinion(String disposeOpinion) {
        this.disposeOpinion = disposeOpinion;
    }

    public String getAppraiseResult() {
        return appraiseResult;
    }

    public void setAppraiseResult(String appraiseResult) {
        this.appraiseResult = appraiseResult;
    }

    public Date getSampleOpinionDate() {
        return sampleOpinionDate;
    }

    public void setSampleOpinionDate(Date sampleOpinionDate) {
        this.sampleOpinionDate = sampleOpinionDate;
    }

    public String getCommunionInfor() {
        return communionInfor;
    }

    public void setCommunionInfor(String communionInfor) {
        this.communionInfor = communionInfor;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getRecordType() {
        return recordType;
    }

    public void setRecordType(Integer recordType) {
        this.recordType = recordType;
    }

    public Integer getStockCycle() {
        return stockCycle;
    }

    public void setStockCycle(Integer stockCycle) {
        this.stockCycle = stockCycle;
    }

    public String getCycleUnit() {
        return cycleUnit;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getMinPackAmount() {
        return minPackAmount;
    }

    public void setMinPackAmount(String minPackAmount) {
        this.minPackAmount = minPackAmount;
    }

    public String getMinOrderAmount() {
        return minOrderAmount;
    }

    public void setMinOrderAmount(String minOrderAmount) {
        this.minOrderAmount = minOrderAmount;
    }

    public String getMinOrderAmountUnit() {
        return minOrderAmountUnit;
    }

    public void setMinOrderAmountUnit(String minOrderAmountUnit) {
        this.minOrderAmountUnit = minOrderAmountUnit;
    }

    public Date getIntendingArriveTime() {
        return intendingArriveTime;
    }

    public void setIntendingArriveTime(Date intendingArriveTime) {
        this.intendingArriveTime = intendingArriveTime;
    }

    public String getCurrentlyDisposalHuman() {
        return currentlyDisposalHuman;
    }

    public void setCurrentlyDisposalHuman(String currentlyDisposalHuman) {
        this.currentlyDisposalHuman = currentlyDisposalHuman;
    }

    public String getPreviousDisposalHuman() {
        return previousDisposalHuman;
    }

    public void setPreviousDisposalHuman(String previousDisposalHuman) {
        this.previousDisposalHuman = previousDisposalHuman;
    }

    public String getSampleStep() {
        return sampleStep;
    }

    public void setSampleStep(String sampleStep) {
        this.sampleStep = sampleStep;
    }

    public String getApproveDocUNId() {
        return approveDocUNId;
    }

    public void setApproveDocUNId(String approveDocUNId) {
        this.approveDocUNId = approveDocUNId;
    }
    

    public String getIsAAA() {
        return isAAA;
    }

    public void setIsAAA(String isAAA) {
        this.isAAA = isAAA;
    }
    
    @Override
    public int hashCode() {
        // The hash comes from idxid alone, which keeps it consistent with equals. A null id hashes
        // to 0. Because the id is normally set on persist, an instance put into a HashSet before
        // saving is filed under 0 and is then looked up under its new id's hash.
        int hash = 0;
        hash += (idxid != null ? idxid.hashCode() : 0);
        return hash;
    }

    /**
     * Compares ids only. Ids 5 and 5 give true, 5 and 7 give false, and null against 5 gives false
     * in either order. Two null ids give true, and the other fields are never compared.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tsampleapp)) {
            // The instanceof test is false for a null argument, so null also ends here.
            return false;
        }
        Tsampleapp other = (Tsampleapp) object;
        // The first clause handles a null id here against a set id there. The second clause relies
        // on Integer.equals, which returns false when the other id is null.
        if ((this.idxid == null && other.idxid != null) || (this.idxid != null && !this.idxid.equals(other.idxid))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the class name and id are printed, so no other field value ever shows up in this
        // text.
        return "IxraNex.Tsampleapp[idxid=" + idxid + "]";
    }
    
}
