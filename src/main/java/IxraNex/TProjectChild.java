/*
 * Maps one line of a project in tProjectChild: material number and description, quantity, per-unit
 * quantity, loss and stock group, each a string column, with a many-to-one link to its TProject
 * through the ProjectNo column. sumQuantity is transient, filled only by the three-argument
 * constructor or its setter and never read from or written to the table. Equality and hashing rest
 * on idxID.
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
 * 项目子表
 */
@Entity
@Table(name = "tProjectChild")
public class TProjectChild implements Serializable {

	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue
	@Column(name = "idxID", nullable = false)
	private Integer idxID;// ID

	@Column(name = "MaterielNo")
	private String materielNo;// 物料号

	@Column(name = "MaterielDepict")
	private String materielDepict;// 物料描述

	@Column(name = "Quantity")
	private String quantity;// 数量

	@Column(name = "PerQuantity")
	private String perQuantity;// 单台数量

	/**
	 * Not persisted: a child loaded from the database has null here until code sets it.
	 */
	@Transient
	private Long sumQuantity;// 合计数量
	
	@Column(name = "PerLoss")
	private String perLoss;// 损耗
	
	/**
	 * The field is named stockTeam but maps to the StockGroup column and is reached only through
	 * getStockGroup and setStockGroup.
	 */
	@Column(name = "StockGroup")
	private String stockTeam;// 库存备货组
	

	/**
	 * Owning side of TProject's child collection; the project set here is what gets written to
	 * ProjectNo.
	 */
	@JoinColumn(name = "ProjectNo", referencedColumnName = "idxID")
	@ManyToOne
	private TProject projectNo;// 项目表外键

	public TProjectChild() {
	}
	
	/**
	 * Builds an unsaved line carrying a total; idxID stays null, so such instances share hash 0
	 * and equals treats any two of them as equal.
	 */
	public TProjectChild(String matNo,String matDepct,Long sumQuantity) {
		this.materielNo = matNo;
		this.materielDepict = matDepct;
		this.sumQuantity = sumQuantity;
	}
	
	public TProjectChild(Integer idxID) {
		this.idxID = idxID;
	}

	public Integer getIdxID() {
		return idxID;
	}

	public void setIdxID(Integer idxID) {
		this.idxID = idxID;
	}

	public String getMaterielNo() {
		return materielNo;
	}

	public void setMaterielNo(String materielNo) {
		this.materielNo = materielNo;
	}

	public String getMaterielDepict() {
		return materielDepict;
	}

	public void setMaterielDepict(String materielDepict) {
		this.materielDepict = materielDepict;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getPerQuantity() {
		return perQuantity;
	}

	public void setPerQuantity(String perQuantity) {
		this.perQuantity = perQuantity;
	}

	public String getPerLoss() {
		return perLoss;
	}

	public void setPerLoss(String perLoss) {
		this.perLoss = perLoss;
	}

	public TProject getProjectNo() {
		return projectNo;
	}

	public void setProjectNo(TProject projectNo) {
		this.projectNo = projectNo;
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
		if (!(object instanceof TProjectChild)) {
			return false;
		}
		TProjectChild other = (TProjectChild) object;
		// Same id rule as TProject: both null are equal, while null against a set id is unequal.
		if ((this.idxID == null && other.idxID != null)
				|| (this.idxID != null && !this.idxID.equals(other.idxID))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "IxraNex.TProjectChild[idxID=" + idxID + "]";
	}


	public Long getSumQuantity() {
		return sumQuantity;
	}


	public void setSumQuantity(Long sumQuantity) {
		this.sumQuantity = sumQuantity;
	}

	public String getStockGroup() {
		return stockTeam;
	}

	public void setStockGroup(String stockGroup) {
		this.stockTeam = stockGroup;
	}

}
