/*
 * Room DAO for favourite team ids per user. It takes inserts and updates from BaseDao and adds a
 * user-filtered read and a delete by team id and user.
 */
package com.brideria.nesnplayer.services.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import com.brideria.nesnplayer.services.database.model.FavouriteTeamsIdItem
import com.brideria.nesnplayer.services.database.model.TeamIdAndUserId
import io.reactivex.Flowable

@Dao
interface FavouriteTeamsIdDao : BaseDao<FavouriteTeamsIdItem> {


    @Delete
    fun deleteValue(vararg teamIdAndUserId: TeamIdAndUserId)

    /**
     * The numeric userId is compared as text through LIKE, so 12 does not match 123. The Flowable
     * emits again after each change.
     */
    @Query("SELECT * FROM teams_id_favourite WHERE teamIdFavouriteUserId LIKE :userId")
    override fun getValue(userId: Long): Flowable<List<FavouriteTeamsIdItem>>
}
