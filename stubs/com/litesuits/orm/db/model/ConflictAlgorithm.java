// Stands in for LiteOrm's db.model.ConflictAlgorithm (com.litesuits.orm, not served): Replace =
// insert, or replace the row the object was read from or saved to.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    /**
     * This stub offers only Replace; LiteOrm's enum has other algorithms too.
     */
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    public final int algorithm;

    ConflictAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }
}
