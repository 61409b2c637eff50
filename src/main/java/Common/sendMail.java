/*
 * Mails text through one shared SmtpServer whose server, sender address and login are copied at
 * class load from the first Temail record returned by the service from Service_2.
 * sendMailToSysmanager resolves the members of user group GLY_001 through the platform's
 * controlled-resources service and mails each one. getUserByGP does that resolution, turning each
 * person into a TUsers that carries a TOrganize for their unit. addHour is a separate time-string
 * helper. The static emailList first holds the Temail records, and every sendMailToSysmanager call
 * overwrites it with the group's users.
 */
package Common;

import IxraNex.TOrganize;
import IxraNex.TUsers;
import IxraNex.Temail;

import byd.platform.IBeans.IOrganizationUnit;
import byd.platform.IBeans.IPersonalInfo;
import byd.platform.IControlledResources;
import byd.platform.service.IService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

public class sendMail {

    public static SmtpServer smtpServer = null;
    public static List emailList = new ArrayList();

    public sendMail() {

    }

    static {
        // Class loading succeeds only if Service_2's service reference is set and the search
        // returns at least one record; otherwise initialisation throws and the class cannot be
        // used.
        emailList = Service_2.getService().searchTemail("Temail");
        //信息发送邮件服务器
        Temail email = (Temail) emailList.get(0);
        smtpServer = new SmtpServer();
        smtpServer.setSmtp(email.getSendserver());
        smtpServer.setSourceMail(email.getSourcemail());
        smtpServer.setUsername(email.getUsername());
        smtpServer.setPassword(email.getPwd());

        System.out.println("smtpServer初始化完毕");

    }

    public static void sendMail(String strToMail, String strTitle, String strContent)
            throws ClassNotFoundException, InstantiationException, ParseException {

        System.out.println("进入sendMail()");
        // 发送邮件
        smtpServer.send(strToMail, strTitle, strContent);
        System.out.println("发送邮件结束！");
    }
    //向系统管理员发事件通知邮件

    public static void sendMailToSysmanager(String title, String strContent)
            throws ClassNotFoundException, InstantiationException {
        String titleDefault = "SCM系统同步失败";
        // A null or empty title keeps the default subject.
        if (title != null && !title.equals("")) {
            titleDefault = title;
        }

        // getUserByGP returns an empty list, not null, when the group has no members, and then the
        // loop sends nothing.
        emailList = getUserByGP("GLY_001");
        if (emailList == null) {
            System.out.println("没有设置系统管理员");
        }

        Iterator iterator = emailList.iterator();

        //只直接发送信息邮件通知接收
        while (iterator.hasNext()) {
            TUsers users = (TUsers) iterator.next();
            System.out.println("sendMailToSysmanager:" + users.getEmail());
            // 直接发送
            smtpServer.send(users.getEmail(), titleDefault, strContent);
            System.out.println("发送邮件结束！");


        }
    }

    public String addHour(String strOldTime, String strValue) throws ParseException {
        // A non-numeric strValue throws NumberFormatException before any parsing.
        Integer intValue = Integer.valueOf(strValue).intValue();
        GregorianCalendar gc = new GregorianCalendar();
        Date date = new Date();
        SimpleDateFormat timeFormat =
                new SimpleDateFormat("yyyyMMddHHmm");
        // Time strings use yyyyMMddHHmm; adding 5 to a time at 22:00 gives 03:00 of the next day,
        // with day, month and year carried by the calendar, and a negative value moves backwards.
        date = timeFormat.parse(strOldTime);
        gc.setTime(date);
        gc.add(Calendar.HOUR, intValue);
        String newTime = timeFormat.format(gc.getTime());

        System.out.println("*****" + newTime + "*****");
        return newTime;
    }
  

    public static List getUserByGP(String GPName) {
        IControlledResources ControlledResources = (IControlledResources) IService.getService(IControlledResources.class);
        // 指定用户组
        List<IPersonalInfo> list = ControlledResources.getUsersUnderUserGroup(GPName);
        List<TUsers> users = new ArrayList<TUsers>();
        if (list != null && list.size() > 0) {
            for (IPersonalInfo ob : list) {
                TOrganize t = new TOrganize();
                // The user's organisation unit supplies department code, name and id, with the
                // long ids narrowed to int; the parent id comes from the unit's main parent.
                IOrganizationUnit unit = ControlledResources.getOrgByUserWorkerId(ob.getUserID());
                t.setDeptCode(unit.getCode());
                t.setDeptName(unit.getName());
                t.setIdxID((int) unit.getId());
                t.setParentId((int) unit.getMainParent().getId());
                TUsers tempuser = new TUsers();
                tempuser.setDeptId(t);
                // The user ID must be numeric text, or Integer.valueOf throws.
                tempuser.setCardId(Integer.valueOf(ob.getUserID()));
                tempuser.setName(ob.getFullName());
                tempuser.setEmail(ob.getEmail());
                users.add(tempuser);
            }
        }
        return users;
    }
}
