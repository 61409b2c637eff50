/*
 * Maps a user row of tusers, with a department link to TOrganize and one-to-many links to roles
 * through TUserRole, plus three transient fields that are never stored. getPops walks from the
 * user to each TUserRole, its TRole, that role's TRolePopedom rows and their TPopedom. It joins
 * the permission codes into one string and caches it in pops. roles and dataRoles are only filled
 * and read through their own setters and getters.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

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
import javax.persistence.Transient;

/**
 * 用户实体
 *
 */
@Entity
@Table(name = "tusers")
public class TUsers implements Serializable {
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "Users", sequenceName = "SEQ_Users", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "Users")
    private Integer idxID;
    @Column(name = "Name")
    private String name;
    @Column(name = "CardId")
    private Integer cardId;
    @Column(name = "PWD")
    private String pwd;
    @Column(name = "Email")
    private String email;
    /**
     * Owning side of the DeptId column, which references TOrganize's idxID.
     */
    @JoinColumn(name = "DeptId", referencedColumnName = "idxID")
    @ManyToOne
    private TOrganize deptId;

    /**
     * Inverse end of TUserRole.userId, so link rows are written from TUserRole; CascadeType.ALL
     * makes removing a user remove its link rows.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "userId")
    private Collection<TUserRole> tUserRoleCollection;
    @Column(name = "Type")
    private String type;

    /**
     * Transient, so it starts null after loading and is filled by the first getPops call or by
     * setPops.
     */
    @Transient
    private String pops;

    /**
     * Raw Lists that are not persisted; whoever calls setRoles and setDataRoles decides their
     * element type.
     */
    @Transient
    private List roles;
    @Transient
    private List dataRoles;

    public TUsers() {
    }

    public TUsers(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public TOrganize getDeptId() {
        return deptId;
    }

    public void setDeptId(TOrganize deptId) {
        this.deptId = deptId;
    }

    public Collection<TUserRole> getTUserRoleCollection() {
        return tUserRoleCollection;
    }

    public void setTUserRoleCollection(Collection<TUserRole> tUserRoleCollection) {
        this.tUserRoleCollection = tUserRoleCollection;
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
        if (!(object instanceof TUsers)) {
            return false;
        }
        TUsers other = (TUsers) object;
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TUsers[idxID=" + idxID + "]";
    }

    public String getPops() {
        String codes = "";
        // Rebuilds only when the cache is null or empty; a user with no roles yields "", so the
        // walk repeats on every call.
        if (pops == null || "".equals(pops)) {

            // 遍历每个用户角色
            if (tUserRoleCollection != null && !tUserRoleCollection.isEmpty()) {
                // JPA fetches one-to-many collections lazily by default, so this walk needs the
                // user's and each role's collections loaded, or an open persistence context.
                for (Iterator iterator = tUserRoleCollection.iterator(); iterator.hasNext();) {
                    // 获取有角色
                    TUserRole userRole = (TUserRole) iterator.next();
                    // Each linked role must be non-null with a non-null permission collection, and
                    // each popedom must be non-null; only the user's own collection is checked.
                    TRole rol = userRole.getRoleId();
                    
                    // 遍历这个角色的权限
                    for (Iterator iterator1 = rol.getTRolePopedomCollection().iterator(); iterator1.hasNext();) {
                        TRolePopedom rpop = (TRolePopedom) iterator1.next();
                        
                        TPopedom popedom = rpop.getPopedomId();
                        // Every code is followed by ";", the last one too; e.g. role A with codes
                        // a1 and a2 and role B with b1 give "a1;a2;b1;". A code shared by two
                        // roles appears twice.
                        codes += popedom.getPopedomCode() + ";";
                    }
                }
                
            }
            // Caches the result, so later changes to the role links are not reflected until
            // setPops clears the cache.
            pops = codes;
        }
        return pops;
    }

    /**
     * Setting null or "" makes the next getPops rebuild; any other value is returned as is.
     */
    public void setPops(String pops) {
        this.pops = pops;
    }

    /**
     * 用户类型
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type 类型
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return the roles
     */
    public List getRoles() {
        return roles;
    }

    /**
     * @param roles the roles to set
     */
    public void setRoles(List roles) {
        this.roles = roles;
    }

    /**
     * @return the dataRoles
     */
    public List getDataRoles() {
        return dataRoles;
    }

    /**
     * @param dataRoles the dataRoles to set
     */
    public void setDataRoles(List dataRoles) {
        this.dataRoles = dataRoles;
    }
}
