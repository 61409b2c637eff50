// Stand-in for the SAP client library: one row of MaterialSupplierFunc's result, from MaterialSupplierFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class MaterialSupplierItem extends SapRow {

	MaterialSupplierItem(Map<String, String> row) {
		super(row);
	}

	public String getSupplierNo() { return text("SupplierNo"); }
	public String getMaterialNo() { return text("MaterialNo"); }
}
