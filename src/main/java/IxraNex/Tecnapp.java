/*
 * Maps one row of the tecnapp table to a JPA entity whose columns name several people, each with a
 * processing time: doc specialist, purchaser, provider, file control person, chief, and current
 * and previous person. It also holds identifying text, a version number, a status code and an
 * upload id. Persisted columns sit beside @Transient fields, such as path and display names, that
 * the provider never reads or writes. Most times are plain strings, while two are Date fields with
 * different precision. Equality and hashing use only the sequence-generated key.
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
import javax.persistence.Transient;

@Entity
@Table(name = "tecnapp")
public class Tecnapp implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
  @SequenceGenerator (name = "ecnapp" , sequenceName = "SEQ_ecnapp" , allocationSize = 1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="ecnapp")

    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    @Column(name = "ecnNo")
    private String ecnNo;
    @Column(name = "ecnFileName")
    private String ecnFileName;
    @Column(name = "factory")
    private String factory;
    @Column(name = "ecnVersionNo")
    private Integer ecnVersionNo;
    /**
     * Validity date and validity time are two separate text columns; this class never parses or
     * combines them.
     */
    @Column(name = "vaildDate")
    private String vaildDate;
    @Column(name = "vaildTime")
    private String vaildTime;
    @Column(name = "docSpecialist")
    private String docSpecialist;
    @Column(name = "docProcessTime")
    private String docProcessTime;
    @Column(name = "purchaser")
    private String purchaser;
    @Column(name = "purchaserProcessTime")
    private String purchaserProcessTime;
    @Column(name = "providerNo")
    private String providerNo;
    @Column(name = "providerName")
    private String providerName;
    @Column(name = "providerProcessTime")
    private String providerProcessTime;
    /**
     * The status is an Integer code that stays null until set; this class defines no values for
     * it.
     */
    @Column(name = "fileStatu")
    private Integer fileStatu;
    @Column(name = "upLoadID")
    private Integer upLoadID;
    /**
     * Mapped as a character large object rather than a sized string column; providers below uses
     * the same mapping.
     */
    @Lob
    @Column(name = "remark")
    private String remark;


   
    @Column(name = "strApproveDocUNID")
    private String strApproveDocUNID;
    @Temporal(TemporalType.DATE)
    private Date fileControlPersonProcessTime;
    @Column(name = "fileControlPerson")
    private String fileControlPerson;
    @Column(name = "CURP")
    private String curP;
    @Column(name = "preP")
    private String preP;
    @Column(name = "curPersonName")
    private String curPersonName;
      @Column(name = "prePersonName")
    private String prePersonName;
     @Column(name = "reason")
     private String reason;
     
    @Transient
    private String path;
    @Transient
    private String fileControlPersonName;
    @Transient
    private String clerkName;
    @Transient
    private String purchaserName;
    
     /**
      * The field initializer sets ECN on each instance built by any constructor. A loaded instance
      * instead takes whatever the column holds.
      */
     @Column(name = "workflowType")
    private String workflowType = "ECN";
     
     
     @Column(name = "chief")
     private String chief;
     @Transient
    private String chiefName;

     @Temporal(TemporalType.TIMESTAMP)
     private Date chiefProcessTime;
     @Lob
     @Column(name = "providers")
     private String providers;
    public Tecnapp() {
    }

    /**
     * Sets only the purchaser. Every other field, including the key, stays null, while
     * workflowType still gets its ECN default.
     */
    public Tecnapp(String purchaser) {
        this.purchaser = purchaser;
    }

    /**
     * Sets the nine fields named by its parameters and leaves the rest null, including the key,
     * the status and every processing time. Note that upLoadID comes just before purchaser in the
     * argument list.
     */
    public Tecnapp(String ecnNo, String ecnFileName, String factory, Integer ecnVersionNo, String vaildDate, String vaildTime, String docSpecialist, Integer upLoadID, String purchaser) {
        this.ecnNo = ecnNo;
        this.ecnFileName = ecnFileName;
        this.factory = factory;
        this.ecnVersionNo = ecnVersionNo;
        this.vaildDate = vaildDate;
        this.vaildTime = vaildTime;
        this.docSpecialist = docSpecialist;
        this.upLoadID = upLoadID;
        this.purchaser = purchaser;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    

     /**
      * Sets only the key. Because equals compares keys alone, such an instance equals any loaded
      * Tecnapp with the same key.
      */
     public Tecnapp(Integer idxID) {
        this.idxID = idxID;
    }
    
    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getEcnNo() {
        return ecnNo;
    }

    public void setEcnNo(String ecnNo) {
        this.ecnNo = ecnNo;
    }

    public String getEcnFileName() {
        return ecnFileName;
    }

    public void setEcnFileName(String ecnFileName) {
        this.ecnFileName = ecnFileName;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public Integer getEcnVersionNo() {
        return ecnVersionNo;
    }

    public void setEcnVersionNo(Integer ecnVersionNo) {
        this.ecnVersionNo = ecnVersionNo;
    }

    public String getVaildDate() {
        return vaildDate;
    }

    public void setVaildDate(String vaildDate) {
        this.vaildDate = vaildDate;
    }

    public String getVaildTime() {
        return vaildTime;
    }

    public void setVaildTime(String vaildTime) {
        this.vaildTime = vaildTime;
    }

    public String getDocSpecialist() {
        return docSpecialist;
    }

    public void setDocSpecialist(String docSpecialist) {
        this.docSpecialist = docSpecialist;
    }

    public String getDocProcessTime() {
        return docProcessTime;
    }

    public void setDocProcessTime(String docProcessTime) {
        this.docProcessTime = docProcessTime;
    }


    public String getPurchaser() {
        return purchaser;
    }

    public void setPurchaser(String purchaser) {
        this.purchaser = purchaser;
    }

    public String getPurchaserProcessTime() {
        return purchaserProcessTime;
    }

    public void setPurchaserProcessTime(String purchaserProcessTime) {
        this.purchaserProcessTime = purchaserProcessTime;
    }

    public String getProviderNo() {
        return providerNo;
    }

    public void setProviderNo(String providerNo) {
        this.providerNo = providerNo;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderProcessTime() {
        return providerProcessTime;
    }

    public void setProviderProcessTime(String providerProcessTime) {
        this.providerProcessTime = providerProcessTime;
    }

    public Integer getFileStatu() {
        return fileStatu;
    }

    public void setFileStatu(Integer fileStatu) {
        this.fileStatu = fileStatu;
    }

    public Integer getUpLoadID() {
        return upLoadID;
    }

    public void setUpLoadID(Integer upLoadID) {
        this.upLoadID = upLoadID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getWorkflowType() {
        return workflowType;
    }

    public void setWorkflowType(String workflowType) {
        this.workflowType = workflowType;
    }

    public String getChief() {
        return chief;
    }

    public void setChief(String chief) {
        this.chief = chief;
    }

    public String getChiefName() {
        return chiefName;
    }

    public void setChiefName(String chiefName) {
        this.chiefName = chiefName;
    }

    /**
     * Returns the stored Date reference itself, not a copy, so a caller that changes it alters
     * this entity's state.
     */
    public Date getChiefProcessTime() {
        return chiefProcessTime;
    }

    public void setChiefProcessTime(Date chiefProcessTime) {
        this.chiefProcessTime = chiefProcessTime;
    }
    
    @Override
    public int hashCode() {
        // The hash is the key's int value, or 0 when the key is null. For example, key 15 hashes
        // to 15, and every unsaved instance hashes to 0.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tecnapp)) {
            return false;
        }
        Tecnapp other = (Tecnapp) object;
        // Only keys are compared. Two instances with equal keys are equal whatever their other
        // fields hold, and two with null keys are equal as well.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    public String getFileControlPerson() {
        return fileControlPerson;
    }

    public void setFileControlPerson(String fileControlPerson) {
        this.fileControlPerson = fileControlPerson;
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

    public Date getFileControlPersonProcessTime() {
        return fileControlPersonProcessTime;
    }

    public void setFileControlPersonProcessTime(Date fileControlPersonProcessTime) {
        this.fileControlPersonProcessTime = fileControlPersonProcessTime;
    }

    public String getCurPersonName() {
        return curPersonName;
    }

    public void setCurPersonName(String curPersonName) {
        this.curPersonName = curPersonName;
    }

    public String getPrePersonName() {
        return prePersonName;
    }

    public void setPrePersonName(String prePersonName) {
        this.prePersonName = prePersonName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getClerkName() {
        return clerkName;
    }

    public void setClerkName(String clerkName) {
        this.clerkName = clerkName;
    }

    public String getFileControlPersonName() {
        return fileControlPersonName;
    }

    public void setFileControlPersonName(String fileControlPersonName) {
        this.fileControlPersonName = fileControlPersonName;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public String getProviders() {
        return providers;
    }

    public void setProviders(String providers) {
        this.providers = providers;
    }
   
    /**
     * Shows only the class name and key, so two instances with different content but the same key
     * print identically.
     */
    @Override
    public String toString() {
        return "IxraNex.Tecnapp[idxID=" + idxID + "]";
    }
    
}
