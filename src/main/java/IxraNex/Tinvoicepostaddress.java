/*
 * Maps rows of the tinvoicepostaddress table to a JPA entity that holds one large-object text
 * address under an integer key drawn from SEQ_invoicepostaddress. The key alone drives equals,
 * hashCode and toString, and the address plays no part in comparison.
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
@Table(name = "tinvoicepostaddress")
public class Tinvoicepostaddress implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Assigned on first persist, one sequence value per insert because allocationSize is 1. It
     * stays null until then for instances made with the no-argument constructor.
     */
    @Id
    @SequenceGenerator(name = "invoicepostaddress", sequenceName = "SEQ_invoicepostaddress", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "invoicepostaddress")
    @Column(name = "idxID", nullable = false)
    private Integer idxID;
    /**
     * Stored as a character LOB rather than a sized string column.
     */
    @Lob
    @Column(name = "invoiceAddress")
    private String invoiceAddress;

    public Tinvoicepostaddress() {
    }

    public Tinvoicepostaddress(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key gives 0; otherwise the hash is the key's int value, so 9 gives 9.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tinvoicepostaddress)) {
            return false;
        }
        Tinvoicepostaddress other = (Tinvoicepostaddress) object;
        // Equal keys make equal objects even when the addresses differ, and two null keys also
        // count as equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tinvoicepostaddress[idxID=" + idxID + "]";
    }
    
}
