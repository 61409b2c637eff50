/*
 * JPA entity for tMaterielDetail, holding per-provider figures for a material as text: daily
 * capability, stock, produce, traffic and general cycles, and a mould status. Its key is the
 * embedded TMaterielDetailPK, built from a provider code and a material number. Two read-only
 * many-to-one links load the matching TMateriel and TProvider over the MaterielNo and ProviderCode
 * columns. Equality and hashing delegate to the key.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "tMaterielDetail")
public class TMaterielDetail implements Serializable {
    /**
     * The embedded key is the row's identity, and equals, hashCode and toString all go through it.
     */
    @EmbeddedId
    protected TMaterielDetailPK tMaterielDetailPK;
    @Column(name = "DayCapability")
    private String dayCapability;
    @Column(name = "MaterialStockCycle")
    private String materialStockCycle;
    @Column(name = "ProduceCycle")
    private String produceCycle;
    @Column(name = "TrafficCycle")
    private String trafficCycle;
    @Column(name = "GeneralCycle")
    private String generalCycle;
    @Column(name = "MouldStatus")
    private String mouldStatus;
    /**
     * Because insertable and updatable are false, this link never writes MaterielNo, so setting
     * tmateriel alone does not change which material the stored row refers to.
     */
    @JoinColumn(name = "MaterielNo", referencedColumnName = "idxMaterielNo", insertable = false, updatable = false)
    @ManyToOne
    private TMateriel tmateriel;
    /**
     * The same read-only rule holds for ProviderCode: changing tProvider alone does not change the
     * stored provider code.
     */
    @JoinColumn(name = "ProviderCode", referencedColumnName = "idxProviderCode", insertable = false, updatable = false)
    @ManyToOne
    private TProvider tProvider;

    public TMaterielDetail() {
    }

    public TMaterielDetail(TMaterielDetailPK tMaterielDetailPK) {
        this.tMaterielDetailPK = tMaterielDetailPK;
    }

    /**
     * The provider code comes first and the material number second, as passed to the key's
     * constructor; swapping them builds a different key with no error.
     */
    public TMaterielDetail(String providerCode, String materielNo) {
        this.tMaterielDetailPK = new TMaterielDetailPK(providerCode, materielNo);
    }

    public TMaterielDetailPK getTMaterielDetailPK() {
        return tMaterielDetailPK;
    }

    public void setTMaterielDetailPK(TMaterielDetailPK tMaterielDetailPK) {
        this.tMaterielDetailPK = tMaterielDetailPK;
    }

    public String getDayCapability() {
        return dayCapability;
    }

    public void setDayCapability(String dayCapability) {
        this.dayCapability = dayCapability;
    }

    public String getMaterialStockCycle() {
        return materialStockCycle;
    }

    public void setMaterialStockCycle(String materialStockCycle) {
        this.materialStockCycle = materialStockCycle;
    }

    public String getProduceCycle() {
        return produceCycle;
    }

    public void setProduceCycle(String produceCycle) {
        this.produceCycle = produceCycle;
    }

    public String getTrafficCycle() {
        return trafficCycle;
    }

    public void setTrafficCycle(String trafficCycle) {
        this.trafficCycle = trafficCycle;
    }

    public String getGeneralCycle() {
        return generalCycle;
    }

    public void setGeneralCycle(String generalCycle) {
        this.generalCycle = generalCycle;
    }

    public String getMouldStatus() {
        return mouldStatus;
    }

    public void setMouldStatus(String mouldStatus) {
        this.mouldStatus = mouldStatus;
    }


    public TMateriel getTmateriel() {
        return tmateriel;
    }

    public void setTmateriel(TMateriel tmateriel) {
        this.tmateriel = tmateriel;
    }

    public TProvider getTProvider() {
        return tProvider;
    }

    public void setTProvider(TProvider tProvider) {
        this.tProvider = tProvider;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash comes from the key's hashCode, or is 0 when there is no key.
        hash += (tMaterielDetailPK != null ? tMaterielDetailPK.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TMaterielDetail)) {
            return false;
        }
        TMaterielDetail other = (TMaterielDetail) object;
        // Two details match when they hold the same key object, both have no key, or their keys
        // are equal by TMaterielDetailPK.equals.
        if ((this.tMaterielDetailPK != other.tMaterielDetailPK) && (this.tMaterielDetailPK == null || !this.tMaterielDetailPK.equals(other.tMaterielDetailPK))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The key's own toString supplies the text inside the brackets.
        return "IxraNex.TMaterielDetail[tMaterielDetailPK=" + tMaterielDetailPK + "]";
    }
    
}
