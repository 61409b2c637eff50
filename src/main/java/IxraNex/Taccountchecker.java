/*
 * Maps a row of taccountchecker holding a single accountChecker string under a key drawn from
 * sequence SEQ_accountchecker.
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

/**
 * 临时查阅台帐信息实体
 *
 */
@Entity
@Table(name = "taccountchecker")
public class Taccountchecker implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * allocationSize = 1 means each insert uses the next single sequence value.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name= "accountchecker",sequenceName="SEQ_accountchecker",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="accountchecker")
    private Integer idxID;
    /**
     * The column has no nullable flag, so the mapping allows null.
     */
    @Column(name = "accountChecker")
    private String accountChecker;

    public Taccountchecker() {
    }

    public Taccountchecker(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getAccountChecker() {
        return accountChecker;
    }

    public void setAccountChecker(String accountChecker) {
        this.accountChecker = accountChecker;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is key-only, and 0 before the key is assigned.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Taccountchecker)) {
            return false;
        }
        Taccountchecker other = (Taccountchecker) object;
        // Follows the same key-only rule as the other entities: two unsaved checkers are equal,
        // and two saved ones are equal only when they share the same idxID.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed.
        return "IxraNex.Taccountchecker[idxID=" + idxID + "]";
    }
    
}
