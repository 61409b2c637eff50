/*
 * Maps table tPopedom: a record with a name, model name, code and remark. It is also the inverse
 * side of two one-to-many links, since TResource and TRolePopedom rows point back to it through
 * their popedomId field. idxID comes from sequence SEQ_Popedom on insert, and equality and hashing
 * use only that id.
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
@Table(name = "tPopedom")
public class TPopedom implements Serializable {

    /**
     * allocationSize 1 makes each insert draw the next sequence value directly.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "Popedom")
    @SequenceGenerator(name = "Popedom", sequenceName = "SEQ_Popedom", allocationSize = 1)
    @Column(name = "idxID", nullable = false)
    private Integer idxID;
    @Column(name = "PopedomName")
    private String popedomName;
    @Column(name = "ModelName")
    private String modelName;
    @Column(name = "Remark")
    private String remark;
    @Column(name = "PopedomCode")
    private String popedomCode;
    /**
     * mappedBy puts the foreign key on TResource's popedomId, so adding to this collection alone
     * writes nothing; the TResource's own field must be set. CascadeType.ALL passes persist,
     * merge, remove, refresh and detach on to each TResource here, so removing this row also
     * removes them.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "popedomId")
    private Collection<TResource> tResourceCollection;
    /**
     * Same arrangement for TRolePopedom: its popedomId owns the link, and every cascade operation
     * reaches the rows in this collection.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "popedomId")
    private Collection<TRolePopedom> tRolePopedomCollection;

    public TPopedom() {
    }

    public TPopedom(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getPopedomName() {
        return popedomName;
    }

    public void setPopedomName(String popedomName) {
        this.popedomName = popedomName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPopedomCode() {
        return popedomCode;
    }

    public void setPopedomCode(String popedomCode) {
        this.popedomCode = popedomCode;
    }

    /**
     * Hands back the field itself, which is null until it is loaded or set, so changes made
     * through it change this entity's state.
     */
    public Collection<TResource> getTResourceCollection() {
        return tResourceCollection;
    }

    public void setTResourceCollection(Collection<TResource> tResourceCollection) {
        this.tResourceCollection = tResourceCollection;
    }

    public Collection<TRolePopedom> getTRolePopedomCollection() {
        return tRolePopedomCollection;
    }

    public void setTRolePopedomCollection(Collection<TRolePopedom> tRolePopedomCollection) {
        this.tRolePopedomCollection = tRolePopedomCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null idxID hashes to 0; otherwise the Integer hash, which equals the id value.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TPopedom)) {
            return false;
        }
        TPopedom other = (TPopedom) object;
        // Only idxID is compared; the collections and text fields play no part in equality.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TPopedom[idxID=" + idxID + "]";
    }
}
