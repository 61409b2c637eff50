package Service.IMP;

import Common.Service_2;
import IxraNex.NoCascadePO;
import IxraNex.NoCascadeProvider;
import IxraNex.TDeliveryinfo;
import IxraNex.TDeliverynote;
import IxraNex.TOrganize;
import IxraNex.TPO;
import IxraNex.TPOPK;
import IxraNex.TProvider;
import Service.Interface.IService;
import Service.Interface.IServiceA;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Properties;
import java.util.Map;

/** Data of the delivery group (keys start with DLV / 928), put in through the module's own calls. */
public class DeliveryFixture {

    public static final IService S = Service_2.getService();
    public static final IServiceA A = Service_2.getServiceImplA();

    public static TOrganize plant(String code) {
        TOrganize o = new TOrganize();
        o.setDeptCode(code);
        o.setDeptName("plant " + code);
        o.setType(3);
        o.setParentId(-1);                  // not the company (parent null or 0): the organisation tree has one
        return (TOrganize) S.insert(o);
    }

    public static TProvider provider(String code) {
        NoCascadeProvider p = new NoCascadeProvider(code);
        p.setProviderName("supplier " + code);
        S.insert(p);
        return A.SearchProvider(code);
    }

    /** An open PO line (state 3): amount 100, 20 delivered, 5 on the way; poType "2" for VMI. */
    public static NoCascadePO poRow(String no, String item, TProvider p, TOrganize plant, String poType) {
        NoCascadePO po = new NoCascadePO(item, no);
        po.setProviderCode(p.getIdxProviderCode());
        po.setDeptId(plant.getIdxID());
        po.setState(3);
        po.setPoType(poType);
        po.setAmount(100.0);
        po.setDeliveryAmount(20.0);
        po.setOnWayAmount(5.0);
        po.setMaterielNo("DLV-M" + item);
        po.setMaterielDepict("material " + item);
        po.setUnit("PC");
        po.setLgort("L" + item);
        S.insert(po);
        return po;
    }

    public static TPO po(String no, String item, TProvider p, TOrganize plant, String poType) {
        poRow(no, item, p, plant, poType);
        return read(no, item);
    }

    public static TPO read(String no, String item) {
        try {
            return S.searchPoByPK(null, null, no, item, null);
        } catch (java.sql.SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /** A delivery line of qty for the PO line, as the page builds it (PO with its new on-way amount). */
    public static TDeliveryinfo info(TPO po, double qty, int packages) {
        TDeliveryinfo info = new TDeliveryinfo();
        po.setOnWayAmount(po.getOnWayAmount() + qty);
        info.setTpo(po);
        info.setProviderCode(po.getProviderCode());
        info.setDeliveryQuantity(qty);
        info.setNumberOfPackages(packages);
        info.setBatchNumber("VB-" + po.getTPOPK().getRowItem());
        info.setSubmitDetail(0);
        return info;
    }

    public static Map<String, TDeliveryinfo> infos(TDeliveryinfo... list) {
        Map<String, TDeliveryinfo> m = new LinkedHashMap<String, TDeliveryinfo>();
        for (int i = 0; i < list.length; i++) {
            m.put(String.valueOf(i), list[i]);
        }
        return m;
    }

    /** Creates a note for the lines (delivery 2024-05-01) and returns it: the provider's newest note. */
    public static TDeliverynote note(String provider, boolean vmi, TDeliveryinfo... lines) throws Exception {
        A.insertNoteAndInfo(vmi, "2024-05-01", infos(lines), provider, null);
        Map m = A.searchDeliveryNoteMap1(null, null, "no", vmi ? "1" : null, provider.toUpperCase(), "1", "1");
        return (TDeliverynote) ((List) m.get("List")).get(0);
    }

    /** Sets (or, for null, removes) ASN statuses in the WMS stand-in's wms-asn.properties. */
    public static void wms(String asn, String status) throws IOException {
        File f = new File(System.getProperty("stubs.data"), "wms-asn.properties");
        f.getParentFile().mkdirs();
        Properties p = new Properties();
        if (f.isFile()) {
            Reader in = new InputStreamReader(new FileInputStream(f), "UTF-8");
            p.load(in);
            in.close();
        }
        if (status == null) {
            p.remove(asn);
        } else {
            p.setProperty(asn, status);
        }
        Writer out = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        p.store(out, null);
        out.close();
    }
}
