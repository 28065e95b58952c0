/*
 * Gson-mapped record that pairs a view type and a name with standings subsections, reusing
 * TeamStandings.SubSection for the team rows.
 */
package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models

import com.google.gson.annotations.SerializedName

data class StandingModel(
        @SerializedName("viewType") val viewType: Int,
        @SerializedName("name") val name: String,
        @SerializedName("subSections") val subSections: List<TeamStandings.SubSection>
)
