/*
 * Maps one row of the tinvoiceinfo table to a JPA entity that describes an invoice for a provider:
 * provider code and name, invoice number, amount, several dates, a checker and a state code. The
 * key comes from SEQ_invoiceinfo and is the only input to equals and hashCode. Dates are stored as
 * text and the amount as a nullable Float. The state is a primitive int, so it is never null.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tinvoiceinfo")
public class Tinvoiceinfo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Filled from the sequence on first persist, one value per insert because allocationSize is 1.
     */
    @Id
    @SequenceGenerator(name = "invoiceinfo", sequenceName = "SEQ_invoiceinfo", allocationSize = 1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="invoiceinfo")

    @Column(name = "idxID", nullable = false)
    private Integer idxID;
       @Column(name = "ProviderCode")
    private String providerCode;
    @Column(name = "ProviderName")
    private String providerName;
    /**
     * The start, post, arrival and finish dates are each plain text; this class neither parses
     * them nor checks their order.
     */
    @Column(name = "InvoiceStartDate")
    private String invoiceStartDate;
    /**
     * A boxed Float, so a missing amount stays null rather than becoming 0. As a float it holds
     * about seven significant digits: for example, 12345678.9f is stored as 12345679.
     */
    @Column(name = "InvoiceSum")
    private Float invoiceSum;
    @Column(name = "InvoiceNo")
    private String invoiceNo;
    @Column(name = "InvoicePostDate")
    private String invoicePostDate;
    @Column(name = "InvoiceArrDate")
    private String invoiceArrDate;
    @Column(name = "InvoiceChecker")
    private String invoiceChecker;
    /**
     * The primitive int fits nullable = false. A new instance starts at 0 unless the two-argument
     * constructor or the setter gives another value.
     */
    @Column(name = "InvoiceState", nullable = false)
    private int invoiceState;
    @Column(name = "InvoiceFinDate")
    private String invoiceFinDate;

    public Tinvoiceinfo() {
    }

    public Tinvoiceinfo(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Sets the key and the state together, the two fields mapped as non-nullable; every other
     * field stays null.
     */
    public Tinvoiceinfo(Integer idxID, int invoiceState) {
        this.idxID = idxID;
        this.invoiceState = invoiceState;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getInvoiceStartDate() {
        return invoiceStartDate;
    }

    public void setInvoiceStartDate(String invoiceStartDate) {
        this.invoiceStartDate = invoiceStartDate;
    }

    public Float getInvoiceSum() {
        return invoiceSum;
    }

    public void setInvoiceSum(Float invoiceSum) {
        this.invoiceSum = invoiceSum;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoicePostDate() {
        return invoicePostDate;
    }

    public void setInvoicePostDate(String invoicePostDate) {
        this.invoicePostDate = invoicePostDate;
    }

    public String getInvoiceArrDate() {
        return invoiceArrDate;
    }

    public void setInvoiceArrDate(String invoiceArrDate) {
        this.invoiceArrDate = invoiceArrDate;
    }

    public String getInvoiceChecker() {
        return invoiceChecker;
    }

    public void setInvoiceChecker(String invoiceChecker) {
        this.invoiceChecker = invoiceChecker;
    }

    public int getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(int invoiceState) {
        this.invoiceState = invoiceState;
    }

    public String getInvoiceFinDate() {
        return invoiceFinDate;
    }

    public void setInvoiceFinDate(String invoiceFinDate) {
        this.invoiceFinDate = invoiceFinDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer.hashCode is the int value, so key 100 hashes to 100, and a null key hashes to 0.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tinvoiceinfo)) {
            return false;
        }
        Tinvoiceinfo other = (Tinvoiceinfo) object;
        // Two unsaved instances with null keys compare equal here, as do any two that share a key,
        // whatever their amounts or dates.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tinvoiceinfo[idxID=" + idxID + "]";
    }

    
}
