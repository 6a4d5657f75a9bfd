package com.galbefen.graphic.app.util;

import com.galbefen.graphic.app.AppDbProvider;
import com.galbefen.graphic.db.WordModelDao;
import com.galbefen.graphic.model.WordModel;

import org.greenrobot.greendao.h.f;

import java.util.List;

public class WordModelQuery {
    public static WordModel findById(long id) {
        f query = AppDbProvider.getInstance().queryBuilder(WordModel.class);
        // Filters on the Id column equal to the given id; the long is boxed for the property
        // condition.
        query.a(WordModelDao.Properties.Id.a(Long.valueOf(id)));
        // Returns a single entity rather than a list, for a primary key lookup.
        return (WordModel) query.c();
    }

    /**
     * 按日期排序
     */
    public static List<WordModel> findAllSortedByDate() {
        f query = AppDbProvider.getInstance().queryBuilder(WordModel.class);
        // 按日期字段排序
        query.a(WordModelDao.Properties.Date);
        return query.b();
    }

    public static WordModel insert(WordModel obj) {
        AppDbProvider.getInstance().insert(obj);
        // Returns the same object that was passed in, after the insert.
        return obj;
    }

    public static WordModel update(WordModel obj) {
        AppDbProvider.getInstance().update(obj);
        return obj;
    }

    public static List<WordModel> findByImgPath(String imgName) {
        // 创建查询对象
        f query = AppDbProvider.getInstance().queryBuilder(WordModel.class);

        // 添加查询条件
        query.a(WordModelDao.Properties.Img_path.a((Object) imgName));

        // 执行查询并返回结果
        return query.b();
    }

    public static List<WordModel> searchByTitle(String keyword) {
        f query = AppDbProvider.getInstance().queryBuilder(WordModel.class);

        // 模糊匹配（含"%"）
        query.a(
                WordModelDao.Properties.IsSave.a((Object) "true"),
                WordModelDao.Properties.Title.a("%" + keyword + "%")
        );

        // 按日期排序
        query.a(WordModelDao.Properties.Date);

        return query.b();
    }


    public static List<WordModel> findSaved(){
        // 创建查询对象
        f query = AppDbProvider.getInstance().queryBuilder(WordModel.class);

        // Same string comparison as in searchByTitle; rows holding any other value are left out.
        query.a(WordModelDao.Properties.IsSave.a((Object) "true"));

        // 按日期排序
        query.a(WordModelDao.Properties.Date);

        // 执行查询并返回结果
        return query.b();
    }
}
