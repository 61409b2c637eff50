// Stand-in for the SAP client library: one row of ZMMWK_D2_021Func's result, from ZMMWK_D2_021Func.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class ZMMWK_D2_021Item extends SapRow {

	ZMMWK_D2_021Item(Map<String, String> row) {
		super(row);
	}

	public String getMATNR() { return text("MATNR"); }
	public String getWERKS() { return text("WERKS"); }
	public String getZEINR() { return text("ZEINR"); }
	public String getBLATT() { return text("BLATT"); }
	public String getZEIVR() { return text("ZEIVR"); }
	public String getBLANZ() { return text("BLANZ"); }
	public String getEKGRP() { return text("EKGRP"); }
	public String getMAKTX() { return text("MAKTX"); }
	public String getPRFRQ() { return text("PRFRQ"); }
}
