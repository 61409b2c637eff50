// Stand-in for the SAP client library: the ZMMWK_D2_019Func function; execute() reads ZMMWK_D2_019Func.csv and ZMMWK_D2_019Func.Item2.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class ZMMWK_D2_019Func extends SapFunction {

	public ZMMWK_D2_019Func(SAP sap) {
		super(sap, "", "Item2");
	}

	public void setFactoryList(List factoryList) { set("FactoryList", factoryList); }
	public void setFromDate(String fromDate) { set("FromDate", fromDate); }
	public void setToDate(String toDate) { set("ToDate", toDate); }

	public List<ZMMWK_D2_019Item> getZMMWK_D2_019ItemList() { return items("", ZMMWK_D2_019Item::new); }
	public List<ZMMWK_D2_019Item2> getZMMWK_D2_019Item2List() { return items("Item2", ZMMWK_D2_019Item2::new); }
}
