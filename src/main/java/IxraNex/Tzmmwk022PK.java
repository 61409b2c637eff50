/*
 * Holds the two columns, providerNo and companyCode, that together identify a tzmmwk022 row, and
 * is embedded into Tzmmwk022 as its id. Its equals and hashCode define entity identity for that
 * class.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class Tzmmwk022PK implements Serializable {

    /**
     * optional = false marks both key columns as non-nullable in the mapping, so neither should be
     * null when the row is written.
     */
    @Basic(optional = false)
    @Column(name = "providerNo")
    private String providerNo;
    @Basic(optional = false)
    @Column(name = "companyCode")
    private String companyCode;

    public Tzmmwk022PK() {

    }

    public Tzmmwk022PK(String providerNo, String companyCode) {
        this.providerNo = providerNo;
        this.companyCode = companyCode;
    }

    public String getProviderNo() {
        return providerNo;
    }

    public void setProviderNo(String providerNo) {
        this.providerNo = providerNo;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    @Override
    public int hashCode() {
        // Sums the two string hashes, so swapped values collide: ("A","B") and ("B","A") both give
        // 65 + 66 = 131, and equals must tell them apart.
        int hash = 0;
        hash += (providerNo != null ? providerNo.hashCode() : 0);
        hash += (companyCode != null ? companyCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tzmmwk022PK)) {
            return false;
        }
        Tzmmwk022PK other = (Tzmmwk022PK) object;
        // Each field is compared null-safely: null matches only null, and otherwise String.equals
        // decides.
        if ((this.providerNo == null && other.providerNo != null) || (this.providerNo != null && !this.providerNo.equals(other.providerNo))) {
            return false;
        }
        if ((this.companyCode == null && other.companyCode != null) || (this.companyCode != null && !this.companyCode.equals(other.companyCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tzmmwk022PK[providerNo=" + providerNo + ", companyCode=" + companyCode + "]";
    }

}
