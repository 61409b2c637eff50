/*
 * Composite key of idxPoNO and RowItem, embedded in an entity so the two columns together identify
 * one row. Both parts feed equals and hashCode.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TPOPK implements Serializable {

    /**
     * Both columns are non-null in the table, so each part must be set before the key is used to
     * persist.
     */
    @Column(name = "idxPoNO", nullable = false)
    private String idxPoNO;
    @Column(name = "RowItem", nullable = false)
    private String rowItem;

    public TPOPK() {
    }

    /**
     * Takes the row item first and the number second, the reverse of field order.
     */
    public TPOPK(String rowItem, String idxPoNO) {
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
        // Sum of the two string hashes, with a null part adding 0; swapping the two values gives
        // the same sum.
        hash += (rowItem != null ? rowItem.hashCode() : 0);
        hash += (idxPoNO != null ? idxPoNO.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TPOPK)) {
            return false;
        }
        TPOPK other = (TPOPK) object;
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
        return "IxraNex.TPOPK[rowItem=" + rowItem + ", idxPoNO=" + idxPoNO + "]";
    }
    
}
