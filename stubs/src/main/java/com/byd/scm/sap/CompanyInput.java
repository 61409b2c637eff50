// Stand-in for the SAP client library: one company code of a function's company code list.
package com.byd.scm.sap;

public class CompanyInput {

	private String company;

	public void setCompany(String company) {
		this.company = company;
	}
}
