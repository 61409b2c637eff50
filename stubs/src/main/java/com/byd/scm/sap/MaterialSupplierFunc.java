// Stand-in for the SAP client library: the MaterialSupplierFunc function; execute() reads MaterialSupplierFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class MaterialSupplierFunc extends SapFunction {

	public MaterialSupplierFunc(SAP sap) {
		super(sap);
	}

	public void setFactoryList(List factoryList) { set("FactoryList", factoryList); }
	public void setFromDate(String fromDate) { set("FromDate", fromDate); }
	public void setToDate(String toDate) { set("ToDate", toDate); }

	public List<MaterialSupplierItem> getMaterialSupplierItemList() { return items("", MaterialSupplierItem::new); }
}
