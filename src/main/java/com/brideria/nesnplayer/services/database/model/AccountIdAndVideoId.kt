/*
 * Room entity keyed by the account and video id pair, also holding a user id.
 */
package com.brideria.nesnplayer.services.database.model

import androidx.room.Entity

@Entity(primaryKeys = ["accountId", "videoId"])
data class AccountIdAndVideoId(val accountId: String, val videoId: String, val userId: Long)
