// Stand-in for the SAP client library: one row of PurchaseOrderFunc's result, from PurchaseOrderFunc.csv (see SapRow for the columns).
package com.byd.scm.sap;

import java.util.Date;
import java.util.Map;

public class PurchaseOrderItem extends SapRow {

	PurchaseOrderItem(Map<String, String> row) {
		super(row);
	}

	public String getProjectNo() { return text("ProjectNo"); }
	public String getPurchaseDocNo() { return text("PurchaseDocNo"); }
	public String getSupplierNo() { return text("SupplierNo"); }
	public String getFactoryCode() { return text("FactoryCode"); }
	public String getPurchaseOrderMeasure() { return text("PurchaseOrderMeasure"); }
	public String getCompanyCode() { return text("CompanyCode"); }
	public String getReceivedMeasure() { return text("ReceivedMeasure"); }
	public String getPersonName() { return text("PersonName"); }
	public Date getContractDate() { return date("ContractDate"); }
	public Date getDeliveryDate() { return date("DeliveryDate"); }
	public String getDeliveryIndicator() { return text("DeliveryIndicator"); }
	public String getMaterialDesc() { return text("MaterialDesc"); }
	public String getMaterialNo() { return text("MaterialNo"); }
	public String getUnit() { return text("Unit"); }
	public String getCess() { return text("Cess"); }
	public String getMoneyType() { return text("MoneyType"); }
	public String getNoTaxMoney() { return text("NoTaxMoney"); }
	public String getNoTaxPrice() { return text("NoTaxPrice"); }
	public String getPoHead() { return text("PoHead"); }
	public String getPayMode() { return text("PayMode"); }
	public String getRadices() { return text("Radices"); }
	public String getDeleteFlag() { return text("DeleteFlag"); }
	public String getRetPO() { return text("RetPO"); }
	public String getMFRPN() { return text("MFRPN"); }
	public String getPoType() { return text("PoType"); }
	public String getSREMARK() { return text("SREMARK"); }
	public String getLGORT() { return text("LGORT"); }
	public String getSMATNR() { return text("SMATNR"); }
	public String getEVERS() { return text("EVERS"); }
	public String getEVTXT() { return text("EVTXT"); }
	public String getINCO1() { return text("INCO1"); }
	public String getINCO2() { return text("INCO2"); }
	public String getNAME1() { return text("NAME1"); }
	public String getNAME2() { return text("NAME2"); }
	public String getNAME3() { return text("NAME3"); }
	public String getNAME4() { return text("NAME4"); }
	public String getDATE1() { return text("DATE1"); }
	public String getDATE2() { return text("DATE2"); }
	public String getDATE3() { return text("DATE3"); }
	public String getDATE4() { return text("DATE4"); }
}
