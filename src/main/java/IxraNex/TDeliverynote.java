/*
 * Maps a delivery note header to table tdeliverynote1, holding a generated id, a date string and
 * serial number, the expected delivery date, provider id, barcode, status strings and factory. The
 * note is connected to delivery records only through TDeliverynoteandinfo rows, which own the
 * NoteID foreign key, so this side only reads those links. Equality and hashing use idxID alone.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tdeliverynote1")
public class TDeliverynote implements Serializable 
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The id comes from SEQ_Deliverynote, one value per insert; optional=false marks it required,
     * and the generator fills it on persist.
     */
    @Id
    @SequenceGenerator(name = "Deliverynote", sequenceName = "SEQ_Deliverynote", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "Deliverynote")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    
    /**
     * Stored as text, not a date type, so its format is whatever callers write.
     */
    @Column(name = "autoDate")
    private String autoDate;
    
    @Column(name = "serialNumber")
    private Integer serialNumber;
    
    /**
     * DATE precision: any time of day on the Date is dropped when stored, unlike the TIMESTAMP
     * column of the same name in TDeliveryinfo.
     */
    @Column(name = "PreditDeliveryTime")
    @Temporal(TemporalType.DATE)
    private Date preditDeliveryTime;
    
    @Column(name = "providerId")
    private String providerId;
    
    @Column(name = "barcode")
    private String barcode;
    
    /**
     * Required column: yesOrNo must be set before the note is persisted, which is why the
     * two-argument constructor takes it along with the id.
     */
    @Basic(optional = false)
    @Column(name = "yesOrNo")
    private String yesOrNo;
    
    @Column(name = "isVmi")
    private String isVmi;
    
    @Column(name = "factory")
    private String factory;
    
    @Column(name = "notestate")
    private String notestate;
    
    /**
     * Inverse of TDeliverynoteandinfo.noteID without cascade, so link rows have to be persisted
     * and removed on their own.
     */
    @OneToMany(mappedBy = "noteID")
    private Collection<TDeliverynoteandinfo> tDeliverynoteandinfoCollection;

    public TDeliverynote()
    {
    }

    public TDeliverynote(Integer idxID)
    {
        this.idxID = idxID;
    }

    public TDeliverynote(Integer idxID, String yesOrNo) 
    {
        this.idxID = idxID;
        this.yesOrNo = yesOrNo;
    }

    public Integer getIdxID() 
    {
        return idxID;
    }

    public void setIdxID(Integer idxID) 
    {
        this.idxID = idxID;
    }

    public String getAutoDate()
    {
        return autoDate;
    }

    public void setAutoDate(String autoDate) 
    {
        this.autoDate = autoDate;
    }

    public Integer getSerialNumber() 
    {
        return serialNumber;
    }

    public void setSerialNumber(Integer serialNumber) 
    {
        this.serialNumber = serialNumber;
    }

    public Date getPreditDeliveryTime()
    {
        return preditDeliveryTime;
    }

    public void setPreditDeliveryTime(Date preditDeliveryTime) 
    {
        this.preditDeliveryTime = preditDeliveryTime;
    }

    public String getProviderId() 
    {
        return providerId;
    }

    public void setProviderId(String providerId) 
    {
        this.providerId = providerId;
    }

    public String getBarcode()
    {
        return barcode;
    }

    public void setBarcode(String barcode) 
    {
        this.barcode = barcode;
    }

    public String getYesOrNo()
    {
        return yesOrNo;
    }

    public void setYesOrNo(String yesOrNo) 
    {
        this.yesOrNo = yesOrNo;
    }
    
    public String getIsVmi()
    {
		return isVmi;
	}

	public void setIsVmi(String isVmi)
	{
		this.isVmi = isVmi;
	}

	public String getFactory()
	{
		return factory;
	}

	public void setFactory(String factory)
	{
		this.factory = factory;
	}

	public Collection<TDeliverynoteandinfo> getTDeliverynoteandinfoCollection() 
    {
        return tDeliverynoteandinfoCollection;
    }

    public void setTDeliverynoteandinfoCollection(Collection<TDeliverynoteandinfo> tDeliverynoteandinfoCollection) 
    {
        this.tDeliverynoteandinfoCollection = tDeliverynoteandinfoCollection;
    }

    @Override
    public int hashCode() 
    {
        // Unsaved notes hash to 0; the value changes once the id is assigned.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) 
    {
        if (!(object instanceof TDeliverynote))
        {
            return false;
        }
        TDeliverynote other = (TDeliverynote) object;
        // Two notes with null ids compare equal; otherwise the Integer ids must be equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) 
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString() 
    {
        return "IxraNex.TDeliverynote[idxID=" + idxID + "]";
    }

	public String getNotestate() {
		return notestate;
	}

	public void setNotestate(String notestate) {
		this.notestate = notestate;
	}

    
}
