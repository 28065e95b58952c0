/*
 * Implements the favourites catalogue on Room by hand. insertLeagues writes through one insertion
 * adapter inside an explicit transaction, and getAllLeagues walks a cursor back into League
 * objects. Both go through CoroutinesRoom.execute, so callers suspend while Room's executors run
 * the work. The single Gson instance and the teams type token serve both directions, so a league's
 * teams round-trip as the same JSON.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable

/**
 * Reads and writes the League table. A league's teams are kept in the teams column as JSON; the
 * columns that the League model has no field for are left empty (hidden keeps its default, 0).
 */
class LeagueDaoImpl(private val database: RoomDatabase) : FavouritesListDao {

    private val gson = Gson()

    /**
     * The anonymous TypeToken subclass keeps the generic List<Team> type, so Gson rebuilds Team
     * objects instead of plain maps.
     */
    private val teamsType = object : TypeToken<List<Team>>() {}.type

    private val insertAdapter = object : EntityInsertionAdapter<League>(database) {
        // OR REPLACE deletes and rewrites a row that clashes on a key or unique column, where a
        // plain insert would fail.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `League` (`id`,`nameKey`,`wpCategory`,`teams`,`leagueName`,`selected`) VALUES (?,?,?,?,?,?)"

        // Placeholders bind in column order: id, nameKey, wpCategory, teams as JSON, League.name
        // into leagueName, and selected as 1 or 0.
        override fun bind(statement: SupportSQLiteStatement, entity: League) {
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.nameKey)
            bindNullable(statement, 3, entity.wpCategory)
            statement.bindString(4, gson.toJson(entity.teams))
            bindNullable(statement, 5, entity.name)
            statement.bindLong(6, if (entity.selected) 1L else 0L)
        }
    }

    private fun bindNullable(statement: SupportSQLiteStatement, index: Int, value: String?) {
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    }

    override suspend fun getAllLeagues(): List<League> {
        // The pooled query object takes no bind arguments and goes back to the pool in the finally
        // block below.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM League", 0)
        return CoroutinesRoom.execute(database, false, Callable {
            val cursor = DBUtil.query(database, statement, false, null)
            try {
                // Columns are looked up by name, so the column order of SELECT * does not matter,
                // and a missing column throws.
                val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                val nameKey = CursorUtil.getColumnIndexOrThrow(cursor, "nameKey")
                val wpCategory = CursorUtil.getColumnIndexOrThrow(cursor, "wpCategory")
                val teams = CursorUtil.getColumnIndexOrThrow(cursor, "teams")
                val leagueName = CursorUtil.getColumnIndexOrThrow(cursor, "leagueName")
                val selected = CursorUtil.getColumnIndexOrThrow(cursor, "selected")
                val result = ArrayList<League>(cursor.count)
                while (cursor.moveToNext()) {
                    result.add(
                        League(
                            id = cursor.getString(id),
                            nameKey = cursor.getString(nameKey),
                            name = if (cursor.isNull(leagueName)) null else cursor.getString(leagueName),
                            teams = gson.fromJson(cursor.getString(teams), teamsType) ?: listOf(),
                            selected = cursor.getInt(selected) != 0,
                            wpCategory = if (cursor.isNull(wpCategory)) null else cursor.getString(wpCategory)
                        )
                    )
                }
                result
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    override suspend fun insertLeagues(vararg leagues: League) {
        CoroutinesRoom.execute(database, true, Callable {
            // The explicit transaction makes all leagues commit together. If any insert throws,
            // endTransaction runs without the success mark and none of them is kept.
            database.beginTransaction()
            try {
                insertAdapter.insert(leagues)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
