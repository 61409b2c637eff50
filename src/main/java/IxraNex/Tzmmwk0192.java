/*
 * Maps table tzmmwk0192 to a small entity that holds one FKBETR number per MWSKZ code, with the
 * code itself as the primary key. The key is assigned by the caller rather than generated, and
 * equals and hashCode use it alone.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tzmmwk0192")
public class Tzmmwk0192 implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Because the key is a caller-set string, persisting a second object with an existing code
     * fails on the primary key; to change fkbetr, load the existing row and update it.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "MWSKZ")
    private String mwskz;
    /**
     * This is a boxed Double, so a row with no FKBETR value reads as null.
     */
    @Column(name = "FKBETR")
    private Double fkbetr;

    public Tzmmwk0192() {
    }

    public Tzmmwk0192(String mwskz) {
        this.mwskz = mwskz;
    }

    public String getMwskz() {
        return mwskz;
    }

    public void setMwskz(String mwskz) {
        this.mwskz = mwskz;
    }

    public Double getFkbetr() {
        return fkbetr;
    }

    public void setFkbetr(Double fkbetr) {
        this.fkbetr = fkbetr;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Uses the string hash of the code, so "A" gives 65; a null code gives 0.
        hash += (mwskz != null ? mwskz.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tzmmwk0192)) {
            return false;
        }
        Tzmmwk0192 other = (Tzmmwk0192) object;
        if ((this.mwskz == null && other.mwskz != null) || (this.mwskz != null && !this.mwskz.equals(other.mwskz))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tzmmwk0192[mwskz=" + mwskz + "]";
    }
    
}
