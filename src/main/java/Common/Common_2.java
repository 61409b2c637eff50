/*
 * Static helpers that keep no state: formatting the current time, taking a file extension,
 * trimming zeros from a double, checking for a number, making a time-based token, picking the
 * smaller of two date strings and building an order title from a date. quling relies on test to
 * strip the fraction part.
 */
package Common;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Common_2 {

    /**
     * A new SimpleDateFormat is built on each call, so concurrent callers share no formatter; an
     * invalid pattern throws IllegalArgumentException.
     */
    public static String getCurDate(String strFormat){
        Date date = new Date();
        DateFormat f = new SimpleDateFormat(strFormat);
        return f.format(date);
    }

    //取出扩展名（含"."）
    public static String getExtraName(String strFullFileName){
        try {
            // The extension starts at the last dot, so "a.tar.gz" gives ".gz"; a name with no dot,
            // or a null name, throws inside the try and yields null.
            return strFullFileName.substring(strFullFileName.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Drops trailing zeros of the fraction: 3.0 gives "3" and 12.5 stays "12.5". A value printed
     * with an exponent (1.0E10) is written out in full first. Text without a dot is returned
     * unchanged.
     */
    public static String quling(Double number) {
		// For a null argument valueOf gives "null"; BigDecimal rejects it, the exception is
		// swallowed and "null" is returned.
		String str = String.valueOf(number);

		str = str.replace(",", "");

		try {
			str = new BigDecimal(str).toPlainString();//科学计数法转为普通写法
			String intPart = str.substring(0, str.lastIndexOf("."));
			String fraction = str.substring(str.lastIndexOf(".") + 1);

			// test returns an empty string when the fraction is all zeros, so only intPart
			// remains.
			str = intPart + test(fraction);
		} catch (Exception e) {
		}

		return str;

	}

    /**
     * Strips trailing '0' characters and returns what is left with a dot in front, so "500" gives
     * ".5", or returns an empty string once nothing is left, so "00" gives "". An empty input
     * throws StringIndexOutOfBoundsException at the first substring.
     */
    public static String test(String str){
		while (str.substring(str.length()-1).equals("0")){
			str = str.substring(0,str.length()-1);
                        if(str.equals("")){
                            return str;
                        }
		}
		
		return "."+str;
	}
    /**
     * parseDouble trims surrounding whitespace and also accepts forms such as "NaN", "Infinity" or
     * a trailing "d" or "f", so these count as numbers; null raises NullPointerException and gives
     * false.
     */
    public static boolean isDouble(String str){

      try{
        Double.parseDouble(str);
        return true;
      }catch(Exception ex){
        return false;
      }
    }

    public static String suijima()
    {
       // Two calls in the same millisecond return the same text.
       return String.valueOf(System.currentTimeMillis());
    }

    /*
    * 比较两个String类型日期的大小 把较小的日期赋值返回
    */
     public static String compareStrDate(String strDate1,String strDate2)
     {

           // The smaller value is picked by plain string order, which matches date order only when
           // both strings share one zero-padded layout such as yyyy-MM-dd. A null or empty first
           // argument yields the second one, even when that is null; a null second argument with a
           // non-empty first one throws NullPointerException.
           if(null == strDate1 || "".equalsIgnoreCase(strDate1)){
              strDate1 = strDate2 ;
           }else{
              int i = strDate1.compareTo(strDate2);
              if( i > 0  ){
                strDate1 = strDate2 ;
              }
            }
          return strDate1;
     }

      public static String getPoTitle(String strRetag ,String strPotype ,String strDate)
      {
        String strYear = "" ;
        String strMonth = "" ;
        String strPoTitle = "" ;

        // Only the first two '-' parts are used, as year and month; with fewer than two parts, or
        // a null date, both stay empty and the title begins with "年".
        String[] tempArray = strDate != null ? strDate.split("-") : null ;
        if(null != tempArray){
          if(tempArray.length > 1){
            strYear = tempArray[0] ;
            strMonth = tempArray[1] ;
          }
        }
           // A return tag of x or X takes precedence over the order type. Otherwise any type other
           // than "2" (after trimming) gives the purchase-order title, and "2" or a null type
           // gives the delivery-notice title.
           if(strRetag != null && strRetag.toUpperCase().equals("X")){
                strPoTitle = strYear + "年" + strMonth +"月退货通知单";
            }else if(strPotype != null && !strPotype.trim().equals("2"))
             {
                 strPoTitle = strYear + "年" + strMonth + "月采购订单";
              }else
                  strPoTitle = strYear + "年" + strMonth + "月交货通知单";

            return strPoTitle;
      }
}
