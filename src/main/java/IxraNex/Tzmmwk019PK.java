/*
 * Composite primary key for Tzmmwk019, embedded in that entity and made of the EBELN and EBELP
 * strings, both required. It is Serializable and defines value-based equals and hashCode, which
 * JPA relies on to identify entities by this key.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Tzmmwk019PK implements Serializable {
    @Basic(optional = false)
    @Column(name = "EBELN")
    private String ebeln;
    @Basic(optional = false)
    @Column(name = "EBELP")
    private String ebelp;

    /**
     * JPA uses the no-argument constructor when it builds the key from a row; the two-argument
     * form takes ebeln, then ebelp.
     */
    public Tzmmwk019PK() {
    }

    public Tzmmwk019PK(String ebeln, String ebelp) {
        this.ebeln = ebeln;
        this.ebelp = ebelp;
    }

    public String getEbeln() {
        return ebeln;
    }

    public void setEbeln(String ebeln) {
        this.ebeln = ebeln;
    }

    public String getEbelp() {
        return ebelp;
    }

    public void setEbelp(String ebelp) {
        this.ebelp = ebelp;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Sums the two string hashes, so ("A","B") and ("B","A") both give 65 + 66 = 131, and
        // equals below still tells them apart. A null part adds 0, and the int sum wraps on
        // overflow.
        hash += (ebeln != null ? ebeln.hashCode() : 0);
        hash += (ebelp != null ? ebelp.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tzmmwk019PK)) {
            return false;
        }
        Tzmmwk019PK other = (Tzmmwk019PK) object;
        // Both parts must match, each compared with String.equals; a null part matches only a null
        // part.
        if ((this.ebeln == null && other.ebeln != null) || (this.ebeln != null && !this.ebeln.equals(other.ebeln))) {
            return false;
        }
        if ((this.ebelp == null && other.ebelp != null) || (this.ebelp != null && !this.ebelp.equals(other.ebelp))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tzmmwk019PK[ebeln=" + ebeln + ", ebelp=" + ebelp + "]";
    }
    
}
