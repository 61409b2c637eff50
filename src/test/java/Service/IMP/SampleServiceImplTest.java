/*
 * Tests the sample service against the shared database reached through Service_2. Helper app
 * inserts sample applications directly, and file inserts upload records whose usingTo text ends
 * with a sample id. One test checks the search, lookup and detail methods, and one calls the step
 * methods (supplier hand-off, rejects, submits, chat, steps) on a single row. The third test runs
 * a whole application through the form-driven workflow, starting from initFlow. After each step
 * the tests read the row back and check its state, its current and previous holders, and the text
 * appended to its dispose opinion.
 */
package Service.IMP;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import Common.Service_2;
import IxraNex.SampleInfo;
import IxraNex.TProvider;
import IxraNex.TUsers;
import IxraNex.Tsampleapp;
import IxraNex.Tuploadfileinfo;
import Service.Interface.ISampleService;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** J60 sample search and detail, J61 sample steps, J62 sample flow through the workflow (issue 14). */
public class SampleServiceImplTest {

    /**
     * Every test uses this one service, and its rows stay in the shared database. Each test
     * therefore uses its own card numbers, supplier codes and sample-name prefixes, and filters
     * its searches on them.
     */
    private final ISampleService sample = Service_2.getSample_Service();
    /**
     * Parses the date-and-minute strings given to app and to findIdByAppTime; the flow test parses
     * its date-only value with its own pattern.
     */
    private static final SimpleDateFormat F = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Inserts an application for one applicant. The sourcing starts as current holder and the
     * applicant as previous holder, which is what the undone-search and step assertions build on.
     * The name is "QLT " plus the card number, so a name fragment such as "QLT 9132" matches it.
     */
    private static Tsampleapp app(String provider, String cardNo, String sourcing, String appDate, int state, String sampleName)
            throws Exception {
        Tsampleapp t = new Tsampleapp();
        t.setProviderCode(provider);
        t.setCardNo(cardNo);
        t.setName("QLT " + cardNo);
        t.setSourcing(sourcing);
        t.setAppDate(F.parse(appDate));
        t.setState(state);
        t.setSampleName(sampleName);
        t.setCurrentlyDisposalHuman(sourcing);
        t.setPreviousDisposalHuman(cardNo);
        // The cast relies on insert returning the stored entity with its generated idxid, which
        // every later assertion compares against.
        return (Tsampleapp) Service_2.getService().insert(t);
    }

    /**
     * A null provider marks a buyer-side file. The usingTo string is an owner prefix followed by
     * the sample id, and the detail and copy assertions look files up by it.
     */
    private static Tuploadfileinfo file(TProvider p, String usingTo) {
        Tuploadfileinfo f = new Tuploadfileinfo();
        f.setProviderNo(p);
        f.setUpLoadName("QLT.pdf");
        f.setUsingTo(usingTo);
        return (Tuploadfileinfo) Service_2.getService().insert(f);
    }

    private static List<Integer> ids(Object list) {
        List<Integer> ids = new ArrayList<Integer>();
        // Paged searches return a Map whose List entry holds the rows, and unpaged ones return the
        // list itself. The idxids keep the service's order, so each assertEquals also checks the
        // sort order.
        for (Object o : (List) (list instanceof Map ? ((Map) list).get("List") : list)) {
            ids.add(((Tsampleapp) o).getIdxid());
        }
        return ids;
    }

    @Test
    public void searchesSamplesAndShowsOneWithItsFiles() throws Exception {
        Tsampleapp s1 = app("QLTS1", "913201", "913202", "2026-03-02 10:00", 3, "QLT-S resistor");
        Tsampleapp s2 = app("QLTS1", "913201", "913203", "2026-03-05 09:00", 7, "QLT-S capacitor");
        Tsampleapp s3 = app("QLTS2", "913204", "913202", "2026-04-01 08:00", 5, "QLT-S diode");

        // QLTS1 has two rows, s1 with state 3 and s2 with state 7. The "no" flag returns only s1
        // here and the "yes" flag below only s2, so the flag divides them.
        assertEquals(asList(s1.getIdxid()), ids(sample.searchSampleMap(null, null, "QLTS1", "QLT-S", null, null, null, "no", "1", "10")));
        assertEquals(asList(s2.getIdxid()), ids(sample.searchSampleMap(null, null, "QLTS1", "QLT-S", "QLT 9132", "2026-03-04", "", "yes", "1", "10")));
        // The date window covers all three rows. The "no" flag drops s2, leaving s1 and s3 in
        // application-date order.
        Map m = sample.searchSampleMap(null, null, null, "QLT-S", null, "2026-03-01", "2026-04-30", "no", "1", "10");
        assertEquals(asList(s1.getIdxid(), s3.getIdxid()), ids(m));
        // TotalNumbers comes back as a String, hence the quoted count.
        assertEquals("2", m.get("TotalNumbers"));
        // With only an end bound and blank page arguments the search still runs. s3 falls after
        // the bound and s2 is dropped by the flag, leaving s1.
        assertEquals(asList(s1.getIdxid()), ids(sample.searchSampleMap(null, null, null, "QLT-S", null, null, "2026-03-03", "no", "", "")));

        // the user's own (applicant or sourcing), newest first; the undone ones are those the user holds
        m = sample.searchSampleMapbyd(null, null, null, "QLT-S", null, 913202, null, null, "no", "1", "10");
        assertEquals(asList(s3.getIdxid(), s1.getIdxid()), ids(m));
        assertEquals("2", m.get("TotalNumbers"));
        // app made 913202 the current holder of s1 and s3, so both count as undone for that
        // holder.
        m = sample.searchSampleMapbydUndo(null, null, null, "QLT-S", null, 913202, null, null, "no", "1", "10", "913202");
        assertEquals(asList(s3.getIdxid(), s1.getIdxid()), ids(m));

        // unpaged, exact names
        assertEquals(asList(s1.getIdxid(), s2.getIdxid()), ids(sample.searchSampleList(null, null, "QLTS1", null, "QLT 913201", null, null, null, null)));
        assertEquals(asList(s2.getIdxid()), ids(sample.searchSampleList(null, null, null, "QLT-S capacitor", null, null, null, "yes", "" + s2.getIdxid())));
        // Unlike the paged search, the list search needs the whole sample name, so the bare prefix
        // matches nothing.
        assertTrue(sample.searchSampleList(null, null, null, "QLT-S", null, null, null, null, null).isEmpty());

        assertEquals("QLT-S diode", sample.getTsampleappById(s3.getIdxid()).getSampleName());
        // An unknown id yields null rather than an exception.
        assertNull(sample.getTsampleappById(-1));
        // The stored application time is matched to the minute and the idxid is returned as a
        // plain int.
        assertEquals(s3.getIdxid().intValue(), sample.findIdByAppTime(null, null, F.parse("2026-04-01 08:00")));
        // Of the applicant's rows s1 and s2, only the later-applied s2 comes back.
        assertEquals(asList(s2.getIdxid()), ids(sample.getLastSampleByUserCode("913201")));

        // detail with its file lists: the buyer's own files and the supplier's reports
        TProvider p = QualityFixture.provider("QLTS1");
        String id = String.valueOf(s1.getIdxid());
        Tuploadfileinfo spec = file(null, "913201采购-样品管理-规格要求报告-样品ID为" + id);
        Tuploadfileinfo audit = file(null, "913201采购员-样品管理-样品审核表-样品ID为" + id);
        Tuploadfileinfo test = file(p, "QLTS1供应商-样品管理-测试报告-样品ID为" + id);
        Tuploadfileinfo rohs = file(p, "QLTS1供应商-样品管理-ROHS报告-样品ID为" + id);
        file(p, "QLTS1供应商-样品管理-其他报告-样品ID为" + s2.getIdxid());
        // The file whose id has an extra 0 appended must not count for s1. The id suffix therefore
        // has to match in full, not just as a prefix.
        file(null, "913201采购-样品管理-规格要求报告-样品ID为" + id + "0");     // another sample's
        SampleInfo info = sample.getSampleInfoBySampleId(id, false, null);
        assertEquals(s1.getIdxid(), info.getSampleapp().getIdxid());
        // Only one specification file belongs to s1, so the list holds exactly one.
        assertEquals(1, info.getGgyqbgs().size());
        assertEquals(spec.getIdxID(), info.getGgyqbgs().get(0).getIdxID());
        assertEquals(audit.getIdxID(), info.getYpshbs().get(0).getIdxID());
        assertEquals(test.getIdxID(), info.getCsbgs().get(0).getIdxID());
        assertEquals(rohs.getIdxID(), info.getRohsbgs().get(0).getIdxID());
        // The supplier's other-report file belongs to s2. Across the three supplier report lists,
        // only s1's test report is found.
        assertEquals(1, info.getCsbgs().size() + info.getGcfxbgs().size() + info.getQtbgs().size());
        // An empty id with the true flag still yields an info object, holding a Tsampleapp without
        // an idxid and empty file lists.
        info = sample.getSampleInfoBySampleId("", true, null);
        assertNull(info.getSampleapp().getIdxid());
        assertTrue(info.getCsbgs().isEmpty());
        // A negative id that matches nothing leaves the application in the info null.
        assertNull(sample.getSampleInfoBySampleId("-5", false, null).getSampleapp());
    }

    @Test
    public void stepsWrittenDirectly() throws Exception {
        // No supplier yet: 913222 holds the row and the applicant 913221 is its previous holder.
        Tsampleapp s = app(null, "913221", "913222", "2026-05-02 10:00", 2, "QLT-T relay");
        Integer id = s.getIdxid();
        // This specification file is what updateSampleSuppliers must copy to each extra supplier's
        // row.
        file(null, "913221采购-样品管理-规格要求报告-样品ID为" + id);

        // to three suppliers: the first on this row, a copy (with its files) for each further one
        sample.updateSampleSuppliers(id, "QLT Sourcing", "913222", "choose", new String[]{"QLTT1", "QLTT2", "QLTT3"}, 3, new String[]{"D2", "D3"});
        // The original row goes to the first supplier, which becomes both provider and holder. The
        // sourcing becomes previous holder, and the state becomes the passed 3.
        Tsampleapp t = sample.getTsampleappById(id);
        assertEquals("QLTT1", t.getProviderCode());
        assertEquals("QLTT1", t.getCurrentlyDisposalHuman());
        assertEquals("913222", t.getPreviousDisposalHuman());
        assertEquals(Integer.valueOf(3), t.getState());
        assertEquals("false", t.getIsAAA());
        assertTrue(t.getDisposeOpinion().contains("将申请提交给供应商[QLTT1]\r\nchoose\r\n"));
        // The copy is found by its supplier code and the exact sample name.
        List<Tsampleapp> copies = sample.searchSampleList(null, null, "QLTT3", "QLT-T relay", null, null, null, null, null);
        assertEquals(1, copies.size());
        Tsampleapp c = copies.get(0);
        // The document-id array starts at the second supplier, so D3 belongs to the third
        // supplier's copy.
        assertEquals("D3", c.getApproveDocUNId());
        assertEquals("QLTT3", c.getCurrentlyDisposalHuman());
        // Each copy's opinion ends with a line for its own supplier and does not mention the first
        // one.
        assertTrue(c.getDisposeOpinion().endsWith("[QLTT3]\r\nchoose\r\n") && !c.getDisposeOpinion().contains("QLTT1"));
        // The copied file keeps the owner prefix but ends with the copy's idxid.
        assertEquals(1, sample.getTuploadfileinfoByUsingTo(null, null, "913221采购-样品管理-规格要求报告-样品ID为" + c.getIdxid()).size());

        // the supplier rejects back: holders swap
        sample.reject(id, "QLT Sourcing", "no stock", 1);
        t = sample.getTsampleappById(id);
        assertEquals("913222", t.getCurrentlyDisposalHuman());
        assertEquals("QLTT1", t.getPreviousDisposalHuman());
        assertEquals(Integer.valueOf(1), t.getState());
        assertTrue(t.getDisposeOpinion().endsWith("将申请驳回给供应商[QLTT1]\r\nno stock\r\n"));
        // Sends the row back to the applicant given as the last argument. The holder that was
        // current becomes previous.
        sample.reject1(id, "QLT Sourcing", "", 1, "913221");
        t = sample.getTsampleappById(id);
        assertEquals("913221", t.getCurrentlyDisposalHuman());
        assertEquals("QLTT1", t.getPreviousDisposalHuman());
        assertNull(t.getIsAAA()); // '' is null in the (Oracle-mode) database
        // An empty opinion adds no opinion line after the hand-back text.
        assertTrue(t.getDisposeOpinion().endsWith("将申请驳回给申请人[QLT 913221]\r\n"));
        // Swaps the two holders again, while the opinion text names the row's sourcing.
        sample.reject2(id, "QLT 913221", "wrong", 2);
        t = sample.getTsampleappById(id);
        assertEquals("QLTT1", t.getCurrentlyDisposalHuman());
        assertEquals("913221", t.getPreviousDisposalHuman());
        assertTrue(t.getDisposeOpinion().endsWith("将样品驳回给Sourcing[913222]\r\nwrong\r\n"));

        // The state and both holders are set from the arguments, not swapped.
        sample.submitToApplicant(null, null, id, "QLT Sourcing", "913221", "913222", "please check", 5);
        t = sample.getTsampleappById(id);
        assertEquals(Integer.valueOf(5), t.getState());
        assertEquals("913221", t.getCurrentlyDisposalHuman());
        assertEquals("913222", t.getPreviousDisposalHuman());
        assertTrue(t.getDisposeOpinion().endsWith("将申请提交给申请人[QLT 913221]确认\r\nplease check\r\n"));
        Date opinion = new SimpleDateFormat("yyyy-MM-dd").parse("2026-05-20");
        // Besides state and holders, this call stores the appraisal result, the opinion date and
        // the arrival text.
        sample.submitToSourcing(null, null, id, "QLT 913221", "913222", "913221", null, 6, opinion, "pass", "2026-05-18");
        t = sample.getTsampleappById(id);
        assertEquals(Integer.valueOf(6), t.getState());
        assertEquals("pass", t.getAppraiseResult());
        // The stored value is rebuilt as a plain java.util.Date, so only its millisecond value is
        // compared, whatever Date subclass the entity returns.
        assertEquals(opinion, new Date(t.getSampleOpinionDate().getTime()));
        assertEquals("2026-05-18", t.getArriveTime());
        assertEquals("913222", t.getCurrentlyDisposalHuman());
        assertTrue(t.getDisposeOpinion().endsWith("将评核表提交给Sourcing[913222]结案\r\n"));

        // Chat lines are appended to communionInfor in call order, and the provider's line carries
        // an extra bracketed tag.
        sample.sourcingSpeak(id, "when?", "QLT Sourcing");
        sample.providerSpeak(id, "monday", "QLTT1");
        sample.AAABtn1(id, "QLT Sourcing", null);
        t = sample.getTsampleappById(id);
        // The (?s) flag and the .* parts skip the timestamps, which the test cannot predict.
        assertTrue(t.getCommunionInfor().matches("(?s)\\[QLT Sourcing\\] \\(.*\\) 说：when\\?\r\n\\[供应商\\]\\[QLTT1\\] \\(.*\\) 说：monday\r\n"));
        assertTrue(t.getDisposeOpinion().endsWith("将申请提交给AAA\r\n"));
        // AAABtn1 only appends to the opinion; the state stays at 6.
        assertEquals(Integer.valueOf(6), t.getState());

        TUsers u = new TUsers();
        u.setName("QLTSourcing");
        // Each call appends date, time, "Sourcing", the user's name and the text, ended by an
        // HTML-escaped CR LF.
        sample.updateSampleStep(id, "sent 10 pcs", u);
        sample.updateSampleStep(id, "arrived", u);
        // Empty text returns an entity without an idxid, and the step text stays at two entries,
        // as the regex below requires.
        assertNull(sample.updateSampleStep(id, "", u).getIdxid());
        String steps = sample.getTsampleappById(id).getSampleStep();
        assertTrue(steps.matches("\\S+ \\S+ Sourcing QLTSourcing 回复：sent 10 pcs&#13;&#10;\\S+ \\S+ Sourcing QLTSourcing 回复：arrived&#13;&#10;"));
    }

    /**
     * Flow name given to initFlow; every form in the flow test refers to the document that call
     * returns.
     */
    private static final String FLOW = "样品申请";

    /**
     * Builds the request map the workflow methods read. The next approver goes in both as a
     * one-element array and as a plain string, and the current approver under both key names.
     */
    private static Map form(String doc, String cur, String next, String idxid, String state, String... more) {
        Map m = new HashMap();
        m.put("fm_strDocUID", doc);
        m.put("fm_strCurApprover", cur);
        m.put("fm_strNextApprover", new String[]{next});
        m.put("strCurApprover", cur);
        m.put("strNextApprover", next);
        m.put("idxid", idxid);
        m.put("state", state);
        // Extra entries come as key, value pairs, so more must have even length or the loop reads
        // past its end.
        for (int i = 0; i < more.length; i += 2) {
            m.put(more[i], more[i + 1]);
        }
        return m;
    }

    @Test
    public void sampleFlowWritesEachStepIntoTheApplication() throws Exception {
        // Registers three people; the opinion assertions expect each one's two name parts joined
        // without a space.
        QualityFixture.people("913211,Zhao,Liu", "913212,Qian,Qi", "913213,Sun,Ba");
        TProvider supp = QualityFixture.provider("QLTF2");
        // Only the document UID is kept; every later form on the original application passes it.
        String doc = (String) sample.initFlow("sample", "913211", "", FLOW, "").get("fm_strDocUID");
        Tuploadfileinfo spec = file(null, "new");

        // the applicant opens the application for sourcing 913212, with its specification file
        sample.approveTo(form(doc, "913211", "913212", "", "2", "applier", "Zhao", "appDate", "2031-02-03",
                "daysForSampleEveulation", "5", "sampleName", "QLT-F fuse", "fileIds", "" + spec.getIdxID(),
                "fileType", "913211采购-样品管理-规格要求报告-样品ID为"));
        // approveTo returns no id, so the row is found by its application date, which has no time
        // part.
        int id = sample.findIdByAppTime(null, null, new SimpleDateFormat("yyyy-MM-dd").parse("2031-02-03"));
        String idxid = String.valueOf(id);
        Tsampleapp t = sample.getTsampleappById(id);
        assertEquals("913211", t.getCardNo());
        assertEquals("913212", t.getSourcing());
        assertEquals("913212", t.getCurrentlyDisposalHuman());
        assertEquals(doc, t.getApproveDocUNId());
        assertTrue(t.getDisposeOpinion().matches("【申请人】【ZhaoLiu】.* 提出样品申请给【Sourcing】【QianQi】&#13;&#10;"));
        // The file's usingTo has become fileType followed by the new idxid.
        assertEquals(1, sample.getTuploadfileinfoByUsingTo(null, null, "913211采购-样品管理-规格要求报告-样品ID为" + id).size());
        // The last entry of the flow picture names the current holder.
        String[] picture = sample.lookPicture(null, null, doc);
        assertEquals("now: 913212", picture[picture.length - 1]);

        // sourcing hands it to a colleague
        sample.deliverTo(form(doc, "913212", "913213", idxid, "2", "isDeliver", "true", "disposeOpinion", "busy"));
        t = sample.getTsampleappById(id);
        assertEquals("913213", t.getSourcing());
        assertEquals("913212", t.getPreviousDisposalHuman());
        assertTrue(t.getDisposeOpinion().endsWith("将样品申请转交给【SunBa】&#13;&#10;处理意见：busy&#13;&#10;"));

        // to two suppliers: the application stays with the first, a copy (new document, files copied) goes to the second
        sample.approveToMul(form(doc, "913213", "QLTF1;QLTF2", idxid, "3"));
        t = sample.getTsampleappById(id);
        assertEquals("QLTF1", t.getProviderCode());
        assertEquals("QLTF1", t.getCurrentlyDisposalHuman());
        assertTrue(t.getDisposeOpinion().matches("(?s).*【Sourcing】【SunBa】\\S+ \\S+ 将样品申请提交给【供应商】【QLTF1】&#13;&#10;"));
        List<Tsampleapp> copies = sample.searchSampleList(null, null, "QLTF2", "QLT-F fuse", null, null, null, null, null);
        assertEquals(1, copies.size());
        Tsampleapp copy = copies.get(0);
        // The copy runs under its own document, so later forms for it pass the copy's UID and
        // idxid.
        assertNotEquals(doc, copy.getApproveDocUNId());
        assertEquals(1, sample.getTuploadfileinfoByUsingTo(null, null, "913211采购-样品管理-规格要求报告-样品ID为" + copy.getIdxid()).size());

        // the second supplier sends samples with its offer
        sample.approveTo(form(copy.getApproveDocUNId(), "QLTF2", "913213", "" + copy.getIdxid(), "4", "isProvider", "true",
                "sampleStep", "packed", "stockCycle", "10", "price", "1.5", "intendingArriveTime", "2031-03-01"));
        t = sample.getTsampleappById(copy.getIdxid());
        assertEquals(Integer.valueOf(4), t.getState());
        assertEquals(Integer.valueOf(10), t.getStockCycle());
        assertEquals("1.5", t.getPrice());
        assertTrue(t.getSampleStep().endsWith("供应商QLTF2回复:packed&#13;&#10;"));
        assertTrue(t.getDisposeOpinion().endsWith(" 寄出样品并将样品申请提交给【Sourcing】【SunBa】&#13;&#10;"));

        // the first supplier sends it back to sourcing, who returns it to the applicant, who ends it
        sample.untread(form(doc, "QLTF1", "913213", idxid, "2", "isProvider", "true", "isUntread", "true"));
        t = sample.getTsampleappById(id);
        assertNull(t.getProviderCode());
        assertTrue(t.getDisposeOpinion().endsWith("将样品申请退回给【Sourcing】【SunBa】&#13;&#10;"));
        // Returning the row to the applicant sets state 1 and makes the applicant holder.
        sample.drawback(form(doc, "913213", "913211", idxid, "1", "isUntread", "true"));
        t = sample.getTsampleappById(id);
        assertEquals(Integer.valueOf(1), t.getState());
        assertEquals("913211", t.getCurrentlyDisposalHuman());
        assertTrue(t.getDisposeOpinion().endsWith("将样品申请退回给【申请人】【ZhaoLiu】&#13;&#10;"));
        // A form with no entries must not throw.
        sample.approveTo(new HashMap());
        // Termination by the applicant sets state 7, and the flow picture then reports the
        // document closed.
        sample.terminate(form(doc, "913211", "", idxid, "7", "isTerminate", "true", "isAppier", "true"));
        t = sample.getTsampleappById(id);
        assertEquals(Integer.valueOf(7), t.getState());
        assertTrue(t.getDisposeOpinion().matches("(?s).*【申请人】【ZhaoLiu】\\S+ \\S+ 终止样品申请$"));
        picture = sample.lookPicture(null, null, doc);
        assertEquals("now: closed", picture[picture.length - 1]);
        // An unknown document gives an empty picture array, not null.
        assertEquals(0, sample.lookPicture(null, null, "QLT-no-doc").length);
    }
}
