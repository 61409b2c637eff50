// Stand-in for the SAP client library: the MaterialReqFunc function; execute() reads MaterialReqFunc.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class MaterialReqFunc extends SapFunction {

	public MaterialReqFunc(SAP sap) {
		super(sap);
	}

	public void setFactory(String factory) { set("Factory", factory); }
	public void setMaterialNo(String materialNo) { set("MaterialNo", materialNo); }
	public void setQuantity(int quantity) { set("Quantity", quantity); }

	public List<MaterialReqItem> getMaterialReqItemList() { return items("", MaterialReqItem::new); }
}
