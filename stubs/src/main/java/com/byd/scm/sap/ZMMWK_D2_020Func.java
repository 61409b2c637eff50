// Stand-in for the SAP client library: the ZMMWK_D2_020Func function; execute() reads ZMMWK_D2_020Func.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class ZMMWK_D2_020Func extends SapFunction {

	public ZMMWK_D2_020Func(SAP sap) {
		super(sap);
	}

	public void setFactoryList(List factoryList) { set("FactoryList", factoryList); }
	public void setFromDate(String fromDate) { set("FromDate", fromDate); }
	public void setToDate(String toDate) { set("ToDate", toDate); }

	public List<ZMMWK_D2_020Item> getZMMWK_D2_020ItemList() { return items("", ZMMWK_D2_020Item::new); }
}
