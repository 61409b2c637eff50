// Stand-in for the corporate directory's service locator: hands out the directory (IControlledResources, IUserContext).
package byd.platform.service;

public class IService {

    /**
     * Returns the directory for IControlledResources or IUserContext, null for any other class.
     * Each call reads the directory files afresh (see Directory).
     */
    public static Object getService(Class serviceClass) {
        Directory directory = Directory.load();
        if (serviceClass.isInstance(directory)) {
            return directory;
        }
        return null;
    }
}
