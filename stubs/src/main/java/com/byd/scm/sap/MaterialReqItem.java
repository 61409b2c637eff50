// Stand-in for the SAP client library: one row of MaterialReqFunc's result, from MaterialReqFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class MaterialReqItem extends SapRow {

	MaterialReqItem(Map<String, String> row) {
		super(row);
	}
}
