/*
 * Room DAO for favourite team names per user. It takes inserts and updates from BaseDao and adds a
 * user-filtered read and a delete by team and user.
 */
package com.brideria.nesnplayer.services.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.brideria.nesnplayer.services.database.model.FavouriteTeamsItem
import com.brideria.nesnplayer.services.database.model.TeamAndUserId
import io.reactivex.Flowable

@Dao
interface FavouriteTeamsDao : BaseDao<FavouriteTeamsItem> {

    @Delete
    fun deleteValue(vararg teamAndUserId: TeamAndUserId)

    /**
     * LIKE compares the numeric userId as text, so 12 does not match 123. The list emits again
     * after every table change.
     */
    @Query("SELECT * FROM teams_favourite WHERE teamFavouriteUserId LIKE :userId")
    override fun getValue(userId: Long): Flowable<List<FavouriteTeamsItem>>

}
