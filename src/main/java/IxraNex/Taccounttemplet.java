/*
 * Maps one row of the taccounttemplet table to a JPA entity that holds a template name, a binary
 * large-object body, and text fields for a person and a time, under an integer key drawn from a
 * database sequence. The persistence provider fills and reads the fields through the mapping
 * annotations. Equality, hashing and the string form depend only on that key.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "taccounttemplet")
public class Taccounttemplet implements Serializable {

    /**
     * The value is fixed, so serialized instances stay readable after a recompile as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The key is taken from SEQ_accounttemplet when the entity is first persisted. Because
     * allocationSize is 1, each insert draws exactly one sequence value. Instances built with the
     * no-argument constructor keep a null key until then.
     */
    @Id
    @SequenceGenerator (name = "accounttemplet" , sequenceName = "SEQ_accounttemplet" , allocationSize = 1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="accounttemplet")
    
    
    @Column(name = "idxID", nullable = false)
    private Integer idxID;
    @Column(name = "TempletName")
    private String templetName;
    /**
     * Mapped as a large object, so the bytes go to a binary LOB column. The getter returns the
     * stored array reference itself, not a copy.
     */
    @Lob
    @Column(name = "Templet")
    private byte[] templet;
    @Column(name = "TempletPerson")
    private String templetPerson;
    /**
     * The time is free text; nothing in this class parses it or checks its format.
     */
    @Column(name = "TempletTime")
    private String templetTime;

    public Taccounttemplet() {
    }

    public Taccounttemplet(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getTempletName() {
        return templetName;
    }

    public void setTempletName(String templetName) {
        this.templetName = templetName;
    }

    public byte[] getTemplet() {
        return templet;
    }

    public void setTemplet(byte[] templet) {
        this.templet = templet;
    }

    public String getTempletPerson() {
        return templetPerson;
    }

    public void setTempletPerson(String templetPerson) {
        this.templetPerson = templetPerson;
    }

    public String getTempletTime() {
        return templetTime;
    }

    public void setTempletTime(String templetTime) {
        this.templetTime = templetTime;
    }

    @Override
    public int hashCode() {
        // The hash is the key's own value, because Integer.hashCode returns the int itself: key 42
        // gives 42, and a null key gives 0.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Taccounttemplet)) {
            return false;
        }
        Taccounttemplet other = (Taccounttemplet) object;
        // Returns false when exactly one key is null, or when both are set and differ. Two
        // instances with null keys fall through and compare equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Taccounttemplet[idxID=" + idxID + "]";
    }
    
}
