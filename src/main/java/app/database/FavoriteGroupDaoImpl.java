package app.database;

import android.database.Cursor;

import c1.A6APTThS;
import c1.EMpnuyzd;
import c1.Ka84fUPw;
import c1.U6r335Pr;
import c1.uBT5UrJL;

import com.owen.roadcameramap.model.db.FavoriteGroup;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteGroupDaoImpl implements FavoriteGroupDao {
  private final uBT5UrJL __db;

  private final Ka84fUPw<FavoriteGroup> __insertionAdapterOfFavoriteGroup;

  private final U6r335Pr __preparedStmtOfUpdateName;

  private final EMpnuyzd<FavoriteGroup> __deletionAdapterOfFavoriteGroup;

  private final U6r335Pr __preparedStmtOfResetOrder;

  private final EMpnuyzd<FavoriteGroup> __updateAdapterOfFavoriteGroup;

  public FavoriteGroupDaoImpl(uBT5UrJL __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteGroup = new Ka84fUPw<FavoriteGroup>(__db) {
      @Override
      public String ebZ5jVfe() {
        // nullif binds an id of 0 as NULL, so a new group does not get 0 stored as its id; a row
        // with a conflicting key is replaced, not rejected.
        return "INSERT OR REPLACE INTO `favorite_group` (`id`,`name`,`order`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void U0kvS8T2(g1.CuPEmzjT statement, FavoriteGroup value) {
        // Parameter indices are 1-based and follow the column list above; a null name is bound as
        // SQL NULL.
        statement.SRkmdzfJ(1, value.getId());
        if (value.getName() == null) {
          statement.kz1hWpgZ(2);
        } else {
          statement.hMSmAzf9(2, value.getName());
        }
        statement.SRkmdzfJ(3, value.getOrder());
      }
    };
    this.__deletionAdapterOfFavoriteGroup = new EMpnuyzd<FavoriteGroup>(__db) {
      @Override
      public String ebZ5jVfe() {
        // Only the id picks the row; the name and order of the passed group are ignored.
        return "DELETE FROM `favorite_group` WHERE `id` = ?";
      }

      @Override
      public void U0kvS8T2(g1.CuPEmzjT statement, FavoriteGroup value) {
        statement.SRkmdzfJ(1, value.getId());
      }
    };
    this.__updateAdapterOfFavoriteGroup = new EMpnuyzd<FavoriteGroup>(__db) {
      @Override
      public String ebZ5jVfe() {
        // OR ABORT fails the statement on a constraint violation; the id is both set and matched,
        // so the row keeps its id.
        return "UPDATE OR ABORT `favorite_group` SET `id` = ?,`name` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void U0kvS8T2(g1.CuPEmzjT statement, FavoriteGroup value) {
        statement.SRkmdzfJ(1, value.getId());
        if (value.getName() == null) {
          statement.kz1hWpgZ(2);
        } else {
          statement.hMSmAzf9(2, value.getName());
        }
        statement.SRkmdzfJ(3, value.getOrder());
        statement.SRkmdzfJ(4, value.getId());
      }
    };
    this.__preparedStmtOfResetOrder = new U6r335Pr(__db) {
      @Override
      public String ebZ5jVfe() {
        // Affects every row, so all groups tie at order 0 afterwards.
        final String _query = "UPDATE `favorite_group` SET `order` = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateName = new U6r335Pr(__db) {
      @Override
      public String ebZ5jVfe() {
        final String _query = "UPDATE `favorite_group` SET `name` = ? WHERE `id` = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoriteGroup favoriteGroup) {
    // CZJ2BzPW is reached only if the write did not throw; jt7erfEk runs in every case.
    __db.Qv6H7VWA();
    __db.ebZ5jVfe();
    try {
      __insertionAdapterOfFavoriteGroup.CuPEmzjT(favoriteGroup);
      __db.CZJ2BzPW();
    } finally {
      __db.jt7erfEk();
    }
  }

  @Override
  public void update(final FavoriteGroup favoriteGroup) {
    __db.Qv6H7VWA();
    __db.ebZ5jVfe();
    try {
      final EMpnuyzd<FavoriteGroup> _adapter = __updateAdapterOfFavoriteGroup;
      final g1.CuPEmzjT _stmt = _adapter.ISyARpnL();
      try {
        _adapter.U0kvS8T2(_stmt, favoriteGroup);
        _stmt.ylZBipZe();
      } finally {
        // The statement is released even when binding or executing throws.
        _adapter.mbkki7b3(_stmt);
      }
      __db.CZJ2BzPW();
    } finally {
      __db.jt7erfEk();
    }
  }

  @Override
  public void delete(final FavoriteGroup favoriteGroup) {
    __db.Qv6H7VWA();
    __db.ebZ5jVfe();
    try {
      final EMpnuyzd<FavoriteGroup> _adapter = __deletionAdapterOfFavoriteGroup;
      final g1.CuPEmzjT _stmt = _adapter.ISyARpnL();
      try {
        _adapter.U0kvS8T2(_stmt, favoriteGroup);
        _stmt.ylZBipZe();
      } finally {
        _adapter.mbkki7b3(_stmt);
      }
      __db.CZJ2BzPW();
    } finally {
      __db.jt7erfEk();
    }
  }

  @Override
  public void resetOrder() {
    __db.Qv6H7VWA();
    // The statement is taken before ebZ5jVfe and given back only after jt7erfEk, in the finally
    // block.
    final g1.CuPEmzjT _stmt = __preparedStmtOfResetOrder.ISyARpnL();
    __db.ebZ5jVfe();
    try {
      _stmt.ylZBipZe();
      __db.CZJ2BzPW();
    } finally {
      __db.jt7erfEk();
      __preparedStmtOfResetOrder.mbkki7b3(_stmt);
    }
  }

  @Override
  public void updateName(final int id, final String name) {
    __db.Qv6H7VWA();
    final g1.CuPEmzjT _stmt = __preparedStmtOfUpdateName.ISyARpnL();
    // Parameters are bound before ebZ5jVfe; a null name sets the column to NULL.
    if (name == null) {
      _stmt.kz1hWpgZ(1);
    } else {
      _stmt.hMSmAzf9(1, name);
    }
    _stmt.SRkmdzfJ(2, id);
    __db.ebZ5jVfe();
    try {
      _stmt.ylZBipZe();
      __db.CZJ2BzPW();
    } finally {
      __db.jt7erfEk();
      __preparedStmtOfUpdateName.mbkki7b3(_stmt);
    }
  }

  @Override
  public FavoriteGroup[] getAll() {
    // Rows with equal order come back in no fixed sequence.
    final String _sql = "SELECT * FROM `favorite_group` ORDER BY `order` DESC";
    final A6APTThS _statement = A6APTThS.ebZ5jVfe(_sql, 0);
    __db.Qv6H7VWA();
    final Cursor _cursor = x6.mbkki7b3.dDAKKSRt(__db, _statement);
    try {
      final int _cursorIndexOfId = app.location.ISyARpnL.YdPt6BuV(_cursor, "id");
      final int _cursorIndexOfName = app.location.ISyARpnL.YdPt6BuV(_cursor, "name");
      final int _cursorIndexOfOrder = app.location.ISyARpnL.YdPt6BuV(_cursor, "order");
      // Sized from the row count, so an empty table gives an empty array, not null.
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
      // The cursor is closed and the statement released even if reading a row throws.
      _cursor.close();
      _statement.mbkki7b3();
    }
  }

  @Override
  public FavoriteGroup findByName(final String name) {
    // A null name never matches, since NULL = NULL is not true in SQL, so the result is null.
    final String _sql = "SELECT * FROM `favorite_group` WHERE `name` = ?";
    final A6APTThS _statement = A6APTThS.ebZ5jVfe(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.kz1hWpgZ(_argIndex);
    } else {
      _statement.hMSmAzf9(_argIndex, name);
    }
    __db.Qv6H7VWA();
    final Cursor _cursor = x6.mbkki7b3.dDAKKSRt(__db, _statement);
    try {
      final int _cursorIndexOfId = app.location.ISyARpnL.YdPt6BuV(_cursor, "id");
      final int _cursorIndexOfName = app.location.ISyARpnL.YdPt6BuV(_cursor, "name");
      final int _cursorIndexOfOrder = app.location.ISyARpnL.YdPt6BuV(_cursor, "order");
      final FavoriteGroup _result;
      // Only the first row is read; with duplicate names, which one comes first is not fixed by
      // the query.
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
      _statement.mbkki7b3();
    }
  }

  @Override
  public FavoriteGroup getItem() {
    final String _sql = "SELECT * FROM `favorite_group` WHERE `id` = ?";
    final A6APTThS _statement = A6APTThS.ebZ5jVfe(_sql, 1);
    int _argIndex = 1;
    // The id is always 1 whatever the caller wants; a missing row yields null.
    _statement.SRkmdzfJ(_argIndex, 1L);
    __db.Qv6H7VWA();
    final Cursor _cursor = x6.mbkki7b3.dDAKKSRt(__db, _statement);
    try {
      final int _cursorIndexOfId = app.location.ISyARpnL.YdPt6BuV(_cursor, "id");
      final int _cursorIndexOfName = app.location.ISyARpnL.YdPt6BuV(_cursor, "name");
      final int _cursorIndexOfOrder = app.location.ISyARpnL.YdPt6BuV(_cursor, "order");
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
      _statement.mbkki7b3();
    }
  }
}
