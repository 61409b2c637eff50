/*
 * Covers roles and their links: creating, renaming and deleting TRole rows, granting TPopedom
 * permissions to roles, searching the permission catalogue, and adding and removing users in
 * roles. Each test creates its own ACC-prefixed rows through the fixture helpers. ids reads the
 * role, user or permission ids out of the link rows a search returns, so list order can be
 * compared directly.
 */
package Service.IMP;

import static Service.IMP.AccessFixture.*;
import static org.junit.Assert.*;

import Common.Service_2;
import IxraNex.TOrganize;
import IxraNex.TPopedom;
import IxraNex.TRole;
import IxraNex.TRolePopedom;
import IxraNex.TUserRole;
import IxraNex.TUsers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** J1 roles, J2 role permissions and the catalogue, J3 users in roles. */
public class AccessRolesTest {

    /**
     * AddRole sets the id on the object passed in, which is why r itself is returned and used for
     * later lookups.
     */
    private static TRole role(String code, String name) {
        TRole r = new TRole();
        r.setRoleCode(code);
        r.setRoleName(name);
        s().AddRole(r);
        return r;
    }

    /**
     * A user-role row yields the user id or the role id, as users selects. Any other row is cast
     * to a role-permission row and yields the permission id.
     */
    private static List<Integer> ids(List rows, boolean users) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Object o : rows) {
            if (o instanceof TUserRole) {
                TUserRole ur = (TUserRole) o;
                ids.add(users ? ur.getUserId().getIdxID() : ur.getRoleId().getIdxID());
            } else {
                ids.add(((TRolePopedom) o).getPopedomId().getIdxID());
            }
        }
        return ids;
    }

    @Test
    public void roles() {
        TRole r1 = role("ACC-R1", "采购员");
        TRole r2 = role("ACC-R2", "计划员");
        assertEquals("采购员", s().SearchRole(r1.getIdxID()).getRoleName());
        List all = s().SearchRoles();
        assertTrue(all.contains(r1) && all.contains(r2));
        r2.setRoleName("计划主管");
        s().UpdateRole(r2);
        // Looking up by code through the sample service shows the new name.
        assertEquals("计划主管", Service_2.getSample_Service().SearchRole("ACC-R2").getRoleName());
        assertEquals(r1, Service_2.getSample_Service().SearchRole("ACC-R1"));
        assertNull(Service_2.getSample_Service().SearchRole("ACC-NONE"));
        s().DeleteRole(r1.getIdxID());
        s().DeleteRole(-1);                                   // unknown id: nothing happens
        assertNull(s().SearchRole(r1.getIdxID()));
        assertNotNull(s().SearchRole(r2.getIdxID()));
    }

    @Test
    public void rolePermissionsAndCatalogue() {
        TRole r = role("ACC-R3", "质检");
        TPopedom p1 = pop("ACC-P-B", "ACC模块B");
        TPopedom p2 = pop("ACC-P-A", "ACC模块A");
        TPopedom p3 = pop("ACC-P-C", "ACC模块C");
        String id1 = p1.getIdxID().toString(), id2 = p2.getIdxID().toString();
        s().AddRolePop(r.getIdxID(), new String[]{id1, id2, id1});  // the repeated id is added once
        List granted = s().SearchRolePopedom(r.getIdxID());
        assertEquals(java.util.Arrays.asList(p2.getIdxID(), p1.getIdxID()), ids(granted, false)); // by model name
        assertNotNull(s().SearchRolePop(r.getIdxID(), p1.getIdxID()));
        assertNull(s().SearchRolePop(r.getIdxID(), p3.getIdxID()));
        // Arguments here are (role, permission), both as strings.
        s().DeleteRolePop(r.getIdxID().toString(), id1);
        assertEquals(java.util.Arrays.asList(p2.getIdxID()), ids(s().SearchRolePopedom(r.getIdxID()), false));

        // catalogue: by code within a model, or in all models; no model gives nothing
        assertEquals(p3, a().SearchPopedom("ACC-P-C", "ACC模块C").get(0));
        assertTrue(a().SearchPopedom("ACC-P-C", "ACC模块A").isEmpty());
        assertEquals(1, a().SearchPopedom("ACC-P-C", "all").size());
        assertNull(a().SearchPopedom("ACC-P-C", null));
        // One page of 100000 rows takes in the seeded permissions; TotalNumbers must equal the
        // rows actually returned.
        Map page = a().SearchPopedoms(null, null, "1", "100000");
        List rows = (List) page.get("List");
        assertTrue(rows.containsAll(java.util.Arrays.asList(p1, p2, p3)));
        assertEquals(String.valueOf(rows.size()), page.get("TotalNumbers"));

        // deleting a permission takes its grants with it
        a().DeletePopedom(p2.getIdxID());
        // -1 matches no permission, and the call must return normally.
        a().DeletePopedom(-1);
        assertTrue(a().SearchPopedom("ACC-P-A", "all").isEmpty());
        assertTrue(s().SearchRolePopedom(r.getIdxID()).isEmpty());
    }

    @Test
    public void usersInRoles() throws Exception {
        Integer company = companyId();
        TOrganize d1 = org("ACC-B部", "ACC-RD1", company, 1, null);
        TOrganize d2 = org("ACC-A部", "ACC-RD2", company, 1, null);
        TUsers u1 = user("ACC用户一", 770301, "x", d1);
        TUsers u2 = user("ACC用户二", 770302, "x", d2);
        TRole r = role("ACC-R4", "仓管");
        TRole other = role("ACC-R5", "财务");
        s().AddRoleUser(r.getIdxID(), u1.getIdxID());
        s().AddRoleUser(r.getIdxID(), u2.getIdxID());
        s().AddRoleUser(r.getIdxID(), u1.getIdxID());        // already in the role: not added again
        s().AddRoleUser(other.getIdxID(), u1.getIdxID());
        // ordered by department name
        assertEquals(java.util.Arrays.asList(u2.getIdxID(), u1.getIdxID()), ids(s().SearchRoleUser(r.getIdxID()), true));
        assertEquals(2, ids(s().SearchUserRole(u1.getIdxID()), false).size());
        s().DeleteRoleUser(u1.getIdxID().toString(), r.getIdxID().toString());  // (user, role)
        assertEquals(java.util.Arrays.asList(u2.getIdxID()), ids(s().SearchRoleUser(r.getIdxID()), true));
        assertEquals(java.util.Arrays.asList(other.getIdxID()), ids(s().SearchUserRole(u1.getIdxID()), false));

        // deleting a role takes its user links with it, the users stay
        s().DeleteRole(r.getIdxID());
        // u2 belonged only to r, so its role list is empty afterwards.
        assertTrue(s().SearchUserRole(u2.getIdxID()).isEmpty());
        assertNotNull(a().SearchUser(u2.getIdxID()));
    }
}
