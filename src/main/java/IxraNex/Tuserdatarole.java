/*
 * Maps table tuserdatarole to an entity that links a string user id, stored in column CardId, to
 * an integer data role id, one link per row. Each row is keyed by an integer id from sequence
 * SEQ_userdatarole. The role id is a plain column, not a mapped relationship, so loading a row
 * yields only the number. equals and hashCode use the id alone.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tuserdatarole")
public class Tuserdatarole implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @SequenceGenerator(name="userdatarole", sequenceName="SEQ_userdatarole",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="userdatarole")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    /**
     * The Java name and the column name differ: JPQL queries filter on userId, native SQL on
     * CardId.
     */
    @Column(name = "CardId")
    private String userId;
    @Column(name = "DataRoleId")
    private Integer dataRoleId;

    public Tuserdatarole() {
    }

    public Tuserdatarole(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getDataRoleId() {
        return dataRoleId;
    }

    public void setDataRoleId(Integer dataRoleId) {
        this.dataRoleId = dataRoleId;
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
        if (!(object instanceof Tuserdatarole)) {
            return false;
        }
        Tuserdatarole other = (Tuserdatarole) object;
        // Equality ignores userId and dataRoleId, so two rows that link the same user to the same
        // role are still unequal unless their ids match.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tuserdatarole[idxID=" + idxID + "]";
    }
    
}
