/*
 * JPA entity reading the tMateriel table through only three columns: the string key idxMaterielNo,
 * the description MaterielDepict and MaterialGroup. Equality and hashing depend on idxMaterielNo
 * alone, so two instances with the same number are equal whatever their other fields hold.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tMateriel")
public class NoCascadeMateriel implements Serializable {

    /**
     * The caller assigns the key, through the one-argument constructor or setIdxMaterielNo; no
     * generator is declared.
     */
    @Id
    @Column(name = "idxMaterielNo", nullable = false)
    private String idxMaterielNo;
    @Column(name = "MaterielDepict")
    private String materielDepict;
    @Column(name = "MaterialGroup")
    private String materialGroup;

    public NoCascadeMateriel() {
    }

    public NoCascadeMateriel(String idxMaterielNo) {
        this.idxMaterielNo = idxMaterielNo;
    }

    public String getIdxMaterielNo() {
        return idxMaterielNo;
    }

    public void setIdxMaterielNo(String idxMaterielNo) {
        this.idxMaterielNo = idxMaterielNo;
    }

    public String getMaterielDepict() {
        return materielDepict;
    }

    public void setMaterielDepict(String materielDepict) {
        this.materielDepict = materielDepict;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the key's string hash, or 0 when the key is null.
        hash += (idxMaterielNo != null ? idxMaterielNo.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof NoCascadeMateriel)) {
            return false;
        }
        NoCascadeMateriel other = (NoCascadeMateriel) object;
        // Instances whose keys are both null compare equal.
        if ((this.idxMaterielNo == null && other.idxMaterielNo != null) || (this.idxMaterielNo != null && !this.idxMaterielNo.equals(other.idxMaterielNo))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Output shows the TMateriel label followed by the key.
        return "IxraNex.TMateriel[idxMaterielNo=" + idxMaterielNo + "]";
    }

    /**
     * @return the materialGroup
     */
    public String getMaterialGroup() {
        return materialGroup;
    }

    /**
     * @param materialGroup the materialGroup to set
     */
    public void setMaterialGroup(String materialGroup) {
        this.materialGroup = materialGroup;
    }
}
