/*
 * Exercises the ECN service against the persistence layer. Rows are inserted through the generic
 * service and then read back through the ecnAppSearch overloads and through the version, id and
 * upload lookups. The second test drives the publish, return and delete workflow. Each test builds
 * its own rows under distinct ECN numbers and checks results by generated idxID, so both set and
 * order are asserted. The workflow test needs QualityFixture.people and signpicPath13 to run
 * before any save, because the saved rows are checked for person names and for upload path 13.
 */
package Service.IMP;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import Common.Service_2;
import IxraNex.TOrganize;
import IxraNex.TSignpicPath;
import IxraNex.TUsers;
import IxraNex.Tecnapp;
import IxraNex.Tuploadfileinfo;
import Service.Interface.IEcnService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** J54 ECN search, J55 ECN publish, return and delete (issue 13). */
public class EcnServiceImplTest {

    /**
     * Shared by both tests; every ECN call goes through this one interface instance obtained from
     * Service_2.
     */
    private final IEcnService ecn = Service_2.getECN_Service();

    /**
     * Persists an ECN row with provider QLTP-E1, doc specialist 913102 and file-control person
     * 913103 fixed. The file name is "file " plus the number, which searchByCondition matches
     * later. The object the insert returns supplies the idxID the assertions compare against.
     */
    private static Tecnapp app(String no, int version, int statu, String factory, String purchaser) {
        Tecnapp t = new Tecnapp();
        t.setEcnNo(no);
        t.setEcnFileName("file " + no);
        t.setEcnVersionNo(version);
        t.setFileStatu(statu);
        t.setFactory(factory);
        t.setPurchaser(purchaser);
        t.setProviderNo("QLTP-E1");
        t.setDocSpecialist("913102");
        t.setFileControlPerson("913103");
        return (Tecnapp) Service_2.getService().insert(t);
    }

    /**
     * Keeps result order, so an assertEquals on the mapped list checks ordering as well as
     * membership; any element that is not a Tecnapp fails the cast.
     */
    private static List<Integer> ids(List list) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object o : list) {
            ids.add(((Tecnapp) o).getIdxID());
        }
        return ids;
    }

    /**
     * The purchaser forms of the search return Tecnapp rows rather than strings, so their
     * purchaser values are pulled out here before contains checks.
     */
    private static List<String> purchasers(List list) {
        List<String> p = new ArrayList<String>();
        for (Object o : list) {
            p.add(((Tecnapp) o).getPurchaser());
        }
        return p;
    }

    @Test
    public void searchesEcnDocumentsInEveryForm() throws Exception {
        // The statuses are picked so each row lands in a different filter: 7 is final, 3 and 5 are
        // in progress, and 11 is the one the paged search drops.
        Tecnapp a1 = app("QLT-ECN-A", 1, 7, "QLTF1", "913101");
        Tecnapp a2 = app("QLT-ECN-A", 2, 3, "QLTF1", "913101");
        Tecnapp b1 = app("QLT-ECN-B", 1, 5, "QLTF2", "913104");
        Tecnapp a3 = app("QLT-ECN-A", 3, 11, "QLTF1", "913101");

        // paged search: status 11 is hidden; ordered by the given field, descending
        Map m = ecn.ecnAppSearch(null, null, null, null, "QLT-ECN-A", null, null, null, null, null, "ecnVersionNo", null, null, "1", "10");
        // a3 carries status 11 and is left out, so only versions 2 and 1 remain, highest first.
        // TotalNumbers comes back as the string "2", not a number.
        assertEquals(asList(a2.getIdxID(), a1.getIdxID()), ids((List) m.get("List")));
        assertEquals("2", m.get("TotalNumbers"));
        // The third argument is a status filter; with 5 only b1 matches among all QLT-ECN- rows.
        m = ecn.ecnAppSearch(null, null, 5, null, "QLT-ECN-", null, null, null, null, null, null, null, null, "1", "10");
        assertEquals(asList(b1.getIdxID()), ids((List) m.get("List")));
        // Provider, purchaser 913101, factory fragment QLTF and version 2 together leave only a2.
        // Empty page and size strings are accepted.
        m = ecn.ecnAppSearch(null, null, null, "QLTP-E1", "QLT-ECN-", null, null, "913101", "QLTF", 2, null, null, null, "", "");
        assertEquals(asList(a2.getIdxID()), ids((List) m.get("List")));
        // grouped form: one row per document version, built by the constructor
        m = ecn.ecnAppSearch(null, null, null, null, "QLT-ECN-", null, null, null, null, null, "ecnVersionNo", null, "group", "1", "10");
        List grouped = (List) m.get("List");
        assertEquals(3, grouped.size());
        assertNull(((Tecnapp) grouped.get(0)).getIdxID());

        // all statuses, bounded by start/end
        m = ecn.ecnAppSearchAll(null, null, 3, 7, null, "QLT-ECN-", null, null, null, null, null, null, null, null, "1", "10");
        assertEquals(3, ((List) m.get("List")).size());
        // With no bounds and null paging, all three A versions come back, including the status-11
        // one.
        m = ecn.ecnAppSearchAll(null, null, null, null, "QLTP-E1", "QLT-ECN-A", null, null, null, null, null, null, null, null, null, null);
        assertEquals(3, ((List) m.get("List")).size());

        // list form: exact matches, or the id alone
        assertEquals(3, ecn.ecnAppSearch(null, null, null, null, "QLTP-E1", "QLT-ECN-A", null, "913101", "QLTF1").size());
        // An id of 0 counts as no id, so the status filter 7 applies and selects a1 alone.
        assertEquals(1, ecn.ecnAppSearch(null, null, 0, 7, null, "QLT-ECN-A", null, null, null).size());
        // A real id wins over every other argument: status 3 and the nonsense "x" and "y" do not
        // stop b1 from being returned.
        assertEquals(asList(b1.getIdxID()), ids(ecn.ecnAppSearch(null, null, b1.getIdxID(), 3, "x", "y", null, null, null)));

        // The highest version of A is 3 even though that row is hidden elsewhere; an unknown
        // number gives null rather than 0.
        assertEquals(Integer.valueOf(3), ecn.ecnMaxVersionByNo(null, null, "QLT-ECN-A"));
        assertNull(ecn.ecnMaxVersionByNo(null, null, "QLT-ECN-none"));
        assertEquals("QLT-ECN-B", ecn.findById(null, null, b1.getIdxID().intValue()).getEcnNo());
        assertNull(ecn.findById(null, null, -1));
        // The two-argument findById checks ownership: the owning provider gets the row, and
        // another provider makes the call throw.
        assertEquals(a1.getIdxID(), ecn.findById(a1.getIdxID(), "QLTP-E1").getIdxID());
        try {
            ecn.findById(a1.getIdxID(), "QLTP-other");
            fail("another supplier's document");
        } catch (Exception expected) {
        }

        // factories and purchasers of documents in progress (2..6) and final (7)
        List factories = ecn.ecnAppSearch(null, null, "factory");
        assertTrue(factories.contains("QLTF1") && factories.contains("QLTF2"));
        List finals = ecn.ecnAppSearchFinal(null, null, "factory");
        assertTrue(finals.contains("QLTF1") && !finals.contains("QLTF2"));
        List<String> buyers = purchasers(ecn.ecnAppSearch(null, null, "purchaser"));
        assertTrue(buyers.contains("913101") && buyers.contains("913104"));
        buyers = purchasers(ecn.ecnAppSearchFinal(null, null, "purchaser"));
        assertTrue(buyers.contains("913101") && !buyers.contains("913104"));

        // Number, file name, factory and version must all match: a2 is the only version-2 A row in
        // QLTF1, and switching the factory to QLTF2 gives an empty list.
        assertEquals(asList(a2.getIdxID()), ids(ecn.searchByCondition("QLT-ECN-A", "file QLT-ECN-A", "QLTF1", 2)));
        assertTrue(ecn.searchByCondition("QLT-ECN-A", "file QLT-ECN-A", "QLTF2", 2).isEmpty());

        Tuploadfileinfo f = new Tuploadfileinfo();
        f.setUpLoadName("QLT-ecn.pdf");
        // The insert fills f's own idxID, which the lookup on the next line relies on; an unknown
        // id gives null.
        Service_2.getService().insert(f);
        assertEquals("QLT-ecn.pdf", ecn.findTuploadById(null, null, f.getIdxID()).getUpLoadName());
        assertNull(ecn.findTuploadById(null, null, -1));
    }

    /** The path row ECN uploads point at (id 13), made through the module's insert until it exists. */
    private static void signpicPath13() throws Exception {
        // Each pass inserts one path row and asks again for id 13. Rows added on earlier passes
        // stay behind, and once the lookup resolves no further insert is made.
        while (Service_2.getServiceImplA().GetUploadSignpicPath(null, null, "13") == null) {
            TSignpicPath p = new TSignpicPath();
            p.setSignUpPath("/QLT/path");
            p.setReMarks("QLT");
            Service_2.getService().insert(p);
        }
    }

    @Test
    public void publishesReturnsAndDeletesEcnDocuments() throws Exception {
        // Registers the buyer, clerk and file-control card ids. The return steps copy these
        // people's names, the first two fields joined without a space, into PrePersonName and
        // CurPersonName.
        QualityFixture.people("913101,Qing,Buyer", "913102,Wen,Clerk", "913103,Kong,Control");
        signpicPath13();
        // A final version 1 that publishing version 2 has to supersede.
        Tecnapp old = app("QLT-ECN-P", 1, 7, "QLTF3", "913101");
        // The saving user is file-control person 913103 in department 91301; both values reappear
        // on the upload record.
        TUsers u = new TUsers();
        u.setCardId(913103);
        u.setName("KongControl");
        u.setDeptId(new TOrganize(91301));
        Map request = new HashMap();
        // Parameters come as String arrays, as a servlet request map holds them. The padding
        // around the name is trimmed by the save, as the pub assertions show.
        request.put("ecnFileName", new String[]{" QLT publish "});

        // Publishing version 2 sets the old row to status 11 and creates a status-3 row. The
        // saving user becomes its previous person and the specialist argument its current person.
        ecn.ecnFileSave(null, null, u, request, "10:00", "old.pdf", "new.pdf", "2026-01-05", "QLT-ECN-P", 2,
                "QLTF3", "2026-02-01", "913102", "WenClerk", "DOC-QLT");
        assertEquals(Integer.valueOf(11), ecn.findById(null, null, old.getIdxID()).getFileStatu());
        List now = ecn.ecnAppSearch(null, null, null, 3, null, "QLT-ECN-P", null, null, null);
        assertEquals(1, now.size());
        Tecnapp pub = (Tecnapp) now.get(0);
        assertEquals("QLT publish", pub.getEcnFileName());
        assertEquals(Integer.valueOf(2), pub.getEcnVersionNo());
        assertEquals("913103", pub.getPreP());
        assertEquals("913102", pub.getCurP());
        // The upload row stores the user's card id plus a fixed label in usingTo, the department
        // id as factoryId, and a link to path 13 prepared above.
        Tuploadfileinfo up = ecn.findTuploadById(null, null, pub.getUpLoadID());
        assertEquals("913103文控管理员-文控管理", up.getUsingTo());
        assertEquals("91301", up.getFactoryId());
        assertEquals(Integer.valueOf(13), up.getPathID().getIdxID());

        // return to the clerk (documents a purchaser has had): the purchaser becomes the previous person
        Tecnapp other = app("QLT-ECN-Q", 1, 5, "QLTF3", "913101");
        Tecnapp third = app("QLT-ECN-R", 1, 5, "QLTF3", "913101");
        String[] both = {String.valueOf(third.getIdxID()), String.valueOf(other.getIdxID())};
        // Each listed row gets status 4 and the reason. The purchaser 913101 becomes the previous
        // person and the doc specialist 913102 the current person, with both names looked up.
        ecn.ecnFileBackSave(null, null, both, 4, "QLT not clear");
        for (String id : both) {
            Tecnapp t = ecn.findById(null, null, Integer.parseInt(id));
            assertEquals(Integer.valueOf(4), t.getFileStatu());
            assertEquals("913101", t.getPreP());
            assertEquals("QingBuyer", t.getPrePersonName());
            assertEquals("913102", t.getCurP());
            assertEquals("WenClerk", t.getCurPersonName());
            assertEquals("QLT not clear", t.getReason());
        }
        // the clerk returns it to file control
        ecn.ecnFileBackSaveBydocSpecialist(null, null, both, 2, "913102", "QLT again");
        Tecnapp t = ecn.findById(null, null, third.getIdxID());
        assertEquals(Integer.valueOf(2), t.getFileStatu());
        assertEquals("913103", t.getCurP());
        assertEquals("KongControl", t.getCurPersonName());
        assertEquals("913102", t.getPreP());
        assertNotNull(t.getDocProcessTime());

        // Deleting an id of -1 does not throw; only the named row disappears and third stays.
        ecn.delete(null, null, other.getIdxID());
        ecn.delete(null, null, -1);
        assertNull(ecn.findById(null, null, other.getIdxID()));
        assertNotNull(ecn.findById(null, null, third.getIdxID()));
    }
}
