package app.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.TransactionElement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.owen.roadcameramap.model.db.Video;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Room data-access implementation for the `videos` table. The blocking methods run on the calling
 * thread. insertVideoRecord and findByPath take a Continuation and may suspend instead.
 */
public final class VideoDaoImpl implements VideoDao {
    /**
     * Every statement and query below belongs to this database. Each method opens and ends its own
     * transaction on it.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;
    private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;
    private final EntityDeletionOrUpdateAdapter<Video> __updateAdapterOfVideo;
    /**
     * The three shared statements are compiled once and reused. Every acquire() must be matched by
     * release() in a finally block, or the cached statement stays taken and later calls have to
     * compile a fresh one.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfEditFavorite;
    private final SharedSQLiteStatement __preparedStmtOfUpdateItem;

    @Override
    public final void deleteAll() {
        // Room rejects a blocking call made from a thread that holds a suspending transaction, so
        // this check fails fast instead of blocking that transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // The number of deleted rows is discarded. An empty table is not an error.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful was reached. If
            // executeUpdateDelete throws, the delete is rolled back. The statement is released
            // after the transaction has closed.
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public final void insert(Video video) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // This goes through INSERT OR REPLACE, so a row that conflicts on a unique key is
            // deleted and the new row takes its place. A second insert with the same video_id
            // overwrites rather than fails.
            this.__insertionAdapterOfVideo.insert(video);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final Object insertVideoRecord(final String videoId, final String url, final int status, final String comment, final double latitude, final double longitude, final int city, final int viewpoint, final String viewpoint_comment, final int picture, final long modifyTime, Continuation<? super Integer> continuation) {
        RoomDatabase db = this.__db;
        class UpdateItemCallable implements Callable<Integer> {
            @Override
            public Integer call() {
                // Bind indexes 1..11 follow the placeholder order of the UPDATE text. url, status,
                // comment, latitude, longitude, city, viewpoint, viewpoint_comment, picture and
                // modify_time fill the SET list, and videoId at 11 fills the WHERE. Reordering
                // either side silently writes values into the wrong columns.
                SupportSQLiteStatement acquire = VideoDaoImpl.this.__preparedStmtOfUpdateItem.acquire();
                String urlValue = url;
                if (urlValue == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, urlValue);
                }
                acquire.bindLong(2, status);
                String commentValue = comment;
                if (commentValue == null) {
                    acquire.bindNull(3);
                } else {
                    acquire.bindString(3, commentValue);
                }
                acquire.bindDouble(4, latitude);
                acquire.bindDouble(5, longitude);
                acquire.bindLong(6, city);
                acquire.bindLong(7, viewpoint);
                String viewpointCommentValue = viewpoint_comment;
                if (viewpointCommentValue == null) {
                    acquire.bindNull(8);
                } else {
                    acquire.bindString(8, viewpointCommentValue);
                }
                acquire.bindLong(9, picture);
                acquire.bindLong(10, modifyTime);
                String videoIdValue = videoId;
                if (videoIdValue == null) {
                    acquire.bindNull(11);
                } else {
                    acquire.bindString(11, videoIdValue);
                }
                VideoDaoImpl.this.__db.beginTransaction();
                try {
                    // If the update throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the change back.
                    Integer valueOf = Integer.valueOf(acquire.executeUpdateDelete());
                    VideoDaoImpl.this.__db.setTransactionSuccessful();
                    return valueOf;
                } finally {
                    VideoDaoImpl.this.__db.endTransaction();
                    VideoDaoImpl.this.__preparedStmtOfUpdateItem.release(acquire);
                }
            }
        }
        UpdateItemCallable callable = new UpdateItemCallable();
        Object result;
        // Already inside an open transaction: run directly, otherwise switch to the transaction dispatcher.
        if (db.isOpen() && db.inTransaction()) {
            // Calling synchronously here keeps the update inside the transaction this thread
            // already holds. It avoids handing the work to another thread that would need the same
            // connection.
            result = callable.call();
        } else {
            CoroutineContext context = continuation.getContext();
            context.get(TransactionElement.Key);
            result = CoroutinesRoom.execute(db, true, callable, continuation);
        }
        return result;
    }

    @Override
    public final int updateTimestamp(String videoId, long modifyTime) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfEditFavorite.acquire();
        // is_favorite is always written as 0 here. Only the timestamp comes from the caller.
        acquire.bindLong(1, 0);
        acquire.bindLong(2, modifyTime);
        if (videoId == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, videoId);
        }
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfEditFavorite.release(acquire);
        }
    }

    @Override
    public final Object findByPath(String videoId, Continuation<? super Video> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE video_id = ? LIMIT 1", 1);
        if (videoId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, videoId);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        RoomDatabase db = this.__db;
        class FindVideoCallable implements Callable<Video> {
            @Override
            public Video call() {
                Video video;
                String string;
                String string2;
                String string3;
                String string4;
                String string5;
                // The cursor and the pooled query are both released in the finally block, whether
                // a row is found or mapping throws.
                Cursor query = DBUtil.query(VideoDaoImpl.this.__db, acquire, false, cancellationSignal);
                try {
                    // Columns are looked up by name, so the column order of `SELECT *` does not
                    // matter. A missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "video_id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "comment");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "road_id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "road_start_id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "road_end_id");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "direction");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "city");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "viewpoint");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "viewpoint_comment");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "picture");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "is_favorite");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "modify_time");
                    if (query.moveToFirst()) {
                        String string6 = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                        String string7 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        // Primitive columns such as status, latitude, city and modify_time have no
                        // null check. A NULL stored there is read as 0 by the Android cursor.
                        int i = query.getInt(columnIndexOrThrow3);
                        if (query.isNull(columnIndexOrThrow4)) {
                            string = null;
                        } else {
                            string = query.getString(columnIndexOrThrow4);
                        }
                        if (query.isNull(columnIndexOrThrow5)) {
                            string2 = null;
                        } else {
                            string2 = query.getString(columnIndexOrThrow5);
                        }
                        if (query.isNull(columnIndexOrThrow6)) {
                            string3 = null;
                        } else {
                            string3 = query.getString(columnIndexOrThrow6);
                        }
                        if (query.isNull(columnIndexOrThrow7)) {
                            string4 = null;
                        } else {
                            string4 = query.getString(columnIndexOrThrow7);
                        }
                        if (query.isNull(columnIndexOrThrow8)) {
                            string5 = null;
                        } else {
                            string5 = query.getString(columnIndexOrThrow8);
                        }
                        double d = query.getDouble(columnIndexOrThrow9);
                        double d2 = query.getDouble(columnIndexOrThrow10);
                        int i2 = query.getInt(columnIndexOrThrow11);
                        int i3 = query.getInt(columnIndexOrThrow12);
                        String string8 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                        // The constructor arguments must stay in the table's column order:
                        // video_id, url, status, comment, road_id, road_start_id, road_end_id,
                        // direction, latitude, longitude, city, viewpoint, viewpoint_comment,
                        // picture, is_favorite, modify_time.
                        video = new Video(string6, string7, i, string, string2, string3, string4, string5, d, d2, i2, i3, string8, query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getLong(columnIndexOrThrow16));
                    } else {
                        video = null;
                    }
                    return video;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }
        FindVideoCallable callable = new FindVideoCallable();
        Object result;
        // Already inside an open transaction: run directly, otherwise launch on the query dispatcher and suspend.
        if (db.isOpen() && db.inTransaction()) {
            // Running inline keeps the read inside the transaction this thread already holds, so
            // it sees that transaction's uncommitted writes.
            result = callable.call();
        } else {
            continuation.getContext().get(TransactionElement.Key);
            // The caller stays suspended until the launched job completes the continuation. The
            // cancellation signal and the job are registered together on that continuation.
            result = CoroutinesRoom.execute(db, false, cancellationSignal, callable, continuation);
        }
        return result;
    }

    /**
     * All adapters and statements are built on the same RoomDatabase. Their SQL is compiled lazily
     * when first acquired.
     */
    public VideoDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `videos` (`video_id`,`url`,`status`,`comment`,`road_id`,`road_start_id`,`road_end_id`,`direction`,`latitude`,`longitude`,`city`,`viewpoint`,`viewpoint_comment`,`picture`,`is_favorite`,`modify_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Video video) {
                // Indexes 1..16 must follow the column list in createQuery exactly. Nullable
                // strings are bound as NULL rather than skipped, so every placeholder always gets
                // a value.
                if (video.getVideo_id() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, video.getVideo_id());
                }
                if (video.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, video.getUrl());
                }
                supportSQLiteStatement.bindLong(3, video.getStatus());
                if (video.getComment() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, video.getComment());
                }
                if (video.getRoad_id() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, video.getRoad_id());
                }
                if (video.getRoad_start_id() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, video.getRoad_start_id());
                }
                if (video.getRoad_end_id() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, video.getRoad_end_id());
                }
                if (video.getDirection() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, video.getDirection());
                }
                supportSQLiteStatement.bindDouble(9, video.getLatitude());
                supportSQLiteStatement.bindDouble(10, video.getLongitude());
                supportSQLiteStatement.bindLong(11, video.getCity());
                supportSQLiteStatement.bindLong(12, video.getViewpoint());
                if (video.getViewpoint_comment() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, video.getViewpoint_comment());
                }
                supportSQLiteStatement.bindLong(14, video.getPicture());
                // is_favorite is stored as an integer. getAll treats any nonzero value as a
                // favorite, and getByType matches the exact value.
                supportSQLiteStatement.bindLong(15, video.is_favorite());
                supportSQLiteStatement.bindLong(16, video.getModify_time());
            }
        };
        this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(roomDatabase) {
            @Override
            public String createQuery() {
                // The row is matched by video_id alone. A Video whose video_id is null deletes
                // nothing.
                return "DELETE FROM `videos` WHERE `video_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Video video) {
                if (video.getVideo_id() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, video.getVideo_id());
                }
            }
        };
        this.__updateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(roomDatabase) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation abort this statement instead of
                // replacing a conflicting row. `video_id` appears both in the SET list and in the
                // WHERE clause.
                return "UPDATE OR ABORT `videos` SET `video_id` = ?,`url` = ?,`status` = ?,`comment` = ?,`road_id` = ?,`road_start_id` = ?,`road_end_id` = ?,`direction` = ?,`latitude` = ?,`longitude` = ?,`city` = ?,`viewpoint` = ?,`viewpoint_comment` = ?,`picture` = ?,`is_favorite` = ?,`modify_time` = ? WHERE `video_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Video video) {
                if (video.getVideo_id() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, video.getVideo_id());
                }
                if (video.getUrl() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, video.getUrl());
                }
                supportSQLiteStatement.bindLong(3, video.getStatus());
                if (video.getComment() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, video.getComment());
                }
                if (video.getRoad_id() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, video.getRoad_id());
                }
                if (video.getRoad_start_id() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, video.getRoad_start_id());
                }
                if (video.getRoad_end_id() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, video.getRoad_end_id());
                }
                if (video.getDirection() == null) {
                    supportSQLiteStatement.bindNull(8);
                } else {
                    supportSQLiteStatement.bindString(8, video.getDirection());
                }
                supportSQLiteStatement.bindDouble(9, video.getLatitude());
                supportSQLiteStatement.bindDouble(10, video.getLongitude());
                supportSQLiteStatement.bindLong(11, video.getCity());
                supportSQLiteStatement.bindLong(12, video.getViewpoint());
                if (video.getViewpoint_comment() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, video.getViewpoint_comment());
                }
                supportSQLiteStatement.bindLong(14, video.getPicture());
                supportSQLiteStatement.bindLong(15, video.is_favorite());
                supportSQLiteStatement.bindLong(16, video.getModify_time());
                // video_id is bound a second time at index 17 for the WHERE clause. Index 1 sets
                // the new value and 17 selects the row, so both come from the same entity and the
                // key never changes through this adapter.
                if (video.getVideo_id() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, video.getVideo_id());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM videos";
            }
        };
        this.__preparedStmtOfEditFavorite = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // is_favorite and modify_time are always set together, so any change to the flag
                // also refreshes the sort key used by getAll and getByType.
                return "UPDATE `videos` SET `is_favorite` = ?, `modify_time` = ? WHERE `video_id` = ?";
            }
        };
        this.__preparedStmtOfUpdateItem = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE `videos` SET `url` = ?, `status` = ?, `comment` = ?, `latitude` = ?, `longitude` = ?, `city` = ?, `viewpoint` = ?, `viewpoint_comment` = ?, `picture` = ?, `modify_time` = ? WHERE `video_id` = ?";
            }
        };
    }

    @Override
    public final String[] getAllPaths() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT DISTINCT road_id FROM videos", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // The array is sized from getCount before iterating, so every slot is filled exactly
            // once.
            String[] strArr = new String[query.getCount()];
            int i = 0;
            while (query.moveToNext()) {
                if (query.isNull(0)) {
                    strArr[i] = null;
                } else {
                    strArr[i] = query.getString(0);
                }
                i++;
            }
            return strArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final Video[] getByPath(String roadId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE road_id = ?", 1);
        if (roadId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, roadId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "comment");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "road_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "road_start_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "road_end_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "direction");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "city");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "viewpoint");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "viewpoint_comment");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "picture");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "is_favorite");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "modify_time");
            // The array length equals the row count. If there are no matches, an empty array is
            // returned, never null.
            Video[] videoArr = new Video[query.getCount()];
            int i = 0;
            while (query.moveToNext()) {
                videoArr[i] = new Video(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getDouble(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getLong(columnIndexOrThrow16));
                i++;
            }
            return videoArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final Video[] getAll() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE `is_favorite` != 0 ORDER BY `modify_time` DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "comment");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "road_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "road_start_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "road_end_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "direction");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "city");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "viewpoint");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "viewpoint_comment");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "picture");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "is_favorite");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "modify_time");
            Video[] videoArr = new Video[query.getCount()];
            int i = 0;
            while (query.moveToNext()) {
                videoArr[i] = new Video(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getDouble(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getLong(columnIndexOrThrow16));
                i++;
            }
            return videoArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final Video[] getByType(int isFavorite) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE `is_favorite` = ? ORDER BY `modify_time` DESC", 1);
        acquire.bindLong(1, isFavorite);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "video_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "comment");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "road_id");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "road_start_id");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "road_end_id");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "direction");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "latitude");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "longitude");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "city");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "viewpoint");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "viewpoint_comment");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "picture");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "is_favorite");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "modify_time");
            Video[] videoArr = new Video[query.getCount()];
            int i2 = 0;
            while (query.moveToNext()) {
                videoArr[i2] = new Video(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7), query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8), query.getDouble(columnIndexOrThrow9), query.getDouble(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12), query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.getInt(columnIndexOrThrow14), query.getInt(columnIndexOrThrow15), query.getLong(columnIndexOrThrow16));
                i2++;
            }
            return videoArr;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final int getCount() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM videos", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // COUNT(*) always yields one row, so the 0 fallback is reached only if the cursor
            // returns no row at all.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
