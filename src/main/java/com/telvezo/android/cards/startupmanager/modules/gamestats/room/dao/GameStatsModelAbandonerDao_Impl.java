/*
 * Reads and writes rows of the GameStatsModelAbandoner table, which has four nullable columns:
 * abandonerPlayerID, abandonTime, thisDevicePlayerID and matchID. The constructor builds one
 * insertion adapter, whose bind order must match its column list, and insert runs it inside its
 * own transaction. The two query methods each bind their arguments into a pooled RoomSQLiteQuery.
 * They then copy every matching row into a new list through the same four-column cursor mapping,
 * and close the cursor and release the query in a finally block. Apart from the database handle
 * and the adapter, no state lasts between calls.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.GameStatsModelAbandoner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each nullable entity field is bound as SQL NULL when absent and read back as null, so null
 * values go through insert and the queries unchanged.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameStatsModelAbandonerDao_Impl implements GameStatsModelAbandonerDao {
  // Database that every statement, transaction and query here runs against; the insertion adapter
  // uses it too.
  private final RoomDatabase __db;

  // Holds a compiled INSERT that is reused across insert calls; its bind method fills the four
  // placeholders in the order of the column list in createQuery.
  private final EntityInsertionAdapter<GameStatsModelAbandoner> __insertionAdapterOfGameStatsModelAbandoner;

  public GameStatsModelAbandonerDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGameStatsModelAbandoner = new EntityInsertionAdapter<GameStatsModelAbandoner>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, so insert skips
        // setTransactionSuccessful and its transaction rolls back.
        return "INSERT OR ABORT INTO `GameStatsModelAbandoner` (`abandonerPlayerID`,`abandonTime`,`thisDevicePlayerID`,`matchID`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt,
          final GameStatsModelAbandoner value) {
        // Placeholders 1 to 4 follow the column list above; reordering either side would store
        // values in the wrong columns.
        if (value.getAbandonerPlayerID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAbandonerPlayerID());
        }
        if (value.getAbandonTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAbandonTime());
        }
        if (value.getThisDevicePlayerID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThisDevicePlayerID());
        }
        if (value.getMatchID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMatchID());
        }
      }
    };
  }

  @Override
  public void insert(final GameStatsModelAbandoner abandooner) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if it returns normally; an exception leaves the transaction
    // unmarked, and endTransaction in finally rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGameStatsModelAbandoner.insert(abandooner);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GameStatsModelAbandoner> otherPlayersAbandoningMatch(final String matchID,
      final String playerID) {
    // SQL comparisons with NULL are never true, so rows with a NULL matchID or abandonerPlayerID
    // never match, and a null argument gives an empty list. Example, with rows as (abandoner,
    // match): given (A, m1), (B, m1) and (B, m2), matchID m1 with playerID A returns only (B, m1).
    final String _sql = "SELECT * FROM GameStatsModelAbandoner WHERE matchID = ? AND abandonerPlayerID != ?";
    // Pooled query object sized for two arguments; it goes back to the pool in finally and must
    // not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (matchID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchID);
    }
    _argIndex = 2;
    if (playerID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playerID);
    }
    __db.assertNotSuspendingTransaction();
    // The null argument passes no cancellation signal, so the query runs to completion on the
    // calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop; a missing column throws here, before
      // any row is built.
      final int _cursorIndexOfAbandonerPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonerPlayerID");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfThisDevicePlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "thisDevicePlayerID");
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "matchID");
      // Presized from the row count; with no matches the method returns an empty list, not null.
      final List<GameStatsModelAbandoner> _result = new ArrayList<GameStatsModelAbandoner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameStatsModelAbandoner _item;
        final String _tmpAbandonerPlayerID;
        if (_cursor.isNull(_cursorIndexOfAbandonerPlayerID)) {
          _tmpAbandonerPlayerID = null;
        } else {
          _tmpAbandonerPlayerID = _cursor.getString(_cursorIndexOfAbandonerPlayerID);
        }
        final Long _tmpAbandonTime;
        if (_cursor.isNull(_cursorIndexOfAbandonTime)) {
          _tmpAbandonTime = null;
        } else {
          _tmpAbandonTime = _cursor.getLong(_cursorIndexOfAbandonTime);
        }
        final String _tmpThisDevicePlayerID;
        if (_cursor.isNull(_cursorIndexOfThisDevicePlayerID)) {
          _tmpThisDevicePlayerID = null;
        } else {
          _tmpThisDevicePlayerID = _cursor.getString(_cursorIndexOfThisDevicePlayerID);
        }
        final String _tmpMatchID;
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        // Arguments follow the column order; the three String IDs are interchangeable to the
        // compiler, so a swap would still build.
        _item = new GameStatsModelAbandoner(_tmpAbandonerPlayerID,_tmpAbandonTime,_tmpThisDevicePlayerID,_tmpMatchID);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw during column lookup, so the cursor is always closed
      // and the query returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GameStatsModelAbandoner> otherMatchesAbandonedByPlayerSince(final String matchID,
      final String playerID, final long since) {
    // The same playerID fills both the thisDevicePlayerID and the abandonerPlayerID placeholders,
    // so a row matches only where both columns equal it. abandonTime > ? is strict: with since =
    // 1000, a row at 1000 is excluded and one at 1001 is kept, and rows with a NULL abandonTime
    // never match.
    final String _sql = "SELECT * FROM GameStatsModelAbandoner WHERE matchID <> ? AND thisDevicePlayerID = ? AND abandonerPlayerID = ? AND abandonTime > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (matchID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchID);
    }
    _argIndex = 2;
    if (playerID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playerID);
    }
    _argIndex = 3;
    if (playerID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, playerID);
    }
    _argIndex = 4;
    // since is a primitive long, so unlike the string arguments it can never be bound as NULL.
    _statement.bindLong(_argIndex, since);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAbandonerPlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonerPlayerID");
      final int _cursorIndexOfAbandonTime = CursorUtil.getColumnIndexOrThrow(_cursor, "abandonTime");
      final int _cursorIndexOfThisDevicePlayerID = CursorUtil.getColumnIndexOrThrow(_cursor, "thisDevicePlayerID");
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "matchID");
      final List<GameStatsModelAbandoner> _result = new ArrayList<GameStatsModelAbandoner>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GameStatsModelAbandoner _item;
        final String _tmpAbandonerPlayerID;
        if (_cursor.isNull(_cursorIndexOfAbandonerPlayerID)) {
          _tmpAbandonerPlayerID = null;
        } else {
          _tmpAbandonerPlayerID = _cursor.getString(_cursorIndexOfAbandonerPlayerID);
        }
        final Long _tmpAbandonTime;
        if (_cursor.isNull(_cursorIndexOfAbandonTime)) {
          _tmpAbandonTime = null;
        } else {
          _tmpAbandonTime = _cursor.getLong(_cursorIndexOfAbandonTime);
        }
        final String _tmpThisDevicePlayerID;
        if (_cursor.isNull(_cursorIndexOfThisDevicePlayerID)) {
          _tmpThisDevicePlayerID = null;
        } else {
          _tmpThisDevicePlayerID = _cursor.getString(_cursorIndexOfThisDevicePlayerID);
        }
        final String _tmpMatchID;
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        _item = new GameStatsModelAbandoner(_tmpAbandonerPlayerID,_tmpAbandonTime,_tmpThisDevicePlayerID,_tmpMatchID);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps straight to String or Long without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
