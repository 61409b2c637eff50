/*
 * Maps table torganize: a department record with a name, a code, an ENDEPTNAME column, a parent
 * id, an Isdis string and an integer TYPE. idxID comes from sequence SEQ_Organize on insert, and
 * equality and hashing use only that id. A list named plants travels with the object in memory but
 * is never written to the table.
 */
package IxraNex;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "torganize")
public class TOrganize implements Serializable {

    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator="Organize") 
    @SequenceGenerator(name="Organize", sequenceName="SEQ_Organize",allocationSize=1 )
    @Column(name = "idxID", nullable = false)
    private Integer idxID;
    @Column(name = "DeptName")
    private String deptName;
    @Column(name = "DeptCode")
    private String deptCode;
    /**
     * ParentId is a bare Integer column, not a mapped relation, so loading a row never fetches
     * another TOrganize; any lookup by this value has to be a separate query.
     */
    @Column(name = "ParentId")
    private Integer parentId;
    /**
     * Isdis is stored as a string, not a boolean, so its values are whatever text the callers
     * write.
     */
    @Column(name="Isdis")
    private String isdis;
    /**
     * TYPE is an Integer, so a row without a value loads as null rather than 0.
     */
    @Column(name="TYPE")
    private Integer type;
    @Column(name = "ENDEPTNAME")
    private String endeptName;
    @Transient
    private List plants;
    

    public TOrganize() {
    }

    /**
     * Sets only the id and leaves every other field null.
     */
    public TOrganize(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null idxID hashes to 0; otherwise the Integer hash, which equals the id value.
        hash += (idxID != null ? idxID.hashCode() : 0);

        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TOrganize)) {
            return false;
        }
        TOrganize other = (TOrganize) object;
        // Only idxID is compared, so two departments with the same id are equal even if their
        // names or codes differ.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TOrganize[idxID=" + idxID + "]";
    }

    /**
     * @return the plants
     */
    public List getPlants() {
        return plants;
    }

    /**
     * @param plants the plants to set
     */
    public void setPlants(List plants) {
        this.plants = plants;
    }

    public String getIsdis() {
        return isdis;
    }

    public void setIsdis(String isdis) {
        this.isdis = isdis;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getEndeptName() {
        return endeptName;
    }

    public void setEndeptName(String endeptName) {
        this.endeptName = endeptName;
    }
    
}
