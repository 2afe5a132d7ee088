// Stand-in for LitePal's org.litepal.crud.LitePalSupport (the base class of table entities):
// save() and saveOrUpdate(...). An entity's table is named after its class and has an
// autoincrement "id" plus one column per field (see DataHandler).
package org.litepal.crud;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.tablemanager.Connector;

import java.util.List;

public class LitePalSupport {

    /** The row id once saved or loaded; 0 while not saved. */
    long baseObjId;

    /**
     * Inserts this object as a new row, or updates its row when it was saved or loaded before.
     *
     * @return false when the database refused it (for example a unique column already has the value)
     */
    public boolean save() {
        try {
            if (baseObjId > 0) {
                DataHandler.update(this, baseObjId);
            } else {
                baseObjId = DataHandler.insert(this);
            }
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Updates every row that matches the conditions with this object's values; saves this object
     * as a new row when none matches.
     *
     * @param conditions the where clause with ? placeholders, then one argument per placeholder
     */
    public boolean saveOrUpdate(String... conditions) {
        List<Long> ids = DataHandler.findIds(getClass(), conditions);
        if (ids.isEmpty()) {
            return save();
        }
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (Long id : ids) {
                DataHandler.update(this, id);
                baseObjId = id;
            }
            db.setTransactionSuccessful();
            return true;
        } catch (SQLException e) {
            return false;
        } finally {
            db.endTransaction();
        }
    }
}
