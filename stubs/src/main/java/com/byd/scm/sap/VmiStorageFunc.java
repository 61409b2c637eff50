// Stand-in for the SAP client library: the VmiStorageFunc function; execute() reads VmiStorageFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class VmiStorageFunc extends SapFunction {

	public VmiStorageFunc(SAP sap) {
		super(sap);
	}

	public void setFactoryList(List factoryList) { set("FactoryList", factoryList); }

	public List<VmiStorageItem> getVmiStorageItemList() { return items("", VmiStorageItem::new); }
}
