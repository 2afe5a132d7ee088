// Stand-in for LitePal's org.litepal.LitePal (the static entry point): initialize, where(...) and
// deleteAll(...), working over Android's SQLite through org.litepal.crud.DataHandler.
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataHandler;
import org.litepal.tablemanager.Connector;

public class LitePal {

    /**
     * Must be called once the application starts, before any other call.
     */
    public static void initialize(Context context) {
        Connector.init(context);
    }

    /**
     * @param conditions the where clause with ? placeholders, then one argument per placeholder
     */
    public static FluentQuery where(String... conditions) {
        FluentQuery query = new FluentQuery();
        query.conditions = conditions;
        return query;
    }

    /**
     * Deletes the rows of modelClass's table that match the conditions (all rows without any).
     *
     * @return the number of rows deleted
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.delete(modelClass, conditions);
    }
}
