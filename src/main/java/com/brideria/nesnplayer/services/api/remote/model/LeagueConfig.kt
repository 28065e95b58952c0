/*
 * Immutable nested data classes: a league holds a list of TeamConfig, and each team may carry an
 * optional ColorConfig.
 */
package com.brideria.nesnplayer.services.api.remote.model

data class LeagueConfig(
        val pickerUsesAlternateIcon : Boolean,
        val id : String,
        val iconURL : String,
        val teams : List<TeamConfig>,
        val wpCategory : Long,
        val namKey : String)
{
    /**
     * Unlike the league's non-null wpCategory, a team's wpCategory and colors are nullable, so
     * callers must handle absent values.
     */
    data class TeamConfig(
            val isRegionalTeam : Boolean,
            val id : String,
            val iconURL : String,
            val wpCategory : Long?,
            val colors : ColorConfig?,
            val nameKey : String )
    {
        data class ColorConfig(
                val team : String,
                val darkContent : Boolean,
                val text : String )
    }
}
