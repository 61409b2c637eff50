/*
 * Links one TUsers row to one TRole as a row of tUserRole, keyed from sequence SEQ_UserRole. Both
 * many-to-one fields own their foreign keys, UserId and RoleId, which the mappedBy ends in TUsers
 * and TRole mirror. TUsers.getPops reads these links. A link saved without being added to the
 * user's collection is therefore not seen there until that collection is refreshed.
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
 * 用户角色实体
 *
 */
@Entity
@Table(name = "tUserRole")
public class TUserRole implements Serializable {
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name= "UserRole",sequenceName="SEQ_UserRole",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="UserRole")
    private Integer idxID;
    @JoinColumn(name = "RoleId", referencedColumnName = "idxID")
    @ManyToOne
    private TRole roleId;
    /**
     * userId is the field named by TUsers' mappedBy = "userId".
     */
    @JoinColumn(name = "UserId", referencedColumnName = "idxID")
    @ManyToOne
    private TUsers userId;

    public TUserRole() {
    }
    /**
     * Assigns both ends through the setters and leaves idxID null so the sequence supplies it at
     * persist; neither inverse collection is touched.
     */
    public TUserRole( TRole role,  TUsers user ) {
        setRoleId(role);
        setUserId(user);
    }

    public TUserRole(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public TRole getRoleId() {
        return roleId;
    }

    public void setRoleId(TRole roleId) {
        this.roleId = roleId;
    }

    public TUsers getUserId() {
        return userId;
    }

    public void setUserId(TUsers userId) {
        this.userId = userId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TUserRole)) {
            return false;
        }
        TUserRole other = (TUserRole) object;
        // Equality is key-only, so two new links with null keys are equal even when they belong to
        // different users.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TUserRole[idxID=" + idxID + "]";
    }
    
}
