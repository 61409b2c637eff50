// Stand-in for the SAP client library: the VmiInStoreReportFunc function; execute() reads VmiInStoreReportFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class VmiInStoreReportFunc extends SapFunction {

	public VmiInStoreReportFunc(SAP sap) {
		super(sap);
	}

	public void setPLANT(String plant) { set("PLANT", plant); }
	public void setDATE_FROM(String date_from) { set("DATE_FROM", date_from); }
	public void setDATE_TO(String date_to) { set("DATE_TO", date_to); }

	public List<VmiInStoreReportItem> getVmiInStoreReportItem() { return items("", VmiInStoreReportItem::new); }
}
