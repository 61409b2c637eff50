/*
 * Stores one path string and one remarks string per row of tsignpicpath, keyed by an integer from
 * sequence SEQ_SignpicPath.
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

/**
 * 保存签名图片路径
 *
 */
@Entity
@Table(name = "tsignpicpath")
public class TSignpicPath implements Serializable {

    private static final long serialVersionUID = 1L;
    @Column(name = "signUpPath", nullable = false)
    private String signUpPath;
    /**
     * With allocationSize = 1, each saved row takes the next single value of SEQ_SignpicPath.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name= "SignpicPath",sequenceName="SEQ_SignpicPath",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="SignpicPath")
    private Integer idxID;
    @Column(name = "reMarks", nullable = false)
    private String reMarks;
    
    public TSignpicPath() {
    }

    public TSignpicPath(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * reMarks is not set here and stays null until setReMarks is called, even though its column is
     * declared nullable = false.
     */
    public TSignpicPath(Integer idxID, String signUpPath) {
        this.idxID = idxID;
        this.signUpPath = signUpPath;
    }

    public String getSignUpPath() {
        return signUpPath;
    }

    public void setSignUpPath(String signUpPath) {
        this.signUpPath = signUpPath;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getReMarks() {
        return reMarks;
    }

    public void setReMarks(String reMarks) {
        this.reMarks = reMarks;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is key-only, so two unsaved rows both hash to 0 and also compare equal below.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TSignpicPath)) {
            return false;
        }
        TSignpicPath other = (TSignpicPath) object;
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key is printed; the path does not appear.
        return "IxraNex.TSignpicPath[idxID=" + idxID + "]";
    }
    
}
