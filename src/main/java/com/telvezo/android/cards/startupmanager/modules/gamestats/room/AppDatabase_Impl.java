/*
 * Builds the Room database for the match, abandoner and online-game tables. createOpenHelper hands
 * Room a delegate that creates, drops and validates these tables, and that runs the registered
 * callbacks on create, open and destructive migration. Each of the three DAO getters creates its
 * DAO on the first call and returns the same instance afterwards. clearAllTables empties all three
 * tables in one transaction. The invalidation tracker covers the same three table names, so
 * observers hear about writes to any of them.
 */
package com.telvezo.android.cards.startupmanager.modules.gamestats.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao.GameStatsModelAbandonerDao;
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao.GameStatsModelAbandonerDao_Impl;
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao.GameStatsModelMatchDao;
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao.GameStatsModelMatchDao_Impl;
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao.OnlineGamePlayedDao;
import com.telvezo.android.cards.startupmanager.modules.gamestats.room.dao.OnlineGamePlayedDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so a DAO built by one thread inside the synchronized block is seen fully built by
  // another thread that reads the field without locking.
  private volatile GameStatsModelMatchDao _gameStatsModelMatchDao;

  private volatile GameStatsModelAbandonerDao _gameStatsModelAbandonerDao;

  private volatile OnlineGamePlayedDao _onlineGamePlayedDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version. RoomOpenHelper creates, migrates and checks this version's
    // tables through the delegate's callbacks below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // These statements must describe exactly the columns that onValidateSchema expects, or
        // opening an existing database reports a mismatch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameStatsModelMatch` (`matchID` TEXT NOT NULL, `cheating` INTEGER NOT NULL, `checksum` TEXT, `eastPlayerID` TEXT, `endTime` INTEGER, `gameID` TEXT, `gameMode` TEXT, `gameType` TEXT, `northPlayerID` TEXT, `published` INTEGER NOT NULL, `publishing` INTEGER NOT NULL, `result` TEXT, `points` INTEGER NOT NULL, `southPlayerID` TEXT, `southPlayerStrength` REAL NOT NULL, `startTime` INTEGER, `westPlayerID` TEXT, PRIMARY KEY(`matchID`))");
        // The key spans two columns, so one match can hold several abandoners, and each player at
        // most once per match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameStatsModelAbandoner` (`abandonerPlayerID` TEXT NOT NULL, `abandonTime` INTEGER, `thisDevicePlayerID` TEXT NOT NULL, `matchID` TEXT NOT NULL, PRIMARY KEY(`matchID`, `abandonerPlayerID`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `onlineGamePlayed` (`gameStatus` TEXT, `startDate` INTEGER, `matchID` TEXT NOT NULL, `gameType` TEXT, `seriousErrorReason` TEXT, `southPlayerID` TEXT NOT NULL, `northPlayerID` TEXT, `eastPlayerID` TEXT, `westPlayerID` TEXT, `processed` INTEGER NOT NULL, `seriousErrorOccurred` INTEGER NOT NULL, `crashStatus` TEXT, PRIMARY KEY(`matchID`))");
        // Room keeps the schema identity hash in this table. When the database is opened again,
        // Room compares it with the hash passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc46f95c9cfa0c7de9498a062db20486')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs when Room falls back to a destructive migration. The tables are dropped first, and
        // then every registered callback is told.
        db.execSQL("DROP TABLE IF EXISTS `GameStatsModelMatch`");
        db.execSQL("DROP TABLE IF EXISTS `GameStatsModelAbandoner`");
        db.execSQL("DROP TABLE IF EXISTS `onlineGamePlayed`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new database file, so the callbacks see the tables
        // already in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker set up before the callbacks run, so
        // a callback can already query and observe.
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
        // Removes the triggers that keep full-text search tables in sync, before any migration
        // changes the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected description of each table and compares it with what SQLite reports.
      // The first table that differs makes the open fail, with both descriptions in the message,
      // and later tables are not checked.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 17 equals the number of columns put below.
        final HashMap<String, TableInfo.Column> _columnsGameStatsModelMatch = new HashMap<String, TableInfo.Column>(17);
        // The arguments are name, type affinity, not-null flag, position in the primary key (0 for
        // columns outside it) and default value. matchID is the whole key, at position 1.
        _columnsGameStatsModelMatch.put("matchID", new TableInfo.Column("matchID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("cheating", new TableInfo.Column("cheating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("checksum", new TableInfo.Column("checksum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("eastPlayerID", new TableInfo.Column("eastPlayerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("gameID", new TableInfo.Column("gameID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("gameMode", new TableInfo.Column("gameMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("gameType", new TableInfo.Column("gameType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("northPlayerID", new TableInfo.Column("northPlayerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("published", new TableInfo.Column("published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("publishing", new TableInfo.Column("publishing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("southPlayerID", new TableInfo.Column("southPlayerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("southPlayerStrength", new TableInfo.Column("southPlayerStrength", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelMatch.put("westPlayerID", new TableInfo.Column("westPlayerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameStatsModelMatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameStatsModelMatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameStatsModelMatch = new TableInfo("GameStatsModelMatch", _columnsGameStatsModelMatch, _foreignKeysGameStatsModelMatch, _indicesGameStatsModelMatch);
        // TableInfo.read asks SQLite for the table as it exists in the file, including a table
        // left by an older schema.
        final TableInfo _existingGameStatsModelMatch = TableInfo.read(db, "GameStatsModelMatch");
        if (!_infoGameStatsModelMatch.equals(_existingGameStatsModelMatch)) {
          return new RoomOpenHelper.ValidationResult(false, "GameStatsModelMatch(com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.GameStatsModelMatch).\n"
                  + " Expected:\n" + _infoGameStatsModelMatch + "\n"
                  + " Found:\n" + _existingGameStatsModelMatch);
        }
        final HashMap<String, TableInfo.Column> _columnsGameStatsModelAbandoner = new HashMap<String, TableInfo.Column>(4);
        // abandonerPlayerID is key position 2 and matchID is position 1, matching the order in
        // PRIMARY KEY(`matchID`, `abandonerPlayerID`); swapping them would fail validation.
        _columnsGameStatsModelAbandoner.put("abandonerPlayerID", new TableInfo.Column("abandonerPlayerID", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelAbandoner.put("abandonTime", new TableInfo.Column("abandonTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelAbandoner.put("thisDevicePlayerID", new TableInfo.Column("thisDevicePlayerID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameStatsModelAbandoner.put("matchID", new TableInfo.Column("matchID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameStatsModelAbandoner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameStatsModelAbandoner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameStatsModelAbandoner = new TableInfo("GameStatsModelAbandoner", _columnsGameStatsModelAbandoner, _foreignKeysGameStatsModelAbandoner, _indicesGameStatsModelAbandoner);
        final TableInfo _existingGameStatsModelAbandoner = TableInfo.read(db, "GameStatsModelAbandoner");
        if (!_infoGameStatsModelAbandoner.equals(_existingGameStatsModelAbandoner)) {
          return new RoomOpenHelper.ValidationResult(false, "GameStatsModelAbandoner(com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.GameStatsModelAbandoner).\n"
                  + " Expected:\n" + _infoGameStatsModelAbandoner + "\n"
                  + " Found:\n" + _existingGameStatsModelAbandoner);
        }
        // The table name starts in lower case, unlike the entity class, and is compared exactly as
        // written.
        final HashMap<String, TableInfo.Column> _columnsOnlineGamePlayed = new HashMap<String, TableInfo.Column>(12);
        _columnsOnlineGamePlayed.put("gameStatus", new TableInfo.Column("gameStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("startDate", new TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("matchID", new TableInfo.Column("matchID", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("gameType", new TableInfo.Column("gameType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("seriousErrorReason", new TableInfo.Column("seriousErrorReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("southPlayerID", new TableInfo.Column("southPlayerID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("northPlayerID", new TableInfo.Column("northPlayerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("eastPlayerID", new TableInfo.Column("eastPlayerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("westPlayerID", new TableInfo.Column("westPlayerID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("processed", new TableInfo.Column("processed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("seriousErrorOccurred", new TableInfo.Column("seriousErrorOccurred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOnlineGamePlayed.put("crashStatus", new TableInfo.Column("crashStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOnlineGamePlayed = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOnlineGamePlayed = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOnlineGamePlayed = new TableInfo("onlineGamePlayed", _columnsOnlineGamePlayed, _foreignKeysOnlineGamePlayed, _indicesOnlineGamePlayed);
        final TableInfo _existingOnlineGamePlayed = TableInfo.read(db, "onlineGamePlayed");
        if (!_infoOnlineGamePlayed.equals(_existingOnlineGamePlayed)) {
          return new RoomOpenHelper.ValidationResult(false, "onlineGamePlayed(com.telvezo.android.cards.startupmanager.modules.gamestats.room.entities.OnlineGamePlayed).\n"
                  + " Expected:\n" + _infoOnlineGamePlayed + "\n"
                  + " Found:\n" + _existingOnlineGamePlayed);
        }
        // Reached only when all three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cc46f95c9cfa0c7de9498a062db20486", "0630223855a724a5be77efb80217f48b");
    // The file name and the SQLite helper factory come from the configuration Room was built with,
    // and the callback wires in the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: none of the tables has a full-text shadow table, and no view depends on
    // them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameStatsModelMatch","GameStatsModelAbandoner","onlineGamePlayed");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because this call blocks on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together, or none of them does if one throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GameStatsModelMatch`");
      _db.execSQL("DELETE FROM `GameStatsModelAbandoner`");
      _db.execSQL("DELETE FROM `onlineGamePlayed`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Outside the transaction, a full WAL checkpoint moves the deletions into the main file, and
      // VACUUM then shrinks it. VACUUM is skipped while a caller still holds an outer transaction,
      // because SQLite does not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Each DAO reports its own converters, keyed by the DAO interface.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameStatsModelMatchDao.class, GameStatsModelMatchDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameStatsModelAbandonerDao.class, GameStatsModelAbandonerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OnlineGamePlayedDao.class, OnlineGamePlayedDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs and no auto migrations: the schema is at version 1.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  @Override
  public GameStatsModelMatchDao gameStatsModelMatchDao() {
    // Double-checked locking: the unlocked read returns the instance once it is built. The second
    // check under the lock stops two threads that both saw null from creating two DAOs.
    if (_gameStatsModelMatchDao != null) {
      return _gameStatsModelMatchDao;
    } else {
      // All three getters lock the database object, so the first call of one getter can briefly
      // wait on another.
      synchronized(this) {
        if(_gameStatsModelMatchDao == null) {
          _gameStatsModelMatchDao = new GameStatsModelMatchDao_Impl(this);
        }
        return _gameStatsModelMatchDao;
      }
    }
  }

  @Override
  public GameStatsModelAbandonerDao gameStatsModelAbandonerDao() {
    // Same lazy pattern as gameStatsModelMatchDao.
    if (_gameStatsModelAbandonerDao != null) {
      return _gameStatsModelAbandonerDao;
    } else {
      synchronized(this) {
        if(_gameStatsModelAbandonerDao == null) {
          _gameStatsModelAbandonerDao = new GameStatsModelAbandonerDao_Impl(this);
        }
        return _gameStatsModelAbandonerDao;
      }
    }
  }

  @Override
  public OnlineGamePlayedDao onlineGamePlayedDao() {
    // Same lazy pattern: the instance is created once and then shared by every caller.
    if (_onlineGamePlayedDao != null) {
      return _onlineGamePlayedDao;
    } else {
      synchronized(this) {
        if(_onlineGamePlayedDao == null) {
          _onlineGamePlayedDao = new OnlineGamePlayedDao_Impl(this);
        }
        return _onlineGamePlayedDao;
      }
    }
  }
}
