// Stand-in for the SAP client library: one factory code of a function's factory list.
package com.byd.scm.sap;

public class FactoryInput {

	private String factory;

	public void setFactory(String factory) {
		this.factory = factory;
	}
}
