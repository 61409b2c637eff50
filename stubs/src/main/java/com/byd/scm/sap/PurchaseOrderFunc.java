// Stand-in for the SAP client library: the PurchaseOrderFunc function; execute() reads PurchaseOrderFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class PurchaseOrderFunc extends SapFunction {

	public PurchaseOrderFunc(SAP sap) {
		super(sap);
	}

	public void setCompanyCodeList(List companyCodeList) { set("CompanyCodeList", companyCodeList); }
	public void setFromDate(String fromDate) { set("FromDate", fromDate); }
	public void setToDate(String toDate) { set("ToDate", toDate); }

	public List<PurchaseOrderItem> getPurchaseOrderItemList() { return items("", PurchaseOrderItem::new); }
}
