/*
 * Maps one row of the trohscomaterial table to an entity that ties a TProvider, a Trohscomponent
 * and a TMateriel together through three foreign-key columns, under a sequence-generated integer
 * key. Trohscomponent declares the inverse side of the component link, so this class owns that
 * association and writes the ComponentID column. Equality and hashing rest on idxID alone, so they
 * only tell rows apart once the provider has assigned the key on persist.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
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
@Table(name = "trohscomaterial")
public class Trohscomaterial implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * With allocationSize=1 the provider takes each new key straight from SEQ_rohscomaterial
     * instead of handing out a preallocated block, so stored keys match sequence values one for
     * one.
     */
    @Id
    @SequenceGenerator(name="rohscomaterial",sequenceName="SEQ_rohscomaterial",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="rohscomaterial")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    /**
     * ProviderNo stores the value of TProvider's idxProviderCode column, not necessarily its
     * primary key.
     */
    @JoinColumn(name = "ProviderNo", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerNo;
    @JoinColumn(name = "ComponentID", referencedColumnName = "idxID")
    @ManyToOne
    private Trohscomponent componentID;
    @JoinColumn(name = "MaterielNo", referencedColumnName = "idxMaterielNo")
    @ManyToOne
    private TMateriel materielNo;

    public Trohscomaterial() {
    }

    public Trohscomaterial(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public TProvider getProviderNo() {
        return providerNo;
    }

    public void setProviderNo(TProvider providerNo) {
        this.providerNo = providerNo;
    }

    public Trohscomponent getComponentID() {
        return componentID;
    }

    public void setComponentID(Trohscomponent componentID) {
        this.componentID = componentID;
    }

    public TMateriel getMaterielNo() {
        return materielNo;
    }

    public void setMaterielNo(TMateriel materielNo) {
        this.materielNo = materielNo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Example: idxID 42 gives 42, because Integer.hashCode returns the int value; an unsaved
        // entity with a null id gives 0.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Trohscomaterial)) {
            return false;
        }
        Trohscomaterial other = (Trohscomaterial) object;
        // Returns false when exactly one id is null or both are set but differ; two instances
        // whose ids are both null fall through and compare equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Example output for id 7: IxraNex.Trohscomaterial[idxID=7].
        return "IxraNex.Trohscomaterial[idxID=" + idxID + "]";
    }

}
