package com.galbefen.graphic.db;

import com.galbefen.graphic.model.WordModel;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAO of every entity; its insert, update, delete and queryBuilder pick the DAO by the
 * entity's class.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig wordModelDaoConfig;

    private final WordModelDao wordModelDao;

    public DaoSession(Database db, IdentityScopeType type) {
        super(db);

        wordModelDaoConfig = new DaoConfig(db, WordModelDao.class);
        // The identity scope type decides whether entities loaded in this session are cached and
        // reused per key.
        wordModelDaoConfig.initIdentityScope(type);

        wordModelDao = new WordModelDao(wordModelDaoConfig, this);

        // Registering maps WordModel.class to its DAO, so the session's generic insert, update,
        // delete and query calls find it.
        registerDao(WordModel.class, wordModelDao);
    }

}
