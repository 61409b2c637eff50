/*
 * Maps the trohsspecial table, which pairs a TProvider with a TMateriel over a date range, keyed
 * by a sequence-generated integer. Unlike the string dates in Trohsinfo, beginDate and endDate are
 * real date columns. This class owns both many-to-one joins, and equality and hashing use only
 * idxID.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "trohsspecial")
public class Trohsspecial implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * allocationSize=1 ties each new key to one call on SEQ_rohsspecial, so keys equal sequence
     * values.
     */
    @Id
     @SequenceGenerator(name="rohsspecial",sequenceName="SEQ_rohsspecial",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="rohsspecial")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    /**
     * TemporalType.DATE stores only the calendar date, so any time of day on the Date passed in is
     * lost on write and comes back as midnight after reloading.
     */
    @Column(name = "beginDate")
    @Temporal(TemporalType.DATE)
    private Date beginDate;
    @Column(name = "endDate")
    @Temporal(TemporalType.DATE)
    private Date endDate;
    /**
     * Column names here are lower-case providerNo and materialNo, unlike the capitalised
     * ProviderNo and MaterielNo used by the other tables; native queries must match this spelling.
     */
    @JoinColumn(name = "providerNo", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerNo;
    /**
     * The field is spelled materialNo while Trohscomaterial uses materielNo, yet both reference
     * TMateriel's idxMaterielNo column.
     */
    @JoinColumn(name = "materialNo", referencedColumnName = "idxMaterielNo")
    @ManyToOne
    private TMateriel materialNo;

    public Trohsspecial() {
    }

    public Trohsspecial(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference changes
     * this entity's state directly.
     */
    public Date getBeginDate() {
        return beginDate;
    }

    /**
     * Keeps the reference it is given, including null; no check ties beginDate to endDate here.
     */
    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public TProvider getProviderNo() {
        return providerNo;
    }

    public void setProviderNo(TProvider providerNo) {
        this.providerNo = providerNo;
    }

    public TMateriel getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(TMateriel materialNo) {
        this.materialNo = materialNo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Example: id 21 hashes to 21; a null id hashes to 0.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Trohsspecial)) {
            return false;
        }
        Trohsspecial other = (Trohsspecial) object;
        // Two instances both lacking an id reach the final return and count as equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Example: id 4 prints as IxraNex.Trohsspecial[idxId=4] style, here
        // IxraNex.Trohsspecial[idxID=4].
        return "IxraNex.Trohsspecial[idxID=" + idxID + "]";
    }

}
