package stubs.host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.spi.PersistenceUnitInfo;

import org.hibernate.Session;
import org.hibernate.jpa.HibernatePersistenceProvider;

/**
 * Stand-in for the Java EE server's Hibernate 3, which bound legacy JPQL '?' placeholders from 1.
 * Hibernate 5.2 numbers them from 0, so the EntityManagers of this provider turn each bare '?' of a
 * createQuery text into ?1..?n (text in quotes, and texts already using ?N, are left alone), with a
 * space after the number where a word follows at once ("?and" stays a placeholder and a keyword).
 * Native SQL is not touched. The wrapped EntityManagers are also Sessions, as Hibernate's own are,
 * so the container's getDelegate() can still be cast to org.hibernate.Session.
 */
public class LegacyPersistenceProvider extends HibernatePersistenceProvider {

    @Override
    public EntityManagerFactory createContainerEntityManagerFactory(PersistenceUnitInfo info, Map properties) {
        return (EntityManagerFactory) wrap(super.createContainerEntityManagerFactory(info, properties), EntityManagerFactory.class);
    }

    /**
     * A proxy of target as type. An EntityManager proxy also carries the target's other public
     * interfaces (Hibernate's Session among them), as OpenEJB's getDelegate() hands out the provider's
     * EntityManager itself and the beans cast it to org.hibernate.Session.
     */
    private static Object wrap(final Object target, Class type) {
        Set<Class> types = new LinkedHashSet<Class>();
        types.add(type);
        for (Class c = target.getClass(); type == EntityManager.class && c != null; c = c.getSuperclass()) {
            for (Class i : c.getInterfaces()) {
                if (Modifier.isPublic(i.getModifiers())) {
                    types.add(i);
                }
            }
        }
        return Proxy.newProxyInstance(LegacyPersistenceProvider.class.getClassLoader(), types.toArray(new Class[types.size()]),
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("createQuery") && args[0] instanceof String) {
                            args[0] = numberPlaceholders((String) args[0]);
                        }
                        try {
                            Object result = method.invoke(target, args);
                            if (result instanceof EntityManager && method.getName().equals("createEntityManager")) {
                                return wrap(result, Session.class);
                            }
                            return result;
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    }
                });
    }

    static String numberPlaceholders(String jpql) {
        if (jpql.matches("(?s).*\\?\\d.*")) {
            return jpql;
        }
        StringBuilder out = new StringBuilder();
        boolean quoted = false;
        int n = 0;
        for (int i = 0; i < jpql.length(); i++) {
            char c = jpql.charAt(i);
            out.append(c);
            if (c == '\'') {
                quoted = !quoted;
            } else if (c == '?' && !quoted) {
                out.append(++n);
                if (i + 1 < jpql.length() && Character.isJavaIdentifierPart(jpql.charAt(i + 1))) {
                    out.append(' ');
                }
            }
        }
        return out.toString();
    }
}
