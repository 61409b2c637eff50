/*
 * Maps a provider in tprovider, keyed by a provider code string that callers must set before
 * persisting, since no generator is declared. Besides contact details, a password column, search
 * term, fax and an int certificate flag, it exposes three inverse one-to-many collections:
 * TMyProvider and TNewTechnology rows joined on their providerCode field and TMaterialBP rows
 * joined on submitProvider. Each collection cascades every operation, so persisting, merging or
 * removing a provider carries through to those related rows. dataRoles is a transient raw List
 * held in memory only, and equals and hashCode depend solely on idxProviderCode.
 */
package IxraNex;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 供应商表
 */
@Entity
@Table(name = "tprovider")
public class TProvider implements Serializable {
	

	private static final long serialVersionUID = 1L;
	/**
	 * The primary key is the provider code text, assigned by the caller. TProduceTechnics and
	 * TProviderMateriel join on idxProviderCode.
	 */
	@Id
    @Column(name = "idxProviderCode", nullable = false)
	private String idxProviderCode;//供应商代码
	
	
	@Column(name = "ProviderName")
	private String providerName;//供应商名称
	
	@Column(name = "Address")
	private String address;//地址
	
 
	@Column(name = "Linkman")
	private String linkman;//联系人
	
	@Column(name = "Telephone")
	private String telephone;//电话号
	

	@Column(name = "Postcode")
	private String postcode;//邮政编码
	

	@Column(name = "PWD")
	private String pwd;//供应商密码
	
	@Column(name = "Email")
	private String email;//邮箱
	
	@Column(name = "SearchTerm")
	private String searchTerm;//查询词
	
	@Column(name = "Fax")
	private String fax;//传真
	
	/*是否有证书*/
	@Column(name = "Certificate")
	private int certificate;
	
	
	/**
	 * Inverse side; TMyProvider.providerCode owns the join, so links are saved from that side.
	 */
	@OneToMany(cascade=CascadeType.ALL, mappedBy = "providerCode")
	 private Collection<TMyProvider> tMyProviderCollection;
	
	
	/**
	 * Joined through TMaterialBP.submitProvider rather than a field named providerCode.
	 */
	@OneToMany(cascade=CascadeType.ALL, mappedBy = "submitProvider")
	 private Collection<TMaterialBP> tMaterialBPCollection;
	
	@OneToMany(cascade=CascadeType.ALL, mappedBy = "providerCode")
	 private Collection<TNewTechnology> tNewTechnologyCollection;
	
	
	
	public Collection<TNewTechnology> getTNewTechnologyCollection() {
		return tNewTechnologyCollection;
	}
	public void setTNewTechnologyCollection(
			Collection<TNewTechnology> tNewTechnologyCollection) {
		this.tNewTechnologyCollection = tNewTechnologyCollection;
	}

	public TProvider() {
	}

	/**
	 * The code passed here is the primary key itself; without it persist has no id to use.
	 */
	public TProvider(String idxProviderCode) {
		this.idxProviderCode = idxProviderCode;
	}

	public String getIdxProviderCode() {
		return idxProviderCode;
	}

	/**
	 * Changing the code changes both the row key and hashCode, so an instance already in a
	 * hash-based collection will not be found afterwards.
	 */
	public void setIdxProviderCode(String idxProviderCode) {
		this.idxProviderCode = idxProviderCode;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLinkman() {
		return linkman;
	}

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	 public Collection<TMyProvider> getTMyProviderCollection() {
	        return tMyProviderCollection;
	    }

	 public void setTMyProviderCollection(Collection<TMyProvider> tMyProviderCollection) {
	        this.tMyProviderCollection = tMyProviderCollection;
	    }

	 
	 
	    
    /**
     * 物料BP
     */
    public Collection<TMaterialBP> getTMaterialBPCollection() {
		return tMaterialBPCollection;
	}

	public void setTMaterialBPCollection(
			Collection<TMaterialBP> tMaterialBPCollection) {
		this.tMaterialBPCollection = tMaterialBPCollection;
	}

	/**
	 * Uses String.hashCode of the code, or 0 when it is null.
	 */
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (idxProviderCode != null ? idxProviderCode.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are
		// not set
		if (!(object instanceof TProvider)) {
			return false;
		}
		TProvider other = (TProvider) object;
		// A null code equals only another null code; otherwise String.equals decides, so codes
		// differing only in case are unequal.
		if ((this.idxProviderCode == null && other.idxProviderCode != null)
				|| (this.idxProviderCode != null && !this.idxProviderCode
						.equals(other.idxProviderCode))) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "IxraNex.TProvider[idxProviderCode=" + idxProviderCode + "]";
	}
	public String getSearchTerm() {
		return searchTerm;
	}
	public void setSearchTerm(String searchTerm) {
		this.searchTerm = searchTerm;
	}
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}

	public int getCertificate() {
		return certificate;
	}
	public void setCertificate(int certificate) {
		this.certificate = certificate;
	}
	
	
	/**
	 * Transient raw List: never stored, untyped, and null until setDataRoles is called.
	 */
	@Transient
	private List dataRoles;

	public List getDataRoles() {
		return dataRoles;
	}

	public void setDataRoles(List dataRoles) {
		this.dataRoles = dataRoles;
	}

	
	
}
