/*
 * Maps a row of tdeliveryaddress to a JPA entity with a title, an address, a depot, a phone number
 * and a linkman. Title and address are mapped as Integer columns while the other three are text.
 * Ids come from SEQ_Deliveryaddress one value per insert, and equals and hashCode depend on idxID
 * only.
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
@Table(name = "tdeliveryaddress")
public class TDeliveryaddress implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "Deliveryaddress", sequenceName = "SEQ_Deliveryaddress", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "Deliveryaddress")
    private Integer idxID;
    @Column(name = "title")
    private Integer title;
    @Column(name = "address")
    private Integer address;
    @Column(name = "depot")
    private String depot;
    @Column(name = "phone")
    private String phone;
    @Column(name = "linkman")
    private String linkman;

    public String getLinkman() {
        return this.linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public TDeliveryaddress() {
    }

    public TDeliveryaddress(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return this.idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getTitle() {
        return this.title;
    }

    public void setTitle(Integer title) {
        this.title = title;
    }

    public Integer getAddress() {
        return this.address;
    }

    public void setAddress(Integer address) {
        this.address = address;
    }

    public String getDepot() {
        return this.depot;
    }

    public void setDepot(String depot) {
        this.depot = depot;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int hashCode() {
        int hash = 0;
        // A null id hashes to 0 and any other id to its own value, so every unsaved address lands
        // in the same bucket.
        hash += (this.idxID != null ? this.idxID.hashCode() : 0);
        return hash;
    }

    public boolean equals(Object object) {
        if (!(object instanceof TDeliveryaddress))
            return false;
        TDeliveryaddress other = (TDeliveryaddress) object;
        // Unequal when exactly one id is null or the two ids differ; two addresses that both lack
        // an id count as equal.
        if (((this.idxID == null) && (other.idxID != null)) || ((this.idxID != null) && (!this.idxID.equals(other.idxID))))
            return false;
        return true;
    }

    public String toString() {
        // Only idxID is printed, so an address with id 7 shows as IxraNex.Deliveryaddress[idxID=7]
        // and an unsaved one as IxraNex.Deliveryaddress[idxID=null].
        return "IxraNex.Deliveryaddress[idxID=" + this.idxID + "]";
    }
}
