/*
 * Maps table tzmmwk021 to an entity keyed by the composite Tzmmwk021PK of the MATNR and WERKS
 * strings. It carries further string columns plus the BLANZ and PRFRQ integers. The caller
 * supplies the key, either as a ready Tzmmwk021PK or as its two strings, and equals, hashCode and
 * toString all delegate to it. Because it is the primary key, there is one row per MATNR and WERKS
 * pair.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "tzmmwk021")
public class Tzmmwk021 implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The key must be set before persisting, since it is not generated and both of its columns are
     * required.
     */
    @EmbeddedId
    protected Tzmmwk021PK tzmmwk021PK;
    @Column(name = "ZEINR")
    private String zeinr;
    @Column(name = "BLATT")
    private String blatt;
    @Column(name = "ZEIVR")
    private String zeivr;
    /**
     * This is a boxed Integer, so an empty BLANZ column reads as null rather than 0; PRFRQ behaves
     * the same way.
     */
    @Column(name = "BLANZ")
    private Integer blanz;
    @Column(name = "EKGRP")
    private String ekgrp;
    @Column(name = "MAKTX")
    private String maktx;
    @Column(name = "PRFRQ")
    private Integer prfrq;

    public Tzmmwk021() {
    }

    public Tzmmwk021(Tzmmwk021PK tzmmwk021PK) {
        this.tzmmwk021PK = tzmmwk021PK;
    }

    /**
     * The second argument, werks, becomes the key's werks.
     */
    public Tzmmwk021(String matnr, String werks) {
        // Argument order matters: both parts are strings, so swapping them still compiles but
        // builds a different key.
        this.tzmmwk021PK = new Tzmmwk021PK(matnr, werks);
    }

    public Tzmmwk021PK getTzmmwk021PK() {
        return tzmmwk021PK;
    }

    public void setTzmmwk021PK(Tzmmwk021PK tzmmwk021PK) {
        this.tzmmwk021PK = tzmmwk021PK;
    }

    public String getZeinr() {
        return zeinr;
    }

    public void setZeinr(String zeinr) {
        this.zeinr = zeinr;
    }

    public String getBlatt() {
        return blatt;
    }

    public void setBlatt(String blatt) {
        this.blatt = blatt;
    }

    public String getZeivr() {
        return zeivr;
    }

    public void setZeivr(String zeivr) {
        this.zeivr = zeivr;
    }

    public Integer getBlanz() {
        return blanz;
    }

    public void setBlanz(Integer blanz) {
        this.blanz = blanz;
    }

    public String getEkgrp() {
        return ekgrp;
    }

    public void setEkgrp(String ekgrp) {
        this.ekgrp = ekgrp;
    }

    public String getMaktx() {
        return maktx;
    }

    public void setMaktx(String maktx) {
        this.maktx = maktx;
    }

    public Integer getPrfrq() {
        return prfrq;
    }

    public void setPrfrq(Integer prfrq) {
        this.prfrq = prfrq;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Delegates to the key's hash, which is the sum of the MATNR and WERKS string hashes; a
        // null key hashes to 0.
        hash += (tzmmwk021PK != null ? tzmmwk021PK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tzmmwk021)) {
            return false;
        }
        Tzmmwk021 other = (Tzmmwk021) object;
        // Rows are equal when their keys match on both MATNR and WERKS; the other columns are
        // ignored.
        if ((this.tzmmwk021PK == null && other.tzmmwk021PK != null) || (this.tzmmwk021PK != null && !this.tzmmwk021PK.equals(other.tzmmwk021PK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tzmmwk021[tzmmwk021PK=" + tzmmwk021PK + "]";
    }
    
}
