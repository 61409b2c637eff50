/*
 * JPA entity for one row of table tproviderdetail. It holds one provider's profile, contact
 * people, turnover history, lead times, bank accounts and uploaded documents, keyed by the string
 * providerCode that the caller assigns. Almost every value is kept as text with no parsing or
 * checks. Each uploaded document is a byte array stored as a large object, next to a separate
 * string holding its file name. Accessors only read and write fields, while equals, hashCode and
 * toString look at providerCode alone, so two objects with the same code count as the same
 * provider whatever their other fields hold.
 */
package IxraNex;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

/**
 * 供方投产信息
 */
@Entity
@Table(name = "tproviderdetail")
public class Tproviderdetail implements Serializable {

    /**
     * Fixed serialization version; if it changes, bytes written by an older build of this class
     * will no longer deserialize into it.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Primary key with no generator, so the code must be set before persist; because equals and
     * hashCode use it, changing it on an object already held in a hash set or map leaves that
     * object unreachable under its new hash.
     */
    @Id
    @Column(name = "ProviderCode", nullable = false)
    private String providerCode;
    /**
     * The profile values from here on are plain strings with default mapping options, so each may
     * be null and accepts any text; nothing at this level checks their format.
     */
    @Column(name = "ProviderType")
    private String providerType;//供方类型
    @Column(name = "ProviderProduct")
    private String providerProduct;//供方产品大类
    @Column(name = "ProductForBYD")
    private String productForBYD;//生产产品种类
    @Column(name = "MainCustomer")
    private String mainCustomer;//主要客户
    @Column(name = "ApplyDomain")
    private String applyDomain;//适用于直流
    /**
     * The ratio, fund, area and headcount fields below are text, not numbers: any arithmetic needs
     * parsing by the caller, and ordering on these columns compares characters, so '9' sorts after
     * '10'.
     */
    @Column(name = "RateForSell")
    private String rateForSell;//对外销售比例
    @Column(name = "OwnFund")
    private String ownFund;//自有资金部分
    @Column(name = "AreaFactory")
    private String areaFactory;//占地面积
    @Column(name = "PeopleNum")
    private String peopleNum;//员工人数
    @Column(name = "EnterpriseType")
    private String enterpriseType;//企业性质
    @Column(name = "BusinessIn")
    private String businessIn;//经营范围
    /**
     * The year is kept as text with no range or format check, so '2008' and 'since 2008' are both
     * accepted as they are.
     */
    @Column(name = "BuildYear")
    private String buildYear;//建厂年份
    @Column(name = "InvoiceType")
    private String invoiceType;//发票类型
    /**
     * The contact blocks that follow repeat one pattern of post, name, phone and email per role;
     * each of the four values is set and stored on its own, so a block may be only partly filled.
     */
    @Column(name = "QcPost")
    private String qcPost;//质量主要负责人职位
    @Column(name = "QcName")
    private String qcName;//质量主要负责人姓名
    @Column(name = "QcPhone")
    private String qcPhone;//质量主要负责人电话
    @Column(name = "QcEmail")
    private String qcEmail;//质量主要负责人电子邮箱
    @Column(name = "TpPost")
    private String tpPost;//技术主要负责人职位
    @Column(name = "TpName")
    private String tpName;//技术主要负责人姓名
    @Column(name = "TpPhone")
    private String tpPhone;//技术主要负责人电话
    @Column(name = "TpEmail")
    private String tpEmail;//技术主要负责人电子邮件
    @Column(name = "SpPost")
    private String spPost;//销售主要负责人职位
    @Column(name = "SpName")
    private String spName;//销售主要负责人姓名
    @Column(name = "SpPhone")
    private String spPhone;//销售主要负责人电话
    @Column(name = "SpEmail")
    private String spEmail;//销售主要负责人电子邮件
    @Column(name = "FpPost")
    private String fpPost;//财务主要负责人职位
    @Column(name = "FpName")
    private String fpName;//财务主要负责人姓名
    @Column(name = "FpPhone")
    private String fpPhone;//财务主要负责人电话
    @Column(name = "FpEmail")
    private String fpEmail;//财务主要负责人电子邮件
    /**
     * The general manager block uses the same four-field pattern, with a Manager column prefix
     * instead of a two-letter one.
     */
    @Column(name = "ManagerPost")
    private String managerPost;//总经理职位
    @Column(name = "ManagerName")
    private String managerName;//总经理姓名
    @Column(name = "ManagerPhone")
    private String managerPhone;//总经理电话
    @Column(name = "ManagerEmail")
    private String managerEmail;//总经理电子邮件
    /**
     * A second tier of contacts, the quality, technical and sales managers, repeats the pattern
     * with Qcm, Tpm and Spm column prefixes, independent of the matching heads above.
     */
    @Column(name = "QcmPost")
    private String qcmPost;//质量经理职位
    @Column(name = "QcmName")
    private String qcmName;//质量经理姓名
    @Column(name = "QcmPhone")
    private String qcmPhone;//质量经理电话
    @Column(name = "QcmEmail")
    private String qcmEmail;//质量经理电子邮件
    @Column(name = "TpmPost")
    private String tpmPost;//技术经理职位
    @Column(name = "TpmName")
    private String tpmName;//技术经理姓名
    @Column(name = "TpmPhone")
    private String tpmPhone;//技术经理电话
    @Column(name = "TpmEmail")
    private String tpmEmail;//技术经理电子邮件
    @Column(name = "SpmPost")
    private String spmPost;//销售经理职位
    @Column(name = "SpmName")
    private String spmName;//销售经理姓名
    @Column(name = "SpmPhone")
    private String spmPhone;//销售经理电话
    @Column(name = "SpmEmail")
    private String spmEmail;//销售经理电子邮件
    /**
     * Turnover history uses three fixed year and amount slots; slot n pairs yearN with moneyN only
     * by name, and nothing orders the slots by year or requires both halves of a pair.
     */
    @Column(name = "Year1")
    private String year1;//年份
    @Column(name = "Money1")
    private String money1;//营业额
    @Column(name = "Year2")
    private String year2;//年份
    @Column(name = "Money2")
    private String money2;//营业额
    @Column(name = "Year3")
    private String year3;//年份
    @Column(name = "Money3")
    private String money3;//营业额
    /**
     * Lead times, weekly working days and monthly capacity are text too, so a stored '7' carries
     * no unit; the unit exists only in the field comments.
     */
    @Column(name = "SampleMinDay")
    private String sampleMinDay;//打样最小时间
    @Column(name = "SetMinDay")
    private String setMinDay;//设变最小时间
    @Column(name = "NormalMinDay")
    private String normalMinDay;//正常采购最小时间
    @Column(name = "WorkDayForWeek")
    private String workDayForWeek;//周工作天数
    @Column(name = "ProductForMonth")
    private String productForMonth;//月生产能力(件）
    @Column(name = "TypeForProducttobyd")
    private String typeForProducttobyd;//产品供应品牌情况
    /**
     * Attachment content stored as a large object; basic attributes are fetched eagerly by default
     * in JPA and no lazy fetch is declared, so loading the row normally reads the whole file into
     * memory.
     */
    @Lob
    @Column(name = "MainEquipmentList")
    private byte[] mainEquipmentList;//主要设备清单
    /**
     * The file name is stored apart from the bytes and nothing links the two, so replacing one
     * without the other leaves a name that does not match the content.
     */
    @Column(name = "MainEquipmentListName")
    private String mainEquipmentListName;//主要设备清单文件名
    /**
     * The main and backup bank accounts use four fields each; account numbers are text, which
     * keeps leading zeros and long digit runs intact.
     */
    @Column(name = "Bank1Name")
    private String bank1Name;//主要开户银行
    @Column(name = "Bank1No")
    private String bank1No;//银行账号
    @Column(name = "Bank1Address")
    private String bank1Address;//银行地址
    @Column(name = "Bank1Seift")
    private String bank1Seift;//银行代码
    /**
     * The backup account is optional in the same way as every other column here: all four of its
     * fields may stay null.
     */
    @Column(name = "Bank2Name")
    private String bank2Name;//备用开户银行
    @Column(name = "Bank2No")
    private String bank2No;//银行账号
    @Column(name = "Bank2Address")
    private String bank2Address;//银行地址
    @Column(name = "Bank2Seift")
    private String bank2Seift;//银行代码
    /**
     * Each document below follows the same pattern as the equipment list: a large object for the
     * bytes plus a string column for the file name.
     */
    @Lob
    @Column(name = "BusinessLicense")
    private byte[] businessLicense;//营业执照
      @Column(name = "BusinessLicenseName")
    private String businessLicenseName;//营业执照文件名
    @Lob
    @Column(name = "ProviderIntroduce")
    private byte[] providerIntroduce;//企业宣传片
       @Column(name = "ProviderIntroduceName")
    private String providerIntroduceName;//企业宣传片文件名
    /**
     * The general and small-scale taxpayer certificates are separate fields; this class does not
     * require exactly one of them, so both or neither may be present.
     */
    @Lob
    @Column(name = "TaxCertificate")
    private byte[] taxCertificate;//一般纳税人证书
     @Column(name = "TaxCertificateName")
    private String taxCertificateName;//一般纳税人证书文件名
    @Lob
    @Column(name = "SimpleTaxerCertificate")
    private byte[] simpleTaxerCertificate;//小规模纳税人证书
    @Column(name = "SimpleTaxerCertificateName")
    private String simpleTaxerCertificateName;//小规模纳税人证书文件名称
    /**
     * Certification and approval entries are stored as text, not as uploaded files like the
     * documents above.
     */
    @Column(name = "RuleCertificate")
    private String ruleCertificate;//有效质量体系认证
    @Column(name = "QualificationCertificate")
    private String qualificationCertificate;//生产、经营批准资格团体
    @Column(name = "AuthorRepresentative")
    private String authorRepresentative;//授权代表签名
    /**
     * The signature date is text with no date type or parsing, so its format is whatever the
     * caller writes.
     */
    @Column(name = "AuthorDate")
    private String authorDate;//日期

    /**
     * No-argument constructor that JPA needs to build rows; it leaves providerCode null, so the
     * key must be set before persisting.
     */
    public Tproviderdetail() {
    }

    /**
     * Sets only the key; every other field starts as null, including all attachment arrays.
     */
    public Tproviderdetail(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public void setProviderCode(String providerCode) {
        this.providerCode = providerCode;
    }

    public String getProviderType() {
        return providerType;
    }

    public void setProviderType(String providerType) {
        this.providerType = providerType;
    }

    public String getProviderProduct() {
        return providerProduct;
    }

    public void setProviderProduct(String providerProduct) {
        this.providerProduct = providerProduct;
    }

    public String getProductForBYD() {
        return productForBYD;
    }

    public void setProductForBYD(String productForBYD) {
        this.productForBYD = productForBYD;
    }

    public String getMainCustomer() {
        return mainCustomer;
    }

    public void setMainCustomer(String mainCustomer) {
        this.mainCustomer = mainCustomer;
    }

    public String getApplyDomain() {
        return applyDomain;
    }

    public void setApplyDomain(String applyDomain) {
        this.applyDomain = applyDomain;
    }

    public String getRateForSell() {
        return rateForSell;
    }

    public void setRateForSell(String rateForSell) {
        this.rateForSell = rateForSell;
    }

    public String getOwnFund() {
        return ownFund;
    }

    public void setOwnFund(String ownFund) {
        this.ownFund = ownFund;
    }

    public String getAreaFactory() {
        return areaFactory;
    }

    public void setAreaFactory(String areaFactory) {
        this.areaFactory = areaFactory;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getBusinessIn() {
        return businessIn;
    }

    public void setBusinessIn(String businessIn) {
        this.businessIn = businessIn;
    }

    public String getBuildYear() {
        return buildYear;
    }

    public void setBuildYear(String buildYear) {
        this.buildYear = buildYear;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getQcPost() {
        return qcPost;
    }

    public void setQcPost(String qcPost) {
        this.qcPost = qcPost;
    }

    public String getQcName() {
        return qcName;
    }

    public void setQcName(String qcName) {
        this.qcName = qcName;
    }

    public String getQcPhone() {
        return qcPhone;
    }

    public void setQcPhone(String qcPhone) {
        this.qcPhone = qcPhone;
    }

    public String getQcEmail() {
        return qcEmail;
    }

    public void setQcEmail(String qcEmail) {
        this.qcEmail = qcEmail;
    }

    public String getTpPost() {
        return tpPost;
    }

    public void setTpPost(String tpPost) {
        this.tpPost = tpPost;
    }

    public String getTpName() {
        return tpName;
    }

    public void setTpName(String tpName) {
        this.tpName = tpName;
    }

    public String getTpPhone() {
        return tpPhone;
    }

    public void setTpPhone(String tpPhone) {
        this.tpPhone = tpPhone;
    }

    public String getTpEmail() {
        return tpEmail;
    }

    public void setTpEmail(String tpEmail) {
        this.tpEmail = tpEmail;
    }

    public String getSpPost() {
        return spPost;
    }

    public void setSpPost(String spPost) {
        this.spPost = spPost;
    }

    public String getSpName() {
        return spName;
    }

    public void setSpName(String spName) {
        this.spName = spName;
    }

    public String getSpPhone() {
        return spPhone;
    }

    public void setSpPhone(String spPhone) {
        this.spPhone = spPhone;
    }

    public String getSpEmail() {
        return spEmail;
    }

    public void setSpEmail(String spEmail) {
        this.spEmail = spEmail;
    }

    public String getFpPost() {
        return fpPost;
    }

    public void setFpPost(String fpPost) {
        this.fpPost = fpPost;
    }

    public String getFpName() {
        return fpName;
    }

    public void setFpName(String fpName) {
        this.fpName = fpName;
    }

    public String getFpPhone() {
        return fpPhone;
    }

    public void setFpPhone(String fpPhone) {
        this.fpPhone = fpPhone;
    }

    public String getFpEmail() {
        return fpEmail;
    }

    public void setFpEmail(String fpEmail) {
        this.fpEmail = fpEmail;
    }

    public String getManagerPost() {
        return managerPost;
    }

    public void setManagerPost(String managerPost) {
        this.managerPost = managerPost;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public String getManagerEmail() {
        return managerEmail;
    }

    public void setManagerEmail(String managerEmail) {
        this.managerEmail = managerEmail;
    }

    public String getQcmPost() {
        return qcmPost;
    }

    public void setQcmPost(String qcmPost) {
        this.qcmPost = qcmPost;
    }

    public String getQcmName() {
        return qcmName;
    }

    public void setQcmName(String qcmName) {
        this.qcmName = qcmName;
    }

    public String getQcmPhone() {
        return qcmPhone;
    }

    public void setQcmPhone(String qcmPhone) {
        this.qcmPhone = qcmPhone;
    }

    public String getQcmEmail() {
        return qcmEmail;
    }

    public void setQcmEmail(String qcmEmail) {
        this.qcmEmail = qcmEmail;
    }

    public String getTpmPost() {
        return tpmPost;
    }

    public void setTpmPost(String tpmPost) {
        this.tpmPost = tpmPost;
    }

    public String getTpmName() {
        return tpmName;
    }

    public void setTpmName(String tpmName) {
        this.tpmName = tpmName;
    }

    public String getTpmPhone() {
        return tpmPhone;
    }

    public void setTpmPhone(String tpmPhone) {
        this.tpmPhone = tpmPhone;
    }

    public String getTpmEmail() {
        return tpmEmail;
    }

    public void setTpmEmail(String tpmEmail) {
        this.tpmEmail = tpmEmail;
    }

    public String getSpmPost() {
        return spmPost;
    }

    public void setSpmPost(String spmPost) {
        this.spmPost = spmPost;
    }

    public String getSpmName() {
        return spmName;
    }

    public void setSpmName(String spmName) {
        this.spmName = spmName;
    }

    public String getSpmPhone() {
        return spmPhone;
    }

    public void setSpmPhone(String spmPhone) {
        this.spmPhone = spmPhone;
    }

    public String getSpmEmail() {
        return spmEmail;
    }

    public void setSpmEmail(String spmEmail) {
        this.spmEmail = spmEmail;
    }

    public String getYear1() {
        return year1;
    }

    public void setYear1(String year1) {
        this.year1 = year1;
    }

    public String getMoney1() {
        return money1;
    }

    public void setMoney1(String money1) {
        this.money1 = money1;
    }

    public String getYear2() {
        return year2;
    }

    public void setYear2(String year2) {
        this.year2 = year2;
    }

    public String getMoney2() {
        return money2;
    }

    public void setMoney2(String money2) {
        this.money2 = money2;
    }

    public String getYear3() {
        return year3;
    }

    public void setYear3(String year3) {
        this.year3 = year3;
    }

    public String getMoney3() {
        return money3;
    }

    public void setMoney3(String money3) {
        this.money3 = money3;
    }

    public String getSampleMinDay() {
        return sampleMinDay;
    }

    public void setSampleMinDay(String sampleMinDay) {
        this.sampleMinDay = sampleMinDay;
    }

    public String getSetMinDay() {
        return setMinDay;
    }

    public void setSetMinDay(String setMinDay) {
        this.setMinDay = setMinDay;
    }

    public String getNormalMinDay() {
        return normalMinDay;
    }

    public void setNormalMinDay(String normalMinDay) {
        this.normalMinDay = normalMinDay;
    }

    public String getWorkDayForWeek() {
        return workDayForWeek;
    }

    public void setWorkDayForWeek(String workDayForWeek) {
        this.workDayForWeek = workDayForWeek;
    }

    public String getProductForMonth() {
        return productForMonth;
    }

    public void setProductForMonth(String productForMonth) {
        this.productForMonth = productForMonth;
    }

    public String getTypeForProducttobyd() {
        return typeForProducttobyd;
    }

    public void setTypeForProducttobyd(String typeForProducttobyd) {
        this.typeForProducttobyd = typeForProducttobyd;
    }

    /**
     * Returns the stored array itself, so writing into it changes this entity's content without
     * going through the setter.
     */
    public byte[] getMainEquipmentList() {
        return mainEquipmentList;
    }

    /**
     * Keeps the caller's array reference, so later changes to that array by the caller also show
     * up in the entity.
     */
    public void setMainEquipmentList(byte[] mainEquipmentList) {
        this.mainEquipmentList = mainEquipmentList;
    }

    public String getMainEquipmentListName() {
        return mainEquipmentListName;
    }

    public void setMainEquipmentListName(String mainEquipmentListName) {
        this.mainEquipmentListName = mainEquipmentListName;
    }

    public String getBank1Name() {
        return bank1Name;
    }

    public void setBank1Name(String bank1Name) {
        this.bank1Name = bank1Name;
    }

    public String getBank1No() {
        return bank1No;
    }

    public void setBank1No(String bank1No) {
        this.bank1No = bank1No;
    }

    public String getBank1Address() {
        return bank1Address;
    }

    public void setBank1Address(String bank1Address) {
        this.bank1Address = bank1Address;
    }

    public String getBank1Seift() {
        return bank1Seift;
    }

    public void setBank1Seift(String bank1Seift) {
        this.bank1Seift = bank1Seift;
    }

    public String getBank2Name() {
        return bank2Name;
    }

    public void setBank2Name(String bank2Name) {
        this.bank2Name = bank2Name;
    }

    public String getBank2No() {
        return bank2No;
    }

    public void setBank2No(String bank2No) {
        this.bank2No = bank2No;
    }

    public String getBank2Address() {
        return bank2Address;
    }

    public void setBank2Address(String bank2Address) {
        this.bank2Address = bank2Address;
    }

    public String getBank2Seift() {
        return bank2Seift;
    }

    public void setBank2Seift(String bank2Seift) {
        this.bank2Seift = bank2Seift;
    }

    /**
     * Like the other attachment getters, this hands out the internal array, and null means no file
     * has been set.
     */
    public byte[] getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(byte[] businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getBusinessLicenseName() {
        return businessLicenseName;
    }

    public void setBusinessLicenseName(String businessLicenseName) {
        this.businessLicenseName = businessLicenseName;
    }

    public byte[] getProviderIntroduce() {
        return providerIntroduce;
    }

    public void setProviderIntroduce(byte[] providerIntroduce) {
        this.providerIntroduce = providerIntroduce;
    }

    public String getProviderIntroduceName() {
        return providerIntroduceName;
    }

    public void setProviderIntroduceName(String providerIntroduceName) {
        this.providerIntroduceName = providerIntroduceName;
    }

    public byte[] getTaxCertificate() {
        return taxCertificate;
    }

    public void setTaxCertificate(byte[] taxCertificate) {
        this.taxCertificate = taxCertificate;
    }

    public String getTaxCertificateName() {
        return taxCertificateName;
    }

    public void setTaxCertificateName(String taxCertificateName) {
        this.taxCertificateName = taxCertificateName;
    }

    public byte[] getSimpleTaxerCertificate() {
        return simpleTaxerCertificate;
    }

    public void setSimpleTaxerCertificate(byte[] simpleTaxerCertificate) {
        this.simpleTaxerCertificate = simpleTaxerCertificate;
    }

    public String getSimpleTaxerCertificateName() {
        return simpleTaxerCertificateName;
    }

    public void setSimpleTaxerCertificateName(String simpleTaxerCertificateName) {
        this.simpleTaxerCertificateName = simpleTaxerCertificateName;
    }

    public String getRuleCertificate() {
        return ruleCertificate;
    }

    public void setRuleCertificate(String ruleCertificate) {
        this.ruleCertificate = ruleCertificate;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public String getAuthorRepresentative() {
        return authorRepresentative;
    }

    public void setAuthorRepresentative(String authorRepresentative) {
        this.authorRepresentative = authorRepresentative;
    }

    public String getAuthorDate() {
        return authorDate;
    }

    public void setAuthorDate(String authorDate) {
        this.authorDate = authorDate;
    }

    /**
     * The hash comes from providerCode alone, with 0 for a null key: every instance without a code
     * hashes to 0, and two objects with code P001 hash alike even if all other fields differ.
     */
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (providerCode != null ? providerCode.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Tproviderdetail)) {
            // A null argument, or any object that is not a Tproviderdetail, fails the instanceof
            // check and ends here; an instance of a subclass passes the check.
            return false;
        }
        Tproviderdetail other = (Tproviderdetail) object;
        // The result is unequal only when exactly one key is null, or both are set and differ; the
        // remaining cases, both null or both equal, return true, so two instances with no code yet
        // compare equal.
        if ((this.providerCode == null && other.providerCode != null) || (this.providerCode != null && !this.providerCode.equals(other.providerCode))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Prints only the key, so no contacts or attachment bytes appear; code P001 gives
        // IxraNex.Tproviderdetail[providerCode=P001].
        return "IxraNex.Tproviderdetail[providerCode=" + providerCode + "]";
    }

}
