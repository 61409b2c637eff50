// Stand-in for the SAP client library: the connection handle. There is no SAP system here; the
// functions read their rows from files (see com.byd.scm.sap.SapFunction), so connecting only logs.
package com.byd.sap;

public class SAP {

	public void connect() {
		System.out.println("SAP stand-in: connect");
	}

	public void disConnect() {
		System.out.println("SAP stand-in: disConnect");
	}
}
