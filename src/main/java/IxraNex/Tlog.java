/*
 * Maps one row of the tlog table to a JPA entity. The row holds a function name, a user name, a
 * large log text and a log date kept as a string. Identity, hashing and equality rest only on the
 * generated idxID key, so the other fields never affect set or map membership.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.Table;

@Entity
@Table( name = "tlog")
@NamedQueries({
})
public class Tlog implements Serializable {

    private static final long serialVersionUID = 1L;
    // The key uses the provider's default generation strategy, so a new instance has a null idxID
    // until the persistence provider assigns one at persist or flush.
    @Id
   @Column(name = "idxID", nullable = false)
    @GeneratedValue
    private Integer idxID;
    @Column(name = "functionName")
   private String functionName;
   @Column(name = "userName")
   private String userName;
    // @Lob maps the log text to a large-object column, so it is not bound by an ordinary string
    // column's length.
    @Lob
    @Column(name = "log")
    private String log;
   @Column(name = "logDate")
   private String logDate;

    public Tlog() {
    }

    public Tlog(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public String getLogDate() {
        return logDate;
    }

    public void setLogDate(String logDate) {
        this.logDate = logDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key adds 0, so every instance without an assigned key hashes to 0.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tlog)) {
            // The instanceof test also returns false for a null argument.
            return false;
        }
        Tlog other = (Tlog) object;
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears, e.g. IxraNex.Tlog[idxID=7] for key 7.
        return "IxraNex.Tlog[idxID=" + idxID + "]";
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    
}
