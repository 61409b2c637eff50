/*
 * Maps a stored file to table tfile: a numeric type, text content, name, upload date, provider and
 * buyer codes, the binary body and two integer markers. Other entities point at a file through
 * foreign keys, TNewTechnology through three separate columns and TMaterialBP through one. Each of
 * the four collections here is therefore an inverse view owned by those entities and writes
 * nothing itself. Rows get their id from a sequence, and equality and hashing use that id alone.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tfile")

public class TFile implements Serializable 
{
  private static final long serialVersionUID = 1L;
  
  /**
   * allocationSize 1: one sequence value per inserted file, with the id null until persist.
   */
  @Id
  @Column(name = "idxID", nullable = false)
  @SequenceGenerator(name = "File", sequenceName = "SEQ_File", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "File")
  private Integer idxID;
  
  /**
   * Primitive int, so a file whose type was never set is stored as 0 rather than null.
   */
  @Column(name = "type", nullable = false)
  private int type;
  
  @Column(name = "content")
  private String content;
     
  /**
   * Required column; the three-argument constructor fills it together with type.
   */
  @Column(name = "fileName", nullable = false)
  private String fileName;
  
  /**
   * DATE precision drops the time of day.
   */
  @Column(name = "uploadDate")
  @Temporal(TemporalType.DATE) 
  private Date uploadDate;
  
  @Column(name = "providerCode")
  private String providerCode;
  
  @Column(name = "buyId")
  private String buyId;
  
  @Lob
  @Column(name = "ffile")
  private byte[] file;
  
  @Column(name = "madeImage")
  private Integer madeImage;
  
  @Column(name = "madeImageSupp")
  private Integer madeImageSupp;
  
  /**
   * Mapped by extraFileThree, while the collections suffixed 1 and 2 are mapped by extraFileOne
   * and extraFileTwo; the field numbering does not follow the column names.
   */
  @OneToMany(mappedBy = "extraFileThree")
  private Collection<TNewTechnology> tNewTechnologyCollection;
  
  @OneToMany(mappedBy = "extraFileOne")
  private Collection<TNewTechnology> tNewTechnologyCollection1;
  
  @OneToMany(mappedBy = "extraFileTwo")
  private Collection<TNewTechnology> tNewTechnologyCollection2;
  
  /**
   * Materials whose requirementsSpecification refers to this file.
   */
  @OneToMany(mappedBy = "requirementsSpecification")
  private Collection<TMaterialBP> tMaterialBpCollection;
  
  public Collection<TMaterialBP> getTMaterialBpCollection()
  {
    return tMaterialBpCollection;
  }

  public void setTMaterialBpCollection(Collection<TMaterialBP> tMaterialBpCollection)
  {
    this.tMaterialBpCollection = tMaterialBpCollection;
  }
  
  public TFile()
  {
  }

  public TFile(Integer idxID) 
  {
    this.idxID = idxID;
  }

  /**
   * Sets the id plus type and fileName, the two columns marked nullable = false besides the id.
   */
  public TFile(Integer idxID, int type, String fileName)
  {
    this.idxID = idxID;
    this.type = type;
    this.fileName = fileName;
  }

  public Integer getIdxID()
  {
    return idxID;
  }

  public void setIdxID(Integer idxID)
  {
    this.idxID = idxID;
  }

  public int getType()
  {
    return type;
  }

  public void setType(int type)
  {
    this.type = type;
  }
  
  public String getContent()
  {
    return content;
  }

  public void setContent(String content)
  {
    this.content = content;
  }

  public String getFileName()
  {
    return fileName;
  }

  public void setFileName(String fileName)
  {
    this.fileName = fileName;
  }
  
  public Date getUploadDate()
  {
    return uploadDate;
  }

  public void setUploadDate(Date uploadDate) 
  {
    this.uploadDate = uploadDate;
  }
  
  public String getProviderCode()
  {
    return providerCode;
  }

  public void setProviderCode(String providerCode) 
  {
    this.providerCode = providerCode;
  }
  
  public String getBuyId()
  {
    return buyId;
  }

  public void setBuyId(String buyId) 
  {
    this.buyId = buyId;
  }
  
  public byte[] getFile()
  {
    return file;
  }

  public void setFile(byte[] file) 
  {
    this.file = file;
  }
  
  public Integer getMadeImage()
  {
      return madeImage;
  }

  public void setMadeImage(Integer madeImage) 
  {
      this.madeImage = madeImage;
  }

  public Integer getMadeImageSupp()
  {
      return madeImageSupp;
  }

  public void setMadeImageSupp(Integer madeImageSupp) 
  {
      this.madeImageSupp = madeImageSupp;
  }
  
  public Collection<TNewTechnology> getTNewTechnologyCollection()
  {
    return tNewTechnologyCollection;
  }

  public void setTNewTechnologyCollection(Collection<TNewTechnology> tNewTechnologyCollection)
  {
    this.tNewTechnologyCollection = tNewTechnologyCollection;
  }
  
  public Collection<TNewTechnology> getTNewTechnologyCollection1()
  {
    return tNewTechnologyCollection1;
  }

  public void setTNewTechnologyCollection1(Collection<TNewTechnology> tNewTechnologyCollection1)
  {
    this.tNewTechnologyCollection1 = tNewTechnologyCollection1;
  }
  
  public Collection<TNewTechnology> getTNewTechnologyCollection2()
  {
    return tNewTechnologyCollection2;
  }

  public void setTNewTechnologyCollection2(Collection<TNewTechnology> tNewTechnologyCollection2)
  {
    this.tNewTechnologyCollection2 = tNewTechnologyCollection2;
  }

  @Override
  public int hashCode()
  {
    // Unsaved files hash to 0; the value changes once an id is assigned.
    int hash = 0;
    hash += (idxID != null ? idxID.hashCode() : 0);
    return hash;
  }

  @Override
  public boolean equals(Object object)
  {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (!(object instanceof TFile))
    {
      return false;
    }
    TFile other = (TFile) object;
    // Null ids on both sides count as equal, so two new files compare equal until they are
    // persisted.
    if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID)))
    {
      return false;
    }
    return true;
  }

  @Override
  public String toString()
  {
    return "IxraNex.TFile[idxID=" + idxID + "]";
  }
  
}
