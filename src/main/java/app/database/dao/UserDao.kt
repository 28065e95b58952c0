package app.database.dao

import app.video.model.UserEntity

/**
 * The signed-in users of this device, one row per account id.
 */
interface UserDao {

    /** Stores the user and returns its row id. */
    fun insert(user: UserEntity): Long

    /** The row id of the user with this account id, or 0 when there is none. */
    fun findIdByUserId(userId: String?): Long
}
