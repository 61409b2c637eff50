/*
 * Maps a project row in tproject: material number, description, month, creation date and audit
 * state, all held as strings, plus the TProjectChild rows that point back through their projectNo
 * field. The child collection cascades every operation, so persisting, merging or removing a
 * project does the same to the children it holds. idxID uses the persistence provider's default
 * generation strategy, and equals and hashCode compare only that id.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * 项目表
 */
@Entity
@Table(name = "tproject")
public class TProject implements Serializable {
	

	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue
	@Column(name = "idxID", nullable = false)
	private Integer idxID;//ID
	
	@Column(name = "ProjectMatNo")
	private String projectMatNo;//项目物料号
	
	@Column(name = "MaterielDepict")
	private String materielDepict;//物料描述
	
	@Column(name = "MonthFen")
	private String monthFen;//月份
	
	/**
	 * The creation date is stored as free text, not a temporal type, so no format is enforced.
	 */
	@Column(name = "CreatDate")
	private String creatDate;//创建时间
	
	/**
	 * Inverse side: TProjectChild.projectNo owns the foreign key, so a child added here is linked
	 * in the database only if its projectNo is also set to this project.
	 */
	@OneToMany(cascade = CascadeType.ALL, mappedBy = "projectNo")
    private Collection<TProjectChild> tProjectChildCollection;
	
	@Column(name = "AuditState")
	private String auditState;
	
	public TProject() {
	}

	public TProject(Integer idxID) {
		this.idxID = idxID;
	}


	public Integer getIdxID() {
		return idxID;
	}

	public void setIdxID(Integer idxID) {
		this.idxID = idxID;
	}

	public String getProjectMatNo() {
		return projectMatNo;
	}

	public void setProjectMatNo(String projectMatNo) {
		this.projectMatNo = projectMatNo;
	}

	public String getMaterielDepict() {
		return materielDepict;
	}

	public void setMaterielDepict(String materielDepict) {
		this.materielDepict = materielDepict;
	}

	public String getMonthFen() {
		return monthFen;
	}

	public void setMonthFen(String monthFen) {
		this.monthFen = monthFen;
	}

	public String getCreatDate() {
		return creatDate;
	}

	public void setCreatDate(String creatDate) {
		this.creatDate = creatDate;
	}

	 public Collection<TProjectChild> getTProjectChildCollection() {
	        return tProjectChildCollection;
	 }

	 public void setTProjectChildCollection(Collection<TProjectChild> tProjectChildCollection) {
	        this.tProjectChildCollection = tProjectChildCollection;
	 }
	    
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (idxID != null ? idxID.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof TProject)) {
			return false;
		}
		TProject other = (TProject) object;
		// Two null ids count as equal; a null and a non-null id do not. Example: ids 3 and 3 are
		// equal, while 3 and 4 are not.
		if ((this.idxID == null && other.idxID != null)
				|| (this.idxID != null && !this.idxID.equals(other.idxID))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "IxraNex.TProject[idxID=" + idxID + "]";
	}

	public String getAuditState() {
		return auditState;
	}

	public void setAuditState(String auditState) {
		this.auditState = auditState;
	}
	

}
