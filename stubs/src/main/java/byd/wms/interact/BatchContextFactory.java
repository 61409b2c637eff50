// Stand-in for the WMS server's JNDI naming service, as named by Common/IP.properties: its context binds
// the batch bean under BEAN_NAME only; the provider URL is ignored.
package byd.wms.interact;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

public class BatchContextFactory implements InitialContextFactory {

    public static final String BEAN_NAME = "CreateBatchBean/remote";

    @Override
    public Context getInitialContext(final Hashtable<?, ?> environment) {
        return (Context) Proxy.newProxyInstance(BatchContextFactory.class.getClassLoader(),
                new Class[]{Context.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
                        String name = method.getName();
                        if (name.equals("lookup")) {
                            if (BEAN_NAME.equals(String.valueOf(args[0]))) {
                                return new CreateBatchBean();
                            }
                            // An empty name also ends here with NameNotFoundException, unlike the
                            // javax.naming.Context contract, where looking up an empty name
                            // returns a new instance of the context itself.
                            throw new NameNotFoundException(String.valueOf(args[0]));
                        }
                        if (name.equals("close")) {
                            return null;
                        }
                        if (name.equals("getEnvironment")) {
                            return new Hashtable<Object, Object>(environment);
                        }
                        if (name.equals("toString")) {
                            return "WMS stand-in naming context";
                        }
                        if (name.equals("hashCode")) {
                            return System.identityHashCode(proxy);
                        }
                        if (name.equals("equals")) {
                            return proxy == args[0];
                        }
                        throw new OperationNotSupportedException(name);
                    }
                });
    }
}
