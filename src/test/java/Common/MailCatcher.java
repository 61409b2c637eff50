package Common;

import IxraNex.Temail;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;

/**
 * Test fixture shared by the test classes that send mail: one SMTP server on 127.0.0.1 per JVM,
 * speaking just enough SMTP (220/250/354/221), keeping every message it receives.
 * sendMail reads the first Temail row once per JVM, so every test that mails calls useForSendMail()
 * before first touching sendMail: it starts the server and inserts, once, a Temail row naming it.
 */
public class MailCatcher {

    /** A received message with the envelope recipients. */
    public static class Mail {
        public final List<String> to;
        public final MimeMessage message;

        Mail(List<String> to, MimeMessage message) {
            this.to = to;
            this.message = message;
        }
    }

    private static final List<Mail> MAILS = new ArrayList<Mail>();
    private static ServerSocket server;
    private static Temail temail;

    /** Starts the server once per JVM; returns its port. */
    public static synchronized int start() throws Exception {
        if (server == null) {
            server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            Thread t = new Thread() {
                public void run() {
                    while (true) {
                        try (Socket s = server.accept()) {
                            talk(s);
                        } catch (Exception e) {
                            System.out.println("MailCatcher: " + e);
                        }
                    }
                }
            };
            t.setDaemon(true);
            t.start();
        }
        return server.getLocalPort();
    }

    /** The Temail row (sendserver 127.0.0.1:port, no login) that sendMail will load, inserted once. */
    public static synchronized Temail useForSendMail() throws Exception {
        if (temail == null) {
            Temail row = new Temail();
            row.setSendserver("127.0.0.1:" + start());
            row.setSourcemail("scm@mailcatcher.test");
            temail = (Temail) Service_2.getService().insert(row);
        }
        return temail;
    }

    /** The messages received so far for this envelope recipient. */
    public static synchronized List<Mail> to(String address) {
        List<Mail> mails = new ArrayList<Mail>();
        for (Mail m : MAILS) {
            if (m.to.contains(address)) {
                mails.add(m);
            }
        }
        return mails;
    }

    private static void talk(Socket s) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
        OutputStream out = s.getOutputStream();
        List<String> to = new ArrayList<String>();
        reply(out, "220 MailCatcher");
        String line;
        while ((line = in.readLine()) != null) {
            String cmd = line.toUpperCase();
            if (cmd.startsWith("MAIL") || cmd.startsWith("RSET")) {
                to = new ArrayList<String>();
            } else if (cmd.startsWith("RCPT TO:")) {
                to.add(line.substring(8).trim().replaceAll("^<|>$", ""));
            } else if (cmd.startsWith("DATA")) {
                reply(out, "354 end with .");
                StringBuilder data = new StringBuilder();
                while (!(line = in.readLine()).equals(".")) {
                    data.append(line.startsWith(".") ? line.substring(1) : line).append("\r\n");
                }
                MimeMessage message = new MimeMessage(Session.getInstance(new Properties()),
                        new ByteArrayInputStream(data.toString().getBytes(StandardCharsets.ISO_8859_1)));
                synchronized (MailCatcher.class) {
                    MAILS.add(new Mail(to, message));
                }
            } else if (cmd.startsWith("QUIT")) {
                reply(out, "221 bye");
                return;
            }
            reply(out, "250 ok");
        }
    }

    private static void reply(OutputStream out, String text) throws Exception {
        out.write((text + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
