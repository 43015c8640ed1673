// Stands in for LiteOrm's db.model.ConflictAlgorithm under its obfuscated name db.c.b_2
// (com.litesuits.orm, not served): Replace = insert, or replace the row the object was read from
// or saved to.
package com.litesuits.orm.db.c;

import android.database.sqlite.SQLiteDatabase;

public enum b_2 {
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    public final int algorithm;

    b_2(int algorithm) {
        this.algorithm = algorithm;
    }
}
