/*
 * Stores and reads match-statistics rows in the GameStatsModelMatch table through a RoomDatabase,
 * mapping each of the entity's seventeen columns to and from SQLite by hand. Writes go through
 * three reusable statements built once in the constructor: an insertion adapter, an update adapter
 * keyed on matchID, and a shared DELETE by end time. Insert, update and the date delete each run
 * inside their own transaction, which is marked successful only if the statement returns without
 * throwing. Reads bind their arguments into a pooled RoomSQLiteQuery, look up column indexes by
 * name, and turn every cursor row into a new GameStatsModelMatch, closing the cursor and releasing
 * the query in finally blocks. Booleans are stored as 0/1 integers and nullable strings and Long
 * times as SQL NULL, and the publishing/published flag pair decides which rows the selection
 * queries return.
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

import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.GameStatsModelMatch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements the GameStatsModelMatchDao contract with blocking calls. Each blocking method calls
 * assertNotSuspendingTransaction before it touches the database, so a call from a coroutine
 * context inherited from a suspending transaction fails before doing any work.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameStatsModelMatchDao_Impl implements GameStatsModelMatchDao {
  // Database handle shared by all adapters and queries; transactions, pooled statements and
  // cursors are all obtained from it.
  private final RoomDatabase __db;

  // Created once per DAO instance and reused for every insert, so bind must set all 17
  // placeholders on every call or stale values from a previous row could remain.
  private final EntityInsertionAdapter<GameStatsModelMatch> __insertionAdapterOfGameStatsModelMatch;

  // Used here only for updates, although the adapter type also serves deletes; each handle call
  // writes every column of the row whose matchID matches.
  private final EntityDeletionOrUpdateAdapter<GameStatsModelMatch> __updateAdapterOfGameStatsModelMatch;

  // Pooled DELETE statement. Each acquire must be paired with a release, which
  // deleteAllOlderThanDate does in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllOlderThanDate;

  // Takes the database that owns the GameStatsModelMatch table; all three statement holders below
  // are tied to this same instance.
  public GameStatsModelMatchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass whose createQuery and bind together define the INSERT; it is created once
    // and serves every insert call.
    this.__insertionAdapterOfGameStatsModelMatch = new EntityInsertionAdapter<GameStatsModelMatch>(__db) {
      @Override
      protected String createQuery() {
        // The column order here fixes the placeholder numbers used in bind: matchID is 1, cheating
        // is 2, and so on up to westPlayerID at 17. OR ABORT means that a constraint conflict,
        // such as a repeated unique key, makes the statement throw instead of replacing or
        // skipping the row.
        return "INSERT OR ABORT INTO `GameStatsModelMatch` (`matchID`,`cheating`,`checksum`,`eastPlayerID`,`endTime`,`gameID`,`gameMode`,`gameType`,`northPlayerID`,`published`,`publishing`,`result`,`points`,`southPlayerID`,`southPlayerStrength`,`startTime`,`westPlayerID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GameStatsModelMatch value) {
        // A null matchID is written as NULL rather than rejected here; whether the table accepts
        // it depends on its schema.
        if (value.getMatchID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMatchID());
        }
        // SQLite has no boolean type, so cheating is stored as 1 for true and 0 for false. The
        // read paths turn any nonzero value back into true.
        final int _tmp;
        _tmp = value.getCheating() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getChecksum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecksum());
        }
        if (value.getEastPlayerID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEastPlayerID());
        }
        // endTime is a nullable Long. A null becomes SQL NULL, which keeps the row out of both the
        // endTime <= ? delete and the endTime >= ? query, because comparisons with NULL are not
        // true.
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndTime());
        }
        if (value.getGameID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGameID());
        }
        // gameMode and gameType are stored as plain text, with no conversion applied on either the
        // write or the read side.
        if (value.getGameMode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGameMode());
        }
        if (value.getGameType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGameType());
        }
        if (value.getNorthPlayerID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNorthPlayerID());
        }
        // published and publishing are also written as 0/1. The selection queries compare them
        // with the literals 0 and 1, which matches because both adapters write only those two
        // values.
        final int _tmp_1;
        _tmp_1 = value.getPublished() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPublishing() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getResult() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResult());
        }
        // points is a primitive int, so a number is bound on every call; bindLong widens it
        // without any change in value.
        stmt.bindLong(13, value.getPoints());
        if (value.getSouthPlayerID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSouthPlayerID());
        }
        // southPlayerStrength is a float bound as a double. Widening a float to a double is exact,
        // and getFloat on the read side narrows it back to the same float.
        stmt.bindDouble(15, value.getSouthPlayerStrength());
        // startTime follows the same nullable-Long rule as endTime, but no query in this class
        // filters on it.
        if (value.getStartTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStartTime());
        }
        if (value.getWestPlayerID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWestPlayerID());
        }
      }
    };
    // Binds placeholders 1 to 17 exactly as the insertion adapter does, plus an 18th placeholder
    // that selects the row by matchID.
    this.__updateAdapterOfGameStatsModelMatch = new EntityDeletionOrUpdateAdapter<GameStatsModelMatch>(__db) {
      @Override
      protected String createQuery() {
        // SET also rewrites matchID with the same value it is matched on, so the key does not
        // change. If no row carries the entity's matchID, no row is changed and no error is
        // raised.
        return "UPDATE OR ABORT `GameStatsModelMatch` SET `matchID` = ?,`cheating` = ?,`checksum` = ?,`eastPlayerID` = ?,`endTime` = ?,`gameID` = ?,`gameMode` = ?,`gameType` = ?,`northPlayerID` = ?,`published` = ?,`publishing` = ?,`result` = ?,`points` = ?,`southPlayerID` = ?,`southPlayerStrength` = ?,`startTime` = ?,`westPlayerID` = ? WHERE `matchID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GameStatsModelMatch value) {
        // Positions 1 to 17 must stay in the same order as the SET list in createQuery above.
        if (value.getMatchID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMatchID());
        }
        final int _tmp;
        _tmp = value.getCheating() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getChecksum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChecksum());
        }
        if (value.getEastPlayerID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEastPlayerID());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getEndTime());
        }
        if (value.getGameID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGameID());
        }
        if (value.getGameMode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGameMode());
        }
        if (value.getGameType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGameType());
        }
        if (value.getNorthPlayerID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNorthPlayerID());
        }
        final int _tmp_1;
        _tmp_1 = value.getPublished() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.getPublishing() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        if (value.getResult() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getResult());
        }
        stmt.bindLong(13, value.getPoints());
        if (value.getSouthPlayerID() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSouthPlayerID());
        }
        // The strength is bound as a double here too, so stored values stay identical whether they
        // were written by an insert or an update.
        stmt.bindDouble(15, value.getSouthPlayerStrength());
        if (value.getStartTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStartTime());
        }
        if (value.getWestPlayerID() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getWestPlayerID());
        }
        // Binds matchID a second time, for the WHERE clause. A null matchID binds NULL, and
        // matchID = NULL matches no row, so such an update does nothing.
        if (value.getMatchID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMatchID());
        }
      }
    };
    // Single reusable DELETE that takes the cut-off time as its only argument.
    this.__preparedStmtOfDeleteAllOlderThanDate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is inclusive. With date = 1000, a row ending at 1000 is removed along
        // with one ending at 999, while a row ending at 1001, or one with a NULL endTime, stays.
        final String _query = "DELETE FROM GameStatsModelMatch WHERE endTime <= ?";
        return _query;
      }
    };
  }

  // Inserts one row inside a transaction. If the INSERT fails, for example on an OR ABORT
  // conflict, the exception propagates, setTransactionSuccessful is skipped, and endTransaction
  // rolls the write back.
  @Override
  public void insert(final GameStatsModelMatch gameStats) {
    // The check comes before beginTransaction, so a call from a coroutine context inherited from a
    // suspending transaction throws before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameStatsModelMatch.insert(gameStats);
      // Reached only when insert returned normally; this mark is what lets endTransaction commit
      // instead of roll back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed on both the normal path and the exception
      // path; without the success mark it ends as a rollback.
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has gameStats' matchID with all of the entity's current field
  // values. The count of affected rows is discarded, so the caller cannot tell a missing row from
  // a successful update.
  @Override
  public void update(final GameStatsModelMatch gameStats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity through the update adapter and runs the UPDATE. An exception here
      // skips the success mark and rolls back, as in insert.
      __updateAdapterOfGameStatsModelMatch.handle(gameStats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row whose endTime is at or before date, with one statement inside one
  // transaction; the number of deleted rows is not returned.
  @Override
  public void deleteAllOlderThanDate(final long date) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. The outer finally returns it even if beginTransaction or the
    // DELETE throws.
    SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllOlderThanDate.acquire();
    int _argIndex = 1;
    // date is a primitive long, so there is no NULL branch. The comparison is purely numeric, so
    // date must use the same unit as the stored endTime values.
    _stmt.bindLong(_argIndex, date);
    try {
      // Nested try blocks: the inner one ends the transaction and the outer one releases the
      // statement, so each resource is freed by its own finally.
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of removed rows, which this method ignores.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The release happens after endTransaction, so the statement is handed back only once the
      // transaction is closed.
      __preparedStmtOfDeleteAllOlderThanDate.release(_stmt);
    }
  }

  // Returns a list, not a single item: every row whose matchID equals the argument, or an empty
  // list when none match. A null matchID binds NULL, and matchID = NULL is not true for any row,
  // so null also gives an empty list.
  @Override
  public List<GameStatsModelMatch> getMatchByID(final String matchID) {
    final String _sql = "SELECT * from GameStatsModelMatch WHERE matchID = ?";
    // Takes a pooled query object with one argument slot. It must be released, which the finally
    // block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (matchID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchID);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal. The returned cursor must be closed, which the
    // finally block handles.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop, so the order of the columns returned
      // by SELECT * does not matter. A missing column throws instead of reading the wrong data.
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "matchID");
      final int _cursorIndexOfCheating = CursorUtil.getColumnIndexOrThrow(_cursor, "cheating");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfEastPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "eastPlayerID");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfGameID = CursorUtil.getColumnIndexOrThrow(_cursor, "gameID");
      final int _cursorIndexOfGameMode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameMode");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfNorthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "northPlayerID");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfPublishing = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSouthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerID");
      final int _cursorIndexOfSouthPlayerStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerStrength");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWestPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "westPlayerID");
      // Sized to the cursor's row count so the list does not grow while rows are added.
      final List<GameStatsModelMatch> _result = new ArrayList<GameStatsModelMatch>(_cursor.getCount());
      // Each pass reads the current row into fresh locals and builds one new entity, so the items
      // in the result share no mutable state.
      while(_cursor.moveToNext()) {
        final GameStatsModelMatch _item;
        final String _tmpMatchID;
        // Checking isNull first keeps a NULL column as a Java null for each nullable String field.
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        final boolean _tmpCheating;
        final int _tmp;
        // cheating is read as an int and decoded with != 0, so any nonzero stored value becomes
        // true. It has no NULL branch because the entity takes a primitive boolean.
        _tmp = _cursor.getInt(_cursorIndexOfCheating);
        _tmpCheating = _tmp != 0;
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        final String _tmpEastPlayerID;
        if (_cursor.isNull(_cursorIndexOfEastPlayerID)) {
          _tmpEastPlayerID = null;
        } else {
          _tmpEastPlayerID = _cursor.getString(_cursorIndexOfEastPlayerID);
        }
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          // Reading endTime with getLong only after the isNull check keeps NULL distinct from 0,
          // which a primitive long could not express.
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        final String _tmpGameID;
        if (_cursor.isNull(_cursorIndexOfGameID)) {
          _tmpGameID = null;
        } else {
          _tmpGameID = _cursor.getString(_cursorIndexOfGameID);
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
        final String _tmpNorthPlayerID;
        if (_cursor.isNull(_cursorIndexOfNorthPlayerID)) {
          _tmpNorthPlayerID = null;
        } else {
          _tmpNorthPlayerID = _cursor.getString(_cursorIndexOfNorthPlayerID);
        }
        final boolean _tmpPublished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_1 != 0;
        final boolean _tmpPublishing;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPublishing);
        _tmpPublishing = _tmp_2 != 0;
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final int _tmpPoints;
        // points is a primitive int on the entity, so it is read directly with no NULL branch.
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final String _tmpSouthPlayerID;
        if (_cursor.isNull(_cursorIndexOfSouthPlayerID)) {
          _tmpSouthPlayerID = null;
        } else {
          _tmpSouthPlayerID = _cursor.getString(_cursorIndexOfSouthPlayerID);
        }
        final float _tmpSouthPlayerStrength;
        // southPlayerStrength is read with getFloat to match the float parameter of the entity
        // constructor.
        _tmpSouthPlayerStrength = _cursor.getFloat(_cursorIndexOfSouthPlayerStrength);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final String _tmpWestPlayerID;
        if (_cursor.isNull(_cursorIndexOfWestPlayerID)) {
          _tmpWestPlayerID = null;
        } else {
          _tmpWestPlayerID = _cursor.getString(_cursorIndexOfWestPlayerID);
        }
        // The constructor arguments follow the same sequence as the INSERT column list. Swapping
        // two arguments of the same type, such as two of the four player IDs, would still compile
        // but would mix up the data.
        _item = new GameStatsModelMatch(_tmpMatchID,_tmpCheating,_tmpChecksum,_tmpEastPlayerID,_tmpEndTime,_tmpGameID,_tmpGameMode,_tmpGameType,_tmpNorthPlayerID,_tmpPublished,_tmpPublishing,_tmpResult,_tmpPoints,_tmpSouthPlayerID,_tmpSouthPlayerStrength,_tmpStartTime,_tmpWestPlayerID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and then the pooled query is released for reuse; both steps run
      // even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Finds rows that are in the middle of publishing: publishing is set and published is not yet
  // set. The method takes no argument, so the pooled query is acquired with zero slots.
  @Override
  public List<GameStatsModelMatch> publishingGameStats() {
    // Example: a row stored with publishing = 1 and published = 0 is returned. Once it is saved
    // again with published = 1, or with publishing = 0, it drops out of this list.
    final String _sql = "SELECT * from GameStatsModelMatch WHERE publishing = 1 AND published = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name lookup appears in every read method, so renaming an entity column means
      // changing these string literals as well as the SQL of both adapters.
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "matchID");
      final int _cursorIndexOfCheating = CursorUtil.getColumnIndexOrThrow(_cursor, "cheating");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfEastPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "eastPlayerID");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfGameID = CursorUtil.getColumnIndexOrThrow(_cursor, "gameID");
      final int _cursorIndexOfGameMode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameMode");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfNorthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "northPlayerID");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfPublishing = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSouthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerID");
      final int _cursorIndexOfSouthPlayerStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerStrength");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWestPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "westPlayerID");
      // With no matching rows, getCount is 0 and the method returns an empty list rather than
      // null.
      final List<GameStatsModelMatch> _result = new ArrayList<GameStatsModelMatch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameStatsModelMatch _item;
        final String _tmpMatchID;
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        final boolean _tmpCheating;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheating);
        _tmpCheating = _tmp != 0;
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        final String _tmpEastPlayerID;
        if (_cursor.isNull(_cursorIndexOfEastPlayerID)) {
          _tmpEastPlayerID = null;
        } else {
          _tmpEastPlayerID = _cursor.getString(_cursorIndexOfEastPlayerID);
        }
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        final String _tmpGameID;
        if (_cursor.isNull(_cursorIndexOfGameID)) {
          _tmpGameID = null;
        } else {
          _tmpGameID = _cursor.getString(_cursorIndexOfGameID);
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
        final String _tmpNorthPlayerID;
        if (_cursor.isNull(_cursorIndexOfNorthPlayerID)) {
          _tmpNorthPlayerID = null;
        } else {
          _tmpNorthPlayerID = _cursor.getString(_cursorIndexOfNorthPlayerID);
        }
        final boolean _tmpPublished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_1 != 0;
        final boolean _tmpPublishing;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPublishing);
        _tmpPublishing = _tmp_2 != 0;
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final String _tmpSouthPlayerID;
        if (_cursor.isNull(_cursorIndexOfSouthPlayerID)) {
          _tmpSouthPlayerID = null;
        } else {
          _tmpSouthPlayerID = _cursor.getString(_cursorIndexOfSouthPlayerID);
        }
        final float _tmpSouthPlayerStrength;
        _tmpSouthPlayerStrength = _cursor.getFloat(_cursorIndexOfSouthPlayerStrength);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final String _tmpWestPlayerID;
        if (_cursor.isNull(_cursorIndexOfWestPlayerID)) {
          _tmpWestPlayerID = null;
        } else {
          _tmpWestPlayerID = _cursor.getString(_cursorIndexOfWestPlayerID);
        }
        // Built exactly as in getMatchByID. The row mapping is repeated in every query method, so
        // a new column has to be added to each copy.
        _item = new GameStatsModelMatch(_tmpMatchID,_tmpCheating,_tmpChecksum,_tmpEastPlayerID,_tmpEndTime,_tmpGameID,_tmpGameMode,_tmpGameType,_tmpNorthPlayerID,_tmpPublished,_tmpPublishing,_tmpResult,_tmpPoints,_tmpSouthPlayerID,_tmpSouthPlayerStrength,_tmpStartTime,_tmpWestPlayerID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Selects the rows for one game and one south player that are neither publishing nor published.
  // Both arguments must be non-null to get any rows, because a null binds NULL and the equality
  // test then fails for every row.
  @Override
  public List<GameStatsModelMatch> unpublishedGameStats(final String gameID, final String southPlayerID) {
    final String _sql = "SELECT * from GameStatsModelMatch WHERE gameID = ? AND southPlayerID = ? AND publishing = 0 AND published = 0";
    // Two slots, filled by index: gameID in slot 1 and southPlayerID in slot 2, matching the order
    // of the ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (gameID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gameID);
    }
    // The index is set explicitly rather than incremented, so reordering the conditions in the SQL
    // also requires changing these numbers.
    _argIndex = 2;
    if (southPlayerID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, southPlayerID);
    }
    // The assertion comes after binding but before the query runs, so nothing reads the database
    // if it fails.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "matchID");
      final int _cursorIndexOfCheating = CursorUtil.getColumnIndexOrThrow(_cursor, "cheating");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfEastPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "eastPlayerID");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfGameID = CursorUtil.getColumnIndexOrThrow(_cursor, "gameID");
      final int _cursorIndexOfGameMode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameMode");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfNorthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "northPlayerID");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfPublishing = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSouthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerID");
      final int _cursorIndexOfSouthPlayerStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerStrength");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWestPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "westPlayerID");
      // Each call builds and returns its own ArrayList, so callers can change the list without
      // affecting later results.
      final List<GameStatsModelMatch> _result = new ArrayList<GameStatsModelMatch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameStatsModelMatch _item;
        final String _tmpMatchID;
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        final boolean _tmpCheating;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheating);
        _tmpCheating = _tmp != 0;
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        final String _tmpEastPlayerID;
        if (_cursor.isNull(_cursorIndexOfEastPlayerID)) {
          _tmpEastPlayerID = null;
        } else {
          _tmpEastPlayerID = _cursor.getString(_cursorIndexOfEastPlayerID);
        }
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        final String _tmpGameID;
        if (_cursor.isNull(_cursorIndexOfGameID)) {
          _tmpGameID = null;
        } else {
          _tmpGameID = _cursor.getString(_cursorIndexOfGameID);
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
        final String _tmpNorthPlayerID;
        if (_cursor.isNull(_cursorIndexOfNorthPlayerID)) {
          _tmpNorthPlayerID = null;
        } else {
          _tmpNorthPlayerID = _cursor.getString(_cursorIndexOfNorthPlayerID);
        }
        final boolean _tmpPublished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPublished);
        // Both flags are still decoded even though the WHERE clause fixed them at 0, so every
        // entity returned here has published and publishing set to false.
        _tmpPublished = _tmp_1 != 0;
        final boolean _tmpPublishing;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPublishing);
        _tmpPublishing = _tmp_2 != 0;
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final String _tmpSouthPlayerID;
        if (_cursor.isNull(_cursorIndexOfSouthPlayerID)) {
          _tmpSouthPlayerID = null;
        } else {
          _tmpSouthPlayerID = _cursor.getString(_cursorIndexOfSouthPlayerID);
        }
        final float _tmpSouthPlayerStrength;
        _tmpSouthPlayerStrength = _cursor.getFloat(_cursorIndexOfSouthPlayerStrength);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final String _tmpWestPlayerID;
        if (_cursor.isNull(_cursorIndexOfWestPlayerID)) {
          _tmpWestPlayerID = null;
        } else {
          _tmpWestPlayerID = _cursor.getString(_cursorIndexOfWestPlayerID);
        }
        _item = new GameStatsModelMatch(_tmpMatchID,_tmpCheating,_tmpChecksum,_tmpEastPlayerID,_tmpEndTime,_tmpGameID,_tmpGameMode,_tmpGameType,_tmpNorthPlayerID,_tmpPublished,_tmpPublishing,_tmpResult,_tmpPoints,_tmpSouthPlayerID,_tmpSouthPlayerStrength,_tmpStartTime,_tmpWestPlayerID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose southPlayerID is the given ID, is NULL, or is the empty string. For an
  // argument "p1", rows with "p1", NULL or '' are returned, while a row with "p2" is not.
  @Override
  public List<GameStatsModelMatch> gameStatsWithUnassignedPlayerID(
      final String notYetLoggedHumanPlayerID) {
    // IS NULL is needed because southPlayerID = ? is not true for a NULL column. If the argument
    // itself is null, only the IS NULL and '' branches can match.
    final String _sql = "SELECT * from GameStatsModelMatch WHERE southPlayerID = ? OR southPlayerID is null OR southPlayerID = ''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notYetLoggedHumanPlayerID == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Any non-null string is bound as given, including an empty one, which then overlaps the ''
      // branch without producing duplicate rows.
      _statement.bindString(_argIndex, notYetLoggedHumanPlayerID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "matchID");
      final int _cursorIndexOfCheating = CursorUtil.getColumnIndexOrThrow(_cursor, "cheating");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfEastPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "eastPlayerID");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfGameID = CursorUtil.getColumnIndexOrThrow(_cursor, "gameID");
      final int _cursorIndexOfGameMode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameMode");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfNorthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "northPlayerID");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfPublishing = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSouthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerID");
      final int _cursorIndexOfSouthPlayerStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerStrength");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWestPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "westPlayerID");
      final List<GameStatsModelMatch> _result = new ArrayList<GameStatsModelMatch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameStatsModelMatch _item;
        final String _tmpMatchID;
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        final boolean _tmpCheating;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheating);
        _tmpCheating = _tmp != 0;
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        final String _tmpEastPlayerID;
        if (_cursor.isNull(_cursorIndexOfEastPlayerID)) {
          _tmpEastPlayerID = null;
        } else {
          _tmpEastPlayerID = _cursor.getString(_cursorIndexOfEastPlayerID);
        }
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        final String _tmpGameID;
        if (_cursor.isNull(_cursorIndexOfGameID)) {
          _tmpGameID = null;
        } else {
          _tmpGameID = _cursor.getString(_cursorIndexOfGameID);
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
        final String _tmpNorthPlayerID;
        if (_cursor.isNull(_cursorIndexOfNorthPlayerID)) {
          _tmpNorthPlayerID = null;
        } else {
          _tmpNorthPlayerID = _cursor.getString(_cursorIndexOfNorthPlayerID);
        }
        final boolean _tmpPublished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_1 != 0;
        final boolean _tmpPublishing;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPublishing);
        _tmpPublishing = _tmp_2 != 0;
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        // southPlayerID can come back as null or as an empty string here, because those are
        // exactly the rows this query looks for.
        final String _tmpSouthPlayerID;
        if (_cursor.isNull(_cursorIndexOfSouthPlayerID)) {
          _tmpSouthPlayerID = null;
        } else {
          _tmpSouthPlayerID = _cursor.getString(_cursorIndexOfSouthPlayerID);
        }
        final float _tmpSouthPlayerStrength;
        _tmpSouthPlayerStrength = _cursor.getFloat(_cursorIndexOfSouthPlayerStrength);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final String _tmpWestPlayerID;
        if (_cursor.isNull(_cursorIndexOfWestPlayerID)) {
          _tmpWestPlayerID = null;
        } else {
          _tmpWestPlayerID = _cursor.getString(_cursorIndexOfWestPlayerID);
        }
        _item = new GameStatsModelMatch(_tmpMatchID,_tmpCheating,_tmpChecksum,_tmpEastPlayerID,_tmpEndTime,_tmpGameID,_tmpGameMode,_tmpGameType,_tmpNorthPlayerID,_tmpPublished,_tmpPublishing,_tmpResult,_tmpPoints,_tmpSouthPlayerID,_tmpSouthPlayerStrength,_tmpStartTime,_tmpWestPlayerID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns rows whose endTime is at or after date. The bound is inclusive, so for the same date a
  // row ending exactly then is both listed here and removed by deleteAllOlderThanDate. Rows with a
  // NULL endTime are excluded.
  @Override
  public List<GameStatsModelMatch> gameStatsForGameWithEndingTimeGreaterEqualeThan(
      final long date) {
    final String _sql = "SELECT * from GameStatsModelMatch WHERE endTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // No NULL branch is needed, because date is a primitive long.
    _statement.bindLong(_argIndex, date);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "matchID");
      final int _cursorIndexOfCheating = CursorUtil.getColumnIndexOrThrow(_cursor, "cheating");
      final int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(_cursor, "checksum");
      final int _cursorIndexOfEastPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "eastPlayerID");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfGameID = CursorUtil.getColumnIndexOrThrow(_cursor, "gameID");
      final int _cursorIndexOfGameMode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameMode");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfNorthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "northPlayerID");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfPublishing = CursorUtil.getColumnIndexOrThrow(_cursor, "publishing");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfSouthPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerID");
      final int _cursorIndexOfSouthPlayerStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "southPlayerStrength");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfWestPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "westPlayerID");
      // The SQL has no ORDER BY, so callers must not rely on the order of rows in this list, or in
      // the lists returned by the other queries.
      final List<GameStatsModelMatch> _result = new ArrayList<GameStatsModelMatch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameStatsModelMatch _item;
        final String _tmpMatchID;
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        final boolean _tmpCheating;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCheating);
        _tmpCheating = _tmp != 0;
        final String _tmpChecksum;
        if (_cursor.isNull(_cursorIndexOfChecksum)) {
          _tmpChecksum = null;
        } else {
          _tmpChecksum = _cursor.getString(_cursorIndexOfChecksum);
        }
        final String _tmpEastPlayerID;
        if (_cursor.isNull(_cursorIndexOfEastPlayerID)) {
          _tmpEastPlayerID = null;
        } else {
          _tmpEastPlayerID = _cursor.getString(_cursorIndexOfEastPlayerID);
        }
        final Long _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        }
        final String _tmpGameID;
        if (_cursor.isNull(_cursorIndexOfGameID)) {
          _tmpGameID = null;
        } else {
          _tmpGameID = _cursor.getString(_cursorIndexOfGameID);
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
        final String _tmpNorthPlayerID;
        if (_cursor.isNull(_cursorIndexOfNorthPlayerID)) {
          _tmpNorthPlayerID = null;
        } else {
          _tmpNorthPlayerID = _cursor.getString(_cursorIndexOfNorthPlayerID);
        }
        final boolean _tmpPublished;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfPublished);
        _tmpPublished = _tmp_1 != 0;
        final boolean _tmpPublishing;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfPublishing);
        _tmpPublishing = _tmp_2 != 0;
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        final String _tmpSouthPlayerID;
        if (_cursor.isNull(_cursorIndexOfSouthPlayerID)) {
          _tmpSouthPlayerID = null;
        } else {
          _tmpSouthPlayerID = _cursor.getString(_cursorIndexOfSouthPlayerID);
        }
        final float _tmpSouthPlayerStrength;
        _tmpSouthPlayerStrength = _cursor.getFloat(_cursorIndexOfSouthPlayerStrength);
        final Long _tmpStartTime;
        if (_cursor.isNull(_cursorIndexOfStartTime)) {
          _tmpStartTime = null;
        } else {
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        }
        final String _tmpWestPlayerID;
        if (_cursor.isNull(_cursorIndexOfWestPlayerID)) {
          _tmpWestPlayerID = null;
        } else {
          _tmpWestPlayerID = _cursor.getString(_cursorIndexOfWestPlayerID);
        }
        _item = new GameStatsModelMatch(_tmpMatchID,_tmpCheating,_tmpChecksum,_tmpEastPlayerID,_tmpEndTime,_tmpGameID,_tmpGameMode,_tmpGameType,_tmpNorthPlayerID,_tmpPublished,_tmpPublishing,_tmpResult,_tmpPoints,_tmpSouthPlayerID,_tmpSouthPlayerStrength,_tmpStartTime,_tmpWestPlayerID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // A suspend method seen from Java: it takes a Continuation and returns Object. The body is the
  // interface's own default, reached through DefaultImpls with this as receiver, so it runs
  // against this DAO's methods. Unlike the other methods, it makes no
  // assertNotSuspendingTransaction check of its own.
  @Override
  public Object deleteAllOlderThanOneYearAgo(final Continuation<? super Unit> $completion) {
    return GameStatsModelMatchDao.DefaultImpls.deleteAllOlderThanOneYearAgo(this, $completion);
  }

  // Reports that no type converters are needed: every column maps directly to an SQLite type, and
  // booleans are handled as 0/1 in the adapters and in the cursor reads.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
