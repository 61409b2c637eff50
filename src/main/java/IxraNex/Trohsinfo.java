/*
 * Maps the trohsinfo table, a record of text fields for one series, holding ROHS number and
 * status, test organization, validity dates, the per-item *Info values, audit result, verifier,
 * overdue flag, update time, reject reason and a department id, all as plain strings. Three
 * many-to-one links attach it to a Trohscomponent, an uploaded file record and a TProvider; this
 * class owns all three join columns. Trohscomponent exposes the reverse view of the component link
 * through its trohsinfoCollection. The key comes from a database sequence, and equality and
 * hashing depend only on that key.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "trohsinfo")
public class Trohsinfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * allocationSize=1 makes every insert fetch one fresh value from SEQ_rohsinfo rather than
     * reserving a block.
     */
    @Id
    @SequenceGenerator(name="rohsinfo",sequenceName="SEQ_rohsinfo",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="rohsinfo")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    @Column(name = "SeriesNo")
    private String seriesNo;
    @Column(name = "ROHSNo")
    private String rOHSNo;
    @Column(name = "ROHStatus")
    private String rOHStatus;
    @Column(name = "TestOrganization")
    private String testOrganization;
    /**
     * EffDate, EndDate and UpdateTime are kept as text with no parsing or format check here, so
     * whatever string a caller sets is stored as is.
     */
    @Column(name = "EffDate")
    private String effDate;
    @Column(name = "EndDate")
    private String endDate;
    @Column(name = "Pbinfo")
    private String pbinfo;
    @Column(name = "CdInfo")
    private String cdInfo;
    @Column(name = "HgInfo")
    private String hgInfo;
    @Column(name = "Cr6Info")
    private String cr6Info;
    @Column(name = "PBBsInfo")
    private String pBBsInfo;
    @Column(name = "PBDEsInfo")
    private String pBDEsInfo;
    @Column(name = "ClInfo")
    private String clInfo;
    @Column(name = "BrInfo")
    private String brInfo;
    @Column(name = "AuditResult")
    private String auditResult;
    @Column(name = "VerifyMan")
    private String verifyMan;
    /**
     * Overdue is a free-form string rather than a boolean; this class attaches no meaning to its
     * values.
     */
    @Column(name = "Overdue")
    private String overdue;
    @Column(name = "UpdateTime")
    private String updateTime;
    @Column(name = "RejectReason")
    private String rejectReason;
    /**
     * depID is a plain column value, not a join, so no related entity is loaded for it.
     */
    @Column(name = "depID")
    private String depID;

    public String getDepID() {
        return depID;
    }

    public void setDepID(String depID) {
        this.depID = depID;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
    @JoinColumn(name = "ComponentID", referencedColumnName = "idxID")
    @ManyToOne
    private Trohscomponent componentID;
    /**
     * The Attachment column stores the idxID of a Tuploadfileinfo row; the Java field name differs
     * from the column name, which is what queries on the column must use.
     */
    @JoinColumn(name = "Attachment", referencedColumnName = "idxID")
    @ManyToOne
    private Tuploadfileinfo fileinfo;
    /**
     * ProviderNo stores TProvider's idxProviderCode value.
     */
    @JoinColumn(name = "ProviderNo", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerNo;

    public TProvider getProviderNo() {
        return providerNo;
    }

    public void setProviderNo(TProvider providerNo) {
        this.providerNo = providerNo;
    }

    public String getPBDEsInfo() {
        return pBDEsInfo;
    }

    public void setPBDEsInfo(String pBDEsInfo) {
        this.pBDEsInfo = pBDEsInfo;
    }

    public Trohsinfo() {
    }

    public Trohsinfo(Integer idxID) {
        this.idxID = idxID;
    }

    public Tuploadfileinfo getFileinfo() {
        return fileinfo;
    }

    public void setFileinfo(Tuploadfileinfo fileinfo) {
        this.fileinfo = fileinfo;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getSeriesNo() {
        return seriesNo;
    }

    public void setSeriesNo(String seriesNo) {
        this.seriesNo = seriesNo;
    }

    public String getROHSNo() {
        return rOHSNo;
    }

    public void setROHSNo(String rOHSNo) {
        this.rOHSNo = rOHSNo;
    }

    public String getROHStatus() {
        return rOHStatus;
    }

    public void setROHStatus(String rOHStatus) {
        this.rOHStatus = rOHStatus;
    }

    public String getTestOrganization() {
        return testOrganization;
    }

    public void setTestOrganization(String testOrganization) {
        this.testOrganization = testOrganization;
    }

    public String getEffDate() {
        return effDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPbinfo() {
        return pbinfo;
    }

    public void setPbinfo(String pbinfo) {
        this.pbinfo = pbinfo;
    }

    public String getCdInfo() {
        return cdInfo;
    }

    public void setCdInfo(String cdInfo) {
        this.cdInfo = cdInfo;
    }

    public String getHgInfo() {
        return hgInfo;
    }

    public void setHgInfo(String hgInfo) {
        this.hgInfo = hgInfo;
    }

    public String getCr6Info() {
        return cr6Info;
    }

    public void setCr6Info(String cr6Info) {
        this.cr6Info = cr6Info;
    }

    public String getPBBsInfo() {
        return pBBsInfo;
    }

    public void setPBBsInfo(String pBBsInfo) {
        this.pBBsInfo = pBBsInfo;
    }

    public String getClInfo() {
        return clInfo;
    }

    public void setClInfo(String clInfo) {
        this.clInfo = clInfo;
    }

    public String getBrInfo() {
        return brInfo;
    }

    public void setBrInfo(String brInfo) {
        this.brInfo = brInfo;
    }

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public String getVerifyMan() {
        return verifyMan;
    }

    public void setVerifyMan(String verifyMan) {
        this.verifyMan = verifyMan;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Trohscomponent getComponentID() {
        return componentID;
    }

    /**
     * This is the owning side of the component link: setting it changes ComponentID on flush, but
     * a Trohscomponent already loaded keeps its old trohsinfoCollection until refreshed or updated
     * by hand.
     */
    public void setComponentID(Trohscomponent componentID) {
        this.componentID = componentID;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Example: id 100 hashes to 100; an unsaved record with a null id hashes to 0.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Trohsinfo)) {
            return false;
        }
        Trohsinfo other = (Trohsinfo) object;
        // Fails only when one id is null and the other is not, or when both are set and unequal;
        // two null ids compare equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Example: id 8 prints as IxraNex.Trohsinfo[idxID=8].
        return "IxraNex.Trohsinfo[idxID=" + idxID + "]";
    }

}
