package com.bririvan.pcddd.storage;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.base.BaseBean;
import com.bririvan.pcddd.config.AppConfig;
import com.litesuits.orm.a_2;
import com.litesuits.orm.db.a.d;
import com.litesuits.orm.db.c.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库仓库
 */

public class DatabaseManager {

    private String ownerKey;
    /**
     * One database per owner: "global" or the current user's phone number.
     */
    private a_2 database;

    private static DatabaseManager globalInstance;
    private static DatabaseManager userInstance;

    public static DatabaseManager getGlobal() {
        if (globalInstance == null) {
            globalInstance = new DatabaseManager("global");
        }
        return globalInstance;
    }

    /**
     * Null when no user or phone is known; falls back to the global database when the user's one
     * could not be opened.
     */
    public static DatabaseManager getCurrentUser() {
        DatabaseManager result = null;
        if (UserApi.getInstance().getUser() != null && UserApi.getInstance().getUser().getPhone() != null) {
            if (userInstance == null) {
                userInstance = new DatabaseManager(UserApi.getInstance().getUser().getPhone());
            }
            // When a different user logs in, the same object reopens on the new phone's database
            // instead of making another.
            if (userInstance.ownerKey != null && !userInstance.ownerKey.equalsIgnoreCase(UserApi.getInstance().getUser().getPhone())) {
                userInstance.ownerKey = UserApi.getInstance().getUser().getPhone();
                userInstance.openDatabase(userInstance.ownerKey);
            }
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

    private void openDatabase(String ownerKey) {
        // The previous database is closed first so only one stays open per manager.
        if (database != null) {
            database.close();
        }

        database = a_2.a(PcddApplication.getInstance(), AppConfig.appTag + "_" + ownerKey);
        database.a(AppConfig.debugMode);
    }

    public <T extends BaseBean> void save(T t) {
        if (database != null && t != null) {
            database.a(t);
        }
    }

    public <T extends BaseBean> void deleteAll(Class<T> clazz) {
        if (database != null && clazz != null) {
            database.a(clazz);
        }
    }

    public <T extends BaseBean> void replace(T t) {
        if (database != null && t != null) {
            database.a(t, b_2.Replace);
        }
    }

    /**
     * Counts rows where key equals the arguments; returns 0 when nothing can run.
     */
    public <T extends BaseBean> long count(Class<T> clazz, String key, Object... args) {
        return database != null && clazz != null && args != null ?
                database.a(new d(clazz).a(key + "=?", args)) : 0;
    }

    public <T extends BaseBean> T queryFirst(Class<T> clazz) {
        if (database != null && clazz != null) {
            List<T> list = database.b(new d<>(clazz).a(String.valueOf(1)));
            if (list.size() > 0)
                return list.get(0);
            else
                return null;
        } else return null;
    }

    /**
     * Returns an empty list instead of null when the query cannot run.
     */
    public <T extends BaseBean> List<T> query(Class<T> clazz, int offset, int limit, String key, Object... args) {
        return database != null && clazz != null && args != null ?
                database.b(new d<T>(clazz).a(key + "=?", args)
                        .a(offset, limit)) :
                new ArrayList<T>(0);
    }
}
