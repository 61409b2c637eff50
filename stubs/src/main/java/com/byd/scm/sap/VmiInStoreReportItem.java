// Stand-in for the SAP client library: one row of VmiInStoreReportFunc's result, from VmiInStoreReportFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Date;
import java.util.Map;

public class VmiInStoreReportItem extends SapRow {

	VmiInStoreReportItem(Map<String, String> row) {
		super(row);
	}

	public String getBUKRS() { return text("BUKRS"); }
	public String getLIFNR() { return text("LIFNR"); }
	public String getNAME1() { return text("NAME1"); }
	public String getMATNR() { return text("MATNR"); }
	public String getTXZ01() { return text("TXZ01"); }
	public Date getBUDAT103() { return date("BUDAT103"); }
	public String getWESBS103() { return text("WESBS103"); }
	public String getMEINS() { return text("MEINS"); }
	public String getEBELN() { return text("EBELN"); }
	public String getEBELP() { return text("EBELP"); }
	public String getBWART() { return text("BWART"); }
	public String getBELNR() { return text("BELNR"); }
	public Date getBUDAT105() { return date("BUDAT105"); }
	public String getMENGE105() { return text("MENGE105"); }
	public Date getBUDAT124() { return date("BUDAT124"); }
	public String getWESBS124() { return text("WESBS124"); }
	public String getMENGE() { return text("MENGE"); }
	public String getWERKS() { return text("WERKS"); }
}
