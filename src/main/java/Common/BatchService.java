/*
 * Looks up a remote object over JNDI, taking the context factory, the provider URL and the lookup
 * name from Service_2.getProperty.
 */
package Common;

import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;

public class BatchService {

    public static Object getBean() throws IOException {

        try {

             Properties props = new Properties();

            props.setProperty("java.naming.factory.initial", Service_2.getProperty("java.naming.factory.initial"));
            props.setProperty("java.naming.provider.url", Service_2.getProperty("java.naming.provider.url"));
            // A new InitialContext is built on every call, so each caller does its own lookup.
            InitialContext ctx = new InitialContext(props);
            return ctx.lookup(Service_2.getProperty("Servicename"));

        } catch (Exception ex) {
            // Any exception from building the properties, the context or the lookup is logged and
            // turned into null, so callers must check for null.
            Logger.getLogger(BatchService.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
        
    }
}
