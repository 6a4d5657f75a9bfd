/*
 * Opens the app's greenDAO database when init is called and exposes its session and the
 * Application statically. Until init runs, both getters return null. App calls init only when the
 * guide flag is set.
 */
package com.galbefen.graphic.app;

import android.app.Application;
import android.content.Context;

import com.galbefen.graphic.db.DaoSession;
import com.galbefen.graphic.db.WordModelDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 识别记录数据库: 用户同意隐私政策后打开
 */
public class AppDbProvider {
    private static final String DB_NAME = "word_model.db";
    private static final int SCHEMA_VERSION = 1;

    private static Application application;
    private static DaoSession daoSession;

    public static void init(Application app) {
        application = app;
        // onCreate runs only when the database file is new; passing false to createTable issues a
        // plain CREATE TABLE without IF NOT EXISTS.
        DatabaseOpenHelper helper = new DatabaseOpenHelper(app, DB_NAME, SCHEMA_VERSION) {
            @Override
            public void onCreate(Database db) {
                WordModelDao.createTable(db, false);
            }
        };
        // getWritableDb opens the file on the calling thread, creating it on first run. Session
        // scope caches entities per DaoSession, so repeated loads of one key return the same
        // object.
        daoSession = new DaoSession(helper.getWritableDb(), IdentityScopeType.Session);
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static Context getContext() {
        return application;
    }
}
