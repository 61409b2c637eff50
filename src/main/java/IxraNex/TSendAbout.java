/*
 * Maps rows of tsendabout holding four strings (head, IP address, port and plant) under an integer
 * key. The key has no generator, so a caller must set idxID before persisting. Identity in equals
 * and hashCode rests on that key alone.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tsendabout")
public class TSendAbout implements Serializable {

    /**
     * A fixed serialization version keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "idxID", nullable = false)
    private Integer idxID;
    @Column(name = "head", nullable = false)
    private String head;
    /**
     * Address and port are kept as text, and nothing here checks their format, so whoever uses the
     * port must parse it.
     */
    @Column(name = "IPAdd", nullable = false)
    private String iPAdd;
    @Column(name = "Port", nullable = false)
    private String port;
    @Column(name = "plant", nullable = false)
    private String plant;

    public TSendAbout() {
    }

    public TSendAbout(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Plant is not an argument and stays null until setPlant is called, even though its column is
     * declared nullable = false.
     */
    public TSendAbout(Integer idxID, String head, String iPAdd, String port) {
        this.idxID = idxID;
        this.head = head;
        this.iPAdd = iPAdd;
        this.port = port;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getIPAdd() {
        return iPAdd;
    }

    public void setIPAdd(String iPAdd) {
        this.iPAdd = iPAdd;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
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
        if (!(object instanceof TSendAbout)) {
            return false;
        }
        TSendAbout other = (TSendAbout) object;
        // Uses the same key-only equality as the other entities: a null key equals only another
        // null key.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints the key alone, so two rows with different addresses but the same idxID print
        // alike.
        return "IxraNex.TSendAbout[idxID=" + idxID + "]";
    }

    /**
     * @return the plant
     */
    public String getPlant() {
        return plant;
    }

    /**
     * @param plant the plant to set
     */
    public void setPlant(String plant) {
        this.plant = plant;
    }
    
}
