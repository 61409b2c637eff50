/*
 * Maps a row of tuploadfileinfo to a JPA entity that records an uploaded file: the uploaded and
 * new names, the upload time as text, a usage label, a remark and a factory id. It also holds two
 * many-to-one links. pathID joins to TSignpicPath and providerNo joins to TProvider, so each row
 * points to at most one of each, while many rows may share the same target. The provider fills
 * idxID from SEQ_uploadfileinfo on persist, and equality and hashing use idxID only.
 */
package IxraNex;

import java.io.Serializable;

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

@Entity
@Table(name = "tuploadfileinfo")
public class Tuploadfileinfo implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id    
    @SequenceGenerator(name="uploadfileinfo",sequenceName="SEQ_uploadfileinfo",allocationSize=1)    
    @GeneratedValue(strategy = GenerationType.SEQUENCE,generator="uploadfileinfo")    
    @Basic(optional = false)    
    @Column(name = "idxID")    
    private Integer idxID;  
    
    /**
     * The upload time is plain text, so its format is not checked here.
     */
    @Column(name = "upLoadTime")    
    private String upLoadTime;     

    @Column(name = "upLoadName")    
    private String upLoadName;  
    
    @Column(name = "newLoadName")    
    private String newLoadName;
    
    @Column(name = "usingTo")    
    private String usingTo;
    
    @Column(name = "remark")    
    private String remark;
    
    @Column(name = "factoryId")    
    private String factoryId;
    
    
    /**
     * The field holds the whole TSignpicPath entity, and the provider writes that entity's idxID
     * into the pathID column. JPA loads many-to-one links eagerly by default, so reading this row
     * also reads the linked path row.
     */
    @JoinColumn(name = "pathID", referencedColumnName = "idxID")    
    @ManyToOne   
    private TSignpicPath pathID; 
    
    /**
     * The join targets TProvider's idxProviderCode column instead of an idxID column, so the
     * providerNo column stores that column's value. A null field leaves the column null.
     */
    @JoinColumn(name = "providerNo", referencedColumnName = "idxProviderCode")  
    @ManyToOne   
    private TProvider providerNo;
    

    public Tuploadfileinfo() {
    }

    public Tuploadfileinfo(Integer idxID) {
        this.idxID = idxID;
    }
    
    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getUpLoadTime() {
        return upLoadTime;
    }

    public void setUpLoadTime(String upLoadTime) {
        this.upLoadTime = upLoadTime;
    }

    public String getUpLoadName() {
        return upLoadName;
    }

    public void setUpLoadName(String upLoadName) {
        this.upLoadName = upLoadName;
    }

    public String getNewLoadName() {
        return newLoadName;
    }

    public void setNewLoadName(String newLoadName) {
        this.newLoadName = newLoadName;
    }

    public String getUsingTo() {
        return usingTo;
    }

    public void setUsingTo(String usingTo) {
        this.usingTo = usingTo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public TSignpicPath getPathID() {
        return pathID;
    }

    public void setPathID(TSignpicPath pathID) {
        this.pathID = pathID;
    }

    public TProvider getProviderNo() {
        return providerNo;
    }

    public void setProviderNo(TProvider providerNo) {
        this.providerNo = providerNo;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(String factoryId) {
        this.factoryId = factoryId;
    }
    
    @Override
    public int hashCode() {
        // The hash depends only on idxID, matching equals, and is 0 while the id is unset.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    /**
     * Equal when both ids match or both are null. For example, 8 and 8 give true, and 8 against
     * null gives false. A null argument or a different type gives false.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tuploadfileinfo)) {
            return false;
        }
        Tuploadfileinfo other = (Tuploadfileinfo) object;
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tuploadfileinfo[idxID=" + idxID + "]";
    }
    
}
