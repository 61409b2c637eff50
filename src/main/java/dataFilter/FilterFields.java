package dataFilter;

/**
 * Where a named filter applies: the entity (JPQL) or table (native SQL) tableName, as the query
 * names it, and its field or column fieldName. fieldType is the column's type and jpqlType the
 * type the field has in JPQL (e.g. String, Integer, Date); they decide how values are quoted.
 */
public class FilterFields {

    public final Long id;
    public final String filterName;
    public final String tableName;
    public final String fieldName;
    public final String fieldType;
    public final String jpqlType;

    public FilterFields(Long id, String filterName, String tableName, String fieldName, String fieldType, String jpqlType) {
        this.id = id;
        this.filterName = filterName;
        this.tableName = tableName;
        this.fieldName = fieldName;
        this.fieldType = fieldType;
        this.jpqlType = jpqlType;
    }
}
