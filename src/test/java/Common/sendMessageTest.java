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
import javax.jms.Session;
import javax.jms.Topic;
import javax.mail.internet.MimeMessage;
import javax.naming.InitialContext;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** J35: notes to the warehouse broker (TSendAbout), the ScmMessage MDB and its mail to GLY_001. */
public class sendMessageTest {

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
        port = broker.addConnector("tcp://127.0.0.1:0").getServer().getSocketAddress().getPort();
        broker.start();
        warehouse = new ActiveMQConnectionFactory("tcp://127.0.0.1:" + port).createConnection();
        warehouse.start();
        Session s = warehouse.createSession(false, Session.AUTO_ACKNOWLEDGE);
        published = s.createConsumer(s.createTopic("SCMMessage"));
        S.insert(sendAbout(92801, "DLVW1", port));
    }

    @AfterClass
    public static void stop() throws Exception {
        warehouse.close();
        broker.stop();
    }

    static TSendAbout sendAbout(int id, String plant, int port) {
        TSendAbout t = new TSendAbout();
        t.setIdxID(id);
        t.setHead("head");
        t.setIPAdd("127.0.0.1");
        t.setPort(String.valueOf(port));
        t.setPlant(plant);
        return t;
    }

    static byte[] note(String plant, String no) {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><deliveryNote" + (plant == null ? "" : " plant=\"" + plant + "\"")
                + " no=\"" + no + "\"><item po=\"928900001\" qty=\"5\"/></deliveryNote>").getBytes();
    }

    static String received() throws Exception {
        BytesMessage m = (BytesMessage) published.receive(5000);
        assertNotNull("nothing published", m);
        byte[] b = new byte[(int) m.getBodyLength()];
        m.readBytes(b);
        return new String(b);
    }

    @Test
    public void sendsNotesToTheWarehouse() throws Exception {
        sendMessage.send("DLVN1", note("DLVW1", "DLVN1"));
        sendMessage.send("DLVN2", note("DLVW1", "DLVN2"));
        assertTrue(received().contains("no=\"DLVN1\""));
        assertTrue(received().contains("no=\"DLVN2\""));
        assertTrue(sendMessage.faHuoDan.keySet().containsAll(Arrays.asList("DLVN1", "DLVN2")));
        sendMessage.send("DLVN3", note("DLVW9", "DLVN3"));                 // plant without a TSendAbout row
        assertFalse(sendMessage.faHuoDan.containsKey("DLVN3"));
        S.autoSend();                                                     // what is still queued goes again
        List<String> again = new ArrayList<String>();
        again.add(received());
        again.add(received());
        Collections.sort(again);
        assertTrue(again.get(0).contains("DLVN1") && again.get(1).contains("DLVN2"));
        assertTrue(sendMessage.faHuoDan.containsKey("DLVN1"));
        sendMessage.faHuoDan.remove("DLVN1");
        sendMessage.faHuoDan.remove("DLVN2");
    }

    @Test
    public void sendAboutRowsAndFailedSends() throws Exception {
        ServerSocket closed = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"));
        int dead = closed.getLocalPort();
        closed.close();
        S.insert(sendAbout(92802, "DLVW2", dead));
        assertEquals("DLVW2", S.getTsa("DLVW2").getPlant());
        assertNull(S.getSendAbout(92899));
        sendMessage.send("DLVN4", note("DLVW2", "DLVN4"));                 // broker not reachable: dropped
        assertFalse(sendMessage.faHuoDan.containsKey("DLVN4"));
        TSendAbout row = S.getSendAbout(92802);
        row.setPort(String.valueOf(port));
        assertEquals(1, S.UpdateSendAbout(row));
        sendMessage.send("DLVN4", note("DLVW2", "DLVN4"));
        assertTrue(received().contains("DLVN4"));
        sendMessage.send("DLVN4", "<no-xml".getBytes());                  // unreadable: the stored copy goes too
        assertFalse(sendMessage.faHuoDan.containsKey("DLVN4"));
        sendMessage.send("DLVN5", note(null, "DLVN5"));                    // no plant attribute
        assertFalse(sendMessage.faHuoDan.containsKey("DLVN5"));
    }

    @Test
    public void mdbTakesRepliesOffTheQueueAndMailsTheAdministrators() throws Exception {
        MailCatcher.useForSendMail();
        Class.forName("Common.sendMail");
        sendMail.smtpServer.setSmtp("127.0.0.1:" + MailCatcher.start());  // another test class may have loaded sendMail first
        sendMail.smtpServer.setUsername(null);
        File dir = new File(System.getProperty("stubs.data"));
        dir.mkdirs();
        write(new File(dir, "directory-people.csv"), "workerId,firstName,lastName,email,orgId",
                "928001,Li,Lei,lilei@dlv.example,92801", "928002,Han,Mei,hanmei@dlv.example,92802");
        write(new File(dir, "directory-orgs.csv"), "id,code,name,parentId", "92800,DLV,delivery,", "92801,DLV1,it,92800", "92802,DLV2,wh,92800");
        write(new File(dir, "directory-groups.csv"), "groupCode,workerId", "GLY_001,928001", "GLY_001,928002");
        for (String no : new String[]{"DLVN6", "DLVN7", "DLVN8"}) {
            sendMessage.send(no, note("DLVW1", no));
            received();
        }
        InitialContext ctx = new InitialContext();
        Connection c = ((ConnectionFactory) ctx.lookup("openejb:Resource/ScmJmsCF")).createConnection();
        try {
            Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Topic topic = (Topic) ctx.lookup("openejb:Resource/ScmMessage");
            s.createProducer(topic).send(s.createTextMessage("DLVN8@7"));          // unknown answer: kept
            s.createProducer(topic).send(s.createTextMessage("DLVN6@0"));
            s.createProducer(topic).send(s.createTextMessage("DLVN7@1@库位已满"));
        } finally {
            c.close();
        }
        String[] admins = {"hanmei@dlv.example", "lilei@dlv.example"};
        for (int i = 0; i < 100 && (sendMessage.faHuoDan.containsKey("DLVN6") || MailCatcher.to(admins[0]).isEmpty()
                || MailCatcher.to(admins[1]).isEmpty()); i++) {
            Thread.sleep(100);
        }
        assertFalse(sendMessage.faHuoDan.containsKey("DLVN6"));
        assertFalse(sendMessage.faHuoDan.containsKey("DLVN7"));
        assertTrue(sendMessage.faHuoDan.containsKey("DLVN8"));
        sendMessage.faHuoDan.remove("DLVN8");
        for (String admin : admins) {
            MimeMessage m = MailCatcher.to(admin).get(0).message;
            assertEquals("仓库系统接收信息失败", m.getSubject());
            assertEquals("送货单号:DLVN7\n原因：库位已满", ((String) m.getContent()).replace("\r\n", "\n"));
        }
    }

    /** Keeps other groups' rows of a shared directory file, replaces ours. */
    static void write(File f, String header, String... rows) throws Exception {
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
