package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * Maps one row of tPR, keyed by the embedded TPRPK. It has only plain columns and no associations,
 * so nothing beyond this row is loaded or saved. Queries name it TPR.
 */
@Entity(name = "TPR")
@Table(name = "tPR")
public class NoCascadePR implements Serializable {
    @EmbeddedId
    protected TPRPK tPRPK;
    @Column(name = "MaterielNo")
    private String materielNo;
    @Column(name = "MaterielDepict")
    private String materielDepict;
    @Column(name = "DeptId")
    private Integer deptId;
    /**
     * The field is named stockTeam but maps to the StockGroup column and is exposed as
     * get/setStockGroup. Because access is by field, JPQL must say "stockTeam".
     */
    @Column(name = "StockGroup")
    private String stockTeam;
    /**
     * Amount is a String here, whereas the tPO entity holds it as Double, so the two cannot be
     * compared without conversion.
     */
    @Column(name = "Amount")
    private String amount;
    @Column(name = "Proposer")
    private String proposer;
    @Column(name = "Engineer")
    private String engineer;
    @Column(name = "Project")
    private String project;
    @Column(name = "DeliveryDate")
    private String deliveryDate;
    @Column(name = "SapState")
    private String sapState;
    @Column(name = "Unit")
    private String unit;

    public NoCascadePR() {
    }

    public NoCascadePR(TPRPK tPRPK) {
        this.tPRPK = tPRPK;
    }

    /**
     * Builds the key from the two strings, passed to TPRPK in this order.
     */
    public NoCascadePR(String rowItem, String idxApplyNo) {
        this.tPRPK = new TPRPK(rowItem, idxApplyNo);
    }

    public TPRPK getTPRPK() {
        return tPRPK;
    }

    public void setTPRPK(TPRPK tPRPK) {
        this.tPRPK = tPRPK;
    }

    public String getStockGroup() {
        return stockTeam;
    }

    public void setStockGroup(String stockGroup) {
        this.stockTeam = stockGroup;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public String getEngineer() {
        return engineer;
    }

    public void setEngineer(String engineer) {
        this.engineer = engineer;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getSapState() {
        return sapState;
    }

    public void setSapState(String sapState) {
        this.sapState = sapState;
    }

    /**
     * Only the key is hashed, and a null key hashes to 0.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (tPRPK != null ? tPRPK.hashCode() : 0);
        return hash;
    }

    /**
     * Equality rests on the key alone. Instances with null keys are equal to each other, and all
     * other columns are ignored.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof NoCascadePR)) {
            return false;
        }
        NoCascadePR other = (NoCascadePR) object;
        if ((this.tPRPK == null && other.tPRPK != null) || (this.tPRPK != null && !this.tPRPK.equals(other.tPRPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The label reads "TPR", not the class name.
        return "IxraNex.TPR[tPRPK=" + tPRPK + "]";
    }

    /**
     * @return the materielNo
     */
    public String getMaterielNo() {
        return materielNo;
    }

    /**
     * @param materielNo the materielNo to set
     */
    public void setMaterielNo(String materielNo) {
        this.materielNo = materielNo;
    }

    /**
     * @return the deptId
     */
    public Integer getDeptId() {
        return deptId;
    }

    /**
     * @param deptId the deptId to set
     */
    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    /**
     * @return the materielDepict
     */
    public String getMaterielDepict() {
        return materielDepict;
    }

    /**
     * @param materielDepict the materielDepict to set
     */
    public void setMaterielDepict(String materielDepict) {
        this.materielDepict = materielDepict;
    }

    /**
     * @return the unit
     */
    public String getUnit() {
        return unit;
    }

    /**
     * @param unit the unit to set
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

}
