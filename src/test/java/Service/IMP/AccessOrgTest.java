/*
 * Exercises the organisation tree. It covers lookups by id and code, a department's plants with
 * and without disabled units, climbing from a plant to the ancestor of a given type, and XML with
 * per-depth indentation. It also builds a tree and Node menu from an unordered in-memory list, and
 * deletes a subtree. Units are inserted through org with type 1 for departments, 2 for the
 * intermediate unit and 3 for plants. isdis "1" marks a unit disabled.
 */
package Service.IMP;

import static Service.IMP.AccessFixture.*;
import static org.junit.Assert.*;

import IxraNex.TOrganize;
import IxraNex.TUsers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** J9: the organisation tree. */
public class AccessOrgTest {

    /**
     * A set makes the plant comparison independent of order.
     */
    private static Set<String> codes(List orgs) {
        Set<String> s = new HashSet<String>();
        for (Object o : orgs) {
            s.add(((TOrganize) o).getDeptCode());
        }
        return s;
    }

    /**
     * Linear search by id, returning null when no unit matches.
     */
    private static TOrganize find(List orgs, Integer id) {
        for (Object o : orgs) {
            if (((TOrganize) o).getIdxID().equals(id)) {
                return (TOrganize) o;
            }
        }
        return null;
    }

    @Test
    public void organisationTree() throws Exception {
        Integer company = companyId();
        TOrganize d = org("ACC组织部", "ACC-OD", company, 1, null);
        TOrganize p1 = org("ACC一厂", "ACC-OP1", d.getIdxID(), 3, null);
        org("ACC二厂", "ACC-OP2", d.getIdxID(), 3, "1");                 // disabled
        // This intermediate unit has no code and so is not among the plants, while ACC-OP3 beneath
        // it still counts for the department two levels up.
        TOrganize sub = org("ACC分部", null, d.getIdxID(), 2, null);
        TOrganize p3 = org("ACC三厂", "ACC-OP3", sub.getIdxID(), 3, null);

        assertEquals("ACC-OD", s().searchOrganize(d.getIdxID()).getDeptCode());
        assertNull(s().searchOrganize((Integer) null));
        assertEquals(p1, s().searchOrganize("ACC-OP1"));
        assertNull(s().searchOrganize("ACC-NONE"));
        assertEquals("ACC三厂", a().searchNoCascadeOrganize("ACC-OP3").getDeptName());
        assertNull(a().searchNoCascadeOrganize("ACC-NONE"));
        assertTrue(a().getDeptList().contains(d));

        // departments under the company, each with the plants (coded units) below it
        assertEquals(new HashSet(Arrays.asList("ACC-OP1", "ACC-OP2", "ACC-OP3")),
                codes(find(s().getAllOrg(true), d.getIdxID()).getPlants()));
        assertEquals(new HashSet(Arrays.asList("ACC-OP1", "ACC-OP3")),
                codes(find(s().getAllOrg(false), d.getIdxID()).getPlants()));

        // climbing to the unit of the asked type, from a code or from an id
        assertEquals(d, a().getOrgByPlant("ACC-OP3", 1, null));
        assertEquals(p3, a().getOrgByPlant("ACC-OP3", 3, null));
        assertEquals(sub, a().getOrgByPlant(null, 2, p3.getIdxID()));
        assertNull(a().getOrgByPlant("ACC-OP3", 9, null));
        assertNull(a().getOrgByPlant("ACC-NONE", 3, null));

        // the whole tree as XML: each unit inside its parent, indented by depth
        String xml = s().genOrgXML(null, null, "ACC").getXml().replace("\n\n", "\n");   // blank line after an open tag
        // Indent grows four spaces per depth: company 4, department 8, sub-unit 12, plant 16.
        // After the plant closes, the sub-unit closes at 12 spaces.
        String pad = "\n                ", ap3 = "A" + p3.getIdxID(), asub = "A" + sub.getIdxID();
        assertTrue(xml, xml.startsWith("<?xml version='1.0' encoding='UTF-8'?>\n<组织列表>\n    <A" + company + " "));
        assertTrue(xml, xml.contains(pad + "<" + ap3 + " ") && xml.contains("></" + ap3 + ">\n            </" + asub + ">"));
        assertTrue(xml, xml.contains("\n        <A" + d.getIdxID() + " "));
    }

    @Test
    public void treeFromAListAndItsMenu() {
        // Ids are given by the constructor: 1 is the root, 2 and 4 are its children, and 3 is
        // under 2.
        TOrganize x = new TOrganize(1), y = new TOrganize(2), z = new TOrganize(3), w = new TOrganize(4);
        x.setDeptName("X&Y");
        y.setDeptName("Y");
        y.setParentId(1);
        z.setDeptName("Z");
        z.setParentId(2);
        w.setDeptName("W");
        w.setParentId(1);
        List list = Arrays.asList(z, y, w, x);                          // children before parents
        // A Long is matched against the integer ids; null or 9 finds nothing.
        assertEquals(y, s().getObjectById(list, 2L));
        assertNull(s().getObjectById(list, null));
        assertNull(s().getObjectById(list, 9L));
        XMLTrees tree = s().genxmlobj(list);
        String xml = tree.getXml().replace("\n\n", "\n");
        // The ampersand is escaped in the name attribute, and each unit nests inside its parent
        // despite the list order, with A4 after A2.
        assertTrue(xml, xml.matches("(?s).*\n    <A1 [^>]*name='X&amp;Y'[^>]*>\n        <A2 .*\n            <A3 [^>]*></A3>\n"
                + "        </A2>\n        <A4 [^>]*></A4>\n    </A1>\n</组织列表>"));
        // Nodes come in document order. Each id is the unit's id, each pid is its parent's id, and
        // the root's pid is null.
        List nodes = tree.buildTreeMenu();
        assertEquals(4, nodes.size());
        String[][] expected = {{"1", null, "X&amp;Y"}, {"2", "1", "Y"}, {"3", "2", "Z"}, {"4", "1", "W"}};
        for (int i = 0; i < 4; i++) {
            Node n = (Node) nodes.get(i);
            assertArrayEquals(expected[i], new String[]{n.getId(), n.getPid(), n.getName()});
        }
        Node again = (Node) tree.buildTreeMenu().get(0);                // a second call numbers the same
        assertArrayEquals(expected[0], new String[]{again.getId(), again.getPid(), again.getName()});
    }

    @Test
    public void deleteAllOrgRemovesTheSubtreeAndFreesItsUsers() throws Exception {
        TOrganize e = org("ACC删部", "ACC-OE", companyId(), 1, null);
        TOrganize e1 = org("ACC删一", "ACC-OE1", e.getIdxID(), 2, null);
        TOrganize e2 = org("ACC删二", "ACC-OE2", e1.getIdxID(), 3, null);
        TOrganize keep = org("ACC留", "ACC-OK", companyId(), 1, null);
        TUsers u1 = user("ACC删用户一", 770801, "x", e);
        TUsers u2 = user("ACC删用户二", 770802, "x", e2);
        TUsers u3 = user("ACC留用户", 770803, "x", keep);
        // Deleting e removes e1 and e2 beneath it and clears the department of users anywhere in
        // that subtree. keep and its user are untouched.
        s().deleteAllOrg(e.getIdxID());
        for (TOrganize o : new TOrganize[]{e, e1, e2}) {
            assertNull(s().searchOrganize(o.getIdxID()));
        }
        assertNotNull(s().searchOrganize(keep.getIdxID()));
        assertNull(a().SearchUser(u1.getIdxID()).getDeptId());
        assertNull(a().SearchUser(u2.getIdxID()).getDeptId());
        assertEquals(keep, a().SearchUser(u3.getIdxID()).getDeptId());
    }
}
