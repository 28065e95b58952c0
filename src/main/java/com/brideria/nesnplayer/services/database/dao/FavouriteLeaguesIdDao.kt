/*
 * Room DAO for favourite league ids per user. It takes insert, update and delete from BaseDao and
 * adds a user-filtered read and a delete by league id and user.
 */
package com.brideria.nesnplayer.services.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.brideria.nesnplayer.services.database.model.FavouriteLeaguesIdItem
import com.brideria.nesnplayer.services.database.model.LeagueIdAndUserId
import io.reactivex.Flowable

@Dao
interface FavouriteLeaguesIdDao : BaseDao<FavouriteLeaguesIdItem> {


    @Delete
    fun deleteValue(vararg leagueIdAndUserId: LeagueIdAndUserId)

    /**
     * LIKE compares the numeric userId as text, so 12 does not match 123. The Flowable emits again
     * whenever the table changes.
     */
    @Query("SELECT * FROM leagues_id_favourite WHERE leagueIdFavouriteUserId LIKE :userId")
    override fun getValue(userId: Long): Flowable<List<FavouriteLeaguesIdItem>>
}
