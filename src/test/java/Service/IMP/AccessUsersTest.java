/*
 * Checks employee login, supplier login and user look-ups against stored data. Each test first
 * stores its own rows and then reads them back through the query calls. Those rows are users with
 * card numbers from 770501 to 770612, roles and data roles, ACC providers, and an ACC department.
 * The look-up test also feeds two CSV tables through dir. It then checks that both card-number
 * look-ups build the same user, with the department and its parent.
 */
package Service.IMP;

import static Service.IMP.AccessFixture.*;
import static org.junit.Assert.*;

import IxraNex.NoCascadeProvider;
import IxraNex.TOrganize;
import IxraNex.TProvider;
import IxraNex.TRole;
import IxraNex.TUsers;
import IxraNex.Tuserdatarole;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** J5 employee login, J6 supplier login, J7 user look-ups (the directory stand-in). */
public class AccessUsersTest {

    /**
     * Links a data role to a card number given as text, not to the user's idxID; getUserDataRoles
     * later looks the roles up by that same text.
     */
    private static void dataRole(String card, int dataRoleId) {
        Tuserdatarole d = new Tuserdatarole();
        d.setUserId(card);
        d.setDataRoleId(dataRoleId);
        s().insert(d);
    }

    @Test
    public void employeeLoginWithRolesAndDataRoles() {
        TUsers u1 = user("ACC登录一", 770501, "pw1", null);
        TUsers u2 = user("ACC登录二", 770502, "pw2", null);
        // AddRole fills in each role's idxID, which the AddRoleUser calls below use as the key.
        TRole r1 = new TRole(), r2 = new TRole();
        s().AddRole(r1);
        s().AddRole(r2);
        // u1 gets both roles and u2 only r2, so r2 is shared and each user's role list can be
        // checked apart.
        s().AddRoleUser(r1.getIdxID(), u1.getIdxID());
        s().AddRoleUser(r2.getIdxID(), u1.getIdxID());
        s().AddRoleUser(r2.getIdxID(), u2.getIdxID());
        dataRole("770501", 7751);
        dataRole("770501", 7752);
        dataRole("770502", 7753);

        TUsers in = a().login(770501, "pw1");
        assertEquals(u1, in);
        // A known card with another user's password gives null rather than an exception.
        assertNull(a().login(770502, "pw1"));                  // another user's password
        // Compared as sets because the order of the returned role ids is not fixed.
        assertEquals(new HashSet(Arrays.asList(r1.getIdxID(), r2.getIdxID())), new HashSet(a().getUserRoles(in)));
        assertEquals(Arrays.asList(r2.getIdxID()), a().getUserRoles(u2));
        assertEquals(new HashSet(Arrays.asList(7751, 7752)), new HashSet(a().getUserDataRoles("770501")));
        // A card with no data roles gives an empty list, not null.
        assertTrue(a().getUserDataRoles("779999").isEmpty());
    }

    @Test
    public void supplierLogin() {
        // The provider is stored without a password. It is read back as a TProvider, and the
        // password is set by a separate update, which suppLogin then checks.
        for (String code : new String[]{"ACCL1", "ACCL2"}) {
            NoCascadeProvider p = new NoCascadeProvider(code);
            p.setProviderName(code + "公司");
            s().insert(p);
            TProvider tp = a().SearchProvider(code);
            tp.setPwd(code + "pw");
            s().update(tp);
        }
        assertEquals("ACCL1公司", a().suppLogin("ACCL1", "ACCL1pw").getProviderName());
        assertEquals("ACCL2", a().suppLogin("ACCL2", "ACCL2pw").getIdxProviderCode());
        // The right code with another provider's password fails, and so does an unknown code with
        // a valid password.
        assertNull(a().suppLogin("ACCL1", "ACCL2pw"));
        assertNull(a().suppLogin("ACCL9", "ACCL1pw"));
    }

    @Test
    public void userLookUps() throws Exception {
        TOrganize d = org("ACC查询部", "ACC-UD", companyId(), 1, null);
        TUsers u1 = user("ACC查询甲", 770601, "x", d);
        TUsers u2 = user("ACC查询乙", 770602, "x", d);
        assertEquals("ACC查询甲", a().SearchUser(u1.getIdxID()).getName());
        assertNull(a().SearchUser(-1));
        assertEquals(u2, a().SearchUserByName(null, null, "ACC查询乙"));
        assertNull(a().SearchUserByName(null, null, "ACC查无此人"));
        assertEquals(Arrays.asList(u2), a().SearchUsersByName("770602"));
        // Text that is not a card number gives null, not an empty list.
        assertNull(a().SearchUsersByName("abc"));              // not a card number

        // The name fragment matches both users. With page size 1 this gives 2 matches over 2
        // pages, and page 1 holds one row.
        Map byName = a().SearchUsers(null, null, null, "ACC查询", null, "1", "1");
        assertEquals(1, ((List) byName.get("List")).size());
        assertEquals("2", byName.get("TotalNumbers"));
        assertEquals("2", byName.get("TotalPage"));
        // Card number, name fragment and department name together narrow the result to u1 alone.
        Map byAll = a().SearchUsers(null, null, 770601, "查询", "ACC查询部", "1", "10");
        assertEquals(Arrays.asList(u1), byAll.get("List"));
        // A department that does not match turns the count to "0" even though the card number
        // exists.
        Map none = a().SearchUsers(null, null, 770601, null, "别的部", "1", "10");
        assertEquals("0", none.get("TotalNumbers"));
        // Page size 100000 puts every user on one page, so the total must equal the number of rows
        // returned.
        Map page = a().SearchUsers(null, null, "1", "100000");
        List rows = (List) page.get("List");
        assertTrue(rows.containsAll(Arrays.asList(u1, u2)));
        assertEquals(String.valueOf(rows.size()), page.get("TotalNumbers"));

        // the corporate directory: person and main unit with its parent
        dir("directory-orgs.csv", "id,code,name,parentId", "77060,ACCDIR0,ACC总部,", "77061,ACCDIR1,ACC采购部,77060");
        // The second person has an empty last name and no email, for the empty-field checks
        // further down.
        dir("directory-people.csv", "workerId,firstName,lastName,email,orgId",
                "770611,王, 五,ww@acc.test,77061", "770612,赵,,,77061");
        // Both card-number look-ups must build the same user from the directory. The name joins
        // first and last name without the space that leads the last name, so "王" and " 五" give
        // "王五".
        for (int form = 0; form < 2; form++) {
            TUsers w = form == 0 ? a().GetUserIdxIDByCardId(null, null, "770611")
                    : a().SearchUsersByCardId(null, null, "770611");
            assertEquals("王五", w.getName());
            assertEquals(Integer.valueOf(770611), w.getCardId());
            assertEquals("ww@acc.test", w.getEmail());
            assertEquals("ACCDIR1", w.getDeptId().getDeptCode());
            assertEquals("ACC采购部", w.getDeptId().getDeptName());
            assertEquals(Integer.valueOf(77061), w.getDeptId().getIdxID());
            assertEquals(Integer.valueOf(77060), w.getDeptId().getParentId());
        }
        assertEquals("赵", a().GetUserIdxIDByCardId(null, null, "770612").getName());
        // The two look-ups differ on a missing email: GetUserIdxIDByCardId gives "", while
        // SearchUsersByCardId gives null.
        assertEquals("", a().GetUserIdxIDByCardId(null, null, "770612").getEmail());
        assertNull(a().SearchUsersByCardId(null, null, "770612").getEmail());
        // An unknown worker id gives null from both look-ups.
        assertNull(a().GetUserIdxIDByCardId(null, null, "779999"));
        assertNull(a().SearchUsersByCardId(null, null, "779999"));
    }
}
