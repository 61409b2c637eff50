/*
 * Publishes delivery-note XML as JMS bytes messages to the topic jms/SCMMessage on a server chosen
 * per plant, and keeps each note in faHuoDan so autoSend can publish it again. For every message,
 * the code parses the bytes to read the root element's plant attribute and asks the service from
 * Service_2 for that plant's TSendAbout. It builds a provider URL from the head, IP and port, then
 * opens a fresh JNDI context, connection, session and publisher. send stores a note before its
 * first publish; autoSend walks the map and republishes every entry still present. getlenth is an
 * unrelated file-size helper.
 */
package Common;

import IxraNex.TSendAbout;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class sendMessage implements Serializable {

    /**
     * Keys are delivery-note numbers and values are the exact XML bytes; storing a number again
     * replaces its earlier bytes.
     */
    public static Map faHuoDan = new ConcurrentHashMap();//ScmMessage在autoSend遍历时也会删除

    //忽略外部实体，防止XXE
    private static final EntityResolver NO_EXTERNAL_ENTITIES = new EntityResolver() {
        // Every external DTD or entity reference, whatever its ids, resolves to an empty reader,
        // so no content from outside the supplied bytes enters the parsed document.
        public InputSource resolveEntity(String publicId, String systemId) {
            return new InputSource(new StringReader(""));
        }
    };

    //计算文件的字节长度
    public static int getlenth(String strfile) throws FileNotFoundException, IOException {
        byte[] b = new byte[1024 * 5];
        FileInputStream in = new FileInputStream(strfile);
        try {
            int total = 0;
            int len = 0;
            // Counts bytes in 5120-byte chunks; a 12000-byte file reads 5120, 5120 and 1760 and
            // returns 12000, and an empty file returns 0.
            while ((len = in.read(b)) != -1) {
                total += len;
            }
            return total;
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Parsing happens before the put. Any exception removes the entry and is rethrown, so the
     * caller learns that the note was not sent. A parse failure also removes any earlier entry
     * stored under the same number.
     */
    public static void send(String faHuoDanHao, byte[] bytes) throws NamingException, JMSException, FileNotFoundException, IOException, DocumentException {

        System.out.println("存入faHuoDanHao");
        TopicConnection cnn = null;
        TopicPublisher sender = null;
        TopicSession session = null;
        try {
            SAXReader saxReader = new SAXReader();//加载Xml
            saxReader.setEntityResolver(NO_EXTERNAL_ENTITIES);
            Document document = saxReader.read(new ByteArrayInputStream(bytes));
            Element root = document.getRootElement();

            String plant = root.attributeValue("plant");//工厂标识

            TSendAbout tsa = Service_2.getService().getTsa(plant);
            // The put follows the plant lookup as well as the parse, so a failing getTsa call also
            // removes any earlier entry under this number.
            faHuoDan.put(faHuoDanHao, bytes);
            if (tsa == null) {
                System.out.println("TSendAbout is null!");
            }
            Properties props = new Properties();
            props.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.apusic.jndi.InitialContextFactory");
            props.setProperty(Context.PROVIDER_URL, tsa.getHead() + "://" + tsa.getIPAdd() + ":" + tsa.getPort());
            props.setProperty(Context.URL_PKG_PREFIXES, "org.jboss.naming");
            InitialContext ctx = new InitialContext(props);
            Topic topic = (Topic) ctx.lookup("jms/SCMMessage");
            TopicConnectionFactory factory = (TopicConnectionFactory) ctx.lookup("jms/ConnectionFactory");
            cnn = factory.createTopicConnection();
            // Non-transacted with automatic acknowledgement, so publish sends the message at once
            // with no commit step.
            session = cnn.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            BytesMessage bytesMsg = session.createBytesMessage();
            // The payload is the unchanged byte array, not the parsed document.
            bytesMsg.writeBytes(bytes);
            sender = session.createPublisher(topic);
            sender.publish(bytesMsg);
            System.out.println("消息已经发出");
        } catch (Exception e) {
            System.out.println("删除送货单：" + faHuoDanHao);
            faHuoDan.remove(faHuoDanHao);
            // Rethrowing the caught Exception compiles because the compiler tracks that only the
            // declared checked exceptions, or unchecked ones, can reach here.
            throw e;
        } finally {
            // Closes publisher, session and connection in reverse order of creation. This also
            // runs when the catch rethrows.
            if (sender != null) {
                sender.close();
            }
            if (session != null) {
                session.close();
            }
            if (cnn != null) {
                cnn.close();
            }
        }

    }

    /**
     * Republishes every stored entry. Entries stay in the map after a successful publish until the
     * warehouse answers (ScmMessage removes them), so each call sends the unanswered ones again.
     * Any exception propagates and stops the loop, so the remaining entries are skipped.
     */
    public static void autoSend() throws NamingException, JMSException, DocumentException {
        System.out.println("进入自动发送");
        TopicConnection tempCnn = null;
        TopicPublisher tempSender = null;
        TopicSession tempSession = null;

        // The map's iterator is weakly consistent: entries removed or added during the loop may or
        // may not be visited, and no ConcurrentModificationException is thrown.
        Iterator it = faHuoDan.keySet().iterator();
        while (it.hasNext()) {
            Object key = it.next();

            SAXReader saxReader = new SAXReader();//加载Xml
            saxReader.setEntityResolver(NO_EXTERNAL_ENTITIES);
            byte[] tempbytes = (byte[]) faHuoDan.get(key);
            // Each entry is parsed again only to find its plant, because the map stores bytes and
            // not the target server.
            Document document = saxReader.read(new ByteArrayInputStream(tempbytes));
            Element root = document.getRootElement();
            String plant = root.attributeValue("plant");//工厂标识
            TSendAbout tsa = Service_2.getService().getTsa(plant);
            if (tsa == null) {
                System.out.println("TSendAbout is null!");
            }
            Properties props = new Properties();
            props.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.apusic.jndi.InitialContextFactory");
            props.setProperty(Context.PROVIDER_URL, tsa.getHead() + "://" + tsa.getIPAdd() + ":" + tsa.getPort());
            props.setProperty(Context.URL_PKG_PREFIXES, "org.jboss.naming");
            InitialContext ctx = new InitialContext(props);
            Topic topic = (Topic) ctx.lookup("jms/SCMMessage");
            TopicConnectionFactory factory = (TopicConnectionFactory) ctx.lookup("jms/ConnectionFactory");
            // A new connection is opened per entry, so a run over n entries creates n JNDI
            // contexts and n connections.
            tempCnn = factory.createTopicConnection();
            try {
                tempSession = tempCnn.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
                tempSender = tempSession.createPublisher(topic);
                BytesMessage bytesMsg = tempSession.createBytesMessage();
                byte[] bytes = (byte[]) faHuoDan.get(key);
                System.out.println("自动发送送货单：" + key);
                bytesMsg.writeBytes(bytes);
                tempSender.publish(bytesMsg);
            } finally {
                tempCnn.close();//关闭连接，其会话和发布者随之关闭
            }
            System.out.println("自动发送送货单结束");
        }
    }
}
