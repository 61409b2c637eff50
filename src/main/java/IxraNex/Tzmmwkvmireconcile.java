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
    @Id
    @Basic(optional = false)
    @SequenceGenerator(name = "zmmwkvmireconcile", sequenceName = "SEQ_zmmwkvmireconcile", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "zmmwkvmireconcile")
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
    @Column(name = "BSTMG")
    private Double bstmg;
    @Column(name = "BSTME")
    private String bstme;
    @Column(name = "WRBTR")
    private String wrbtr;
    @Column(name = "PRICE")
    private Double price;
    @Column(name = "WRBTR1")
    private Double wrbtr1;
    @Column(name = "TRATE_T")
    private String trateT;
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

    public Tzmmwkvmireconcile(Integer idxID) {
        this.idxID = idxID;
    }

    public void setLastMonth(String lastMonth) {
        this.lastMonth = lastMonth;
    }

    public void setBukrs(String bukrs) {
        this.bukrs = bukrs;
    }

    public void setLifnr(String lifnr) {
        this.lifnr = lifnr;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setMatnr(String matnr) {
        this.matnr = matnr;
    }

    public void setMeins(String meins) {
        this.meins = meins;
    }

    public void setWerks(String werks) {
        this.werks = werks;
    }

    public void setMblnr(String mblnr) {
        this.mblnr = mblnr;
    }

    public void setZeile(String zeile) {
        this.zeile = zeile;
    }

    public void setBldat(String bldat) {
        this.bldat = bldat;
    }

    public void setBstmg(Double bstmg) {
        this.bstmg = bstmg;
    }

    public void setBstme(String bstme) {
        this.bstme = bstme;
    }

    public void setWrbtr(String wrbtr) {
        this.wrbtr = wrbtr;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setWrbtr1(Double wrbtr1) {
        this.wrbtr1 = wrbtr1;
    }

    public void setTrateT(String trateT) {
        this.trateT = trateT;
    }

    public void setPriceP(Double priceP) {
        this.priceP = priceP;
    }

    public void setWrbtrP(Double wrbtrP) {
        this.wrbtrP = wrbtrP;
    }

    public void setBwaer(String bwaer) {
        this.bwaer = bwaer;
    }

    public void setSutxt(String sutxt) {
        this.sutxt = sutxt;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public void setEkgrp(String ekgrp) {
        this.ekgrp = ekgrp;
    }

    public void setWaers(String waers) {
        this.waers = waers;
    }

    public void setZterm(String zterm) {
        this.zterm = zterm;
    }

    public void setMaktx(String maktx) {
        this.maktx = maktx;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    @Override
    public int hashCode() {
        int hash = 0;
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
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tzmmwkvmireconcile[idxID=" + idxID + "]";
    }
}
