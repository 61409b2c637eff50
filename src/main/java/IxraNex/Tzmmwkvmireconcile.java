/*
 * Persists one reconciliation row, mapping each SAP column to a field of the same name, plus a
 * lastMonth column recording the period the row belongs to. The key comes from a database sequence
 * on insert and has no setter, so only the sequence or the one-argument constructor ever fills it.
 * Most values are text, but the quantity and several amount and price columns are boxed doubles
 * that may be null. Equality and hashing use only the key.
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
 * VMI reconciliation row (SAP report 018), keyed by a sequence-generated idxID. Column names are
 * the SAP field names; lastMonth is the yyyyMM the rows were synchronised for.
 */
@Entity
@Table(name = "tzmmwkvmireconcile")
public class Tzmmwkvmireconcile implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * No setIdxID exists, so a loaded row's key cannot be changed, and an unsaved one has a null
     * key until the sequence fills it on insert.
     */
    @Id
    @Basic(optional = false)
    @SequenceGenerator(name = "zmmwkvmireconcile", sequenceName = "SEQ_zmmwkvmireconcile", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "zmmwkvmireconcile")
    @Column(name = "idxID")
    private Integer idxID;
    /**
     * Text, so comparing periods relies on the yyyyMM layout ordering the same way as the numbers.
     */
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
    @Column(name = "MEINS")
    private String meins;
    @Column(name = "WERKS")
    private String werks;
    @Column(name = "MBLNR")
    private String mblnr;
    @Column(name = "ZEILE")
    private String zeile;
    /**
     * BLDAT is held as yyyy-MM-dd text.
     */
    @Column(name = "BLDAT")
    private String bldat;
    /**
     * Boxed Double, so a NULL quantity reads as null and must be checked before arithmetic.
     */
    @Column(name = "BSTMG")
    private Double bstmg;
    @Column(name = "BSTME")
    private String bstme;
    /**
     * WRBTR is held as text while WRBTR1, WRBTR_P and the two price columns are doubles, so
     * combining them needs WRBTR parsed first.
     */
    @Column(name = "WRBTR")
    private String wrbtr;
    @Column(name = "PRICE")
    private Double price;
    @Column(name = "WRBTR1")
    private Double wrbtr1;
    /**
     * The underscore of TRATE_T is dropped in the field name; only the column name ties the two
     * together.
     */
    @Column(name = "TRATE_T")
    private String trateT;
    /**
     * Boxed Double like PRICE, so either can be null independently.
     */
    @Column(name = "PRICE_P")
    private Double priceP;
    @Column(name = "WRBTR_P")
    private Double wrbtrP;
    @Column(name = "BWAER")
    private String bwaer;
    @Column(name = "SUTXT")
    private String sutxt;
    @Column(name = "PERSON")
    private String person;
    @Column(name = "EKGRP")
    private String ekgrp;
    @Column(name = "WAERS")
    private String waers;
    @Column(name = "ZTERM")
    private String zterm;
    @Column(name = "MAKTX")
    private String maktx;
    @Column(name = "TEXT1")
    private String text1;

    public Tzmmwkvmireconcile() {
    }

    /**
     * Sets the key directly; the sequence generator assigns a new id on insert in any case.
     */
    public Tzmmwkvmireconcile(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * The only way to read the key, which has no matching setter.
     */
    public Integer getIdxID() {
        return idxID;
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

    public String getMeins() {
        return meins;
    }

    public void setMeins(String meins) {
        this.meins = meins;
    }

    public String getWerks() {
        return werks;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    public String getMblnr() {
        return mblnr;
    }

    public void setMblnr(String mblnr) {
        this.mblnr = mblnr;
    }

    public String getZeile() {
        return zeile;
    }

    public void setZeile(String zeile) {
        this.zeile = zeile;
    }

    public String getBldat() {
        return bldat;
    }

    public void setBldat(String bldat) {
        this.bldat = bldat;
    }

    public Double getBstmg() {
        return bstmg;
    }

    public void setBstmg(Double bstmg) {
        this.bstmg = bstmg;
    }

    public String getBstme() {
        return bstme;
    }

    public void setBstme(String bstme) {
        this.bstme = bstme;
    }

    public String getWrbtr() {
        return wrbtr;
    }

    public void setWrbtr(String wrbtr) {
        this.wrbtr = wrbtr;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getWrbtr1() {
        return wrbtr1;
    }

    public void setWrbtr1(Double wrbtr1) {
        this.wrbtr1 = wrbtr1;
    }

    public String getTrateT() {
        return trateT;
    }

    public void setTrateT(String trateT) {
        this.trateT = trateT;
    }

    public Double getPriceP() {
        return priceP;
    }

    public void setPriceP(Double priceP) {
        this.priceP = priceP;
    }

    public Double getWrbtrP() {
        return wrbtrP;
    }

    public void setWrbtrP(Double wrbtrP) {
        this.wrbtrP = wrbtrP;
    }

    public String getBwaer() {
        return bwaer;
    }

    public void setBwaer(String bwaer) {
        this.bwaer = bwaer;
    }

    public String getSutxt() {
        return sutxt;
    }

    public void setSutxt(String sutxt) {
        this.sutxt = sutxt;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getEkgrp() {
        return ekgrp;
    }

    public void setEkgrp(String ekgrp) {
        this.ekgrp = ekgrp;
    }

    public String getWaers() {
        return waers;
    }

    public void setWaers(String waers) {
        this.waers = waers;
    }

    public String getZterm() {
        return zterm;
    }

    public void setZterm(String zterm) {
        this.zterm = zterm;
    }

    public String getMaktx() {
        return maktx;
    }

    public void setMaktx(String maktx) {
        this.maktx = maktx;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A row without an id hashes to 0, and the hash changes once the sequence assigns one.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tzmmwkvmireconcile)) {
            return false;
        }
        Tzmmwkvmireconcile other = (Tzmmwkvmireconcile) object;
        // Two rows without ids count as equal even with different data; saved rows compare by
        // idxID alone.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The text shows only the id, not the month or any SAP value.
        return "IxraNex.Tzmmwkvmireconcile[idxID=" + idxID + "]";
    }
}
