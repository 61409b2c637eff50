/*
 * Links one role to one TPopedom entry as a row of tRolePopedom, with its key taken from sequence
 * SEQ_RolePopedom. Both @ManyToOne fields are owning sides, so the RoleId and PopedomId columns
 * are written from them, and each references the idxID of its target table.
 * TRole.tRolePopedomCollection is the inverse view of these rows, and TUsers.getPops walks them to
 * collect permission codes.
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

/**
 * 角色权限实体
 *
 */
@Entity
@Table(name = "tRolePopedom")
public class TRolePopedom implements Serializable {
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name= "RolePopedom",sequenceName="SEQ_RolePopedom",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="RolePopedom")
    private Integer idxID;
    @JoinColumn(name = "PopedomId", referencedColumnName = "idxID")
    @ManyToOne
    private TPopedom popedomId;
    /**
     * This is the field that TRole's mappedBy = "roleId" refers to.
     */
    @JoinColumn(name = "RoleId", referencedColumnName = "idxID")
    @ManyToOne
    private TRole roleId;

    public TRolePopedom() {
    }
    /**
     * Sets both ends but leaves idxID null for the sequence to fill on persist, and does not add
     * the new link to the role's collection.
     */
    public TRolePopedom(TRole role, TPopedom popedom) { 
        roleId=role;
        popedomId=popedom;
    }
    public TRolePopedom(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public TPopedom getPopedomId() {
        return popedomId;
    }

    public void setPopedomId(TPopedom popedomId) {
        this.popedomId = popedomId;
    }

    public TRole getRoleId() {
        return roleId;
    }

    public void setRoleId(TRole roleId) {
        this.roleId = roleId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash uses only idxID, so it is 0 before persist.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TRolePopedom)) {
            return false;
        }
        TRolePopedom other = (TRolePopedom) object;
        // Unsaved links with null keys compare equal to each other, whatever role or popedom they
        // point at.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TRolePopedom[idxID=" + idxID + "]";
    }
    
}
