package Common;

import static org.junit.Assert.*;

import IxraNex.TUsers;
import IxraNex.Temail;
import Service.Interface.IService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job J66: mail through the Temail row's SMTP server, to the directory group GLY_001. */
public class MailJobsTest {

    static void write(String name, String... lines) throws Exception {
        File dir = new File(System.getProperty("stubs.data"));
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), Arrays.asList(lines), StandardCharsets.UTF_8);
    }

    static String text(MailCatcher.Mail m) throws Exception {
        return m.message.getSubject() + "|" + String.valueOf(m.message.getContent()).trim();
    }

    @Test
    public void mailToAddressesAndToTheAdministrators() throws Exception {
        IService s = Service_2.getService();
        Temail first = MailCatcher.useForSendMail();
        Temail second = new Temail();
        second.setSendserver("127.0.0.1:" + MailCatcher.start());
        second.setSourcemail("cmn@second.test");
        s.insert(second);
        List temails = s.searchTemail("Temail");
        assertTrue(temails.contains(first) && temails.contains(second));
        assertNull(s.searchTemail("Tnothing"));
        TUsers admin = new TUsers(), buyer = new TUsers();
        admin.setName("CMN 管理员");
        admin.setType("系统管理员");
        buyer.setName("CMN 采购员");
        buyer.setType("采购员");
        s.insertAll(new ArrayList(Arrays.asList(admin, buyer)));
        List admins = s.searchTemail("TUsers");
        assertTrue(admins.contains(admin) && !admins.contains(buyer));

        write("directory-orgs.csv", "id,code,name,parentId", "900,CMN-HQ,总部,", "910,CMN-IT,信息部,900", "911,CMN-FIN,财务部,900");
        write("directory-people.csv", "workerId,firstName,lastName,email,orgId", "9101,张,三,cmn-a@mail.test,910",
                "9102,李,四,cmn-b@mail.test,911", "9103,王,五,cmn-c@mail.test,910");
        write("directory-groups.csv", "groupCode,workerId", "GLY_001,9101", "CMN_OTHER,9103", "GLY_001,9102");

        sendMail.sendMail("cmn-x@mail.test,cmn-y@mail.test", "CMN 标题", "CMN 内容");
        assertEquals(1, MailCatcher.to("cmn-x@mail.test").size());
        assertEquals("CMN 标题|CMN 内容", text(MailCatcher.to("cmn-y@mail.test").get(0)));

        sendMail.sendMailToSysmanager("", "CMN 同步");
        sendMail.sendMailToSysmanager("CMN 自定义", "CMN 说明");
        List<MailCatcher.Mail> a = MailCatcher.to("cmn-a@mail.test");
        assertEquals(2, a.size());
        assertEquals("SCM系统同步失败|CMN 同步", text(a.get(0)));
        assertEquals("CMN 自定义|CMN 说明", text(a.get(1)));
        assertEquals(2, MailCatcher.to("cmn-b@mail.test").size());
        assertEquals(0, MailCatcher.to("cmn-c@mail.test").size());

        List<TUsers> users = sendMail.getUserByGP("GLY_001");
        assertEquals(2, users.size());
        TUsers u = users.get(1);
        assertEquals(Integer.valueOf(9102), u.getCardId());
        assertEquals("李四", u.getName());
        assertEquals("cmn-b@mail.test", u.getEmail());
        assertEquals("CMN-FIN", u.getDeptId().getDeptCode());
        assertEquals(Integer.valueOf(900), u.getDeptId().getParentId());
        assertTrue(sendMail.getUserByGP("CMN_NONE").isEmpty());

        assertEquals("202001020130", new sendMail().addHour("202001012330", "2"));
        assertEquals("201912312330", new sendMail().addHour("202001012330", "-24"));
    }
}
