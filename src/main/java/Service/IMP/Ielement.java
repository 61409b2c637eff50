/*
 * Declares a navigation tree node: a named element with a link address, permission role, text
 * value and string attributes, linked to one parent and an ordered child list, with sibling
 * lookups.
 */
package Service.IMP;

import java.util.List;
import java.util.Map;

public interface Ielement//WF自定义导航
{
    /**
     * 元素名称
     */
    public String getName();
    /**
     * 导航地址
     */
    public String getHttp();
    /**
     * 菜单权限
     */
    public String getRole();
    
    /**
     * 元素自身ID
     */
    public String geteEmentId();
    
    /**
     * 元素值
     */
    public String getValue();
    
    /**
     * 取上级元素
     */
    public Ielement getParent();
    
    /**
     * 元素属性集合
     */
    public Map getAttrbites();

    /**
     * 将元素属性转成字符串，格式为 key='value'，以空格分隔
     */
    public String getAttrbitesToString();
    
    /**
     * In Element, stores value under key, replacing an earlier value for the same key.
     */
    public void setAttrbite(String key,String value);
    
    /**
     * In Element, returns the stored value's toString, or null when the key is absent.
     */
    public String getAttrbite(String key);

    public void setName(String name);

    public void setHttp(String http);

    
    public void setRole(String role);

    public void setValue(String value);

    /**
     * 设置本元素的父元素
     * @param parent
     */
    public void setParent(Ielement parent);
    
    
    /**
     * 给本元素加入子元素
     * @param child
     */
    public void setChild(Ielement child);
   
    /**
     * 取本元素的子集
     */
    public List getchilds();
    /**
     * 取当前同级元素的第一个元素
     */
    public Ielement getFistBrother();
    /**
     * 取当前同级元素的最后一个元素
     */
    public Ielement getLastBrother();
    /**
     * 取当前同级元素全部元素
     */
    public List getBrothers();

}
