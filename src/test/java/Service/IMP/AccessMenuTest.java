/*
 * Builds a small resource tree and checks it through IService and IServiceA. The tree is a top
 * menu with two children and one grandchild, each tied to its own permission. The checks cover the
 * permission codes a role gives a user, the tree as a flat Node list and as XML, lookup by id, and
 * the menus allowed by the codes listed in directory-granted.csv. The role is linked to
 * permissions with AddRolePop and to the user with AddRoleUser. The Node and XML checks depend on
 * the ids assigned at insert.
 */
package Service.IMP;

import static Service.IMP.AccessFixture.*;
import static org.junit.Assert.*;

import IxraNex.TPopedom;
import IxraNex.TResource;
import IxraNex.TRole;
import IxraNex.TUsers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** J4: the menu tree, permission codes and the directory's granted codes. */
public class AccessMenuTest {

    /**
     * Returns the persisted resource, whose id the children's parentId refers to.
     */
    private static TResource res(String name, String http, Integer parentId, int orderBy, TPopedom pop) {
        TResource r = new TResource();
        r.setResourceName(name);
        r.setHttp(http);
        r.setParentId(parentId);
        r.setOrderBy(orderBy);
        r.setPopedomId(pop);
        return (TResource) s().insert(r);
    }

    private static Integer id(Object res) {
        return ((TResource) res).getIdxID();
    }

    @Test
    public void menuTreeAndPermissionCodes() throws Exception {
        TPopedom pTop = pop("ACC-M-TOP", "ACC菜单"), p1 = pop("ACC-M-C1", "ACC菜单"), p2 = pop("ACC-M-C2", "ACC菜单");
        TResource top = res("ACC<菜单>", "/acc", null, 1, pTop);
        // the first child sorts before its parent (order 0), the second after it
        TResource c1 = res("ACC子一", "/acc/c1", top.getIdxID(), 0, p1);
        TResource c2 = res("ACC子二", "/acc/c2", top.getIdxID(), 2, p2);
        TResource gc = res("ACC孙", "/acc/c1/g", c1.getIdxID(), 0, p1);

        TRole role = new TRole();
        role.setRoleCode("ACC-MR");
        s().AddRole(role);
        // The role gets only the top and first-child permissions, so ACC-M-C2 must not appear
        // among the user's codes.
        s().AddRolePop(role.getIdxID(), new String[]{pTop.getIdxID().toString(), p1.getIdxID().toString()});
        TUsers u = user("ACC菜单用户", 770401, "x", null);
        s().AddRoleUser(role.getIdxID(), u.getIdxID());
        // Spaces are stripped and split drops the trailing empty string left by the final comma,
        // so the set holds only codes.
        String codes = s().getUserPopedom(Long.valueOf(u.getIdxID()));
        assertTrue(codes, codes.endsWith(","));
        assertEquals(new HashSet(Arrays.asList("ACC-M-TOP", "ACC-M-C1")),
                new HashSet(Arrays.asList(codes.replace(" ", "").split(","))));
        assertEquals(",", s().getUserPopedom(-1L));               // no roles

        // the menu: nodes of the whole resource tree, children pointing at their parent's node id
        Map<String, Node> nodes = new HashMap<String, Node>();
        // Nodes are keyed by name. Names are HTML-escaped, so the top node is found under
        // ACC&lt;菜单&gt;.
        for (Object o : s().buildResourceNemnu("zh")) {
            nodes.put(((Node) o).getName(), (Node) o);
        }
        Node nTop = nodes.get("ACC&lt;菜单&gt;"), n1 = nodes.get("ACC子一"), n2 = nodes.get("ACC子二");
        assertNull(nTop.getPid());
        assertEquals("/acc", nTop.getUrl());
        assertEquals("ACC-M-TOP", nTop.getRoleName());
        assertEquals(nTop.getId(), n1.getPid());
        assertEquals(nTop.getId(), n2.getPid());
        assertEquals("/acc/c2", n2.getUrl());
        assertEquals("ACC-M-C1", n1.getRoleName());
        assertEquals("ACC-M-C2", n2.getRoleName());
        // Node ids are numeric strings, so they are compared as integers.
        assertTrue(Integer.parseInt(n1.getId()) < Integer.parseInt(n2.getId()));
        assertEquals(n1.getId(), nodes.get("ACC孙").getPid());

        // the same tree as XML, and the look-up it rests on
        List all = s().SearchResources();
        String xml = s().genxmlres("zh", all).getXml().replace("\n\n", "\n");   // blank line after an open tag
        assertTrue(xml, xml.startsWith("<?xml version='1.0' encoding='UTF-8'?>\n<资源列表>\n"));
        String a0 = "A" + top.getIdxID(), a1 = "A" + c1.getIdxID(), a2 = "A" + c2.getIdxID(), ag = "A" + gc.getIdxID();
        // The pattern pins the nesting. Element names are A plus the resource id, indented four
        // spaces per level. The grandchild sits inside c1, and c2 follows c1 inside top. The zh
        // output carries names but no URLs.
        assertTrue(xml, xml.matches("(?s).*\n    <" + a0 + " [^>]*name='ACC&lt;菜单&gt;'[^>]*>\n        <" + a1
                + " [^>]*uid='" + c1.getIdxID() + "'[^>]*>\n            <" + ag + " [^>]*></" + ag + ">\n        </" + a1
                + ">\n        <" + a2 + " [^>]*></" + a2 + ">\n    </" + a0 + ">\n.*"));
        assertFalse(xml.contains("/acc"));
        // In the en output the top element has only its uid attribute.
        assertTrue(s().genxmlres("en", all).getXml().contains("<" + a0 + " uid='" + top.getIdxID() + "'>"));
        // getResById searches only the list it is given; a null or unmatched id gives null.
        assertEquals(c2, s().getResById(all, c2.getIdxID()));
        assertNull(s().getResById(all, null));
        assertNull(s().getResById(all, -1));

        // IServiceA: the signed-in user's menus, as the directory grants them (not ACC-M-C2)
        dir("directory-granted.csv", "popedomCode", "ACC-M-TOP", "ACC-M-C1");
        // Only c1 is granted among top's children, and the grandchild gc is returned as its child
        // list.
        assertTrue(a().SearchResources("zh").contains(top));
        List kids = a().SearchResources("zh", top.getIdxID());
        assertEquals(Arrays.asList(c1), kids);
        assertEquals(Arrays.asList(gc), ((TResource) kids.get(0)).getList());
        // by codes: menus of order 1 with their listed children; an unknown code is skipped
        List byCode = a().SearchResources("ACC-M-C2, ACC-M-TOP,ACC-NONE,ACC-M-C1", ",");
        assertEquals(Arrays.asList(top), byCode);
        List sub = ((TResource) byCode.get(0)).getList();
        assertEquals(Arrays.asList(c2.getIdxID(), c1.getIdxID()), Arrays.asList(id(sub.get(0)), id(sub.get(1))));
    }
}
