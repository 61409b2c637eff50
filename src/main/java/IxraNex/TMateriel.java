/*
 * JPA entity for tMateriel, a material keyed by a string number the caller assigns, with a
 * description, a group and a TMaterialType category. It is the parent of TInvoiceList and
 * TProviderMateriel rows, both mapped by their materielNo field, and cascades every operation to
 * them. Three transient strings sit beside the mapped fields for values the table does not store,
 * and they live only on the instance.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "tMateriel")
public class TMateriel implements Serializable {
    /**
     * There is no generator, so the material number must be set through the constructor or the
     * setter before persisting; equals and hashCode also depend on it.
     */
    @Id
    @Column(name = "idxMaterielNo", nullable = false)
    private String idxMaterielNo;
    @Column(name = "MaterielDepict")
    private String materielDepict;
    @Column(name = "MaterialGroup")
    private String materialGroup;
    /**
     * The provider skips transient fields, so they are null on every freshly loaded instance until
     * they are set again.
     */
    @Transient//当前价格
    private String nowPrice;
    @Transient//累计采购量
    private String sumAmount;
    @Transient//天产能
    private String dayCapability;

    /**
     * Owned by TInvoiceList.materielNo, so adding an invoice here without setting that field on
     * the invoice stores no link.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "materielNo")
    private Collection<TInvoiceList> tInvoiceListCollection;
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "materielNo")
    private Collection<TProviderMateriel> tProviderMaterielCollection;
    /**
     * Owning side of the many-to-one that TMaterialType.tMaterielCollection maps; MaterialTypeID
     * references TMaterialType's idxID.
     */
    @JoinColumn(name = "MaterialTypeID", referencedColumnName = "idxID")
    @ManyToOne
    private TMaterialType materialTypeID;

    public TMateriel() {
    }

    public TMateriel(String idxMaterielNo) {
        this.idxMaterielNo = idxMaterielNo;
    }

    public String getIdxMaterielNo() {
        return idxMaterielNo;
    }

    public void setIdxMaterielNo(String idxMaterielNo) {
        this.idxMaterielNo = idxMaterielNo;
    }

    public String getMaterielDepict() {
        return materielDepict;
    }

    public void setMaterielDepict(String materielDepict) {
        this.materielDepict = materielDepict;
    }

    public Collection<TInvoiceList> getTInvoiceListCollection() {
        return tInvoiceListCollection;
    }

    public void setTInvoiceListCollection(Collection<TInvoiceList> tInvoiceListCollection) {
        this.tInvoiceListCollection = tInvoiceListCollection;
    }

    public Collection<TProviderMateriel> getTProviderMaterielCollection() {
        return tProviderMaterielCollection;
    }

    public void setTProviderMaterielCollection(Collection<TProviderMateriel> tProviderMaterielCollection) {
        this.tProviderMaterielCollection = tProviderMaterielCollection;
    }

    public TMaterialType getMaterialTypeID() {
        return materialTypeID;
    }

    public void setMaterialTypeID(TMaterialType materialTypeID) {
        this.materialTypeID = materialTypeID;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the number's String hash, or 0 without a number, so equal numbers always
        // give equal hashes.
        hash += (idxMaterielNo != null ? idxMaterielNo.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TMateriel)) {
            return false;
        }
        TMateriel other = (TMateriel) object;
        // Numbers are compared with String.equals, so two separate "A100" strings match, and two
        // null numbers also count as equal.
        if ((this.idxMaterielNo != other.idxMaterielNo) && (this.idxMaterielNo == null || !this.idxMaterielNo.equals(other.idxMaterielNo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TMateriel[idxMaterielNo=" + idxMaterielNo + "]";
    }

    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
    }

    public String getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(String sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getMaterialGroup() {
        return materialGroup;
    }

    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }

    public String getDayCapability() {
        return dayCapability;
    }

    public void setDayCapability(String dayCapability) {
        this.dayCapability = dayCapability;
    }
}
