/*
 * Maps PersistedGame objects to rows of the PersistedGame table and back. The constructor prepares
 * three statement adapters: insert-or-replace, delete by the owner, gameMode and gameType key, and
 * update by that same key. insert, delete and update each run one adapter inside its own database
 * transaction. The two loadEventualPersistedGame overloads bind their arguments, run a SELECT and
 * rebuild one PersistedGame per row by reading each column by name. Every statement and
 * transaction goes through the RoomDatabase given to the constructor.
 */
package com.telvezo.android.cards.persistence.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvezo.android.cards.persistence.room.entities.PersistedGame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersistenceModelPersistedGameDao_Impl implements PersistenceModelPersistedGameDao {
  // Database shared with the owning PersistenceDatabase_Impl; the adapters below are created
  // against the same instance.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PersistedGame> __insertionAdapterOfPersistedGame;

  private final EntityDeletionOrUpdateAdapter<PersistedGame> __deletionAdapterOfPersistedGame;

  private final EntityDeletionOrUpdateAdapter<PersistedGame> __updateAdapterOfPersistedGame;

  public PersistenceModelPersistedGameDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Bind indexes follow the column list in createQuery: 1 owner, 2 gameMode, 3 gameType, 4
    // upsertDate, 5 gameStatus, 6 gameSubtatus, 7 gameCompletedSubtatus, 8 gameData.
    this.__insertionAdapterOfPersistedGame = new EntityInsertionAdapter<PersistedGame>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes this an upsert: inserting ("a","m","t") a second time replaces the
        // first row, leaving one row that holds the second call's values.
        return "INSERT OR REPLACE INTO `PersistedGame` (`owner`,`gameMode`,`gameType`,`upsertDate`,`gameStatus`,`gameSubtatus`,`gameCompletedSubtatus`,`gameData`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PersistedGame value) {
        // A null key string is bound as NULL; the NOT NULL columns have no default, so SQLite
        // aborts the statement instead of storing the row.
        if (value.getOwner() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOwner());
        }
        if (value.getGameMode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGameMode());
        }
        if (value.getGameType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGameType());
        }
        // upsertDate is a primitive long, so it is always bound and needs no null branch.
        statement.bindLong(4, value.getUpsertDate());
        if (value.getGameStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGameStatus());
        }
        if (value.getGameSubtatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGameSubtatus());
        }
        if (value.getGameCompletedSubtatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getGameCompletedSubtatus());
        }
        // gameData goes in as a BLOB; binding NULL here fails the column's NOT NULL constraint.
        if (value.getGameData() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, value.getGameData());
        }
      }
    };
    // Deletion matches only the three key columns, so every other field of the passed object is
    // ignored.
    this.__deletionAdapterOfPersistedGame = new EntityDeletionOrUpdateAdapter<PersistedGame>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `PersistedGame` WHERE `owner` = ? AND `gameMode` = ? AND `gameType` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PersistedGame value) {
        if (value.getOwner() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOwner());
        }
        if (value.getGameMode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGameMode());
        }
        if (value.getGameType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGameType());
        }
      }
    };
    // Binds 11 parameters: 1 to 8 are the new values in column order and 9 to 11 are the key for
    // the WHERE clause. Both come from the same object, so this statement can never change a row's
    // key, and a game whose key has no row updates nothing.
    this.__updateAdapterOfPersistedGame = new EntityDeletionOrUpdateAdapter<PersistedGame>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation, such as NULL in a NOT NULL column, throw instead
        // of being silently resolved.
        return "UPDATE OR ABORT `PersistedGame` SET `owner` = ?,`gameMode` = ?,`gameType` = ?,`upsertDate` = ?,`gameStatus` = ?,`gameSubtatus` = ?,`gameCompletedSubtatus` = ?,`gameData` = ? WHERE `owner` = ? AND `gameMode` = ? AND `gameType` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PersistedGame value) {
        if (value.getOwner() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOwner());
        }
        if (value.getGameMode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getGameMode());
        }
        if (value.getGameType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getGameType());
        }
        statement.bindLong(4, value.getUpsertDate());
        if (value.getGameStatus() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getGameStatus());
        }
        if (value.getGameSubtatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getGameSubtatus());
        }
        if (value.getGameCompletedSubtatus() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getGameCompletedSubtatus());
        }
        if (value.getGameData() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, value.getGameData());
        }
        // WHERE parameters repeat the key getters; their order must match the owner, gameMode,
        // gameType order in the query.
        if (value.getOwner() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getOwner());
        }
        if (value.getGameMode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getGameMode());
        }
        if (value.getGameType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getGameType());
        }
      }
    };
  }

  @Override
  public void insert(final PersistedGame game) {
    // Room's check that no suspending transaction is in progress, since this method opens its own
    // blocking transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the change back.
      this.__insertionAdapterOfPersistedGame.insert(game);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final PersistedGame game) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // handle runs the delete for the object's key; a key with no matching row removes nothing
      // and raises no error.
      this.__deletionAdapterOfPersistedGame.handle(game);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(final PersistedGame game) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // A failed update leaves the transaction unmarked, so endTransaction rolls it back just as
      // in insert.
      this.__updateAdapterOfPersistedGame.handle(game);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<PersistedGame> loadEventualPersistedGame(final String owner, final String gameMode,
      final String gameType) {
    // The WHERE clause covers the whole primary key, so the list holds zero or one row. A null
    // argument is bound as NULL, and = NULL never matches in SQL, so the result is then empty.
    final String _sql = "SELECT * FROM PersistedGame WHERE owner = ? AND gameMode = ? AND gameType = ?";
    // Takes a pooled query object sized for three arguments; release in the finally block hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (owner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owner);
    }
    _argIndex = 2;
    if (gameMode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameMode);
    }
    _argIndex = 3;
    if (gameType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameType);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and each lookup throws if
      // the column is absent from the result.
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfGameMode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameMode");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfUpsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upsertDate");
      final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
      final int _cursorIndexOfGameSubtatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSubtatus");
      final int _cursorIndexOfGameCompletedSubtatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameCompletedSubtatus");
      final int _cursorIndexOfGameData = CursorUtil.getColumnIndexOrThrow(_cursor, "gameData");
      // The capacity comes from the row count, so the list does not grow while rows are added.
      final List<PersistedGame> _result = new ArrayList<PersistedGame>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersistedGame _item;
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final String _tmpGameMode;
        if (_cursor.isNull(_cursorIndexOfGameMode)) {
          _tmpGameMode = null;
        } else {
          _tmpGameMode = _cursor.getString(_cursorIndexOfGameMode);
        }
        final String _tmpGameType;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        }
        final long _tmpUpsertDate;
        // Read without an isNull check because the column is NOT NULL; a NULL would read as 0.
        _tmpUpsertDate = _cursor.getLong(_cursorIndexOfUpsertDate);
        final String _tmpGameStatus;
        if (_cursor.isNull(_cursorIndexOfGameStatus)) {
          _tmpGameStatus = null;
        } else {
          _tmpGameStatus = _cursor.getString(_cursorIndexOfGameStatus);
        }
        final String _tmpGameSubtatus;
        if (_cursor.isNull(_cursorIndexOfGameSubtatus)) {
          _tmpGameSubtatus = null;
        } else {
          _tmpGameSubtatus = _cursor.getString(_cursorIndexOfGameSubtatus);
        }
        final String _tmpGameCompletedSubtatus;
        if (_cursor.isNull(_cursorIndexOfGameCompletedSubtatus)) {
          _tmpGameCompletedSubtatus = null;
        } else {
          _tmpGameCompletedSubtatus = _cursor.getString(_cursorIndexOfGameCompletedSubtatus);
        }
        final byte[] _tmpGameData;
        if (_cursor.isNull(_cursorIndexOfGameData)) {
          _tmpGameData = null;
        } else {
          _tmpGameData = _cursor.getBlob(_cursorIndexOfGameData);
        }
        // Arguments follow the constructor's order, which matches the table's column order.
        _item = new PersistedGame(_tmpOwner,_tmpGameMode,_tmpGameType,_tmpUpsertDate,_tmpGameStatus,_tmpGameSubtatus,_tmpGameCompletedSubtatus,_tmpGameData);
        _result.add(_item);
      }
      // An empty list, never null, is returned when no row matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PersistedGame> loadEventualPersistedGame(final String owner, final String gameMode,
      final String gameType, final String suspendedStatus, final String playingStatus) {
    // Same key filter plus a status that equals either argument: passing "S" and "P" returns the
    // row only if its gameStatus is "S" or "P". A null for either status makes that half of the OR
    // never match.
    final String _sql = "SELECT * FROM PersistedGame WHERE owner = ? AND gameMode = ? AND gameType = ? AND (gameStatus = ? OR gameStatus = ?)";
    // Five placeholders, bound in the order the arguments appear in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (owner == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, owner);
    }
    _argIndex = 2;
    if (gameMode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameMode);
    }
    _argIndex = 3;
    if (gameType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameType);
    }
    _argIndex = 4;
    if (suspendedStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, suspendedStatus);
    }
    _argIndex = 5;
    if (playingStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playingStatus);
    }
    this.db.assertNotSuspendingTransaction();
    // The query runs outside any transaction started here; the cursor and the pooled statement are
    // freed in the finally block.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfGameMode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameMode");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfUpsertDate = CursorUtil.getColumnIndexOrThrow(_cursor, "upsertDate");
      final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
      final int _cursorIndexOfGameSubtatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameSubtatus");
      final int _cursorIndexOfGameCompletedSubtatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameCompletedSubtatus");
      final int _cursorIndexOfGameData = CursorUtil.getColumnIndexOrThrow(_cursor, "gameData");
      // Rows are rebuilt exactly as in the three-argument overload.
      final List<PersistedGame> _result = new ArrayList<PersistedGame>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersistedGame _item;
        final String _tmpOwner;
        if (_cursor.isNull(_cursorIndexOfOwner)) {
          _tmpOwner = null;
        } else {
          _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
        }
        final String _tmpGameMode;
        if (_cursor.isNull(_cursorIndexOfGameMode)) {
          _tmpGameMode = null;
        } else {
          _tmpGameMode = _cursor.getString(_cursorIndexOfGameMode);
        }
        final String _tmpGameType;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        }
        final long _tmpUpsertDate;
        _tmpUpsertDate = _cursor.getLong(_cursorIndexOfUpsertDate);
        final String _tmpGameStatus;
        if (_cursor.isNull(_cursorIndexOfGameStatus)) {
          _tmpGameStatus = null;
        } else {
          _tmpGameStatus = _cursor.getString(_cursorIndexOfGameStatus);
        }
        final String _tmpGameSubtatus;
        if (_cursor.isNull(_cursorIndexOfGameSubtatus)) {
          _tmpGameSubtatus = null;
        } else {
          _tmpGameSubtatus = _cursor.getString(_cursorIndexOfGameSubtatus);
        }
        final String _tmpGameCompletedSubtatus;
        if (_cursor.isNull(_cursorIndexOfGameCompletedSubtatus)) {
          _tmpGameCompletedSubtatus = null;
        } else {
          _tmpGameCompletedSubtatus = _cursor.getString(_cursorIndexOfGameCompletedSubtatus);
        }
        final byte[] _tmpGameData;
        if (_cursor.isNull(_cursorIndexOfGameData)) {
          _tmpGameData = null;
        } else {
          _tmpGameData = _cursor.getBlob(_cursorIndexOfGameData);
        }
        _item = new PersistedGame(_tmpOwner,_tmpGameMode,_tmpGameType,_tmpUpsertDate,_tmpGameStatus,_tmpGameSubtatus,_tmpGameCompletedSubtatus,_tmpGameData);
        _result.add(_item);
      }
      // Empty when the key has no row or when its status matches neither argument.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every field maps to a native SQLite type;
  // PersistenceDatabase_Impl reports it through getRequiredTypeConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
