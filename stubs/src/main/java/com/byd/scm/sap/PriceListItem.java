// Stand-in for the SAP client library: one row of PriceListFunc's result, from PriceListFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Date;
import java.util.Map;

public class PriceListItem extends SapRow {

	PriceListItem(Map<String, String> row) {
		super(row);
	}

	public Date getStrBEDAT() { return date("StrBEDAT"); }
	public String getStrBWAER() { return text("StrBWAER"); }
	public String getStrEBELN() { return text("StrEBELN"); }
	public String getStrEBELP() { return text("StrEBELP"); }
	public String getStrERNAM() { return text("StrERNAM"); }
	public String getStrINFNR() { return text("StrINFNR"); }
	public String getStrLIFNR() { return text("StrLIFNR"); }
	public String getStrLPEIN() { return text("StrLPEIN"); }
	public String getStrLPREI() { return text("StrLPREI"); }
	public String getStrLWAER() { return text("StrLWAER"); }
	public String getStrMATNR() { return text("StrMATNR"); }
	public String getStrPEINH() { return text("StrPEINH"); }
	public String getStrPREIS() { return text("StrPREIS"); }
	public String getStrWERKS() { return text("StrWERKS"); }
}
