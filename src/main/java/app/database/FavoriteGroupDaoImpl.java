/*
 * Implements favorite-group data access over Room. The constructor builds reusable insert, update
 * and delete adapters and two shared UPDATE statements for the favorite_group table, and each
 * method runs its SQL against the given database. Each write runs in a transaction that is marked
 * successful only after its statement runs. Each read runs a SELECT, maps the id, name and order
 * of each row into a FavoriteGroup, and in a finally block closes the cursor and releases the
 * query. Shared statements are acquired on each call and released after the transaction ends, so
 * they can be reused.
 */
package app.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.owen.roadcameramap.model.db.FavoriteGroup;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteGroupDaoImpl implements FavoriteGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteGroup> __insertionAdapterOfFavoriteGroup;

  private final SharedSQLiteStatement __preparedStmtOfUpdateName;

  private final EntityDeletionOrUpdateAdapter<FavoriteGroup> __deletionAdapterOfFavoriteGroup;

  private final SharedSQLiteStatement __preparedStmtOfResetOrder;

  private final EntityDeletionOrUpdateAdapter<FavoriteGroup> __updateAdapterOfFavoriteGroup;

  public FavoriteGroupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteGroup = new EntityInsertionAdapter<FavoriteGroup>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a group whose id is still 0 is written with a NULL
        // id rather than 0; with OR REPLACE, a row that conflicts on a key replaces the existing
        // row instead of failing.
        return "INSERT OR REPLACE INTO `favorite_group` (`id`,`name`,`order`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteGroup value) {
        statement.bindLong(1, value.getId());
        // A null name binds SQL NULL because bindString is not called with null.
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        statement.bindLong(3, value.getOrder());
      }
    };
    this.__deletionAdapterOfFavoriteGroup = new EntityDeletionOrUpdateAdapter<FavoriteGroup>(__db) {
      @Override
      public String createQuery() {
        // Only the id is bound, so the other fields of the passed group play no part in choosing
        // which row is deleted.
        return "DELETE FROM `favorite_group` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteGroup value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfFavoriteGroup = new EntityDeletionOrUpdateAdapter<FavoriteGroup>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once in WHERE, so a group whose id
        // matches no row changes nothing; OR ABORT backs out just this statement on a constraint
        // failure.
        return "UPDATE OR ABORT `favorite_group` SET `id` = ?,`name` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FavoriteGroup value) {
        statement.bindLong(1, value.getId());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        statement.bindLong(3, value.getOrder());
        statement.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfResetOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row gets order 0, so afterwards the ORDER BY in getAll no longer tells rows apart
        // and the database picks their sequence.
        final String _query = "UPDATE `favorite_group` SET `order` = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `favorite_group` SET `name` = ? WHERE `id` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteGroup favoriteGroup) {
    // setTransactionSuccessful is reached only if the write did not throw; endTransaction runs in every case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteGroup.insert(favoriteGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteGroup favoriteGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one group; the count of changed rows it returns is not
      // used here.
      __updateAdapterOfFavoriteGroup.handle(favoriteGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteGroup favoriteGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteGroup.handle(favoriteGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void resetOrder() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before beginTransaction and given back only after endTransaction, in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetOrder.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetOrder.release(_stmt);
    }
  }

  @Override
  public void updateName(final int id, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.acquire();
    // Parameters are bound before beginTransaction; a null name sets the column to NULL.
    if (name == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, name);
    }
    // The id goes to the second placeholder, which matches WHERE id = ? after SET name = ?.
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateName.release(_stmt);
    }
  }

  @Override
  public FavoriteGroup[] getAll() {
    // DESC puts the highest order first: groups with orders 5, 2 and 0 come back in that sequence.
    final String _sql = "SELECT * FROM `favorite_group` ORDER BY `order` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // The array is sized from the row count, so an empty table yields a zero-length array, never
      // null.
      final FavoriteGroup[] _result = new FavoriteGroup[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final FavoriteGroup _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new FavoriteGroup(_tmpId,_tmpName,_tmpOrder);
        _result[_index] = _item;
        _index += 1;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteGroup findByName(final String name) {
    // In SQL, = never matches NULL, so a null name finds no row and the method returns null.
    final String _sql = "SELECT * FROM `favorite_group` WHERE `name` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final FavoriteGroup _result;
      // Only the first matching row is used; any other rows with the same name are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result = new FavoriteGroup(_tmpId,_tmpName,_tmpOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteGroup getItem() {
    final String _sql = "SELECT * FROM `favorite_group` WHERE `id` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound parameter is always 1, so this looks up the group with id 1 and returns null when
    // there is no such row.
    _statement.bindLong(_argIndex, 1L);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final FavoriteGroup _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result = new FavoriteGroup(_tmpId,_tmpName,_tmpOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
