// Stand-in for the SAP client library: one row of BOMTraceFunc's result, from BOMTraceFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class BOMTraceItem extends SapRow {

	BOMTraceItem(Map<String, String> row) {
		super(row);
	}
}
