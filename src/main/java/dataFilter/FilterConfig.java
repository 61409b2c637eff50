package dataFilter;

/**
 * One data-permission grant: data role roleId gets the filter filterName with an operator and a
 * value. A value written ${name} is taken from the caller's map under that name. parentId is kept
 * as loaded from TFilterConfig; the filter does not use it.
 */
public class FilterConfig {

    public final Long id;
    public final String roleId;
    public final String filterName;
    public final String operationSymbol;
    public final String filterValue;
    public final Long parentId;

    public FilterConfig(Long id, String roleId, String filterName, String operationSymbol, String filterValue, Long parentId) {
        this.id = id;
        this.roleId = roleId;
        this.filterName = filterName;
        this.operationSymbol = operationSymbol;
        this.filterValue = filterValue;
        this.parentId = parentId;
    }
}
