/*
 * Maps one row of tminmaxinventory to minimum and maximum inventory figures, their previous
 * values, a status, an add point and an inventory address. The row is keyed by a composite of
 * sapNo, factory and providerCode held in TminmaxinventoryPK. A many-to-one link to TMateriel
 * reads through the same sapNo column as the key. Equality and hashing delegate entirely to the
 * embedded key, so two rows with the same three key strings are equal whatever their quantities.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tminmaxinventory")
public class Tminmaxinventory implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The embedded key object owns the sapNo, factory and providerCode columns; replacing it
     * through setTminmaxinventoryPK changes which row this instance stands for.
     */
    @EmbeddedId
    protected TminmaxinventoryPK tminmaxinventoryPK;
    @Column(name = "materialName")
    private String materialName;
    @Column(name = "unit")
    private String unit;
    /**
     * Stored as a primitive double with a non-optional mapping, so an instance built without these
     * values persists 0.0 rather than null.
     */
    @Basic(optional = false)
    @Column(name = "minInventory")
    private double minInventory;
    @Basic(optional = false)
    @Column(name = "maxInventory")
    private double maxInventory;
    /**
     * Unlike minInventory and maxInventory, this and the following wrapper-typed columns may hold
     * null.
     */
    @Column(name = "lastMinInventory")
    private Double lastMinInventory;
    @Column(name = "lastMaxInventory")
    private Double lastMaxInventory;
    @Column(name = "status")
    private Integer status;
    @Column(name = "addPoint")
    private Float addPoint;
    @Column(name = "inventoryAddress")
    private String inventoryAddress;
    /**
     * Insertable and updatable are false because the sapNo column is already written from the
     * embedded key. The provider only reads the link from that column, so setTmateriel never
     * changes the stored sapNo, and the key's sapNo must equal the idxMaterielNo of the intended
     * TMateriel.
     */
    @JoinColumn(name = "sapNo", referencedColumnName = "idxMaterielNo", insertable = false, updatable = false)
    @ManyToOne(optional = false)
    private TMateriel tmateriel;

    /**
     * JPA needs this public no-argument constructor to build instances when reading rows.
     */
    public Tminmaxinventory() {
    }

    public Tminmaxinventory(TminmaxinventoryPK tminmaxinventoryPK) {
        this.tminmaxinventoryPK = tminmaxinventoryPK;
    }

    public Tminmaxinventory(TminmaxinventoryPK tminmaxinventoryPK, double minInventory, double maxInventory) {
        this.tminmaxinventoryPK = tminmaxinventoryPK;
        this.minInventory = minInventory;
        this.maxInventory = maxInventory;
    }

    /**
     * Builds the key in place: e.g. new Tminmaxinventory("A1", "F1", "P1") gives sapNo A1, factory
     * F1 and providerCode P1, leaving both inventory limits at 0.0.
     */
    public Tminmaxinventory(String sapNo, String factory, String providerCode) {
        this.tminmaxinventoryPK = new TminmaxinventoryPK(sapNo, factory, providerCode);
    }

    public TminmaxinventoryPK getTminmaxinventoryPK() {
        return tminmaxinventoryPK;
    }

    public void setTminmaxinventoryPK(TminmaxinventoryPK tminmaxinventoryPK) {
        this.tminmaxinventoryPK = tminmaxinventoryPK;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getMinInventory() {
        return minInventory;
    }

    public void setMinInventory(double minInventory) {
        this.minInventory = minInventory;
    }

    public double getMaxInventory() {
        return maxInventory;
    }

    public void setMaxInventory(double maxInventory) {
        this.maxInventory = maxInventory;
    }

    public Double getLastMinInventory() {
        return lastMinInventory;
    }

    public void setLastMinInventory(Double lastMinInventory) {
        this.lastMinInventory = lastMinInventory;
    }

    public Double getLastMaxInventory() {
        return lastMaxInventory;
    }

    public void setLastMaxInventory(Double lastMaxInventory) {
        this.lastMaxInventory = lastMaxInventory;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Float getAddPoint() {
        return addPoint;
    }

    public void setAddPoint(Float addPoint) {
        this.addPoint = addPoint;
    }

    public TMateriel getTmateriel() {
        return tmateriel;
    }

    public void setTmateriel(TMateriel tmateriel) {
        this.tmateriel = tmateriel;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0; otherwise the result is the key's own hash, the sum of its three
        // field hashes.
        hash += (tminmaxinventoryPK != null ? tminmaxinventoryPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tminmaxinventory)) {
            return false;
        }
        Tminmaxinventory other = (Tminmaxinventory) object;
        // A null key equals only another null key; otherwise the comparison is
        // TminmaxinventoryPK.equals over all three fields.
        if ((this.tminmaxinventoryPK == null && other.tminmaxinventoryPK != null) || (this.tminmaxinventoryPK != null && !this.tminmaxinventoryPK.equals(other.tminmaxinventoryPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tminmaxinventory[tminmaxinventoryPK=" + tminmaxinventoryPK + "]";
    }

    public String getInventoryAddress() {
        return inventoryAddress;
    }

    public void setInventoryAddress(String inventoryAddress) {
        this.inventoryAddress = inventoryAddress;
    }
    
}
