/*
 * Holds a tree of Ielement nodes and renders it in two ways. getXml produces indented XML text
 * under a header and an optional stylesheet line. buildTreeMenu produces a flat list of Node
 * entries with numeric ids and parent ids. Both walk recursively from the root given to
 * setTreeRoot, and buildTreeMenu also depends on the index field, which it resets before each
 * walk.
 */
package Service.IMP;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class XMLTrees implements Serializable {

    private Ielement TreeRoot = null;
    private String xml = "";
    private String xmlstylesheet = "";
    /**
     * Preorder counter that supplies Node ids; it starts at -1 so the root takes 0.
     */
    private int index = -1;

    private String xmlhead = "<?xml version='1.0' encoding='UTF-8'?>";

    public XMLTrees() {
        TreeRoot = null;
        xml = "";
        xmlstylesheet = "";
        xmlhead = "<?xml version='1.0' encoding='UTF-8'?>";
    }

    public void setXmlstylesheet(String xmlstylesheet) {
        this.xmlstylesheet = xmlstylesheet;
    }

    public void setTreeRoot(Ielement root) {
        this.TreeRoot = root;
    }

    public void setXMLHead(String head) {
        this.xmlhead = head;
    }

    public Ielement getTreeRoot() {
        return this.TreeRoot;
    }

    /**
     * The text is rebuilt on every call from the current tree and stored in xml; a null root gives
     * only the header and the optional stylesheet line.
     */
    public String getXml() {
        if (this.xmlstylesheet == "") {
            this.xml = this.xmlhead + "\n" + this.buildxml(this.getTreeRoot());
        } else {
            this.xml = this.xmlhead + "\n" + this.getXmlstylesheet() + "\n"
                    + this.buildxml(this.getTreeRoot());
        }
        return this.xml;
    }

    /*
     * Build the tree menu
     */
    public List buildTreeMenu() {
        this.index = -1;
        return this.buildNodeList(this.getTreeRoot(), -1);
    }

    public String getXmlstylesheet() {
        return xmlstylesheet;
    }

    @SuppressWarnings("unchecked")
    private String buildxml(Ielement node) {
        Ielement tree = node;
        if (tree == null) {
            return "";
        }
        String attrs = tree.getAttrbitesToString();
        // Indent depth is the element's count of ancestors through getParent, not the recursion
        // depth, so rendering a subtree keeps that subtree's full-tree indentation.
        int layer = this.getLayer4Element(tree);
        String value = tree.getValue();
        String head;
        if (attrs == "") {
            head = "<" + tree.getName() + ">";
        } else {
            head = "<" + tree.getName() + " " + attrs + ">";
        }
        String foot = "</" + tree.getName() + ">";
        List childs = tree.getchilds();

        // A leaf prints on one line with its value; a parent's own value is dropped and replaced
        // by its children's output.
        if (childs.isEmpty()) {
            return this.formatt(head + value + foot, layer);
        }
        value = "";
        Iterator iterator = childs.iterator();
        while (iterator.hasNext()) {
            Ielement child = (Ielement) iterator.next();
            value = value + "\n" + this.buildxml(child);
        }
        // Example: root R with one leaf A of value x gives "<R>", then an empty line, then "
        // <A>x</A>" and "</R>", because each child's text starts with a newline.
        return this.formatt(head, layer) + "\n" + value
                + "\n" + this.formatt(foot, layer);
    }

    /**
     * Ids come from index, which buildTreeMenu resets, so every call numbers from the same start.
     * A root with children is not emitted, and its direct children get a null pid.
     * Example: a root with leaf A and with B holding leaf C gives A id 1 and B id 2 (both pid
     * null), then C id 3 with pid "2".
     */
    @SuppressWarnings("unchecked")
    private List buildNodeList(Ielement node, int pid) {
        Ielement tree = node;
        this.index++;

        List list = new ArrayList();
        if (tree == null) {
            return list;
        }
        String name = tree.getAttrbite("name");
        String http = tree.getHttp();
        String role = tree.getRole();
        List childs = tree.getchilds();


        if (childs.isEmpty()) {
            Node nod = new Node();
            nod.setId("" + this.index);
            nod.setPid(pid == 0 ? null : (pid+""));
            nod.setName(name);
            nod.setUrl(http);
            nod.setRoleName(role);
            list.add(nod);
            return list;
        }
        Iterator iterator = childs.iterator();
        if(pid>-1){
        	Node nod = new Node();
        	nod.setId(""+this.index);
        	nod.setPid(pid==0?null:(pid+""));
        	nod.setName(name);
        	nod.setUrl(http);
        	nod.setRoleName(role);
        	list.add(nod);
        }
        // The parent id is captured here because the recursive calls advance index.
        int p = this.index;
        while (iterator.hasNext()) {
            Ielement child = (Ielement) iterator.next();
            list.addAll(buildNodeList(child,p));
        }
        return list;
    }

    private int getLayer4Element(Ielement elem) {
        int i = 0;
        int p = 0;
        Ielement temp = elem;
        if (temp == null)
            i = 0;
        else {
            for (temp = temp.getParent(); temp != null; temp = temp.getParent()) {
                p = p + 1;
            }
            i = p;
        }
        return i;
    }

    private String formatt(String astr, int layer) {
        int i = 0;
        String Str = astr;
        for (i = 0; i < layer; i++) {
            // Each layer adds four spaces of indentation.
            Str = "    " + Str;
        }
        return Str;
    }

}
