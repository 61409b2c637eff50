// Stand-in for the SAP client library: the SupplierFunc function; execute() reads SupplierFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class SupplierFunc extends SapFunction {

	public SupplierFunc(SAP sap) {
		super(sap);
	}

	public void setCompanyCodeList(List companyCodeList) { set("CompanyCodeList", companyCodeList); }
	public void setFromDate(String fromDate) { set("FromDate", fromDate); }
	public void setToDate(String toDate) { set("ToDate", toDate); }

	public List<SupplierItem> getSupplierItemList() { return items("", SupplierItem::new); }
}
