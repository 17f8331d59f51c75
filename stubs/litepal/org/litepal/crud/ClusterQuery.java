/*
 * Stands in for LitePal's chained query (what DataSupport.where(...) / order(...) return), which no
 * registry serves. Small working replacement: collects the where clause with its arguments and the
 * order, then runs one SELECT on the model's table (see DataSupport) with the arguments bound.
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    String whereClause;
    String[] whereArgs;
    String orderBy;

    ClusterQuery() {
    }

    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, whereClause, whereArgs, orderBy);
    }

    /** The first row in the query's order, or null when nothing matches. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = find(modelClass);
        return list.isEmpty() ? null : list.get(0);
    }
}
