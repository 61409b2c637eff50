/*
 * Maps a forecast row to table tForecast with item, engineer, date range, demand and buyer held as
 * text, plus many-to-one links to a material and a provider. The date range is stored as strings
 * and is not parsed or checked in this class. Objects built by the four-argument constructor have
 * no id and no links. Equality and hashing depend on idxID alone.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Forecast row linked to a material and a provider. It also carries two non-persistent fields
 * used by the four-argument constructor.
 */
@Entity
@Table(name = "tForecast")

public class TForecast implements Serializable 
{
    @Id
    @Column(name = "idxID", nullable = false)
    @GeneratedValue
    private Integer idxID;
    
    @Column(name = "Item")
    private String item;
    
    @Column(name = "Engineer")
    private String engineer;
    
    /**
     * Plain text columns; no parsing or range check happens here.
     */
    @Column(name = "BeginDate") 
    private String beginDate;
    
    @Column(name = "EndDate") 
    private String endDate;
    
    @Column(name = "Demand")
    private String demand;
    
    @Column(name = "Buyer")
    private String buyer;
    
    /**
     * Not mapped to a column: this field and strMaterialNo are null on every instance loaded from
     * the table.
     */
    @Transient
    private String sumQuantity;
    
    @Transient
    private String strMaterialNo;
    
    /**
     * Owning side: the MaterielNo column stores the referenced material's idxMaterielNo.
     */
    @JoinColumn(name = "MaterielNo", referencedColumnName = "idxMaterielNo")
    @ManyToOne
    private TMateriel materielNo;
    
    /**
     * The ProviderCode column stores the provider's idxProviderCode.
     */
    @JoinColumn(name = "ProviderCode", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerCode;

    public TForecast() 
    {
    }

    public TForecast(Integer idxID)
    {
        this.idxID = idxID;
    }
    
    /**
     * Fills beginDate, buyer and the two transient values; idxID stays null, so every object built
     * this way hashes to 0 and equals any other such object.
     */
    public TForecast(String beginDate,String buyer,String sumQuantity,String strMaterialNo)
    {
    
    	this.beginDate = beginDate;
    	
    	this.buyer = buyer;
    	
    	this.sumQuantity = sumQuantity;
    	
    	this.strMaterialNo = strMaterialNo;

    }

    public Integer getIdxID()
    {
        return idxID;
    }

    public void setIdxID(Integer idxID) 
    {
        this.idxID = idxID;
    }

    public String getItem() 
    {
        return item;
    }

    public void setItem(String item)
    {
        this.item = item;
    }

    public String getEngineer() 
    {
        return engineer;
    }

    public void setEngineer(String engineer) 
    {
        this.engineer = engineer;
    }

    
    public String getDemand()
    {
        return demand;
    }

    public void setDemand(String demand)
    {
        this.demand = demand;
    }

    public String getBuyer() 
    {
        return buyer;
    }

    public void setBuyer(String buyer)
    {
        this.buyer = buyer;
    }

    public TMateriel getMaterielNo() 
    {
        return materielNo;
    }

    public void setMaterielNo(TMateriel materielNo)
    {
        this.materielNo = materielNo;
    }

    public TProvider getProviderCode() 
    {
        return providerCode;
    }

    public void setProviderCode(TProvider providerCode)  
    {
        this.providerCode = providerCode;
    }

    @Override
    public int hashCode() 
    {
        int hash = 0;
        // The hash rests only on idxID, so it changes once an id is assigned.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) 
    {
        if (!(object instanceof TForecast)) 
        {
            return false;
        }
        TForecast other = (TForecast) object;
        // Two null ids compare equal; otherwise the ids must match.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) 
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString() 
    {
        return "IxraNex.TForecast[idxID=" + idxID + "]";
    }

	public String getBeginDate()
	{
		return beginDate;
	}

	public void setBeginDate(String beginDate)
	{
		this.beginDate = beginDate;
	}

	public String getEndDate()
	{
		return endDate;
	}

	public void setEndDate(String endDate)
	{
		this.endDate = endDate;
	}

	public String getSumQuantity()
	{
		return sumQuantity;
	}
	
	public void setSumQuantity(String sumQuantity)
	{
		this.sumQuantity = sumQuantity;
	}

	public String getStrMaterialNo() 
	{
		return strMaterialNo;
	}

	public void setStrMaterialNo(String strMaterialNo)
	{
		this.strMaterialNo = strMaterialNo;
	}
	
	
}
