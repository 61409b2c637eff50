/*
 * Maps table tnewtechnology: a record with a required topic, a publication date, free-text details
 * and an evaluate text, creator and department strings, an optional link to a TProvider and up to
 * three attached TFile rows. idxID comes from sequence SEQ_NewTechnology on insert. hashCode and
 * equals look only at that id, so editing the topic or attachments never changes whether two
 * instances match.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Date;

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
@Table(name = "tnewtechnology")
public class TNewTechnology implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * allocationSize 1 makes each insert draw the next sequence value itself, with no block of ids
     * reserved in memory.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator="NewTechnology") 
    @SequenceGenerator(name="NewTechnology", sequenceName="SEQ_NewTechnology",allocationSize=1 )
    @Column(name = "idxID", nullable = false)
    private Integer idxID;
    /**
     * topic is the only data column declared non-null, so persisting an instance without a topic
     * fails at the database.
     */
    @Column(name = "topic", nullable = false)
    private String topic;
    /**
     * TemporalType.DATE stores only the calendar date; any time of day held in the Date is dropped
     * when the row is written.
     */
    @Column(name = "pubDate")
    @Temporal(TemporalType.DATE)
    private Date pubDate;
    @Column(name = "details")
    private String details;
    @Column(name = "evaluate")
    private String evaluate;
    /**
     * Creator and department are plain strings rather than mapped relations, so loading a row
     * fetches no other entity for them.
     */
    @Column(name = "createpeople")
    private String createpeople;
    @Column(name = "depID")
    private String depID;
    /**
     * No referencedColumnName is given here or on the following join columns, so by JPA default
     * each one points to the primary key of the referenced entity.
     */
    @JoinColumn(name = "extraFileThree")
    @ManyToOne
    private TFile extraFileThree;
    /**
     * The column name providerCode is lower case here, while the other entities in this package
     * use ProviderCode; the column is named exactly as written.
     */
    @JoinColumn(name = "providerCode")
    @ManyToOne
    private TProvider providerCode;
    /**
     * The three file links are independent: any of them may be null, and the same TFile may fill
     * more than one slot.
     */
    @JoinColumn(name = "extraFileOne")
    @ManyToOne
    private TFile extraFileOne;
    @JoinColumn(name = "extraFileTwo")
    @ManyToOne
    private TFile extraFileTwo;

    public String getDepID() {
        return depID;
    }

    public void setDepID(String depID) {
        this.depID = depID;
    }

    public String getCreatepeople() {
        return createpeople;
    }

    public void setCreatepeople(String createpeople) {
        this.createpeople = createpeople;
    }

    public TNewTechnology() {
    }

    /**
     * Sets only the id; topic stays null, so this instance cannot be persisted until a topic is
     * set.
     */
    public TNewTechnology(Integer idxID) {
        this.idxID = idxID;
    }

    /**
     * Fills the id and the one required data column; every link and other field stays null.
     */
    public TNewTechnology(Integer idxID, String topic) {
        this.idxID = idxID;
        this.topic = topic;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public void setPubDate(Date pubDate) {
        this.pubDate = pubDate;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public TFile getExtraFileThree() {
        return extraFileThree;
    }

    public void setExtraFileThree(TFile extraFileThree) {
        this.extraFileThree = extraFileThree;
    }

    public TProvider getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(TProvider providerCode) {
        this.providerCode = providerCode;
    }

    public TFile getExtraFileOne() {
        return extraFileOne;
    }

    public void setExtraFileOne(TFile extraFileOne) {
        this.extraFileOne = extraFileOne;
    }

    public TFile getExtraFileTwo() {
        return extraFileTwo;
    }

    public void setExtraFileTwo(TFile extraFileTwo) {
        this.extraFileTwo = extraFileTwo;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // A null idxID hashes to 0; otherwise the Integer hash, which equals the id value.
        hash += (idxID != null ? idxID.hashCode() : 0);

        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TNewTechnology)) {
            return false;
        }
        TNewTechnology other = (TNewTechnology) object;
        // A null id matches only another null id, so two unsaved instances compare equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TNewTechnology[idxID=" + idxID + "]";
    }
}
