/*
 * Maps one row of table tzmmwk022 through JPA. Each row is identified by the two-part key held in
 * Tzmmwk022PK, not by any field of its own. The persistence provider fills the column fields
 * through the mapped names. Equality, hashing and toString all delegate to that key, so two
 * instances with the same provider number and company code count as the same record whatever their
 * other fields hold. The certificate value lives only in memory and is never written.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table (name = "tzmmwk022")
public class Tzmmwk022 implements Serializable {
    private static final long serialVersionUID = 1L;

    // Nothing generates this key, so it has to come from one of the constructors or from the
    // setter before the entity is stored.
    @EmbeddedId
    protected Tzmmwk022PK tzmmwk022PK;

    @Column(name = "providerName")
    private String providerName;

    @Column(name = "street")
    private String street;

    @Column(name = "telephoneOne")
    private String telephoneOne;

    @Column(name = "postCode")
    private String postCode;

    // @Lob maps the remark to a large-object column rather than a length-limited one.
    @Lob
    @Column(name = "addressRemark")
    private String addressRemark;

    @Column(name = "smtpEmail")
    private String smtpEmail;

    @Column(name = "indexNo")
    private String indexNo;

    @Column(name = "telFax")
    private String telFax;

    // @Transient keeps this out of the table, so it is 0 on every instance the provider loads and
    // is lost whenever the entity is reloaded.
    @Transient
    private int certificate;

    public Tzmmwk022() {

    }

    public Tzmmwk022(Tzmmwk022PK tzmmwk022PK) {
        this.tzmmwk022PK = tzmmwk022PK;
    }

    // Argument order is provider number then company code, the same order that the Tzmmwk022PK
    // constructor takes.
    public Tzmmwk022(String providerNo, String companyCode) {
        this.tzmmwk022PK = new Tzmmwk022PK(providerNo, companyCode);
    }

    public Tzmmwk022PK getTzmmwk022PK() {
        return tzmmwk022PK;
    }

    public void setTzmmwk022PK(Tzmmwk022PK tzmmwk022PK) {
        this.tzmmwk022PK = tzmmwk022PK;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTelephoneOne() {
        return telephoneOne;
    }

    public void setTelephoneOne(String telephoneOne) {
        this.telephoneOne = telephoneOne;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getAddressRemark() {
        return addressRemark;
    }

    public void setAddressRemark(String addressRemark) {
        this.addressRemark = addressRemark;
    }

    public String getSmtpEmail() {
        return smtpEmail;
    }

    public void setSmtpEmail(String smtpEmail) {
        this.smtpEmail = smtpEmail;
    }

    public String getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(String indexNo) {
        this.indexNo = indexNo;
    }

    public String getTelFax() {
        return telFax;
    }

    public void setTelFax(String telFax) {
        this.telFax = telFax;
    }


    public int getCertificate() {
        return certificate;
    }

    public void setCertificate(int certificate) {
        this.certificate = certificate;
    }


    // Returns the key's hash, or 0 while the key is null, which keeps it consistent with equals so
    // that equal entities hash alike.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (tzmmwk022PK != null ? tzmmwk022PK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tzmmwk022)) {
            return false;
        }
        // A null argument fails the instanceof test and returns false. Two instances whose keys
        // are both null compare equal.
        Tzmmwk022 other = (Tzmmwk022) object;
        if ((this.tzmmwk022PK == null && other.tzmmwk022PK != null) || (this.tzmmwk022PK != null && !this.tzmmwk022PK.equals(other.tzmmwk022PK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tzmmwk022[tzmmwk022PK=" + tzmmwk022PK + "]";
    }

}
