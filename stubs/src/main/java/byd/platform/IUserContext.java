// Stand-in for the corporate directory's signed-in user context (popedom checks); served by byd.platform.service.Directory.
package byd.platform;

public interface IUserContext {

    /** Whether the signed-in user was granted this popedom code. */
    boolean authorizedTo(String popedomCode);
}
