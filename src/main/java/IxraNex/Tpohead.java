/*
 * Maps one row of tpohead to a JPA entity. It carries a company or plant code, Cn and En variants
 * of the company name, address and delivery place, a website, postcode, contact, telephone and
 * fax, an hqtype code, a store number and an lgort value. Every field is a plain column with no
 * relationship mapping, and the key comes from a database sequence. Equality and hashing use only
 * idxID, so field contents play no part in comparisons.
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
@Table(name = "tpohead")
public class Tpohead implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * idxID is drawn from the SEQ_pohead sequence through the generator named pohead.
     * allocationSize 1 makes the provider fetch one sequence value per insert instead of reserving
     * a block, so the sequence's increment in the database is expected to be 1.
     */
    @Id
    @SequenceGenerator(name = "pohead",sequenceName = "SEQ_pohead", allocationSize = 1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator = "pohead")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    @Column(name = "companyOrPlantCode")
    private String companyOrPlantCode;
    @Column(name = "companyNameCn")
    private String companyNameCn;
    @Column(name = "companyNameEn")
    private String companyNameEn;
    @Column(name = "addCn")
    private String addCn;
    @Column(name = "addEn")
    private String addEn;
    @Column(name = "website")
    private String website;
    @Column(name = "Postcode")
    private String postcode;
    @Column(name = "Contact")
    private String contact;
    @Column(name = "tel")
    private String tel;
    @Column(name = "fax")
    private String fax;
    @Column(name = "deliveryPlaceCN")
    private String deliveryPlaceCN;
    @Column(name = "deliveryPlaceEN")
    private String deliveryPlaceEN;
    /**
     * A plain nullable integer column; no mapping here ties it to Tpoheadtype's hqtype, so nothing
     * in this class enforces a match between them.
     */
    @Column(name = "hqtype")
    private Integer hqtype;
    @Column(name = "storeNo")
    private String storeNo;
    /**
     * The field lgort reads and writes the column LGORT, named explicitly because the spellings
     * differ in case.
     */
    @Column(name = "LGORT")
    private String lgort;

    /**
     * JPA needs this public no-argument constructor to build instances when reading rows.
     */
    public Tpohead() {
    }

    /**
     * Sets only the key; every other field, hqtype included, stays null.
     */
    public Tpohead(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getCompanyOrPlantCode() {
        return companyOrPlantCode;
    }

    public void setCompanyOrPlantCode(String companyOrPlantCode) {
        this.companyOrPlantCode = companyOrPlantCode;
    }

    public String getCompanyNameCn() {
        return companyNameCn;
    }

    public void setCompanyNameCn(String companyNameCn) {
        this.companyNameCn = companyNameCn;
    }

    public String getCompanyNameEn() {
        return companyNameEn;
    }

    public void setCompanyNameEn(String companyNameEn) {
        this.companyNameEn = companyNameEn;
    }

    public String getAddCn() {
        return addCn;
    }

    public void setAddCn(String addCn) {
        this.addCn = addCn;
    }

    public String getAddEn() {
        return addEn;
    }

    public void setAddEn(String addEn) {
        this.addEn = addEn;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getDeliveryPlaceCN() {
        return deliveryPlaceCN;
    }

    public void setDeliveryPlaceCN(String deliveryPlaceCN) {
        this.deliveryPlaceCN = deliveryPlaceCN;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Equal instances share the key's hash, and a null key yields 0.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tpohead)) {
            return false;
        }
        Tpohead other = (Tpohead) object;
        // A null key equals only another null key; otherwise Integer.equals compares the two
        // values.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tpohead[idxID=" + idxID + "]";
    }

    public Integer getHqtype() {
        return hqtype;
    }

    public void setHqtype(Integer hqtype) {
        this.hqtype = hqtype;
    }

    public String getDeliveryPlaceEN() {
        return deliveryPlaceEN;
    }

    public void setDeliveryPlaceEN(String deliveryPlaceEN) {
        this.deliveryPlaceEN = deliveryPlaceEN;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public String getLgort() {
        return lgort;
    }

    public void setLgort(String lgort) {
        this.lgort = lgort;
    }
    
   
}
