/*
 * JPA entity for one row of table tquota: a quota record for a factory, with last and current
 * quota figures, stock levels, edit details and links to a material row and a provider row. Its
 * Integer key comes from the database sequence SEQ_quota when the row is persisted, and equality
 * and hash follow that key alone. The fields maxinventory and mininventory are transient, so they
 * travel with the object in memory but are never written to or read from the table.
 */
package IxraNex;

import java.io.Serializable;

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
import javax.persistence.Transient;

@Entity
@Table(name = "tquota")
public class Tquota implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * allocationSize 1 makes each new row draw its own next sequence value; the key stays null
     * until persistence assigns it, so a new object hashes to 0 until then.
     */
    @Id
    @SequenceGenerator(name = "quota", sequenceName = "SEQ_quota", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "quota")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    /**
     * Declared non-optional, so a quota row is expected to always name its factory, unlike the
     * other plain columns.
     */
    @Basic(optional = false)
    @Column(name = "factory")
    private String factory;//工厂
    @Column(name = "lastQuota")
    private Double lastQuota;//上次配额
    @Column(name = "quotaNow")
    private Double quotaNow;//本次配额
    @Column(name = "editPerson")
    private String editPerson;//编辑人
    @Column(name = "InventoryNow")
    private Double inventoryNow;//目前库存量
    @Column(name = "inventoryForWaitingQC")
    private Double inventoryForWaitingQC;//待检库存量
    @Column(name = "updateTime")
    private String updateTime;//更新时间
    @Column(name = "memo")
    private String memo;//备注
    @Column(name = "status")
    private Integer status;//状态
    @Column(name = "editTime")
    private String editTime;//编辑时间
    /**
     * This is the only figure held as Float; the quota and stock figures are Double.
     */
    @Column(name = "addPoint")
    private Float addPoint;//备货倍点
    @Column(name = "inventoryAddress")
    private String inventoryAddress;//库存地点
    @Column(name = "serialNo")
    private String serialNo;
    /**
     * Despite the name, this holds the whole TMateriel entity; its join column materialNo points
     * at that table's idxMaterielNo column.
     */
    @JoinColumn(name = "materialNo", referencedColumnName = "idxMaterielNo")
    @ManyToOne
    private TMateriel materialNo; 
    /**
     * Likewise, this holds a TProvider entity linked through column providerId, which points at
     * idxProviderCode.
     */
    @JoinColumn(name = "providerId", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerId;
    
    /**
     * Transient, so it is filled only in memory and lost after a reload; whoever needs it must set
     * it again on each loaded object.
     */
    @Transient
    private Double maxinventory;
    @Transient
    private Double mininventory;
    
   

    public Tquota() {
    }

    public Tquota(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Sets the key and the required factory; every other field starts as null.
     */
    public Tquota(Integer idxID, String factory) {
        this.idxID = idxID;
        this.factory = factory;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public Double getLastQuota() {
        return lastQuota;
    }

    public void setLastQuota(Double lastQuota) {
        this.lastQuota = lastQuota;
    }

    public Double getInventoryForWaitingQC() {
        return inventoryForWaitingQC;
    }

    public void setInventoryForWaitingQC(Double inventoryForWaitingQC) {
        this.inventoryForWaitingQC = inventoryForWaitingQC;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Double getQuotaNow() {
        return quotaNow;
    }

    public void setQuotaNow(Double quotaNow) {
        this.quotaNow = quotaNow;
    }

    public String getEditPerson() {
        return editPerson;
    }

    public void setEditPerson(String editPerson) {
        this.editPerson = editPerson;
    }

    public Double getInventoryNow() {
        return inventoryNow;
    }

    public void setInventoryNow(Double inventoryNow) {
        this.inventoryNow = inventoryNow;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public Float getAddPoint() {
        return addPoint;
    }

    public void setAddPoint(Float addPoint) {
        this.addPoint = addPoint;
    }

    public String getInventoryAddress() {
        return inventoryAddress;
    }

    public void setInventoryAddress(String inventoryAddress) {
        this.inventoryAddress = inventoryAddress;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public TMateriel getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(TMateriel materialNo) {
        this.materialNo = materialNo;
    }

    public TProvider getProviderId() {
        return providerId;
    }

    public void setProviderId(TProvider providerId) {
        this.providerId = providerId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash comes from idxID only and is 0 while the key is still null.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tquota)) {
            return false;
        }
        Tquota other = (Tquota) object;
        // Both keys null or both keys equal means equal, so two quotas not yet persisted compare
        // equal to each other.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // For idxID 5 this yields ddd.Tquota[idxID=5]; the prefix is fixed text, not read from the
        // class.
        return "ddd.Tquota[idxID=" + idxID + "]";
    }

    public Double getMaxinventory() {
        return maxinventory;
    }

    public void setMaxinventory(Double maxinventory) {
        this.maxinventory = maxinventory;
    }

    public Double getMininventory() {
        return mininventory;
    }

    public void setMininventory(Double mininventory) {
        this.mininventory = mininventory;
    }

}
