/*
 * Pulls master and transactional data from remote functions reached through an SAP handle and
 * mirrors it into local entities through the IService and IServiceA interfaces. Every public
 * method follows one path: it configures a function object with plant or company codes and usually
 * a date window, executes it, reads the item list, and maps each item to an entity. Upsert methods
 * look each row up by its business key. They change a found row in place and queue it for
 * updateAllSyn, or build a new row and queue it for insertAll. Report methods only insert.
 * Wherever both lists exist, inserts run before updates, and the class holds no fields, so no
 * state passes between calls.
 */
package Service.IMP.Syn;

import IxraNex.Defaultsate;
import IxraNex.NoCascadeMateriel;
import IxraNex.NoCascadeOrganize;
import IxraNex.NoCascadePO;
import IxraNex.NoCascadePO1;
import IxraNex.NoCascadeProMat;
import IxraNex.NoCascadeProvider;
import IxraNex.TMateriel;
import IxraNex.TPOPK;
import IxraNex.TProvider;
import IxraNex.Tminmaxinventory;
import IxraNex.Tpohead;
import IxraNex.Tpoheadtype;
import IxraNex.Tpricehistory;
import IxraNex.Tquota;
import IxraNex.Tzmmwk019;
import IxraNex.Tzmmwk0192;
import IxraNex.Tzmmwk019PK;
import IxraNex.Tzmmwk020;
import IxraNex.Tzmmwk021;
import IxraNex.Tzmmwk021PK;
import IxraNex.Tzmmwk022;
import IxraNex.Tzmmwk022PK;
import IxraNex.Tzmmwkvmiinstore;
import IxraNex.Tzmmwkvmireconcile;
import IxraNex.Tzmmwkvmithree;

import Service.Interface.IService;
import Service.Interface.IServiceA;

import com.byd.sap.SAP;
import com.byd.scm.sap.MaterialFunc;
import com.byd.scm.sap.MaterialItem;
import com.byd.scm.sap.MaterialSupplierFunc;
import com.byd.scm.sap.MaterialSupplierItem;
import com.byd.scm.sap.PriceListFunc;
import com.byd.scm.sap.PriceListItem;
import com.byd.scm.sap.PurchaseOrderFunc;
import com.byd.scm.sap.PurchaseOrderItem;
import com.byd.scm.sap.SupplierFunc;
import com.byd.scm.sap.SupplierItem;
import com.byd.scm.sap.VmiInStoreReportFunc;
import com.byd.scm.sap.VmiInStoreReportItem;
import com.byd.scm.sap.VmiReconcileReportFunc;
import com.byd.scm.sap.VmiReconcileReportItem;
import com.byd.scm.sap.VmiReportThreeFunc;
import com.byd.scm.sap.VmiReportThreeItem;
import com.byd.scm.sap.VmiStorageFunc;
import com.byd.scm.sap.VmiStorageItem;
import com.byd.scm.sap.ZMMWK_D2_019Func;
import com.byd.scm.sap.ZMMWK_D2_019Item;
import com.byd.scm.sap.ZMMWK_D2_019Item2;
import com.byd.scm.sap.ZMMWK_D2_020Func;
import com.byd.scm.sap.ZMMWK_D2_020Item;
import com.byd.scm.sap.ZMMWK_D2_021Func;
import com.byd.scm.sap.ZMMWK_D2_021Item;
import com.byd.scm.sap.ZMMWK_D2_022Func;
import com.byd.scm.sap.ZMMWK_D2_022Item;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


/**
 * Has no fields, so one instance can serve any number of calls. Each method builds its own
 * function object and its own working lists.
 */
public class SynFun {


	/**
	 * Upserts material master rows keyed by material number. Description and group are the only
	 * fields copied, both on insert and on update.
	 */
	public void synMarsterMaterials(SAP sap,List werks,String fromdate,String todate,IServiceA service) throws Exception{
		System.out.println("Impl 同步物料主数据:"+fromdate+"----"+todate);

		List newList = new ArrayList();
		List oldList = new ArrayList();

		MaterialFunc materialFunc = new MaterialFunc(sap);

		materialFunc.setFactoryList(werks);
		materialFunc.setFromDate(fromdate);
		materialFunc.setToDate(todate);
		materialFunc.execute();

		// The return value is only logged. The item list is processed whatever its value.
		int ret = materialFunc.getReturnValue();
		System.out.println("return value:" + ret);

		List<MaterialItem> items = materialFunc.getMaterialItemList();

		System.out.println("共：" + items.size()+ " 条物料主数据");
		for(int i=0;i<items.size();i++){
			String strMaterialNo = items.get(i).getMaterialNo();
			String strMaterialDesc = items.get(i).getMaterialDesc();
			String strMaterialGroup = items.get(i).getMaterialGroup();
			// Looks the row up by material number alone, with the first two filters passed as
			// null. A null result means the material is not stored yet.
			NoCascadeMateriel oldNoCascadeMateriel = service.SearcholdNoCascadeMateriel(null, null, strMaterialNo);
			if(oldNoCascadeMateriel==null){
				NoCascadeMateriel material = new NoCascadeMateriel();
				material.setIdxMaterielNo(strMaterialNo);
				material.setMaterielDepict(strMaterialDesc);
				material.setMaterialGroup(strMaterialGroup);
				newList.add(material);
			}else{
				// Existing rows keep their key and every other stored field. Only description and
				// group are overwritten.
				oldNoCascadeMateriel.setMaterielDepict(strMaterialDesc);
				oldNoCascadeMateriel.setMaterialGroup(strMaterialGroup);
				oldList.add(oldNoCascadeMateriel);
			}
		}

		// Both batch calls are skipped when their list is empty, so a run with no items touches
		// the store not at all.
		if(!newList.isEmpty()){
			service.insertAll(newList);
		}

		if(!oldList.isEmpty()){
			service.updateAllSyn(oldList);
		}
	}

	/**
	 * Adds provider-to-material links that are not stored yet. It never updates or removes links,
	 * so a link dropped at the source stays in the store.
	 */
	public void synProMat(SAP sap,List werks,String fromdate,String todate,IServiceA service) throws Exception{
		System.out.println("Impl 同步供应商与物料的对应关系:"+fromdate+"----"+todate);

		List newList = new ArrayList();

		MaterialSupplierFunc materialSupplierFunc = new MaterialSupplierFunc(sap);

		materialSupplierFunc.setFactoryList(werks);
		materialSupplierFunc.setFromDate(fromdate);
		materialSupplierFunc.setToDate(todate);
		materialSupplierFunc.execute();

		int ret = materialSupplierFunc.getReturnValue();
		System.out.println("return value:"+ret);

		List<MaterialSupplierItem> items = materialSupplierFunc.getMaterialSupplierItemList();

		System.out.println("共："+items.size()+" 条供应商与物料对应关系数据");

		for(int i=0;i<items.size();i++){
			// The first lookup returns a count of stored links for this supplier and material
			// pair. The comparison with 0 unboxes that Long, so the count must not be null.
			Long oldNoCascadeProMat = service.SearcholdNoCascadeProMat(null, null, items.get(i).getSupplierNo(),items.get(i).getMaterialNo());
			NoCascadeProvider oldNoCascadeProvider = service.SearchNoCascadeProvider(items.get(i).getSupplierNo());
			NoCascadeMateriel oldNoCascadeMateriel = service.SearcholdNoCascadeMateriel(null,null,items.get(i).getMaterialNo());
			// A link is queued only when no link exists, the provider row exists and the material
			// row exists. An item whose supplier or material has not been synced yet is skipped
			// silently. The checks only see rows already stored, so a pair repeated within one
			// response is queued once for each time it appears.
			if(oldNoCascadeProMat==0&&oldNoCascadeProvider!=null&&oldNoCascadeMateriel!=null){
				NoCascadeProMat noCascadeProMat = new NoCascadeProMat();
				noCascadeProMat.setMaterielNo(items.get(i).getMaterialNo());
				noCascadeProMat.setProviderCode(items.get(i).getSupplierNo());
				newList.add(noCascadeProMat);
			}
		}

		// Called even when the list is empty.
		service.insertAll(newList);

	}

	/**
	 * Upserts provider rows keyed by supplier number. The company code of each item is resolved to
	 * a local organization to set the department.
	 */
	public void synProvider(SAP sap,List companyCodes,String fromdate,String todate,IServiceA service) throws Exception{
		System.out.println("Impl 同步供应商:"+fromdate+"----"+todate);

		List newList = new ArrayList();
		List oldList = new ArrayList();

		SupplierFunc supplierFunc = new SupplierFunc(sap);

		supplierFunc.setCompanyCodeList(companyCodes);
		supplierFunc.setFromDate(fromdate);
		supplierFunc.setToDate(todate);
		supplierFunc.execute();

		List<SupplierItem> items = supplierFunc.getSupplierItemList();

		System.out.println("共："+items.size()+" 条供应商数据");
		for(int i=0;i<items.size();i++){
			NoCascadeProvider oldNoCascadeProvider = service.SearchNoCascadeProvider(items.get(i).getSupplierNo());
			if(oldNoCascadeProvider==null){
				NoCascadeProvider noCascadeProvider = new NoCascadeProvider();
				noCascadeProvider.setAddress(items.get(i).getAddress());
				noCascadeProvider.setEmail(items.get(i).getEMailAddress());
				noCascadeProvider.setIdxProviderCode(items.get(i).getSupplierNo());
				noCascadeProvider.setLinkman(items.get(i).getContactPerson());
				noCascadeProvider.setPostcode(items.get(i).getPostalcode());
				noCascadeProvider.setProviderName(items.get(i).getSupplierName());
				noCascadeProvider.setTelephone(items.get(i).getTelNo());
				// The department id is copied from the organization found for the item's company
				// code. If none is found, deptId stays unset on a new row and keeps its stored
				// value on an existing one.
				NoCascadeOrganize org = service.searchNoCascadeOrganize(items.get(i).getCompanyCode());
				if(org!=null){
					noCascadeProvider.setDeptId(org.getIdxID());
				}
				noCascadeProvider.setSearchTerm(items.get(i).getSort());
				noCascadeProvider.setFax(items.get(i).getTelFax());
				// The certificate flag is set to 0 only when a row is created. Updates leave the
				// stored flag as it is.
				noCascadeProvider.setCertificate(0);
				newList.add(noCascadeProvider);
			}else{
				oldNoCascadeProvider.setAddress(items.get(i).getAddress());
				oldNoCascadeProvider.setEmail(items.get(i).getEMailAddress());
				oldNoCascadeProvider.setLinkman(items.get(i).getContactPerson());
				oldNoCascadeProvider.setPostcode(items.get(i).getPostalcode());
				oldNoCascadeProvider.setProviderName(items.get(i).getSupplierName());
				oldNoCascadeProvider.setTelephone(items.get(i).getTelNo());
				NoCascadeOrganize org = service.searchNoCascadeOrganize(items.get(i).getCompanyCode());
				if(org!=null){
					oldNoCascadeProvider.setDeptId(org.getIdxID());
				}
				oldNoCascadeProvider.setSearchTerm(items.get(i).getSort());
				oldNoCascadeProvider.setFax(items.get(i).getTelFax());
				oldList.add(oldNoCascadeProvider);
			}
		}

		// Both lists go to the service even when they are empty. Inserts run first.
		service.insertAll(newList);

		service.updateAllSyn(oldList);
	}

	/**
	 * Upserts purchase order lines keyed by TPOPK, built from the line number and the purchase
	 * document number. Only lines whose supplier is already stored locally and whose factory maps
	 * to an organization get through. New lines also receive a default state and delivery address
	 * data.
	 */
	public void synPO(SAP sap,List companyCodes,String fromdate,String todate,IServiceA service) throws Exception{
		System.out.println("Impl 同步PO:"+fromdate+"----"+todate);
		// A single formatter is shared for all dates in this call, so every stored date is text in
		// year-month-day form.
		SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy-MM-dd");
		Date tempDate = null;
		PurchaseOrderFunc purchaseOrderFunc = new PurchaseOrderFunc(sap);
		purchaseOrderFunc.setCompanyCodeList(companyCodes);
		purchaseOrderFunc.setFromDate(fromdate);
		purchaseOrderFunc.setToDate(todate);
		purchaseOrderFunc.execute();

		List <PurchaseOrderItem>items = purchaseOrderFunc.getPurchaseOrderItemList();
		// A null or empty item list skips the whole run, including both batch calls.
		if(items!=null&&items.size()>0){
			List newList = new ArrayList();
			List oldList = new ArrayList();
			System.out.println("共："+items.size()+" 条po数据");
			for(int i=0;i<items.size();i++){
				// substring(1) drops the first character of the project number. For example,
				// "00010" becomes the key part "0010". A project number shorter than one character
				// would throw.
				TPOPK poPK = new TPOPK(items.get(i).getProjectNo().substring(1),items.get(i).getPurchaseDocNo());
				NoCascadePO1 oldNoCascadePO = service.searchNoCascadePO(poPK);
				NoCascadeProvider oldNoCascadeProvider = service.SearchNoCascadeProvider(items.get(i).getSupplierNo());
				// Create branch: there is no stored line for this key, and the supplier exists.
				if(oldNoCascadePO==null&&oldNoCascadeProvider!=null){
					// The organization is looked up by factory code, not company code. If it is
					// null, the item is dropped without a log line, in this branch and in the
					// update branch.
					NoCascadeOrganize org = service.searchNoCascadeOrganize(items.get(i).getFactoryCode());
					if(org!=null){
						NoCascadePO noCascadePO = new NoCascadePO();
						noCascadePO.setTPOPK(poPK);
						// The ordered quantity is trimmed before parsing. Blank or non-numeric
						// text throws NumberFormatException and aborts the whole run before
						// anything is saved.
						noCascadePO.setAmount(Double.valueOf(items.get(i).getPurchaseOrderMeasure().trim()));
						// The received quantity is copied into the delivery amount only for these
						// six trimmed company codes. Every other code starts at 0.0.
						if(items.get(i).getCompanyCode().trim().equals("S020")||items.get(i).getCompanyCode().trim().equals("H020")
								||items.get(i).getCompanyCode().trim().equals("3020")||items.get(i).getCompanyCode().trim().equals("XS20")
								||items.get(i).getCompanyCode().trim().equals("3000")||items.get(i).getCompanyCode().trim().equals("H050")){
							noCascadePO.setDeliveryAmount(Double.valueOf(items.get(i).getReceivedMeasure()
									.trim()));
						}else{
							noCascadePO.setDeliveryAmount(0.0);
						}
						// On-way amount, snumber, check state and signature flag are set only on
						// creation. The update branch never touches them.
						noCascadePO.setOnWayAmount(0.0);

						noCascadePO.setERPAccout(items.get(i).getPersonName());
						// tempDate is reassigned before each use. A null contract date or delivery
						// date leaves that field unset instead of formatting null.
						tempDate = items.get(i).getContractDate();
						if (tempDate != null) {
							noCascadePO.setContractRatifyDate(dateFormat.format(tempDate));
						}
						tempDate = items.get(i).getDeliveryDate();
						if (tempDate != null) {
							noCascadePO.setDeliveryDate(dateFormat.format(tempDate));
						}
						noCascadePO.setSapState(items.get(i).getDeliveryIndicator());
						// The default state comes from a lookup keyed by the table name, the
						// column name and the company code. Its text is parsed to an Integer, and
						// its note becomes the set type. With no matching row the state is 0 and
						// the set type stays unset.
						Defaultsate Defaultsate1=service.getDefaultsate("tpo", "State", items.get(i).getCompanyCode());
						if(Defaultsate1!=null){
							noCascadePO.setState(Integer.valueOf(Defaultsate1.getDefaultState()));
							noCascadePO.setSetType(Defaultsate1.getNote());
						}else{
							noCascadePO.setState(0);
						}
						noCascadePO.setMaterielDepict(items.get(i).getMaterialDesc());
						noCascadePO.setMaterielNo(items.get(i).getMaterialNo());
						// Quality and paper revision are filled from the record stored for this
						// material and factory, when one exists.
						Tzmmwk021 mat=service.SearchMateriel(items.get(i).getMaterialNo(), items.get(i).getFactoryCode());
						if(mat!=null){
							noCascadePO.setQuality(mat.getZeinr());
							noCascadePO.setPaperRev(mat.getZeivr());
						}
						noCascadePO.setProviderCode(items.get(i).getSupplierNo());
						noCascadePO.setUnit(items.get(i).getUnit());
						noCascadePO.setCess(items.get(i).getCess());
						noCascadePO.setMoneyType(items.get(i).getMoneyType());
						noCascadePO.setNoTaxMoney(items.get(i).getNoTaxMoney());
						noCascadePO.setNoTaxPrice(items.get(i).getNoTaxPrice().trim());
						noCascadePO.setPOHead(items.get(i).getPoHead());
						noCascadePO.setPayMode(items.get(i).getPayMode());
						noCascadePO.setRadices(items.get(i).getRadices().trim());
						noCascadePO.setDeptId(org.getIdxID());
						noCascadePO.setCompanyCode(items.get(i).getCompanyCode());
						noCascadePO.setDeltag(items.get(i).getDeleteFlag());
						noCascadePO.setReturnTag(items.get(i).getRetPO());
						noCascadePO.setMFRPN(items.get(i).getMFRPN());
						noCascadePO.setPoType(items.get(i).getPoType());
						noCascadePO.setSnumber(0);
						noCascadePO.setSremark(items.get(i).getSREMARK());
						noCascadePO.setLgort(items.get(i).getLGORT());
						noCascadePO.setSmatnr(items.get(i).getSMATNR());
						noCascadePO.setEvers(items.get(i).getEVERS());
						noCascadePO.setEvtxt(items.get(i).getEVTXT());
						noCascadePO.setInco1(items.get(i).getINCO1());
						noCascadePO.setInco2(items.get(i).getINCO2());
						noCascadePO.setName1(items.get(i).getNAME1());
						noCascadePO.setName2(items.get(i).getNAME2());
						noCascadePO.setName3(items.get(i).getNAME3());
						noCascadePO.setName4(items.get(i).getNAME4());
						noCascadePO.setDate1(items.get(i).getDATE1());
						noCascadePO.setDate2(items.get(i).getDATE2());
						noCascadePO.setDate3(items.get(i).getDATE3());
						noCascadePO.setDate4(items.get(i).getDATE4());
						// Must run after setCompanyCode and setLgort. setDeliveryAdd reads both
						// values back from the entity to choose which head record to copy.
						setDeliveryAdd(noCascadePO, items.get(i).getFactoryCode(), service);
						noCascadePO.setCheckState(0);
						noCascadePO.setSignatureFlag(0);
						newList.add(noCascadePO);

					}
				}else if(oldNoCascadePO!=null&&oldNoCascadeProvider!=null){
					NoCascadeOrganize org = service.searchNoCascadeOrganize(items.get(i).getFactoryCode());
					if(org!=null){
						oldNoCascadePO.setAmount(Double.valueOf(items.get(i).getPurchaseOrderMeasure().trim()));
						oldNoCascadePO.setERPAccout(items.get(i).getPersonName());
						tempDate = items.get(i).getContractDate();
						if (tempDate != null) {
							oldNoCascadePO.setContractRatifyDate(dateFormat.format(tempDate));
						}
						tempDate = items.get(i).getDeliveryDate();
						if (tempDate != null) {
							oldNoCascadePO.setDeliveryDate(dateFormat.format(tempDate));
						}
						oldNoCascadePO.setSapState(items.get(i).getDeliveryIndicator());
						oldNoCascadePO.setMaterielDepict(items.get(i).getMaterialDesc());
						oldNoCascadePO.setMaterielNo(items.get(i).getMaterialNo());
						Tzmmwk021 mat=service.SearchMateriel(items.get(i).getMaterialNo(), items.get(i).getFactoryCode());
						if(mat!=null){
							oldNoCascadePO.setQuality(mat.getZeinr());
							oldNoCascadePO.setPaperRev(mat.getZeivr());
						}
						oldNoCascadePO.setProviderCode(items.get(i).getSupplierNo());
						oldNoCascadePO.setUnit(items.get(i).getUnit());
						oldNoCascadePO.setCess(items.get(i).getCess());
						oldNoCascadePO.setMoneyType(items.get(i).getMoneyType());
						oldNoCascadePO.setNoTaxMoney(items.get(i).getNoTaxMoney());
						oldNoCascadePO.setNoTaxPrice(items.get(i).getNoTaxPrice().trim());
						oldNoCascadePO.setPOHead(items.get(i).getPoHead());
						oldNoCascadePO.setPayMode(items.get(i).getPayMode());
						oldNoCascadePO.setRadices(items.get(i).getRadices().trim());
						oldNoCascadePO.setDeptId(org.getIdxID());
						oldNoCascadePO.setCompanyCode(items.get(i).getCompanyCode());
						oldNoCascadePO.setDeltag(items.get(i).getDeleteFlag());
						oldNoCascadePO.setReturnTag(items.get(i).getRetPO());
						oldNoCascadePO.setMFRPN(items.get(i).getMFRPN());
						oldNoCascadePO.setPoType(items.get(i).getPoType());
						oldNoCascadePO.setSremark(items.get(i).getSREMARK());
						oldNoCascadePO.setLgort(items.get(i).getLGORT());
						oldNoCascadePO.setSmatnr(items.get(i).getSMATNR());
						oldNoCascadePO.setEvers(items.get(i).getEVERS());
						oldNoCascadePO.setEvtxt(items.get(i).getEVTXT());
						oldNoCascadePO.setInco1(items.get(i).getINCO1());
						oldNoCascadePO.setInco2(items.get(i).getINCO2());
						oldNoCascadePO.setName1(items.get(i).getNAME1());
						oldNoCascadePO.setName2(items.get(i).getNAME2());
						oldNoCascadePO.setName3(items.get(i).getNAME3());
						oldNoCascadePO.setName4(items.get(i).getNAME4());
						oldNoCascadePO.setDate1(items.get(i).getDATE1());
						oldNoCascadePO.setDate2(items.get(i).getDATE2());
						oldNoCascadePO.setDate3(items.get(i).getDATE3());
						oldNoCascadePO.setDate4(items.get(i).getDATE4());
						oldList.add(oldNoCascadePO);
					}
				}else if(oldNoCascadeProvider==null){
					System.out.println("无供应商代码:"+items.get(i).getSupplierNo()+"/rowitem:"+items.get(i).getProjectNo().substring(1)+"/PO:"+items.get(i).getPurchaseDocNo());
				}
			}

			// Inserts are written before updates.
			service.insertAll(newList);
			service.updateAllSyn(oldList);
		}
	}

	/**
	 * Appends price history rows without looking for existing ones. Running the same window twice
	 * stores every row twice.
	 */
	public void synPriceHistory(SAP sap,List werks,String fromdate,String todate,IService service) throws Exception{
		System.out.println("Impl 同步价格历史:"+fromdate+"----"+todate);
		SimpleDateFormat dateFormat =  new SimpleDateFormat("yyyy-MM-dd");

		List newList = new ArrayList();

		PriceListFunc priceListFunc = new PriceListFunc(sap);

		priceListFunc.setFactoryList(werks);
		priceListFunc.setFromDate(fromdate);
		priceListFunc.setToDate(todate);
		priceListFunc.execute();

		int ret = priceListFunc.getReturnValue();
		System.out.println("return value:"+ret);

		List<PriceListItem> items = priceListFunc.getPriceListItemList();

		System.out.println("共："+items.size()+" 条价格历史数据");

		for(int i=0;i<items.size();i++){
			Tpricehistory prihis = new Tpricehistory();
			// The posting date is formatted without a null check, so each item must carry a
			// non-null date.
			prihis.setBedat(dateFormat.format(items.get(i).getStrBEDAT()));
			prihis.setBwaer(items.get(i).getStrBWAER());
			prihis.setEbeln(items.get(i).getStrEBELN());
			prihis.setEbelp(items.get(i).getStrEBELP());
			prihis.setErnam(items.get(i).getStrERNAM());
			prihis.setInfnr(items.get(i).getStrINFNR());
			prihis.setLifnr(items.get(i).getStrLIFNR());
			prihis.setLpein(items.get(i).getStrLPEIN());
			prihis.setLprei(items.get(i).getStrLPREI());
			prihis.setLwaer(items.get(i).getStrLWAER());
			prihis.setMatnr(items.get(i).getStrMATNR());
			prihis.setPeinh(items.get(i).getStrPEINH());
			prihis.setPreis(items.get(i).getStrPREIS());
			prihis.setWerks(items.get(i).getStrWERKS());

			newList.add(prihis);
		}
		// Called even when the list is empty.
		service.insertAll(newList);
	}

	/**
	 * Upserts consignment stock rows (Tquota) keyed by provider, factory and material. It
	 * recomputes each row's status from its current quantity and the stored min/max settings. No
	 * date window is used; the function returns the current stock for the listed factories.
	 */
	public void SynVmiStorage(SAP sap,List werks,IServiceA service) throws SQLException{
		System.out.println("Impl 同步寄售仓数据");
		VmiStorageFunc VmiStorage = new VmiStorageFunc(sap);
		VmiStorage.setFactoryList(werks);
		VmiStorage.execute();

		List<VmiStorageItem> items = VmiStorage.getVmiStorageItemList();
		if(items!=null&&items.size()>0){
			System.out.println("共："+items.size()+" 条寄售仓数据");
			List newList = new ArrayList();
			List oldList = new ArrayList();
			Tminmaxinventory minmax = null;
			String matNo = null;
			Date newTime = new Date();
			// The timestamp is taken once, so every row written in this run carries the same
			// update time.
			String updateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(newTime);
			for(int i=0;i<items.size();i++){
				// Lookup by provider id, factory and material number together. A null result means
				// this stock combination is new.
				Tquota oldTquota = service.findTquota(items.get(i).getProviderId(), items.get(i).getFactory(), items.get(i).getMaterialNo());
				if(oldTquota==null){
					// A new row needs a stored provider. Without one the item is skipped silently.
					TProvider pro=service.SearchProvider(items.get(i).getProviderId());
					if(pro!=null){
						Tquota tquota = new Tquota();
						tquota.setFactory(items.get(i).getFactory());
						tquota.setInventoryAddress(items.get(i).getInventoryAddress());
						// The material entity may be null when the material is not stored. In that
						// case matNo stays null and is passed on as null to the min/max lookup.
						TMateriel mat=service.SearchMateriel(items.get(i).getMaterialNo());
						tquota.setMaterialNo(mat);
						tquota.setSerialNo(items.get(i).getSerialNo());
						tquota.setProviderId(pro);
						tquota.setInventoryNow(Double.valueOf(items.get(i).getInventoryNow()));
						matNo = null;
						if(tquota.getMaterialNo()!=null){
							matNo = tquota.getMaterialNo().getIdxMaterielNo();
						}
						// Fetches the min/max inventory settings for this material, factory and
						// provider. storeState then turns the current quantity and those settings
						// into the status value.
						minmax=service.getInventoryInfo(null, null, matNo, tquota.getFactory(), items.get(i).getProviderId());
						tquota.setStatus(service.storeState(tquota.getInventoryNow(), minmax));
						// The quantity waiting for inspection is parsed only when present and not
						// blank. Otherwise it stays unset on new rows and keeps its stored value
						// on existing ones.
						if(items.get(i).getInventoryForWaitingQC()!=null&&!items.get(i).getInventoryForWaitingQC().trim().equals("")){
							tquota.setInventoryForWaitingQC(Double.valueOf(items.get(i).getInventoryForWaitingQC().trim()));
						}

						tquota.setUpdateTime(updateTime);
						newList.add(tquota);
					}
				}else{
					oldTquota.setSerialNo(items.get(i).getSerialNo());
					oldTquota.setInventoryNow(Double.valueOf(items.get(i).getInventoryNow()));
					if(oldTquota.getMaterialNo()!=null){
						matNo = oldTquota.getMaterialNo().getIdxMaterielNo();
					}
					// The provider code comes from the stored row's provider entity, so that
					// entity must be loaded and not null.
					minmax=service.getInventoryInfo(null, null, matNo, oldTquota.getFactory(), oldTquota.getProviderId().getIdxProviderCode());
					oldTquota.setStatus(service.storeState(oldTquota.getInventoryNow(), minmax));
					if(items.get(i).getInventoryForWaitingQC()!=null&&!items.get(i).getInventoryForWaitingQC().trim().equals("")){
						oldTquota.setInventoryForWaitingQC(Double.valueOf(items.get(i).getInventoryForWaitingQC().trim()));
					}
					oldTquota.setUpdateTime(updateTime);
					oldList.add(oldTquota);
				}
			}
			// Inserts run before updates. The lists are cleared afterwards, though they are local
			// to this call.
			service.insertAll(newList);
			service.updateAllSyn(oldList);
			newList.clear();
			oldList.clear();

		}
	}

	/**
	 * A single remote call returns two result sets. The first upserts order line rows (019), keyed
	 * by document number and line number; the second upserts rows (0192) keyed by MWSKZ. Each set
	 * is flushed and its lists cleared before the next is read.
	 */
	public void synPoItem019(SAP sap,List werks,String fromdate,String todate,IService service)
			throws Exception{
		System.out.println("Impl 同步采购订单主数据:"+fromdate+"----"+todate);

		List newList019 = new ArrayList();
		List oldList019 = new ArrayList();
		List newList0192 = new ArrayList();
		List oldList0192 = new ArrayList();

		ZMMWK_D2_019Func Func019 = new ZMMWK_D2_019Func(sap);
		Func019.setFactoryList(werks);
		Func019.setFromDate(fromdate);
		Func019.setToDate(todate);
		Func019.execute();
		List<ZMMWK_D2_019Item> items = Func019.getZMMWK_D2_019ItemList();
		System.out.println("共："+items.size()+" 条数据需同步到019");
		for(int i=0;i<items.size();i++){
			// The key drops the first character of EBELP, as the purchase order sync does. A line
			// "00010" is matched as "0010".
			Tzmmwk019 temp019 = service.searchkey019OnlyNP(items.get(i).getEBELN(), items.get(i).getEBELP().substring(1));
			if(temp019==null){
				Tzmmwk019PK zmmwk019pk = new Tzmmwk019PK(items.get(i).getEBELN(),items.get(i).getEBELP().substring(1));
				Tzmmwk019 zmmwk019 = new Tzmmwk019();
				zmmwk019.setBukrs(items.get(i).getBUKRS());
				zmmwk019.setTzmmwk019PK(zmmwk019pk);
				zmmwk019.setLifnr(items.get(i).getLIFNR());
				zmmwk019.setEpstp(items.get(i).getEPSTP());
				zmmwk019.setKnttp(items.get(i).getKNTTP());
				zmmwk019.setMatnr(items.get(i).getMATNR());
				zmmwk019.setTxz01(items.get(i).getTXZ01());
				zmmwk019.setMeins(items.get(i).getMEINS());
				zmmwk019.setMwskz(items.get(i).getMWSKZ());
				zmmwk019.setWaers(items.get(i).getWAERS());
				zmmwk019.setText1(items.get(i).getTEXT1());
				zmmwk019.setZterm(items.get(i).getZTERM());
				// PEINH and NETPR are parsed with no blank check. Text that is not numeric aborts
				// the run; earlier batches of this call stay written.
				zmmwk019.setPeinh(Double.valueOf(items.get(i).getPEINH()));
				zmmwk019.setName1(items.get(i).getNAME1());
				zmmwk019.setNetpr(Double.valueOf(items.get(i).getNETPR()));
				// Rfnote records the date window that last wrote the row. For example, the from
				// and to strings joined by four dashes.
				zmmwk019.setRfnote(fromdate+"----"+todate);
				newList019.add(zmmwk019);
			}else{
				temp019.setBukrs(items.get(i).getBUKRS());
				temp019.setLifnr(items.get(i).getLIFNR());
				temp019.setEpstp(items.get(i).getEPSTP());
				temp019.setKnttp(items.get(i).getKNTTP());
				temp019.setMatnr(items.get(i).getMATNR());
				temp019.setTxz01(items.get(i).getTXZ01());
				temp019.setMeins(items.get(i).getMEINS());
				temp019.setMwskz(items.get(i).getMWSKZ());
				temp019.setWaers(items.get(i).getWAERS());
				temp019.setText1(items.get(i).getTEXT1());
				temp019.setZterm(items.get(i).getZTERM());
				temp019.setPeinh(Double.valueOf(items.get(i).getPEINH()));
				temp019.setName1(items.get(i).getNAME1());
				temp019.setNetpr(Double.valueOf(items.get(i).getNETPR()));
				temp019.setRfnote(fromdate+"----"+todate);
				oldList019.add(temp019);
			}
		}
		// These lists are created above and never null, so both batch calls always run, even with
		// empty lists.
		if(newList019!=null){
			service.insertAll(newList019);
		}
		if(oldList019!=null){
			service.updateAllSyn(oldList019);
		}
		newList019.clear();
		oldList019.clear();
		System.out.println("数据同步到019表结束");

		// The second result set is read from the same executed function, so it must be read after
		// execute and belongs to the same window.
		List<ZMMWK_D2_019Item2> items2 = Func019.getZMMWK_D2_019Item2List();
		System.out.println("共："+items2.size()+" 条数据需同步到0192");
		for(int i=0;i<items2.size();i++){
			// Lookup by MWSKZ alone. Only FKBETR is refreshed on existing rows.
			Tzmmwk0192 temp0192 = service.search0192ByMWSKZ(items2.get(i).getMWSKZ());
			if(temp0192==null){
				Tzmmwk0192 zmmwk0192 = new Tzmmwk0192();
				zmmwk0192.setFkbetr(Double.valueOf(items2.get(i).getFKBETR()));
				zmmwk0192.setMwskz(items2.get(i).getMWSKZ());
				newList0192.add(zmmwk0192);
			}else{
				temp0192.setFkbetr(Double.valueOf(items2.get(i).getFKBETR()));
				oldList0192.add(temp0192);
			}
		}
		if(newList0192!=null){
			service.insertAll(newList0192);
		}
		if(oldList0192!=null){
			service.updateAllSyn(oldList0192);
		}
		newList0192.clear();
		oldList0192.clear();
		System.out.println("数据同步到0192表结束");
	}

	/**
	 * Appends goods movement rows (020) without duplicate checks. The list is flushed in chunks of
	 * 5000 to bound its size.
	 */
	public void synPoItem020(SAP sap,List werks,String fromdate,String todate,IService service)
			throws Exception{
		System.out.println("Impl 同步货物移动数据time:"+fromdate+"-----"+todate);

		List newList = new ArrayList();
		ZMMWK_D2_020Func Func020 = new ZMMWK_D2_020Func(sap);
		Func020.setFactoryList(werks);
		Func020.setFromDate(fromdate);
		Func020.setToDate(todate);
		Func020.execute();

		List<ZMMWK_D2_020Item> items = Func020.getZMMWK_D2_020ItemList();
		System.out.println("共："+items.size()+" 条数据需同步到020");

		for(int i=0;i<items.size();i++) {
			// Each item becomes a new entity. Nothing is looked up, so rerunning a window adds the
			// rows again.
			Tzmmwk020 zmmwk020 = new Tzmmwk020();
			zmmwk020.setLfbnr(items.get(i).getLFBNR());
			zmmwk020.setLfgja(items.get(i).getLFGJA());
			zmmwk020.setLfpos(items.get(i).getLFPOS());
			zmmwk020.setEbeln(items.get(i).getEBELN());
			// Drops the first character of EBELP, the same way the 019 keys are built.
			zmmwk020.setEbelp(items.get(i).getEBELP().substring(1));
			zmmwk020.setZekkn(items.get(i).getZEKKN());
			zmmwk020.setVgabe(items.get(i).getVGABE());
			zmmwk020.setGjahr(items.get(i).getGJAHR());
			zmmwk020.setBelnr(items.get(i).getBELNR());
			zmmwk020.setBuzei(items.get(i).getBUZEI());
			zmmwk020.setWerks(items.get(i).getWERKS());
			zmmwk020.setBudat(items.get(i).getBUDAT());
			zmmwk020.setBwart(items.get(i).getBWART());
			zmmwk020.setShkzg(items.get(i).getSHKZG());
			// The quantity and amount fields are parsed with no blank check. A bad value aborts
			// the run after any chunks already flushed.
			zmmwk020.setBpmng(Double.valueOf(items.get(i).getBPMNG()));
			zmmwk020.setBpwes(Double.valueOf(items.get(i).getBPWES()));
			zmmwk020.setBewtp(items.get(i).getBEWTP());
			zmmwk020.setWesbs(Double.valueOf(items.get(i).getWESBS()));
			zmmwk020.setBamng(Double.valueOf(items.get(i).getBAMNG()));
			zmmwk020.setWrbtr(Double.valueOf(items.get(i).getWRBTR()));
			zmmwk020.setWaers(items.get(i).getWAERS());
			zmmwk020.setTcode(items.get(i).getTcode());
			zmmwk020.setRfnote(fromdate+"-----"+todate);
			newList.add(zmmwk020);
			// Flushes whenever the list reaches a multiple of 5000 and then empties it. For
			// example, 12000 items are written as 5000, 5000 and then 2000 by the final flush.
			if(newList.size()%5000==0){
				service.insertAll(newList);
				newList.clear();
			}
		}
		// Writes the remainder. When the count is an exact multiple of 5000 the list is already
		// empty here, and the call is skipped.
		if(newList.size()>0){
			service.insertAll(newList);
		}

		System.out.println("数据同步到020表结束");

		newList.clear();
	}

	/**
	 * Upserts material inspection data (021) keyed by material number and factory. Filtered by
	 * company codes and the date window.
	 */
	public void synFunc021(SAP sap, List companyCode, String fromdate,String todate, IService service) throws Exception{
		System.out.println("Impl 同步物料复检周期等信息,时间为"+fromdate+"至"+todate);
		List<Tzmmwk021> newList = new ArrayList<Tzmmwk021>();
		List<Tzmmwk021> oldList = new ArrayList<Tzmmwk021>();
		ZMMWK_D2_021Func material021Func = new ZMMWK_D2_021Func(sap);
		material021Func.setFromDate(fromdate);
		material021Func.setToDate(todate);
		material021Func.setCompanyCodeList(companyCode);
		material021Func.execute();

		List<ZMMWK_D2_021Item> items = material021Func.getZMMWK_D2_021ItemList();
		if(items!=null&&items.size()>0){
			System.out.println("共："+items.size()+" 条物料复检周期等信息");
			for(int i=0;i<items.size();i++){
				String strMaterialNo = items.get(i).getMATNR();
				String factory = items.get(i).getWERKS();

				// The composite key is built from the item, and a new row reuses this same key
				// object.
				Tzmmwk021PK zmmwk021PK = new Tzmmwk021PK(strMaterialNo, factory);
				Tzmmwk021 zmmwk021 = service.searchTzmmwk021ByPK(zmmwk021PK);
				if(zmmwk021==null){
					Tzmmwk021 temp021 = new Tzmmwk021();
					temp021.setTzmmwk021PK(zmmwk021PK);
					temp021.setZeinr(items.get(i).getZEINR());
					temp021.setBlatt(items.get(i).getBLATT());
					temp021.setZeivr(items.get(i).getZEIVR());
					// BLANZ and PRFRQ are parsed only when not blank. A blank value leaves the
					// field unset on a new row and unchanged on an existing one. Other text that
					// is not an integer throws.
					if(items.get(i).getBLANZ()!=null&&!items.get(i).getBLANZ().trim().equals("")){
						temp021.setBlanz(Integer.valueOf(items.get(i).getBLANZ().trim()));
					}
					temp021.setEkgrp(items.get(i).getEKGRP());
					temp021.setMaktx(items.get(i).getMAKTX());
					if(items.get(i).getPRFRQ()!=null&&!items.get(i).getPRFRQ().trim().equals("")){
						temp021.setPrfrq(Integer.valueOf(items.get(i).getPRFRQ().trim()));
					}
					newList.add(temp021);
				}else{
					zmmwk021.setZeinr(items.get(i).getZEINR());
					zmmwk021.setBlatt(items.get(i).getBLATT());
					zmmwk021.setZeivr(items.get(i).getZEIVR());
					if(items.get(i).getBLANZ()!=null&&!items.get(i).getBLANZ().trim().equals("")){
						zmmwk021.setBlanz(Integer.valueOf(items.get(i).getBLANZ().trim()));
					}
					zmmwk021.setEkgrp(items.get(i).getEKGRP());
					zmmwk021.setMaktx(items.get(i).getMAKTX());
					if(items.get(i).getPRFRQ()!=null&&!items.get(i).getPRFRQ().trim().equals("")){
						zmmwk021.setPrfrq(Integer.valueOf(items.get(i).getPRFRQ().trim()));
					}
					oldList.add(zmmwk021);
				}
			}
			// Each batch call is skipped when its list is empty.
			if(!newList.isEmpty()){
				service.insertAll(newList);
			}
			if(!oldList.isEmpty()){
				service.updateAllSyn(oldList);
			}
		}
	}

	/**
	 * Appends stock-in detail rows for each plant in a comma-separated list and tags every row
	 * with a year-month key taken from fromdate. Nothing is deduplicated.
	 */
	public void synVmiData017(SAP sap,String werks,String fromdate,String todate,IService service) throws Exception{
		// A null or blank plant string returns before any remote call.
		if(werks == null || werks.trim().equals("")){
			return;
		}
		// split keeps any spaces around commas, so each plant code is passed exactly as written
		// between the commas.
		String[] werksArray = werks.split(",");
		System.out.println("Impl 同步"+werks+",017进仓明细数据time:"+fromdate+"-----"+todate);
		// The year is the first four characters. The month is the text from index 5 to the last
		// '.', so fromdate must contain a '.' after the month. A one-digit month such as "3" is
		// padded to "03", giving a six-character key.
		String stringYear = fromdate.substring(0,4);
		String stringMonth = fromdate.substring(5,fromdate.lastIndexOf("."));
		if(stringMonth.length() != 2){
			stringMonth = "0"+stringMonth;
		}
		// One function object serves every plant. Plant and dates are set again before each
		// execute.
		VmiInStoreReportFunc vmiInStoreReport = new VmiInStoreReportFunc(sap);
		for(String tempWerks : werksArray){
			vmiInStoreReport.setPLANT(tempWerks);
			vmiInStoreReport.setDATE_FROM(fromdate);
			vmiInStoreReport.setDATE_TO(todate);
			vmiInStoreReport.execute();
			// An empty or null result for a plant skips that plant only; the loop moves on.
			List<VmiInStoreReportItem> tempItemList = vmiInStoreReport.getVmiInStoreReportItem();
			if(tempItemList != null && tempItemList.size() > 0){
				System.out.println(tempWerks+"工厂共有017进仓明细数据:"+tempItemList.size());
				List<Tzmmwkvmiinstore> tempList = new ArrayList<Tzmmwkvmiinstore>();
				for(VmiInStoreReportItem tempItem : tempItemList){
					Tzmmwkvmiinstore tempInStore = new Tzmmwkvmiinstore();
					tempInStore.setLastMonth(stringYear+stringMonth);
					tempInStore.setBukrs(tempItem.getBUKRS());
					tempInStore.setLifnr(tempItem.getLIFNR());
					tempInStore.setName1(tempItem.getNAME1());
					tempInStore.setMatnr(tempItem.getMATNR());
					tempInStore.setTxz01(tempItem.getTXZ01());
					// The three posting dates are formatted only when present. The four quantities
					// beside them are parsed without checks, so a non-numeric value aborts the run
					// and leaves earlier plants already inserted.
					if(tempItem.getBUDAT103() != null){
						tempInStore.setBudat103(new SimpleDateFormat("yyyy-MM-dd").format(tempItem.getBUDAT103()));
					}
					tempInStore.setWesbs103(Double.valueOf(tempItem.getWESBS103()));
					tempInStore.setMeins(tempItem.getMEINS());
					tempInStore.setEbeln(tempItem.getEBELN());
					tempInStore.setEbelp(tempItem.getEBELP());
					tempInStore.setBwart(tempItem.getBWART());
					tempInStore.setBelnr(tempItem.getBELNR());
					if(tempItem.getBUDAT105() != null){
						tempInStore.setBudat105(new SimpleDateFormat("yyyy-MM-dd").format(tempItem.getBUDAT105()));
					}
					tempInStore.setMenge105(Double.valueOf(tempItem.getMENGE105()));
					if(tempItem.getBUDAT124() != null){
						tempInStore.setBudat124(new SimpleDateFormat("yyyy-MM-dd").format(tempItem.getBUDAT124()));
					}
					tempInStore.setWesbs124(Double.valueOf(tempItem.getWESBS124()));
					tempInStore.setMenge(Double.valueOf(tempItem.getMENGE()));
					tempInStore.setWerks(tempItem.getWERKS());
					tempList.add(tempInStore);
				}
				// Each plant's rows are inserted in their own batch right after that plant is
				// read.
				service.insertAll(tempList);
			}
		}
	}
	/**
	 * Appends reconciliation rows for each plant in a comma-separated list. The early return,
	 * plant splitting, month key and insert-per-plant steps work as in the stock-in detail sync.
	 */
	public void synVmiData018(SAP sap,String werks,String fromdate,String todate,IService service) throws Exception{
		if(werks == null || werks.trim().equals("")){
			return;
		}
		String[] werksArray = werks.split(",");
		System.out.println("Impl 同步"+werks+",018VMI对帐数据time:"+fromdate+"-----"+todate);
		String stringYear = fromdate.substring(0,4);
		// Needs a '.' after the month in fromdate, and pads a one-digit month to two digits.
		String stringMonth = fromdate.substring(5,fromdate.lastIndexOf("."));
		if(stringMonth.length() != 2){
			stringMonth = "0"+stringMonth;
		}
		VmiReconcileReportFunc vmiReconcileReport = new VmiReconcileReportFunc(sap);
		// The same function object is reused, with plant and window reset before each execute.
		for(String tempWerks : werksArray){
			vmiReconcileReport.setPLANT(tempWerks);
			vmiReconcileReport.setFromDate(fromdate);
			vmiReconcileReport.setToDate(todate);
			vmiReconcileReport.execute();
			List<VmiReconcileReportItem> tempItemList = vmiReconcileReport.getVmiReconcileReportItem();
			if(tempItemList != null && tempItemList.size() > 0){
				System.out.println(tempWerks+"工厂共有018VMI对帐数据:"+tempItemList.size());
				List<Tzmmwkvmireconcile> tempList = new ArrayList<Tzmmwkvmireconcile>();
				for(VmiReconcileReportItem tempItem : tempItemList){
					Tzmmwkvmireconcile tempReconcile = new Tzmmwkvmireconcile();
					tempReconcile.setLastMonth(stringYear+stringMonth);
					tempReconcile.setBukrs(tempItem.getBUKRS());
					tempReconcile.setLifnr(tempItem.getLIFNR());
					tempReconcile.setName1(tempItem.getNAME1());
					tempReconcile.setMatnr(tempItem.getMATNR());
					tempReconcile.setMeins(tempItem.getMEINS());
					tempReconcile.setWerks(tempItem.getWERKS());
					tempReconcile.setMblnr(tempItem.getMBLNR());
					tempReconcile.setZeile(tempItem.getZEILE());
					if(tempItem.getBLDAT() != null){
						tempReconcile.setBldat(new SimpleDateFormat("yyyy-MM-dd").format(tempItem.getBLDAT()));
					}
					// BSTMG, PRICE, WRBTR1, PRICE_P and WRBTR_P are parsed to Double without blank
					// checks. WRBTR and TRATE_T are stored as they come.
					tempReconcile.setBstmg(Double.valueOf(tempItem.getBSTMG()));
					tempReconcile.setBstme(tempItem.getBSTME());
					tempReconcile.setWrbtr(tempItem.getWRBTR());
					tempReconcile.setPrice(Double.valueOf(tempItem.getPRICE()));
					tempReconcile.setWrbtr1(Double.valueOf(tempItem.getWRBTR1()));
					tempReconcile.setTrateT(tempItem.getTRATE_T());
					tempReconcile.setPriceP(Double.valueOf(tempItem.getPRICE_P()));
					tempReconcile.setWrbtrP(Double.valueOf(tempItem.getWRBTR_P()));
					tempReconcile.setBwaer(tempItem.getBWAER());
					tempReconcile.setSutxt(tempItem.getSUTXT());
					tempReconcile.setPerson(tempItem.getPERSON());
					tempReconcile.setEkgrp(tempItem.getEKGRP());
					tempReconcile.setWaers(tempItem.getWAERS());
					tempReconcile.setZterm(tempItem.getZTERM());
					tempReconcile.setMaktx(tempItem.getMAKTX());
					tempReconcile.setText1(tempItem.getTEXT1());
					tempList.add(tempReconcile);
				}
				// Inserts this plant's rows before the next plant is requested.
				service.insertAll(tempList);
			}
		}
	}
	/**
	 * Appends monthly stock summary rows for a list of factories in one remote call. todate is
	 * both the month sent to the function and the month key stored on each row.
	 */
	public void synVmiData3(SAP sap,List werks,String todate,IService service) throws Exception{
		// A null or empty factory list returns before any remote call.
		if(werks == null || werks.size() <= 0){
			return;
		}
		System.out.println("Impl 同步进仓汇总数据---time:"+todate);
		VmiReportThreeFunc vmiReportThree = new VmiReportThreeFunc(sap);
		vmiReportThree.setFactoryList(werks);
		vmiReportThree.setMonthString(todate);
		vmiReportThree.execute();
		List<VmiReportThreeItem> tempItemList = vmiReportThree.getVmiReportThreeItemList();
		if(tempItemList != null && tempItemList.size() > 0){
			System.out.println("共有进仓汇总数据:"+tempItemList.size());
			List<Tzmmwkvmithree> tempList = new ArrayList<Tzmmwkvmithree>();
			for(VmiReportThreeItem tempItem : tempItemList){
				Tzmmwkvmithree tempVmiThree = new Tzmmwkvmithree();
				// The month key is todate exactly as passed. Unlike the detail syncs, it is not
				// rebuilt or padded.
				tempVmiThree.setLastMonth(todate);
				tempVmiThree.setCompanyNo(tempItem.getCompanyNo());
				tempVmiThree.setFactoryNo(tempItem.getFactoryNo());
				tempVmiThree.setMaterialNo(tempItem.getMaterialNo());
				tempVmiThree.setMaterialDescription(tempItem.getMaterialDesc());
				tempVmiThree.setProviderNo(tempItem.getProviderNo());
				tempVmiThree.setBasicMeasureUnit(tempItem.getBasicMeasureUnit());
				tempVmiThree.setProviderDescription(tempItem.getProviderDesc());
				// Every quantity and amount is parsed without a blank check. One bad value aborts
				// the run before the insert.
				tempVmiThree.setLastMonthInventory(Double.valueOf(tempItem.getLastMonthInventory()));
				tempVmiThree.setThisMonthArrive(Double.valueOf(tempItem.getThisMonthArrive()));
				tempVmiThree.setThisMonthAccept(Double.valueOf(tempItem.getThisMonthAccept()));
				tempVmiThree.setThisMonthInject(Double.valueOf(tempItem.getThisMonthInject()));
				tempVmiThree.setThisMonthOnLine(Double.valueOf(tempItem.getThisMonthOnLine()));
				tempVmiThree.setMoneyForOnLine(Double.valueOf(tempItem.getMoneyForOnLine()));
				tempVmiThree.setInventoryForWaiting(Double.valueOf(tempItem.getInventoryForWaiting()));
				tempVmiThree.setThisMonthInventory(Double.valueOf(tempItem.getThisMonthInventory()));
				tempVmiThree.setMoneyType(tempItem.getMoneyType());
				tempVmiThree.setWesbs1(tempItem.getWesbs1());
				tempList.add(tempVmiThree);
			}
			service.insertAll(tempList);
		}
	}

	/**
	 * Upserts rows that link companies to providers (022), keyed by provider number and company
	 * code, copying name, address and contact fields. It declares no checked exceptions.
	 */
	public void synFunc022(SAP sap, List companyCodeList, String fromdate,String todate, IService service) {
		System.out.println("Impl 同步公司与供应商关系,时间为"+fromdate+"至"+todate);
		List<Tzmmwk022> newList = new ArrayList<Tzmmwk022>();
		List<Tzmmwk022> oldList = new ArrayList<Tzmmwk022>();
		ZMMWK_D2_022Func zmmwk022Func = new ZMMWK_D2_022Func(sap);
		zmmwk022Func.setFromDate(fromdate);
		zmmwk022Func.setToDate(todate);
		zmmwk022Func.setCompanyCodeList(companyCodeList);
		zmmwk022Func.execute();

		List<ZMMWK_D2_022Item> items = zmmwk022Func.getZMMWK_D2_022ItemList();
		if(items!=null&&items.size()>0){
			System.out.println("共："+items.size()+" 条公司与供应商关系信息");
			for(int i=0;i<items.size();i++){
				String providerNo = items.get(i).getLIFNR();
				String companyCode = items.get(i).getBUKRS();

				// The same provider number can appear under several company codes, and each pair
				// is its own row.
				Tzmmwk022PK zmmwk022PK = new Tzmmwk022PK(providerNo, companyCode);
				Tzmmwk022 zmmwk022 = service.searchTzmmwk022ByPK(zmmwk022PK);
				// A new row takes every mapped field. An existing row has those same fields
				// overwritten, and its key stays as it is.
				if(zmmwk022==null){
					Tzmmwk022 temp022 = new Tzmmwk022();
					temp022.setTzmmwk022PK(zmmwk022PK);
					temp022.setProviderName(items.get(i).getNAME1());
					temp022.setStreet(items.get(i).getSTREET());
					temp022.setTelephoneOne(items.get(i).getTELF1());
					temp022.setPostCode(items.get(i).getPSTLZ());
					temp022.setAddressRemark(items.get(i).getREMARK());
					temp022.setSmtpEmail(items.get(i).getSMTP_ADDR());
					temp022.setIndexNo(items.get(i).getSORT2());
					temp022.setTelFax(items.get(i).getTELFX());

					newList.add(temp022);
				}else{
					zmmwk022.setProviderName(items.get(i).getNAME1());
					zmmwk022.setStreet(items.get(i).getSTREET());
					zmmwk022.setTelephoneOne(items.get(i).getTELF1());
					zmmwk022.setPostCode(items.get(i).getPSTLZ());
					zmmwk022.setAddressRemark(items.get(i).getREMARK());
					zmmwk022.setSmtpEmail(items.get(i).getSMTP_ADDR());
					zmmwk022.setIndexNo(items.get(i).getSORT2());
					zmmwk022.setTelFax(items.get(i).getTELFX());

					oldList.add(zmmwk022);
				}
			}
			// Each batch call is skipped when its list is empty.
			if(!newList.isEmpty()){
				service.insertAll(newList);
			}
			if(!oldList.isEmpty()){
				service.updateAllSyn(oldList);
			}
		}

	}
	/**
	 * Fills the eleven address, contact and company-name fields of a new purchase order line from
	 * a Tpohead record. The record is chosen through the company's Tpoheadtype. Expects company
	 * code and storage location to be set on the entity already, since both are read back from it.
	 */
	private void setDeliveryAdd(NoCascadePO noCascadePO,String strFactoryCode,IServiceA service){
		// Trimmed company code selects the head type. A null head type skips all four typed
		// branches and goes straight to the company-level fallback.
		Tpoheadtype Tpoheadtype1=service.getTpoheadtype(noCascadePO.getCompanyCode().trim());
		Boolean flag=false;
		// getHqtype is compared with Integer equals, so these branches match only the exact values
		// 0 to 3. Any other value falls through to the fallback.
		if(Tpoheadtype1!=null&&Tpoheadtype1.getHqtype().equals(0)){
			// Type 0 looks the head up by company code alone.
			Tpohead Tpohead1=service.getTpohead(noCascadePO.getCompanyCode().trim(), 0, null);
			if(Tpohead1!=null){
				noCascadePO.setOut1(Tpohead1.getDeliveryPlaceCN());
				noCascadePO.setOut2(Tpohead1.getDeliveryPlaceEN());
				noCascadePO.setCOMPANYADDRESSCN(Tpohead1.getAddCn());
				noCascadePO.setCOMPANYADDRESSEN(Tpohead1.getAddEn());
				noCascadePO.setTEL(Tpohead1.getTel());
				noCascadePO.setFAX(Tpohead1.getFax());
				noCascadePO.setCOMPANYNAMECN(Tpohead1.getCompanyNameCn());
				noCascadePO.setCOMPANYNAMEEN(Tpohead1.getCompanyNameEn());
				noCascadePO.setContact(Tpohead1.getContact());
				noCascadePO.setPostcode(Tpohead1.getPostcode());
				noCascadePO.setStoreNo(Tpohead1.getStoreNo());
				flag=true;
			}
		}else if(Tpoheadtype1!=null&&Tpoheadtype1.getHqtype().equals(1)){
			Tpohead Tpohead1=service.getTpohead(strFactoryCode, 1, null);
			if(Tpohead1!=null){
				noCascadePO.setOut1(Tpohead1.getDeliveryPlaceCN());
				noCascadePO.setOut2(Tpohead1.getDeliveryPlaceEN());
				noCascadePO.setCOMPANYADDRESSCN(Tpohead1.getAddCn());
				noCascadePO.setCOMPANYADDRESSEN(Tpohead1.getAddEn());
				noCascadePO.setTEL(Tpohead1.getTel());
				noCascadePO.setFAX(Tpohead1.getFax());
				noCascadePO.setCOMPANYNAMECN(Tpohead1.getCompanyNameCn());
				noCascadePO.setCOMPANYNAMEEN(Tpohead1.getCompanyNameEn());
				noCascadePO.setContact(Tpohead1.getContact());
				noCascadePO.setPostcode(Tpohead1.getPostcode());
				noCascadePO.setStoreNo(Tpohead1.getStoreNo());
				flag=true;
			}
		}else if(Tpoheadtype1!=null&&Tpoheadtype1.getHqtype().equals(2)){
			Tpohead Tpohead1=service.getTpohead(noCascadePO.getCompanyCode().trim(), 2, noCascadePO.getLgort());
			if(Tpohead1!=null){
				noCascadePO.setOut1(Tpohead1.getDeliveryPlaceCN());
				noCascadePO.setOut2(Tpohead1.getDeliveryPlaceEN());
				noCascadePO.setCOMPANYADDRESSCN(Tpohead1.getAddCn());
				noCascadePO.setCOMPANYADDRESSEN(Tpohead1.getAddEn());
				noCascadePO.setTEL(Tpohead1.getTel());
				noCascadePO.setFAX(Tpohead1.getFax());
				noCascadePO.setCOMPANYNAMECN(Tpohead1.getCompanyNameCn());
				noCascadePO.setCOMPANYNAMEEN(Tpohead1.getCompanyNameEn());
				noCascadePO.setContact(Tpohead1.getContact());
				noCascadePO.setPostcode(Tpohead1.getPostcode());
				noCascadePO.setStoreNo(Tpohead1.getStoreNo());
				flag=true;
			}
		}else if(Tpoheadtype1!=null&&Tpoheadtype1.getHqtype().equals(3)){
			Tpohead Tpohead1=service.getTpohead(strFactoryCode, 3, noCascadePO.getLgort());
			if(Tpohead1!=null){
				noCascadePO.setOut1(Tpohead1.getDeliveryPlaceCN());
				noCascadePO.setOut2(Tpohead1.getDeliveryPlaceEN());
				noCascadePO.setCOMPANYADDRESSCN(Tpohead1.getAddCn());
				noCascadePO.setCOMPANYADDRESSEN(Tpohead1.getAddEn());
				noCascadePO.setTEL(Tpohead1.getTel());
				noCascadePO.setFAX(Tpohead1.getFax());
				noCascadePO.setCOMPANYNAMECN(Tpohead1.getCompanyNameCn());
				noCascadePO.setCOMPANYNAMEEN(Tpohead1.getCompanyNameEn());
				noCascadePO.setContact(Tpohead1.getContact());
				noCascadePO.setPostcode(Tpohead1.getPostcode());
				noCascadePO.setStoreNo(Tpohead1.getStoreNo());
				flag=true;
			}
		}
		// flag is still false when no typed branch matched or its lookup found nothing. The
		// company-level head, queried with a null type, is then tried. For example, a type-2
		// company with no head for this storage location gets the company-level addresses. If that
		// lookup is null too, the fields stay unset.
		if(!flag){
			Tpohead Tpohead1=service.getTpohead(noCascadePO.getCompanyCode().trim(), null, null);
			if(Tpohead1!=null){
				noCascadePO.setOut1(Tpohead1.getDeliveryPlaceCN());
				noCascadePO.setOut2(Tpohead1.getDeliveryPlaceEN());
				noCascadePO.setCOMPANYADDRESSCN(Tpohead1.getAddCn());
				noCascadePO.setCOMPANYADDRESSEN(Tpohead1.getAddEn());
				noCascadePO.setTEL(Tpohead1.getTel());
				noCascadePO.setFAX(Tpohead1.getFax());
				noCascadePO.setCOMPANYNAMECN(Tpohead1.getCompanyNameCn());
				noCascadePO.setCOMPANYNAMEEN(Tpohead1.getCompanyNameEn());
				noCascadePO.setContact(Tpohead1.getContact());
				noCascadePO.setPostcode(Tpohead1.getPostcode());
				noCascadePO.setStoreNo(Tpohead1.getStoreNo());
				flag=true;
			}
		}
	}
}
