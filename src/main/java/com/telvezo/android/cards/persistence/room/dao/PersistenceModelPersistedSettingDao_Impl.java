/*
 * Stores and reads per-owner settings in the PersistedSetting table through Room. The constructor
 * builds one insertion adapter whose statement binds the five columns in order. insert runs that
 * adapter inside a transaction. loadEventualPersistedSettings binds owner, game mode and game type
 * into a pooled query and turns each cursor row back into a PersistedSetting. Both methods first
 * check that they are not running inside a suspending transaction.
 */
package com.telvezo.android.cards.persistence.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvezo.android.cards.persistence.room.entities.PersistedSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersistenceModelPersistedSettingDao_Impl implements PersistenceModelPersistedSettingDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<PersistedSetting> __insertionAdapterOfPersistedSetting;

  public PersistenceModelPersistedSettingDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPersistedSetting = new EntityInsertionAdapter<PersistedSetting>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means that a row clashing with an existing row on a unique or primary key
        // replaces it instead of failing the insert.
        return "INSERT OR REPLACE INTO `PersistedSetting` (`owner`,`gameMode`,`gameType`,`key`,`value`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, PersistedSetting value) {
        // Placeholders are numbered from 1, in the column order of the SQL above. A null property
        // binds SQL NULL, so bindString is never given null.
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
        if (value.getKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getKey());
        }
        if (value.getValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getValue());
        }
      }
    };
  }

  @Override
  public void insert(final PersistedSetting setting) {
    this.db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back; otherwise endTransaction commits it.
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfPersistedSetting.insert(setting);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<PersistedSetting> loadEventualPersistedSettings(final String owner,
      final String gameMode, final String gameType) {
    // In SQL a column compared with = NULL never matches, so a null argument below yields no rows
    // instead of matching rows whose column is NULL.
    final String _sql = "SELECT * FROM PersistedSetting WHERE owner = ? AND gameMode = ? AND gameType = ?";
    // The statement comes from a shared pool, sized for three arguments, and must go back through
    // release in the finally block.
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
      // Indexes are looked up by name once, before the loop. A missing column throws here instead
      // of yielding wrong fields.
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfGameMode = CursorUtil.getColumnIndexOrThrow(_cursor, "gameMode");
      final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "gameType");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // When no row matches, the result is an empty list, never null; the cursor count only sets
      // the list's initial size.
      final List<PersistedSetting> _result = new ArrayList<PersistedSetting>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PersistedSetting _item;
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
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        // Values go in the order owner, game mode, game type, key, value, which must match the
        // PersistedSetting constructor.
        _item = new PersistedSetting(_tmpOwner,_tmpGameMode,_tmpGameType,_tmpKey,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both success and error, so the cursor is closed and the pooled statement returned
      // even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column is a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
