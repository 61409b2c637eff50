/*
 * Maps one delivery record to table tdeliveryinfo: quantity, expected delivery time, batch and
 * inspection data, several integer counters and a barcode prefix, plus links to a provider, a
 * purchase-order line, its delivery details and the rows that tie it to delivery notes. The
 * provider and order line are owning many-to-one references whose setters decide the stored
 * foreign keys. Both collections are inverse sides owned by the child entities. Identity rests
 * only on idxID, which the sequence assigns at persist, so hashCode and equals change from that
 * moment. yijia lives in memory only.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

@Entity
@Table(name = "tdeliveryinfo")

public class TDeliveryinfo implements Serializable 
{
    private static final long serialVersionUID = 1L;
    /**
     * allocationSize 1 means each new row takes exactly one value from SEQ_Deliveryinfo, and the
     * id stays null until the entity is persisted.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "Deliveryinfo", sequenceName = "SEQ_Deliveryinfo", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "Deliveryinfo")
    private Integer idxID;
    
    @Column(name = "DeliveryQuantity")
    private Double deliveryQuantity;
    
    /**
     * TIMESTAMP keeps the time of day, unlike the DATE columns below, which drop it when stored.
     */
    @Column(name = "PreditDeliveryTime")
    @Temporal(TemporalType.TIMESTAMP)
    private Date preditDeliveryTime;
    
    @Column(name = "BatchNumber")
    private String batchNumber;   
    
    @Column(name = "MadeDate")
    @Temporal(TemporalType.DATE)
    private Date madeDate;
    
    @Column(name = "DateOfSurvey")
    @Temporal(TemporalType.DATE)
    private Date dateOfSurvey;
    
    @Column(name = "Checker")
    private String checker;
    
    @Column(name = "NumberOfPackages")
    private Integer numberOfPackages;
    
    @Column(name = "RunningNumber")
    private Integer runningNumber;
    
    @Column(name = "serialnumberOfDate")
    private Integer serialnumberOfDate;
    
    @Column(name = "submitDetail")
    private Integer submitDetail;
    
    @Column(name = "generatedNote")
    private Integer generatedNote;
    
    /**
     * Held as a String, so the column stores whatever text the caller formats; no date conversion
     * or validation happens here.
     */
    @Column(name = "createDate")
    private String createDate;
    
    /**
     * Transient: never read from or written to the table, so it is null on every freshly loaded
     * instance and must be set again after each query.
     */
    @Transient
    private Double yijia;
    
    /**
     * Inverse side of TDeliverynoteandinfo.infoID with no cascade: link rows are created and
     * removed through that entity, and adding to this collection alone stores nothing.
     */
    @OneToMany(mappedBy = "infoID")
    private Collection<TDeliverynoteandinfo> tdeliverynoteandinfoCollection;
    
    /**
     * Owning side: the ProviderCode column holds the referenced provider's idxProviderCode, so
     * changing this reference changes the stored column.
     */
    @JoinColumn(name = "ProviderCode", referencedColumnName = "idxProviderCode")
    @ManyToOne
    private TProvider providerCode;
    
    /**
     * Composite foreign key: PoNo and RowItem together must match one TPO row's idxPoNO and
     * RowItem, so an order line is identified by both columns, not by the order number alone.
     */
    @JoinColumns({
        @JoinColumn(name = "PoNo", referencedColumnName = "idxPoNO"),
        @JoinColumn(name = "RowItem", referencedColumnName = "RowItem")})
    @ManyToOne
    private TPO tpo;
    
    /**
     * Inverse side owned by TDeliverydetail.deliveryInfoID; CascadeType.ALL makes persist, merge,
     * remove and refresh of this record apply to every detail in the collection, so removing a
     * delivery record also removes its details.
     */
    @OneToMany(cascade = CascadeType.ALL, mappedBy = "deliveryInfoID")
    private Collection<TDeliverydetail> tdeliverydetailCollection;
    
    @Column(name = "BarcodeAhead")
    private String barcodeAhead;
    

    public Integer getSerialnumberOfDate() {
		return serialnumberOfDate;
	}
    
    public String getCreateDate()
    {
		return createDate;
	}
    
    public void setCreateDate(String createDate)
    {
		this.createDate = createDate;
	}
     

	public void setSerialnumberOfDate(Integer serialnumberOfDate)
    {
		this.serialnumberOfDate = serialnumberOfDate;
	}

	public Integer getGeneratedNote()
	{
		return generatedNote;
	}

	public void setGeneratedNote(Integer generatedNote) 
	{
		this.generatedNote = generatedNote;
	}
	
	public String getBarcodeAhead()
	{
		return barcodeAhead;
	}

	public void setBarcodeAhead(String barcodeAhead)
	{
		this.barcodeAhead = barcodeAhead;
	}

	public Integer getSubmitDetail()
	{
		return submitDetail;
	}

	public void setSubmitDetail(Integer submitDetail)
	{
		this.submitDetail=submitDetail;
	}

	public TDeliveryinfo()
    {
    }

    /**
     * Sets only the key, leaving every other field null.
     */
    public TDeliveryinfo(Integer idxID)
    {
        this.idxID = idxID;
    }

    public Integer getIdxID() 
    {
        return idxID;
    }

    public void setIdxID(Integer idxID) 
    {
        this.idxID = idxID;
    }

    public Double getDeliveryQuantity() 
    {
        return deliveryQuantity;
    }

    public void setDeliveryQuantity(Double deliveryQuantity) 
    {
        this.deliveryQuantity = deliveryQuantity;
    }

    public Date getPreditDeliveryTime() 
    {
        return preditDeliveryTime;
    }

    public void setPreditDeliveryTime(Date preditDeliveryTime) 
    {
        this.preditDeliveryTime = preditDeliveryTime;
    }

    public String getBatchNumber() 
    {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) 
    {
        this.batchNumber = batchNumber;
    }

    public Date getMadeDate() 
    {
        return madeDate;
    }

    public void setMadeDate(Date madeDate)
    {
        this.madeDate = madeDate;
    }

    public Date getDateOfSurvey() 
    {
        return dateOfSurvey;
    }

    public void setDateOfSurvey(Date dateOfSurvey)
    {
        this.dateOfSurvey = dateOfSurvey;
    }

    public String getChecker() 
    {
        return checker;
    }

    public void setChecker(String checker) 
    {
        this.checker = checker;
    }

    public Integer getNumberOfPackages()
    {
        return numberOfPackages;
    }

    public void setNumberOfPackages(Integer numberOfPackages)
    {
        this.numberOfPackages = numberOfPackages;
    }

    public Integer getRunningNumber()
    {
        return runningNumber;
    }

    public void setRunningNumber(Integer runningNumber) 
    {
        this.runningNumber = runningNumber;
    }

    public Collection<TDeliverynoteandinfo> getTdeliverynoteandinfoCollection()
    {
        return tdeliverynoteandinfoCollection;
    }

    public void setTdeliverynoteandinfoCollection(Collection<TDeliverynoteandinfo> tdeliverynoteandinfoCollection) 
    {
        this.tdeliverynoteandinfoCollection = tdeliverynoteandinfoCollection;
    }

    public TProvider getProviderCode()
    {
        return providerCode;
    }

    public void setProviderCode(TProvider providerCode)
    {
        this.providerCode = providerCode;
    }

    public TPO getTpo() 
    {
        return tpo;
    }

    public void setTpo(TPO tpo)
    {
        this.tpo = tpo;
    }

    public Collection<TDeliverydetail> getTdeliverydetailCollection()
    {
        return tdeliverydetailCollection;
    }

    public void setTdeliverydetailCollection(Collection<TDeliverydetail> tdeliverydetailCollection) 
    {
        this.tdeliverydetailCollection = tdeliverydetailCollection;
    }

    @Override
    public int hashCode() 
    {
        // The hash depends only on idxID; an unsaved instance hashes to 0 and gets a new hash once
        // the sequence assigns an id, so it should not sit in a hash-based set across a persist.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) 
    {
    
        // instanceof also rejects null, so equals(null) returns false.
        if (!(object instanceof TDeliveryinfo)) 
        {
            return false;
        }
        TDeliveryinfo other = (TDeliveryinfo) object;
        // Equal when both ids match; two instances whose ids are both null also compare equal, for
        // example two new unsaved records.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) 
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString() 
    {
        return "temp.Tdeliveryinfo[idxID=" + idxID + "]";
    }

	public Double getYijia() 
	{
		return yijia;
	}

	/**
	 * In-memory only: the field is transient, so nothing set here reaches the database.
	 */
	public void setYijia(Double yijia) 
	{
		this.yijia = yijia;
	}
    
}
