/*
 * Maps a row of TDELIVERYTYPE to a JPA entity that pairs a project name and provider code with a
 * delivery type text and the time it was last changed. Ids come from SEQ_deliveryType one value
 * per insert; the class keeps Object's equals and hashCode, so two instances are equal only when
 * they are the same object.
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
@Table(name = "TDELIVERYTYPE")
public class TDeliveryType implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @SequenceGenerator(name = "deliveryType", sequenceName = "SEQ_deliveryType", allocationSize = 1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "deliveryType")
    @Basic(optional = false)
    @Column(name = "idxID")
    private Integer idxID;
    @Column(name = "projectName")
    private String projectName;
    @Column(name = "providerCode")
    private String providerCode;
    @Column(name = "deliveryType")
    private String deliveryType;
    /**
     * Time of the last change, as yyyy-MM-dd HH:mm:ss text.
     */
    @Column(name = "updatetime")
    private String updatetime;

    public Integer getIdxID() {
        return this.idxID;
    }

    public void setIdxID(Integer idxID) {
        this.idxID = idxID;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProviderCode() {
        return this.providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getDeliveryType() {
        return this.deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getUpdatetime() {
        return this.updatetime;
    }

    /**
     * The setter stores whatever text it receives; the format is not checked here.
     */
    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
