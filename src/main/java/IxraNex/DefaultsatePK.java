/*
 * Composite primary key embedded in Defaultsate, made of three required string columns: tableName,
 * fieldName and parm. It is a plain value object whose equality and hash use all three fields, as
 * a JPA provider needs for identity lookups.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DefaultsatePK implements Serializable {
    @Basic(optional = false)
    @Column(name = "tableName")
    private String tableName;
    @Basic(optional = false)
    @Column(name = "fieldName")
    private String fieldName;
    @Basic(optional = false)
    @Column(name = "parm")
    private String parm;

    /**
     * The no-argument constructor lets the persistence provider instantiate the key before filling
     * its fields.
     */
    public DefaultsatePK() {
    }

    public DefaultsatePK(String tableName, String fieldName, String parm) {
        this.tableName = tableName;
        this.fieldName = fieldName;
        this.parm = parm;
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

    public String getParm() {
        return parm;
    }

    public void setParm(String parm) {
        this.parm = parm;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Sums the three hashes, with null counting as 0 and overflow wrapping. Because addition
        // ignores order, keys with the same values in swapped fields, such as (a, b, c) and (b, a,
        // c), share a hash while being unequal.
        hash += (tableName != null ? tableName.hashCode() : 0);
        hash += (fieldName != null ? fieldName.hashCode() : 0);
        hash += (parm != null ? parm.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof DefaultsatePK)) {
            return false;
        }
        DefaultsatePK other = (DefaultsatePK) object;
        // Each field matches only if both values are null or both are equal strings; the first
        // mismatch returns false.
        if ((this.tableName == null && other.tableName != null) || (this.tableName != null && !this.tableName.equals(other.tableName))) {
            return false;
        }
        if ((this.fieldName == null && other.fieldName != null) || (this.fieldName != null && !this.fieldName.equals(other.fieldName))) {
            return false;
        }
        if ((this.parm == null && other.parm != null) || (this.parm != null && !this.parm.equals(other.parm))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.DefaultsatePK[tableName=" + tableName + ", fieldName=" + fieldName + ", parm=" + parm + "]";
    }
}
