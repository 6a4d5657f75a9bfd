/*
 * Wraps greenDAO queries on WordModel rows using the session from AppDbProvider: lookup by id or
 * image path, inserts and updates, and lists of saved rows, optionally filtered by title, newest
 * date first.
 */
package com.galbefen.graphic.app.util;

import com.galbefen.graphic.app.AppDbProvider;
import com.galbefen.graphic.db.WordModelDao;
import com.galbefen.graphic.model.WordModel;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class WordModelQuery {
    public static WordModel findById(long id) {
        QueryBuilder<WordModel> query = AppDbProvider.getDaoSession().queryBuilder(WordModel.class);
        query.where(WordModelDao.Properties.Id.eq(id));
        // unique returns null when no row matches and throws a DaoException if several do.
        return query.unique();
    }

    /**
     * 按日期排序
     */
    public static List<WordModel> findAllSortedByDate() {
        QueryBuilder<WordModel> query = AppDbProvider.getDaoSession().queryBuilder(WordModel.class);
        // 按日期字段排序
        query.orderDesc(WordModelDao.Properties.Date);
        // Includes saved and unsaved rows alike, unlike findSaved.
        return query.list();
    }

    public static WordModel insert(WordModel wordModel) {
        AppDbProvider.getDaoSession().insert(wordModel);
        // Returns the same object passed in, so callers can chain on the stored entity.
        return wordModel;
    }

    public static WordModel update(WordModel wordModel) {
        AppDbProvider.getDaoSession().update(wordModel);
        return wordModel;
    }

    /**
     * Returns every row with exactly this image path; an empty list when none match.
     */
    public static List<WordModel> findByImgPath(String imgPath) {
        // 创建查询对象
        QueryBuilder<WordModel> query = AppDbProvider.getDaoSession().queryBuilder(WordModel.class);

        // 添加查询条件
        query.where(WordModelDao.Properties.Img_path.eq(imgPath));

        // 执行查询并返回结果
        return query.list();
    }

    /**
     * The keyword goes into a LIKE pattern unescaped, so % or _ in it act as wildcards; e.g. "a_c"
     * also matches "abc". Only saved rows are searched.
     */
    public static List<WordModel> searchByTitle(String keyword) {
        QueryBuilder<WordModel> query = AppDbProvider.getDaoSession().queryBuilder(WordModel.class);

        // 模糊匹配（含"%"）
        query.where(
                WordModelDao.Properties.IsSave.eq("true"),
                WordModelDao.Properties.Title.like("%" + keyword + "%")
        );

        // 按日期排序
        query.orderDesc(WordModelDao.Properties.Date);

        return query.list();
    }


    public static List<WordModel> findSaved(){
        // 创建查询对象
        QueryBuilder<WordModel> query = AppDbProvider.getDaoSession().queryBuilder(WordModel.class);

        // Same string comparison as in searchByTitle; rows holding any other value are left out.
        // (greenDAO turns the string "true" into 1 for the boolean property.)
        query.where(WordModelDao.Properties.IsSave.eq("true"));

        // 按日期排序
        query.orderDesc(WordModelDao.Properties.Date);

        // 执行查询并返回结果
        return query.list();
    }
}
