/*
 * Sends one plain-text mail over SMTP, built from host, sender address and optional credentials
 * held in fields. The setters must run before send: send reads smtp without a null check and
 * builds a fresh mail session from the fields on every call. Subject and body are encoded as
 * UTF-8. Any failure while building or delivering the message is printed and not rethrown, so the
 * caller gets no result to check.
 */
package Common;

import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 邮件发送服务器：smtp 主机、发件地址、用户名、密码
 */
public class SmtpServer {

    private String smtp;
    private String sourceMail;
    private String username;
    private String password;

    public void setSmtp(String smtp) {
        this.smtp = smtp;
    }

    public void setSourceMail(String sourceMail) {
        this.sourceMail = sourceMail;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 发送纯文本邮件；smtp 可写成 host:port
     */
    public void send(String to, String subject, String body) {
        Properties props = new Properties();
        // For "smtphost:465" the split gives host smtphost and port 465; with no colon only the
        // host property is set, and text after a second colon is ignored.
        String[] hostPort = smtp.split(":");
        props.put("mail.smtp.host", hostPort[0]);
        if (hostPort.length > 1) {
            props.put("mail.smtp.port", hostPort[1]);
        }
        Authenticator auth = null;
        // Authentication is switched on only for a non-null, non-empty username; otherwise no auth
        // property is set and the session gets a null authenticator.
        if (username != null && !username.equals("")) {
            props.put("mail.smtp.auth", "true");
            // The anonymous authenticator reads username and password from the fields when the
            // session asks for them, not when it is created.
            auth = new Authenticator() {
                protected PasswordAuthentication getPasswordAuthentication() {
                    return new PasswordAuthentication(username, password);
                }
            };
        }
        try {
            MimeMessage message = new MimeMessage(Session.getInstance(props, auth));
            message.setFrom(new InternetAddress(sourceMail));
            // InternetAddress.parse accepts a comma-separated list, so one to string can name
            // several recipients.
            message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(to));
            message.setSubject(subject, "UTF-8");
            message.setText(body, "UTF-8");
            Transport.send(message);
        } catch (Exception e) {
            // Address parsing, message building and transport errors all end here, and only the
            // exception message is printed.
            System.out.println("发送邮件失败:" + e.getMessage());
        }
    }
}
