/*
 * Maps one row of tpricehistory to an entity whose eighteen data columns are all held as strings
 * under a sequence-generated idxID key. The upper-case columns and the mixed-case MaterielNo,
 * ProviderCode, Price and VindicateDate columns are separate fields with separate setters, and
 * nothing in the class keeps them in step. Equality, hashing and toString use only idxID.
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

/**
 * Row of table tpricehistory. Upper-case column names map one to one onto lower-case fields with
 * the same spelling. Queries name it TPriceHistory (the table's name before case folding); its
 * materielNo, providerCode, price and vindicateDate are the columns those queries use.
 */
@Entity(name = "TPriceHistory")
@Table( name = "tpricehistory")
public class Tpricehistory implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @SequenceGenerator(name = "pricehistory",sequenceName = "SEQ_pricehistory", allocationSize = 1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator = "pricehistory")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    @Column(name = "MATNR")
    private String matnr;
    @Column(name = "LIFNR")
    private String lifnr;
    @Column(name = "INFNR")
    private String infnr;
    @Column(name = "EBELN")
    private String ebeln;
    @Column(name = "EBELP")
    private String ebelp;
    @Column(name = "WERKS")
    private String werks;
    /**
     * Price-like and date-like values are stored as text with no parsing or format check here. For
     * example, setPreis("abc") is accepted and persisted as given, so callers that need numbers or
     * dates must convert them.
     */
    @Column(name = "PREIS")
    private String preis;
    @Column(name = "PEINH")
    private String peinh;
    @Column(name = "BWAER")
    private String bwaer;
    @Column(name = "LPREI")
    private String lprei;
    @Column(name = "LPEIN")
    private String lpein;
    @Column(name = "LWAER")
    private String lwaer;
    @Column(name = "BEDAT")
    private String bedat;
    @Column(name = "ERNAM")
    private String ernam;
    /**
     * These mixed-case columns are mapped independently of the upper-case ones above; setting
     * materielNo never touches matnr, nor does setting price touch preis.
     */
    @Column(name = "MaterielNo")
    private String materielNo;
    @Column(name = "ProviderCode")
    private String providerCode;
    @Column(name = "Price")
    private String price;
    @Column(name = "VindicateDate")
    private String vindicateDate;

    /**
     * JPA needs this constructor to create instances when reading rows; it leaves every field
     * null.
     */
    public Tpricehistory() {
    }

    public Tpricehistory(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getLifnr() {
        return lifnr;
    }

    public void setLifnr(String lifnr) {
        this.lifnr = lifnr;
    }

    public String getInfnr() {
        return infnr;
    }

    public void setInfnr(String infnr) {
        this.infnr = infnr;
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

    public String getWerks() {
        return werks;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    public String getPreis() {
        return preis;
    }

    public void setPreis(String preis) {
        this.preis = preis;
    }

    public String getPeinh() {
        return peinh;
    }

    public void setPeinh(String peinh) {
        this.peinh = peinh;
    }

    public String getBwaer() {
        return bwaer;
    }

    public void setBwaer(String bwaer) {
        this.bwaer = bwaer;
    }

    public String getLprei() {
        return lprei;
    }

    public void setLprei(String lprei) {
        this.lprei = lprei;
    }

    public String getLpein() {
        return lpein;
    }

    public void setLpein(String lpein) {
        this.lpein = lpein;
    }

    public String getLwaer() {
        return lwaer;
    }

    public void setLwaer(String lwaer) {
        this.lwaer = lwaer;
    }

    public String getBedat() {
        return bedat;
    }

    public void setBedat(String bedat) {
        this.bedat = bedat;
    }

    public String getErnam() {
        return ernam;
    }

    public void setErnam(String ernam) {
        this.ernam = ernam;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVindicateDate() {
        return vindicateDate;
    }

    public void setVindicateDate(String vindicateDate) {
        this.vindicateDate = vindicateDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only idxID feeds the hash, matching equals, so rows with identical data but different
        // keys hash apart, and a null key contributes 0.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tpricehistory)) {
            return false;
        }
        Tpricehistory other = (Tpricehistory) object;
        // A null key equals only another null key; otherwise Integer.equals compares the values.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The text shows only the key, e.g. IxraNex.Tpricehistory[idxID=42] for key 42.
        return "IxraNex.Tpricehistory[idxID=" + idxID + "]";
    }
    
}
