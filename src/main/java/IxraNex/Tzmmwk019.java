/*
 * Maps table tzmmwk019 to an entity keyed by the composite Tzmmwk019PK, which holds the EBELN and
 * EBELP strings. The other columns are plain values: text codes as String, and the PEINH and NETPR
 * numbers as Double. No column is mapped as a relation; the MWSKZ string here shares its column
 * name with the key of Tzmmwk0192, so pairing the two takes an explicit lookup by that string.
 * equals, hashCode and toString all go through the key object.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "tzmmwk019")
public class Tzmmwk019 implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The key is supplied by the caller, not generated, and both of its columns are required, so
     * it must be filled in before persisting.
     */
    @EmbeddedId
    protected Tzmmwk019PK tzmmwk019PK;
    @Column(name = "BUKRS")
    private String bukrs;
    @Column(name = "LIFNR")
    private String lifnr;
    @Column(name = "EPSTP")
    private String epstp;
    @Column(name = "KNTTP")
    private String knttp;
    @Column(name = "MATNR")
    private String matnr;
    @Column(name = "TXZ01")
    private String txz01;
    @Column(name = "MEINS")
    private String meins;
    @Column(name = "MWSKZ")
    private String mwskz;
    @Column(name = "WAERS")
    private String waers;
    @Column(name = "TEXT1")
    private String text1;
    @Column(name = "ZTERM")
    private String zterm;
    /**
     * This is a boxed Double, so an empty column reads as null rather than 0, and unboxing it in
     * arithmetic throws NullPointerException; the same holds for netpr.
     */
    @Column(name = "PEINH")
    private Double peinh;
    @Column(name = "NAME1")
    private String name1;
    @Column(name = "NETPR")
    private Double netpr;
     @Column(name = "RFNOTE")
    private String rfnote;

    public Tzmmwk019() {
    }

    public Tzmmwk019(Tzmmwk019PK tzmmwk019PK) {
        this.tzmmwk019PK = tzmmwk019PK;
    }

    /**
     * Builds the key from its two parts in the order Tzmmwk019PK expects, ebeln first and then
     * ebelp; both are strings, so swapping them still compiles but builds a different key.
     */
    public Tzmmwk019(String ebeln, String ebelp) {
        this.tzmmwk019PK = new Tzmmwk019PK(ebeln, ebelp);
    }

    public Tzmmwk019PK getTzmmwk019PK() {
        return tzmmwk019PK;
    }

    public void setTzmmwk019PK(Tzmmwk019PK tzmmwk019PK) {
        this.tzmmwk019PK = tzmmwk019PK;
    }

    public String getBukrs() {
        return bukrs;
    }

    public void setBukrs(String bukrs) {
        this.bukrs = bukrs;
    }

    public String getLifnr() {
        return lifnr;
    }

    public void setLifnr(String lifnr) {
        this.lifnr = lifnr;
    }

    public String getEpstp() {
        return epstp;
    }

    public void setEpstp(String epstp) {
        this.epstp = epstp;
    }

    public String getKnttp() {
        return knttp;
    }

    public void setKnttp(String knttp) {
        this.knttp = knttp;
    }

    public String getMatnr() {
        return matnr;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public String getTxz01() {
        return txz01;
    }

    public void setTxz01(String txz01) {
        this.txz01 = txz01;
    }

    public String getMeins() {
        return meins;
    }

    public void setMeins(String meins) {
        this.meins = meins;
    }

    public String getMwskz() {
        return mwskz;
    }

    public void setMwskz(String mwskz) {
        this.mwskz = mwskz;
    }

    public String getWaers() {
        return waers;
    }

    public void setWaers(String waers) {
        this.waers = waers;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getZterm() {
        return zterm;
    }

    public void setZterm(String zterm) {
        this.zterm = zterm;
    }

    public Double getPeinh() {
        return peinh;
    }

    public void setPeinh(Double peinh) {
        this.peinh = peinh;
    }

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public Double getNetpr() {
        return netpr;
    }

    public void setNetpr(Double netpr) {
        this.netpr = netpr;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Delegates to the key's hash, which is the sum of the EBELN and EBELP hashes; a null key
        // hashes to 0.
        hash += (tzmmwk019PK != null ? tzmmwk019PK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tzmmwk019)) {
            return false;
        }
        Tzmmwk019 other = (Tzmmwk019) object;
        // Two rows are equal when their keys match field by field, as Tzmmwk019PK.equals defines;
        // the non-key columns play no part.
        if ((this.tzmmwk019PK == null && other.tzmmwk019PK != null) || (this.tzmmwk019PK != null && !this.tzmmwk019PK.equals(other.tzmmwk019PK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Nests the key's own text, so a key of ("A","B") prints
        // IxraNex.Tzmmwk019[tzmmwk019PK=IxraNex.Tzmmwk019PK[ebeln=A, ebelp=B]].
        return "IxraNex.Tzmmwk019[tzmmwk019PK=" + tzmmwk019PK + "]";
    }

    public String getRfnote() {
        return rfnote;
    }

    public void setRfnote(String rfnote) {
        this.rfnote = rfnote;
    }
    
}
