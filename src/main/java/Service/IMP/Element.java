/*
 * Tree node for a custom navigation menu, holding a name, link address, permission role, text
 * value and string attributes. Parent and child links are kept consistent in both directions:
 * setParent and setChild call each other, and attaching a node to a new parent detaches it from
 * the old one. Sibling lookups read the parent's child list and recognise the current node by its
 * hash-based id.
 */
package Service.IMP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Element implements Ielement, Serializable {

    private String name;
    private String http;
    private String role;
    private String value;
    private Map attr;
    private String id;
    private Ielement parent;
    /**
     * Wrapped with Collections.synchronizedList so single add and remove calls are synchronized;
     * insertion order is the sibling order.
     */
    private List childs = Collections.synchronizedList(new ArrayList());

    /**
     * Starts detached, with no attributes and an empty value; name, http and role stay null.
     */
    public Element() {
        parent = null;
        attr = new HashMap();
        value = "";
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String geteEmentId() {
        // Element does not override hashCode, so this is the identity hash as text; the sibling
        // lookups compare these strings.
        return String.valueOf(this.hashCode());
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Ielement getParent() {
        return parent;
    }

    @Override
    public Map getAttrbites() {
        return attr;
    }

    @Override
    public String getAttrbitesToString() {
        // Example: attributes a=1 and b=2 give "a='1' b='2'", in HashMap iteration order;
        // substring(1) drops the leading space, and an empty map gives "".
        Iterator iterator = attr.keySet().iterator();
        String Attrs = "";
        if (!attr.isEmpty()) {
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String value = (String) attr.get(key);
                Attrs += " " + key + "='" + value + "'";
            }
            //去掉多余空格 
            return Attrs.substring(1, Attrs.length());
        }
        return "";
    }

    @Override
    public void setAttrbite(String key, String value) {
        attr.put(key, value);
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void setParent(Ielement parent) {
        // setParent and setChild call each other, and the indexOf checks end the recursion.
        // Example: p.setChild(c) adds c to p, then c.setParent(p) sets the field, finds c already
        // in p and returns. Moving c to another parent removes it from the old parent's list.
        if (parent != null && !this.equals(parent)) {
            if (this.parent != null && !this.parent.equals(parent)) {
                this.parent.getchilds().remove(this);
            }
            this.parent = parent;
            if (parent.getchilds().indexOf(this) < 0) {
                parent.setChild(this);
            }
        }

    }

    @Override
    public void setChild(Ielement child) {
        if (child != null && !this.equals(child)) {
            if (this.getchilds().indexOf(child) < 0) {
                childs.add(child);
            }
            child.setParent(this);
        }
    }

    @Override
    public List getchilds() {
        return childs;
    }

    /**
     * 返回第一个兄弟节点
     */
    @Override
    public Ielement getFistBrother() {
        // Requires a parent. Returns the parent's first child other than this node, or null when
        // this is the only child.
        Ielement firstbrother = null;
        for (Iterator iterator = this.getParent().getchilds().iterator(); iterator.hasNext();) {
            Ielement elem = (Ielement) iterator.next();
            if (!this.geteEmentId().equals(elem.geteEmentId())) {
                firstbrother = elem;
                break;
            }
        }
        return firstbrother;
    }

    /**
     * 返回最后兄弟节点
     */
    @Override
    public Ielement getLastBrother() {
        // Example: siblings [x, y, this] give y, [x, this, y] give y, and [this] gives null.
        Object[] arrobj = this.parent.getchilds().toArray();
        Ielement elem = (Ielement) arrobj[arrobj.length - 1];
        if (this.geteEmentId().equals(elem.geteEmentId()) && arrobj.length > 1) {
            elem = (Ielement) arrobj[arrobj.length - 2];
        }
        return !this.geteEmentId().equals(elem.geteEmentId()) ? elem : null;
    }

    @Override
    public List getBrothers() {
        throw new UnsupportedOperationException("Method getBrothers() not yet implemented.");
    }

    @Override
    public String getAttrbite(String key) {
        Object obj = attr.get(key);
        if (obj == null) {
            return null;
        }
        return obj.toString();
    }

    @Override
    public String getHttp() {
        return http;
    }

    @Override
    public void setHttp(String http) {
        this.http = http;
    }

    @Override
    public String getRole() {
        return role;
    }

    @Override
    public void setRole(String role) {
        this.role = role;
    }
}
