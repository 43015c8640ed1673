/*
 * Wraps LiteOrm databases: one shared global database and one for the logged-in user, each named
 * AppConfig.appTag + "_" + owner key, where the key is "global" or the user's phone.
 * getCurrentUser reuses a single per-user instance and reopens it when the phone changes. The
 * save, delete, count and query helpers turn a missing database or a null argument into no action,
 * 0, null or an empty list.
 */
package com.bririvan.pcddd.storage;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.base.BaseBean;
import com.bririvan.pcddd.config.AppConfig;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库仓库
 */

public class DatabaseManager {

    /**
     * The key in the database name; for the per-user instance it is the phone it was last opened
     * for.
     */
    private String ownerKey;
    private LiteOrm database;

    private static DatabaseManager globalInstance;
    private static DatabaseManager userInstance;

    public static DatabaseManager getGlobal() {
        if (globalInstance == null) {
            globalInstance = new DatabaseManager("global");
        }
        return globalInstance;
    }

    /**
     * Returns null when no user or phone is known. E.g. phone changes from A to B: ownerKey
     * becomes B, the A database is closed and appTag_B opened.
     */
    public static DatabaseManager getCurrentUser() {
        DatabaseManager result = null;
        if (UserApi.getInstance().getUser() != null && UserApi.getInstance().getUser().getPhone() != null) {
            if (userInstance == null) {
                userInstance = new DatabaseManager(UserApi.getInstance().getUser().getPhone());
            }
            if (userInstance.ownerKey != null && !userInstance.ownerKey.equalsIgnoreCase(UserApi.getInstance().getUser().getPhone())) {
                userInstance.ownerKey = UserApi.getInstance().getUser().getPhone();
                userInstance.openDatabase(userInstance.ownerKey);
            }
            // When opening failed the per-user instance is dropped, so the next call builds it
            // again, and the global database is used meanwhile.
            if (userInstance.database == null) {
                userInstance = null;
                result = getGlobal();
            } else {
                result = userInstance;
            }
        }
        return result;
    }

    private DatabaseManager(String ownerKey) {
        this.ownerKey = ownerKey;

        openDatabase(ownerKey);
    }

    /**
     * Closes any open database first, so one instance never holds two connections.
     */
    private void openDatabase(String ownerKey) {
        if (database != null) {
            database.close();
        }

        database = LiteOrm.newSingleInstance(PcddApplication.getInstance(), AppConfig.appTag + "_" + ownerKey);
        database.setDebugged(AppConfig.debugMode);
    }

    public <T extends BaseBean> void save(T t) {
        if (database != null && t != null) {
            database.save(t);
        }
    }

    public <T extends BaseBean> void deleteAll(Class<T> clazz) {
        if (database != null && clazz != null) {
            database.deleteAll(clazz);
        }
    }

    public <T extends BaseBean> void replace(T t) {
        if (database != null && t != null) {
            database.insert(t, ConflictAlgorithm.Replace);
        }
    }

    /**
     * Counts rows where key equals the arguments; returns 0 when nothing can run.
     */
    public <T extends BaseBean> long count(Class<T> clazz, String key, Object... args) {
        return database != null && clazz != null && args != null ?
                database.queryCount(new QueryBuilder(clazz).where(key + "=?", args)) : 0;
    }

    public <T extends BaseBean> T queryFirst(Class<T> clazz) {
        if (database != null && clazz != null) {
            // Only one row is fetched; an empty result gives null.
            List<T> list = database.query(new QueryBuilder<>(clazz).limit(String.valueOf(1)));
            if (list.size() > 0)
                return list.get(0);
            else
                return null;
        } else return null;
    }

    /**
     * The key is joined into the SQL text while args are bound to the "?"; offset and limit page
     * through the rows.
     */
    public <T extends BaseBean> List<T> query(Class<T> clazz, int offset, int limit, String key, Object... args) {
        return database != null && clazz != null && args != null ?
                database.query(new QueryBuilder<T>(clazz).where(key + "=?", args)
                        .limit(offset, limit)) :
                new ArrayList<T>(0);
    }
}
