package Service.IMP;

import Common.Service_2;
import IxraNex.NoCascadePO;
import IxraNex.NoCascadeProvider;
import IxraNex.TOrganize;
import IxraNex.TPO;
import Service.Interface.IService;
import Service.Interface.IServiceA;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Group "orders": suppliers ORDP1..ORDP4 (1, 2 for searches, 3, 4 for the flow), plant ORDD1 and tPO rows put in through the beans. */
class OrdersFixture {

    static IService s() {
        return Service_2.getService();
    }

    static IServiceA a() {
        return Service_2.getServiceImplA();
    }

    /** The plant's id; suppliers and plant are made on first use. */
    static synchronized Integer dept() {
        if (a().SearchProvider("ORDP1") == null) {
            for (String code : new String[]{"ORDP1", "ORDP2", "ORDP3", "ORDP4"}) {
                NoCascadeProvider p = new NoCascadeProvider(code);
                p.setProviderName("Supplier " + code);
                s().insert(p);
            }
            TOrganize o = new TOrganize();
            o.setDeptCode("ORDD1");
            o.setDeptName("orders plant");
            o.setParentId(-1);              // not the company (parent null or 0): the organisation tree has one
            s().insert(o);
        }
        return s().searchOrganize("ORDD1").getIdxID();
    }

    /** A tPO row: supplier, state, material, amount / delivered, delivery date, ratify date, SAP state, PO type. */
    static void po(String no, String row, String prov, int state, String mat, double amount, double delivered,
                   String deliveryDate, String ratifyDate, String sapState, String poType) {
        NoCascadePO p = new NoCascadePO(row, no);
        p.setProviderCode(prov);
        p.setDeptId(dept());
        p.setState(state);
        p.setMaterielNo(mat);
        p.setMaterielDepict("part " + mat);
        p.setAmount(amount);
        p.setDeliveryAmount(delivered);
        p.setDeliveryDate(deliveryDate);
        p.setContractRatifyDate(ratifyDate);
        p.setSapState(sapState);
        p.setPoType(poType);
        p.setBuyerId("9001");
        p.setRemindTime("ORDREMIND");
        s().insert(p);
    }

    static TPO pk(String no, String row) throws Exception {
        return s().searchPoByPK(null, null, no, row, null);
    }

    /** A field of a row that has no getter (TPO maps only what the module reads). */
    static Object v(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The "PO number/row" keys of a page's list (TPO rows) or its first column (distinct searches). */
    static List<String> keys(Map page) {
        List<String> keys = new ArrayList<String>();
        for (Object o : (List) page.get("List")) {
            keys.add(o instanceof TPO ? ((TPO) o).getTPOPK().getIdxPoNO() + "/" + ((TPO) o).getTPOPK().getRowItem()
                    : String.valueOf(((Object[]) o)[0]));
        }
        return keys;
    }
}
