/*
 * Maps rows of tSynchronization, each holding a function name and note, a table name, date and
 * run-time text fields, a run flag and note, and a manual method name, all as plain strings. The
 * integer key has no generator, so the caller assigns it before saving. Whatever reads a row must
 * parse the date and flag strings itself, since this class stores them exactly as given.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 系统同步程序配置表实体
 *
 */
@Entity
@Table(name = "tSynchronization")
public class TSynchronization implements Serializable {
    /**
     * There is no generator, so idxID must be set, and unique, before persist.
     */
    @Id
    @Column(name = "idxID", nullable = false)
    private Integer idxID;
    @Column(name = "FunctionName")
    private String functionName;
    @Column(name = "Weaks")
    private String weaks;
    /**
     * Begin and end dates are text, so comparing them as strings matches date order only if one
     * fixed-width format is used throughout.
     */
    @Column(name = "BeginDate")
    private String beginDate;
    @Column(name = "EndDate")
    private String endDate;
    @Column(name = "TableName")
    private String tableName;
    /**
     * Runtime, RunFlag and RunNote are free text, and no allowed values are enforced here.
     */
    @Column(name = "Runtime")
    private String runtime;
    @Column(name = "RunFlag")
    private String runFlag;
    @Column(name = "RunNote")
    private String runNote;
    @Column(name = "FunctionNote")
    private String functionNote;
    /**
     * ManualMethod holds a name as text; this class never invokes it.
     */
    @Column(name = "ManualMethod")
    private String manualMethod;
    
    public TSynchronization() {
    }

    public TSynchronization(Integer idxID) {
        this.idxID = idxID;
    }

    public Integer getIdxID() {
        return idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getWeaks() {
        return weaks;
    }

    public void setWeaks(String weaks) {
        this.weaks = weaks;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getRuntime() {
        return runtime;
    }

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    public String getRunFlag() {
        return runFlag;
    }

    public void setRunFlag(String runFlag) {
        this.runFlag = runFlag;
    }

    @Override
    public int hashCode() {
        // The hash is idxID's hash, or 0 when the key is null.
        int hash = 0;
        hash += (idxID != null ? idxID.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TSynchronization)) {
            return false;
        }
        TSynchronization other = (TSynchronization) object;
        // Equality compares keys only, so two rows with different function names but the same
        // idxID are equal.
        if ((this.idxID == null && other.idxID != null) || (this.idxID != null && !this.idxID.equals(other.idxID))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows the key alone, not the function name.
        return "IxraNex.TSynchronization[idxID=" + idxID + "]";
    }

    /**
     * @return the runNote
     */
    public String getRunNote() {
        return runNote;
    }

    /**
     * @param runNote the runNote to set
     */
    public void setRunNote(String runNote) {
        this.runNote = runNote;
    }

    /**
     * @return the functionNote
     */
    public String getFunctionNote() {
        return functionNote;
    }

    /**
     * @param functionNote the functionNote to set
     */
    public void setFunctionNote(String functionNote) {
        this.functionNote = functionNote;
    }

    /**
     * @return the manualMethod
     */
    public String getManualMethod() {
        return manualMethod;
    }

    /**
     * @param manualMethod the manualMethod to set
     */
    public void setManualMethod(String manualMethod) {
        this.manualMethod = manualMethod;
    }
    
}
