package Service.IMP;

public class Constants {

    /**
     * 转义 XML 属性值中的特殊字符
     */
    public static String XMLEncode(String text) {
        if (text == null) {
            return "";
        }
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
