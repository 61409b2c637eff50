/*
 * Maps each row of table tRole to a role with a name, remark and code, keyed by an integer drawn
 * from sequence SEQ_Role. Its two collections are the inverse ends of the roleId links held by
 * TUserRole and TRolePopedom, so the foreign keys are written from those entities. CascadeType.ALL
 * carries persist, merge and remove from a role down to its link rows. Equality and hashing look
 * only at the key.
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

/**
 * 角色实体
 *
 */
@Entity
@Table(name = "tRole")
public class TRole implements Serializable {
    /**
     * allocationSize = 1 makes each insert take exactly the next sequence value rather than
     * reserving a block of values in memory.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name= "Role",sequenceName="SEQ_Role",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="Role")
    private Integer idxID;
    @Column(name = "RoleName")
    private String roleName;
    @Column(name = "Remark")
    private String remark;
    @Column(name = "RoleCode")  
    private String roleCode;

    /**
     * Adding a TUserRole to this collection does not by itself set its RoleId column; the link's
     * own roleId field must point at this role for the foreign key to be written.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "roleId")
    private Collection<TUserRole> tUserRoleCollection;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "roleId")
    private Collection<TRolePopedom> tRolePopedomCollection;

    public TRole() {
    }

    public TRole(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public Collection<TUserRole> getTUserRoleCollection() {
        return tUserRoleCollection;
    }

    public void setTUserRoleCollection(Collection<TUserRole> tUserRoleCollection) {
        this.tUserRoleCollection = tUserRoleCollection;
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
        // A role not yet persisted has a null key and hashes to 0, and its hash changes once the
        // sequence fills idxID, so it lands in a different bucket of any hash-based set it was put
        // in before persisting.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TRole)) {
            return false;
        }
        TRole other = (TRole) object;
        // Two roles are equal when both keys are null or both keys are equal; e.g. idxID 5 against
        // 5 is equal, 5 against null is not, and two unsaved roles with different names are equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, so an unsaved role prints idxID=null.
        return "IxraNex.TRole[idxID=" + idxID + "]";
    }
    
}
