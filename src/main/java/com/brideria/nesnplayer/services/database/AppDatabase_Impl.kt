package com.brideria.nesnplayer.services.database

import androidx.room.InvalidationTracker
import app.database.dao.ContinuousWatchingDao
import app.database.dao.ContinuousWatchingDaoImpl
import app.database.dao.FavouritesListDao
import app.database.dao.LeagueDaoImpl
import app.database.dao.UserDao
import app.database.dao.UserDao2
import app.database.dao.UserDaoImpl
import app.database.dao.WatchlistDaoImpl
import u4.f_2
import u4.x_2

/**
 * Room database implementation for the User, WatchlistVodItem, ContinuousWatchingVodItem and
 * League tables, with one lazily built DAO per accessor.
 */
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is created on first access and the same instance is reused afterwards.
   */
  private val _watchlistDaoImpl: Lazy<UserDaoImpl> = lazy {
    UserDaoImpl(this)
  }

  private val _userDaoImpl: Lazy<WatchlistDaoImpl> = lazy {
    WatchlistDaoImpl(this)
  }

  private val _continuousWatchingDaoImpl: Lazy<ContinuousWatchingDaoImpl> = lazy {
    ContinuousWatchingDaoImpl(this)
  }

  private val _leagueDaoImpl: Lazy<LeagueDaoImpl> = lazy {
    LeagueDaoImpl(this)
  }

  public override fun e(config: f_2): y4.c_2 {
    // The 6 passed here is the schema version this helper opens and validates against.
    val _openHelper = x_2(config, object : x_2.a_2(6) {
      public override fun a(db: z4.c_2) {
        db.l("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` TEXT NOT NULL)")
        db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_User_user_id` ON `User` (`user_id`)")
        db.l("CREATE TABLE IF NOT EXISTS `WatchlistVodItem` (`accountId` TEXT NOT NULL, `videoId` TEXT NOT NULL, `userId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.l("CREATE UNIQUE INDEX IF NOT EXISTS `index_WatchlistVodItem_accountId_videoId` ON `WatchlistVodItem` (`accountId`, `videoId`)")
        // The composite primary key allows only one progress row per account and video pair.
        db.l("CREATE TABLE IF NOT EXISTS `ContinuousWatchingVodItem` (`accountId` TEXT NOT NULL, `videoId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`accountId`, `videoId`))")
        // The DEFAULT 0 on hidden has to match the default "0" declared in the validation step, or
        // validation reports a mismatch.
        db.l("CREATE TABLE IF NOT EXISTS `League` (`id` TEXT NOT NULL, `nameKey` TEXT NOT NULL, `wpCategory` TEXT, `teams` TEXT NOT NULL, `leagueName` TEXT, `leagueNameShort` TEXT, `leagueNameLong` TEXT, `seasonStart` TEXT, `seasonEnd` TEXT, `hidden` INTEGER NOT NULL DEFAULT 0, `selected` INTEGER NOT NULL, PRIMARY KEY(`nameKey`))")
        db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This identity hash must equal the first hash passed to the open helper below, so the
        // stored schema is recognised as this one.
        db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cd903271f6c292ddf76912cf64e16055')")
      }

      public override fun b(db: z4.c_2) {
        // Every table is dropped here, so any stored user, watchlist, progress and league data is
        // lost.
        db.l("DROP TABLE IF EXISTS `User`")
        db.l("DROP TABLE IF EXISTS `WatchlistVodItem`")
        db.l("DROP TABLE IF EXISTS `ContinuousWatchingVodItem`")
        db.l("DROP TABLE IF EXISTS `League`")
        val _callbacks = this@AppDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            // callbacks have no work to do here
          }
        }
      }

      public override fun c(db: z4.c_2) {
        val _callbacks = this@AppDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            // callbacks have no work to do here
          }
        }
      }

      public override fun d(db: z4.c_2) {
        // The database is stored before l(db) and the open callbacks run, so they all see the
        // opened connection.
        this@AppDatabase_Impl.a = db
        this@AppDatabase_Impl.l(db)
        val _callbacks = this@AppDatabase_Impl.g
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.a(db)
          }
        }
      }

      public override fun e() {
      }

      public override fun f(db: z4.c_2) {
        w4.b_2.a(db)
      }

      // Validation builds the expected shape of each table and compares it with what is actually
      // in the database. The first table that differs returns a failed result with both shapes in
      // the message, and later tables are not checked.
      public override fun g(db: z4.c_2): x_2.b_2 {
        val _columnsUser: HashMap<String, w4.c_2.a_2> = HashMap(2)
        // The first number is the column's position in the primary key, and 0 means the column is
        // not part of it.
        _columnsUser.put("id", w4.c_2.a_2(1, 1, "id", "INTEGER", null, true))
        _columnsUser.put("user_id", w4.c_2.a_2(0, 1, "user_id", "TEXT", null, true))
        val _foreignKeysUser: HashSet<Nothing> = HashSet(0)
        val _indicesUser: HashSet<w4.c_2.d_2> = HashSet(1)
        _indicesUser.add(w4.c_2.d_2("index_User_user_id", true, listOf("user_id"),
            listOf("ASC")))
        val _infoUser: w4.c_2 = w4.c_2("User", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: w4.c_2 = w4.c_2.a(db, "User")
        // Any difference in column type, nullability, default, key position or index makes this
        // check fail.
        if (!_infoUser.equals(_existingUser)) {
          return x_2.b_2(false, """
              |User(com.brideria.nesnplayer.services.database.model.User).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        val _columnsWatchlist: HashMap<String, w4.c_2.a_2> = HashMap(5)
        _columnsWatchlist.put("accountId", w4.c_2.a_2(0, 1, "accountId", "TEXT", null, true))
        _columnsWatchlist.put("videoId", w4.c_2.a_2(0, 1, "videoId", "TEXT", null, true))
        _columnsWatchlist.put("userId", w4.c_2.a_2(0, 1, "userId", "INTEGER", null, true))
        _columnsWatchlist.put("timestamp", w4.c_2.a_2(0, 1, "timestamp", "INTEGER", null, true))
        _columnsWatchlist.put("id", w4.c_2.a_2(1, 1, "id", "INTEGER", null, true))
        val _foreignKeysWatchlist: HashSet<Nothing> = HashSet(0)
        val _indicesWatchlist: HashSet<w4.c_2.d_2> = HashSet(1)
        _indicesWatchlist.add(w4.c_2.d_2("index_WatchlistVodItem_accountId_videoId", true,
            listOf("accountId", "videoId"), listOf("ASC", "ASC")))
        val _infoWatchlist: w4.c_2 = w4.c_2("WatchlistVodItem", _columnsWatchlist,
            _foreignKeysWatchlist, _indicesWatchlist)
        val _existingWatchlist: w4.c_2 = w4.c_2.a(db, "WatchlistVodItem")
        if (!_infoWatchlist.equals(_existingWatchlist)) {
          return x_2.b_2(false, """
              |WatchlistVodItem(com.brideria.nesnplayer.services.database.model.WatchlistVodItem).
              | Expected:
              |""".trimMargin() + _infoWatchlist + """
              |
              | Found:
              |""".trimMargin() + _existingWatchlist)
        }
        val _columnsContinuous: HashMap<String, w4.c_2.a_2> = HashMap(5)
        // Positions 1 and 2 must follow the order in PRIMARY KEY(`accountId`, `videoId`). Swapping
        // them would no longer match the created table.
        _columnsContinuous.put("accountId", w4.c_2.a_2(1, 1, "accountId", "TEXT", null, true))
        _columnsContinuous.put("videoId", w4.c_2.a_2(2, 1, "videoId", "TEXT", null, true))
        _columnsContinuous.put("progress", w4.c_2.a_2(0, 1, "progress", "INTEGER", null, true))
        _columnsContinuous.put("userId", w4.c_2.a_2(0, 1, "userId", "INTEGER", null, true))
        _columnsContinuous.put("timestamp", w4.c_2.a_2(0, 1, "timestamp", "INTEGER", null, true))
        val _foreignKeysContinuous: HashSet<Nothing> = HashSet(0)
        // This table has no extra indices because its primary key already covers accountId and
        // videoId.
        val _indicesContinuous: HashSet<w4.c_2.d_2> = HashSet(0)
        val _infoContinuous: w4.c_2 = w4.c_2("ContinuousWatchingVodItem",
            _columnsContinuous, _foreignKeysContinuous, _indicesContinuous)
        val _existingContinuous: w4.c_2 = w4.c_2.a(db, "ContinuousWatchingVodItem")
        if (!_infoContinuous.equals(_existingContinuous)) {
          return x_2.b_2(false, """
              |ContinuousWatchingVodItem(com.brideria.nesnplayer.services.database.model.ContinuousWatchingVodItem).
              | Expected:
              |""".trimMargin() + _infoContinuous + """
              |
              | Found:
              |""".trimMargin() + _existingContinuous)
        }
        val _columnsLeague: HashMap<String, w4.c_2.a_2> = HashMap(11)
        _columnsLeague.put("id", w4.c_2.a_2(0, 1, "id", "TEXT", null, true))
        _columnsLeague.put("nameKey", w4.c_2.a_2(1, 1, "nameKey", "TEXT", null, true))
        _columnsLeague.put("wpCategory", w4.c_2.a_2(0, 1, "wpCategory", "TEXT", null, false))
        _columnsLeague.put("teams", w4.c_2.a_2(0, 1, "teams", "TEXT", null, true))
        _columnsLeague.put("leagueName", w4.c_2.a_2(0, 1, "leagueName", "TEXT", null, false))
        _columnsLeague.put("leagueNameShort", w4.c_2.a_2(0, 1, "leagueNameShort", "TEXT",
            null, false))
        _columnsLeague.put("leagueNameLong", w4.c_2.a_2(0, 1, "leagueNameLong", "TEXT",
            null, false))
        _columnsLeague.put("seasonStart", w4.c_2.a_2(0, 1, "seasonStart", "TEXT", null, false))
        _columnsLeague.put("seasonEnd", w4.c_2.a_2(0, 1, "seasonEnd", "TEXT", null, false))
        // "0" is the expected default as text, mirroring DEFAULT 0 in the CREATE statement.
        _columnsLeague.put("hidden", w4.c_2.a_2(0, 1, "hidden", "INTEGER", "0", true))
        _columnsLeague.put("selected", w4.c_2.a_2(0, 1, "selected", "INTEGER", null, true))
        val _foreignKeysLeague: HashSet<Nothing> = HashSet(0)
        val _indicesLeague: HashSet<w4.c_2.d_2> = HashSet(0)
        val _infoLeague: w4.c_2 = w4.c_2("League", _columnsLeague, _foreignKeysLeague,
            _indicesLeague)
        val _existingLeague: w4.c_2 = w4.c_2.a(db, "League")
        if (!_infoLeague.equals(_existingLeague)) {
          return x_2.b_2(false, """
              |League(com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League).
              | Expected:
              |""".trimMargin() + _infoLeague + """
              |
              | Found:
              |""".trimMargin() + _existingLeague)
        }
        // A successful result is returned only after all four tables have matched.
        return x_2.b_2(true, null)
      }
    }, "cd903271f6c292ddf76912cf64e16055", "b005ccbb6773010895152fd584f1f726")
    val _configBuilder = y4.c_2.b_2.a_2(config.a)
    _configBuilder.b = config.b
    _configBuilder.c = _openHelper
    val _sqliteConfig: y4.c_2.b_2 = _configBuilder.a()
    val _helper: y4.c_2 = config.c.a(_sqliteConfig)
    return _helper
  }

  public override fun d(): InvalidationTracker {
    // Both maps are empty because the schema declares no shadow tables and no views.
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Only the four listed tables are watched. A table left out here would not notify its
    // observers when it changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "User", "WatchlistVodItem",
        "ContinuousWatchingVodItem", "League")
  }

  /**
   * None of the DAO types registers a type converter, so each maps to an empty list.
   */
  public override fun i(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(UserDao::class.java, emptyList())
    _typeConvertersMap.put(UserDao2::class.java, emptyList())
    _typeConvertersMap.put(ContinuousWatchingDao::class.java, emptyList())
    _typeConvertersMap.put(FavouritesListDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun h(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    // A single DatabaseAutoMigration instance is always supplied, whatever specs are passed in.
    _autoMigrations.add(DatabaseAutoMigration())
    return _autoMigrations
  }

  public override fun getWatchlistDao(): UserDao {
    return _watchlistDaoImpl.value
  }

  public override fun getUserDao(): UserDao2 {
    return _userDaoImpl.value
  }

  public override fun getContinuousWatchingDao(): ContinuousWatchingDao {
    return _continuousWatchingDaoImpl.value
  }

  public override fun getLeagueDao(): FavouritesListDao {
    return _leagueDaoImpl.value
  }
}
