/*
 * Gives the Red Sox team page, under the redsox_team_page_screen root, the same TeamPageSource
 * view as the Bruins page. The header and game pass straight through, and the game is parsed with
 * GameAdapterFactory. The shelves getter unwraps the platform object, so a missing shelves block
 * or missing list both reach callers as null.
 */
package com.brideria.nesnplayer.services.api.landing.response

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import app.dorneto.TeamPageSource

class RedSoxTeamResponse(@SerializedName("redsox_team_page_screen") val screen: Screen?) {
    class Screen(
        @SerializedName("header_area") private val headerResponse: TeamHeaderResponse?,
        @SerializedName("game") @JsonAdapter(GameAdapterFactory::class) private val gameResponse: TeamGameResponse?,
        @SerializedName("shelves") private val platformShelves: PlatformShelves?
    ) : TeamPageSource {
        override val header: TeamHeaderResponse? get() = headerResponse
        override val shelves: List<TeamShelfResponse>? get() = platformShelves?.mobile
        override val game: TeamGameResponse? get() = gameResponse

        /**
         * Shelves come from the "androidmobile" key here, while the Bruins screen reads "Mobile".
         */
        class PlatformShelves(@SerializedName("androidmobile") val mobile: List<TeamShelfResponse>?)
    }
}
