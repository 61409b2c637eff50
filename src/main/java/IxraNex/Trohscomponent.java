/*
 * Maps the trohscomponent table: a named component with a sequence-generated key and a provider
 * reference, plus two read-side collections of the Trohsinfo and Trohscomaterial rows that point
 * back at it. Both collections are mappedBy the componentID field of those entities, so the
 * foreign key lives in their tables and is written only from their side. As in the sibling
 * entities, equals and hashCode depend only on idxID.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Basic;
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

@Entity
@Table(name = "trohscomponent")
public class Trohscomponent implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * allocationSize=1 means each persist draws one value from SEQ_rohscomponent, keeping keys
     * equal to the sequence values.
     */
    @Id
    @SequenceGenerator(name="rohscomponent",sequenceName="SEQ_rohscomponent",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="rohscomponent")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    @Column(name = "Component")
    private String component;
    /**
     * The ProviderNo column holds TProvider's idxProviderCode value, and this side owns that join.
     */
    @JoinColumn(name = "ProviderNo", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerNo;
    /**
     * Inverse side: adding a Trohsinfo here without also calling its setComponentID leaves the
     * ComponentID column unchanged, because JPA writes the link only from the owning field. Under
     * JPA defaults a one-to-many loads lazily.
     */
    @OneToMany(mappedBy = "componentID")
    private Collection<Trohsinfo> trohsinfoCollection;
    /**
     * Same inverse rule as above, keyed on Trohscomaterial.componentID; on a new unpersisted
     * instance both collections stay null until a setter assigns them.
     */
    @OneToMany(mappedBy = "componentID")
    private Collection<Trohscomaterial> trohscomaterialCollection;

    public Trohscomponent() {
    }

    public Trohscomponent(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public TProvider getProviderNo() {
        return providerNo;
    }

    public void setProviderNo(TProvider providerNo) {
        this.providerNo = providerNo;
    }

    public Collection<Trohsinfo> getTrohsinfoCollection() {
        return trohsinfoCollection;
    }

    /**
     * Replaces the collection reference wholesale; the stored foreign keys still follow each
     * child's componentID.
     */
    public void setTrohsinfoCollection(Collection<Trohsinfo> trohsinfoCollection) {
        this.trohsinfoCollection = trohsinfoCollection;
    }

    public Collection<Trohscomaterial> getTrohscomaterialCollection() {
        return trohscomaterialCollection;
    }

    public void setTrohscomaterialCollection(Collection<Trohscomaterial> trohscomaterialCollection) {
        this.trohscomaterialCollection = trohscomaterialCollection;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Example: id 15 hashes to 15; a null id hashes to 0.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Trohscomponent)) {
            return false;
        }
        Trohscomponent other = (Trohscomponent) object;
        // Two instances with null ids pass both tests and are reported equal; any set id must
        // match through Integer.equals.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Example: id 3 prints as IxraNex.Trohscomponent[idxID=3].
        return "IxraNex.Trohscomponent[idxID=" + idxID + "]";
    }

}
