/*
 * Implements the app's Room database over three tables: videos, favorite_group and favorite_video.
 * createOpenHelper wires up a RoomOpenHelper whose delegate creates, drops and validates the
 * version-4 schema and passes lifecycle events on to registered callbacks; the helper itself comes
 * from the configured factory. The invalidation tracker watches the same three tables, and
 * clearAllTables empties them. Each DAO getter builds its DAO on the first request and returns
 * that same instance afterwards.
 */
package com.owen.roadcameramap.model.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import app.database.FavoriteGroupDao;
import app.database.FavoriteGroupDaoImpl;
import app.database.FavoriteVideoDao;
import app.database.FavoriteVideoDaoImpl;
import app.database.VideoDao;
import app.database.VideoDaoImpl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsbroadcastDb_Impl extends NewsbroadcastDb {
  // Null until the matching getter first runs; volatile so the getter's unlocked read sees a DAO
  // only once it is fully constructed.
  private volatile VideoDao _videoDao;

  private volatile FavoriteGroupDao _favoriteGroupDao;

  private volatile FavoriteVideoDao _favoriteVideoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(4) sets the schema version. On open, RoomOpenHelper accepts the database when the
    // hash stored in room_master_table equals either of the two strings passed after the delegate.
    // It then creates, migrates or validates the tables through these callbacks.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // videos is keyed by video_id. direction is its only nullable column, and is_favorite is
        // stored as an INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`video_id` TEXT NOT NULL, `url` TEXT NOT NULL, `status` INTEGER NOT NULL, `comment` TEXT NOT NULL, `road_id` TEXT NOT NULL, `road_start_id` TEXT NOT NULL, `road_end_id` TEXT NOT NULL, `direction` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `city` INTEGER NOT NULL, `viewpoint` INTEGER NOT NULL, `viewpoint_comment` TEXT NOT NULL, `picture` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `modify_time` INTEGER NOT NULL, PRIMARY KEY(`video_id`))");
        // AUTOINCREMENT stops SQLite from reusing an id after its row is deleted. order and group
        // are quoted because both are SQL keywords.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL)");
        // favorite_video holds one row per videoId. Its group column has no foreign key, so the
        // database itself does not tie it to a favorite_group id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_video` (`videoId` TEXT NOT NULL, `comment` TEXT NOT NULL, `url` TEXT NOT NULL, `picture` INTEGER NOT NULL, `order` INTEGER NOT NULL, `group` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the schema's identity hash, the same string as the first hash passed to
        // RoomOpenHelper. INSERT OR REPLACE makes a rerun overwrite the row instead of duplicating
        // it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8c909699a0ee21c3869cd219c0c059e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room falls back to a destructive migration; IF EXISTS lets it succeed even
        // when some tables are absent. Registered callbacks are then told through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `videos`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_group`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_video`");
        // mCallbacks is null when the database was built without callbacks, so every relay loop
        // checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Called only for a newly created database, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker starts, because the tracker needs the
        // open database for its setup, and before user callbacks see it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table in turn against its expected columns, foreign keys and indices. The
      // first mismatch returns false with an Expected/Found message, and later tables go
      // unchecked. RoomOpenHelper turns a false result into an IllegalStateException that carries
      // this message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsVideos = new HashMap<String, TableInfo.Column>(16);
        // The Column arguments are name, SQL type, notNull, primary-key position (1 for the sole
        // key column, 0 otherwise), default value, and where the definition came from.
        _columnsVideos.put("video_id", new TableInfo.Column("video_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("road_id", new TableInfo.Column("road_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("road_start_id", new TableInfo.Column("road_start_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("road_end_id", new TableInfo.Column("road_end_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // direction is the one column with notNull false, matching its CREATE TABLE definition.
        _columnsVideos.put("direction", new TableInfo.Column("direction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("city", new TableInfo.Column("city", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("viewpoint", new TableInfo.Column("viewpoint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("viewpoint_comment", new TableInfo.Column("viewpoint_comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("picture", new TableInfo.Column("picture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideos.put("modify_time", new TableInfo.Column("modify_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideos = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideos = new TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos);
        // Reads the table's actual shape from the open database for comparison.
        final TableInfo _existingVideos = TableInfo.read(_db, "videos");
        if (! _infoVideos.equals(_existingVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "videos(com.owen.roadcameramap.model.db.Video).\n"
                  + " Expected:\n" + _infoVideos + "\n"
                  + " Found:\n" + _existingVideos);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteGroup = new HashMap<String, TableInfo.Column>(3);
        _columnsFavoriteGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGroup.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteGroup.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteGroup = new TableInfo("favorite_group", _columnsFavoriteGroup, _foreignKeysFavoriteGroup, _indicesFavoriteGroup);
        final TableInfo _existingFavoriteGroup = TableInfo.read(_db, "favorite_group");
        if (! _infoFavoriteGroup.equals(_existingFavoriteGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_group(com.owen.roadcameramap.model.db.FavoriteGroup).\n"
                  + " Expected:\n" + _infoFavoriteGroup + "\n"
                  + " Found:\n" + _existingFavoriteGroup);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteVideo = new HashMap<String, TableInfo.Column>(6);
        _columnsFavoriteVideo.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteVideo.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteVideo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteVideo.put("picture", new TableInfo.Column("picture", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteVideo.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteVideo.put("group", new TableInfo.Column("group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteVideo = new TableInfo("favorite_video", _columnsFavoriteVideo, _foreignKeysFavoriteVideo, _indicesFavoriteVideo);
        final TableInfo _existingFavoriteVideo = TableInfo.read(_db, "favorite_video");
        if (! _infoFavoriteVideo.equals(_existingFavoriteVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_video(com.owen.roadcameramap.model.db.FavoriteVideo).\n"
                  + " Expected:\n" + _infoFavoriteVideo + "\n"
                  + " Found:\n" + _existingFavoriteVideo);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f8c909699a0ee21c3869cd219c0c059e", "98270ead2115c1ea9389f3cc49851f5c");
    // Builds the helper configuration from Room's: the database name and this open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches exactly the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "videos","favorite_group","favorite_video");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three DELETEs share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `videos`");
      _db.execSQL("DELETE FROM `favorite_group`");
      _db.execSQL("DELETE FROM `favorite_video`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. The FULL checkpoint copies the write-ahead
      // log into the database file so that VACUUM can then shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller holds an outer one, endTransaction
      // has not ended it and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Lists each DAO as needing no type converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(VideoDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FavoriteGroupDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FavoriteVideoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: the database declares no auto-migration specs, and getAutoMigrations returns no
    // migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public VideoDao videoDao() {
    // Fast path with no lock once the DAO exists. Otherwise the check repeats under the lock, so
    // only one VideoDaoImpl is ever made.
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDaoImpl(this);
        }
        return _videoDao;
      }
    }
  }

  @Override
  public FavoriteGroupDao favoriteGroupDao() {
    // Same double-checked creation as videoDao, locking on the database instance that all three
    // getters share.
    if (_favoriteGroupDao != null) {
      return _favoriteGroupDao;
    } else {
      synchronized(this) {
        if(_favoriteGroupDao == null) {
          _favoriteGroupDao = new FavoriteGroupDaoImpl(this);
        }
        return _favoriteGroupDao;
      }
    }
  }

  @Override
  public FavoriteVideoDao favoriteVideoDao() {
    // Same pattern again. Because all three getters share one lock, creating one DAO briefly
    // blocks the first call of another.
    if (_favoriteVideoDao != null) {
      return _favoriteVideoDao;
    } else {
      synchronized(this) {
        if(_favoriteVideoDao == null) {
          _favoriteVideoDao = new FavoriteVideoDaoImpl(this);
        }
        return _favoriteVideoDao;
      }
    }
  }
}
