/*
 * Receives messages from the ScmMessage JMS topic and handles them by type. Byte messages are
 * copied into a uniquely named XML file on C:, parsed with JDOM, and the file is then deleted.
 * Other messages are read as text acknowledgements of the form number@code@reason. These remove
 * the number from sendMessage.faHuoDan and, for code "1", mail the reason to the system manager
 * through sendMail. Exceptions are logged or printed here rather than thrown out of onMessage.
 */
package Common;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.ActivationConfigProperty;
import javax.ejb.MessageDriven;
import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.TextMessage;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

/**
 * 消息Bean 采用主题模式接收消息
 *
 */
@MessageDriven(mappedName = "ScmMessage", activationConfig = {
    @ActivationConfigProperty(propertyName = "acknowledgeMode", propertyValue = "Auto-acknowledge"),
    @ActivationConfigProperty(propertyName = "destinationType", propertyValue = "javax.jms.Topic"),
    @ActivationConfigProperty(propertyName = "destination", propertyValue = "ScmMessage")
})
public class ScmMessage implements MessageListener {

    public void onMessage(Message recvMsg) {//从消息服务器接收消息的函数

        System.out.println("接收到的消息:");

        // Anything that is not a BytesMessage is treated as text and cast to TextMessage in
        // getTextMessage.
        if(recvMsg instanceof BytesMessage) {

            try {
                
                getBytesMessage(recvMsg);//解析传递过来的需要做相应的操作

            } catch (JDOMException ex) {
                Logger.getLogger(ScmMessage.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(ScmMessage.class.getName()).log(Level.SEVERE, null, ex);
            }

        } else {
            try {
                getTextMessage(recvMsg);
            } catch (JMSException ex) {
                Logger.getLogger(ScmMessage.class.getName()).log(Level.SEVERE, null, ex);
            } catch (FileNotFoundException ex) {
                Logger.getLogger(ScmMessage.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(ScmMessage.class.getName()).log(Level.SEVERE, null, ex);
            } catch (ClassNotFoundException ex) {
                Logger.getLogger(ScmMessage.class.getName()).log(Level.SEVERE, null, ex);
            } catch (InstantiationException ex) {
                Logger.getLogger(ScmMessage.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }
    

     public void getTextMessage(Message recvMsg) throws JMSException, FileNotFoundException, IOException, ClassNotFoundException, InstantiationException{

        TextMessage message = (TextMessage) recvMsg;
        //接受成功则弹出发送队列中出货单,若是发送传递接受失败,系统管理员会收到邮件信息
        String[] returnResult = message.getText().split("@");
        // Example: "D1@0" removes D1 only, and "D1@1@timeout" removes D1 and mails
        // "送货单号:D1\n原因：timeout". Text without '@', or with any other code, is ignored.
        if(returnResult.length > 1 && returnResult[1].equals("0")){
            System.out.println("删除送货单："+returnResult[0]);
             sendMessage.faHuoDan.remove(returnResult[0]);
        }else if(returnResult.length > 1 && returnResult[1].equals("1")){
            String reason = returnResult.length > 2 ? returnResult[2] : "";//失败原因可能为空
            System.out.println("删除送货单："+returnResult[0]);
            sendMessage.faHuoDan.remove(returnResult[0]);
            //发送邮件给系统管理员
            sendMail.sendMailToSysmanager("仓库系统接收信息失败","送货单号:"+returnResult[0]+"\n原因："+reason);
            System.out.println("失败原因："+returnResult[0]+reason);
        }
    }
    public void getBytesMessage(Message recvMsg) throws JDOMException, IOException{


            //将收到的字节写入本地文件，再用SAX解析
            BytesMessage bytesMessage = (BytesMessage) recvMsg;
            // Bytes are copied in 1024-byte chunks; readBytes returns -1 once the message body is
            // used up.
            byte[] buffer = new byte[1024];
            FileOutputStream fos = null;
            SimpleDateFormat outFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            Date date = new Date();
            // The name carries a random part, so two messages in the same second write to
            // different files.
            String strFileName = "C:/" + outFormat.format(date) + "_" + UUID.randomUUID() + ".xml";
            // The file goes to the root of drive C:, so the process needs write access there.
            try {

                fos = new FileOutputStream(strFileName,false);//false取新导入的文件覆盖原文件
                int length = -1;
                while ((length = bytesMessage.readBytes(buffer)) != -1) {
                    fos.write(buffer, 0, length);
                }
                // Flushing before parsing makes sure the parser sees every byte; the stream itself
                // stays open until finally.
                fos.flush();

                //解析XML消息
                SAXBuilder builder = new SAXBuilder(false);
                // External general and parameter entities and external DTD loading are turned off,
                // so the parser reads only the received bytes and fetches nothing from outside.
                builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
                builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                Document doc = builder.build(strFileName);
                Element root = doc.getRootElement();
                // msgType is split on '-' and its first two parts are compared case-insensitively;
                // a missing attribute or a value without '-' throws, and the catch only prints it.
                String[] msgType = root.getAttributeValue("msgType").split("-");
                if (msgType[0].toUpperCase().equals("WMS") && msgType[1].toUpperCase().equals("02")) {

                }
            } catch (Exception ex) {
                System.out.println("接收寄售收货JMS消息失败：" + ex);
            } finally{
                try {
                    // The temporary file is deleted through FileUtil.deleteFile only when it was
                    // opened; if close fails, the deletion is skipped and only a message is
                    // printed.
                    if (fos != null) {
                        fos.close();
                        FileUtil.deleteFile(strFileName);
                    }
                } catch (IOException ex) {
                    System.out.println("关闭文件失败");
                }
            }
    }
}
