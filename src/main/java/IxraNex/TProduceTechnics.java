/*
 * Maps one row of tProduceTechnics: a technic name and a man-hour figure, both kept as text, tied
 * to one TMateriel and one TProvider through many-to-one joins on their idxMaterielNo and
 * idxProviderCode keys. New rows take idxID from the SEQ_ProduceTechnics sequence, one value per
 * insert since allocationSize is 1. equals and hashCode rest on idxID alone, so an instance
 * compares differently before and after it is persisted.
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
 * 供应商工艺 
 */
@Entity
@Table(name = "tProduceTechnics")
public class TProduceTechnics implements Serializable {  
    /**
	 * 数据库ID
	 */
	@Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name="ProduceTechnics", sequenceName="SEQ_ProduceTechnics", allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="ProduceTechnics")
    private Integer idxID;
    
    /**
     * 工艺名称
     */
    @Column(name = "TechnicName")
    private String technicName;
    
    /**
     * 工时消耗
     */
    @Column(name = "ConsumeManhour")
    private String consumeManhour;
    
    /**
     * 物料号：（外键）
     */
    @JoinColumn(name = "MaterielNo", referencedColumnName = "idxMaterielNo")
    @ManyToOne
    private TMateriel materielNo;
    
    /**
     * 供应商代码：（外键）
     */
    @JoinColumn(name = "ProviderCode", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerCode;
    

    /**
     * No-argument constructor that JPA uses when it builds instances from query results.
     */
    public TProduceTechnics() {
    }

    public TProduceTechnics(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getTechnicName() {
		return technicName;
	}

	public void setTechnicName(String technicName) {
		this.technicName = technicName;
	}

	public String getConsumeManhour() {
		return consumeManhour;
	}

	public void setConsumeManhour(String consumeManhour) {
		this.consumeManhour = consumeManhour;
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

	public void setProviderCode(TProvider providerCode) {
		this.providerCode = providerCode;
	}

	/**
	 * The hash is the id's hash, or 0 while idxID is null, so it changes once persisting assigns
	 * an id; an instance put in a HashSet before persist may not be found there afterwards.
	 */
	@Override
    public int hashCode() {
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TProduceTechnics)) {
            return false;
        }
        TProduceTechnics other = (TProduceTechnics) object;
        // Ids that are the same reference pass, including both null; otherwise a null idxID here
        // or a different value fails. Example: ids 7 and 7 held in separate Integer objects fail
        // the reference test but pass equals, so the method returns true.
        if ((this.idxID != other.idxID) && (this.idxID == null || !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TProduceTechnics[idxID=" + idxID + "]";
    }
    
}
