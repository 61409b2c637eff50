/*
 * Maps the trongcha table: a standalone entity with a sequence-generated key, a companyCode string
 * and two integer columns, rongcha and sfkz, with no links to other entities. Equality and hashing
 * depend only on the key.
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
@Table(name = "trongcha")
public class Trongcha implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The key column is spelled idxId here, with accessors getIdxId and setIdxId, unlike the idxID
     * used by the other entities; JPQL must use the field name idxId.
     */
    @Id
    @SequenceGenerator(name = "rongcha", sequenceName = "SEQ_rongcha", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "rongcha")
    @Basic(optional = false)
    @Column(name = "idxId")
    private Integer idxId;
    /**
     * companyCode is a plain string column, not a join to any other entity.
     */
    @Column(name = "companyCode")
    private String companyCode;
    /**
     * rongcha and sfkz use Integer so an unset column reads as null; unboxing such a value into an
     * int throws NullPointerException.
     */
    @Column(name = "rongcha")
    private Integer rongcha;
    @Column(name = "sfkz")
    private Integer sfkz;

    public Trongcha() {
    }

    public Trongcha(Integer idxId) {
        this.idxId = idxId;
    }

    public Integer getIdxId() {
        return idxId;
    }

    public void setIdxId(Integer idxId) {
        this.idxId = idxId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public Integer getRongcha() {
        return rongcha;
    }

    public void setRongcha(Integer rongcha) {
        this.rongcha = rongcha;
    }

    public Integer getSfkz() {
        return sfkz;
    }

    public void setSfkz(Integer sfkz) {
        this.sfkz = sfkz;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Example: id 9 hashes to 9; a null id hashes to 0.
        hash += (idxId != null ? idxId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Trongcha)) {
            return false;
        }
        Trongcha other = (Trongcha) object;
        // Returns false when one id is null and the other set, or both set and different;
        // otherwise, including both null, returns true.
        if ((this.idxId == null && other.idxId != null) || (this.idxId != null && !this.idxId.equals(other.idxId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Example: id 2 prints as IxraNex.Trongcha[idxId=2].
        return "IxraNex.Trongcha[idxId=" + idxId + "]";
    }

}
