/*
 * Maps table tmyprovider, which links a numeric user id to one TProvider row through the
 * ProviderCode column. idxID comes from sequence SEQ_MyProvider on insert, and equality and
 * hashing use only that id.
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

@Entity
@Table(name = "tmyprovider")
public class TMyProvider implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator="MyProvider") 
    @SequenceGenerator(name="MyProvider", sequenceName="SEQ_MyProvider",allocationSize=1 )
    @Column(name = "idxID", nullable = false)
    private Integer idxID;
    /**
     * ProviderCode holds a value of TProvider's idxProviderCode column; several rows may point to
     * the same provider.
     */
    @JoinColumn(name = "ProviderCode", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerCode;
    /**
     * A primitive int, so an instance whose user id is never set carries 0, and that 0 satisfies
     * the non-null column.
     */
    @Column(name = "userId", nullable = false)
    private int userId;

    public TMyProvider() {
    }

    public TMyProvider(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Sets the id and the user id but leaves the provider link null.
     */
    public TMyProvider(Integer idxID, int userId) {
        this.idxID = idxID;
        this.userId = userId;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public TProvider getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(TProvider providerCode) {
        this.providerCode = providerCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null idxID hashes to 0; otherwise the Integer hash, which is the id value itself, so
        // id 7 gives 7.
        hash += (idxID != null ? idxID.hashCode() : 0);

        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TMyProvider)) {
            return false;
        }
        TMyProvider other = (TMyProvider) object;
        // Only idxID is compared, so two rows for different users are still equal if they share an
        // id.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TMyProvider[idxID=" + idxID + "]";
    }
}
