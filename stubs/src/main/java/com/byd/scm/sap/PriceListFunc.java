// Stand-in for the SAP client library: the PriceListFunc function; execute() reads PriceListFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class PriceListFunc extends SapFunction {

	public PriceListFunc(SAP sap) {
		super(sap);
	}

	public void setFactoryList(List factoryList) { set("FactoryList", factoryList); }
	public void setFromDate(String fromDate) { set("FromDate", fromDate); }
	public void setToDate(String toDate) { set("ToDate", toDate); }

	public List<PriceListItem> getPriceListItemList() { return items("", PriceListItem::new); }
}
