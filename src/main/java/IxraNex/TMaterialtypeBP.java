/*
 * JPA entity for tmaterialtypebp, a category for TMaterialBP entries with a type name and a parent
 * id held as a plain int rather than a relation. It owns no foreign keys. Its collection is the
 * inverse of TMaterialBP.materialTypeId and cascades all operations to those entries. Identity is
 * the sequence-generated idxID.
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
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tmaterialtypebp")
public class TMaterialtypeBP implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name="MaterialtypeBP",sequenceName="SEQ_MaterialtypeBP",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="MaterialtypeBP")
    private Integer idxID;
    @Column(name = "type_name", nullable = false)
    private String typeName;
    /**
     * As a primitive int, the parent id of an instance that was never given one is stored as 0,
     * never NULL.
     */
    @Column(name = "parent_id", nullable = false)
    private int parentId;
    /**
     * Cascade covers removal, so deleting a category also deletes its TMaterialBP entries.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "materialTypeId")
    private Collection<TMaterialBP> tMaterialBPCollection;

    public TMaterialtypeBP() {
    }

    public TMaterialtypeBP(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Sets every non-null column at once; the collection stays null until the provider loads it or
     * a caller sets it.
     */
    public TMaterialtypeBP(Integer idxID, String typeName, int parentId) {
        this.idxID = idxID;
        this.typeName = typeName;
        this.parentId = parentId;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public Collection<TMaterialBP> getTMaterialBPCollection() {
        return tMaterialBPCollection;
    }

    public void setTMaterialBPCollection(Collection<TMaterialBP> tMaterialBPCollection) {
        this.tMaterialBPCollection = tMaterialBPCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is 0 without an id, otherwise the id's value.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TMaterialtypeBP)) {
            return false;
        }
        TMaterialtypeBP other = (TMaterialtypeBP) object;
        // A null id equals only another null id; set ids are compared by value.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TMaterialtypeBP[idxID=" + idxID + "]";
    }
    
}
