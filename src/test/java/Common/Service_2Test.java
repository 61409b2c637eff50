package Common;

import static org.junit.Assert.*;

import org.junit.Test;

public class Service_2Test {

    @Test
    public void findsTheSixBeansAndTheSettings() {
        assertNotNull(Service_2.getService());
        assertNotNull(Service_2.getECN_Service());
        assertNotNull(Service_2.getRohs_Service());
        assertNotNull(Service_2.getSample_Service());
        assertNotNull(Service_2.getServiceImplA());
        assertNotNull(Service_2.getOatpoService());
        assertSame(Service_2.getService(), EJBFactory.getService());
        assertEquals("CreateBatchBean/remote", Service_2.getProperty("Servicename"));
        assertNull(Service_2.getProperty("noSuchKey"));
        assertNotNull(Service_2.getStrIP());
    }
}
