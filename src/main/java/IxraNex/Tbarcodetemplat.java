/*
 * Maps one row of the tbarcodetemplat1 table to a JPA entity that carries a company code and three
 * integer settings: a template number, rows per page and a barcode type. The key has no generator,
 * so code that creates a row must set it before persisting, for example through the one-argument
 * constructor. Equality and hashing use that key alone.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "tbarcodetemplat1")
public class Tbarcodetemplat implements Serializable {

   
    
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "idxId")
    private Integer idxId;
    @Column(name = "CompanyCode")
    private String companyCode;
    @Column(name = "BarcodeTemplat")
    private Integer barcodeTemplat;
    @Column(name = "RowsPage")
    private Integer rowsPage;
    
    @Column(name = "BarcodeType")
    private Integer barcodeType;

    public Tbarcodetemplat() {
    }

    public Tbarcodetemplat(Integer idxId) {
        this.idxId = idxId;
    }

    public Integer getIdxId() {
        return idxId;
    }

    public void setIdxId(Integer idxId) {
        this.idxId = idxId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public Integer getBarcodeTemplat() {
        return barcodeTemplat;
    }

    public void setBarcodeTemplat(Integer barcodeTemplat) {
        this.barcodeTemplat = barcodeTemplat;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null key hashes to 0; otherwise the hash is the key's int value, so 7 gives 7.
        hash += (idxId != null ? idxId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tbarcodetemplat)) {
            return false;
        }
        Tbarcodetemplat other = (Tbarcodetemplat) object;
        // Two instances that both lack a key pass this test and count as equal. An instance of a
        // subclass can also match, because the type check uses instanceof.
        if ((this.idxId == null && other.idxId != null) || (this.idxId != null && !this.idxId.equals(other.idxId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.Tbarcodetemplat[idxId=" + idxId + "]";
    }

    public Integer getRowsPage() {
        return rowsPage;
    }

    public void setRowsPage(Integer rowsPage) {
        this.rowsPage = rowsPage;
    }

    public Integer getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(Integer barcodeType) {
        this.barcodeType = barcodeType;
    }
    
}
