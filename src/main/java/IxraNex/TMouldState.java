/*
 * Maps one row of table tMouldState: a mould number, a status and several numeric and text
 * columns, plus links to a TMateriel row and a TProvider row. The persistence provider fills idxID
 * from a database sequence on insert, and until then the id is null. Identity in hashCode and
 * equals rests on that id alone, so no other field affects whether two instances match.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tMouldState")
public class TMouldState implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * allocationSize 1 makes each insert take the next value of SEQ_MouldState directly, without
     * reserving a block of ids in memory.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator="MouldState")    
    @SequenceGenerator(name="MouldState", sequenceName="SEQ_MouldState",allocationSize=1 )    
    @Column(name = "idxID", nullable = false)
    private Integer idxID;
    /**
     * None of these plain columns is declared non-null, so any may be null in a loaded row; the
     * Integer fields keep that null rather than turning it into 0.
     */
    @Column(name = "MouldNo")
    private String mouldNo;
    @Column(name = "Status")
    private Integer status;
    @Column(name = "MouldCap")
    private String mouldCap;
    @Column(name = "Cav")
    private Integer cav;
    @Column(name = "CycleTime")
    private Integer cycleTime;
    @Column(name = "LifeTime")
    private Integer lifeTime;
    @Column(name = "RemainedLife")
    private Integer remainedLife;
    @Column(name = "Remark")
    private String remark;

    /**
     * Stored as the MaterielNo column, which holds a value of TMateriel's idxMaterielNo column;
     * the getter returns the loaded TMateriel entity, not the raw number.
     */
    @JoinColumn(name = "MaterielNo", referencedColumnName = "idxMaterielNo")
    @ManyToOne
    private TMateriel materielNo;
    /**
     * ProviderCode follows the same pattern, holding a value of TProvider's idxProviderCode
     * column; many mould rows may share one provider.
     */
    @JoinColumn(name = "ProviderCode", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerCode;


    public TMouldState() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public TMouldState(Integer idxID) {
        this.idxID = idxID;
    }


    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getMouldNo() {
        return mouldNo;
    }

    public void setMouldNo(String mouldNo) {
        this.mouldNo = mouldNo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMouldCap() {
        return mouldCap;
    }

    public void setMouldCap(String mouldCap) {
        this.mouldCap = mouldCap;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Integer getCav() {
        return cav;
    }

    public void setCav(Integer cav) {
        this.cav = cav;
    }

    public Integer getCycleTime() {
        return cycleTime;
    }

    public void setCycleTime(Integer cycleTime) {
        this.cycleTime = cycleTime;
    }

    public Integer getLifeTime() {
        return lifeTime;
    }

    public void setLifeTime(Integer lifeTime) {
        this.lifeTime = lifeTime;
    }

    public Integer getRemainedLife() {
        return remainedLife;
    }

    public void setRemainedLife(Integer remainedLife) {
        this.remainedLife = remainedLife;
    }

    @Override
    public int hashCode() {
        // Returns the id's hash, or 0 while idxID is null, as it is before the row is persisted.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TMouldState)) {
            return false;
        }
        TMouldState other = (TMouldState) object;
        // Instances with the same idxID are equal whatever their other fields hold, and two
        // instances whose ids are both null are equal too.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TMouldState[idxID=" + idxID + "]";
    }
    
}
