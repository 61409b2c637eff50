/*
 * Composite primary key embedded in Tzmmwk021, made of the required MATNR and WERKS strings. Its
 * equals and hashCode compare by value, which JPA needs to tell one embedded key from another, and
 * being Serializable lets it serve as an id.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Tzmmwk021PK implements Serializable {
    @Basic(optional = false)
    @Column(name = "MATNR")
    private String matnr;
    @Basic(optional = false)
    @Column(name = "WERKS")
    private String werks;

    /**
     * JPA needs this constructor to create the key when it reads a row; application code uses the
     * two-argument form, with matnr first.
     */
    public Tzmmwk021PK() {
    }

    public Tzmmwk021PK(String matnr, String werks) {
        this.matnr = matnr;
        this.werks = werks;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getWerks() {
        return werks;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Adds the two string hashes, so ("A","B") and ("B","A") both give 131. A null part adds
        // 0, and the int sum wraps silently on overflow.
        hash += (matnr != null ? matnr.hashCode() : 0);
        hash += (werks != null ? werks.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tzmmwk021PK)) {
            return false;
        }
        Tzmmwk021PK other = (Tzmmwk021PK) object;
        // Each part is compared with String.equals, so case and trailing spaces count: "A" and "A
        // " are different keys.
        if ((this.matnr == null && other.matnr != null) || (this.matnr != null && !this.matnr.equals(other.matnr))) {
            return false;
        }
        if ((this.werks == null && other.werks != null) || (this.werks != null && !this.werks.equals(other.werks))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tzmmwk021PK[matnr=" + matnr + ", werks=" + werks + "]";
    }
    
}
