/*
 * Room DAO for favourite league names per user. It takes insert, update and delete from BaseDao
 * and adds a user-filtered read and a delete by name and user.
 */
package com.brideria.nesnplayer.services.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.brideria.nesnplayer.services.database.model.FavouriteLeaguesItem
import com.brideria.nesnplayer.services.database.model.LeagueNameAndUserId
import io.reactivex.Flowable

@Dao
interface FavouriteLeaguesDao : BaseDao<FavouriteLeaguesItem> {

    @Delete
    fun deleteValue(vararg leagueAndUserId: LeagueNameAndUserId)

    /**
     * The numeric userId is compared as text through LIKE, so 12 does not match 123. The list
     * emits again after each table change.
     */
    @Query("SELECT * FROM leagues_favourite WHERE isFavouriteUserId LIKE :userId")
    override fun getValue(userId: Long): Flowable<List<FavouriteLeaguesItem>>
}
