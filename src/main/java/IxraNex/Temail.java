/*
 * Maps one row of the temail table to a JPA entity that holds mail settings: a sending server, a
 * source address, a user name, a password column and a target address. The key is an integer from
 * SEQ_email. Each setting is a plain text column passed unchanged through its getter and setter,
 * and equality and hashing depend on the key alone.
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
@Table(name = "temail")
public class Temail implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Assigned from the sequence on first persist, one value per insert because allocationSize is
     * 1; the key is null before that.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator (name = "email" , sequenceName = "SEQ_email" , allocationSize = 1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="email")

    private Integer idxID;
    @Column(name = "sendserver")
    private String sendserver;
    @Column(name = "sourcemail")
    private String sourcemail;
    @Column(name = "username")
    private String username;
    /**
     * Held as a String; the accessors pass the value through exactly as given.
     */
    @Column(name = "pwd")
    private String pwd;
    @Column(name = "toemail")
    private String toemail;
    public Temail() {
    }

    public Temail(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getSendserver() {
        return sendserver;
    }

    public void setSendserver(String sendserver) {
        this.sendserver = sendserver;
    }

    public String getSourcemail() {
        return sourcemail;
    }

    public void setSourcemail(String sourcemail) {
        this.sourcemail = sourcemail;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key gives 0; otherwise the hash is the key's int value, so 3 gives 3.
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Temail)) {
            return false;
        }
        Temail other = (Temail) object;
        // Two null keys fall through to true; otherwise the keys must be equal Integers.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Leaves out every mail field and prints only the key.
        return "IxraNex.Temail[idxID=" + idxID + "]";
    }

    public String getToemail() {
        return toemail;
    }

    public void setToemail(String toemail) {
        this.toemail = toemail;
    }
    
}
