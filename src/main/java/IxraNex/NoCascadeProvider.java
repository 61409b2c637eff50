/*
 * Writes supplier rows into tprovider through a flat mapping whose columns are all plain values,
 * with no linked entities. Apart from the provider code, every field has only a setter, so
 * instances are built, filled and saved rather than read back through this class. Identity,
 * hashing and text form rest on the provider code alone. Two providers with the same code count as
 * the same object whatever their other fields hold.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Second mapping of tprovider with no collections, written by the SAP supplier synchronisation. The
 * provider code is assigned by the caller. DeptId is mapped by this class only.
 */
@Entity
@Table(name = "tprovider")
public class NoCascadeProvider implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * No generator is declared, so the key must be filled through the one-argument constructor or
     * setIdxProviderCode before the entity is persisted.
     */
    @Id
    @Column(name = "idxProviderCode", nullable = false)
    private String idxProviderCode;//供应商代码
    @Column(name = "ProviderName")
    private String providerName;//供应商名称
    @Column(name = "Address")
    private String address;//地址
    @Column(name = "Linkman")
    private String linkman;//联系人
    @Column(name = "Telephone")
    private String telephone;//电话号
    @Column(name = "Postcode")
    private String postcode;//邮政编码
    @Column(name = "Email")
    private String email;//邮箱
    @Column(name = "SearchTerm")
    private String searchTerm;//查询词
    @Column(name = "Fax")
    private String fax;//传真
    /*是否有证书*/
    @Column(name = "Certificate")
    private int certificate;
    /**
     * Boxed Integer, so leaving it unset writes null to DeptId.
     */
    @Column(name = "DeptId")
    private Integer deptId;

    public NoCascadeProvider() {
    }

    public NoCascadeProvider(String idxProviderCode) {
        this.idxProviderCode = idxProviderCode;
    }

    public String getIdxProviderCode() {
        return idxProviderCode;
    }

    public void setIdxProviderCode(String idxProviderCode) {
        this.idxProviderCode = idxProviderCode;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setCertificate(int certificate) {
        this.certificate = certificate;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    @Override
    public int hashCode() {
        // Only the code feeds the hash: a provider without a code hashes to 0, and changing the
        // code while the object sits in a hash set leaves it under the old bucket.
        int hash = 0;
        hash += (idxProviderCode != null ? idxProviderCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof NoCascadeProvider)) {
            return false;
        }
        NoCascadeProvider other = (NoCascadeProvider) object;
        // Two providers whose codes are both null count as equal; otherwise equality is plain
        // String equality of the codes.
        if ((this.idxProviderCode == null && other.idxProviderCode != null)
                || (this.idxProviderCode != null && !this.idxProviderCode.equals(other.idxProviderCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TProvider[idxProviderCode=" + idxProviderCode + "]";
    }
}
