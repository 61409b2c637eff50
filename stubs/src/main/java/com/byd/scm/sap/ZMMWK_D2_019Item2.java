// Stand-in for the SAP client library: one row of ZMMWK_D2_019Func's result, from ZMMWK_D2_019Func.Item2.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class ZMMWK_D2_019Item2 extends SapRow {

	ZMMWK_D2_019Item2(Map<String, String> row) {
		super(row);
	}

	public String getMWSKZ() { return text("MWSKZ"); }
	public String getFKBETR() { return text("FKBETR"); }
}
