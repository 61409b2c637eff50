/*
 * Maps a menu resource in tResource: name, access path, sort number and a parent id that forms a
 * tree through plain Integer values rather than a JPA relation, plus a many-to-one link to
 * TPopedom through PopedomId. Ids come from SEQ_Resource one at a time. A transient raw List stays
 * in memory for callers to fill, and equals and hashCode compare only idxID.
 */
package IxraNex;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 资源表
 */
@Entity
@Table(name = "tResource")
public class TResource implements Serializable {  
    /**
	 * 数据库ID
	 */
	@Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name="Resource", sequenceName="SEQ_Resource", allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="Resource")
    private Integer idxID;
    
    /**
     * 父ID
     */
	@Column(name = "ParentId")
    private Integer parentId;
	
    /**
     * 资源名称（菜单名）
     */
    @Column(name = "ResourceName")
    private String resourceName;
    
    /**
     * 访问路径
     */
    @Column(name = "Http")
    private String http;
    
    /**
     * 排序号
     */
    @Column(name = "OrderBy")
    private Integer orderBy;
    
    /**
     * 对应的权限id
     */
    @JoinColumn(name = "PopedomId", referencedColumnName = "idxID")
    @ManyToOne
    private TPopedom popedomId;

    public TResource() {
    }

    public TResource(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * The parent link is just a number; loading the parent needs a separate lookup by this id, and
     * no mapping keeps it pointing at an existing row.
     */
    public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public String getResourceName() {
		return resourceName;
	}

	public void setResourceName(String resourceName) {
		this.resourceName = resourceName;
	}

	public String getHttp() {
		return http;
	}

	public void setHttp(String http) {
		this.http = http;
	}

	/**
	 * Boxed Integer, so an unset order is null rather than 0.
	 */
	public Integer getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(Integer orderBy) {
		this.orderBy = orderBy;
	}

	public TPopedom getPopedomId() {
		return popedomId;
	}

	/**
	 * The TPopedom's idxID is what gets written to the PopedomId column.
	 */
	public void setPopedomId(TPopedom popedomId) {
		this.popedomId = popedomId;
	}

	@Override
    public int hashCode() {
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TResource)) {
            return false;
        }
        TResource other = (TResource) object;
        // Ids equal by reference or by value make resources equal; a null idxID facing a set one
        // does not.
        if ((this.idxID != other.idxID) && (this.idxID == null || !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TResource[idxID=" + idxID + "]";
    }

    /**
     * Not persisted and untyped; it is null until setList is called, including on every resource
     * loaded from the table.
     */
    @Transient
	private List list;

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}
    
}
