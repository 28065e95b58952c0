package com.brideria.nesnplayer.services.database

import android.app.Application
import androidx.room.Room
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import org.robolectric.RuntimeEnvironment
import app.video.model.UserEntity
import app.video.model.VodItemKey
import app.video.model.WatchlistEntity
import com.brideria.nesnplayer.services.database.dao.ContinuousWatchingDao_Impl
import com.brideria.nesnplayer.services.database.dao.FavouriteTeamsDao_Impl
import com.brideria.nesnplayer.services.database.dao.FavouriteTeamsIdDao_Impl
import com.brideria.nesnplayer.services.database.dao.UserModelDao
import com.brideria.nesnplayer.services.database.model.ContinuousWatchingVodItem
import com.brideria.nesnplayer.services.database.model.FavouriteTeamsIdItem
import com.brideria.nesnplayer.services.database.model.FavouriteTeamsItem
import com.brideria.nesnplayer.services.database.model.User
import com.brideria.nesnplayer.services.database.model.UserModel
import com.brideria.nesnplayer.services.database.repository.UserModelRepo
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.utilities.storage.PreferencesProvider
import io.reactivex.Single
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Round trips through the app's own Room database (AppDatabase_Impl and its DAOs).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private lateinit var database: AppDatabase

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(), AppDatabase::class.java
        ).allowMainThreadQueries().build()
    }

    @After
    fun closeDatabase() {
        database.close()
    }

    @Test
    fun userIsFoundByItsAccountIdAndUnknownIdsGiveZero() {
        val id = database.getUserDao().insert(UserEntity("viewer@example.com"))

        assertTrue(id > 0)
        assertEquals(id, database.getUserDao().findIdByUserId("viewer@example.com"))
        assertEquals(0L, database.getUserDao().findIdByUserId("nobody@example.com"))
    }

    @Test
    fun watchlistIsKeptPerUserNewestFirstAndDeletedByKey() {
        val dao = database.getWatchlistDao()
        dao.insert(
            WatchlistEntity(1L, 1000L, 0L, "acc", "older"),
            WatchlistEntity(1L, 2000L, 0L, "acc", "newer"),
            WatchlistEntity(2L, 3000L, 0L, "acc", "other-user")
        )

        assertEquals(listOf("newer", "older"), dao.observeByUser(1L).blockingFirst().map { it.videoId })

        dao.deleteByUser(VodItemKey(1L, "acc", "newer"))

        assertEquals(listOf("older"), dao.observeByUser(1L).blockingFirst().map { it.videoId })
        assertEquals(listOf("other-user"), dao.observeByUser(2L).blockingFirst().map { it.videoId })
    }

    @Test
    fun twoUsersKeepTheSameVideoInTheirOwnWatchlists() {
        val dao = database.getWatchlistDao()
        dao.insert(WatchlistEntity(1L, 1000L, 0L, "acc", "vid"))
        dao.insert(WatchlistEntity(2L, 2000L, 0L, "acc", "vid"))

        assertEquals(listOf("vid"), dao.observeByUser(1L).blockingFirst().map { it.videoId })
        assertEquals(listOf("vid"), dao.observeByUser(2L).blockingFirst().map { it.videoId })
    }

    @Test
    fun leaguesKeepTheirTeamsAndSelectionAndReplaceBySameNameKey() = runBlocking {
        val dao = database.getLeagueDao()
        dao.insertLeagues(
            League("1", "hockey", "Hockey", listOf(Team("hawks", "hawks_key", selected = true)), selected = true, wpCategory = "11"),
            League("2", "baseball", "Baseball")
        )
        dao.insertLeagues(League("3", "baseball", "Baseball league"))

        val leagues = dao.getAllLeagues().associateBy { it.nameKey }

        assertEquals(2, leagues.size)
        assertEquals("hawks", leagues.getValue("hockey").teams.single().id)
        assertTrue(leagues.getValue("hockey").teams.single().selected)
        assertTrue(leagues.getValue("hockey").selected)
        assertEquals("11", leagues.getValue("hockey").wpCategory)
        assertEquals("3", leagues.getValue("baseball").id)
    }

    @Test
    fun favouriteTeamsAndTeamIdsAreSavedAndReadInTheTablesTheirQueriesName() {
        val favourites = Room.inMemoryDatabaseBuilder(
            RuntimeEnvironment.getApplication(), FavouritesDatabase::class.java
        ).allowMainThreadQueries().build()
        val teams = FavouriteTeamsDao_Impl(favourites)
        teams.insertValue(FavouriteTeamsItem("Bruins", 1L), FavouriteTeamsItem("Celtics", 2L))
        val teamIds = FavouriteTeamsIdDao_Impl(favourites)
        teamIds.insertValue(FavouriteTeamsIdItem("bos", 1L), FavouriteTeamsIdItem("nyy", 2L))

        assertEquals(listOf("Bruins"), teams.getValue(1L).blockingFirst().map { it.teamName })
        assertEquals(listOf("bos"), teamIds.getValue(1L).blockingFirst().map { it.teamId })
        favourites.close()
    }

    @Test
    fun createUserForAKnownEmailMakesThatUserCurrent() {
        val known = User(id = 7L, userId = "viewer@example.com")
        val users = fake<UserModelDao> { name, args ->
            when (name) {
                "checkUser" -> if (args[0] == known.userId) 1L else 0L
                "getUserModel" -> Single.just(UserModel(known))
                else -> null
            }
        }
        val preferences = PreferencesProvider(RuntimeEnvironment.getApplication())

        UserModelRepo(users, fake(), fake(), fake(), fake(), fake(), fake(), preferences)
            .createUser(known.userId)

        repeat(250) { if (preferences.getUserId() == 0L) Thread.sleep(20) }
        assertEquals(7L, preferences.getUserId())
    }

    @Test
    fun singleProgressInsertKeepsTheStoredRowOfTheSameVideo() {
        val dao = ContinuousWatchingDao_Impl(database)

        assertTrue(dao.insertValue(ContinuousWatchingVodItem("acc", "vid", 10, 1L)) > 0)
        assertEquals(-1L, dao.insertValue(ContinuousWatchingVodItem("acc", "vid", 20, 1L)))
        assertEquals(listOf(10), dao.getValue(1L).blockingFirst().map { it.progress })
    }

    @Test
    fun twoUsersKeepTheirOwnProgressOfTheSameVideo() {
        val dao = ContinuousWatchingDao_Impl(database)

        dao.insertValue(ContinuousWatchingVodItem("acc", "vid", 10, 1L), ContinuousWatchingVodItem("acc", "vid", 20, 2L))

        assertEquals(listOf(10), dao.getValue(1L).blockingFirst().map { it.progress })
        assertEquals(listOf(20), dao.getValue(2L).blockingFirst().map { it.progress })
    }

    /** A stand-in for an interface: each call is answered by [answer] from the method's name. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: arrayOf())
        } as T
}

/**
 * A Room database holding the favourite-team tables as their DAO interfaces' queries name them;
 * the app's own databases create no such tables.
 */
abstract class FavouritesDatabase : RoomDatabase()

class FavouritesDatabase_Impl : FavouritesDatabase() {
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
                .callback(object : SupportSQLiteOpenHelper.Callback(1) {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE `teams_favourite` (`teamName` TEXT NOT NULL, `teamFavouriteUserId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                        db.execSQL("CREATE TABLE `teams_id_favourite` (`teamId` TEXT NOT NULL, `teamIdFavouriteUserId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
                    }

                    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        this@FavouritesDatabase_Impl.mDatabase = db
                        this@FavouritesDatabase_Impl.internalInitInvalidationTracker(db)
                    }
                }).build()
        )

    override fun createInvalidationTracker() = InvalidationTracker(this, "teams_favourite", "teams_id_favourite")

    override fun clearAllTables() {
    }
}
