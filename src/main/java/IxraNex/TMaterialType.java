/*
 * JPA entity for tMaterialType, a material category tied to an organization through DeptId, with a
 * type name and a remind cycle kept as text. It is the inverse side of TMateriel.materialTypeID
 * and exposes the materials in the category as a collection. It compares by its sequence-generated
 * idxID.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tMaterialType")
public class TMaterialType implements Serializable {
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "MaterialType", sequenceName = "SEQ_MaterialType", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "MaterialType")
    private Integer idxID;
    /**
     * The join is on TOrganize's idxID, and many categories may share one organization.
     */
    @JoinColumn(name = "DeptId", referencedColumnName = "idxID")
    @ManyToOne
    private TOrganize deptId;
    @Column(name = "MaterialType")
    private String materialType;
    /**
     * Kept as free text, with no unit or number format enforced here.
     */
    @Column(name = "RemindCycle")
    private String remindCycle;
    /**
     * Cascade ALL passes persist, merge, remove and refresh from a category to its materials, so
     * removing a category also removes its TMateriel rows; the foreign key itself is written from
     * TMateriel's side.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "materialTypeID")
    private Collection<TMateriel> tMaterielCollection;

    public TMaterialType() {
    }

    public TMaterialType(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getMaterialType() {
        return materialType;
    }

    public void setMaterialType(String materialType) {
        this.materialType = materialType;
    }

    public String getRemindCycle() {
        return remindCycle;
    }

    public void setRemindCycle(String remindCycle) {
        this.remindCycle = remindCycle;
    }


    public Collection<TMateriel> getTMaterielCollection() {
        return tMaterielCollection;
    }

    public void setTMaterielCollection(Collection<TMateriel> tMaterielCollection) {
        this.tMaterielCollection = tMaterielCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is 0 without an id, otherwise the id's value, matching the id-only equals
        // below.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TMaterialType)) {
            return false;
        }
        TMaterialType other = (TMaterialType) object;
        // Null ids on both sides count as equal; otherwise the Integer values are compared.
        if ((this.idxID != other.idxID) && (this.idxID == null || !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TMaterialType[idxID=" + idxID + "]";
    }

    public TOrganize getDeptId() {
        return deptId;
    }

    public void setDeptId(TOrganize deptId) {
        this.deptId = deptId;
    }
    
}
