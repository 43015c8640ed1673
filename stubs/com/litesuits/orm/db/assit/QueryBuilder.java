// Stands in for LiteOrm's db.assit.QueryBuilder (com.litesuits.orm, not served): the rows of one
// class, a where clause with its arguments and a limit.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {

    public final Class<T> type;
    public String where;
    public String[] whereArgs;
    public String limit;

    public QueryBuilder(Class<T> type) {
        this.type = type;
    }

    /** where(String, Object...): the values are bound as parameters. */
    public QueryBuilder<T> where(String where, Object... args) {
        this.where = where;
        whereArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            whereArgs[i] = String.valueOf(args[i]);
        }
        return this;
    }

    /** limit(String), as in SQL's LIMIT. */
    public QueryBuilder<T> limit(String limit) {
        this.limit = limit;
        return this;
    }

    /** limit(int start, int length). */
    public QueryBuilder<T> limit(int start, int length) {
        this.limit = start + "," + length;
        return this;
    }
}
