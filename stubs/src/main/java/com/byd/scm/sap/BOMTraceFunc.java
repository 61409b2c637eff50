// Stand-in for the SAP client library: the BOMTraceFunc function; execute() reads BOMTraceFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class BOMTraceFunc extends SapFunction {

	public BOMTraceFunc(SAP sap) {
		super(sap);
	}

	public void setFactory(String factory) { set("Factory", factory); }
	public void setMaterialNo(String materialNo) { set("MaterialNo", materialNo); }

	public List<BOMTraceItem> getBOMTraceItemList() { return items("", BOMTraceItem::new); }
}
