/*
 * Builds, opens and checks the SQLite schema behind AppDatabase for four tables: User,
 * WatchlistVodItem, ContinuousWatchingVodItem and League. createOpenHelper wraps a RoomOpenHelper
 * delegate whose hooks create or drop the tables, run registered callbacks on create and open, and
 * compare each live table with the layout this code expects. onOpen stores the database and starts
 * the invalidation tracker, which watches the same four table names. Each DAO getter lazily builds
 * one DAO object, passing it this instance, and returns that same object on every later call.
 */
package com.brideria.nesnplayer.services.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.database.dao.ContinuousWatchingDao
import app.database.dao.ContinuousWatchingDaoImpl
import app.database.dao.FavouritesListDao
import app.database.dao.LeagueDaoImpl
import app.database.dao.UserDao
import app.database.dao.UserDaoImpl
import app.database.dao.WatchlistDao
import app.database.dao.WatchlistDaoImpl

class AppDatabase_Impl : AppDatabase() {
  /**
   * Holds the UserDaoImpl that getUserDao returns. lazy builds it on first access and hands back
   * that object afterwards.
   */
  private val _watchlistDaoImpl: Lazy<UserDaoImpl> = lazy {
    UserDaoImpl(this)
  }

  /**
   * Holds the WatchlistDaoImpl that getWatchlistDao returns.
   */
  private val _userDaoImpl: Lazy<WatchlistDaoImpl> = lazy {
    WatchlistDaoImpl(this)
  }

  private val _continuousWatchingDaoImpl: Lazy<ContinuousWatchingDaoImpl> = lazy {
    ContinuousWatchingDaoImpl(this)
  }

  /**
   * Holds the LeagueDaoImpl that getLeagueDao returns as a FavouritesListDao.
   */
  private val _leagueDaoImpl: Lazy<LeagueDaoImpl> = lazy {
    LeagueDaoImpl(this)
  }

  /**
   * Wraps the schema delegate in a RoomOpenHelper, then sets that as the callback of a helper made
   * by config's factory, so opening the file sends create, migrate and open events into the
   * delegate.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 6 is the schema version that RoomOpenHelper compares with the version stored in the file to
    // choose between create, migrate or plain open.
    val _openHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(6) {
      // IF NOT EXISTS leaves any statement harmless when its table or index already exists.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL)")
        // The unique index rejects a second User row with the same user_id, while id stays the
        // autoincrement key.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_User_user_id` ON `User` (`user_id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `WatchlistVodItem` (`accountId` TEXT NOT NULL, `videoId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // A second watchlist row with the same accountId, videoId and userId violates this unique
        // index, even though each row has its own autoincrement id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_WatchlistVodItem_accountId_videoId_userId` ON `WatchlistVodItem` (`accountId`, `videoId`, `userId`)")
        // The composite primary key allows only one progress row per account, video and user.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContinuousWatchingVodItem` (`accountId` TEXT NOT NULL, `videoId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`accountId`, `videoId`, `userId`))")
        // hidden has DEFAULT 0, so an insert that omits it stores 0. The primary key is nameKey,
        // not id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `League` (`id` TEXT NOT NULL, `nameKey` TEXT NOT NULL, `wpCategory` TEXT, `teams` TEXT NOT NULL, `leagueName` TEXT, `leagueNameShort` TEXT, `leagueNameLong` TEXT, `seasonStart` TEXT, `seasonEnd` TEXT, `hidden` INTEGER NOT NULL DEFAULT 0, `selected` INTEGER NOT NULL, PRIMARY KEY(`nameKey`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The stored string is the identity hash also passed to RoomOpenHelper below, and
        // RoomOpenHelper reads it back on open to decide whether the file's schema matches.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd903271f6c292ddf76912cf64e16055')")
      }

      // RoomOpenHelper calls this when it falls back to a destructive migration, removing all four
      // tables so createAllTables can rebuild them.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `User`")
        db.execSQL("DROP TABLE IF EXISTS `WatchlistVodItem`")
        db.execSQL("DROP TABLE IF EXISTS `ContinuousWatchingVodItem`")
        db.execSQL("DROP TABLE IF EXISTS `League`")
        val _callbacks = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            // callbacks have no work to do here
          }
        }
      }

      // Runs after createAllTables on a fresh file and passes the new database to each registered
      // callback in list order.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored and the invalidation tracker set up before any callback's onOpen
        // runs, so callbacks receive a fully opened database.
        this@AppDatabase_Impl.mDatabase = db
        this@AppDatabase_Impl.internalInitInvalidationTracker(db)
        val _callbacks = this@AppDatabase_Impl.mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes any FTS sync triggers before migrations run. No table here is FTS, which is why
        // the shadow table map in createInvalidationTracker is empty.
        DBUtil.dropFtsSyncTriggers(db)
      }

      // Checks User, WatchlistVodItem, ContinuousWatchingVodItem and League in that order. It
      // returns a failed result for the first table whose columns, keys or indices differ, with
      // both the expected and the found layouts in the message.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsUser: HashMap<String, TableInfo.Column> = HashMap(2)
        // The fourth argument is the column's position in the primary key, and 0 means the column is
        // not part of it.
        _columnsUser.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsUser.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, 1))
        val _foreignKeysUser: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUser: HashSet<TableInfo.Index> = HashSet(1)
        // For equals to hold, the index must match the created one in name, uniqueness, column
        // list and sort order.
        _indicesUser.add(TableInfo.Index("index_User_user_id", true, listOf("user_id"),
            listOf("ASC")))
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        // TableInfo.read takes the columns, foreign keys and indices of the live table from the
        // database file itself.
        val _existingUser: TableInfo = TableInfo.read(db, "User")
        // Any difference, such as a missing column or a changed NOT NULL flag, ends validation
        // here, and the later tables are not checked.
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenHelper.ValidationResult(false, """
              |User(com.brideria.nesnplayer.services.database.model.User).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        val _columnsWatchlist: HashMap<String, TableInfo.Column> = HashMap(5)
        _columnsWatchlist.put("accountId", TableInfo.Column("accountId", "TEXT", true, 0, null, 1))
        _columnsWatchlist.put("videoId", TableInfo.Column("videoId", "TEXT", true, 0, null, 1))
        _columnsWatchlist.put("userId", TableInfo.Column("userId", "INTEGER", true, 0, null, 1))
        _columnsWatchlist.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        // id is declared last but still has key position 1. HashMap order does not matter here;
        // only the key position does.
        _columnsWatchlist.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        val _foreignKeysWatchlist: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesWatchlist: HashSet<TableInfo.Index> = HashSet(1)
        _indicesWatchlist.add(TableInfo.Index("index_WatchlistVodItem_accountId_videoId_userId", true,
            listOf("accountId", "videoId", "userId"), listOf("ASC", "ASC", "ASC")))
        val _infoWatchlist: TableInfo = TableInfo("WatchlistVodItem", _columnsWatchlist,
            _foreignKeysWatchlist, _indicesWatchlist)
        val _existingWatchlist: TableInfo = TableInfo.read(db, "WatchlistVodItem")
        if (!_infoWatchlist.equals(_existingWatchlist)) {
          return RoomOpenHelper.ValidationResult(false, """
              |WatchlistVodItem(com.brideria.nesnplayer.services.database.model.WatchlistVodItem).
              | Expected:
              |""".trimMargin() + _infoWatchlist + """
              |
              | Found:
              |""".trimMargin() + _existingWatchlist)
        }
        val _columnsContinuous: HashMap<String, TableInfo.Column> = HashMap(5)
        // Positions 1 to 3 must follow the order in PRIMARY KEY(`accountId`, `videoId`, `userId`).
        // Swapping them would no longer match the created table.
        _columnsContinuous.put("accountId", TableInfo.Column("accountId", "TEXT", true, 1, null, 1))
        _columnsContinuous.put("videoId", TableInfo.Column("videoId", "TEXT", true, 2, null, 1))
        _columnsContinuous.put("progress", TableInfo.Column("progress", "INTEGER", true, 0, null, 1))
        _columnsContinuous.put("userId", TableInfo.Column("userId", "INTEGER", true, 3, null, 1))
        _columnsContinuous.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        val _foreignKeysContinuous: HashSet<TableInfo.ForeignKey> = HashSet(0)
        // This table has no extra indices because its primary key already covers accountId,
        // videoId and userId.
        val _indicesContinuous: HashSet<TableInfo.Index> = HashSet(0)
        val _infoContinuous: TableInfo = TableInfo("ContinuousWatchingVodItem",
            _columnsContinuous, _foreignKeysContinuous, _indicesContinuous)
        val _existingContinuous: TableInfo = TableInfo.read(db, "ContinuousWatchingVodItem")
        if (!_infoContinuous.equals(_existingContinuous)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ContinuousWatchingVodItem(com.brideria.nesnplayer.services.database.model.ContinuousWatchingVodItem).
              | Expected:
              |""".trimMargin() + _infoContinuous + """
              |
              | Found:
              |""".trimMargin() + _existingContinuous)
        }
        val _columnsLeague: HashMap<String, TableInfo.Column> = HashMap(11)
        _columnsLeague.put("id", TableInfo.Column("id", "TEXT", true, 0, null, 1))
        // nameKey has key position 1 while id has 0, matching PRIMARY KEY(`nameKey`) in
        // createAllTables.
        _columnsLeague.put("nameKey", TableInfo.Column("nameKey", "TEXT", true, 1, null, 1))
        _columnsLeague.put("wpCategory", TableInfo.Column("wpCategory", "TEXT", false, 0, null, 1))
        _columnsLeague.put("teams", TableInfo.Column("teams", "TEXT", true, 0, null, 1))
        _columnsLeague.put("leagueName", TableInfo.Column("leagueName", "TEXT", false, 0, null, 1))
        _columnsLeague.put("leagueNameShort", TableInfo.Column("leagueNameShort", "TEXT", false, 0,
            null, 1))
        _columnsLeague.put("leagueNameLong", TableInfo.Column("leagueNameLong", "TEXT", false, 0,
            null, 1))
        _columnsLeague.put("seasonStart", TableInfo.Column("seasonStart", "TEXT", false, 0, null, 1))
        _columnsLeague.put("seasonEnd", TableInfo.Column("seasonEnd", "TEXT", false, 0, null, 1))
        // The default "0" must match DEFAULT 0 in the CREATE statement, or a table built by
        // createAllTables would fail this check.
        _columnsLeague.put("hidden", TableInfo.Column("hidden", "INTEGER", true, 0, "0", 1))
        _columnsLeague.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null, 1))
        val _foreignKeysLeague: HashSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesLeague: HashSet<TableInfo.Index> = HashSet(0)
        val _infoLeague: TableInfo = TableInfo("League", _columnsLeague, _foreignKeysLeague,
            _indicesLeague)
        val _existingLeague: TableInfo = TableInfo.read(db, "League")
        if (!_infoLeague.equals(_existingLeague)) {
          return RoomOpenHelper.ValidationResult(false, """
              |League(com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League).
              | Expected:
              |""".trimMargin() + _infoLeague + """
              |
              | Found:
              |""".trimMargin() + _existingLeague)
        }
        // Reached only when all four tables match their expected layout.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "cd903271f6c292ddf76912cf64e16055", "b005ccbb6773010895152fd584f1f726")
    val _configBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    _configBuilder.name(config.name)
    _configBuilder.callback(_openHelper)
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = _configBuilder.build()
    // The factory from config picks the actual open-helper implementation. This method only
    // supplies the name and the callback.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Observers are notified of writes to these four tables. Both maps are empty because no FTS
   * shadow tables or views exist.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "User", "WatchlistVodItem",
        "ContinuousWatchingVodItem", "League")
  }

  /**
   * Empties the four tables in one transaction, then checkpoints and compacts the file.
   */
  public override fun clearAllTables() {
    // Throws on the main thread unless the database was configured to allow main-thread queries.
    super.assertNotMainThread()
    val _db = super.getOpenHelper().writableDatabase
    try {
      // All four DELETEs commit together. If one throws, setTransactionSuccessful is never reached
      // and endTransaction rolls them all back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `User`")
      _db.execSQL("DELETE FROM `WatchlistVodItem`")
      _db.execSQL("DELETE FROM `ContinuousWatchingVodItem`")
      _db.execSQL("DELETE FROM `League`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even after a failed transaction. The full checkpoint moves write-ahead log content
      // into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes it needs, and every list here is empty.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(UserDao::class.java, emptyList())
    _typeConvertersMap.put(WatchlistDao::class.java, emptyList())
    _typeConvertersMap.put(ContinuousWatchingDao::class.java, emptyList())
    _typeConvertersMap.put(FavouritesListDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration here needs a spec, so the set is empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // DatabaseAutoMigration is the only migration this method returns.
    _autoMigrations.add(DatabaseAutoMigration())
    return _autoMigrations
  }

  /**
   * Returns the same UserDaoImpl on every call for this database instance.
   */
  public override fun getUserDao(): UserDao {
    return _watchlistDaoImpl.value
  }

  public override fun getWatchlistDao(): WatchlistDao {
    return _userDaoImpl.value
  }

  public override fun getContinuousWatchingDao(): ContinuousWatchingDao {
    return _continuousWatchingDaoImpl.value
  }

  /**
   * Returns the LeagueDaoImpl, typed as FavouritesListDao.
   */
  public override fun getLeagueDao(): FavouritesListDao {
    return _leagueDaoImpl.value
  }
}
