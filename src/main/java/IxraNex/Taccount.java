/*
 * Maps a row of taccount: provider code and name, an account name, a date string, a state string,
 * checker and assessor names, and file content stored as a byte array in a LOB column. The key
 * comes one value at a time from sequence SEQ_account. equals and hashCode rest on that key alone.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * 台帐实体
 *
 */
@Entity
@Table(name = "taccount")
public class Taccount implements Serializable {

    /**
     * Fixed serialization version for this Serializable entity.
     */
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name= "account",sequenceName="SEQ_account",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="account")
    private Integer idxID;
    /**
     * The date is text, so any format is accepted and readers must parse it.
     */
    @Column(name = "StrDate")
    private String strDate;
    @Column(name = "ProviderCode")
    private String providerCode;
    @Column(name = "ProviderName")
    private String providerName;
    @Column(name = "AccountName")
    private String accountName;
    /**
     * The state is free text, and this class defines no allowed values.
     */
    @Column(name = "StrState")
    private String strState;
    @Column(name = "AccountChecker")
    private String accountChecker;
    /**
     * 台账文件
     */
    @Lob
    @Column(name = "AccountFile")
    private byte[] accountFile;
    /**
     * 审核人员
     */
    @Column(name = "Assessor")
    private String assessor;

    public Taccount() {
    }

    public Taccount(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getStrState() {
        return strState;
    }

    public void setStrState(String strState) {
        this.strState = strState;
    }

    public String getAccountChecker() {
        return accountChecker;
    }

    public void setAccountChecker(String accountChecker) {
        this.accountChecker = accountChecker;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is 0 until the sequence assigns idxID, then changes to the key's hash.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Taccount)) {
            return false;
        }
        Taccount other = (Taccount) object;
        // Equal when the keys are both null or equal; e.g. two unsaved records with different
        // files are equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Taccount[idxID=" + idxID + "]";
    }

    /**
     * @return the accountFile
     */
    public byte[] getAccountFile() {
        // Returns the stored array itself, not a copy, so writing into it changes this entity's
        // file content.
        return accountFile;
    }

    /**
     * @param accountFile the accountFile to set
     */
    public void setAccountFile(byte[] accountFile) {
        // Keeps the caller's array reference, so later changes the caller makes to that array show
        // up here.
        this.accountFile = accountFile;
    }

    /**
     * @return the assessor
     */
    public String getAssessor() {
        // Assessor is a text field separate from accountChecker; neither is linked to TUsers here.
        return assessor;
    }

    /**
     * @param assessor the assessor to set
     */
    public void setAssessor(String assessor) {
        this.assessor = assessor;
    }
    
}
