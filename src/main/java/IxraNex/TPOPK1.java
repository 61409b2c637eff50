/*
 * Composite key over the same idxPoNO and RowItem columns as TPOPK, embedded so the pair
 * identifies one row. Its equals accepts only TPOPK1, so a TPOPK1 never equals a TPOPK, even with
 * the same values.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TPOPK1 implements Serializable {

    /**
     * Both columns are non-null in the table, so each part must be set before persisting.
     */
    @Column(name = "idxPoNO", nullable = false)
    private String idxPoNO;
    @Column(name = "RowItem", nullable = false)
    private String rowItem;

    public TPOPK1() {
    }

    /**
     * Takes the row item first and the number second, the reverse of field order.
     */
    public TPOPK1(String rowItem, String idxPoNO) {
        this.rowItem = rowItem;
        this.idxPoNO = idxPoNO;
    }
    public String getIdxPoNO() {
        return idxPoNO;
    }

    public void setIdxPoNO(String idxPoNO) {
        this.idxPoNO = idxPoNO;
    }

    public String getRowItem() {
        return rowItem;
    }

    public void setRowItem(String rowItem) {
        this.rowItem = rowItem;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Sum of the two string hashes, null adding 0; a TPOPK holding the same values gets the
        // same hash.
        hash += (rowItem != null ? rowItem.hashCode() : 0);
        hash += (idxPoNO != null ? idxPoNO.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TPOPK1)) {
            return false;
        }
        // Only another TPOPK1 reaches this point; a TPOPK with identical values already returned
        // false above.
        TPOPK1 other = (TPOPK1) object;
        // Each part must match on its own field, and null matches only null.
        if ((this.rowItem == null && other.rowItem != null) || (this.rowItem != null && !this.rowItem.equals(other.rowItem))) {
            return false;
        }
        if ((this.idxPoNO == null && other.idxPoNO != null) || (this.idxPoNO != null && !this.idxPoNO.equals(other.idxPoNO))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The text names IxraNex.TPOPK, so a TPOPK1 and a TPOPK with equal values print
        // identically.
        return "IxraNex.TPOPK[rowItem=" + rowItem + ", idxPoNO=" + idxPoNO + "]";
    }
    
}
