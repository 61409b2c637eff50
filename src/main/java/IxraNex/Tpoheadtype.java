/*
 * Maps one row of tpoheadtype, which pairs a companyCode with an integer hqtype under a
 * sequence-generated idxID key. Equality and hashing use only idxID, so two rows with the same
 * companyCode and hqtype but different keys are unequal.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table( name = "tpoheadtype")
public class Tpoheadtype implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key comes from SEQ_poheadtype through the generator named poheadtype, and one value is
     * fetched per insert because allocationSize is 1. The key stays null until the entity is
     * persisted.
     */
    @Id
    @SequenceGenerator(name = "poheadtype",sequenceName = "SEQ_poheadtype", allocationSize = 1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator = "poheadtype")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    @Column(name = "companyCode")
    private String companyCode;
    /**
     * A nullable Integer, so an unset hqtype is stored as NULL rather than 0.
     */
    @Column(name = "hqtype")
    private Integer hqtype;

    public Tpoheadtype() {
    }

    public Tpoheadtype(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public Integer getHqtype() {
        return hqtype;
    }

    public void setHqtype(Integer hqtype) {
        this.hqtype = hqtype;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tpoheadtype)) {
            return false;
        }
        Tpoheadtype other = (Tpoheadtype) object;
        // A null key equals only another null key; otherwise Integer.equals compares the values.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tpoheadtype[idxID=" + idxID + "]";
    }
}
