/*
 * Maps a row of tdeliverydetail1 to a JPA entity describing one detail line of a TDeliveryinfo:
 * crate number, bar code, xuhao, remarks, ShouHuoState, made and survey dates, batch numbers,
 * weight and bulk. Each detail must point at one TDeliveryinfo through DeliveryInfoID, so many
 * details can share one delivery info. ShouHuoState is the only required plain column and is
 * exposed as a primitive int over a boxed field. Equality and hashing use idxID alone, drawn from
 * SEQ_Deliverydetail on insert.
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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tdeliverydetail1")
public class TDeliverydetail implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @SequenceGenerator(name = "Deliverydetail", sequenceName = "SEQ_Deliverydetail", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "Deliverydetail")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    /**
     * Kept as Double, so a crate number may hold a fraction and may be null.
     */
    @Column(name = "CrateNumber")
    private Double crateNumber;
    @Column(name = "BarCode")
    private String barCode;
    @Column(name = "xuhao")
    private Integer xuhao;
    @Column(name = "Remarks")
    private String remarks;
    /**
     * Required by the mapping; the (Integer, int) constructor and setShouHuoState are the only
     * ways code here fills it.
     */
    @Basic(optional = false)
    @Column(name = "ShouHuoState")
    private Integer shouHuoState;
    /**
     * The DATE temporal type stores the calendar day only; the time part of the Date is dropped on
     * save, as it is for dateOfSurvey.
     */
    @Column(name = "madeDate")
    @Temporal(TemporalType.DATE)
    private Date madeDate;
    @Column(name = "BatchNumber")
    private String batchNumber;
    @Column(name = "DateOfSurvey")
    @Temporal(TemporalType.DATE)
    private Date dateOfSurvey;
    @Column(name = "Weight")
    private String weight;
    @Column(name = "Bulk")
    private String bulk;
    @Column(name = "BydBatch")
    private String bydBatch;
    /**
     * optional = false makes the link mandatory, so a detail must be given a TDeliveryinfo through
     * setDeliveryInfoID before it is persisted.
     */
    @JoinColumn(name = "DeliveryInfoID", referencedColumnName = "idxID")
    @ManyToOne(optional = false)
    private TDeliveryinfo deliveryInfoID;

    public TDeliverydetail() {
    }

    public TDeliverydetail(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Sets the id and the required ShouHuoState; the int is boxed into the Integer field.
     */
    public TDeliverydetail(Integer idxID, int shouHuoState) {
        this.idxID = idxID;
        this.shouHuoState = shouHuoState;
    }

    public Integer getIdxID() {
        return this.idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public Double getCrateNumber() {
        return this.crateNumber;
    }

    public void setCrateNumber(Double crateNumber) {
        this.crateNumber = crateNumber;
    }

    public String getBarCode() {
        return this.barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public Integer getXuhao() {
        return this.xuhao;
    }

    public void setXuhao(Integer xuhao) {
        this.xuhao = xuhao;
    }

    public String getRemarks() {
        return this.remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Unboxes the stored Integer, so on an instance made with the no-arg or id-only constructor
     * and never given a state this throws NullPointerException.
     */
    public int getShouHuoState() {
        return this.shouHuoState.intValue();
    }

    public void setShouHuoState(int shouHuoState) {
        // Integer.valueOf reuses cached objects for small values such as 0 or 1; the int parameter
        // means a null state cannot be set through here.
        this.shouHuoState = Integer.valueOf(shouHuoState);
    }

    public Date getMadeDate() {
        return this.madeDate;
    }

    public void setMadeDate(Date madeDate) {
        this.madeDate = madeDate;
    }

    public TDeliveryinfo getDeliveryInfoID() {
        return this.deliveryInfoID;
    }

    public void setDeliveryInfoID(TDeliveryinfo deliveryInfoID) {
        this.deliveryInfoID = deliveryInfoID;
    }

    public int hashCode() {
        int hash = 0;
        hash += (this.idxID != null ? this.idxID.hashCode() : 0);
        return hash;
    }

    public boolean equals(Object object) {
        if (!(object instanceof TDeliverydetail))
            return false;
        TDeliverydetail other = (TDeliverydetail) object;
        // Two details without ids are equal; otherwise equal ids by value decide, so the result
        // agrees with hashCode.
        if (((this.idxID == null) && (other.idxID != null)) || ((this.idxID != null) && (!this.idxID.equals(other.idxID))))
            return false;
        return true;
    }

    public String toString() {
        return "IxraNex.TDeliverydetail[idxID=" + this.idxID + "]";
    }

    public String getBatchNumber() {
        return this.batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public Date getDateOfSurvey() {
        return this.dateOfSurvey;
    }

    public void setDateOfSurvey(Date dateOfSurvey) {
        this.dateOfSurvey = dateOfSurvey;
    }

    public String getWeight() {
        return this.weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBulk() {
        return this.bulk;
    }

    public void setBulk(String bulk) {
        this.bulk = bulk;
    }

    public String getBydBatch() {
        return this.bydBatch;
    }

    public void setBydBatch(String bydBatch) {
        this.bydBatch = bydBatch;
    }
}
