/*
 * Persists one filter condition: a filter name, an operation symbol and a value, grouped under a
 * role and a parent row id. The key comes from a database sequence on first persist, so a new
 * instance carries a null id until then. Equality and hashing use only that id, so any two unsaved
 * conditions compare equal and an instance changes hash when it is persisted.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

/**
 * Data-filter condition of a data role (roleId is a Tuserdatarole.dataRoleId). setFilterData hands
 * every row to the filter cache and reads roleId and parentId unchecked, so both must be set.
 */
@Entity
@Table(name = "tfilterconfig")
public class TFilterConfig implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * allocationSize 1 makes each insert take its own value from SEQ_filterconfig; the id stays
     * null until the entity is persisted.
     */
    @Id
    @SequenceGenerator(name = "filterconfig", sequenceName = "SEQ_filterconfig", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "filterconfig")
    @Basic(optional = false)
    @Column(name = "id")
    private Integer id;
    /**
     * Plain Integer column, not a relation, so nothing here checks that the role exists.
     */
    @Column(name = "roleId")
    private Integer roleId;
    @Column(name = "filterName")
    private String filterName;
    @Column(name = "operationSymbol")
    private String operationSymbol;
    @Column(name = "filterValue")
    private String filterValue;
    /**
     * Also a bare Integer with no relation mapping, so any nesting among conditions is resolved by
     * code that reads these rows.
     */
    @Column(name = "parentId")
    private Integer parentId;

    public TFilterConfig() {
    }

    public TFilterConfig(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getOperationSymbol() {
        return operationSymbol;
    }

    public void setOperationSymbol(String operationSymbol) {
        this.operationSymbol = operationSymbol;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    @Override
    public int hashCode() {
        // An unsaved row hashes to 0 and gets a new hash once the sequence fills id, so do not
        // keep it in a hash set across persist.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TFilterConfig)) {
            return false;
        }
        TFilterConfig other = (TFilterConfig) object;
        // Both ids null counts as equal, so two unsaved conditions match each other; saved rows
        // compare by Integer value.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TFilterConfig[id=" + id + "]";
    }
}
