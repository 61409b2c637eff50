// Stand-in for the SAP client library: the VmiReportThreeFunc function; execute() reads VmiReportThreeFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class VmiReportThreeFunc extends SapFunction {

	public VmiReportThreeFunc(SAP sap) {
		super(sap);
	}

	public void setFactoryList(List factoryList) { set("FactoryList", factoryList); }
	public void setMonthString(String monthString) { set("MonthString", monthString); }

	public List<VmiReportThreeItem> getVmiReportThreeItemList() { return items("", VmiReportThreeItem::new); }
}
