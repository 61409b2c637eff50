/*
 * Tests how delivery notes travel to a warehouse broker, run against a broker started inside the
 * test JVM. They cover sending, re-sending, dropping on failure, and how reply messages on the
 * ScmMessage topic clear pending notes and mail the GLY_001 group. The class-level setup starts a
 * non-persistent broker on a free port, subscribes the published consumer to its SCMMessage topic,
 * and registers a TSendAbout row that points plant DLVW1 at that port. received() then reads each
 * note that send publishes. sendMessage.faHuoDan is static state shared by every test, so each
 * test removes the note numbers it leaves queued.
 */
package Common;

import static org.junit.Assert.*;

import IxraNex.TSendAbout;
import Service.Interface.IService;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.Topic;
import javax.naming.InitialContext;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** J35: notes to the warehouse broker (TSendAbout), the ScmMessage MDB and its mail to GLY_001. */
public class sendMessageTest {

    /**
     * Service facade used to insert and read TSendAbout rows and to run autoSend, fetched once for
     * the whole class.
     */
    static final IService S = Service_2.getService();
    static BrokerService broker;
    static int port;
    static Connection warehouse;
    static MessageConsumer published;

    @BeforeClass
    public static void warehouse() throws Exception {
        broker = new BrokerService();
        broker.setBrokerName("dlvWarehouse");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        // Port 0 lets the operating system choose a free port. The chosen port is read back from
        // the connector's server socket so that both the client connection and the TSendAbout row
        // can use it.
        port = broker.addConnector("tcp://127.0.0.1:0").getServer().getSocketAddress().getPort();
        broker.start();
        warehouse = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + port).createConnection();
        warehouse.start();
        // The consumer is created before any test sends, because a non-durable topic subscriber
        // only sees messages published after it subscribes.
        Session s = warehouse.createSession(false, Session.AUTO_ACKNOWLEDGE);
        published = s.createConsumer(s.createTopic("SCMMessage"));
        // This DLVW1 row is what routes DLVW1 notes to this broker in every test below.
        S.insert(sendAbout(92801, "DLVW1", port));
    }

    @AfterClass
    public static void stop() throws Exception {
        warehouse.close();
        broker.stop();
    }

    /**
     * Builds an unsaved row. The port is stored as text, so port 61616 would be kept as "61616".
     */
    static TSendAbout sendAbout(int id, String plant, int port) {
        TSendAbout t = new TSendAbout();
        t.setIdxID(id);
        t.setHead("head");
        t.setIPAdd("127.0.0.1");
        t.setPort(String.valueOf(port));
        t.setPlant(plant);
        return t;
    }

    /**
     * With plant null the plant attribute is left out entirely: note(null, "X") starts with
     * <deliveryNote no="X">. The no-plant failure case relies on this. getBytes uses the platform
     * default charset.
     */
    static byte[] note(String plant, String no) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><deliveryNote" + (plant == null ? "" : " plant=\"" + plant + "\"")
                + " no=\"" + no + "\"><item po=\"928900001\" qty=\"5\"/></deliveryNote>").getBytes();
    }

    static String received() throws Exception {
        // Waits up to five seconds for the next publication; null means nothing arrived and fails
        // the test. The cast expects the publisher to send BytesMessage bodies.
        BytesMessage m = (BytesMessage) published.receive(5000);
        assertNotNull("nothing published", m);
        // The body array is sized from getBodyLength and decoded with the platform default
        // charset, matching how note encoded it.
        byte[] b = new byte[(int) m.getBodyLength()];
        m.readBytes(b);
        return new String(b);
    }

    @Test
    public void sendsNotesToTheWarehouse() throws Exception {
        // Two DLVW1 notes are published in order. Each is expected to remain in faHuoDan
        // afterwards, waiting for a reply.
        sendMessage.send("DLVN1", note("DLVW1", "DLVN1"));
        sendMessage.send("DLVN2", note("DLVW1", "DLVN2"));
        assertTrue(received().contains("no=\"DLVN1\""));
        assertTrue(received().contains("no=\"DLVN2\""));
        assertTrue(sendMessage.faHuoDan.keySet().containsAll(Arrays.asList("DLVN1", "DLVN2")));
        // DLVW9 has no TSendAbout row, so this send has to throw and must leave DLVN3 out of
        // faHuoDan.
        sendFails("DLVN3", note("DLVW9", "DLVN3"));                        // plant without a TSendAbout row
        // Both DLVN1 and DLVN2 are expected again, in no fixed order. Sorting the two bodies puts
        // DLVN1 first, because the bodies differ only in that digit.
        S.autoSend();                                                     // what is still queued goes again
        List<String> again = new ArrayList<String>();
        again.add(received());
        again.add(received());
        Collections.sort(again);
        assertTrue(again.get(0).contains("DLVN1") && again.get(1).contains("DLVN2"));
        // Re-sending does not take the note out of the map.
        assertTrue(sendMessage.faHuoDan.containsKey("DLVN1"));
        // This is the connector's live connection list. The loop waits up to 50 × 100 ms = 5 s for
        // it to shrink to the single warehouse connection opened in setup.
        List open = broker.getTransportConnectors().get(0).getConnections();
        for (int i = 0; i < 50 && open.size() > 1; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, open.size());                                     // autoSend's connections are closed again
        // Removing the notes here keeps them out of the autoSend call made by the mail test.
        sendMessage.faHuoDan.remove("DLVN1");
        sendMessage.faHuoDan.remove("DLVN2");
    }

    @Test
    public void sendAboutRowsAndFailedSends() throws Exception {
        // Binding and then closing a loopback socket yields a port with nothing listening, so a
        // row pointing there names an unreachable broker.
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int dead = closed.getLocalPort();
        closed.close();
        S.insert(sendAbout(92802, "DLVW2", dead));
        // getTsa finds rows by plant and getSendAbout by id; no row with id 92899 was ever
        // inserted.
        assertEquals("DLVW2", S.getTsa("DLVW2").getPlant());
        assertNull(S.getSendAbout(92899));
        sendFails("DLVN4", note("DLVW2", "DLVN4"));                        // broker not reachable: dropped
        TSendAbout row = S.getSendAbout(92802);
        // The row is pointed at the live broker. UpdateSendAbout is expected to report one changed
        // row, after which the same note goes through.
        row.setPort(String.valueOf(port));
        assertEquals(1, S.UpdateSendAbout(row));
        sendMessage.send("DLVN4", note("DLVW2", "DLVN4"));
        assertTrue(received().contains("DLVN4"));
        // DLVN4 is already queued from the successful send above, so this checks that a failing
        // send also removes an existing entry, not just that it adds none.
        sendFails("DLVN4", "<no-xml".getBytes());                         // unreadable: the stored copy goes too
        sendFails("DLVN5", note(null, "DLVN5"));                           // no plant attribute
    }

    /** A send that fails reaches the caller as an exception and leaves nothing queued. */
    static void sendFails(String no, byte[] bytes) {
        // fail throws AssertionError, which is an Error, so the catch below does not swallow it; a
        // send that returns normally still fails the test.
        try {
            sendMessage.send(no, bytes);
            fail(no + " was not sent, yet send returned normally");
        } catch (Exception e) {
            // Whatever exception the send threw, the note number must not remain queued.
            assertFalse(sendMessage.faHuoDan.containsKey(no));
        }
    }

    @Test
    public void mdbTakesRepliesOffTheQueueAndMailsTheAdministrators() throws Exception {
        // sendMail's mail goes to the in-process MailCatcher. Class.forName forces sendMail to
        // initialise before its static smtpServer is reconfigured, and the username is cleared.
        MailCatcher.useForSendMail();
        Class.forName("Common.sendMail");
        sendMail.smtpServer.setSmtp("127.0.0.1:" + MailCatcher.start());  // another test class may have loaded sendMail first
        sendMail.smtpServer.setUsername(null);
        // The directory CSVs under the stubs.data property put two people, in organisations 92801
        // and 92802, into group GLY_001. Each refusal is therefore expected to reach both
        // addresses.
        File dir = new File(System.getProperty("stubs.data"));
        dir.mkdirs();
        write(new File(dir, "directory-people.csv"), "workerId,firstName,lastName,email,orgId",
                "928001,Li,Lei,lilei@dlv.example,92801", "928002,Han,Mei,hanmei@dlv.example,92802");
        write(new File(dir, "directory-orgs.csv"), "id,code,name,parentId", "92800,DLV,delivery,", "92801,DLV1,it,92800", "92802,DLV2,wh,92800");
        write(new File(dir, "directory-groups.csv"), "groupCode,workerId", "GLY_001,928001", "GLY_001,928002");
        // Each publication is drained, so later received() calls only see what autoSend publishes.
        for (String no : new String[]{"DLVN6", "DLVN7", "DLVN8", "DLVN9"}) {
            sendMessage.send(no, note("DLVW1", no));
            received();
        }
        InitialContext ctx = new InitialContext();
        // Replies are sent through the container's ScmJmsCF factory and ScmMessage topic, found
        // via JNDI, which is where the MDB receives them.
        Connection c = ((ConnectionFactory) ctx.lookup("openejb:Resource/ScmJmsCF")).createConnection();
        String[] admins = {"hanmei@dlv.example", "lilei@dlv.example"};
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Topic topic = (Topic) ctx.lookup("openejb:Resource/ScmMessage");
            // A reply is the note number and a code joined by @. Code 0 accepts the note. Code 1
            // refuses it, with an optional reason after a second @. Code 7 is unknown, so DLVN8 is
            // expected to stay queued.
            s.createProducer(topic).send(s.createTextMessage("DLVN8@7"));          // unknown answer: kept
            s.createProducer(topic).send(s.createTextMessage("DLVN6@0"));
            for (String answer : new String[]{"DLVN7@1@库位已满", "DLVN9@1"}) {   // the second refused without a reason
                // n is one more than the first admin's current refusal count. The loop waits up to
                // 100 × 100 ms = 10 s until DLVN6 is gone and both admins have n mails: 1 each
                // after DLVN7, then 2 each after DLVN9.
                int n = bodies(admins[0]).size() + 1;
                s.createProducer(topic).send(s.createTextMessage(answer));
                for (int i = 0; i < 100 && (sendMessage.faHuoDan.containsKey("DLVN6") || bodies(admins[0]).size() < n
                        || bodies(admins[1]).size() < n); i++) {
                    Thread.sleep(100);
                }
            }
        } finally {
            c.close();
        }
        // Accepted and refused notes leave the map; the note with the unknown code stays until
        // removed here.
        assertFalse(sendMessage.faHuoDan.containsKey("DLVN6"));
        assertFalse(sendMessage.faHuoDan.containsKey("DLVN7"));
        assertTrue(sendMessage.faHuoDan.containsKey("DLVN8"));
        sendMessage.faHuoDan.remove("DLVN8");
        for (String admin : admins) {
            // Both admins get the same two bodies; the DLVN9 mail still carries the reason line,
            // left empty.
            assertEquals(Arrays.asList("送货单号:DLVN7\n原因：库位已满", "送货单号:DLVN9\n原因："), bodies(admin));
        }
        List<String> queued = Arrays.asList("DLVN10", "DLVN11", "DLVN12");       // answered while autoSend goes on
        for (String no : queued) {
            sendMessage.send(no, note("DLVW1", no));
            received();
        }
        Connection a = ((ConnectionFactory) ctx.lookup("openejb:Resource/ScmJmsCF")).createConnection();
        Session as = a.createSession(false, Session.AUTO_ACKNOWLEDGE);
        MessageProducer answer = as.createProducer((Topic) ctx.lookup("openejb:Resource/ScmMessage"));
        // For each note autoSend publishes, the thread turns its no attribute into an accept
        // reply, so a body with no="DLVN10" gives "DLVN10@0". It answers while autoSend is still
        // running and ends silently on any exception.
        Thread answering = new Thread(() -> {
            try {
                for (int i = 0; i < queued.size(); i++) {
                    answer.send(as.createTextMessage(received().replaceAll("(?s).*no=\"(\\w+)\".*", "$1@0")));
                }
            } catch (Exception e) {
            }
        });
        answering.start();
        try {
            // The finally block waits for the answering thread before closing its connection, and
            // removes the three notes whether or not the replies cleared them.
            S.autoSend();
        } finally {
            answering.join();
            a.close();
            sendMessage.faHuoDan.keySet().removeAll(queued);
        }
    }

    /** The warehouse-refusal mails to this address, their texts sorted. */
    static List<String> bodies(String address) throws Exception {
        List<String> l = new ArrayList<String>();
        // Only mails with the refusal subject count. CRLF line ends are normalised to \n and the
        // texts sorted, so the comparison does not depend on delivery order.
        for (MailCatcher.Mail m : MailCatcher.to(address)) {
            if ("仓库系统接收信息失败".equals(m.message.getSubject())) {
                l.add(((String) m.message.getContent()).replace("\r\n", "\n"));
            }
        }
        Collections.sort(l);
        return l;
    }

    /** Keeps other groups' rows of a shared directory file, replaces ours. */
    static void write(File f, String header, String... rows) throws Exception {
        // The header comes first, then old lines other than the header and the new rows, then the
        // new rows. For example, a file holding header, A and B, written with rows B and C,
        // becomes header, A, B, C.
        List<String> lines = new ArrayList<String>();
        lines.add(header);
        if (f.isFile()) {
            for (String l : Files.readAllLines(f.toPath())) {
                if (!l.equals(header) && !Arrays.asList(rows).contains(l)) {
                    lines.add(l);
                }
            }
        }
        Collections.addAll(lines, rows);
        Files.write(f.toPath(), lines);
    }
}
