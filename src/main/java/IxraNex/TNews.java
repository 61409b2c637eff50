/*
 * Persists one notice row with a type, a department and a submission time, keyed by a
 * sequence-generated id. Type and department are bare Integer columns, not relations, so queries
 * match them by value. Equality and hashing use only the id, so two unsaved notices compare equal.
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
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 通知公告. Searched by type and department, newest submitDate first.
 */
@Entity
@Table(name = "tnews")
public class TNews implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * One SEQ_news value per insert because allocationSize is 1; idx is null before persist.
     */
    @Id
    @SequenceGenerator(name = "news", sequenceName = "SEQ_news", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "news")
    @Basic(optional = false)
    @Column(name = "idx")
    private Integer idx;
    @Column(name = "type")
    private Integer type;
    @Column(name = "deptId")
    private Integer deptId;
    /**
     * TIMESTAMP keeps the time of day as well as the date, so notices from the same day still sort
     * by submission time.
     */
    @Column(name = "submitDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date submitDate;

    public TNews() {
    }

    public TNews(Integer idx) {
        this.idx = idx;
    }

    public Integer getIdx() {
        return idx;
    }

    public void setIdx(Integer idx) {
        this.idx = idx;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public Date getSubmitDate() {
        return submitDate;
    }

    public void setSubmitDate(Date submitDate) {
        this.submitDate = submitDate;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An unsaved notice hashes to 0 and changes hash when its idx is assigned.
        hash += (idx != null ? idx.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TNews)) {
            return false;
        }
        TNews other = (TNews) object;
        // Two null ids count as equal; otherwise idx values are compared with Integer.equals.
        if ((this.idx == null && other.idx != null) || (this.idx != null && !this.idx.equals(other.idx))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "IxraNex.TNews[idx=" + idx + "]";
    }
}
