/*
 * Holds one watchlist video entry for a user; timestamp defaults to the current time in
 * milliseconds and id to 0.
 */
package com.brideria.nesnplayer.services.database.model

data class WatchlistVodItem(
        val accountId : String,
        val videoId : String,
        val userId: Long,
        val timestamp: Long = System.currentTimeMillis(),
        val id: Long = 0,
) {
        /**
         * Joins the two ids with a colon, so accountId "a1" and videoId "v9" give "a1:v9".
         */
        fun getVodIds():String{
                return "$accountId:$videoId"
        }
}
