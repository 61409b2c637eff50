/*
 * Maps a row of tDeliveryPlan to a JPA entity recording a planned delivery: sapNo, description,
 * amount and delivery date, the feedback quantity, feedback delivery date and feedbacker, a remark
 * and a delMark value. Two many-to-one links tie the plan to a TOrganize row through DeptId and to
 * a TPO row through a two-column key. Amount, dates and quantities are all kept as Strings, so no
 * parsing or range checks happen in this class. Identity for equals and hashCode is idxID alone,
 * taken from SEQ_DeliveryPlan on insert.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tDeliveryPlan")
public class TDeliveryPlan implements Serializable {
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "DeliveryPlan", sequenceName = "SEQ_DeliveryPlan", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DeliveryPlan")
    private Integer idxID;
    @Column(name = "SapNo")
    private String sapNo;
    @Column(name = "description")
    private String description;
    @Column(name = "Amount")
    private String amount;
    @Column(name = "DeliveryDate")
    private String deliveryDate;
    @Column(name = "FeedbackQuantity")
    private String feedbackQuantity;
    @Column(name = "FeedbackDeliveryDate")
    private String feedbackDeliveryDate;
    @Column(name = "Feedbacker")
    private String feedbacker;
    @Column(name = "Remark")
    private String remark;
    /**
     * Stored as a nullable Integer; getDelMark returns null when the column is empty, so callers
     * comparing it to an int must check for null first.
     */
    @Column(name = "DelMark")
    private Integer delMark;
    @JoinColumn(name = "DeptId")
    @ManyToOne
    private TOrganize deptId;
    /**
     * TPO is matched on PoNO and RowItem together, so both columns must name a single TPO key;
     * changing one without the other points the plan at another row or at none.
     */
    @JoinColumns({
        @JoinColumn(name = "PoNO", referencedColumnName = "idxPoNO"),
        @JoinColumn(name = "RowItem", referencedColumnName = "RowItem")})
    @ManyToOne
    private TPO tpo;

    public TDeliveryPlan() {
    }

    public TDeliveryPlan(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getSapNo() {
        return sapNo;
    }

    public void setSapNo(String sapNo) {
        this.sapNo = sapNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getFeedbackQuantity() {
        return feedbackQuantity;
    }

    public void setFeedbackQuantity(String feedbackQuantity) {
        this.feedbackQuantity = feedbackQuantity;
    }

    public String getFeedbackDeliveryDate() {
        return feedbackDeliveryDate;
    }

    public void setFeedbackDeliveryDate(String feedbackDeliveryDate) {
        this.feedbackDeliveryDate = feedbackDeliveryDate;
    }

    public String getFeedbacker() {
        return feedbacker;
    }

    public void setFeedbacker(String feedbacker) {
        this.feedbacker = feedbacker;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public TOrganize getDeptId() {
        return deptId;
    }

    public void setDeptId(TOrganize deptId) {
        this.deptId = deptId;
    }

    public TPO getTpo() {
        return tpo;
    }

    public void setTpo(TPO tpo) {
        this.tpo = tpo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TDeliveryPlan)) {
            return false;
        }
        TDeliveryPlan other = (TDeliveryPlan) object;
        // The first test compares references: when both ids are null, or both point to the same
        // Integer object, the plans are equal without calling equals. Otherwise a null id here
        // gives false and a non-null one compares by value, so ids 300 and 300 boxed separately
        // are still equal.
        if ((this.idxID != other.idxID) && (this.idxID == null || !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TDeliveryPlan[idxID=" + idxID + "]";
    }

    public Integer getDelMark() {
        return delMark;
    }

    public void setDelMark(Integer delMark) {
        this.delMark = delMark;
    }
}
