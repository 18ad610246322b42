/*
 * Implements a Room data-access object for the `favorite_video` table, whose rows map to
 * FavoriteVideo objects keyed by `videoId`. The constructor builds entity adapters and one shared
 * update statement, all tied to the same RoomDatabase. The insert method runs the insertion
 * adapter inside a transaction. The three read methods each acquire a pooled RoomSQLiteQuery, run
 * it through DBUtil, copy each cursor row into a FavoriteVideo, and then close the cursor and
 * release the query. updateGroup borrows the shared statement, binds it, runs it inside a
 * transaction and hands it back.
 */
package app.database;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

import com.owen.roadcameramap.model.db.FavoriteVideo;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

public final class FavoriteVideoDaoImpl implements FavoriteVideoDao {
    /**
     * Every adapter, statement, query and transaction in this class goes through this one
     * database.
     */
    private final RoomDatabase database;

    /**
     * INSERT OR REPLACE means a row that breaks a unique or primary key constraint is replaced
     * instead of failing the insert.
     */
    private final EntityInsertionAdapter<FavoriteVideo> insertionAdapterOfFavoriteVideo;

    private final EntityDeletionOrUpdateAdapter<FavoriteVideo> deletionAdapterOfFavoriteVideo;

    /**
     * The update adapter uses seven placeholders: six for the new column values and a seventh for
     * the `videoId` in the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<FavoriteVideo> updateAdapterOfFavoriteVideo;

    /**
     * The statement is compiled once and reused across updateGroup calls. It changes only `group`
     * and `order`.
     */
    private final SharedSQLiteStatement editFavoriteStatement;

    /**
     * The adapters are created here, but each produces its SQL only when Room calls createQuery.
     */
    public FavoriteVideoDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfFavoriteVideo = new EntityInsertionAdapter<FavoriteVideo>(database) {
            @Override
            public String createQuery() {
                // The column list sets the bind indexes 1 to 6 used in bind below, so changing the
                // order here means changing the indexes there too.
                return "INSERT OR REPLACE INTO `favorite_video` (`videoId`,`comment`,`url`,`picture`,`order`,`group`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                 final FavoriteVideo entity) {
                // A null string goes through bindNull and a non-null one through bindString; the
                // primitive columns have no null case.
                if (entity.getVideoId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVideoId());
                }
                if (entity.getComment() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getComment());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                // The three numeric columns are bound with bindLong, so `picture` and `group` are
                // widened to long.
                statement.bindLong(4, entity.getPicture());
                statement.bindLong(5, entity.getOrder());
                statement.bindLong(6, entity.getGroup());
            }
        };
        this.deletionAdapterOfFavoriteVideo = new EntityDeletionOrUpdateAdapter<FavoriteVideo>(database) {
            @Override
            public String createQuery() {
                // The row is matched on `videoId` alone. A null id binds NULL, and `= NULL`
                // matches no row, so nothing is deleted.
                return "DELETE FROM `favorite_video` WHERE `videoId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                 final FavoriteVideo entity) {
                if (entity.getVideoId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVideoId());
                }
            }
        };
        this.updateAdapterOfFavoriteVideo = new EntityDeletionOrUpdateAdapter<FavoriteVideo>(database) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation aborts this statement and undoes its
                // changes.
                return "UPDATE OR ABORT `favorite_video` SET `videoId` = ?,`comment` = ?,`url` = ?,`picture` = ?,`order` = ?,`group` = ? WHERE `videoId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                                 final FavoriteVideo entity) {
                if (entity.getVideoId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVideoId());
                }
                if (entity.getComment() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getComment());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                statement.bindLong(4, entity.getPicture());
                statement.bindLong(5, entity.getOrder());
                statement.bindLong(6, entity.getGroup());
                // Index 7 binds the same id as index 1, so the row is found by its current
                // `videoId` and keeps that id.
                if (entity.getVideoId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getVideoId());
                }
            }
        };
        this.editFavoriteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // language=SQLite
                final String query = "UPDATE `favorite_video` SET `group` = ?, `order` = ? WHERE `videoId` = ?";
                return query;
            }
        };
    }

    @Override
    public void insert(final FavoriteVideo video) {
        // This is Room's guard against running this blocking call inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfFavoriteVideo.insert(video);
            // Reached only when insert returns normally; endTransaction in the finally runs on both
            // paths.
            database.setTransactionSuccessful();
        } finally {
            // If setTransactionSuccessful was never reached, ending the transaction rolls the
            // insert back.
            database.endTransaction();
        }
    }

    @Override
    public FavoriteVideo[] getAll() {
        // Rows come back with the highest `order` first; for example, orders 3, 7 and 5 are
        // returned as 7, 5, 3.
        final String sql = "SELECT * FROM `favorite_video` ORDER BY `order` DESC";
        // The second argument is the number of bind arguments, zero here. The pooled query must be
        // released in the finally block.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        database.assertNotSuspendingTransaction();
        // Passing false and null asks for no copied cursor and no cancellation signal.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Each column index is looked up once by name and the lookup throws if the column is
            // absent, so the column order of `SELECT *` does not matter.
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "group");
            // The array is sized from the row count before the loop, and the loop fills indexes 0
            // to count-1. An empty table gives a zero-length array, not null.
            final FavoriteVideo[] result = new FavoriteVideo[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                final String _tmpVideoId;
                if (cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = cursor.getString(_cursorIndexOfVideoId);
                }
                final String _tmpComment;
                if (cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = cursor.getString(_cursorIndexOfComment);
                }
                final String _tmpUrl;
                if (cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                }
                final int _tmpPicture = cursor.getInt(_cursorIndexOfPicture);
                // `order` is read as a long, while `picture` and `group` are read as ints.
                final long _tmpOrder = cursor.getLong(_cursorIndexOfOrder);
                final int _tmpGroup = cursor.getInt(_cursorIndexOfGroup);
                result[index] = new FavoriteVideo(_tmpVideoId, _tmpComment, _tmpUrl, _tmpPicture, _tmpOrder,
                        _tmpGroup);
                index++;
            }
            return result;
        } finally {
            cursor.close();
            // The cursor is closed before the query goes back to Room's pool.
            statement.release();
        }
    }

    @Override
    public FavoriteVideo findByPath(final String path) {
        final String sql = "SELECT * FROM `favorite_video` WHERE `videoId` = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // A null path binds NULL, which `=` never matches, so the method then returns null.
        if (path == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, path);
        }
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "group");
            final FavoriteVideo result;
            // Only the first row is read. If no row matches, the result is null.
            if (cursor.moveToFirst()) {
                final String _tmpVideoId;
                if (cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = cursor.getString(_cursorIndexOfVideoId);
                }
                final String _tmpComment;
                if (cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = cursor.getString(_cursorIndexOfComment);
                }
                final String _tmpUrl;
                if (cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                }
                final int _tmpPicture = cursor.getInt(_cursorIndexOfPicture);
                final long _tmpOrder = cursor.getLong(_cursorIndexOfOrder);
                final int _tmpGroup = cursor.getInt(_cursorIndexOfGroup);
                result = new FavoriteVideo(_tmpVideoId, _tmpComment, _tmpUrl, _tmpPicture, _tmpOrder, _tmpGroup);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public FavoriteVideo[] getByGroupId(final int groupId) {
        // Rows are filtered to one group, then sorted by `order` with the highest first, as in
        // getAll.
        final String sql = "SELECT * FROM `favorite_video` WHERE `group` = ? ORDER BY `order` DESC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // The int groupId is widened to long for binding.
        statement.bindLong(1, groupId);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(cursor, "picture");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "group");
            // As in getAll, the array length comes from the row count, so a group with no rows
            // gives an empty array.
            final FavoriteVideo[] result = new FavoriteVideo[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                final String _tmpVideoId;
                if (cursor.isNull(_cursorIndexOfVideoId)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = cursor.getString(_cursorIndexOfVideoId);
                }
                final String _tmpComment;
                if (cursor.isNull(_cursorIndexOfComment)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = cursor.getString(_cursorIndexOfComment);
                }
                final String _tmpUrl;
                if (cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(_cursorIndexOfUrl);
                }
                final int _tmpPicture = cursor.getInt(_cursorIndexOfPicture);
                final long _tmpOrder = cursor.getLong(_cursorIndexOfOrder);
                final int _tmpGroup = cursor.getInt(_cursorIndexOfGroup);
                result[index] = new FavoriteVideo(_tmpVideoId, _tmpComment, _tmpUrl, _tmpPicture, _tmpOrder,
                        _tmpGroup);
                index++;
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public int updateGroup(final String videoId, final int groupId, final long maxOrder) {
        database.assertNotSuspendingTransaction();
        // The statement is borrowed here and always handed back through release in the finally,
        // even if binding or execution throws.
        final SupportSQLiteStatement stmt = editFavoriteStatement.acquire();
        // The argument indexes follow the placeholder order of the shared query.
        int _argIndex = 1;
        stmt.bindLong(_argIndex, groupId);
        _argIndex = 2;
        stmt.bindLong(_argIndex, maxOrder);
        _argIndex = 3;
        if (videoId == null) {
            stmt.bindNull(_argIndex);
        } else {
            stmt.bindString(_argIndex, videoId);
        }
        // Parameters are bound before beginTransaction, so that call precedes only the execution step.
        database.beginTransaction();
        try {
            // The count is returned only after setTransactionSuccessful; an exception skips it and endTransaction still
            // runs.
            final int _result = stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // Release comes after endTransaction, so the next caller gets the shared statement
            // only after this call's transaction has ended.
            editFavoriteStatement.release(stmt);
        }
    }
}
