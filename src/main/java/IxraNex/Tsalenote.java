/*
 * Persists supplier sales-note rows, each keyed by a sequence-generated id and carrying a supplier
 * code and a note date as text. The supplier code is a plain string column, not a relation, so it
 * is matched by value. Equality and hashing use only the id, so two unsaved notes compare equal
 * and a note's hash changes once it is persisted.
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

/**
 * 供应商销售订单, listed per supplier with the latest noteDate first.
 */
@Entity
@Table(name = "tsalenote")
public class Tsalenote implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * allocationSize 1 draws one SEQ_salenote value per insert; idxID is null until then.
     */
    @Id
    @SequenceGenerator(name = "salenote", sequenceName = "SEQ_salenote", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "salenote")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    /**
     * Plain text with no link to a provider entity, so nothing here checks that the code exists.
     */
    @Column(name = "providerCode")
    private String providerCode;
    /**
     * Text, so ordering by it is textual.
     */
    @Column(name = "noteDate")
    private String noteDate;

    /**
     * Rows made with this constructor get their key from the sequence when persisted.
     */
    public Tsalenote() {
    }

    public Tsalenote(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getNoteDate() {
        return noteDate;
    }

    public void setNoteDate(String noteDate) {
        this.noteDate = noteDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An unsaved note hashes to 0 and gets a new hash once its idxID is assigned.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tsalenote)) {
            return false;
        }
        Tsalenote other = (Tsalenote) object;
        // Two notes without ids count as equal; saved notes compare by idxID value alone.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the id appears in the text, not the supplier or the date.
        return "IxraNex.Tsalenote[idxID=" + idxID + "]";
    }
}
