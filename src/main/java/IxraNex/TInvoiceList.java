/*
 * Maps one row of the tInvoiceList table as a JPA entity for an invoice line tied to a purchase
 * order: invoice and supplier-notice timestamps, prices and amounts with and without tax, a tax
 * rate and a sign-for state. Each row links many-to-one to a TMateriel through MaterielNo and to a
 * TProvider through ProviderCode. TMateriel holds the inverse collection of these rows. Only the
 * sequence-generated idxID drives equals and hashCode.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tInvoiceList")
public class TInvoiceList implements Serializable {
    /**
     * With allocationSize = 1 the provider takes one value from SEQ_InvoiceList for each new row
     * instead of reserving a block.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "InvoiceList", sequenceName = "SEQ_InvoiceList", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "InvoiceList")
    private Integer idxID;
    @Column(name = "InvoiceNo")
    private String invoiceNo;
    @Column(name = "InvoiceDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date invoiceDate;
    @Column(name = "NotifySuppDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date notifySuppDate;
    /**
     * PoNumber is declared non-null, so every stored invoice line must carry a purchase order
     * number.
     */
    @Column(name = "PoNumber", nullable = false)
    private String poNumber;
    /**
     * Prices and amounts are kept as strings while taxRate alone is numeric, so any tax arithmetic
     * has to parse these values first.
     */
    @Column(name = "UnitPriceNoTax")
    private String unitPriceNoTax;
    @Column(name = "MoneyNoTax")
    private String moneyNoTax;
    @Column(name = "TaxRate")
    private Double taxRate;
    @Column(name = "UnitPriceContainTax")
    private String unitPriceContainTax;
    @Column(name = "MoneyContainTax")
    private String moneyContainTax;
    @Column(name = "SignForState")
    private Integer signForState;
    /**
     * This side owns the MaterielNo foreign key, and TMateriel's tInvoiceListCollection is mapped
     * by this field, so the value set here is what gets stored.
     */
    @JoinColumn(name = "MaterielNo", referencedColumnName = "idxMaterielNo")
    @ManyToOne
    private TMateriel materielNo;
    /**
     * ProviderCode references TProvider's idxProviderCode column rather than a numeric id.
     */
    @JoinColumn(name = "ProviderCode", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerCode;

    public TInvoiceList() {
    }

    public TInvoiceList(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Date getNotifySuppDate() {
        return notifySuppDate;
    }

    public void setNotifySuppDate(Date notifySuppDate) {
        this.notifySuppDate = notifySuppDate;
    }

    public String getUnitPriceNoTax() {
        return unitPriceNoTax;
    }

    public void setUnitPriceNoTax(String unitPriceNoTax) {
        this.unitPriceNoTax = unitPriceNoTax;
    }

    public String getMoneyNoTax() {
        return moneyNoTax;
    }

    public void setMoneyNoTax(String moneyNoTax) {
        this.moneyNoTax = moneyNoTax;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }

    public String getUnitPriceContainTax() {
        return unitPriceContainTax;
    }

    public void setUnitPriceContainTax(String unitPriceContainTax) {
        this.unitPriceContainTax = unitPriceContainTax;
    }

    public String getMoneyContainTax() {
        return moneyContainTax;
    }

    public void setMoneyContainTax(String moneyContainTax) {
        this.moneyContainTax = moneyContainTax;
    }


    public Integer getSignForState() {
        return signForState;
    }

    public void setSignForState(Integer signForState) {
        this.signForState = signForState;
    }


    public TMateriel getMaterielNo() {
        return materielNo;
    }

    public void setMaterielNo(TMateriel materielNo) {
        this.materielNo = materielNo;
    }

    public TProvider getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(TProvider providerCode) {
        this.providerCode = providerCode;
    }



    @Override
    public int hashCode() {
        // The hash is 0 without an id, otherwise the Integer's value, so a row with id 42 hashes
        // to 42, in line with equals comparing ids only.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TInvoiceList)) {
            return false;
        }
        TInvoiceList other = (TInvoiceList) object;
        // The reference test passes when both ids are the same object or both null; otherwise
        // Integer.equals compares values, so two separately boxed ids of 500 still match.
        if ((this.idxID != other.idxID) && (this.idxID == null || !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the class and id, such as IxraNex.TInvoiceList[idxID=7], so logging never
        // touches the linked material or provider.
        return "IxraNex.TInvoiceList[idxID=" + idxID + "]";
    }
    
}
