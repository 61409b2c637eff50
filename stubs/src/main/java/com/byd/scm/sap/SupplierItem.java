// Stand-in for the SAP client library: one row of SupplierFunc's result, from SupplierFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class SupplierItem extends SapRow {

	SupplierItem(Map<String, String> row) {
		super(row);
	}

	public String getSupplierNo() { return text("SupplierNo"); }
	public String getAddress() { return text("Address"); }
	public String getEMailAddress() { return text("EMailAddress"); }
	public String getContactPerson() { return text("ContactPerson"); }
	public String getPostalcode() { return text("Postalcode"); }
	public String getSupplierName() { return text("SupplierName"); }
	public String getTelNo() { return text("TelNo"); }
	public String getCompanyCode() { return text("CompanyCode"); }
	public String getSort() { return text("Sort"); }
	public String getTelFax() { return text("TelFax"); }
}
