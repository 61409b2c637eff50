/*
 * Holds the three-string composite key embedded in Tminmaxinventory and maps sapNo, factory and
 * providerCode onto columns of the owning table. Its equals and hashCode decide row identity for
 * that entity, so both must keep covering the same three fields.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TminmaxinventoryPK implements Serializable {

    /**
     * Each key column is mapped as non-optional, so all three are expected to be set before a row
     * is written.
     */
    @Basic(optional = false)
    @Column(name = "sapNo")
    private String sapNo;
    @Basic(optional = false)
    @Column(name = "factory")
    private String factory;
    @Basic(optional = false)
    @Column(name = "providerCode")
    private String providerCode;

    /**
     * JPA needs this no-argument constructor to instantiate the key when loading rows.
     */
    public TminmaxinventoryPK() {
    }

    public TminmaxinventoryPK(String sapNo, String factory, String providerCode) {
        this.sapNo = sapNo;
        this.factory = factory;
        this.providerCode = providerCode;
    }

    public String getSapNo() {
        return sapNo;
    }

    public void setSapNo(String sapNo) {
        this.sapNo = sapNo;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Adds the three field hashes with wrap-around int arithmetic, and a null field adds 0.
        // Because addition ignores field order, swapping values between fields gives the same
        // hash, and equals then tells the keys apart.
        hash += (sapNo != null ? sapNo.hashCode() : 0);
        hash += (factory != null ? factory.hashCode() : 0);
        hash += (providerCode != null ? providerCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TminmaxinventoryPK)) {
            return false;
        }
        TminmaxinventoryPK other = (TminmaxinventoryPK) object;
        // Fields are compared in order; a null field equals only another null field, and the first
        // mismatch returns false.
        if ((this.sapNo == null && other.sapNo != null) || (this.sapNo != null && !this.sapNo.equals(other.sapNo))) {
            return false;
        }
        if ((this.factory == null && other.factory != null) || (this.factory != null && !this.factory.equals(other.factory))) {
            return false;
        }
        if ((this.providerCode == null && other.providerCode != null) || (this.providerCode != null && !this.providerCode.equals(other.providerCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TminmaxinventoryPK[sapNo=" + sapNo + ", factory=" + factory + ", providerCode=" + providerCode + "]";
    }
    
}
