/*
 * JPA entity for the tmaterialbp table, holding a material entry submitted by a provider. It
 * records order minimums, packaging, a parametric description, lead time, reference price,
 * currency and unit, and who created it with a department id. It refers to a specification TFile,
 * a TMaterialtypeBP category and a required submitting TProvider. TMaterialtypeBP keeps the
 * inverse collection through materialTypeId. Equality and hashing use only the sequence-generated
 * idxID.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tmaterialbp")
public class TMaterialBP implements Serializable {
    /**
     * A fixed serialVersionUID keeps the stream identifier stable across recompiles instead of one
     * the JVM derives from the class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Because allocationSize is 1, one value of SEQ_MaterialBP is fetched per inserted row.
     */
    @Id
    @SequenceGenerator(name="MaterialBP",sequenceName="SEQ_MaterialBP",allocationSize=1)
    @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="MaterialBP")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    @Column(name = "minimal_order_number")
    private String minimalOrderNumber;
    @Column(name = "minimal_encapsulation")
    private String minimalEncapsulation;
    @Column(name = "parametric_description")
    private String parametricDescription;
    /**
     * name is marked non-optional; the four-argument constructor fills it together with the id,
     * specification file and submit date.
     */
    @Basic(optional = false)
    @Column(name = "name")
    private String name;
    @Column(name = "purchasing_lead_time")
    private String purchasingLeadTime;
    @Column(name = "reference_price")
    private String referencePrice;
    @Column(name = "effect")
    private String effect;
    /**
     * A many-to-one link, so several material entries may point at the same TFile row.
     */
    @Basic(optional = false)
    @JoinColumn(name = "requirements_specification")
    @ManyToOne()
    private TFile requirementsSpecification;
    @Column(name = "about")
    private String about;
    @Column(name = "currencyType")
    private String currencyType;
    @Column(name = "unit")
    private String unit;
    @Column(name = "createPeople")
    private String createPeople;//创建人
    @Column(name = "depID")
    private String depID;

    /**
     * depID is a plain string column, not a relation, so no department row is loaded or checked
     * through it.
     */
    public String getDepID() {
        return depID;
    }

    public void setDepID(String depID) {
        this.depID = depID;
    }
    /**
     * TemporalType.DATE keeps only the day, so any time of day in the Date given is not kept when
     * the row is written.
     */
    @Basic(optional = false)
    @Column(name = "submitDate")
    @Temporal(TemporalType.DATE)
    private Date submitDate;
    /**
     * Owning side of the link that TMaterialtypeBP.tMaterialBPCollection maps by materialTypeId;
     * null leaves the entry without a category.
     */
    @JoinColumn(name = "material_type_id")
    @ManyToOne()
    private TMaterialtypeBP materialTypeId;
    /**
     * optional = false makes the submitting provider required, joined on TProvider's
     * idxProviderCode.
     */
    @JoinColumn(name = "submitProvider", referencedColumnName = "idxProviderCode")
    @ManyToOne(optional = false)
    private TProvider submitProvider;

    public TMaterialBP() {
    }

    public TMaterialBP(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Fills the non-optional fields other than the provider, so submitProvider must still be set
     * before the entity is stored.
     */
    public TMaterialBP(Integer idxID, String name, TFile requirementsSpecification, Date submitDate) {
        this.idxID = idxID;
        this.name = name;
        this.requirementsSpecification = requirementsSpecification;
        this.submitDate = submitDate;
    }

    public String getCreatePeople() {
        return createPeople;
    }

    public void setCreatePeople(String createPeople) {
        this.createPeople = createPeople;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMinimalOrderNumber() {
        return minimalOrderNumber;
    }

    public void setMinimalOrderNumber(String minimalOrderNumber) {
        this.minimalOrderNumber = minimalOrderNumber;
    }

    public String getMinimalEncapsulation() {
        return minimalEncapsulation;
    }

    public void setMinimalEncapsulation(String minimalEncapsulation) {
        this.minimalEncapsulation = minimalEncapsulation;
    }

    public String getParametricDescription() {
        return parametricDescription;
    }

    public void setParametricDescription(String parametricDescription) {
        this.parametricDescription = parametricDescription;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPurchasingLeadTime() {
        return purchasingLeadTime;
    }

    public void setPurchasingLeadTime(String purchasingLeadTime) {
        this.purchasingLeadTime = purchasingLeadTime;
    }

    public String getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(String referencePrice) {
        this.referencePrice = referencePrice;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public TFile getRequirementsSpecification() {
        return requirementsSpecification;
    }

    public void setRequirementsSpecification(TFile requirementsSpecification) {
        this.requirementsSpecification = requirementsSpecification;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public Date getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(Date submitDate) {
        this.submitDate = submitDate;
    }

    public TMaterialtypeBP getMaterialTypeId() {
        return materialTypeId;
    }

    public void setMaterialTypeId(TMaterialtypeBP materialTypeId) {
        this.materialTypeId = materialTypeId;
    }

    public TProvider getSubmitProvider() {
        return submitProvider;
    }

    public void setSubmitProvider(TProvider submitProvider) {
        this.submitProvider = submitProvider;
    }

    @Override
    public int hashCode() {
        // The hash is 0 when idxID is null, else the Integer's own value, for example 15 for id
        // 15.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TMaterialBP)) {
            return false;
        }
        TMaterialBP other = (TMaterialBP) object;
        // Nulls are handled explicitly: a null id equals only another null id, and a set id is
        // compared with Integer.equals, so saved entries match by value.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the id is printed, so the linked file, category and provider are not touched.
        return "IxraNex.TMaterialBP[idxID=" + idxID + "]";
    }
    
}
