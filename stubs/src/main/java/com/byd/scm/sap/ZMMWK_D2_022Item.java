// Stand-in for the SAP client library: one row of ZMMWK_D2_022Func's result, from ZMMWK_D2_022Func.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class ZMMWK_D2_022Item extends SapRow {

	ZMMWK_D2_022Item(Map<String, String> row) {
		super(row);
	}

	public String getLIFNR() { return text("LIFNR"); }
	public String getBUKRS() { return text("BUKRS"); }
	public String getNAME1() { return text("NAME1"); }
	public String getSTREET() { return text("STREET"); }
	public String getTELF1() { return text("TELF1"); }
	public String getPSTLZ() { return text("PSTLZ"); }
	public String getREMARK() { return text("REMARK"); }
	public String getSMTP_ADDR() { return text("SMTP_ADDR"); }
	public String getSORT2() { return text("SORT2"); }
	public String getTELFX() { return text("TELFX"); }
}
