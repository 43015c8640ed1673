// Stands in for LiteOrm's db.assit.QueryBuilder under its obfuscated name db.a.d
// (com.litesuits.orm, not served): the rows of one class, a where clause with its arguments and a
// limit.
package com.litesuits.orm.db.a;

public class d<T> {

    public final Class<T> type;
    public String where;
    public String[] whereArgs;
    public String limit;

    public d(Class<T> type) {
        this.type = type;
    }

    /** where(String, Object...): the values are bound as parameters. */
    public d<T> a(String where, Object... args) {
        this.where = where;
        whereArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            whereArgs[i] = String.valueOf(args[i]);
        }
        return this;
    }

    /** limit(String), as in SQL's LIMIT. */
    public d<T> a(String limit) {
        this.limit = limit;
        return this;
    }

    /** limit(int start, int length). */
    public d<T> a(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }
}
