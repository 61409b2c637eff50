package dataFilter.cache;

import dataFilter.FilterConfig;
import dataFilter.FilterFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The filter configuration in force, as setFilterData loaded it. */
public class FilterCache {

    public final List<FilterConfig> configs;
    public final List<FilterFields> fields;

    public FilterCache(List<FilterConfig> configs, List<FilterFields> fields) {
        this.configs = Collections.unmodifiableList(new ArrayList<FilterConfig>(configs));
        this.fields = Collections.unmodifiableList(new ArrayList<FilterFields>(fields));
    }
}
