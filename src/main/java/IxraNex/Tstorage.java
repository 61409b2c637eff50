/*
 * Maps a row of the tstorage table to a JPA entity that holds order, consignment and invoice
 * references, quantities as Double, and unit prices and amounts with and without tax. The provider
 * assigns idxID from SEQ_storage on persist, taking one sequence value per insert. There are no
 * relationships and no derived values: money, taxMoney and the quantity fields are stored as
 * given, and nothing here checks them against unitPrice or against each other. Getters and setters
 * only copy fields, while equals, hashCode and toString depend on idxID alone.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name = "tstorage")
public class Tstorage implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * With allocationSize=1 each insert draws one value from SEQ_storage. The sequence's increment
     * in the database is expected to match this size.
     */
    @Id    
    @SequenceGenerator(name="storage",sequenceName="SEQ_storage",allocationSize=1)    
    @GeneratedValue(strategy = GenerationType.SEQUENCE,generator="storage")    
    @Basic(optional = false)    
    @Column(name = "idxID")    
    private Integer idxID;    
    @Column(name = "invoiceItem")    
    private String invoiceItem;
    /**
     * The year is kept as text, so nothing here checks it or parses it as a number.
     */
    @Column(name = "strYear")    
    private String strYear;    
    @Column(name = "companyCode")    
    private String companyCode;   
    @Column(name = "plant")    
    private String plant;   
    @Column(name = "ProviderCode")    
    private String providerCode;  
    @Column(name = "providerName")    
    private String providerName; 
    @Column(name = "PoNo")    
    private String poNo; 
    @Column(name = "RowItem")    
    private String rowItem;
    @Column(name = "strType")    
    private String strType;   
    @Column(name = "MaterielNo")    
    private String materielNo; 
    @Column(name = "spec")    
    private String spec; 
    @Column(name = "consigCode")    
    private String consigCode;    
    @Column(name = "consigItem")    
    private String consigItem;   
    /**
     * The consignment date is text and not a temporal type, so its format is whatever the writer
     * supplies.
     */
    @Column(name = "consigDate")    
    private String consigDate;  
    @Column(name = "unit")    
    private String unit;  
    /**
     * Quantities are Double wrappers and may be null. Arithmetic on a null value unboxes it and
     * throws NullPointerException.
     */
    @Column(name = "consigQuantity")    
    private Double consigQuantity; 
    @Column(name = "recedeQuantity")    
    private Double recedeQuantity;
    @Column(name = "verifingQuantity")    
    private Double verifingQuantity;   
    @Column(name = "verifiedQuantity")    
    private Double verifiedQuantity;   
    @Column(name = "invoiceQuantity")    
    private Double invoiceQuantity;   
    /**
     * The tax rate is kept as text and is not parsed or applied to any amount here.
     */
    @Column(name = "cess")    
    private String cess;   
    @Column(name = "moneyType")    
    private String moneyType; 
    @Column(name = "unitPrice")    
    private Double unitPrice;
    /**
     * money and taxMoney are stored separately. Neither one is computed from unitPrice,
     * taxUnitPrice or a quantity in this class.
     */
    @Column(name = "money")    
    private Double money; 
    @Column(name = "taxUnitPrice")    
    private Double taxUnitPrice; 
    @Column(name = "taxMoney")    
    private Double taxMoney; 
    @Column(name = "payCondition")    
    private String payCondition;
    
    /**
     * These two columns have their accessors at the end of the class, after toString.
     */
    @Column(name = "taxDesTxt")    
    private String taxDesTxt;
    @Column(name = "taxNumTxt")    
    private String taxNumTxt;
    

    /**
     * The no-argument constructor lets the provider build instances when it reads rows. Every
     * field starts null.
     */
    public Tstorage() {
    }

    /**
     * Sets only the id, leaving every other column null, for example to refer to a row by key.
     */
    public Tstorage(Integer idxID) {
        this.idxID = idxID;
    }
    
    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getInvoiceItem() {
        return invoiceItem;
    }

    public void setInvoiceItem(String invoiceItem) {
        this.invoiceItem = invoiceItem;
    }

    public String getStrYear() {
        return strYear;
    }

    public void setStrYear(String strYear) {
        this.strYear = strYear;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getPlant() {
        return plant;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getPoNo() {
        return poNo;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public String getRowItem() {
        return rowItem;
    }

    public void setRowItem(String rowItem) {
        this.rowItem = rowItem;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getMaterielNo() {
        return materielNo;
    }

    public void setMaterielNo(String materielNo) {
        this.materielNo = materielNo;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getConsigCode() {
        return consigCode;
    }

    public void setConsigCode(String consigCode) {
        this.consigCode = consigCode;
    }

    public String getConsigItem() {
        return consigItem;
    }

    public void setConsigItem(String consigItem) {
        this.consigItem = consigItem;
    }

    public String getConsigDate() {
        return consigDate;
    }

    public void setConsigDate(String consigDate) {
        this.consigDate = consigDate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getConsigQuantity() {
        return consigQuantity;
    }

    public void setConsigQuantity(Double consigQuantity) {
        this.consigQuantity = consigQuantity;
    }

    public Double getRecedeQuantity() {
        return recedeQuantity;
    }

    public void setRecedeQuantity(Double recedeQuantity) {
        this.recedeQuantity = recedeQuantity;
    }

    public Double getVerifingQuantity() {
        return verifingQuantity;
    }

    public void setVerifingQuantity(Double verifingQuantity) {
        this.verifingQuantity = verifingQuantity;
    }

    public Double getVerifiedQuantity() {
        return verifiedQuantity;
    }

    public void setVerifiedQuantity(Double verifiedQuantity) {
        this.verifiedQuantity = verifiedQuantity;
    }

    public Double getInvoiceQuantity() {
        return invoiceQuantity;
    }

    public void setInvoiceQuantity(Double invoiceQuantity) {
        this.invoiceQuantity = invoiceQuantity;
    }

    public String getCess() {
        return cess;
    }

    public void setCess(String cess) {
        this.cess = cess;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getTaxUnitPrice() {
        return taxUnitPrice;
    }

    public void setTaxUnitPrice(Double taxUnitPrice) {
        this.taxUnitPrice = taxUnitPrice;
    }

    public Double getTaxMoney() {
        return taxMoney;
    }

    public void setTaxMoney(Double taxMoney) {
        this.taxMoney = taxMoney;
    }

    public String getPayCondition() {
        return payCondition;
    }

    public void setPayCondition(String payCondition) {
        this.payCondition = payCondition;
    }

    @Override
    public int hashCode() {
        // The hash uses only idxID, to match equals, and it is 0 while the id is null.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    /**
     * Equal when both idxID values are equal or both are null. For example, 3 and 3 give true and
     * 3 and 4 give false. A null argument or a different type gives false.
     */
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tstorage)) {
            return false;
        }
        Tstorage other = (Tstorage) object;
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the class name and id.
        return "IxraNex.Tstorage[idxID=" + idxID + "]";
    }

    public String getTaxDesTxt() {
        return taxDesTxt;
    }

    public void setTaxDesTxt(String taxDesTxt) {
        this.taxDesTxt = taxDesTxt;
    }

    public String getTaxNumTxt() {
        return taxNumTxt;
    }

    public void setTaxNumTxt(String taxNumTxt) {
        this.taxNumTxt = taxNumTxt;
    }
    
}
