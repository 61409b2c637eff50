/*
 * Maps one row of tProviderMateriel, whose Integer key comes from a database sequence, plus three
 * plain string columns and no associations, so loading or saving it touches only this row.
 * Identity is the key alone: equals, hashCode and toString all read idxID and ignore the other
 * columns.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tProviderMateriel")
public class NoCascadeProMat implements Serializable {

    /**
     * The key is drawn from SEQ_ProviderMateriel, and allocationSize 1 means one sequence value is
     * fetched per insert rather than a block handed out in memory.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "ProviderMateriel", sequenceName = "SEQ_ProviderMateriel", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "ProviderMateriel")
    private Integer idxID;
    @Column(name = "MaterielNo")
    private String materielNo;
    @Column(name = "ProviderCode")
    private String providerCode;
    @Column(name = "SampleAffirmDate")
    private String sampleAffirmDate;

    public NoCascadeProMat() {
    }

    /**
     * Sets only the key and leaves every other column null.
     */
    public NoCascadeProMat(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Returns the key's hash, or 0 while the key is null, so a new instance hashes to 0 until
     * persisting assigns an id; it should not sit in a hash set across that step.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof NoCascadeProMat)) {
            return false;
        }
        NoCascadeProMat other = (NoCascadeProMat) object;
        // Two instances are equal when both keys are null or both keys are equal. An instance with
        // a key never equals one without, and any other type, null included, gives false.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TProviderMateriel[idxID=" + idxID + "]";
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
     * @return the sampleAffirmDate
     */
    public String getSampleAffirmDate() {
        return sampleAffirmDate;
    }

    /**
     * @param sampleAffirmDate the sampleAffirmDate to set
     */
    public void setSampleAffirmDate(String sampleAffirmDate) {
        this.sampleAffirmDate = sampleAffirmDate;
    }

}
