/*
 * JPA entity over the torganize table exposing the generated integer key plus department name and
 * code. Equality and hashing use the key only.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "torganize")
public class NoCascadeOrganize implements Serializable {

    /**
     * On insert, the key is taken from the database sequence SEQ_Organize; allocationSize 1 means
     * one sequence value is fetched per new row instead of a cached block.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "Organize", sequenceName = "SEQ_Organize",
    allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "Organize")
    private Integer idxID;
    @Column(name = "DeptName")
    private String deptName;
    @Column(name = "DeptCode")
    private String deptCode;

    public NoCascadeOrganize() {
    }

    public NoCascadeOrganize(Integer idxID) {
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

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the Integer's hash, which is its int value, or 0 when the key is null; for
        // example, 42 hashes to 42.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof NoCascadeOrganize)) {
            return false;
        }
        NoCascadeOrganize other = (NoCascadeOrganize) object;
        // Before persisting, idxID is null, so any two unsaved instances compare equal to each
        // other.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Output shows the TOrganize label followed by the key.
        return "IxraNex.TOrganize[idxID=" + idxID + "]";
    }
}
