// Stand-in for the SAP client library: one row of MaterialFunc's result, from MaterialFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class MaterialItem extends SapRow {

	MaterialItem(Map<String, String> row) {
		super(row);
	}

	public String getMaterialNo() { return text("MaterialNo"); }
	public String getMaterialDesc() { return text("MaterialDesc"); }
	public String getMaterialGroup() { return text("MaterialGroup"); }
}
