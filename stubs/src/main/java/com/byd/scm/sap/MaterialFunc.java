// Stand-in for the SAP client library: the MaterialFunc function; execute() reads MaterialFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class MaterialFunc extends SapFunction {

	public MaterialFunc(SAP sap) {
		super(sap);
	}

	public void setFactoryList(List factoryList) { set("FactoryList", factoryList); }
	public void setFromDate(String fromDate) { set("FromDate", fromDate); }
	public void setToDate(String toDate) { set("ToDate", toDate); }

	public List<MaterialItem> getMaterialItemList() { return items("", MaterialItem::new); }
}
