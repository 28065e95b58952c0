/*
 * Models one game's details as Gson reads them from JSON: start and end strings plus a home and an
 * away Team. Each Team carries period points, leader lists keyed by category, box-score sections
 * and an optional summary. Team.getPeriodsTotal sums the period strings into the mutable total
 * field. Player.getPlayerName falls back to the first and last name when name is empty.
 */
package com.brideria.nesnplayer.ui.main.scores.models

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

data class GameDetail(
    val start: String = "",
    val end: String = "",
    val home: Team,
    val away: Team
) {
    data class Team(
        val id: String = "",
        val name: String = "",

        /**
         * Period Pts. ex. [24, 27, 30, 48]
         */
        val periods: List<String>,
        val leaders: HashMap<String, List<Player>>?,

        /**
         * Box Score Tabs
         */
        var sections: List<Section>,
        val summary: Summary?,
    ) {
        /**
         * These fields sit outside the constructor, so the data class's equals, hashCode and copy
         * ignore them.
         */
        var resourceId: Int = 0
        var total: Int = 0
        var shortName: String = ""
        var shorterName: String = ""

        // "X" marks a period without points
        fun getPeriodsTotal(): Int {
            // Resetting total first keeps repeated calls from adding up; for example,
            // ["24","X","30"] always gives 54.
            total = 0
            for (pt in periods) {
                if (pt != "X")
                    // Any entry other than "X" that is not an integer, such as "", throws
                    // NumberFormatException.
                    total += pt.toInt()
            }
            return total
        }
    }

    data class Player(
        val id: String,
        @SerializedName("first_name") val firstName: String,
        @SerializedName("last_name") val lastName: String,
        @SerializedName(value = "name", alternate = ["full_name"]) val name: String,
        val position: String,
        var stats: LinkedTreeMap<String, Any>?
    ) {

        /**
         * An empty name, for example, gives "Jayson Tatum" from firstName "Jayson" and lastName
         * "Tatum".
         */
        fun getPlayerName() = if (!name.isNullOrEmpty()) name else "$firstName $lastName"
    }

    data class Summary(
        val sections: List<Section>
    )

    data class Section(
        /**
         * Name of section. ex. Frontcourt or Playoffs
         */
        val name: String,

        /**
         * Players of certain sections
         */
        val players: List<Player>,

        /**
         * Map key:value pairs to display. ex. Assists: 4
         */
        var total: LinkedTreeMap<String, Any>?
    )
}
