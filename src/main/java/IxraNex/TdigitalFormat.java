/*
 * Maps rows of TDIGITALFORMAT to a JPA entity that pairs a company code with a format string,
 * keyed by an integer from SEQ_digitalFormat. The class declares no constructor, equals or
 * hashCode. It therefore relies on the implicit no-argument constructor and compares by object
 * identity.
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
@Table(name = "TDIGITALFORMAT")
public class TdigitalFormat implements Serializable {

    /**
     * Filled from the sequence on first persist, one value per insert because allocationSize is 1.
     */
    @Id
    @Column(name = "idxID", nullable = false)
     @SequenceGenerator (name = "digitalFormat" , sequenceName = "SEQ_digitalFormat" , allocationSize = 1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="digitalFormat")
    private Integer idxID;
    @Column(name = "COMPANYCODE")
    private String companyCode;
    @Column(name = "FMAT")
    private String fmat;

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getFmat() {
        return fmat;
    }

    public void setFmat(String fmat) {
        this.fmat = fmat;
    }

}
