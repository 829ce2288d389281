/*
 * Defines the on-disk schema of two tables, PersistedGame and PersistedSetting, and gives Room an
 * open helper that creates, drops, validates and opens them. createOpenHelper wraps a
 * RoomOpenHelper delegate in a SupportSQLiteOpenHelper built by the configured factory. When the
 * database opens, the delegate stores the handle and starts invalidation tracking before any
 * registered callbacks run. The two DAO accessors each build their implementation once per
 * database instance and bind it to this object. clearAllTables empties both tables in one
 * transaction and then compacts the file.
 */
package com.telvezo.android.cards.persistence.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvezo.android.cards.persistence.room.dao.PersistenceModelPersistedGameDao;
import com.telvezo.android.cards.persistence.room.dao.PersistenceModelPersistedGameDao_Impl;
import com.telvezo.android.cards.persistence.room.dao.PersistenceModelPersistedSettingDao;
import com.telvezo.android.cards.persistence.room.dao.PersistenceModelPersistedSettingDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PersistenceDatabase_Impl extends PersistenceDatabase {
  // Cached DAO that is written under the instance lock but read without it; volatile makes an
  // instance published by one thread visible to the unlocked read on another.
  private volatile PersistenceModelPersistedGameDao persistedGameDao;

  private volatile PersistenceModelPersistedSettingDao persistedSettingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate declares schema version 1, and the two hash strings passed after it are checked
    // against what room_master_table holds when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The composite primary key allows at most one row per owner, gameMode and gameType;
        // gameSubtatus and gameCompletedSubtatus are the only nullable columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PersistedGame` (`owner` TEXT NOT NULL, `gameMode` TEXT NOT NULL, `gameType` TEXT NOT NULL, `upsertDate` INTEGER NOT NULL, `gameStatus` TEXT NOT NULL, `gameSubtatus` TEXT, `gameCompletedSubtatus` TEXT, `gameData` BLOB NOT NULL, PRIMARY KEY(`owner`, `gameMode`, `gameType`))");
        // Settings use the same three columns plus key, so each triple holds at most one value per
        // key, and that value may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PersistedSetting` (`owner` TEXT NOT NULL, `gameMode` TEXT NOT NULL, `gameType` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`owner`, `gameMode`, `gameType`, `key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity string that is passed to RoomOpenHelper below; the two must
        // stay equal for an existing file to be recognised as this schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27a222ae1ce2934fd4400e61d84fcd35')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the two entity tables are dropped and room_master_table is kept; callbacks hear of
        // the destructive migration after both drops.
        db.execSQL("DROP TABLE IF EXISTS `PersistedGame`");
        db.execSQL("DROP TABLE IF EXISTS `PersistedSetting`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored first so that internalInitInvalidationTracker and each callback's
        // onOpen run against the database that has just opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected layout: the third argument is NOT NULL and the fourth is the column's position
        // in the primary key, 1 to 3 for owner, gameMode and gameType and 0 for non-key columns.
        final HashMap<String, TableInfo.Column> _columnsPersistedGame = new HashMap<String, TableInfo.Column>(8);
        _columnsPersistedGame.put("owner", new TableInfo.Column("owner", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedGame.put("gameMode", new TableInfo.Column("gameMode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedGame.put("gameType", new TableInfo.Column("gameType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedGame.put("upsertDate", new TableInfo.Column("upsertDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedGame.put("gameStatus", new TableInfo.Column("gameStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedGame.put("gameSubtatus", new TableInfo.Column("gameSubtatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedGame.put("gameCompletedSubtatus", new TableInfo.Column("gameCompletedSubtatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedGame.put("gameData", new TableInfo.Column("gameData", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersistedGame = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersistedGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersistedGame = new TableInfo("PersistedGame", _columnsPersistedGame, _foreignKeysPersistedGame, _indicesPersistedGame);
        // TableInfo.read inspects the table actually in the file; any difference in columns,
        // types, nullability, key order, foreign keys or indices makes equals return false.
        final TableInfo _existingPersistedGame = TableInfo.read(db, "PersistedGame");
        if (!_infoPersistedGame.equals(_existingPersistedGame)) {
          // Validation stops at the first table that differs, so PersistedSetting is not checked
          // when PersistedGame already fails; the message shows both descriptions.
          return new RoomOpenHelper.ValidationResult(false, "PersistedGame(com.telvezo.android.cards.persistence.room.entities.PersistedGame).\n"
                  + " Expected:\n" + _infoPersistedGame + "\n"
                  + " Found:\n" + _existingPersistedGame);
        }
        final HashMap<String, TableInfo.Column> _columnsPersistedSetting = new HashMap<String, TableInfo.Column>(5);
        _columnsPersistedSetting.put("owner", new TableInfo.Column("owner", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedSetting.put("gameMode", new TableInfo.Column("gameMode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedSetting.put("gameType", new TableInfo.Column("gameType", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // key is the fourth primary-key column, matching its place in the CREATE statement.
        _columnsPersistedSetting.put("key", new TableInfo.Column("key", "TEXT", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedSetting.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPersistedSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPersistedSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersistedSetting = new TableInfo("PersistedSetting", _columnsPersistedSetting, _foreignKeysPersistedSetting, _indicesPersistedSetting);
        final TableInfo _existingPersistedSetting = TableInfo.read(db, "PersistedSetting");
        if (!_infoPersistedSetting.equals(_existingPersistedSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "PersistedSetting(com.telvezo.android.cards.persistence.room.entities.PersistedSetting).\n"
                  + " Expected:\n" + _infoPersistedSetting + "\n"
                  + " Found:\n" + _existingPersistedSetting);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "27a222ae1ce2934fd4400e61d84fcd35", "b847c6105a88e40d7914165b68a4bd28");
    // The file name and the SQLite implementation both come from the DatabaseConfiguration, so the
    // same code can open a named file or whatever name the configuration holds.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views exist, so only the two entity
    // tables are observed for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PersistedGame","PersistedSetting");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `PersistedGame`");
      _db.execSQL("DELETE FROM `PersistedSetting`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the log back into the main file,
      // and VACUUM then reclaims freed pages; it is skipped while an outer transaction is still
      // open, since SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation needs; the game DAO
    // reports an empty list.
    _typeConvertersMap.put(PersistenceModelPersistedGameDao.class, PersistenceModelPersistedGameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PersistenceModelPersistedSettingDao.class, PersistenceModelPersistedSettingDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so a fresh empty set is returned on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, so no automatic migrations are offered for any version change.
    return new ArrayList<Migration>();
  }

  // Double-checked locking: the fast path reads the volatile field without a lock, and the
  // re-check inside synchronized ensures that concurrent first calls create only one instance.
  @Override
  public PersistenceModelPersistedGameDao persistenceModelPersistedGameDao() {
    if (persistedGameDao != null) {
      return persistedGameDao;
    } else {
      synchronized(this) {
        if(persistedGameDao == null) {
          persistedGameDao = new PersistenceModelPersistedGameDao_Impl(this);
        }
        return persistedGameDao;
      }
    }
  }

  // Same lazy pattern as the game DAO, sharing the same lock on this database object.
  @Override
  public PersistenceModelPersistedSettingDao persistenceModelSettingsDao() {
    if (persistedSettingDao != null) {
      return persistedSettingDao;
    } else {
      synchronized(this) {
        if(persistedSettingDao == null) {
          persistedSettingDao = new PersistenceModelPersistedSettingDao_Impl(this);
        }
        return persistedSettingDao;
      }
    }
  }
}
