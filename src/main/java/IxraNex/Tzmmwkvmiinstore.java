/*
 * Maps one row of table tzmmwkvmiinstore through JPA, with a surrogate Integer key drawn from a
 * database sequence and plain column values copied into the other fields. Every field is bound to
 * an explicitly named column, mostly upper-case codes, so renaming a Java field leaves the column
 * unchanged. Identity rests only on idxID: equals, hashCode and toString ignore every other field,
 * so two rows with identical data but different ids are distinct.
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
@Table(name = "tzmmwkvmiinstore")

public class Tzmmwkvmiinstore implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The id comes from sequence SEQ_zmmwkvmiinstore. allocationSize = 1 makes the provider fetch
     * one value per insert instead of reserving a block. The field stays null on a new instance
     * until persist assigns it.
     */
    @Id
    @Basic(optional = false)
    @SequenceGenerator(name = "zmmwkvmiinstore", sequenceName = "SEQ_zmmwkvmiinstore", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "zmmwkvmiinstore")
    @Column(name = "idxID")

    private Integer idxID;
    @Column(name = "lastMonth")

    private String lastMonth;
    @Column(name = "BUKRS")

    private String bukrs;
    @Column(name = "LIFNR")

    private String lifnr;
    @Column(name = "NAME1")

    private String name1;
    @Column(name = "MATNR")

    private String matnr;
    @Column(name = "TXZ01")

    private String txz01;
    /**
     * The BUDAT columns are kept as String, so any ordering or comparison on them is textual.
     */
    @Column(name = "BUDAT103")

    private String budat103;
    /**
     * Quantity columns use boxed Double, so a database null arrives as null rather than 0.0, and
     * unboxing one without a check throws NullPointerException.
     */
    @Column(name = "WESBS103")

    private Double wesbs103;
    @Column(name = "MEINS")

    private String meins;
    @Column(name = "EBELN")

    private String ebeln;
    @Column(name = "EBELP")

    private String ebelp;
    @Column(name = "BWART")

    private String bwart;
    @Column(name = "BELNR")

    private String belnr;
    @Column(name = "BUDAT105")

    private String budat105;
    @Column(name = "MENGE105")

    private Double menge105;
    @Column(name = "BUDAT124")

    private String budat124;
    @Column(name = "WESBS124")

    private Double wesbs124;
    @Column(name = "MENGE")

    private Double menge;

    @Column(name = "WERKS")

    private String werks;

    public Tzmmwkvmiinstore() {
    }

    /**
     * Sets the id directly, which is enough for equals and hashCode to treat the instance like a
     * loaded row with that id.
     */
    public Tzmmwkvmiinstore(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(String lastMonth) {
        this.lastMonth = lastMonth;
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

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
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

    public String getBudat103() {
        return budat103;
    }

    public void setBudat103(String budat103) {
        this.budat103 = budat103;
    }

    public Double getWesbs103() {
        return wesbs103;
    }

    public void setWesbs103(Double wesbs103) {
        this.wesbs103 = wesbs103;
    }

    public String getMeins() {
        return meins;
    }

    public void setMeins(String meins) {
        this.meins = meins;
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

    public String getBwart() {
        return bwart;
    }

    public void setBwart(String bwart) {
        this.bwart = bwart;
    }

    public String getBelnr() {
        return belnr;
    }

    public void setBelnr(String belnr) {
        this.belnr = belnr;
    }

    public String getBudat105() {
        return budat105;
    }

    public void setBudat105(String budat105) {
        this.budat105 = budat105;
    }

    public Double getMenge105() {
        return menge105;
    }

    public void setMenge105(Double menge105) {
        this.menge105 = menge105;
    }

    public String getBudat124() {
        return budat124;
    }

    public void setBudat124(String budat124) {
        this.budat124 = budat124;
    }

    public Double getWesbs124() {
        return wesbs124;
    }

    public void setWesbs124(Double wesbs124) {
        this.wesbs124 = wesbs124;
    }

    public Double getMenge() {
        return menge;
    }

    public void setMenge(Double menge) {
        this.menge = menge;
    }

    public String getWerks() {
        return werks;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    /**
     * Integer's hash is its value, so id 42 hashes to 42 and an unsaved instance hashes to 0.
     * Because the hash changes once persist assigns the id, add instances to hash-based
     * collections only after that point.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tzmmwkvmiinstore)) {
            return false;
        }
        // Two unsaved instances, both with null idxID, compare equal here. Otherwise
        // Integer.equals decides, so 42 equals 42 regardless of the other columns.
        Tzmmwkvmiinstore other = (Tzmmwkvmiinstore) object;
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the id, for example IxraNex.Tzmmwkvmiinstore[idxID=7], or idxID=null before
        // persist.
        return "IxraNex.Tzmmwkvmiinstore[idxID=" + idxID + "]";
    }

}
