// Stand-in for the SAP client library: one row of VmiReconcileReportFunc's result, from VmiReconcileReportFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Date;
import java.util.Map;

public class VmiReconcileReportItem extends SapRow {

	VmiReconcileReportItem(Map<String, String> row) {
		super(row);
	}

	public String getBUKRS() { return text("BUKRS"); }
	public String getLIFNR() { return text("LIFNR"); }
	public String getNAME1() { return text("NAME1"); }
	public String getMATNR() { return text("MATNR"); }
	public String getMEINS() { return text("MEINS"); }
	public String getWERKS() { return text("WERKS"); }
	public String getMBLNR() { return text("MBLNR"); }
	public String getZEILE() { return text("ZEILE"); }
	public Date getBLDAT() { return date("BLDAT"); }
	public String getBSTMG() { return text("BSTMG"); }
	public String getBSTME() { return text("BSTME"); }
	public String getWRBTR() { return text("WRBTR"); }
	public String getPRICE() { return text("PRICE"); }
	public String getWRBTR1() { return text("WRBTR1"); }
	public String getTRATE_T() { return text("TRATE_T"); }
	public String getPRICE_P() { return text("PRICE_P"); }
	public String getWRBTR_P() { return text("WRBTR_P"); }
	public String getBWAER() { return text("BWAER"); }
	public String getSUTXT() { return text("SUTXT"); }
	public String getPERSON() { return text("PERSON"); }
	public String getEKGRP() { return text("EKGRP"); }
	public String getWAERS() { return text("WAERS"); }
	public String getZTERM() { return text("ZTERM"); }
	public String getMAKTX() { return text("MAKTX"); }
	public String getTEXT1() { return text("TEXT1"); }
}
