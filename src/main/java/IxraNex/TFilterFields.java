/*
 * Persists one filter field definition: the filter name, the table and field it refers to, and two
 * type strings for that field. The key is taken from its own database sequence on first persist
 * and stays null before that. Equality and hashing use only that id, so two unsaved definitions
 * compare equal even with different names.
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
 * Field a data filter applies to: the filter name, and the table and field it names in queries.
 */
@Entity
@Table(name = "tfilterfields")
public class TFilterFields implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * allocationSize 1 fetches one SEQ_filterfields value per insert, so ids follow the sequence
     * with no preallocated blocks.
     */
    @Id
    @SequenceGenerator(name = "filterfields", sequenceName = "SEQ_filterfields", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "filterfields")
    @Basic(optional = false)
    @Column(name = "id")
    private Integer id;
    /**
     * Plain text with no unique constraint declared, so several rows may share one filter name.
     */
    @Column(name = "filterName")
    private String filterName;
    @Column(name = "tableName")
    private String tableName;
    @Column(name = "fieldName")
    private String fieldName;
    /**
     * Both type columns are stored as given; nothing in this class checks or converts them.
     */
    @Column(name = "fieldType")
    private String fieldType;
    @Column(name = "jpqlType")
    private String jpqlType;

    public TFilterFields() {
    }

    public TFilterFields(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getJpqlType() {
        return jpqlType;
    }

    public void setJpqlType(String jpqlType) {
        this.jpqlType = jpqlType;
    }

    @Override
    public int hashCode() {
        // A null id gives hash 0, and the hash changes once persisting assigns an id.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TFilterFields)) {
            return false;
        }
        TFilterFields other = (TFilterFields) object;
        // Equal when both ids are null or both hold the same Integer value; every other field is
        // ignored.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TFilterFields[id=" + id + "]";
    }
}
