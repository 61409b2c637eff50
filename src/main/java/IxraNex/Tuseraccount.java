/*
 * Maps one row of table tuseraccount to an entity that pairs an SCMUser string with an AccountUser
 * string. Each row is keyed by an integer id drawn from database sequence SEQ_useraccount. JPA
 * reads and writes the fields directly because the @Id annotation sits on a field, so the getters
 * and setters serve other code. Identity for equals and hashCode comes only from that id.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tuseraccount")
public class Tuseraccount implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The id stays null until the entity is persisted; allocationSize=1 makes each insert fetch
     * one sequence value rather than reserve a block.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name="useraccount", sequenceName="SEQ_useraccount",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="useraccount")
    private Integer idxID;
    /**
     * With field access the JPQL attribute name is sCMUser, while the bean getter below exposes a
     * property spelled SCMUser.
     */
    @Column(name = "SCMUser")
    private String sCMUser;
    @Column(name = "AccountUser")
    private String accountUser;

    public Tuseraccount() {
    }

    public Tuseraccount(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getSCMUser() {
        return sCMUser;
    }

    public void setSCMUser(String sCMUser) {
        this.sCMUser = sCMUser;
    }

    public String getAccountUser() {
        return accountUser;
    }

    public void setAccountUser(String accountUser) {
        this.accountUser = accountUser;
    }

    @Override
    public int hashCode() {
        // The hash is the id's hash, or 0 while the id is null. It changes once persisting assigns
        // the id, so a hash-based collection that held the instance before then will not find it
        // afterwards.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tuseraccount)) {
            return false;
        }
        Tuseraccount other = (Tuseraccount) object;
        // Only the id is compared, so two instances with the same id are equal whatever their
        // SCMUser and AccountUser hold.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tuseraccount[idxID=" + idxID + "]";
    }
    
}
