/*
 * Stores and queries OnlineGamePlayed rows of twelve columns: status, start date, match, game
 * type, error fields, four seat player IDs, two flags and a crash status. The constructor prepares
 * an insert adapter and an update adapter that finds rows by matchID plus southPlayerID. It also
 * prepares two shared statements: one sets processed = 1 for a given gameStatus, the other deletes
 * rows with processed = 1. A row with processed = 0 is returned by allUnprocessedOnlineGamePlayed,
 * becomes processed = 1 through the mark method, and is then removed by the delete method, though
 * nothing here enforces that order. Each write runs in its own transaction, and each read uses a
 * pooled query released in finally.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.OnlineGamePlayed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Booleans are stored as the integers 1 and 0 and every other field as a nullable String or Long,
 * so no type converter is needed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OnlineGamePlayedDao_Impl implements OnlineGamePlayedDao {
  // Handle used for every statement, transaction and query in this class.
  private final RoomDatabase __db;

  // Reused compiled INSERT for insert(); bind fills twelve placeholders in the order of its column
  // list.
  private final EntityInsertionAdapter<OnlineGamePlayed> __insertionAdapterOfOnlineGamePlayed;

  // Reused compiled UPDATE for update(); bind fills fourteen placeholders, twelve for the new
  // values and two for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<OnlineGamePlayed> __updateAdapterOfOnlineGamePlayed;

  // Shared compiled DELETE that takes no arguments; each call acquires it and then releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOnlineGamePlayerInProcessedStatus;

  // Shared compiled UPDATE that takes one gameStatus argument.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllOnlineGamePlayedInAKnownStatusAsProcessed;

  public OnlineGamePlayedDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOnlineGamePlayed = new EntityInsertionAdapter<OnlineGamePlayed>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation throw, so insert skips setTransactionSuccessful
        // and its transaction rolls back.
        return "INSERT OR ABORT INTO `OnlineGamePlayed` (`gameStatus`,`startDate`,`matchID`,`gameType`,`seriousErrorReason`,`southPlayerID`,`northPlayerID`,`eastPlayerID`,`westPlayerID`,`processed`,`seriousErrorOccurred`,`crashStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OnlineGamePlayed value) {
        if (value.getGameStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameStatus());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStartDate());
        }
        if (value.getMatchID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMatchID());
        }
        if (value.getGameType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGameType());
        }
        if (value.getSeriousErrorReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSeriousErrorReason());
        }
        if (value.getSouthPlayerID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSouthPlayerID());
        }
        if (value.getNorthPlayerID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNorthPlayerID());
        }
        if (value.getEastPlayerID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEastPlayerID());
        }
        if (value.getWestPlayerID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWestPlayerID());
        }
        // The flag is always written as exactly 1 or 0, which are the values the delete, mark and
        // unprocessed queries compare against.
        final int _tmp;
        _tmp = value.getProcessed() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSeriousErrorOccurred() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getCrashStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCrashStatus());
        }
      }
    };
    this.__updateAdapterOfOnlineGamePlayed = new EntityDeletionOrUpdateAdapter<OnlineGamePlayed>(__db) {
      @Override
      protected String createQuery() {
        // SET and WHERE both take matchID and southPlayerID from the same object, so update can't
        // change either column: a changed value finds no row and nothing is updated, without
        // error. A row with a NULL matchID or southPlayerID is never updated, because = NULL is
        // never true.
        return "UPDATE OR ABORT `OnlineGamePlayed` SET `gameStatus` = ?,`startDate` = ?,`matchID` = ?,`gameType` = ?,`seriousErrorReason` = ?,`southPlayerID` = ?,`northPlayerID` = ?,`eastPlayerID` = ?,`westPlayerID` = ?,`processed` = ?,`seriousErrorOccurred` = ?,`crashStatus` = ? WHERE `matchID` = ? AND `southPlayerID` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final OnlineGamePlayed value) {
        if (value.getGameStatus() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGameStatus());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStartDate());
        }
        if (value.getMatchID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMatchID());
        }
        if (value.getGameType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGameType());
        }
        if (value.getSeriousErrorReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSeriousErrorReason());
        }
        if (value.getSouthPlayerID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSouthPlayerID());
        }
        if (value.getNorthPlayerID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNorthPlayerID());
        }
        if (value.getEastPlayerID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEastPlayerID());
        }
        if (value.getWestPlayerID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWestPlayerID());
        }
        final int _tmp;
        _tmp = value.getProcessed() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getSeriousErrorOccurred() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getCrashStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCrashStatus());
        }
        // Placeholders 13 and 14 repeat the key values for the WHERE clause, in the order matchID,
        // then southPlayerID.
        if (value.getMatchID() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMatchID());
        }
        if (value.getSouthPlayerID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSouthPlayerID());
        }
      }
    };
    this.__preparedStmtOfDeleteAllOnlineGamePlayerInProcessedStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches only rows that store exactly 1, which is what the mark statement and a true
        // processed flag write.
        final String _query = "DELETE from OnlineGamePlayed WHERE processed = 1";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllOnlineGamePlayedInAKnownStatusAsProcessed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose gameStatus matches are set to 1 even if they already hold 1; rows with other
        // statuses keep their flag.
        final String _query = "UPDATE OnlineGamePlayed SET processed = 1 WHERE gameStatus = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final OnlineGamePlayed match) {
    __db.assertNotSuspendingTransaction();
    // Commits only if the insert returns normally; on a throw, endTransaction rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOnlineGamePlayed.insert(match);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final OnlineGamePlayed match) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once for match; the number of rows changed is not passed back, so the
      // caller can't tell whether any row matched.
      __updateAdapterOfOnlineGamePlayed.handle(match);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllOnlineGamePlayerInProcessedStatus() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally even if the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOnlineGamePlayerInProcessedStatus.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every processed row in one statement; if there are none, nothing changes.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllOnlineGamePlayerInProcessedStatus.release(_stmt);
    }
  }

  @Override
  public void markAllOnlineGamePlayedInAKnownStatusAsProcessed(final String status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllOnlineGamePlayedInAKnownStatusAsProcessed.acquire();
    // The status is bound before the transaction starts. A null status binds NULL, which makes
    // gameStatus = ? false for every row, so nothing is marked. Example: for rows with statuses X,
    // X and Y, status X sets processed = 1 on the two X rows only.
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, status);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkAllOnlineGamePlayedInAKnownStatusAsProcessed.release(_stmt);
    }
  }

  @Override
  public List<OnlineGamePlayed> getByMatchID(final String matchID) {
    // Returns a list rather than a single row; a null matchID matches nothing and gives an empty
    // list.
    final String _sql = "SELECT * from OnlineGamePlayed WHERE matchID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (matchID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchID);
    }
    __db.assertNotSuspendingTransaction();
    // The null argument passes no cancellation signal, so the query runs to completion on the
    // calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once; a missing column throws before any row is built.
      final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "matchID");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfSeriousErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "seriousErrorReason");
      final int _cursorIndexOfSouthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerID");
      final int _cursorIndexOfNorthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "northPlayerID");
      final int _cursorIndexOfEastPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "eastPlayerID");
      final int _cursorIndexOfWestPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "westPlayerID");
      final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
      final int _cursorIndexOfSeriousErrorOccurred = CursorUtil.getColumnIndexOrThrow(_cursor, "seriousErrorOccurred");
      final int _cursorIndexOfCrashStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "crashStatus");
      final List<OnlineGamePlayed> _result = new ArrayList<OnlineGamePlayed>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlineGamePlayed _item;
        final String _tmpGameStatus;
        if (_cursor.isNull(_cursorIndexOfGameStatus)) {
          _tmpGameStatus = null;
        } else {
          _tmpGameStatus = _cursor.getString(_cursorIndexOfGameStatus);
        }
        final Long _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        }
        final String _tmpMatchID;
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        final String _tmpGameType;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        }
        final String _tmpSeriousErrorReason;
        if (_cursor.isNull(_cursorIndexOfSeriousErrorReason)) {
          _tmpSeriousErrorReason = null;
        } else {
          _tmpSeriousErrorReason = _cursor.getString(_cursorIndexOfSeriousErrorReason);
        }
        final String _tmpSouthPlayerID;
        if (_cursor.isNull(_cursorIndexOfSouthPlayerID)) {
          _tmpSouthPlayerID = null;
        } else {
          _tmpSouthPlayerID = _cursor.getString(_cursorIndexOfSouthPlayerID);
        }
        final String _tmpNorthPlayerID;
        if (_cursor.isNull(_cursorIndexOfNorthPlayerID)) {
          _tmpNorthPlayerID = null;
        } else {
          _tmpNorthPlayerID = _cursor.getString(_cursorIndexOfNorthPlayerID);
        }
        final String _tmpEastPlayerID;
        if (_cursor.isNull(_cursorIndexOfEastPlayerID)) {
          _tmpEastPlayerID = null;
        } else {
          _tmpEastPlayerID = _cursor.getString(_cursorIndexOfEastPlayerID);
        }
        final String _tmpWestPlayerID;
        if (_cursor.isNull(_cursorIndexOfWestPlayerID)) {
          _tmpWestPlayerID = null;
        } else {
          _tmpWestPlayerID = _cursor.getString(_cursorIndexOfWestPlayerID);
        }
        final boolean _tmpProcessed;
        final int _tmp;
        // The two flags are read with getInt without a null check, unlike the other columns, and
        // any nonzero value becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfProcessed);
        _tmpProcessed = _tmp != 0;
        final boolean _tmpSeriousErrorOccurred;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSeriousErrorOccurred);
        _tmpSeriousErrorOccurred = _tmp_1 != 0;
        final String _tmpCrashStatus;
        if (_cursor.isNull(_cursorIndexOfCrashStatus)) {
          _tmpCrashStatus = null;
        } else {
          _tmpCrashStatus = _cursor.getString(_cursorIndexOfCrashStatus);
        }
        // Arguments must follow the entity's constructor order; many neighbours are Strings, so a
        // swap would still compile.
        _item = new OnlineGamePlayed(_tmpGameStatus,_tmpStartDate,_tmpMatchID,_tmpGameType,_tmpSeriousErrorReason,_tmpSouthPlayerID,_tmpNorthPlayerID,_tmpEastPlayerID,_tmpWestPlayerID,_tmpProcessed,_tmpSeriousErrorOccurred,_tmpCrashStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, so the cursor is closed and the pooled query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OnlineGamePlayed> allUnprocessedOnlineGamePlayed() {
    // Selects only rows whose flag is exactly 0, the value insert writes for a false processed
    // flag.
    final String _sql = "SELECT * FROM OnlineGamePlayed WHERE processed = 0";
    // No arguments are bound, but the query still goes through the same pooled acquire and release
    // path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "gameStatus");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "matchID");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfSeriousErrorReason = CursorUtil.getColumnIndexOrThrow(_cursor, "seriousErrorReason");
      final int _cursorIndexOfSouthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerID");
      final int _cursorIndexOfNorthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "northPlayerID");
      final int _cursorIndexOfEastPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "eastPlayerID");
      final int _cursorIndexOfWestPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "westPlayerID");
      final int _cursorIndexOfProcessed = CursorUtil.getColumnIndexOrThrow(_cursor, "processed");
      final int _cursorIndexOfSeriousErrorOccurred = CursorUtil.getColumnIndexOrThrow(_cursor, "seriousErrorOccurred");
      final int _cursorIndexOfCrashStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "crashStatus");
      final List<OnlineGamePlayed> _result = new ArrayList<OnlineGamePlayed>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OnlineGamePlayed _item;
        final String _tmpGameStatus;
        if (_cursor.isNull(_cursorIndexOfGameStatus)) {
          _tmpGameStatus = null;
        } else {
          _tmpGameStatus = _cursor.getString(_cursorIndexOfGameStatus);
        }
        final Long _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
        }
        final String _tmpMatchID;
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        final String _tmpGameType;
        if (_cursor.isNull(_cursorIndexOfGameType)) {
          _tmpGameType = null;
        } else {
          _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
        }
        final String _tmpSeriousErrorReason;
        if (_cursor.isNull(_cursorIndexOfSeriousErrorReason)) {
          _tmpSeriousErrorReason = null;
        } else {
          _tmpSeriousErrorReason = _cursor.getString(_cursorIndexOfSeriousErrorReason);
        }
        final String _tmpSouthPlayerID;
        if (_cursor.isNull(_cursorIndexOfSouthPlayerID)) {
          _tmpSouthPlayerID = null;
        } else {
          _tmpSouthPlayerID = _cursor.getString(_cursorIndexOfSouthPlayerID);
        }
        final String _tmpNorthPlayerID;
        if (_cursor.isNull(_cursorIndexOfNorthPlayerID)) {
          _tmpNorthPlayerID = null;
        } else {
          _tmpNorthPlayerID = _cursor.getString(_cursorIndexOfNorthPlayerID);
        }
        final String _tmpEastPlayerID;
        if (_cursor.isNull(_cursorIndexOfEastPlayerID)) {
          _tmpEastPlayerID = null;
        } else {
          _tmpEastPlayerID = _cursor.getString(_cursorIndexOfEastPlayerID);
        }
        final String _tmpWestPlayerID;
        if (_cursor.isNull(_cursorIndexOfWestPlayerID)) {
          _tmpWestPlayerID = null;
        } else {
          _tmpWestPlayerID = _cursor.getString(_cursorIndexOfWestPlayerID);
        }
        final boolean _tmpProcessed;
        final int _tmp;
        // Same mapping as in getByMatchID: 0 reads as false, and any other integer reads as true.
        _tmp = _cursor.getInt(_cursorIndexOfProcessed);
        _tmpProcessed = _tmp != 0;
        final boolean _tmpSeriousErrorOccurred;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSeriousErrorOccurred);
        _tmpSeriousErrorOccurred = _tmp_1 != 0;
        final String _tmpCrashStatus;
        if (_cursor.isNull(_cursorIndexOfCrashStatus)) {
          _tmpCrashStatus = null;
        } else {
          _tmpCrashStatus = _cursor.getString(_cursorIndexOfCrashStatus);
        }
        _item = new OnlineGamePlayed(_tmpGameStatus,_tmpStartDate,_tmpMatchID,_tmpGameType,_tmpSeriousErrorReason,_tmpSouthPlayerID,_tmpNorthPlayerID,_tmpEastPlayerID,_tmpWestPlayerID,_tmpProcessed,_tmpSeriousErrorOccurred,_tmpCrashStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This DAO itself is passed to the Kotlin DefaultImpls helper, so any DAO methods that helper
  // calls run through this class.
  @Override
  public void markAllCompletedOnlineGamePlayedAsProcessed() {
    // Delegates to the Kotlin interface's default implementation
    OnlineGamePlayedDao.DefaultImpls.markAllCompletedOnlineGamePlayedAsProcessed(this);
  }

  // Empty: this DAO needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
