/*
 * Composite key of idxApplyNo and RowItem, embedded in an entity so the two columns together
 * identify one row. Both parts feed equals and hashCode.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TPRPK implements Serializable {

    /**
     * Both key columns are non-null in the table, so each part must be set before the key is used
     * to persist.
     */
    @Column(name = "idxApplyNo", nullable = false)
    private String idxApplyNo;
    @Column(name = "RowItem", nullable = false)
    private String rowItem;

    public TPRPK() {
    }

    /**
     * Takes the row item first and the apply number second, the reverse of field order.
     */
    public TPRPK(String rowItem, String idxApplyNo) {
        this.rowItem = rowItem;
        this.idxApplyNo = idxApplyNo;
    }

    public String getIdxApplyNo() {
        return idxApplyNo;
    }

    public void setIdxApplyNo(String idxApplyNo) {
        this.idxApplyNo = idxApplyNo;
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
        hash += (idxApplyNo != null ? idxApplyNo.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TPRPK)) {
            return false;
        }
        TPRPK other = (TPRPK) object;
        // Each part must match on its own field, and null matches only null.
        if ((this.rowItem == null && other.rowItem != null) || (this.rowItem != null && !this.rowItem.equals(other.rowItem))) {
            return false;
        }
        if ((this.idxApplyNo == null && other.idxApplyNo != null) || (this.idxApplyNo != null && !this.idxApplyNo.equals(other.idxApplyNo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TPRPK[rowItem=" + rowItem + ", idxApplyNo=" + idxApplyNo + "]";
    }
}
