// Stand-in for the warehouse application server's JNDI naming service (used by Common.sendMessage): hands on to
// ActiveMQ. "jms/ConnectionFactory" is an ActiveMQ connection factory at the context's PROVIDER_URL with its
// scheme turned into tcp (head://ip:port -> tcp://ip:port); "jms/SCMMessage" is the ActiveMQ topic SCMMessage.
package com.apusic.jndi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.OperationNotSupportedException;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQTopic;

public class InitialContextFactory implements javax.naming.spi.InitialContextFactory {

    @Override
    public Context getInitialContext(final Hashtable<?, ?> environment) {
        return (Context) Proxy.newProxyInstance(InitialContextFactory.class.getClassLoader(),
                new Class[]{Context.class}, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
                        String name = method.getName();
                        if (name.equals("lookup")) {
                            String jndiName = String.valueOf(args[0]);
                            if (jndiName.equals("jms/ConnectionFactory")) {
                                String url = String.valueOf(environment.get(Context.PROVIDER_URL));
                                return new ActiveMQConnectionFactory(url.replaceFirst("^[^:/]*://", "tcp://"));
                            }
                            if (jndiName.equals("jms/SCMMessage")) {
                                return new ActiveMQTopic("SCMMessage");
                            }
                            // An empty name also ends here with NameNotFoundException, unlike the
                            // javax.naming.Context contract, where looking up an empty name
                            // returns a new instance of the context itself.
                            throw new NameNotFoundException(jndiName);
                        }
                        if (name.equals("close")) {
                            return null;
                        }
                        if (name.equals("getEnvironment")) {
                            return new Hashtable<Object, Object>(environment);
                        }
                        if (name.equals("toString")) {
                            return "warehouse JMS stand-in naming context";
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
