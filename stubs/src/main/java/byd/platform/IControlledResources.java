// Stand-in for the corporate directory's (platform) people and organisation look-ups; served by byd.platform.service.Directory.
package byd.platform;

import byd.platform.IBeans.IOrganizationUnit;
import byd.platform.IBeans.IPersonalInfo;

import java.util.List;

public interface IControlledResources {

    /** The person with this worker id, or null. */
    IPersonalInfo getUserByWorkerId(String workerId);

    /** The organisation unit of the person with this worker id, or null. */
    IOrganizationUnit getOrgByUserWorkerId(String workerId);

    /** The people of a user group (empty when the group is unknown). */
    List<IPersonalInfo> getUsersUnderUserGroup(String groupCode);
}
