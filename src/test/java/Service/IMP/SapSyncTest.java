/*
 * Tests the sync methods on IService against CSV files that csv writes, one per SAP function, into
 * the directory named by the stubs.data property. Each test writes a file right before the sync
 * that reads it, because a later write replaces it. The results are read back through service
 * lookups, or through rows for columns the entities do not expose. Later tests cover the
 * reconciliation compute, consignment statement queries under a data-role filter, and the VMI
 * report queries. All tests share one database and one data directory, so each uses its own key
 * codes.
 */
package Service.IMP;

import static org.junit.Assert.*;

import Common.Service_2;
import IxraNex.*;
import Service.Interface.IService;
import Service.Interface.IServiceA;
import com.byd.sap.SAP;
import dataFilter.FilterConfig;
import dataFilter.FilterFields;
import dataFilter.cache.FilterCache;
import dataFilter.DataFilter;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.*;
import javax.naming.InitialContext;
import javax.sql.DataSource;
import org.junit.Test;

/** Jobs J10-J23: SAP synchronisation through the SAP stand-in's CSV files, reconciliation, VMI reports. Keys start with SAP. */
public class SapSyncTest {

    private final IService s = Service_2.getService();
    private final IServiceA a = Service_2.getServiceImplA();

    /** Writes the stand-in's file for one SAP function; call right before the sync that reads it. */
    static void csv(String file, String... lines) throws Exception {
        // The stubs.data system property must be set, or the File constructor gets a null path.
        File dir = new File(System.getProperty("stubs.data"));
        dir.mkdirs();
        // Lines are joined with LF, with none after the last, and written as UTF-8, replacing any
        // earlier file for the same function.
        Files.write(new File(dir, file + ".csv").toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }

    /** Rows of a native query (labels upper case, numbers as plain text), for fields the entities give no getter for. */
    static List<Map<String, Object>> rows(String sql, Object... params) throws Exception {
        // Fetches the container's entity datasource by its JNDI name, so the query sees the same
        // tables the services write.
        DataSource ds = (DataSource) new InitialContext().lookup("openejb:Resource/EntityBeanDS");
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        try (Connection c = ds.getConnection(); PreparedStatement p = c.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) p.setObject(i + 1, params[i]);
            ResultSet r = p.executeQuery();
            while (r.next()) {
                Map<String, Object> m = new HashMap<String, Object>();
                // Labels are upper-cased so lookups need not follow the SQL's case. Numbers become
                // plain text without trailing zeros, so 120.00 reads "120" and 1E+2 reads "100".
                for (int i = 1; i <= r.getMetaData().getColumnCount(); i++) m.put(r.getMetaData().getColumnLabel(i).toUpperCase(), r.getObject(i) instanceof Number
                        ? new java.math.BigDecimal(r.getObject(i).toString()).stripTrailingZeros().toPlainString() : r.getObject(i));
                out.add(m);
            }
        }
        return out;
    }

    static Map<String, Object> row(String sql, Object... params) throws Exception {
        List<Map<String, Object>> l = rows(sql, params);
        // The SQL is the failure message, so a missing or duplicated row points at its query.
        assertEquals(sql, 1, l.size());
        return l.get(0);
    }

    private TOrganize org(String code) {
        TOrganize o = new TOrganize();
        o.setDeptCode(code);
        o.setDeptName(code);
        o.setParentId(-1);                  // not the company (parent null or 0): the organisation tree has one
        return (TOrganize) s.insert(o);
    }

    /**
     * Inserts a supplier with just code and name, enough for the syncs that skip unknown
     * suppliers.
     */
    private void provider(String code) {
        NoCascadeProvider p = new NoCascadeProvider(code);
        p.setProviderName(code);
        s.insert(p);
    }

    @Test
    public void j10Materials() throws Exception {
        csv("MaterialFunc", "materialNo,materialDesc,materialGroup", "SAPM-1,螺丝,G1", "SAPM-2,螺母,G2");
        // Each sync call takes a key code, a from/to range and the second service used for
        // lookups.
        s.synMarsterMaterials(new SAP(), "SAPF1", "2020.01.01", "2020.01.31", a);
        assertEquals("螺丝", a.SearcholdNoCascadeMateriel(null, null, "SAPM-1").getMaterielDepict());
        assertEquals("G2", a.SearcholdNoCascadeMateriel(null, null, "SAPM-2").getMaterialGroup());
        csv("MaterialFunc", "materialNo,materialDesc,materialGroup", "SAPM-1,螺丝2,G9");
        // The second file holds SAPM-1 again, so the existing material is updated rather than
        // duplicated.
        s.synMarsterMaterials(new SAP(), "SAPF1", "2020.02.01", "2020.02.28", a);
        assertEquals("G9", a.SearcholdNoCascadeMateriel(null, null, "SAPM-1").getMaterialGroup());
        assertNull(a.SearcholdNoCascadeMateriel(null, null, "SAPM-none"));
    }

    @Test
    public void j11Suppliers() throws Exception {
        TOrganize o = org("SAPC11");
        String head = "supplierNo,address,eMailAddress,contactPerson,postalcode,supplierName,telNo,companyCode,sort,telFax";
        csv("SupplierFunc", head, "SAPV11,深圳,a@x,李,518000,甲供应商,123,SAPC11,S1,456", "SAPV12,上海,b@x,王,200000,乙供应商,789,SAPCX,S2,000");
        // Each supplier's DeptId points at the organisation whose dept code equals its
        // companyCode. rows turns the id into text, hence the toString comparison.
        s.synProvider(new SAP(), "SAPC11", "2020.01.01", "2020.01.31", a);
        assertEquals("甲供应商", a.SearchProvider("SAPV11").getProviderName());
        assertEquals(o.getIdxID().toString(), row("select DeptId from tprovider where idxProviderCode=?", "SAPV11").get("DEPTID"));
        assertNull(row("select DeptId from tprovider where idxProviderCode=?", "SAPV12").get("DEPTID"));   // no organisation for the company code
        csv("SupplierFunc", head, "SAPV11,深圳,a@x,李,518000,甲供应商改,123,SAPCX,S1,456");
        // The update keeps the stored DeptId when the new company code has no organisation.
        s.synProvider(new SAP(), "SAPC11", "2020.02.01", "2020.02.28", a);
        assertEquals("甲供应商改", a.SearchProvider("SAPV11").getProviderName());
        assertEquals(o.getIdxID().toString(), row("select DeptId from tprovider where idxProviderCode=?", "SAPV11").get("DEPTID"));   // kept when the new code has none

        String h22 = "lifnr,bukrs,name1,street,telf1,pstlz,remark,smtp_addr,sort2,telfx";
        csv("ZMMWK_D2_022Func", h22, "SAPV11,SAPC11,甲,路1,1,518000,r,a@x,S1,2", "SAPV11,SAPC12,甲二,路2,1,518000,r,a@x,S1,2");
        // 022 rows are keyed by supplier and company. The second run updates the SAPC12 row and
        // leaves the SAPC11 row as the first run wrote it.
        s.syn022(new SAP(), "SAPC11", "2020.01.01", "2020.01.31", s);
        csv("ZMMWK_D2_022Func", h22, "SAPV11,SAPC12,甲三,路3,1,518000,r,c@x,S1,2");
        s.syn022(new SAP(), "SAPC11", "2020.02.01", "2020.02.28", s);
        assertEquals("甲", s.searchTzmmwk022ByPK(new Tzmmwk022PK("SAPV11", "SAPC11")).getProviderName());
        // The list lookup keeps the requested order and puts null in place of a missing key.
        List<Tzmmwk022> l = s.searchTzmmwk022ByPK(Arrays.asList(new Tzmmwk022PK("SAPV11", "SAPC12"), new Tzmmwk022PK("SAPV11", "SAPC99")));
        assertEquals("c@x", l.get(0).getSmtpEmail());
        assertNull(l.get(1));
    }

    @Test
    public void j12SupplierMaterialLinks() throws Exception {
        provider("SAPV21");
        s.insert(new NoCascadeMateriel("SAPM-21"));
        s.insert(new NoCascadeMateriel("SAPM-22"));
        csv("MaterialSupplierFunc", "supplierNo,materialNo", "SAPV21,SAPM-21", "SAPV21,SAPM-22", "SAPV29,SAPM-21", "SAPV21,SAPM-29");
        s.synProMat(new SAP(), "SAPF2", "2020.01.01", "2020.01.31", a);
        // Running the same file twice still leaves exactly one link per pair.
        s.synProMat(new SAP(), "SAPF2", "2020.01.01", "2020.01.31", a);
        assertEquals(Long.valueOf(1), a.SearcholdNoCascadeProMat(null, null, "SAPV21", "SAPM-21"));
        assertEquals(Long.valueOf(1), a.SearcholdNoCascadeProMat(null, null, "SAPV21", "SAPM-22"));
        assertEquals(Long.valueOf(0), a.SearcholdNoCascadeProMat(null, null, "SAPV29", "SAPM-21"));   // unknown supplier
        assertEquals(Long.valueOf(0), a.SearcholdNoCascadeProMat(null, null, "SAPV21", "SAPM-29"));   // unknown material
    }

    static final String PO_HEAD = "projectNo,purchaseDocNo,supplierNo,factoryCode,purchaseOrderMeasure,companyCode,receivedMeasure,personName,contractDate,deliveryDate,deliveryIndicator,materialDesc,materialNo,unit,cess,moneyType,noTaxMoney,noTaxPrice,poHead,payMode,radices,deleteFlag,retPO,mfrpn,poType,lgort";

    @Test
    public void j13PurchaseOrders() throws Exception {
        provider("SAPV31");
        org("SAPP31");
        // A default-state row for table tpo, column State and this company supplies the PO state,
        // and its note supplies the set type.
        Defaultsate d = new Defaultsate("tpo", "State", "SAPCO31");
        d.setDefaultState("3");
        d.setNote("T1");
        s.insert(d);
        Tpoheadtype t = new Tpoheadtype();
        t.setCompanyCode("SAPCO31");
        t.setHqtype(1);
        s.insert(t);
        Tpohead h = new Tpohead();
        h.setCompanyOrPlantCode("SAPP31");
        h.setHqtype(1);
        h.setDeliveryPlaceCN("三号门");
        s.insert(h);
        Tzmmwk021 m = new Tzmmwk021("SAPM-31", "SAPP31");
        m.setZeinr("Q1");
        m.setZeivr("R1");
        s.insert(m);
        // The second line pads its price with spaces, which the sync trims to "10". The third
        // names an unknown supplier and the fourth a plant with no organisation, so neither is
        // stored.
        csv("PurchaseOrderFunc", PO_HEAD,
                "00010,SAPPO31,SAPV31,SAPP31,100,SAPCO31,5,张三,2020-01-02,2020-02-01,,物料,SAPM-31,PC,13,CNY,1000,10,H,P,1,,,,,",
                "00020,SAPPO31,SAPV31,SAPP31,50,SAPCO31,5,张三,,,,物料,SAPM-32,PC,13,CNY,500, 10 ,H,P, 1 ,,,,,",
                "00010,SAPPO32,SAPV39,SAPP31,100,SAPCO31,5,张三,,,,物料,SAPM-31,PC,13,CNY,1000,10,H,P,1,,,,,",
                "00010,SAPPO33,SAPV31,SAPP39,100,SAPCO31,5,张三,,,,物料,SAPM-31,PC,13,CNY,1000,10,H,P,1,,,,,");
        s.synPO(new SAP(), "SAPCO31", "2020.01.01", "2020.01.31", a);
        String q = "select * from tPO where idxPoNO=? and rowItem=?";
        // SAP's five-digit item number is stored as four digits, so 00010 becomes 0010.
        Map<String, Object> po = row(q, "SAPPO31", "0010");
        assertEquals("3", po.get("STATE"));
        assertEquals("T1", po.get("SETTYPE"));
        assertEquals("三号门", po.get("OUT1"));
        // QUALITY comes from the drawing row for this material and plant.
        assertEquals("Q1", po.get("QUALITY"));
        assertEquals("2020-01-02", po.get("CONTRACTRATIFYDATE"));
        // The received quantity of 5 is not copied for this company; compare SAPPO94 in the
        // delivery-address test.
        assertEquals("0", po.get("DELIVERYAMOUNT"));
        assertEquals("10", a.searchNoCascadePO(new TPOPK("0020", "SAPPO31")).getNoTaxPrice());
        assertNull(a.searchNoCascadePO(new TPOPK("0010", "SAPPO32")));    // supplier unknown
        assertNull(a.searchNoCascadePO(new TPOPK("0010", "SAPPO33")));    // no organisation for the factory
        csv("PurchaseOrderFunc", PO_HEAD, "00010,SAPPO31,SAPV31,SAPP31,120,SAPCO31,5,李四,,,,物料,SAPM-31,PC,13,CNY,1200,10,H,P,1,,,,,");
        // The second file changes the amount and the buyer. Its contract date is blank, so the
        // stored date stays, and the state is not reset.
        s.synPO(new SAP(), "SAPCO31", "2020.02.01", "2020.02.28", a);
        NoCascadePO1 po1 = a.searchNoCascadePO(new TPOPK("0010", "SAPPO31"));
        assertEquals(120.0, po1.getAmount(), 0);
        assertEquals("李四", po1.getERPAccout());
        assertEquals("2020-01-02", po1.getContractRatifyDate());        // no date from SAP: kept
        assertEquals("3", row(q, "SAPPO31", "0010").get("STATE"));
    }

    static final String H019 = "ebeln,ebelp,bukrs,lifnr,epstp,knttp,matnr,txz01,meins,mwskz,waers,text1,zterm,peinh,name1,netpr";
    static final String H020 = "lfbnr,lfgja,lfpos,ebeln,ebelp,zekkn,vgabe,gjahr,belnr,buzei,werks,budat,bwart,shkzg,bpmng,bpwes,bewtp,wesbs,bamng,wrbtr,waers,tcode";

    @Test
    public void j14PoItemsTaxAndGoodsMovements() throws Exception {
        csv("ZMMWK_D2_019Func", H019, "SAPPO41,00010,SAPCO,SAPV41,0,,SAPM-41,规格,PC,S4,CNY,t,Z1,100,甲,250",
                "SAPPO41,00020,SAPCO,SAPV41,0,K,SAPM-42,规格,PC,S4,CNY,t,Z1,1,甲,3");
        csv("ZMMWK_D2_019Func.Item2", "mwskz,fkbetr", "S4,0.13", "S5,0.17");
        s.synPoItem019(new SAP(), "SAPW4", "2020.01.01", "2020.01.31", s);
        csv("ZMMWK_D2_019Func", H019, "SAPPO41,00010,SAPCO,SAPV41,0,,SAPM-41,规格,PC,S4,CNY,t,Z1,100,甲,260");
        csv("ZMMWK_D2_019Func.Item2", "mwskz,fkbetr", "S4,0.16");
        // The second run overwrites the price and records the sync range in rfnote as from----to.
        s.synPoItem019(new SAP(), "SAPW4", "2020.02.01", "2020.02.28", s);
        Tzmmwk019 r = s.searchkey019OnlyNP("SAPPO41", "0010");
        assertEquals(260.0, r.getNetpr(), 0);
        assertEquals("2020.02.01----2020.02.28", r.getRfnote());
        assertNotNull(s.searchkey019OnlyNP("SAPPO41", "0020"));
        // Rows with account assignment K are left out of searchkey019 but found by
        // searchkey019OnlyNP.
        assertNull(s.searchkey019("SAPPO41", "0020"));                      // account assignment K
        assertNull(s.searchkey019OnlyNP("SAPPO41", "00010"));               // SAP's item number is stored without its first digit
        // The no-argument form maps "PO-item" keys to rows.
        assertEquals(260.0, s.searchkey019().get("SAPPO41-0010").getNetpr(), 0);
        // S4 takes the second run's rate. S5, absent from that file, keeps its first value, so a
        // run does not clear rates it does not mention.
        assertEquals(0.16, s.search0192ByMWSKZ("S4").getFkbetr(), 0);
        assertEquals("0.17", s.search0192ByMWSKZ().get("S5"));
        assertNull(s.search0192ByMWSKZ("S9"));

        csv("ZMMWK_D2_020Func", H020, "5000,2020,1,SAPPO41,00010,01,1,2020,49001,1,SAPW4,2020-01-15,103,S,0,20,E,0,0,50,CNY,",
                "5000,2020,2,SAPPO41,00010,01,1,2020,49002,1,SAPW4,2020-01-16,101,S,20,0,E,0,0,50,CNY,MBST",
                "5000,2020,3,SAPPO42,00010,01,1,2020,49003,1,SAPW4,2020-03-16,103,S,0,5,E,0,0,50,CNY,");
        // All three movements are stored even though one is dated outside the sync range, as the
        // keyed lookup below shows.
        s.synPoItem020(new SAP(), "SAPW4", "2020.01.01", "2020.01.31", s);
        Map<String, List<Tzmmwk020>> m = s.searchAll0200("2020.01.01", "2020.01.31");
        assertEquals(1, m.get("SAPPO41-0010").size());                     // 103 in the range, not MBST
        assertNull(m.get("SAPPO42-0010"));
        // The key-set lookup ignores dates, so SAPPO42's movement counts, and SAPPO41 still yields
        // one row.
        m = s.searchAll0201(new HashSet<String>(Arrays.asList("SAPPO41-0010", "SAPPO42-0010")));
        assertEquals(1, m.get("SAPPO41-0010").size());
        assertEquals(1, m.get("SAPPO42-0010").size());
    }

    @Test
    public void j15Drawings() throws Exception {
        String h = "matnr,werks,zeinr,blatt,zeivr,blanz,ekgrp,maktx,prfrq";
        csv("ZMMWK_D2_021Func", h, "SAPM-51,SAPW5,D1,1,A,2,E1,图1,30", "SAPM-51,SAPW6,D2,1,B, ,E1,图2,");
        s.syn021(new SAP(), "SAPCO5", "2020.01.01", "2020.01.31", s);
        csv("ZMMWK_D2_021Func", h, "SAPM-51,SAPW5,D1,2,C,,E2,图1,");
        s.syn021(new SAP(), "SAPCO5", "2020.02.01", "2020.02.28", s);
        Tzmmwk021 r = s.searchTzmmwk021ByPK(new Tzmmwk021PK("SAPM-51", "SAPW5"));
        assertEquals("C", r.getZeivr());
        assertEquals(Integer.valueOf(2), r.getBlanz());                    // blank keeps the stored value
        assertEquals(Integer.valueOf(30), r.getPrfrq());
        // A blank count on the first write leaves the field null.
        assertNull(s.searchTzmmwk021ByPK(new Tzmmwk021PK("SAPM-51", "SAPW6")).getBlanz());
        assertNull(s.searchTzmmwk021ByPK(new Tzmmwk021PK("SAPM-51", "SAPW9")));
    }

    @Test
    public void j16PriceList() throws Exception {
        String h = "strBEDAT,strBWAER,strEBELN,strEBELP,strERNAM,strINFNR,strLIFNR,strLPEIN,strLPREI,strLWAER,strMATNR,strPEINH,strPREIS,strWERKS";
        csv("PriceListFunc", h, "2020-01-05,CNY,SAPPO61,00010,张,I1,SAPV61,1,9.5,CNY,SAPM-61,1,10.5,SAPW6",
                "2020-01-06,CNY,SAPPO62,00010,张,I2,SAPV61,1,9.5,CNY,SAPM-61,1,11,SAPW6");
        s.synPriceHistory(new SAP(), "SAPW6", "2020.01.01", "2020.01.31", s);
        // Both purchases of the material are kept as separate history rows; rows returns the price
        // 11 as "11".
        List<Map<String, Object>> l = rows("select * from tpricehistory where MATNR=? order by BEDAT", "SAPM-61");
        assertEquals(2, l.size());
        assertEquals("2020-01-05", l.get(0).get("BEDAT"));
        assertEquals("11", l.get(1).get("PREIS"));
        assertEquals("SAPV61", l.get(1).get("LIFNR"));
    }

    @Test
    public void j17VmiStockIntoQuotas() throws Exception {
        provider("SAPV71");
        s.insert(new NoCascadeMateriel("SAPM-71"));
        // The min/max row is keyed by material, plant and supplier, and its status must be 1 for
        // the sync to grade the stock.
        Tminmaxinventory mm = new Tminmaxinventory("SAPM-71", "SAPW7", "SAPV71");
        mm.setMinInventory(10);
        mm.setMaxInventory(100);
        mm.setStatus(1);
        mm.setAddPoint(50f);
        mm.setTmateriel(a.SearchMateriel("SAPM-71"));
        s.insert(mm);
        String h = "providerId,factory,materialNo,inventoryAddress,serialNo,inventoryNow,inventoryForWaitingQC";
        // The second line names an unknown supplier, and the third an unknown material with a
        // blank waiting-QC amount.
        csv("VmiStorageFunc", h, "SAPV71,SAPW7,SAPM-71,A1,1,30,4", "SAPV79,SAPW7,SAPM-71,A1,2,30,4", "SAPV71,SAPW7,SAPM-79,A1,9,30,");
        s.SynVmiStorage(new SAP(), "SAPW7", a);
        Tquota q = a.findTquota("SAPV71", "SAPW7", "SAPM-71");
        assertEquals(Integer.valueOf(2), q.getStatus());                   // between min and the 55 reorder point
        assertEquals(4.0, q.getInventoryForWaitingQC(), 0);
        assertNull(a.findTquota("SAPV79", "SAPW7", "SAPM-71"));            // unknown supplier
        Map<String, Object> unknownMaterial = row("select * from tquota where providerId=? and serialNo=?", "SAPV71", "9");
        assertNull(unknownMaterial.get("MATERIALNO"));
        // The row for the unknown material is still stored, but without a material number or
        // status.
        assertNull(unknownMaterial.get("STATUS"));                          // no min/max of its own: not the previous row's
        csv("VmiStorageFunc", h, "SAPV71,SAPW7,SAPM-71,A1,3,80,");
        s.SynVmiStorage(new SAP(), "SAPW7", a);
        q = a.findTquota("SAPV71", "SAPW7", "SAPM-71");
        assertEquals(80.0, q.getInventoryNow(), 0);
        // A stock of 80 lies above the reorder point and below the maximum of 100, giving status
        // 4.
        assertEquals(Integer.valueOf(4), q.getStatus());
        assertEquals(4.0, q.getInventoryForWaitingQC(), 0);                 // blank keeps it
        // The serial number follows each run's file.
        assertEquals("3", q.getSerialNo());
        csv("VmiStorageFunc", h, "SAPV71,SAPW7,SAPM-71,A1,4,80,  ");      // spaces only: skipped like blank
        s.SynVmiStorage(new SAP(), "SAPW7", a);
        q = a.findTquota("SAPV71", "SAPW7", "SAPM-71");
        assertEquals("4", q.getSerialNo());
        assertEquals(4.0, q.getInventoryForWaitingQC(), 0);
    }

    static final String H017 = "bukrs,lifnr,name1,matnr,txz01,budat103,wesbs103,meins,ebeln,ebelp,bwart,belnr,budat105,menge105,budat124,wesbs124,menge,werks";
    static final String H018 = "bukrs,lifnr,name1,matnr,meins,werks,mblnr,zeile,bldat,bstmg,bstme,wrbtr,price,wrbtr1,trate_t,price_p,wrbtr_p,bwaer,sutxt,person,ekgrp,waers,zterm,maktx,text1";
    static final String H3 = "companyNo,factoryNo,materialNo,materialDesc,providerNo,basicMeasureUnit,providerDesc,lastMonthInventory,thisMonthArrive,thisMonthAccept,thisMonthInject,thisMonthOnLine,moneyForOnLine,inventoryForWaiting,thisMonthInventory,moneyType,wesbs1";

    @Test
    public void j18VmiMonthlyReports() throws Exception {
        csv("VmiInStoreReportFunc", H017, "SAPCO8,SAPV81,甲,SAPM-81,物,2098-03-02,5,PC,SAPPO81,00010,103,1,,0,,0,5,SAPW8",
                "SAPCO8,SAPV82,乙,SAPM-82,物,,6,PC,SAPPO82,00010,103,1,2098-03-04,6,,0,6,SAPW8");
        // LASTMONTH is the year and zero-padded month of the range start, so 2098.3.1 gives
        // "209803".
        s.synVmi017(new SAP(), "SAPW8", "2098.3.1", "2098.3.31", s);
        csv("VmiReconcileReportFunc", H018, "SAPCO8,SAPV81,甲,SAPM-81,PC,SAPW8,M1,1,2098-03-05,5,PC,10,2,10,13%,2.26,11.3,CNY,s,p,E,CNY,Z,物,t",
                "SAPCO8,SAPV82,乙,SAPM-82,PC,SAPW8,M2,1,2098-03-06,6,PC,12,2,12,13%,2.26,13.56,CNY,s,p,E,CNY,Z,物,t");
        s.synVmi018(new SAP(), "SAPW8", "2098.11.1", "2098.11.30", s);
        csv("VmiReportThreeFunc", H3, "SAPCO8,SAPW8,SAPM-81,物,SAPV81,PC,甲,1,2,3,4,5,6,7,8,CNY,w", "SAPCO8,SAPW8,SAPM-82,物,SAPV82,PC,乙,1,2,3,4,5,6,7,8,CNY,w");
        // The VMI three report takes its month directly as "209812".
        s.synVmiReport3(new SAP(), "SAPW8", "209812", s);
        List<Map<String, Object>> l = rows("select * from tzmmwkvmiinstore where werks=? order by lifnr", "SAPW8");
        assertEquals(2, l.size());
        assertEquals("209803", l.get(0).get("LASTMONTH"));
        assertEquals("2098-03-02", l.get(0).get("BUDAT103"));
        assertEquals("2098-03-04", l.get(1).get("BUDAT105"));
        l = rows("select * from tzmmwkvmireconcile where werks=? order by lifnr", "SAPW8");
        assertEquals(2, l.size());
        assertEquals("209811", l.get(1).get("LASTMONTH"));
        assertEquals("13.56", l.get(1).get("WRBTR_P"));
        l = rows("select * from tzmmwkvmithree where factoryNo=? order by providerNo", "SAPW8");
        assertEquals(2, l.size());
        assertEquals("209812", l.get(0).get("LASTMONTH"));
        // A blank plant list makes the sync store nothing, so the count stays at 2.
        s.synVmi017(new SAP(), " ", "2098.3.1", "2098.3.31", s);             // blank plant list: nothing
        assertEquals(2, rows("select * from tzmmwkvmiinstore where werks=?", "SAPW8").size());
    }

    @Test
    public void j19SyncLog() throws Exception {
        for (int i = 1; i <= 3; i++) {
            // Ids 91901 to 91903: two rows for the PO function, with run flags 1 and 2, and one
            // for the material function.
            TSynchronization y = new TSynchronization(91900 + i);
            y.setFunctionName(i < 3 ? "SAP_J19_PO" : "SAP_J19_MAT");
            y.setRunFlag(String.valueOf(i));
            s.insert(y);
        }
        assertEquals(2, s.SearchSynchronization("SAP_J19_PO").size());
        // Of the two PO rows, the one with run flag "1" is returned.
        assertEquals("1", s.SearchTSynchronization1("SAP_J19_PO").getRunFlag());
        assertEquals("SAP_J19_MAT", s.SearchTSynchronization("91903").getFunctionName());
        // Page 1 of size 1000 must include all three rows, which the loop counts by function-name
        // prefix.
        List page = (List) s.SearchSynchronizations(null, null, "1", "1000").get("List");
        int mine = 0;
        for (Object o : page) mine += ((TSynchronization) o).getFunctionName().startsWith("SAP_J19") ? 1 : 0;
        assertEquals(3, mine);
        assertNull(s.SearchTSynchronization1("SAP_J19_NONE"));
        assertNull(s.SearchTSynchronization("91999"));
        assertTrue(s.SearchSynchronization("SAP_J19_NONE").isEmpty());
    }

    @Test
    public void j20LiveForecastAndBom() throws Exception {
        csv("MaterialReqFunc", "materialNo,quantity", "SAPM-201,5", "SAPM-202,6");
        csv("BOMTraceFunc", "materialNo,parent", "SAPM-201,SAPM-200", "SAPM-202,SAPM-200", "SAPM-203,SAPM-201");
        // The forecast and BOM calls read SAP directly and return results without storing them.
        // The BOM result has all three rows, including SAPM-203, whose parent is SAPM-201.
        assertEquals(2, s.searchForecast(new SAP(), "SAPW20", "SAPM-200", 10).size());
        assertEquals(3, s.searchBomByMat(new SAP(), "SAPW20", "SAPM-200").size());
    }

    @Test
    public void j21Reconciliation() throws Exception {
        // Item 0010's price is 250 per 100 units and item 0020's is 3 per unit; both use tax code
        // S21 at 0.13.
        csv("ZMMWK_D2_019Func", H019, "SAPPO211,00010,SAPCO21,SAPV211,2,,SAPM-211,规格一,PC,S21,CNY,t,Z21,100,甲,250",
                "SAPPO211,00020,SAPCO21,SAPV211,2,,SAPM-212,规格二,PC,S21,CNY,t,Z21,1,甲,3");
        csv("ZMMWK_D2_019Func.Item2", "mwskz,fkbetr", "S21,0.13");
        s.synPoItem019(new SAP(), "SAPW21", "2020.01.01", "2020.01.31", s);
        // Item 0010 has movements 101 (100 in), 102 (10 reversed), 161 (5 returned), and Q rows of
        // 30 and −5. Item 0020 has offsetting 103/105 blocked stock and a Q row of 50. Item 0030
        // has no 019 row. SAPPO212 is at another plant, and item 0040 is dated after the compute
        // range.
        csv("ZMMWK_D2_020Func", H020,
                "1,2020,1,SAPPO211,00010,1,1,2020,1,1,SAPW21,2020-01-15,101,S,100,0,E,0,0,0,CNY,",
                "1,2020,1,SAPPO211,00010,1,1,2020,1,1,SAPW21,2020-01-15,102,H,10,0,E,0,0,0,CNY,",
                "1,2020,1,SAPPO211,00010,1,1,2020,1,1,SAPW21,2020-01-15,161,S,5,0,E,0,0,0,CNY,",
                "1,2020,1,SAPPO211,00010,1,1,2020,1,1,SAPW21,2020-01-15,,S,30,0,Q,0,0,0,CNY,",
                "1,2020,1,SAPPO211,00010,1,1,2020,1,1,SAPW21,2020-01-15,,H,5,0,Q,0,0,0,CNY,",
                "1,2020,1,SAPPO211,00020,1,1,2020,1,1,SAPW21,2020-01-20,103,S,0,50,E,0,0,0,CNY,",
                "1,2020,1,SAPPO211,00020,1,1,2020,1,1,SAPW21,2020-01-20,105,H,0,50,E,0,0,0,CNY,",
                "1,2020,1,SAPPO211,00020,1,1,2020,1,1,SAPW21,2020-01-20,,S,50,0,Q,0,0,0,CNY,",
                "1,2020,1,SAPPO211,00030,1,1,2020,1,1,SAPW21,2020-01-20,101,S,5,0,E,0,0,0,CNY,",
                "1,2020,1,SAPPO212,00010,1,1,2020,1,1,SAPW22,2020-01-20,101,S,5,0,E,0,0,0,CNY,",
                "1,2020,1,SAPPO211,00040,1,1,2020,1,1,SAPW21,2020-03-01,101,S,5,0,E,0,0,0,CNY,");
        // The sync range spans three months, so the later 0040 movement is stored; only the
        // compute range below leaves it out.
        s.synPoItem020(new SAP(), "SAPW21", "2020.01.01", "2020.03.31", s);
        s.financeCompute("SAPW21", "2020.01.01", "2020.01.31", s);
        s.financeCompute("SAPW21", "2020.01.01", "2020.01.31", s);           // second run replaces the plant's rows
        List<Tstorage> l = s.searchStorageDataList(null, null, "noCheck", "", "SAPW21", "", "", "", "", "", "");
        // Only item 0010 is unchecked; 0030, the other plant and the later movement yield no rows.
        assertEquals(1, l.size());
        Tstorage t = l.get(0);
        assertEquals("0010", t.getRowItem());
        assertEquals("20200115", t.getConsigDate());
        // The values fit 100 − 10 = 90 consigned, 30 − 5 = 25 verified, and 90 − 5 − 25 = 60 to
        // invoice. The unit price is 250 / 100 = 2.5 and 2.5 × 1.13 = 2.825 with tax. 60 × 2.5 =
        // 150 and 150 × 1.13 = 169.5.
        assertEquals(90.0, t.getConsigQuantity(), 0);
        assertEquals(5.0, t.getRecedeQuantity(), 0);
        assertEquals(25.0, t.getVerifiedQuantity(), 0);
        assertEquals(0.0, t.getVerifingQuantity(), 0);
        assertEquals(60.0, t.getInvoiceQuantity(), 0);
        assertEquals(2.5, t.getUnitPrice(), 0);
        assertEquals(2.825, t.getTaxUnitPrice(), 1e-9);
        assertEquals(150.0, t.getMoney(), 1e-9);
        assertEquals(169.5, t.getTaxMoney(), 1e-9);
        assertEquals("0.13", t.getCess());
        assertEquals("SAPV211", t.getProviderCode());
        // Item 0020's blocked stock nets to zero and its 50 verified units put it in the checked
        // list.
        l = s.searchStorageDataList(null, null, "checked", "", "SAPW21", "", "", "", "", "", "");
        assertEquals(1, l.size());
        assertEquals("0020", l.get(0).getRowItem());
        assertEquals(50.0, l.get(0).getVerifiedQuantity(), 0);
        assertTrue(s.searchStorageDataList(null, null, "noCheck", "", "SAPW22", "", "", "", "", "", "").isEmpty());
    }

    /**
     * Builds an unsaved statement row for plant SAPW220 and material SAPM-22; only PO, supplier,
     * date and the two quantities vary.
     */
    private Tstorage storage(String po, String provider, String date, double invoice, double verified) {
        Tstorage t = new Tstorage();
        t.setPoNo(po);
        t.setRowItem("0010");
        t.setPlant("SAPW220");
        t.setProviderCode(provider);
        t.setProviderName(provider + "名");
        t.setMaterielNo("SAPM-22");
        t.setConsigDate(date);
        t.setInvoiceQuantity(invoice);
        t.setVerifiedQuantity(verified);
        t.setVerifingQuantity(0.0);
        return t;
    }

    private static Set<String> pos(Object list) {
        Set<String> out = new TreeSet<String>();
        // Keeps only this test's PO numbers in a sorted set, so other tests' rows and the query's
        // order do not matter.
        for (Object o : (List) list) if (((Tstorage) o).getPoNo().startsWith("SAPPO22")) out.add(((Tstorage) o).getPoNo());
        return out;
    }

    @Test
    public void j22ConsignmentStatements() throws Exception {
        // SAPPO221 has only verified quantity, and the other two have quantity still to invoice.
        s.insertAll(new ArrayList(Arrays.asList(storage("SAPPO221", "SAPV221", "20200110", 0, 5),
                storage("SAPPO222", "SAPV221", "20200120", 3, 0), storage("SAPPO223", "SAPV222", "20200125", 2, 0))));
        assertEquals(new TreeSet(Arrays.asList("SAPPO221")), pos(s.StorageDataList(null, null, "checked", "1", "1000").get("List")));
        assertEquals(new TreeSet(Arrays.asList("SAPPO222", "SAPPO223")), pos(s.getStorageDataList(null, null, "noCheck")));
        // Supplier, plant, material and a date window leave out SAPPO221, which lies before the
        // window, and SAPPO223, which belongs to another supplier.
        assertEquals(new TreeSet(Arrays.asList("SAPPO222")), pos(s.searchStorageDataList(null, null, "noCheck", "SAPV221", "SAPW220",
                "2020-01-15", "", "2020-01-31", "", "", "SAPM-22")));
        // A plant fragment and the supplier's name are enough to single out SAPPO223.
        assertEquals(new TreeSet(Arrays.asList("SAPPO223")), pos(s.searchStorageData(null, null, "noCheck", "W220", "2020-01-21", "",
                "", "SAPV222名", "", "", "1", "10").get("List")));
        assertEquals(new TreeSet(Arrays.asList("SAPPO221")), pos(s.searchStorageData(null, null, "checked", "SAPV221", "SAPW220", "", "",
                "2020-01-31", "", "SAPPO221", "", "1", "10").get("List")));
        assertEquals(new TreeSet(Arrays.asList("SAPPO223")), pos(s.storageDataList(null, null, "noCheck", "SAPV222", "1", "10").get("List")));
        assertNull(s.StorageDataList(null, null, "all", "1", "10"));           // unknown type

        // a data role whose supplier comes from the caller's map
        List<String> role = Arrays.asList("SAPROLE22");
        Map map = new HashMap();
        map.put("supp", "SAPV221");
        // The role's filter compares Tstorage.providerCode with the placeholder ${supp}, which the
        // expected results show being filled from the caller's map with SAPV221.
        DataFilter.FilterControl.setFilterCache(new FilterCache(Arrays.asList(new FilterConfig(1L, "SAPROLE22", "SAP供应商", "=", "${supp}", 0L)),
                Arrays.asList(new FilterFields(1L, "SAP供应商", "Tstorage", "providerCode", "VARCHAR2", "String"))));
        try {
            assertEquals(new TreeSet(Arrays.asList("SAPPO222")), pos(s.getStorageDataList(role, map, "noCheck")));
            assertEquals(new TreeSet(Arrays.asList("SAPPO222")), pos(s.searchStorageDataList(role, map, "noCheck", "", "SAPW220", "", "", "", "", "", "")));
        } finally {
            // The filter cache is static, so it is cleared even on failure, or later tests would
            // be filtered too.
            DataFilter.FilterControl.setFilterCache(null);
        }
    }

    @Test
    public void j23VmiReports() throws Exception {
        List l = new ArrayList();
        for (String v : new String[] {"SAPV231", "SAPV232"}) {
            Tzmmwkvmiinstore i = new Tzmmwkvmiinstore();
            i.setLastMonth("209701"); i.setLifnr(v); i.setWerks("SAPW23"); i.setBukrs("SAPCO23"); i.setMatnr("SAPM-23");
            Tzmmwkvmireconcile r = new Tzmmwkvmireconcile();
            r.setLastMonth("209702"); r.setLifnr(v); r.setWerks("SAPW23"); r.setBukrs("SAPCO23"); r.setMatnr("SAPM-23");
            Tzmmwkvmithree h = new Tzmmwkvmithree();
            h.setLastMonth("209703"); h.setProviderNo(v); h.setFactoryNo("SAPW23"); h.setCompanyNo("SAPCO23"); h.setMaterialNo("SAPM-23");
            l.addAll(Arrays.asList(i, r, h));
        }
        // Each of the two suppliers gets one row in each report table, with a month per report, so
        // the month alone picks the table's rows.
        s.insertAll(l);
        // The paged report query with every filter set finds one supplier's row.
        assertEquals(1, ((List) a.jinCangBaoBiao(null, null, "209701", "SAPV231", "SAPCO23", "SAPM-23", "SAPW23", "1", "10").get("List")).size());
        // The unpaged form takes fewer filters and returns a list.
        assertEquals(2, a.jinCangBaoBiao(null, null, "209701", "null", "", "", "SAPW23").size());   // "null" counts as blank
        List d = (List) a.duiZhangDetailBaoBiao(null, null, "209702", "SAPV232", "SAPCO23", "SAPM-23", "SAPW23", "1", "10").get("List");
        assertEquals(1, d.size());
        assertEquals("SAPV232", ((Tzmmwkvmireconcile) d.get(0)).getLifnr());
        assertEquals(2, a.duiZhangDetailBaoBiao(null, null, "209702", "", "", "", "SAPW23").size());
        assertEquals(1, ((List) a.duiZhangTotalBaoBiao(null, null, "SAPCO23", "SAPM-23", "SAPW23", "SAPV231", "209703", "1", "10").get("List")).size());
        assertEquals(2, a.duiZhangTotalBaoBiao(null, null, "SAPCO23", "", "SAPW23", "", "209703").size());
        assertTrue(a.monthForVmiReport(null, null, "jincangReport").contains("209701"));
        // The report type is matched after trimming the surrounding spaces.
        assertTrue(a.monthForVmiReport(null, null, " duizhangDetailReport ").contains("209702"));
        assertTrue(a.monthForVmiReport(null, null, "duizhangTotalReport").contains("209703"));
    }

    /**
     * Inserts a delivery-address row keyed by company or plant code, hqtype and storage location.
     */
    private void head(String code, Integer hqtype, String lgort, String place) {
        Tpohead h = new Tpohead();
        h.setCompanyOrPlantCode(code);
        h.setHqtype(hqtype);
        h.setLgort(lgort);
        h.setDeliveryPlaceCN(place);
        s.insert(h);
    }

    /** setDeliveryAdd: the configured hqtype picks the Tpohead key, else the company's default row; listed company codes take SAP's received quantity. */
    @Test
    public void poDeliveryAddressAndDefaults() throws Exception {
        provider("SAPV90");
        org("SAPP90");
        // Companies SAPC90 to SAPC93 get hqtype 0 to 3 in turn.
        for (int k = 0; k <= 3; k++) {
            Tpoheadtype t = new Tpoheadtype();
            t.setCompanyCode("SAPC9" + k);
            t.setHqtype(k == 1 ? 1 : k);
            s.insert(t);
        }
        head("SAPC90", 0, null, "按公司");
        head("SAPC92", 2, "L2", "公司加库位");
        head("SAPP90", 3, "L3", "工厂加库位");
        // The company with hqtype 1 has no plant row with that hqtype, so the sync falls back to
        // this row.
        head("SAPC91", null, "default", "公司默认");                       // hqtype 1 but no factory row: falls back
        // Plant SAPP90 with hqtype 0 must not be chosen for the company with hqtype 0, whose
        // company row wins.
        head("SAPP90", 0, null, "不该用");
        csv("PurchaseOrderFunc", PO_HEAD,
                "00010,SAPPO90,SAPV90,SAPP90,10,SAPC90,5,甲,,,,物料,SAPM-9,PC,13,CNY,1,1,H,P,1,,,,,",
                "00010,SAPPO91,SAPV90,SAPP90,10,SAPC91,5,甲,,,,物料,SAPM-9,PC,13,CNY,1,1,H,P,1,,,,,",
                "00010,SAPPO92,SAPV90,SAPP90,10,SAPC92,5,甲,,,,物料,SAPM-9,PC,13,CNY,1,1,H,P,1,,,,,L2",
                "00010,SAPPO93,SAPV90,SAPP90,10,SAPC93,5,甲,,,,物料,SAPM-9,PC,13,CNY,1,1,H,P,1,,,,,L3",
                "00010,SAPPO94,SAPV90,SAPP90,10,H050,5,甲,,,,物料,SAPM-9,PC,13,CNY,1,1,H,P,1,,,,,");
        // All five company codes are stored, not only the one passed to synPO.
        s.synPO(new SAP(), "SAPC90", "2020.01.01", "2020.01.31", a);
        String q = "select * from tPO where idxPoNO=? and rowItem='0010'";
        assertEquals("按公司", row(q, "SAPPO90").get("OUT1"));
        assertEquals("公司默认", row(q, "SAPPO91").get("OUT1"));
        assertEquals("公司加库位", row(q, "SAPPO92").get("OUT1"));
        assertEquals("工厂加库位", row(q, "SAPPO93").get("OUT1"));
        Map<String, Object> h050 = row(q, "SAPPO94");
        // For company H050 the received quantity of 5 becomes the delivery amount, while others
        // get 0.
        assertEquals("5", h050.get("DELIVERYAMOUNT"));
        assertEquals("0", h050.get("STATE"));                                 // no Defaultsate row
        assertEquals("0", row(q, "SAPPO90").get("DELIVERYAMOUNT"));
    }

    /** duizhang: a quoted plant list reaches every plant; JPY amounts are scaled by 100; a tax code with no rate leaves the taxed amount unset. */
    @Test
    public void reconciliationPlantListAndCurrency() throws Exception {
        // The JPY line has price 20 per 10 units. S24 has rate 0, and S26 has no rate row at all.
        csv("ZMMWK_D2_019Func", H019, "SAPPO241,00010,SAPCO24,SAPV241,2,,SAPM-241,规格,PC,S24,JPY,t,Z,10,甲,20",
                "SAPPO242,00010,SAPCO24,SAPV242,2,,SAPM-242,规格,PC,S24,CNY,t,Z,1,乙,3",
                "SAPPO243,00010,SAPCO24,SAPV242,2,,SAPM-242,规格,PC,S26,CNY,t,Z,1,乙,3");
        csv("ZMMWK_D2_019Func.Item2", "mwskz,fkbetr", "S24,0");
        s.synPoItem019(new SAP(), "SAPW24", "2020.01.01", "2020.01.31", s);
        csv("ZMMWK_D2_020Func", H020, "1,2020,1,SAPPO241,00010,1,1,2020,1,1,SAPW24,2020-01-15,101,S,7,0,E,0,0,0,JPY,",
                "1,2020,1,SAPPO242,00010,1,1,2020,1,1,SAPW25,2020-01-15,101,S,4,0,E,0,0,0,CNY,",
                "1,2020,1,SAPPO243,00010,1,1,2020,1,1,SAPW26,2020-01-15,101,S,4,0,E,0,0,0,CNY,");
        s.synPoItem020(new SAP(), "SAPW24", "2020.01.01", "2020.01.31", s);
        // The plant list is passed as quoted, comma-separated codes and reaches all three plants.
        s.financeCompute("'SAPW24', 'SAPW25', 'SAPW26'", "2020.01.01", "2020.01.31", s);
        // 7 units at 20 / 10 = 2 make 14, and the JPY scaling by 100 gives 1400. The CNY line
        // gives 4 × 3 = 12.
        assertEquals(1400.0, ((Tstorage) s.searchStorageDataList(null, null, "noCheck", "", "SAPW24", "", "", "", "", "", "").get(0)).getMoney(), 1e-9);
        assertEquals(12.0, ((Tstorage) s.searchStorageDataList(null, null, "noCheck", "", "SAPW25", "", "", "", "", "", "").get(0)).getMoney(), 1e-9);
        Tstorage noRate = (Tstorage) s.searchStorageDataList(null, null, "noCheck", "", "SAPW26", "", "", "", "", "", "").get(0);
        assertEquals(12.0, noRate.getMoney(), 1e-9);
        // With no rate for S26 the taxed amount stays null, while the untaxed amount is still
        // computed.
        assertNull(noRate.getTaxMoney());
    }
}
