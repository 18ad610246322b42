package app.database;

import android.database.Cursor;

import app.location.ISyARpnL;

import c1.A6APTThS;
import c1.EMpnuyzd;
import c1.Ka84fUPw;
import c1.U6r335Pr;
import c1.uBT5UrJL;

import com.owen.roadcameramap.model.db.FavoriteVideo;

import g1.CuPEmzjT;

import x6.mbkki7b3;

/**
 * Data access for the `favorite_video` table, whose columns are videoId, comment, url, picture,
 * order and group; every query here reads all six by name.
 */
public final class FavoriteVideoDaoImpl implements FavoriteVideoDao {
    private final uBT5UrJL database;

    private final Ka84fUPw<FavoriteVideo> insertionAdapterOfFavoriteVideo;

    private final EMpnuyzd<FavoriteVideo> deletionAdapterOfFavoriteVideo;

    private final EMpnuyzd<FavoriteVideo> updateAdapterOfFavoriteVideo;

    private final U6r335Pr editFavoriteStatement;

    public FavoriteVideoDaoImpl(final uBT5UrJL database) {
        this.database = database;
        this.insertionAdapterOfFavoriteVideo = new Ka84fUPw<FavoriteVideo>(database) {
            @Override
            public String ebZ5jVfe() {
                // OR REPLACE makes inserting a row with an existing key overwrite that row instead
                // of failing. The placeholders 1 to 6 follow the column list, so the binder below
                // must keep that order.
                return "INSERT OR REPLACE INTO `favorite_video` (`videoId`,`comment`,`url`,`picture`,`order`,`group`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void U0kvS8T2(final CuPEmzjT statement,
                                 final FavoriteVideo entity) {
                // A null string goes through kz1hWpgZ and a non-null one through hMSmAzf9; the
                // primitive columns have no null case.
                if (entity.getVideoId() == null) {
                    statement.kz1hWpgZ(1);
                } else {
                    statement.hMSmAzf9(1, entity.getVideoId());
                }
                if (entity.getComment() == null) {
                    statement.kz1hWpgZ(2);
                } else {
                    statement.hMSmAzf9(2, entity.getComment());
                }
                if (entity.getUrl() == null) {
                    statement.kz1hWpgZ(3);
                } else {
                    statement.hMSmAzf9(3, entity.getUrl());
                }
                statement.SRkmdzfJ(4, entity.getPicture());
                statement.SRkmdzfJ(5, entity.getOrder());
                statement.SRkmdzfJ(6, entity.getGroup());
            }
        };
        this.deletionAdapterOfFavoriteVideo = new EMpnuyzd<FavoriteVideo>(database) {
            @Override
            public String ebZ5jVfe() {
                // Rows are matched on videoId alone, so the other fields of the passed entity do
                // not affect which row goes.
                return "DELETE FROM `favorite_video` WHERE `videoId` = ?";
            }

            @Override
            public void U0kvS8T2(final CuPEmzjT statement,
                                 final FavoriteVideo entity) {
                if (entity.getVideoId() == null) {
                    statement.kz1hWpgZ(1);
                } else {
                    statement.hMSmAzf9(1, entity.getVideoId());
                }
            }
        };
        this.updateAdapterOfFavoriteVideo = new EMpnuyzd<FavoriteVideo>(database) {
            @Override
            public String ebZ5jVfe() {
                // OR ABORT stops the statement on a constraint conflict. Placeholder 7 is the
                // WHERE key, so videoId is bound twice and the key column is rewritten with the
                // value it already has.
                return "UPDATE OR ABORT `favorite_video` SET `videoId` = ?,`comment` = ?,`url` = ?,`picture` = ?,`order` = ?,`group` = ? WHERE `videoId` = ?";
            }

            @Override
            public void U0kvS8T2(final CuPEmzjT statement,
                                 final FavoriteVideo entity) {
                if (entity.getVideoId() == null) {
                    statement.kz1hWpgZ(1);
                } else {
                    statement.hMSmAzf9(1, entity.getVideoId());
                }
                if (entity.getComment() == null) {
                    statement.kz1hWpgZ(2);
                } else {
                    statement.hMSmAzf9(2, entity.getComment());
                }
                if (entity.getUrl() == null) {
                    statement.kz1hWpgZ(3);
                } else {
                    statement.hMSmAzf9(3, entity.getUrl());
                }
                statement.SRkmdzfJ(4, entity.getPicture());
                statement.SRkmdzfJ(5, entity.getOrder());
                statement.SRkmdzfJ(6, entity.getGroup());
                // Same value as position 1; it selects the row to update.
                if (entity.getVideoId() == null) {
                    statement.kz1hWpgZ(7);
                } else {
                    statement.hMSmAzf9(7, entity.getVideoId());
                }
            }
        };
        this.editFavoriteStatement = new U6r335Pr(database) {
            @Override
            public String ebZ5jVfe() {
                // language=SQLite
                final String query = "UPDATE `favorite_video` SET `group` = ?, `order` = ? WHERE `videoId` = ?";
                return query;
            }
        };
    }

    @Override
    public void insert(final FavoriteVideo video) {
        pb.Qv6H7VWA();
        database.ebZ5jVfe();
        try {
            insertionAdapterOfFavoriteVideo.CuPEmzjT(video);
            // Reached only when CuPEmzjT returns normally; jt7erfEk in the finally runs on both
            // paths.
            database.CZJ2BzPW();
        } finally {
            database.jt7erfEk();
        }
    }

    @Override
    public FavoriteVideo[] getAll() {
        // Highest `order` comes first, so a row given a larger order value sorts to the front.
        final String sql = "SELECT * FROM `favorite_video` ORDER BY `order` DESC";
        final A6APTThS statement = A6APTThS.ebZ5jVfe(sql, 0);
        pb.Qv6H7VWA();
        final Cursor cursor = mbkki7b3.dDAKKSRt(database, statement);
        try {
            final int columnIndex = ISyARpnL.YdPt6BuV(cursor, "videoId");
            final int columnIndex1 = ISyARpnL.YdPt6BuV(cursor, "comment");
            final int columnIndex2 = ISyARpnL.YdPt6BuV(cursor, "url");
            final int columnIndex3 = ISyARpnL.YdPt6BuV(cursor, "picture");
            final int columnIndex4 = ISyARpnL.YdPt6BuV(cursor, "order");
            final int columnIndex5 = ISyARpnL.YdPt6BuV(cursor, "group");
            // The array is sized from the row count, so an empty table gives a zero-length array,
            // never null.
            final FavoriteVideo[] result = new FavoriteVideo[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                final String _tmpVideoId;
                if (cursor.isNull(columnIndex)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = cursor.getString(columnIndex);
                }
                final String _tmpComment;
                if (cursor.isNull(columnIndex1)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = cursor.getString(columnIndex1);
                }
                final String _tmpUrl;
                if (cursor.isNull(columnIndex2)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(columnIndex2);
                }
                // picture and group are read as int but order as long, matching the FavoriteVideo
                // constructor.
                final int _tmpPicture = cursor.getInt(columnIndex3);
                final long _tmpOrder = cursor.getLong(columnIndex4);
                final int _tmpGroup = cursor.getInt(columnIndex5);
                result[index] = new FavoriteVideo(_tmpVideoId, _tmpComment, _tmpUrl, _tmpPicture, _tmpOrder,
                        _tmpGroup);
                index++;
            }
            return result;
        } finally {
            // The cursor is closed before the statement is released, even when reading a row
            // throws.
            cursor.close();
            statement.mbkki7b3();
        }
    }

    @Override
    public FavoriteVideo findByPath(final String path) {
        // The path argument is compared with the videoId column.
        final String sql = "SELECT * FROM `favorite_video` WHERE `videoId` = ?";
        final A6APTThS statement = A6APTThS.ebZ5jVfe(sql, 1);
        if (path == null) {
            statement.kz1hWpgZ(1);
        } else {
            statement.hMSmAzf9(1, path);
        }
        pb.Qv6H7VWA();
        final Cursor cursor = mbkki7b3.dDAKKSRt(database, statement);
        try {
            final int columnIndex = ISyARpnL.YdPt6BuV(cursor, "videoId");
            final int columnIndex1 = ISyARpnL.YdPt6BuV(cursor, "comment");
            final int columnIndex2 = ISyARpnL.YdPt6BuV(cursor, "url");
            final int columnIndex3 = ISyARpnL.YdPt6BuV(cursor, "picture");
            final int columnIndex4 = ISyARpnL.YdPt6BuV(cursor, "order");
            final int columnIndex5 = ISyARpnL.YdPt6BuV(cursor, "group");
            final FavoriteVideo result;
            // Only the first matching row is used; with no match the method returns null.
            if (cursor.moveToFirst()) {
                final String _tmpVideoId;
                if (cursor.isNull(columnIndex)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = cursor.getString(columnIndex);
                }
                final String _tmpComment;
                if (cursor.isNull(columnIndex1)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = cursor.getString(columnIndex1);
                }
                final String _tmpUrl;
                if (cursor.isNull(columnIndex2)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(columnIndex2);
                }
                final int _tmpPicture = cursor.getInt(columnIndex3);
                final long _tmpOrder = cursor.getLong(columnIndex4);
                final int _tmpGroup = cursor.getInt(columnIndex5);
                result = new FavoriteVideo(_tmpVideoId, _tmpComment, _tmpUrl, _tmpPicture, _tmpOrder, _tmpGroup);
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
            statement.mbkki7b3();
        }
    }

    @Override
    public FavoriteVideo[] getByGroupId(final int groupId) {
        // Same ordering as getAll, limited to one group.
        final String sql = "SELECT * FROM `favorite_video` WHERE `group` = ? ORDER BY `order` DESC";
        final A6APTThS statement = A6APTThS.ebZ5jVfe(sql, 1);
        statement.SRkmdzfJ(1, groupId);
        pb.Qv6H7VWA();
        final Cursor cursor = mbkki7b3.dDAKKSRt(database, statement);
        try {
            final int columnIndex = ISyARpnL.YdPt6BuV(cursor, "videoId");
            final int columnIndex1 = ISyARpnL.YdPt6BuV(cursor, "comment");
            final int columnIndex2 = ISyARpnL.YdPt6BuV(cursor, "url");
            final int columnIndex3 = ISyARpnL.YdPt6BuV(cursor, "picture");
            final int columnIndex4 = ISyARpnL.YdPt6BuV(cursor, "order");
            final int columnIndex5 = ISyARpnL.YdPt6BuV(cursor, "group");
            final FavoriteVideo[] result = new FavoriteVideo[cursor.getCount()];
            int index = 0;
            while (cursor.moveToNext()) {
                final String _tmpVideoId;
                if (cursor.isNull(columnIndex)) {
                    _tmpVideoId = null;
                } else {
                    _tmpVideoId = cursor.getString(columnIndex);
                }
                final String _tmpComment;
                if (cursor.isNull(columnIndex1)) {
                    _tmpComment = null;
                } else {
                    _tmpComment = cursor.getString(columnIndex1);
                }
                final String _tmpUrl;
                if (cursor.isNull(columnIndex2)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = cursor.getString(columnIndex2);
                }
                final int _tmpPicture = cursor.getInt(columnIndex3);
                final long _tmpOrder = cursor.getLong(columnIndex4);
                final int _tmpGroup = cursor.getInt(columnIndex5);
                result[index] = new FavoriteVideo(_tmpVideoId, _tmpComment, _tmpUrl, _tmpPicture, _tmpOrder,
                        _tmpGroup);
                index++;
            }
            return result;
        } finally {
            cursor.close();
            statement.mbkki7b3();
        }
    }

    @Override
    public int updateGroup(final String videoId, final int groupId, final long maxOrder) {
        pb.Qv6H7VWA();
        // The statement is borrowed here and always handed back through mbkki7b3 in the finally,
        // even if binding or execution throws.
        final CuPEmzjT stmt = editFavoriteStatement.ISyARpnL();
        int _argIndex = 1;
        stmt.SRkmdzfJ(_argIndex, groupId);
        _argIndex = 2;
        // maxOrder is written into `order`, so with the DESC sort the moved video lists first in
        // its new group when maxOrder exceeds the others.
        stmt.SRkmdzfJ(_argIndex, maxOrder);
        _argIndex = 3;
        if (videoId == null) {
            stmt.kz1hWpgZ(_argIndex);
        } else {
            stmt.hMSmAzf9(_argIndex, videoId);
        }
        // Parameters are bound before ebZ5jVfe, so that call precedes only the execution step.
        database.ebZ5jVfe();
        try {
            // The count is returned only after CZJ2BzPW; an exception skips it and jt7erfEk still
            // runs.
            final int _result = stmt.ylZBipZe();
            database.CZJ2BzPW();
            return _result;
        } finally {
            database.jt7erfEk();
            editFavoriteStatement.mbkki7b3(stmt);
        }
    }
}
