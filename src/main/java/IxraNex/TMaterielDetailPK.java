/*
 * Composite key pairing a materiel number with a provider code, embedded in an entity so that the
 * two columns together identify one row. Both parts feed equals and hashCode, which JPA needs to
 * match keys.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TMaterielDetailPK implements Serializable {

    /**
     * Both key columns are declared non-null, so the database rejects a row where either part is
     * missing.
     */
    @Column(name = "MaterielNo", nullable = false)
    private String materielNo;
    @Column(name = "ProviderCode", nullable = false)
    private String providerCode;

    public TMaterielDetailPK() {
    }

    /**
     * Arguments come provider code first and materiel number second, the reverse of field order;
     * swapping them builds a different key.
     */
    public TMaterielDetailPK(String providerCode, String materielNo) {
        this.providerCode = providerCode;
        this.materielNo = materielNo;
    }

    public String getMaterielNo() {
        return materielNo;
    }

    public void setMaterielNo(String materielNo) {
        this.materielNo = materielNo;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }
    
    
    @Override
    public int hashCode() {
        // Sums the two string hashes, a null part adding 0; with providerCode "A" (65) and
        // materielNo "B" (66) the hash is 131.
        int hash = 0;
	hash += (providerCode != null ? providerCode.hashCode() : 0);
        hash += (materielNo != null ? materielNo.hashCode() : 0);
        
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TMaterielDetailPK)) {
            return false;
        }
        TMaterielDetailPK other = (TMaterielDetailPK) object;
	// A null field matches only another null field; otherwise String.equals decides, and both
	// fields must match.
	if ((this.providerCode == null && other.providerCode != null) || (this.providerCode != null && !this.providerCode.equals(other.providerCode))) {
            return false;
        }
	if ((this.materielNo == null && other.materielNo != null) || (this.materielNo != null && !this.materielNo.equals(other.materielNo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TMaterielDetailPK[providerCode=" + providerCode + ", materielNo=" + materielNo + "]";
    }
    
    
}
