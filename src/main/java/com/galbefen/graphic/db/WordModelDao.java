/*
 * Maps WordModel objects to rows of the WORD_MODEL table for greenDAO. createTable defines six
 * columns; bindValues writes the entity's fields into statement slots 1 to 6 in that order, and
 * readEntity reads them back from cursor positions offset+0 to offset+5. The Long primary key
 * lives in the _id column and is copied into the entity after insert. The Properties ordinals, the
 * SQL column order and both index sequences must stay aligned.
 */
package com.galbefen.graphic.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galbefen.graphic.model.WordModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WORD_MODEL".
 */
public class WordModelDao extends AbstractDao<WordModel, Long> {

    public static final String TABLENAME = "WORD_MODEL";

    /**
     * Properties of entity WordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key; each ordinal equals the cursor offset used in readEntity and is
         * one less than the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Img_path = new Property(1, String.class, "img_path", false, "IMG_PATH");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property IsSave = new Property(4, boolean.class, "isSave", false, "IS_SAVE");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
    }

    public WordModelDao(DaoConfig config) {
        super(config);
    }

    public WordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing database does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WORD_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMG_PATH\" TEXT," + // 1: img_path
                "\"CONTENT\" TEXT," + // 2: content
                "\"DATE\" TEXT," + // 3: date
                "\"IS_SAVE\" INTEGER NOT NULL ," + // 4: isSave
                "\"TITLE\" TEXT);"); // 5: title
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WordModel entity) {
        // Statements are reused across entities; clearing first means a null field left unbound is
        // written as NULL rather than the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so SQLite's AUTOINCREMENT picks the new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String img_path = entity.getImgPath();
        if (img_path != null) {
            stmt.bindString(2, img_path);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
        // Bound unconditionally because IS_SAVE is NOT NULL: true stores 1, false stores 0.
        stmt.bindLong(5, entity.isSaved() ? 1L : 0L);

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WordModel entity) {
        // Wraps the raw Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    protected WordModel readEntity(Cursor cursor, int offset) {
        WordModel entity = new WordModel();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, WordModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImgPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No null check: the column is NOT NULL, and any nonzero value reads as true.
        entity.setSaved(cursor.getShort(offset + 4) != 0);
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(WordModel entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a rowId of 5 leaves getId()
        // returning 5, and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WordModel entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WordModel entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
