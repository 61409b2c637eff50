// Stand-in for the SAP client library: one row of VmiReportThreeFunc's result, from VmiReportThreeFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Map;

public class VmiReportThreeItem extends SapRow {

	VmiReportThreeItem(Map<String, String> row) {
		super(row);
	}

	public String getCompanyNo() { return text("CompanyNo"); }
	public String getFactoryNo() { return text("FactoryNo"); }
	public String getMaterialNo() { return text("MaterialNo"); }
	public String getMaterialDesc() { return text("MaterialDesc"); }
	public String getProviderNo() { return text("ProviderNo"); }
	public String getBasicMeasureUnit() { return text("BasicMeasureUnit"); }
	public String getProviderDesc() { return text("ProviderDesc"); }
	public String getLastMonthInventory() { return text("LastMonthInventory"); }
	public String getThisMonthArrive() { return text("ThisMonthArrive"); }
	public String getThisMonthAccept() { return text("ThisMonthAccept"); }
	public String getThisMonthInject() { return text("ThisMonthInject"); }
	public String getThisMonthOnLine() { return text("ThisMonthOnLine"); }
	public String getMoneyForOnLine() { return text("MoneyForOnLine"); }
	public String getInventoryForWaiting() { return text("InventoryForWaiting"); }
	public String getThisMonthInventory() { return text("ThisMonthInventory"); }
	public String getMoneyType() { return text("MoneyType"); }
	public String getWesbs1() { return text("Wesbs1"); }
}
