package Common;

/**
 * ejb对象应用程序接口简写
 */
public class EJBFactory  extends Service_2{

}
