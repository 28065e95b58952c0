/*
 * Room DAO over the user_model table. The same row can be read as User, UserModel,
 * UserWatchListModel or UserFavouritesModel, so callers pick the shape they need. The lookups
 * return a Single that emits once, while getValue keeps emitting.
 */
package com.brideria.nesnplayer.services.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.brideria.nesnplayer.services.database.model.User
import com.brideria.nesnplayer.services.database.model.UserFavouritesModel
import com.brideria.nesnplayer.services.database.model.UserModel
import com.brideria.nesnplayer.services.database.model.UserWatchListModel
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
interface UserModelDao : BaseDao<User> {

    /**
     * Query the [User] Data input User ID to check if any user exist
     * @return Long
     *
     * Returns 1 if a user with the given ID exists, 0 otherwise.
     * */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    @Query("SELECT EXISTS (SELECT * FROM user_model WHERE user_id LIKE :user_id)")
    fun checkUser(user_id: String): Long

    /**
     * The two getUserModel overloads differ only by id type; a Long is matched through LIKE as
     * text. With no matching row, the Single fails with EmptyResultSetException instead of
     * emitting.
     */
    @Query("SELECT * FROM user_model WHERE user_id LIKE :id")
    fun getUserModel(id: Long): Single<UserModel>

    @Query("SELECT * FROM user_model WHERE user_id LIKE :userId")
    fun getUserWatchListModel(userId: String): Single<UserWatchListModel>

    @Query("SELECT * FROM user_model WHERE user_id LIKE :userId")
    fun getUserFavouritesModel(userId: String): Single<UserFavouritesModel>

    @Query("SELECT * FROM user_model WHERE user_id LIKE :userId")
    fun getUserModel(userId: String): Single<UserModel>

    /**
     * Every stored user, unfiltered; an empty table emits an empty list rather than an error.
     */
    @Query("SELECT * FROM user_model")
    fun getUserModelList(): Single<List<UserModel>>

    /**
     * Unlike the Single lookups, this emits again whenever user_model changes, and an unknown id
     * gives an empty list.
     */
    @Query("SELECT * FROM user_model WHERE user_id LIKE :userId")
    override fun getValue(userId: Long): Flowable<List<User>>
}
