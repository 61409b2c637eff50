/*
 * Maps a row of tbackupproviderproduct to a JPA entity describing one product: its name, type,
 * introduction, purchasing lead time as free text, and the TBackupProvider it belongs to. The link
 * is a many-to-one association stored in the ProviderId column as the provider's idxID, so many
 * products can point at one provider. Equality and hashing follow the same idxID-only rule as
 * TBackupProvider, with ids drawn from SEQ_BackupProviderProduct one value per insert.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tbackupproviderproduct")
public class TBackupProviderProduct implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "BackupProviderProduct", sequenceName = "SEQ_BackupProviderProduct", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BackupProviderProduct")
    private Integer idxID;
    @Column(name = "Name", nullable = false)
    private String name;
    @Column(name = "ProductType", nullable = false)
    private String productType;
    @Column(name = "ProductIntroduction", nullable = false)
    private String productIntroduction;
    /**
     * Stored as a String column, so no unit or numeric range is enforced here.
     */
    @Column(name = "PurchasingLeadTime", nullable = false)
    private String purchasingLeadTime;
    /**
     * The field holds the whole TBackupProvider entity, not its number; JPA loads a many-to-one
     * eagerly by default, and since the join column is not marked non-nullable the mapping lets a
     * product be saved without a provider.
     */
    @ManyToOne
    @JoinColumn(name = "ProviderId", referencedColumnName = "idxID")
    private TBackupProvider providerId;

    public TBackupProviderProduct() {
    }

    public TBackupProviderProduct(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Sets the id and the four non-nullable text columns but not providerId, which has to be
     * assigned through setProviderId when the product needs a provider.
     */
    public TBackupProviderProduct(Integer idxID, String name, String productType, String productIntroduction, String purchasingLeadTime) {
        this.idxID = idxID;
        this.name = name;
        this.productType = productType;
        this.productIntroduction = productIntroduction;
        this.purchasingLeadTime = purchasingLeadTime;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductIntroduction() {
        return productIntroduction;
    }

    public void setProductIntroduction(String productIntroduction) {
        this.productIntroduction = productIntroduction;
    }

    public String getPurchasingLeadTime() {
        return purchasingLeadTime;
    }

    public void setPurchasingLeadTime(String purchasingLeadTime) {
        this.purchasingLeadTime = purchasingLeadTime;
    }

    public TBackupProvider getProviderId() {
        return providerId;
    }

    public void setProviderId(TBackupProvider providerId) {
        this.providerId = providerId;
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
        if (!(object instanceof TBackupProviderProduct)) {
            return false;
        }
        TBackupProviderProduct other = (TBackupProviderProduct) object;
        // A null id on this side equals only another null id; otherwise the comparison is by
        // Integer value, matching hashCode so equal products hash alike.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TBackupProviderProduct[idxID=" + idxID + "]";
    }

}
