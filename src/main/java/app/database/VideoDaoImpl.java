/*
 * Stores and reads Video records in the SQLite `videos` table through a RoomDatabase. The
 * constructor prepares every SQL template once and keeps it in a field. Each write method acquires
 * its shared statement, binds parameters by position, runs it between beginTransaction and
 * endTransaction, and releases it in a finally block so the next call can reuse it. Each read
 * method acquires a pooled query, opens a cursor, resolves column indexes by name and copies rows
 * into Video objects or strings, then closes the cursor and releases the query. Blocking methods
 * first assert that no suspending transaction is active. updateItem and findByPath wrap their work
 * in a Callable that runs inline when a transaction is already open, and otherwise goes through
 * CoroutinesRoom.execute.
 */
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

/**
 * Room data-access implementation for the `videos` table. The blocking methods run on the calling
 * thread. updateItem and findByPath take a Continuation and may suspend instead.
 */
public final class VideoDaoImpl implements VideoDao {
    /**
     * Every adapter and statement below compiles against this database, and its transaction state
     * decides whether the two suspending methods run inline or through a coroutine executor.
     */
    private final RoomDatabase __db;
    /**
     * Deletes the row whose video_id equals the entity's video_id, binding that single key as
     * parameter 1.
     */
    private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;
    /**
     * Uses INSERT OR REPLACE, so a row that conflicts on a unique column is replaced instead of
     * making the insert throw.
     */
    private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;
    /**
     * Rewrites all sixteen columns of the row matched by the entity's video_id, and uses OR ABORT
     * so a constraint conflict fails the statement.
     */
    private final EntityDeletionOrUpdateAdapter<Video> __updateAdapterOfVideo;
    /**
     * Shared statements like this one are compiled from createQuery and handed out by acquire.
     * Each must be given back with release after use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    private final SharedSQLiteStatement __preparedStmtOfEditFavorite;
    private final SharedSQLiteStatement __preparedStmtOfUpdateItem;

    @Override
    public final void deleteAll() {
        // Refuses to run while a suspending transaction is active, rather than running this
        // blocking write outside it.
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens. The finally block releases it
        // even when execution throws, so it stays reusable.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            // Reached only if the delete did not throw. Without it, endTransaction rolls the work
            // back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public final void insert(Video video) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfVideo.insert(video);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final Object updateItem(final String videoId, final String url, final int status, final String comment, final double latitude, final double longitude, final int city, final int viewpoint, final String viewpoint_comment, final int picture, final long modifyTime, Continuation<? super Integer> continuation) {
        RoomDatabase db = this.__db;
        // A local class can read the final parameters directly. One instance is built per call, so
        // the bound values never leak between calls.
        class UpdateItemCallable implements Callable<Integer> {
            @Override
            public Integer call() {
                // Acquiring inside call means the statement is taken on whichever thread runs the
                // callable, whether that is inline or on the dispatched executor.
                SupportSQLiteStatement _stmt = VideoDaoImpl.this.__preparedStmtOfUpdateItem.acquire();
                String urlValue = url;
                // Each nullable String is bound as NULL or as its text. Primitive values are bound
                // directly.
                if (urlValue == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, urlValue);
                }
                // Positions 1 to 10 follow the SET list order of the statement. For example,
                // latitude lands in `latitude = ?`, the fourth placeholder.
                _stmt.bindLong(2, status);
                String commentValue = comment;
                if (commentValue == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, commentValue);
                }
                _stmt.bindDouble(4, latitude);
                _stmt.bindDouble(5, longitude);
                _stmt.bindLong(6, city);
                _stmt.bindLong(7, viewpoint);
                String viewpointCommentValue = viewpoint_comment;
                if (viewpointCommentValue == null) {
                    _stmt.bindNull(8);
                } else {
                    _stmt.bindString(8, viewpointCommentValue);
                }
                _stmt.bindLong(9, picture);
                _stmt.bindLong(10, modifyTime);
                // videoId goes last because its placeholder, the eleventh, sits in the WHERE
                // clause after all ten SET placeholders.
                String videoIdValue = videoId;
                if (videoIdValue == null) {
                    _stmt.bindNull(11);
                } else {
                    _stmt.bindString(11, videoIdValue);
                }
                VideoDaoImpl.this.__db.beginTransaction();
                try {
                    // executeUpdateDelete returns the changed-row count, which is boxed to the
                    // Integer that call must return.
                    Integer _result = Integer.valueOf(_stmt.executeUpdateDelete());
                    VideoDaoImpl.this.__db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Ends the transaction first and then releases the statement. Both steps run
                    // even when the update throws.
                    VideoDaoImpl.this.__db.endTransaction();
                    VideoDaoImpl.this.__preparedStmtOfUpdateItem.release(_stmt);
                }
            }
        }
        UpdateItemCallable callable = new UpdateItemCallable();
        Object result;
        // Already inside an open transaction: run directly, otherwise switch to the transaction dispatcher.
        if (db.isOpen() && db.inTransaction()) {
            // Running synchronously here keeps the update inside the caller's open transaction.
            // The boxed count is returned at once instead of suspending.
            result = callable.call();
        } else {
            CoroutineContext context = continuation.getContext();
            context.get(TransactionElement.Key);
            // The true argument asks for the callable to run as a transaction. The returned Object
            // may be the suspension marker, in which case the count reaches the caller later
            // through the continuation.
            result = CoroutinesRoom.execute(db, true, callable, continuation);
        }
        return result;
    }

    @Override
    public final int editFavorite(String videoId, long modifyTime) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfEditFavorite.acquire();
        // The first placeholder, is_favorite, is bound to the constant 0 and not to any argument.
        _stmt.bindLong(1, 0);
        _stmt.bindLong(2, modifyTime);
        // With a null videoId the WHERE clause compares against NULL, so no row matches and the
        // result is 0.
        if (videoId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, videoId);
        }
        this.__db.beginTransaction();
        try {
            // Only a successful execute marks the transaction successful. An exception skips that
            // line, and the finally block still ends the transaction and releases the statement.
            int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfEditFavorite.release(_stmt);
        }
    }

    @Override
    public final Object findByPath(String videoId, Continuation<? super Video> continuation) {
        // The argument count of 1 sizes the pooled query for the single placeholder. LIMIT 1 keeps
        // at most one row even if the key repeats.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE video_id = ? LIMIT 1", 1);
        if (videoId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, videoId);
        }
        // The same signal goes to the cursor query and to CoroutinesRoom.execute, so cancelling
        // the coroutine can interrupt the running query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        RoomDatabase db = this.__db;
        class FindVideoCallable implements Callable<Video> {
            @Override
            public Video call() {
                Video video;
                String _tmpComment;
                String _tmpRoadId;
                String _tmpRoadStartId;
                String _tmpRoadEndId;
                String _tmpDirection;
                // The false argument means the cursor is used as returned, without being copied
                // first.
                Cursor _cursor = DBUtil.query(VideoDaoImpl.this.__db, _statement, false, cancellationSignal);
                try {
                    // Each index lookup throws if the named column is missing, so a schema
                    // mismatch fails before any row is read.
                    int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    int _cursorIndexOfRoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_id");
                    int _cursorIndexOfRoadStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_start_id");
                    int _cursorIndexOfRoadEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_end_id");
                    int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
                    int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
                    int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
                    int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
                    int _cursorIndexOfViewpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "viewpoint");
                    int _cursorIndexOfViewpointComment = CursorUtil.getColumnIndexOrThrow(_cursor, "viewpoint_comment");
                    int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
                    int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
                    // Only the first row is read. An empty result takes the else branch and yields
                    // null.
                    if (_cursor.moveToFirst()) {
                        String _tmpVideoId = _cursor.isNull(_cursorIndexOfVideoId) ? null : _cursor.getString(_cursorIndexOfVideoId);
                        String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        // Text columns are checked with isNull first, so a NULL cell becomes a
                        // Java null rather than whatever getString would give.
                        if (_cursor.isNull(_cursorIndexOfComment)) {
                            _tmpComment = null;
                        } else {
                            _tmpComment = _cursor.getString(_cursorIndexOfComment);
                        }
                        if (_cursor.isNull(_cursorIndexOfRoadId)) {
                            _tmpRoadId = null;
                        } else {
                            _tmpRoadId = _cursor.getString(_cursorIndexOfRoadId);
                        }
                        if (_cursor.isNull(_cursorIndexOfRoadStartId)) {
                            _tmpRoadStartId = null;
                        } else {
                            _tmpRoadStartId = _cursor.getString(_cursorIndexOfRoadStartId);
                        }
                        if (_cursor.isNull(_cursorIndexOfRoadEndId)) {
                            _tmpRoadEndId = null;
                        } else {
                            _tmpRoadEndId = _cursor.getString(_cursorIndexOfRoadEndId);
                        }
                        if (_cursor.isNull(_cursorIndexOfDirection)) {
                            _tmpDirection = null;
                        } else {
                            _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                        }
                        double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                        double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                        int _tmpCity = _cursor.getInt(_cursorIndexOfCity);
                        int _tmpViewpoint = _cursor.getInt(_cursorIndexOfViewpoint);
                        String _tmpViewpointComment = _cursor.isNull(_cursorIndexOfViewpointComment) ? null : _cursor.getString(_cursorIndexOfViewpointComment);
                        // The arguments must follow the Video constructor's parameter order.
                        // picture, is_favorite and modify_time are read inline in that order as
                        // the last three.
                        video = new Video(_tmpVideoId, _tmpUrl, _tmpStatus, _tmpComment, _tmpRoadId, _tmpRoadStartId, _tmpRoadEndId, _tmpDirection, _tmpLatitude, _tmpLongitude, _tmpCity, _tmpViewpoint, _tmpViewpointComment, _cursor.getInt(_cursorIndexOfPicture), _cursor.getInt(_cursorIndexOfIsFavorite), _cursor.getLong(_cursorIndexOfModifyTime));
                    } else {
                        video = null;
                    }
                    return video;
                } finally {
                    // Closing the cursor and releasing the query in finally returns the query to
                    // the pool even when a column lookup throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }
        FindVideoCallable callable = new FindVideoCallable();
        Object result;
        // Already inside an open transaction: run directly, otherwise launch on the query dispatcher and suspend.
        if (db.isOpen() && db.inTransaction()) {
            // Reading inline lets the query see uncommitted changes made earlier in the caller's
            // open transaction.
            result = callable.call();
        } else {
            continuation.getContext().get(TransactionElement.Key);
            // The false argument runs the callable outside a transaction, and the signal lets
            // cancellation reach the query. The result is the Video, null, or the suspension
            // marker.
            result = CoroutinesRoom.execute(db, false, cancellationSignal, callable, continuation);
        }
        return result;
    }

    /**
     * Builds each adapter and shared statement against the given database. Every SQL string is
     * supplied through createQuery, and each adapter's bind fills the placeholders.
     */
    public VideoDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(roomDatabase) {
            @Override
            public String createQuery() {
                // The sixteen column names and the sixteen placeholders are in the same order as
                // the bind indexes 1 to 16 below. Reordering one requires reordering the other.
                return "INSERT OR REPLACE INTO `videos` (`video_id`,`url`,`status`,`comment`,`road_id`,`road_start_id`,`road_end_id`,`direction`,`latitude`,`longitude`,`city`,`viewpoint`,`viewpoint_comment`,`picture`,`is_favorite`,`modify_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Video video) {
                // Nullable text fields are bound as NULL when their getter returns null. Numeric
                // fields are bound directly.
                if (video.getVideo_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, video.getVideo_id());
                }
                if (video.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, video.getUrl());
                }
                statement.bindLong(3, video.getStatus());
                if (video.getComment() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, video.getComment());
                }
                if (video.getRoad_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, video.getRoad_id());
                }
                if (video.getRoad_start_id() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, video.getRoad_start_id());
                }
                if (video.getRoad_end_id() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, video.getRoad_end_id());
                }
                if (video.getDirection() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, video.getDirection());
                }
                statement.bindDouble(9, video.getLatitude());
                statement.bindDouble(10, video.getLongitude());
                statement.bindLong(11, video.getCity());
                statement.bindLong(12, video.getViewpoint());
                if (video.getViewpoint_comment() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, video.getViewpoint_comment());
                }
                statement.bindLong(14, video.getPicture());
                // The is_favorite getter's value is bound as a long in position 15, the same slot
                // getAll and getByType filter on.
                statement.bindLong(15, video.is_favorite());
                statement.bindLong(16, video.getModify_time());
            }
        };
        this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(roomDatabase) {
            @Override
            public String createQuery() {
                // Only the key is bound, so every other field of the passed Video is ignored when
                // deleting.
                return "DELETE FROM `videos` WHERE `video_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Video video) {
                if (video.getVideo_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, video.getVideo_id());
                }
            }
        };
        this.__updateAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(roomDatabase) {
            @Override
            public String createQuery() {
                // The statement has seventeen placeholders: sixteen SET values, plus the WHERE key
                // at position 17.
                return "UPDATE OR ABORT `videos` SET `video_id` = ?,`url` = ?,`status` = ?,`comment` = ?,`road_id` = ?,`road_start_id` = ?,`road_end_id` = ?,`direction` = ?,`latitude` = ?,`longitude` = ?,`city` = ?,`viewpoint` = ?,`viewpoint_comment` = ?,`picture` = ?,`is_favorite` = ?,`modify_time` = ? WHERE `video_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Video video) {
                // Position 1 and position 17 both receive the entity's video_id, so the key column
                // is set to the value it is matched on.
                if (video.getVideo_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, video.getVideo_id());
                }
                if (video.getUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, video.getUrl());
                }
                statement.bindLong(3, video.getStatus());
                if (video.getComment() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, video.getComment());
                }
                if (video.getRoad_id() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, video.getRoad_id());
                }
                if (video.getRoad_start_id() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, video.getRoad_start_id());
                }
                if (video.getRoad_end_id() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, video.getRoad_end_id());
                }
                if (video.getDirection() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, video.getDirection());
                }
                statement.bindDouble(9, video.getLatitude());
                statement.bindDouble(10, video.getLongitude());
                statement.bindLong(11, video.getCity());
                statement.bindLong(12, video.getViewpoint());
                if (video.getViewpoint_comment() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, video.getViewpoint_comment());
                }
                statement.bindLong(14, video.getPicture());
                statement.bindLong(15, video.is_favorite());
                statement.bindLong(16, video.getModify_time());
                // The WHERE key uses the entity's current video_id. Matching by any other value
                // would require binding position 17 differently from position 1.
                if (video.getVideo_id() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, video.getVideo_id());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The statement has no WHERE clause and no placeholders, so nothing is bound
                // before execution.
                return "DELETE FROM videos";
            }
        };
        this.__preparedStmtOfEditFavorite = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The three placeholders are filled by editFavorite in this order: the is_favorite
                // value, modify_time, then the video_id key.
                return "UPDATE `videos` SET `is_favorite` = ?, `modify_time` = ? WHERE `video_id` = ?";
            }
        };
        this.__preparedStmtOfUpdateItem = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The statement has eleven placeholders: ten SET values in this order, then the
                // video_id key. The bind indexes in updateItem depend on this order.
                return "UPDATE `videos` SET `url` = ?, `status` = ?, `comment` = ?, `latitude` = ?, `longitude` = ?, `city` = ?, `viewpoint` = ?, `viewpoint_comment` = ?, `picture` = ?, `modify_time` = ? WHERE `video_id` = ?";
            }
        };
    }

    @Override
    public final String[] getAllPaths() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT road_id FROM videos", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // getCount sizes the array to the exact row count before iteration, and _index
            // advances once per row, so every slot is filled.
            String[] _result = new String[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                // The query selects a single column, so index 0 is always road_id.
                if (_cursor.isNull(0)) {
                    _result[_index] = null;
                } else {
                    _result[_index] = _cursor.getString(0);
                }
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Video[] getByPath(String roadId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE road_id = ?", 1);
        if (roadId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, roadId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indexes are resolved once before the loop and reused for every row.
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            int _cursorIndexOfRoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_id");
            int _cursorIndexOfRoadStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_start_id");
            int _cursorIndexOfRoadEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_end_id");
            int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfViewpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "viewpoint");
            int _cursorIndexOfViewpointComment = CursorUtil.getColumnIndexOrThrow(_cursor, "viewpoint_comment");
            int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
            // The array length comes from the cursor's row count, so it holds exactly the rows the
            // loop reads.
            Video[] _result = new Video[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                // Each row is mapped in the Video constructor's parameter order. Text cells that
                // are NULL become Java null.
                _result[_index] = new Video(_cursor.isNull(_cursorIndexOfVideoId) ? null : _cursor.getString(_cursorIndexOfVideoId), _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl), _cursor.getInt(_cursorIndexOfStatus), _cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment), _cursor.isNull(_cursorIndexOfRoadId) ? null : _cursor.getString(_cursorIndexOfRoadId), _cursor.isNull(_cursorIndexOfRoadStartId) ? null : _cursor.getString(_cursorIndexOfRoadStartId), _cursor.isNull(_cursorIndexOfRoadEndId) ? null : _cursor.getString(_cursorIndexOfRoadEndId), _cursor.isNull(_cursorIndexOfDirection) ? null : _cursor.getString(_cursorIndexOfDirection), _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.getInt(_cursorIndexOfCity), _cursor.getInt(_cursorIndexOfViewpoint), _cursor.isNull(_cursorIndexOfViewpointComment) ? null : _cursor.getString(_cursorIndexOfViewpointComment), _cursor.getInt(_cursorIndexOfPicture), _cursor.getInt(_cursorIndexOfIsFavorite), _cursor.getLong(_cursorIndexOfModifyTime));
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Video[] getAll() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE `is_favorite` != 0 ORDER BY `modify_time` DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            int _cursorIndexOfRoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_id");
            int _cursorIndexOfRoadStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_start_id");
            int _cursorIndexOfRoadEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_end_id");
            int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfViewpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "viewpoint");
            int _cursorIndexOfViewpointComment = CursorUtil.getColumnIndexOrThrow(_cursor, "viewpoint_comment");
            int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
            // For example, rows with modify_time values 5, 9 and 7 come back in the order 9, 7, 5.
            Video[] _result = new Video[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                _result[_index] = new Video(_cursor.isNull(_cursorIndexOfVideoId) ? null : _cursor.getString(_cursorIndexOfVideoId), _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl), _cursor.getInt(_cursorIndexOfStatus), _cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment), _cursor.isNull(_cursorIndexOfRoadId) ? null : _cursor.getString(_cursorIndexOfRoadId), _cursor.isNull(_cursorIndexOfRoadStartId) ? null : _cursor.getString(_cursorIndexOfRoadStartId), _cursor.isNull(_cursorIndexOfRoadEndId) ? null : _cursor.getString(_cursorIndexOfRoadEndId), _cursor.isNull(_cursorIndexOfDirection) ? null : _cursor.getString(_cursorIndexOfDirection), _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.getInt(_cursorIndexOfCity), _cursor.getInt(_cursorIndexOfViewpoint), _cursor.isNull(_cursorIndexOfViewpointComment) ? null : _cursor.getString(_cursorIndexOfViewpointComment), _cursor.getInt(_cursorIndexOfPicture), _cursor.getInt(_cursorIndexOfIsFavorite), _cursor.getLong(_cursorIndexOfModifyTime));
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final Video[] getByType(int isFavorite) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM videos WHERE `is_favorite` = ? ORDER BY `modify_time` DESC", 1);
        // The int argument is widened to a long for binding, so every int value is matched
        // exactly.
        _statement.bindLong(1, isFavorite);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
            int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
            int _cursorIndexOfRoadId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_id");
            int _cursorIndexOfRoadStartId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_start_id");
            int _cursorIndexOfRoadEndId = CursorUtil.getColumnIndexOrThrow(_cursor, "road_end_id");
            int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
            int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
            int _cursorIndexOfViewpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "viewpoint");
            int _cursorIndexOfViewpointComment = CursorUtil.getColumnIndexOrThrow(_cursor, "viewpoint_comment");
            int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            int _cursorIndexOfModifyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "modify_time");
            Video[] _result = new Video[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                _result[_index] = new Video(_cursor.isNull(_cursorIndexOfVideoId) ? null : _cursor.getString(_cursorIndexOfVideoId), _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl), _cursor.getInt(_cursorIndexOfStatus), _cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment), _cursor.isNull(_cursorIndexOfRoadId) ? null : _cursor.getString(_cursorIndexOfRoadId), _cursor.isNull(_cursorIndexOfRoadStartId) ? null : _cursor.getString(_cursorIndexOfRoadStartId), _cursor.isNull(_cursorIndexOfRoadEndId) ? null : _cursor.getString(_cursorIndexOfRoadEndId), _cursor.isNull(_cursorIndexOfDirection) ? null : _cursor.getString(_cursorIndexOfDirection), _cursor.getDouble(_cursorIndexOfLatitude), _cursor.getDouble(_cursorIndexOfLongitude), _cursor.getInt(_cursorIndexOfCity), _cursor.getInt(_cursorIndexOfViewpoint), _cursor.isNull(_cursorIndexOfViewpointComment) ? null : _cursor.getString(_cursorIndexOfViewpointComment), _cursor.getInt(_cursorIndexOfPicture), _cursor.getInt(_cursorIndexOfIsFavorite), _cursor.getLong(_cursorIndexOfModifyTime));
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final int getCount() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM videos", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // COUNT(*) yields one row even on an empty table, giving 0. The moveToFirst check only
            // guards against a cursor with no rows.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
