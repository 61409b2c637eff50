/*
 * Maps one link row in table tdeliverynoteandinfo that ties a delivery note to a delivery record,
 * together with a provider id. It owns both foreign keys, NoteID and InfoID, so setting noteID and
 * infoID here is what stores the link. The collections on TDeliverynote and TDeliveryinfo are only
 * inverse views of these rows.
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
@Table(name = "tdeliverynoteandinfo")

public class TDeliverynoteandinfo implements Serializable 
{
    private static final long serialVersionUID = 1L;
    /**
     * Each new link draws one value from SEQ_Deliverynoteandinfo at persist.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "Deliverynoteandinfo", sequenceName = "SEQ_Deliverynoteandinfo", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "Deliverynoteandinfo")
    private Integer idxID;
    
    @Column(name = "providerId")
    private String providerId;
    
    public String getProviderId()
    {
		return providerId;
	}

	public void setProviderId(String providerId)
	{
		this.providerId = providerId;
	}

	/**
	 * NoteID refers to TDeliverynote.idxID; the setter does not add this row to the note's
	 * collection, so callers that need the in-memory collection current must update it themselves.
	 */
	@JoinColumn(name = "NoteID", referencedColumnName = "idxID")
    @ManyToOne
    private TDeliverynote noteID;
    
    /**
     * InfoID refers to TDeliveryinfo.idxID, under the same rules as NoteID.
     */
    @JoinColumn(name = "InfoID", referencedColumnName = "idxID")
    @ManyToOne
    private TDeliveryinfo infoID;

    public TDeliverynoteandinfo() 
    {
    }

    public TDeliverynoteandinfo(Integer idxID) 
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

    public TDeliverynote getNoteID() 
    {
        return noteID;
    }

    public void setNoteID(TDeliverynote noteID) 
    {
        this.noteID = noteID;
    }

    public TDeliveryinfo getInfoID() 
    {
        return infoID;
    }

    public void setInfoID(TDeliveryinfo infoID) 
    {
        this.infoID = infoID;
    }

    @Override
    public int hashCode() 
    {
        // Hash and equals rely on idxID only, so unsaved links all hash to 0 and compare equal to
        // each other.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) 
    {
        if (!(object instanceof TDeliverynoteandinfo))
        {
            return false;
        }
        TDeliverynoteandinfo other = (TDeliverynoteandinfo) object;
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) 
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "temp.Tdeliverynoteandinfo[idxID=" + idxID + "]";
    }
    
}
