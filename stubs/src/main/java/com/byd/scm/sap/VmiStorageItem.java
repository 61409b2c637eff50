// Stand-in for the SAP client library: one row of VmiStorageFunc's result, from VmiStorageFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class VmiStorageItem extends SapRow {

	VmiStorageItem(Map<String, String> row) {
		super(row);
	}

	public String getProviderId() { return text("ProviderId"); }
	public String getFactory() { return text("Factory"); }
	public String getMaterialNo() { return text("MaterialNo"); }
	public String getInventoryAddress() { return text("InventoryAddress"); }
	public String getSerialNo() { return text("SerialNo"); }
	public String getInventoryNow() { return text("InventoryNow"); }
	public String getInventoryForWaitingQC() { return text("InventoryForWaitingQC"); }
}
