// Stand-in for LitePal's org.litepal.FluentQuery: the query built by LitePal.where(...), run with
// find / findFirst against the entity's table.
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.List;

public class FluentQuery {

    String[] conditions;

    FluentQuery() {
    }

    /**
     * All matching rows, in insertion order.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.find(modelClass, conditions, null);
    }

    /**
     * The first matching row, or null.
     */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.find(modelClass, conditions, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
