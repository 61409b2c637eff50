/*
 * Maps one row of table tzmmwkvmithree through JPA. Each row is keyed by a sequence-generated
 * Integer and carries descriptive strings next to Double amounts for the previous and current
 * month. providerNo is a plain column here with no JPA relationship to Tzmmwk022 or its key, so
 * any link between the tables depends on matching the values in code. As in the other
 * sequence-keyed entity, equals, hashCode and toString look only at idxID, so all other fields can
 * change without affecting identity.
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
@Table(name = "tzmmwkvmithree")

public class Tzmmwkvmithree implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Ids come from SEQ_zmmwkvmithree, a different sequence from the one behind Tzmmwkvmiinstore,
     * so ids in the two tables are unrelated. allocationSize = 1 fetches one value per insert, and
     * idxID remains null until persist.
     */
    @Id
    @Basic(optional = false)
    @SequenceGenerator(name = "zmmwkvmithree", sequenceName = "SEQ_zmmwkvmithree", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "zmmwkvmithree")
    @Column(name = "idxID")

    private Integer idxID;
    /**
     * lastMonth is a String column, so any month value is stored and compared as text.
     */
    @Column(name = "lastMonth")

    private String lastMonth;
    @Column(name = "companyNo")

    private String companyNo;
    @Column(name = "factoryNo")

    private String factoryNo;
    @Column(name = "materialNo")

    private String materialNo;
    @Column(name = "materialDescription")

    private String materialDescription;
    @Column(name = "providerNo")

    private String providerNo;
    @Column(name = "basicMeasureUnit")

    private String basicMeasureUnit;
    @Column(name = "providerDescription")

    private String providerDescription;
    /**
     * The month figures are boxed Doubles, so a null column stays null and arithmetic on them
     * needs a null check before unboxing. Binary doubles also round decimals: for example, 0.1 +
     * 0.2 yields 0.30000000000000004.
     */
    @Column(name = "lastMonthInventory")

    private Double lastMonthInventory;
    @Column(name = "thisMonthArrive")

    private Double thisMonthArrive;
    @Column(name = "thisMonthAccept")

    private Double thisMonthAccept;
    @Column(name = "thisMonthInject")

    private Double thisMonthInject;
    @Column(name = "thisMonthOnLine")

    private Double thisMonthOnLine;
    @Column(name = "moneyForOnLine")

    private Double moneyForOnLine;
    @Column(name = "inventoryForWaiting")

    private Double inventoryForWaiting;
    @Column(name = "thisMonthInventory")

    private Double thisMonthInventory;
    @Column(name = "moneyType")

    private String moneyType;

    /**
     * WESBS1 is mapped as a String, unlike the Double month amounts, and its accessors sit after
     * toString at the end of the class.
     */
    @Column(name = "WESBS1")
    private String wesbs1;

    public Tzmmwkvmithree() {
    }

    public Tzmmwkvmithree(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(String lastMonth) {
        this.lastMonth = lastMonth;
    }

    public String getCompanyNo() {
        return companyNo;
    }

    public void setCompanyNo(String companyNo) {
        this.companyNo = companyNo;
    }

    public String getFactoryNo() {
        return factoryNo;
    }

    public void setFactoryNo(String factoryNo) {
        this.factoryNo = factoryNo;
    }

    public String getMaterialNo() {
        return materialNo;
    }

    public void setMaterialNo(String materialNo) {
        this.materialNo = materialNo;
    }

    public String getMaterialDescription() {
        return materialDescription;
    }

    public void setMaterialDescription(String materialDescription) {
        this.materialDescription = materialDescription;
    }

    public String getProviderNo() {
        return providerNo;
    }

    public void setProviderNo(String providerNo) {
        this.providerNo = providerNo;
    }

    public String getBasicMeasureUnit() {
        return basicMeasureUnit;
    }

    public void setBasicMeasureUnit(String basicMeasureUnit) {
        this.basicMeasureUnit = basicMeasureUnit;
    }

    public String getProviderDescription() {
        return providerDescription;
    }

    public void setProviderDescription(String providerDescription) {
        this.providerDescription = providerDescription;
    }

    public Double getLastMonthInventory() {
        return lastMonthInventory;
    }

    public void setLastMonthInventory(Double lastMonthInventory) {
        this.lastMonthInventory = lastMonthInventory;
    }

    public Double getThisMonthArrive() {
        return thisMonthArrive;
    }

    public void setThisMonthArrive(Double thisMonthArrive) {
        this.thisMonthArrive = thisMonthArrive;
    }

    public Double getThisMonthAccept() {
        return thisMonthAccept;
    }

    public void setThisMonthAccept(Double thisMonthAccept) {
        this.thisMonthAccept = thisMonthAccept;
    }

    public Double getThisMonthInject() {
        return thisMonthInject;
    }

    public void setThisMonthInject(Double thisMonthInject) {
        this.thisMonthInject = thisMonthInject;
    }

    public Double getThisMonthOnLine() {
        return thisMonthOnLine;
    }

    public void setThisMonthOnLine(Double thisMonthOnLine) {
        this.thisMonthOnLine = thisMonthOnLine;
    }

    public Double getMoneyForOnLine() {
        return moneyForOnLine;
    }

    public void setMoneyForOnLine(Double moneyForOnLine) {
        this.moneyForOnLine = moneyForOnLine;
    }

    public Double getInventoryForWaiting() {
        return inventoryForWaiting;
    }

    public void setInventoryForWaiting(Double inventoryForWaiting) {
        this.inventoryForWaiting = inventoryForWaiting;
    }

    public Double getThisMonthInventory() {
        return thisMonthInventory;
    }

    public void setThisMonthInventory(Double thisMonthInventory) {
        this.thisMonthInventory = thisMonthInventory;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    /**
     * Returns the id's value as the hash, or 0 while unsaved. The hash shifts when persist assigns
     * the id, so hash-based collections should receive instances only after that point.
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
        if (!(object instanceof Tzmmwkvmithree)) {
            return false;
        }
        // A null argument fails instanceof and yields false, while both ids being null yields
        // true. Otherwise Integer.equals compares the ids.
        Tzmmwkvmithree other = (Tzmmwkvmithree) object;
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the id, for example IxraNex.Tzmmwkvmithree[idxID=3].
        return "IxraNex.Tzmmwkvmithree[idxID=" + idxID + "]";
    }

    /**
     * Returns the string as loaded, or null when the column is null.
     */
    public String getWesbs1() {
        return wesbs1;
    }

    public void setWesbs1(String wesbs1) {
        this.wesbs1 = wesbs1;
    }

}
