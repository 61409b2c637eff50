// Stand-in for the corporate directory's person record.
package byd.platform.IBeans;

public interface IPersonalInfo {

    String getUserID();

    String getFirstName();

    String getLastName();

    String getFullName();

    String getEmail();
}
