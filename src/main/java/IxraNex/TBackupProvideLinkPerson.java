/*
 * Maps one row of tbackupproviderlinkperson: a sequence-generated key, four required contact
 * columns and a many-to-one link to a TBackupProvider row. Identity rests on idxID alone. equals
 * and hashCode ignore the contact data and the provider, so two rows with the same key are equal
 * even if their other fields differ.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tbackupproviderlinkperson")
public class TBackupProvideLinkPerson implements Serializable {

    /**
     * Fixes the serialized form's version, so instances written earlier still deserialize after
     * fields that keep that form compatible change.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Takes the next value of SEQ_backupproviderlinkperson for each insert, one value per fetch
     * because allocationSize is 1.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    @SequenceGenerator(name = "backupproviderlinkperson", sequenceName = "SEQ_backupproviderlinkperson", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "backupproviderlinkperson")
    private Integer idxID;
    /**
     * Name, TEL, FAX and Cellphone are all declared nullable=false, so each needs a value before
     * the row is written.
     */
    @Column(name = "Name", nullable = false)
    private String name;
    @Column(name = "TEL", nullable = false)
    private String tel;
    @Column(name = "FAX", nullable = false)
    private String fax;
    @Column(name = "Cellphone", nullable = false)
    private String cellphone;
    /**
     * The ProviderId column holds the provider's idxID, while this field holds the whole
     * TBackupProvider object. No cascade is set, so persisting or removing this row does not carry
     * over to the provider.
     */
    @JoinColumn(name = "ProviderId", referencedColumnName = "idxID")
    @ManyToOne
    private TBackupProvider providerId;

    public TBackupProvideLinkPerson() {
    }

    public TBackupProvideLinkPerson(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Fills the key and the four required columns but leaves the provider link null.
     */
    public TBackupProvideLinkPerson(Integer idxID, String name, String tel, String fax, String cellphone) {
        this.idxID = idxID;
        this.name = name;
        this.tel = tel;
        this.fax = fax;
        this.cellphone = cellphone;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public TBackupProvider getProviderId() {
        return providerId;
    }

    public void setProviderId(TBackupProvider providerId) {
        this.providerId = providerId;
    }

    /**
     * Returns the key's hash, or 0 while the key is null.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TBackupProvideLinkPerson)) {
            return false;
        }
        TBackupProvideLinkPerson other = (TBackupProvideLinkPerson) object;
        // Both keys null counts as equal, and a keyed instance never equals an unkeyed one.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TBackupProvideLinkPerson[idxID=" + idxID + "]";
    }
    
}
