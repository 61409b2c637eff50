// Stand-in for the SAP client library: the ZMMWK_D2_022Func function; execute() reads ZMMWK_D2_022Func.csv (see SapFunction).
package com.byd.scm.sap;

import com.byd.sap.SAP;

import java.util.List;

public class ZMMWK_D2_022Func extends SapFunction {

	public ZMMWK_D2_022Func(SAP sap) {
		super(sap);
	}

	public void setCompanyCodeList(List companyCodeList) { set("CompanyCodeList", companyCodeList); }
	public void setFromDate(String fromDate) { set("FromDate", fromDate); }
	public void setToDate(String toDate) { set("ToDate", toDate); }

	public List<ZMMWK_D2_022Item> getZMMWK_D2_022ItemList() { return items("", ZMMWK_D2_022Item::new); }
}
