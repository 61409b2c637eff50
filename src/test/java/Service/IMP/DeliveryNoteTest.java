/*
 * Runs the supplier delivery flow against stored data. Each test makes its own plant, provider and
 * open PO lines through DeliveryFixture, with its own DLV codes and 9283… PO numbers. Delivery
 * plans are added, updated and then removed in logical and physical steps. Notes are created
 * through insertNoteAndInfo, which books each line's quantity as on-way amount on its PO line.
 * Notes then gain box details through submitDetail and labels through convertBean, and are finally
 * deleted or cancelled, which gives the on-way amounts back. Cancelling depends on the ASN status
 * that wms writes, and onWay re-reads on-way amounts from the database.
 */
package Service.IMP;

import static Service.IMP.DeliveryFixture.*;
import static org.junit.Assert.*;

import Common.BatchGeneratorImpl;
import Common.Service_2;
import IxraNex.NoCascadePO;
import IxraNex.TDeliveryPlan;
import IxraNex.TDeliverydetail;
import IxraNex.TDeliveryinfo;
import IxraNex.TDeliverynote;
import IxraNex.TDeliverynoteandinfo;
import IxraNex.TOrganize;
import IxraNex.TPO;
import IxraNex.TProvider;
import IxraNex.Tbarcodetemplat;
import barcodeprint.BeanActionException;
import byd.barcode.message.bean.BarcodeBean;
import byd.wms.SysnScmFactory;
import byd.wms.interact.exception.InteractException;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import org.junit.Test;

/** J28-J34: delivery plans, delivery notes, box details, labels, deleting and cancelling notes, note queries. */
public class DeliveryNoteTest {

    /**
     * Notes are created today, so the creation-date queries use today, while the delivery date
     * stays fixed at 2024-05-01.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Paged search results carry their rows under the key "List".
     */
    static List list(Map page) {
        return (List) page.get("List");
    }

    /**
     * Maps rows of the five entity kinds to their idxID, so that lists compare by id rather than
     * by object identity. Any other row is cast to TDeliverynoteandinfo.
     */
    static List<Integer> ids(List rows) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object o : rows) {
            ids.add(o instanceof TDeliveryPlan ? ((TDeliveryPlan) o).getIdxID() : o instanceof TDeliverynote
                    ? ((TDeliverynote) o).getIdxID() : o instanceof TDeliveryinfo ? ((TDeliveryinfo) o).getIdxID()
                    : o instanceof TDeliverydetail ? ((TDeliverydetail) o).getIdxID() : ((TDeliverynoteandinfo) o).getIdxID());
        }
        return ids;
    }

    /**
     * Stores a plan with amount "30" for the PO line's plant and material. AddDeliveryPlan fills
     * in the idxID that the later look-ups use.
     */
    static TDeliveryPlan plan(TPO po, String date, String feedbackDate) {
        TDeliveryPlan p = new TDeliveryPlan();
        p.setTpo(po);
        p.setDeptId(po.getDeptId());
        p.setSapNo(po.getMaterielNo());
        p.setAmount("30");
        p.setDeliveryDate(date);
        p.setFeedbackDeliveryDate(feedbackDate);
        p.setFeedbacker("DLV feedback");
        A.AddDeliveryPlan(p);
        return p;
    }

    /**
     * Finds the note's delivery line for a PO line by comparing composite keys, and returns null
     * if the note has none.
     */
    static TDeliveryinfo line(TDeliverynote note, TPO po) throws Exception {
        for (Object o : A.getDeliveryInfoByNote(null, null, String.valueOf(note.getIdxID()), null)) {
            if (((TDeliveryinfo) o).getTpo().getTPOPK().equals(po.getTPOPK())) {
                return (TDeliveryinfo) o;
            }
        }
        return null;
    }

    /**
     * Submits one box per made date. Box i gets i+2 in all four count lists, so boxes 1 and 2 get
     * 2 and 3. Only the first box gets a remark, and its survey date is an empty string while the
     * later boxes get 2024-10-01.
     */
    static void boxes(TDeliveryinfo line, String... madeDates) throws Exception {
        List<String> n = new ArrayList<String>(), remarks = new ArrayList<String>(), survey = new ArrayList<String>();
        for (int i = 0; i < madeDates.length; i++) {
            n.add(String.valueOf(i + 2));
            remarks.add(i == 0 ? "first" : null);
            survey.add(i == 0 ? "" : "2024-10-01");
        }
        A.submitDetail(line, null, n, remarks, Arrays.asList(madeDates), n, survey, n, n);
    }

    /**
     * Reads the PO line again, because info() has already raised the on-way amount of the TPO in
     * memory.
     */
    static double onWay(TPO po) {
        return read(po.getTPOPK().getIdxPoNO(), po.getTPOPK().getRowItem()).getOnWayAmount();
    }

    @Test
    public void deliveryPlans() throws Exception {
        TOrganize pl = plant("DLV28");
        TProvider pr = provider("DLVP28");
        TPO a = po("928280001", "10", pr, pl, null), b = po("928280001", "20", pr, pl, null);
        TDeliveryPlan a1 = plan(a, "2024-03-01", "2024-03-05"), a2 = plan(a, "2024-03-02", "2024-03-09"),
                b1 = plan(b, "2024-03-03", "2024-03-04"), b2 = plan(b, "2024-04-09", "2024-04-10");
        assertEquals("2024-03-05", A.SearchDeliveryPlan(a1.getIdxID()).getFeedbackDeliveryDate());
        assertEquals("2024-03-09", A.searchDeliveryPlanByID(a2.getIdxID()).getFeedbackDeliveryDate());
        assertEquals(ids(Arrays.asList(a1, a2)), ids(S.searchDeliveryPlanByFk(false, "928280001", "10", null)));
        // The line's poType is null, so asking for VMI plans finds none.
        assertTrue(S.searchDeliveryPlanByFk(true, "928280001", "10", null).isEmpty());   // not a VMI line
        // Gives the latest feedback date of the line: 03-05 and 03-09 give 03-09.
        assertEquals("2024-03-09", S.searchMaxDate("928280001", "10"));
        // The expected order a2, a1, b1 runs by feedback date 03-09, 03-05, 03-04, newest first.
        // b2, with its 04-10 feedback date, lies outside March.
        assertEquals(ids(Arrays.asList(a2, a1, b1)), ids(list(S.searchDeliveryPlanByQuery(null, null, "928280001",
                "feedback", null, "2024-03-01", "2024-03-31", "1", "10"))));
        // Counts distinct PO line keys: the two lines of the PO. The paged form reports the same
        // total, and VMI mode finds none.
        assertEquals(2, list(S.searchDisTPoPkByQuery(null, null, false, "928280001", null, null, null, null, null, null)).size());
        assertEquals("2", S.searchDisTPoPkByQuery(null, null, false, "928280001", null, null, null, null, "1", "10").get("TotalNumbers"));
        assertTrue(list(S.searchDisTPoPkByQuery(null, null, true, "928280001", null, null, null, null, null, null)).isEmpty());
        a1.setFeedbackDeliveryDate("2024-03-20");
        A.UpdateDeliveryPlan(a1);
        b1.setRemark("DLV late");
        A.UpdateDeliveryPlans(Arrays.asList(b1));
        assertEquals("2024-03-20", S.searchMaxDate("928280001", "10"));
        assertEquals("DLV late", A.SearchDeliveryPlan(b1.getIdxID()).getRemark());
        A.DeleteDeliveryPlanByLogic("928280001", "10");
        assertNull(A.searchDeliveryPlanByID(a1.getIdxID()));
        assertEquals(2, S.searchDeliveryPlanByLogicDel("928280001", "10").size());
        // a line with logically deleted plans drops out of the plan search
        assertEquals(ids(Arrays.asList(b1)), ids(list(S.searchDeliveryPlanByQuery(null, null, "928280001", null, null,
                "2024-03-01", "2024-03-31", "1", "10"))));
        // The physical delete removes the rows, so SearchDeliveryPlan, which still found a1
        // before, now gives null.
        A.DeleteDeliveryPlanByFk("928280001", "10");
        assertNull(A.SearchDeliveryPlan(a1.getIdxID()));
        A.DeleteDeliveryPlan(b2.getIdxID());
        // A second delete of the same id must pass quietly.
        A.DeleteDeliveryPlan(b2.getIdxID());                                          // already gone: nothing to do
        assertNull(A.SearchDeliveryPlan(b2.getIdxID()));
        A.DeleteDeliveryPlanNotFormal("928280001", "20");
        assertNull(A.SearchDeliveryPlan(b1.getIdxID()));
    }

    @Test
    public void createNote() throws Exception {
        TOrganize pl = plant("DLV29");
        TProvider pr = provider("DLVP29");
        TPO a = po("928290001", "10", pr, pl, null), b = po("928290001", "20", pr, pl, null);
        po("928290002", "10", pr, pl, "2");
        // The normal mode lists the two normal lines, and VMI mode lists only the line with poType
        // "2".
        assertEquals(2, list(A.getVmiItems(null, null, false, "DLVP29", "DLV29", null, null, null, "1", "10")).size());
        List vmi = list(A.getVmiItems(null, null, true, "DLVP29", "DLV29", null, null, null, "1", "10"));
        assertEquals("928290002", ((TPO) vmi.get(0)).getTPOPK().getIdxPoNO());
        assertNull(A.getVmiItems(null, null, false, "DLVP29", " ", null, null, null, "1", "10"));   // no plant
        // The send count is two-digit text, "01" before the provider's first note and "02" after
        // it.
        assertEquals("01", A.getSongHuoCiShu(false, "DLVP29"));
        // On-way starts at 5 on each line, so quantities 10 and 4 lead to 15 and 9 as checked
        // below.
        TDeliverynote n = note("DLVP29", false, info(a, 10, 2), info(b, 4, 1));
        assertEquals("DLV29", n.getFactory());
        assertEquals("no", n.getYesOrNo());
        assertNull(n.getIsVmi());
        assertEquals(Integer.valueOf(1), n.getSerialNumber());
        // A note barcode is "02" followed by ten digits; the box barcodes further down start with
        // "01".
        assertTrue(n.getBarcode().matches("02\\d{10}"));
        assertEquals("2024-05-01", new SimpleDateFormat("yyyy-MM-dd").format(n.getPreditDeliveryTime()));
        // Finds the note by today's creation date, its serial number 1 and the provider.
        assertEquals(n.getIdxID(), A.searchDeliveryNoteListByDateAndProviderId(null, null, TODAY, 1, "DLVP29").getIdxID());
        assertEquals(2, A.getDeliveryInfoByNote(null, null, String.valueOf(n.getIdxID()), "DLVP29").size());
        assertEquals(15.0, onWay(a), 0);
        assertEquals(9.0, onWay(b), 0);
        assertEquals("02", A.getSongHuoCiShu(false, "DLVP29"));
        // With no box details on the note, the value passed in comes back unchanged.
        assertEquals("7", A.getRowNum(String.valueOf(n.getIdxID()), "7", true));      // no box details yet
    }

    @Test
    public void noteNumbersVmiNotesAndRefusedLines() throws Exception {
        TOrganize pl = plant("DLV29B");
        TProvider pr = provider("DLVP29B");
        TPO a = po("928291001", "10", pr, pl, null);
        NoCascadePO bRow = poRow("928291001", "20", pr, pl, null);
        TPO b = read("928291001", "20"), v = po("928291002", "10", pr, pl, "2");
        // the page may hand the supplier code in lower case: the note keeps it in upper case and counts on
        assertEquals(Integer.valueOf(1), note("dlvp29b", false, info(a, 1, 1)).getSerialNumber());
        assertEquals(Integer.valueOf(2), note("dlvp29b", false, info(a, 1, 1)).getSerialNumber());
        TDeliverynote vn = note("DLVP29B", true, info(v, 2, 1));
        assertEquals("1", vn.getIsVmi());
        assertEquals(Integer.valueOf(3), vn.getSerialNumber());
        assertEquals(7.0, onWay(a), 0);
        // a line whose delivered amount changed meanwhile refuses the whole note, and nothing is booked
        bRow.setDeliveryAmount(21.0);
        S.update(bRow);
        try {
            A.insertNoteAndInfo(false, "2024-05-01", infos(info(a, 3, 1), info(b, 1, 1)), "DLVP29B", null);
            fail();
        } catch (Exception e) {
            assertEquals("M14010", e.getMessage());
        }
        assertEquals(7.0, onWay(a), 0);
        assertEquals("04", A.getSongHuoCiShu(false, "DLVP29B"));
        // an unreadable delivery date refuses the note, and books nothing either
        try {
            // A delivery date not in yyyy-MM-dd form throws ParseException before anything is
            // booked.
            A.insertNoteAndInfo(false, "01.05.2024", infos(info(a, 3, 1)), "DLVP29B", null);
            fail();
        } catch (ParseException e) {
        }
        assertEquals(7.0, onWay(a), 0);
        assertEquals("04", A.getSongHuoCiShu(false, "DLVP29B"));
    }

    @Test
    public void boxDetails() throws Exception {
        TOrganize pl = plant("DLV30");
        TProvider pr = provider("DLVP30");
        TPO a = po("928300001", "10", pr, pl, null), b = po("928300001", "20", pr, pl, null);
        TDeliverynote n = note("DLVP30", false, info(a, 5, 2), info(b, 9, 3));
        String nid = String.valueOf(n.getIdxID());
        TDeliveryinfo la = line(n, a);
        boxes(la, "2024-04-01", "2024-04-02");
        String id = String.valueOf(la.getIdxID());
        List<TDeliverydetail> d = A.searchDeliveryDetailByDeliveryinfoId(null, null, id);
        assertEquals(2, d.size());
        // Sorted by box number because the order of the returned details is not fixed.
        Collections.sort(d, (x, y) -> x.getXuhao() - y.getXuhao());
        assertEquals(Arrays.asList(1, 2), Arrays.asList(d.get(0).getXuhao(), d.get(1).getXuhao()));
        assertTrue(d.get(0).getBarCode().matches("01\\d{10}") && !d.get(0).getBarCode().equals(d.get(1).getBarCode()));
        // Both boxes share one batch built from the first box's made date, even though the second
        // box was made on 04-02.
        assertTrue(d.get(0).getBydBatch().matches("20240401\\d{4}"));                 // the WMS batch of the first day
        assertEquals(d.get(0).getBydBatch(), d.get(1).getBydBatch());
        // A null remark is stored as a fixed default text.
        assertEquals(Arrays.asList("first", "无"), Arrays.asList(d.get(0).getRemarks(), d.get(1).getRemarks()));
        // The empty survey date of the first box is stored as null.
        assertNull(d.get(0).getDateOfSurvey());
        assertNotNull(d.get(1).getDateOfSurvey());
        // Box 2 was submitted with count 3 (i+2 for i = 1); an unknown box number gives null.
        assertEquals(3.0, A.getDeliverydetailByInfoIdAndXuhao(null, null, id, 2).getCrateNumber(), 0);
        assertNull(A.getDeliverydetailByInfoIdAndXuhao(null, null, id, 9));
        assertEquals("2", A.searchDeliveryDetailByDeliveryinfoId(null, null, id, "1", "10").get("TotalNumbers"));
        assertEquals(Integer.valueOf(1), A.getDeliveryInfoByID(null, null, id).getSubmitDetail());
        // Once the line is marked submitted (submitDetail 1), a second submitDetail adds no boxes.
        boxes(A.getDeliveryInfoByID(null, null, id), "2024-04-03");                    // submitted already: no new boxes
        assertEquals(2, A.searchDeliveryDetailByDeliveryinfoId(null, null, id).size());
        // The results fit the highest box number on the note (2 here, 3 after line b's boxes),
        // plus one when the flag is true.
        assertEquals("2", A.getRowNum(nid, "1", false));
        // an unreadable date of a later box refuses all boxes of the line
        TDeliveryinfo lb = line(n, b);
        // An unreadable made date on the second box refuses every box of the line, including the
        // valid first one.
        try {
            boxes(lb, "2024-04-05", "05.04.2024");
            fail();
        } catch (RuntimeException e) {
        }
        assertTrue(A.searchDeliveryDetailByDeliveryinfoId(null, null, String.valueOf(lb.getIdxID())).isEmpty());
        boxes(line(n, b), "2024-04-05", "2024-04-05", "2024-04-05");
        assertEquals("3", A.getRowNum(nid, "1", false));
        assertEquals("4", A.getRowNum(nid, "1", true));
        Service_2.getProperty("Servicename");                                        // the WMS bean's name not bound
        // Reflection points Servicename at a bean name with nothing bound to it, so
        // createBatchByDate must throw InteractException. The finally block puts the old name back
        // so later batches work.
        Field f = Service_2.class.getDeclaredField("properties");
        f.setAccessible(true);
        Properties p = (Properties) f.get(null);
        p.setProperty("Servicename", "DLVNoBatchBean/remote");
        try {
            new BatchGeneratorImpl().createBatchByDate(new Date());
            fail("no batch bean, yet a batch");
        } catch (InteractException e) {
        } finally {
            p.setProperty("Servicename", "CreateBatchBean/remote");
        }
    }

    @Test
    public void labels() throws Exception {
        TOrganize pl = plant("DLV31");
        TProvider pr = provider("DLVP31");
        TPO a = po("928310001", "10", pr, pl, null);
        TDeliverynote n = note("DLVP31", false, info(a, 5, 2));
        boxes(line(n, a), "2024-04-01", "2024-04-02");
        // convertBean makes one label per box of the note's lines, with the note barcode passed
        // in.
        List<BarcodeBean> l = A.convertBean(A.getDeliveryInfoByNote(null, null, String.valueOf(n.getIdxID()), null), n.getBarcode());
        assertEquals(2, l.size());
        Collections.sort(l, (x, y) -> x.getBoxNumber().compareTo(y.getBoxNumber()));
        BarcodeBean x = l.get(1);
        // The second label reads box "2/2" with quantity 3 (from i+2). It carries that box's own
        // made date, location "L" plus the item, and vendor batch "VB-" plus the item from the
        // fixture.
        assertEquals(Arrays.asList("2/2", "3.0", "2024-04-02", "3", n.getBarcode(), "L10", "DLV-M10", "material 10", "DLV31",
                        "928310001", "10", "PC", "VB-10", "DLVP31", "supplier DLVP31"),
                Arrays.asList(x.getBoxNumber(), x.getQuantity(), x.getProductionDate(), x.getWeight(), x.getDeliveryNote(),
                        x.getLocation(), x.getMaterialCode(), x.getMaterialDesc(), x.getPlantCode(), x.getPo(), x.getPoItem(),
                        x.getUnit(), x.getVendorBatch(), x.getVendorCode(), x.getVendorName()));
        // The label keeps the box barcode and the batch of the first made date.
        assertTrue(x.getBarcode().startsWith("01") && x.getBydBatch().startsWith("20240401"));
        Tbarcodetemplat t = new Tbarcodetemplat();
        t.setIdxId(92831);
        t.setCompanyCode("DLVC31");
        t.setBarcodeTemplat(3);
        S.insert(t);
        // Templates are found by company code, and an unknown company gives null.
        assertEquals(Integer.valueOf(3), A.getBarcodeTemplat("DLVC31").getBarcodeTemplat());
        assertNull(A.getBarcodeTemplat("DLVC99"));
    }

    @Test
    public void deleteUnsentNote() throws Exception {
        TOrganize pl = plant("DLV32");
        TProvider pr = provider("DLVP32");
        TPO a = po("928320001", "10", pr, pl, null), b = po("928320001", "20", pr, pl, null);
        TDeliverynote n = note("DLVP32", false, info(a, 10, 2), info(b, 4, 1));
        TDeliveryinfo la = line(n, a);
        boxes(la, "2024-04-01", "2024-04-02");
        // 5 already on the way plus 10 gives 15.
        assertEquals(15.0, onWay(a), 0);
        // Deleting the unsent note removes it with its box details and note-line links, and gives
        // back the on-way amounts, so both lines return to 5.
        A.delDeliveryNote(new String[]{String.valueOf(n.getIdxID())}, "DLVP32");
        assertNull(A.getNoteByBarcode(n.getBarcode()));
        assertTrue(A.searchDeliveryDetailByDeliveryinfoId(null, null, String.valueOf(la.getIdxID())).isEmpty());
        assertTrue(A.searchDeliveryNoteAndInfoByNoteIDAndProviderId(null, null, null, "DLVP32").isEmpty());
        assertEquals(5.0, onWay(a), 0);                                                 // on-way amounts given back
        assertEquals(5.0, onWay(b), 0);
        // the single steps: change a line, take one line off a note, then the rest
        TDeliverynote m = note("DLVP32", false, info(a, 1, 1), info(b, 2, 1));
        TDeliveryinfo ma = line(m, a), mb = line(m, b);
        ma.setChecker("DLV checker");
        A.UpdateDeliveryInfo(ma);
        assertEquals("DLV checker", A.getDeliveryInfoByID(null, null, String.valueOf(ma.getIdxID())).getChecker());
        // The single steps go link, box details, then line; an unknown line id is passed over.
        A.delDeliveryNoteAndInfo(mb.getIdxID(), m.getIdxID());
        A.delDeliveryDetail(mb.getIdxID());
        A.delDeliveryInfo(String.valueOf(mb.getIdxID()));
        A.delDeliveryInfo("928329999");                                                  // unknown line: nothing to do
        // Only line ma is left on note m after its sibling's removal.
        assertEquals(ids(Arrays.asList(ma)), ids(A.getDeliveryInfoByNote(null, null, String.valueOf(m.getIdxID()), null)));
        A.delDeliveryNoteAndInfo(m.getIdxID(), "DLVP32");
        A.delDeliveryInfo(String.valueOf(ma.getIdxID()));
        // The note itself goes only after its last link and line are removed.
        A.delDeliverynote(m.getIdxID());
        assertNull(A.getNoteByBarcode(m.getBarcode()));
    }

    @Test
    public void cancelInWms() throws Exception {
        TOrganize pl = plant("DLV33");
        TProvider pr = provider("DLVP33");
        TPO a = po("928330001", "10", pr, pl, null), b = po("928330001", "20", pr, pl, null);
        // Line b collects 1 + 4 + 2 on top of 5, so it stands at 12 before any cancel.
        TDeliverynote n1 = note("DLVP33", false, info(a, 10, 1), info(b, 1, 1)), n2 = note("DLVP33", false, info(b, 4, 1)),
                n3 = note("DLVP33", false, info(b, 2, 1));
        // The ASN statuses are "00" for n1 and "20" for n2; n3 is removed from the file.
        wms(n1.getBarcode(), "00");
        wms(n2.getBarcode(), "20");
        wms(n3.getBarcode(), null);
        // Cancelling n1 marks it "cancel", moves its ASN status to "10" and returns its
        // quantities: a goes 15 to 5 and b goes 12 to 11.
        A.cancelDeliveryNote(new String[]{String.valueOf(n1.getIdxID())}, "DLVP33");
        assertEquals("cancel", A.getNoteByBarcode(n1.getBarcode()).getYesOrNo());
        assertEquals("10", SysnScmFactory.getInstance().getQueryAsnDao().queryByAsnNoForScm(n1.getBarcode()));
        assertEquals(5.0, onWay(a), 0);
        assertEquals(12.0 - 1, onWay(b), 0);
        // Each refused cancel throws BeanActionException with its code, and leaves the note "no"
        // and b's on-way at 11.
        for (TDeliverynote n : new TDeliverynote[]{n2, n3}) {
            try {
                A.cancelDeliveryNote(new String[]{String.valueOf(n.getIdxID())}, "DLVP33");
                fail();
            } catch (BeanActionException e) {
                assertEquals(n == n2 ? "M14008" : "M14009", e.getMessage());               // in progress / unknown to the WMS
            }
            assertEquals("no", A.getNoteByBarcode(n.getBarcode()).getYesOrNo());
        }
        assertEquals(11.0, onWay(b), 0);
        // cancelDeliverynote marks n3 cancelled by id, although the ASN file has no status for it.
        A.cancelDeliverynote(n3.getIdxID());
        assertEquals("cancel", A.getNoteByBarcode(n3.getBarcode()).getYesOrNo());
    }

    @Test
    public void noteQueries() throws Exception {
        TOrganize pl = plant("DLV34");
        TProvider pr = provider("DLVP34");
        TPO x1 = po("928340001", "10", pr, pl, null), x2 = po("928340001", "20", pr, pl, null), y = po("928340002", "10", pr, pl, null);
        TDeliverynote n1 = note("DLVP34", false, info(x1, 3, 1), info(x2, 2, 1)), n2 = note("DLVP34", false, info(y, 1, 1));
        String id1 = String.valueOf(n1.getIdxID());
        // Filters by PO number and state "no"; the next call filters by material DLV-M20, found
        // only on n1's line x2.
        assertEquals(ids(Arrays.asList(n1)), ids(list(A.searchDeliveryNote(true, null, null, false, "no", null, "928340001", null, null, null, "DLVP34", "1", "10"))));
        assertEquals(ids(Arrays.asList(n1)), ids(list(A.searchDeliveryNote(false, null, null, false, null, null, null, "DLV-M20", null, null, "DLVP34", "1", "10"))));
        Map both = A.searchDeliveryNote(true, null, null, false, "no", null, null, null, TODAY, TODAY, "DLVP34", "1", "10");
        assertEquals(2, list(both).size());
        assertEquals("2", both.get("TotalNumbers"));
        // Neither note is VMI, so the VMI search finds nothing.
        assertTrue(list(A.searchDeliveryNote(true, null, null, true, "no", null, null, null, null, null, "DLVP34", "1", "10")).isEmpty());
        // This map search counts note lines, not notes: 2 + 1 = 3.
        Map rows = A.searchDeliveryNoteMap(null, null, "no", false, "DLVP34", "1", "10");
        assertEquals(3, list(rows).size());
        assertEquals("3", rows.get("TotalNumbers"));
        // The newest note comes first.
        assertEquals(ids(Arrays.asList(n2, n1)), ids(list(A.searchDeliveryNoteMap1(null, null, "no", null, "DLVP34", "1", "10"))));
        assertEquals(n1.getIdxID(), A.getNoteByBarcode(n1.getBarcode()).getIdxID());
        assertNull(A.getNoteByBarcode("DLV-none"));
        assertEquals(n1.getBarcode(), A.getDeliverynoteById(new ArrayList<String>(), null, id1).getBarcode());
        // Two lines of the same PO give one PO number.
        assertEquals(Arrays.asList("928340001"), A.searchPoNumberByNoteId(null, null, id1));
        List<TDeliveryinfo> lines = A.getDeliveryInfoByNote(null, null, id1, "DLVP34");
        assertEquals(2, lines.size());
        assertEquals(2, A.getDeliveryInfoByPoNoAndNoteID(null, null, "928340001", id1).size());
        assertTrue(A.getDeliveryInfoByPoNoAndNoteID(null, null, "928340002", id1).isEmpty());
        TDeliveryinfo l = A.getDeliveryInfoByID(null, null, String.valueOf(lines.get(0).getIdxID()));
        assertEquals(lines.get(0).getDeliveryQuantity(), l.getDeliveryQuantity());
        assertEquals(2, A.searchDeliveryNoteAndInfoByNoteIDAndProviderId(null, null, id1, "DLVP34").size());
        // A null note id lists every link of the provider: three lines over two notes.
        assertEquals(3, A.searchDeliveryNoteAndInfoByNoteIDAndProviderId(null, null, null, "DLVP34").size());
        List<TDeliverynoteandinfo> link = A.searchTDeliverynoteandinfo(l.getIdxID(), "DLVP34");
        assertEquals(n1.getIdxID(), link.get(0).getNoteID().getIdxID());
        // With n2 marked "yes", the four-argument search for today finds n2 but not n1, which is
        // still "no".
        n2.setYesOrNo("yes");
        S.update(n2);
        List sent = A.searchDeliveryNote(null, null, TODAY, TODAY);
        assertTrue(ids(sent).contains(n2.getIdxID()) && !ids(sent).contains(n1.getIdxID()));
    }
}
