/*
 * Maps a provider-material pairing in tProviderMateriel: many-to-one links to TMateriel through
 * MaterielNo and to TProvider through ProviderCode, plus a sample confirmation date kept as text.
 * Rows get idxID from SEQ_ProviderMateriel, one value per insert. equals and hashCode compare only
 * idxID, so two rows pairing the same provider and material stay distinct.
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

/**
 * 供应商物料
 */
@Entity
@Table(name = "tProviderMateriel")
public class TProviderMateriel implements Serializable {  
    /**
	 * ID
	 */
	@Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name="ProviderMateriel", sequenceName="SEQ_ProviderMateriel", allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="ProviderMateriel")
    private Integer idxID;
	
	/*样件确认时间*/
	@Column(name = "SampleAffirmDate")
    private String sampleAffirmDate;
	
	
	/**
	 * 物料号(外键)
	 */
    @JoinColumn(name = "MaterielNo", referencedColumnName = "idxMaterielNo")
    @ManyToOne
    private TMateriel materielNo;
    
	/**
	 * 供应商代码(外键)
	 */
    @JoinColumn(name = "ProviderCode", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerCode;  
    

    /**
     * Needed by JPA to instantiate rows from query results.
     */
    public TProviderMateriel() {
    }

    public TProviderMateriel(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public TMateriel getMaterielNo() {
		return materielNo;
	}

	public void setMaterielNo(TMateriel materielNo) {
		this.materielNo = materielNo;
	}

	public TProvider getProviderCode() {
		return providerCode;
	}

	/**
	 * The assigned TProvider's idxProviderCode is what gets written to the ProviderCode column.
	 */
	public void setProviderCode(TProvider providerCode) {
		this.providerCode = providerCode;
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
        if (!(object instanceof TProviderMateriel)) {
            return false;
        }
        TProviderMateriel other = (TProviderMateriel) object;
        // Ids that are the same reference, including both null, are equal; otherwise a null idxID
        // or a different value makes them unequal.
        if ((this.idxID != other.idxID) && (this.idxID == null || !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TProviderMateriel[idxID=" + idxID + "]";
    }

	/**
	 * The date is a string, so ordering or comparing these values is textual, not chronological.
	 */
	public String getSampleAffirmDate() {
		return sampleAffirmDate;
	}

	public void setSampleAffirmDate(String sampleAffirmDate) {
		this.sampleAffirmDate = sampleAffirmDate;
	}
    
}
