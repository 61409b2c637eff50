/*
 * Maps one uploaded-file record in tproviderfile: the provider code as a plain string column
 * rather than a join to TProvider, the file name, an upload timestamp and an int type, all
 * declared not null. idx comes from the SEQ_ProviderFile sequence, one value per insert. equals
 * and hashCode compare idx only.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tproviderfile")
public class TProviderFile implements Serializable {
	
	private static final long serialVersionUID = 1L;
	@Id
	@Column(name = "idx", nullable = false)
	@SequenceGenerator(name="ProviderFile", sequenceName="SEQ_ProviderFile", allocationSize=1)
	@GeneratedValue(strategy=GenerationType.SEQUENCE, generator="ProviderFile")
	private Integer idx;
	
	/**
	 * Plain string, so nothing at the mapping level checks that a matching TProvider exists.
	 */
	@Column(name = "providerCode", nullable = false)
	private String providerCode;
	
	@Column(name = "fileName", nullable = false)
	private String fileName;
	
	/**
	 * TIMESTAMP keeps both the date and the time of day from the Date value.
	 */
	@Column(name = "uploadDate", nullable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date uploadDate;
	
	/**
	 * Primitive int defaults to 0, which satisfies the not-null column even when never set.
	 */
	@Column(name = "type", nullable = false)
	private int type;

	public TProviderFile() {
	}

	public TProviderFile(Integer idx) {
		this.idx = idx;
	}

	/**
	 * Sets every field; leaving idx null lets the sequence assign it on persist.
	 */
	public TProviderFile(Integer idx, String providerCode, String fileName, Date uploadDate, int type) {
		this.idx = idx;
		this.providerCode = providerCode;
		this.fileName = fileName;
		this.uploadDate = uploadDate;
		this.type = type;
	}

	public Integer getIdx() {
		return idx;
	}

	public void setIdx(Integer idx) {
		this.idx = idx;
	}

	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Date getUploadDate() {
		return uploadDate;
	}

	public void setUploadDate(Date uploadDate) {
		this.uploadDate = uploadDate;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (idx != null ? idx.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof TProviderFile)) {
			return false;
		}
		TProviderFile other = (TProviderFile) object;
		// A null idx equals only another null idx; otherwise Integer.equals decides.
		if ((this.idx == null && other.idx != null)
				|| (this.idx != null && !this.idx.equals(other.idx))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "IxraNex.TProviderFile[idx=" + idx + "]";
	}
}
