// Stand-in for the SAP client library: the VmiReconcileReportFunc function; execute() reads VmiReconcileReportFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class VmiReconcileReportFunc extends SapFunction {

	public VmiReconcileReportFunc(SAP sap) {
		super(sap);
	}

	public void setPLANT(String plant) { set("PLANT", plant); }
	public void setFromDate(String fromDate) { set("FromDate", fromDate); }
	public void setToDate(String toDate) { set("ToDate", toDate); }

	public List<VmiReconcileReportItem> getVmiReconcileReportItem() { return items("", VmiReconcileReportItem::new); }
}
