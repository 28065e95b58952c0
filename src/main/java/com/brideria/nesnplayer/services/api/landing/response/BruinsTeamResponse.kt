/*
 * Gives the Bruins team page, under the bruins_team_page_screen root, the TeamPageSource shape
 * that the consumer reads. Screen keeps the parsed fields private and exposes them through the
 * interface properties. The shelves are flattened so callers see only the mobile list. The game
 * object is parsed through GameAdapterFactory rather than by plain reflection.
 */
package com.brideria.nesnplayer.services.api.landing.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import app.dorneto.TeamPageSource

/**
 * Only the screen root differs from the Red Sox response, so both feed the same TeamPageSource
 * consumer.
 */
class BruinsTeamResponse(@SerializedName("bruins_team_page_screen") val screen: Screen?) {
    class Screen(
        @SerializedName("header_area") private val headerResponse: TeamHeaderResponse?,
        @SerializedName("game") @JsonAdapter(GameAdapterFactory::class) private val gameResponse: TeamGameResponse?,
        @SerializedName("shelves") private val platformShelves: PlatformShelves?
    ) : TeamPageSource {
        override val header: TeamHeaderResponse? get() = headerResponse
        /**
         * This is null when shelves is absent or has no "Mobile" entry; the Red Sox screen reads
         * "androidmobile" here, so the two roots differ in this key as well.
         */
        override val shelves: List<TeamShelfResponse>? get() = platformShelves?.mobile
        override val game: TeamGameResponse? get() = gameResponse

        class PlatformShelves(@SerializedName("Mobile") val mobile: List<TeamShelfResponse>?)
    }
}
