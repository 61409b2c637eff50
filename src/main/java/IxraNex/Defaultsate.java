/*
 * JPA entity for the defaultsate table, keyed by the composite DefaultsatePK of table name, field
 * name and parm, with a required defaultState string and an optional note. Identity rests on the
 * key alone: hashCode and equals ignore defaultState and note.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "defaultsate")
public class Defaultsate implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The three key columns live in the embedded object rather than as fields here.
     */
    @EmbeddedId
    protected DefaultsatePK defaultsatePK;
    @Basic(optional = false)
    @Column(name = "defaultState")
    private String defaultState;
    @Column(name = "note")
    private String note;

    public Defaultsate() {
    }

    public Defaultsate(DefaultsatePK defaultsatePK) {
        this.defaultsatePK = defaultsatePK;
    }

    public Defaultsate(DefaultsatePK defaultsatePK, String defaultState) {
        this.defaultsatePK = defaultsatePK;
        this.defaultState = defaultState;
    }

    /**
     * Builds the key from its three parts; defaultState stays null until setDefaultState is
     * called.
     */
    public Defaultsate(String tableName, String fieldName, String parm) {
        this.defaultsatePK = new DefaultsatePK(tableName, fieldName, parm);
    }

    public DefaultsatePK getDefaultsatePK() {
        return defaultsatePK;
    }

    public void setDefaultsatePK(DefaultsatePK defaultsatePK) {
        this.defaultsatePK = defaultsatePK;
    }

    public String getDefaultState() {
        return defaultState;
    }

    public void setDefaultState(String defaultState) {
        this.defaultState = defaultState;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Equals the key's hash, or 0 when no key is set, so objects that are equal by key always
        // share a hash.
        hash += (defaultsatePK != null ? defaultsatePK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Defaultsate)) {
            return false;
        }
        Defaultsate other = (Defaultsate) object;
        // Two instances with null keys compare equal; a set key is compared with
        // DefaultsatePK.equals, field by field.
        if ((this.defaultsatePK == null && other.defaultsatePK != null) || (this.defaultsatePK != null && !this.defaultsatePK.equals(other.defaultsatePK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Defaultsate[defaultsatePK=" + defaultsatePK + "]";
    }
}
