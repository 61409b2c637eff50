/*
 * Maps one row of the tbackupprovider table to a JPA entity holding a provider's name, address,
 * postcode and introduction, two optional texts (bydEvaluate and commendatoryRank), and a
 * submitUserId and submitDate. The persistence provider builds instances through the no-arg
 * constructor, while application code uses the other constructors and the setters. Identity for
 * equals and hashCode rests only on idxID, which SEQ_BackupProvider supplies when the entity is
 * persisted, so an unsaved instance and its saved self hash differently.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tbackupprovider")
public class TBackupProvider implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * With allocationSize = 1 each insert draws exactly one value from SEQ_BackupProvider, so no
     * block of ids is reserved in memory; the field stays null until the entity is persisted.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "BackupProvider", sequenceName = "SEQ_BackupProvider", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BackupProvider")
    private Integer idxID;
    @Column(name = "Name", nullable = false)
    private String name;
    @Column(name = "Address", nullable = false)
    private String address;
    @Column(name = "Postcode", nullable = false)
    private String postcode;
    @Column(name = "Introduction", nullable = false)
    private String introduction;
    @Column(name = "BydEvaluate")
    private String bydEvaluate;
    @Column(name = "CommendatoryRank")
    private String commendatoryRank;
    @Column(name = "SubmitUserId", nullable = false)
    private String submitUserId;
    /**
     * TemporalType.DATE keeps only the calendar day, so any time of day set on the Date is not
     * stored.
     */
    @Column(name = "SubmitDate", nullable = false)
    @Temporal(TemporalType.DATE)
    private Date submitDate;

    public TBackupProvider() {
    }

    public TBackupProvider(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Fills every column the mapping declares non-nullable and leaves bydEvaluate and
     * commendatoryRank, the two nullable ones, as null.
     */
    public TBackupProvider(Integer idxID, String name, String address, String postcode, String introduction, String submitUserId, Date submitDate) {
        this.idxID = idxID;
        this.name = name;
        this.address = address;
        this.postcode = postcode;
        this.introduction = introduction;
        this.submitUserId = submitUserId;
        this.submitDate = submitDate;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getBydEvaluate() {
        return bydEvaluate;
    }

    public void setBydEvaluate(String bydEvaluate) {
        this.bydEvaluate = bydEvaluate;
    }

    public String getCommendatoryRank() {
        return commendatoryRank;
    }

    public void setCommendatoryRank(String commendatoryRank) {
        this.commendatoryRank = commendatoryRank;
    }

    public String getSubmitUserId() {
        return submitUserId;
    }

    public void setSubmitUserId(String submitUserId) {
        this.submitUserId = submitUserId;
    }

    public Date getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(Date submitDate) {
        this.submitDate = submitDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer.hashCode returns the value itself, so id 42 hashes to 42 and a null id to 0; put
        // instances in hash-based collections only after the id is set, because persisting changes
        // the hash.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TBackupProvider)) {
            return false;
        }
        TBackupProvider other = (TBackupProvider) object;
        // Returns false when exactly one side has a null id or the ids differ by value; two
        // instances whose ids are both null fall through and count as equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TBackupProvider[idxID=" + idxID + "]";
    }

}
