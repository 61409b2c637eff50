/*
 * Looks up six service references through JNDI once, in the static initializer, and hands them out
 * through static getters, so every caller shares the same instances. It also serves settings from
 * the classpath resource Common/IP.properties, reloading it at most every five minutes, and
 * reports this host's IP address. If a lookup fails, the references looked up before it keep their
 * values and the rest stay null. Nothing retries unless iniService is called again.
 */
package Common;

import Service.Interface.IEcnService;
import Service.Interface.IOATPOService;
import Service.Interface.IRohsService;
import Service.Interface.ISampleService;
import Service.Interface.IService;
import Service.Interface.IServiceA;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;

public class Service_2 {
    /**
     * Set only by iniService; a getter returns null for any reference whose lookup did not
     * succeed.
     */
    private static IService service = null;
    private static IEcnService ECN_Service=null;
        private static IRohsService Rohs_Service=null;
        private static ISampleService Sample_Service=null;
        private static IServiceA ServiceImplA=null;
        private static IOATPOService oatpoService=null;
    
     //配置文件的缓存
    private static long refreshTime = 0;
    /**
     * Replaced as a whole on reload, never edited in place, so a reader sees either the old file
     * contents or the new ones.
     */
    private static Properties properties;
    private static String propFilename = "Common/IP.properties";
    
     static {
        iniService();
 
    }   
 public static String getProperty(String key) {
        String value = null;
        try {
            //五分钟检查一次配置文件
            long now = System.currentTimeMillis();
            // Reloads when nothing is cached or more than 300000 ms have passed: if loaded at
            // t=1000000, a call at t=1300000 reuses the cache and one at t=1300001 reloads.
            if (properties == null || refreshTime + 5 * 60 * 1000 < now) {
                Properties newProp = new Properties();
                newProp.load(Thread.currentThread().getContextClassLoader().
                        getResourceAsStream(propFilename));
                properties = newProp;
                refreshTime = now;
            }
            value = properties.getProperty(key);
        } catch (Exception e) {
            // Any load failure, such as an absent resource, reaches the caller as an unchecked
            // exception carrying only the original message.
            throw new RuntimeException(e.getMessage());
        }
        return value;
    }
    
    
    public static void iniService() {
        
        System.out.println("初始化service");
        InitialContext ctx;
        try {
            ctx = new InitialContext();
            service = (IService) ctx.lookup("ServiceImpl/local");
            ECN_Service=(IEcnService) ctx.lookup("ECN_Service/local");
            Rohs_Service=(IRohsService) ctx.lookup("Rohs_Service/local");
            Sample_Service=(ISampleService) ctx.lookup("Sample_Service/local");
            ServiceImplA=(IServiceA) ctx.lookup("ServiceImplA/local");
            oatpoService = (IOATPOService) ctx.lookup("OATPOServiceImpl/local");
            
        } catch (NamingException ex) {
            System.out.println("****service为空****");
            ex.printStackTrace();
        }
    }
    
        public static IEcnService getECN_Service() {
        return ECN_Service;
    }

    public static IRohsService getRohs_Service() {
        return Rohs_Service;
    }

    public static ISampleService getSample_Service() {
        return Sample_Service;
    }

    public static IServiceA getServiceImplA() {
        return ServiceImplA;
    }
    
    public static IService getService() {
        return service;
    }
    
   
     public static IOATPOService getOatpoService(){
        return oatpoService;
    }
    
    public static String getStrIP(){
        String strIP=null;
        try
        {
        // Returns null when the local host name cannot be resolved; the failure is logged at
        // SEVERE.
        strIP=InetAddress.getLocalHost().getHostAddress();
        }catch(UnknownHostException ex)
        {
            Logger.getLogger(Service_2.class.getName()).log(Level.SEVERE,null, ex);
        }
        return strIP;
    }
    
}
