// Stand-in for the SAP client library: one row of ZMMWK_D2_019Func's result, from ZMMWK_D2_019Func.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class ZMMWK_D2_019Item extends SapRow {

	ZMMWK_D2_019Item(Map<String, String> row) {
		super(row);
	}

	public String getEBELN() { return text("EBELN"); }
	public String getEBELP() { return text("EBELP"); }
	public String getBUKRS() { return text("BUKRS"); }
	public String getLIFNR() { return text("LIFNR"); }
	public String getEPSTP() { return text("EPSTP"); }
	public String getKNTTP() { return text("KNTTP"); }
	public String getMATNR() { return text("MATNR"); }
	public String getTXZ01() { return text("TXZ01"); }
	public String getMEINS() { return text("MEINS"); }
	public String getMWSKZ() { return text("MWSKZ"); }
	public String getWAERS() { return text("WAERS"); }
	public String getTEXT1() { return text("TEXT1"); }
	public String getZTERM() { return text("ZTERM"); }
	public String getPEINH() { return text("PEINH"); }
	public String getNAME1() { return text("NAME1"); }
	public String getNETPR() { return text("NETPR"); }
}
