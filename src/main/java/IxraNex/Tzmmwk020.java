/*
 * Maps table tzmmwk020 to an entity whose rows each carry an integer id from sequence SEQ_zmmwk020
 * plus plain columns. These are text codes as String, the BUDAT date, and the BPMNG, BPWES, WESBS,
 * BAMNG and WRBTR numbers as Double. Unlike Tzmmwk019, it stores EBELN and EBELP as ordinary
 * columns rather than as its key, and nothing in the mapping makes that pair unique or ties it to
 * a Tzmmwk019 row. Identity for equals and hashCode comes solely from the generated id.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tzmmwk020")
public class Tzmmwk020 implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The id is null until persist; with allocationSize=1, each insert fetches one value from the
     * sequence and none are reserved in advance.
     */
    @Id
    @SequenceGenerator(name="zmmwk020", sequenceName="SEQ_zmmwk020",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="zmmwk020")
    @Basic(optional = false)
    @Column(name = "IDXID")
    private Integer idxid;
    /**
     * These share their column names with the Tzmmwk019PK parts; to reach the matching Tzmmwk019
     * row, build new Tzmmwk019PK(ebeln, ebelp) from these two strings and find by it.
     */
    @Column(name = "EBELN")
    private String ebeln;
    @Column(name = "EBELP")
    private String ebelp;
    @Column(name = "ZEKKN")
    private String zekkn;
    @Column(name = "VGABE")
    private String vgabe;
    @Column(name = "GJAHR")
    private String gjahr;
    @Column(name = "BELNR")
    private String belnr;
    @Column(name = "BUZEI")
    private String buzei;
    @Column(name = "LFBNR")
    private String lfbnr;
    @Column(name = "LFGJA")
    private String lfgja;
    @Column(name = "LFPOS")
    private String lfpos;
    @Column(name = "WERKS")
    private String werks;
    /**
     * TemporalType.DATE keeps only the calendar date, so the time part of a Date set here is not
     * stored.
     */
    @Column(name = "BUDAT")
    @Temporal(TemporalType.DATE)
    private Date budat;
    @Column(name = "BWART")
    private String bwart;
    @Column(name = "SHKZG")
    private String shkzg;
    /**
     * The numeric columns are boxed Doubles, so an empty column reads as null and unboxing it
     * throws NullPointerException; summing WRBTR across rows, for example, needs a null check per
     * row.
     */
    @Column(name = "BPMNG")
    private Double bpmng;
    @Column(name = "BPWES")
    private Double bpwes;
    @Column(name = "BEWTP")
    private String bewtp;
    @Column(name = "WESBS")
    private Double wesbs;
    @Column(name = "BAMNG")
    private Double bamng;
    @Column(name = "WRBTR")
    private Double wrbtr;
    @Column(name = "WAERS")
    private String waers;
    @Column(name = "TCODE")
    private String tcode;
    @Column(name = "RFNOTE")
    private String rfnote;

    public Tzmmwk020() {
    }

    public Tzmmwk020(Integer idxid) {
        this.idxid = idxid;
    }

    public Integer getIdxid() {
        return idxid;
    }

    public void setIdxid(Integer idxid) {
        this.idxid = idxid;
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

    public String getZekkn() {
        return zekkn;
    }

    public void setZekkn(String zekkn) {
        this.zekkn = zekkn;
    }

    public String getVgabe() {
        return vgabe;
    }

    public void setVgabe(String vgabe) {
        this.vgabe = vgabe;
    }

    public String getGjahr() {
        return gjahr;
    }

    public void setGjahr(String gjahr) {
        this.gjahr = gjahr;
    }

    public String getBelnr() {
        return belnr;
    }

    public void setBelnr(String belnr) {
        this.belnr = belnr;
    }

    public String getBuzei() {
        return buzei;
    }

    public void setBuzei(String buzei) {
        this.buzei = buzei;
    }

    public String getLfbnr() {
        return lfbnr;
    }

    public void setLfbnr(String lfbnr) {
        this.lfbnr = lfbnr;
    }

    public String getLfgja() {
        return lfgja;
    }

    public void setLfgja(String lfgja) {
        this.lfgja = lfgja;
    }

    public String getLfpos() {
        return lfpos;
    }

    public void setLfpos(String lfpos) {
        this.lfpos = lfpos;
    }

    public String getWerks() {
        return werks;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    public Date getBudat() {
        return budat;
    }

    public void setBudat(Date budat) {
        this.budat = budat;
    }

    public String getBwart() {
        return bwart;
    }

    public void setBwart(String bwart) {
        this.bwart = bwart;
    }

    public String getShkzg() {
        return shkzg;
    }

    public void setShkzg(String shkzg) {
        this.shkzg = shkzg;
    }

    public Double getBpmng() {
        return bpmng;
    }

    public void setBpmng(Double bpmng) {
        this.bpmng = bpmng;
    }

    public Double getBpwes() {
        return bpwes;
    }

    public void setBpwes(Double bpwes) {
        this.bpwes = bpwes;
    }

    public String getBewtp() {
        return bewtp;
    }

    public void setBewtp(String bewtp) {
        this.bewtp = bewtp;
    }

    public Double getWesbs() {
        return wesbs;
    }

    public void setWesbs(Double wesbs) {
        this.wesbs = wesbs;
    }

    public Double getBamng() {
        return bamng;
    }

    public void setBamng(Double bamng) {
        this.bamng = bamng;
    }

    public Double getWrbtr() {
        return wrbtr;
    }

    public void setWrbtr(Double wrbtr) {
        this.wrbtr = wrbtr;
    }

    public String getWaers() {
        return waers;
    }

    public void setWaers(String waers) {
        this.waers = waers;
    }

    public String getTcode() {
        return tcode;
    }

    public void setTcode(String tcode) {
        this.tcode = tcode;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An Integer's hash is its value, so id 42 hashes to 42, and an unsaved row with a null id
        // hashes to 0.
        hash += (idxid != null ? idxid.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tzmmwk020)) {
            return false;
        }
        Tzmmwk020 other = (Tzmmwk020) object;
        // Only the generated id decides equality, so two rows with identical EBELN, EBELP and
        // amounts are unequal when their ids differ.
        if ((this.idxid == null && other.idxid != null) || (this.idxid != null && !this.idxid.equals(other.idxid))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the id appears, as in IxraNex.Tzmmwk020[idxid=42]; an unsaved row prints
        // idxid=null.
        return "IxraNex.Tzmmwk020[idxid=" + idxid + "]";
    }

    public String getRfnote() {
        return rfnote;
    }

    public void setRfnote(String rfnote) {
        this.rfnote = rfnote;
    }
    
}
