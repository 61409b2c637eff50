// Stand-in for the corporate directory's organisation unit record.
package byd.platform.IBeans;

public interface IOrganizationUnit {

    long getId();

    String getCode();

    String getName();

    /** The parent unit, or null for a unit without one. */
    IOrganizationUnit getMainParent();
}
