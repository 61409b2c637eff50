// Stand-in for the SAP client library: one row of ZMMWK_D2_020Func's result, from ZMMWK_D2_020Func.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Date;
import java.util.Map;

public class ZMMWK_D2_020Item extends SapRow {

	ZMMWK_D2_020Item(Map<String, String> row) {
		super(row);
	}

	public String getLFBNR() { return text("LFBNR"); }
	public String getLFGJA() { return text("LFGJA"); }
	public String getLFPOS() { return text("LFPOS"); }
	public String getEBELN() { return text("EBELN"); }
	public String getEBELP() { return text("EBELP"); }
	public String getZEKKN() { return text("ZEKKN"); }
	public String getVGABE() { return text("VGABE"); }
	public String getGJAHR() { return text("GJAHR"); }
	public String getBELNR() { return text("BELNR"); }
	public String getBUZEI() { return text("BUZEI"); }
	public String getWERKS() { return text("WERKS"); }
	public Date getBUDAT() { return date("BUDAT"); }
	public String getBWART() { return text("BWART"); }
	public String getSHKZG() { return text("SHKZG"); }
	public String getBPMNG() { return text("BPMNG"); }
	public String getBPWES() { return text("BPWES"); }
	public String getBEWTP() { return text("BEWTP"); }
	public String getWESBS() { return text("WESBS"); }
	public String getBAMNG() { return text("BAMNG"); }
	public String getWRBTR() { return text("WRBTR"); }
	public String getWAERS() { return text("WAERS"); }
	public String getTcode() { return text("Tcode"); }
}
