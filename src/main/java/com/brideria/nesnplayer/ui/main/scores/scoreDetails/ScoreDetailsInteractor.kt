/*
 * Fetches a game's detail from the scores API and reshapes it for display. Team names and resource
 * ids come from the favorites lookup. Each side's stat sections are rewritten per league, using a
 * mapping taken from remote config or, failing that, from a bundled JSON asset. For each section
 * name, a league entry lists strings of the form output:format:source that pick, rename and format
 * stats. getUpdatedGameDetail drives the flow and changes the given detail in place; sections
 * without a mapping entry are dropped, and MLB stats are flattened from nested maps before
 * mapping.
 */
package com.brideria.nesnplayer.ui.main.scores.scoreDetails

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.brideria.nesnplayer.services.api.nesn.ScoresApi
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.ui.main.scores.models.GameDetail
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig

import io.reactivex.Single

import java.io.IOException

import javax.inject.Inject

class ScoreDetailsInteractor @Inject
constructor() : ScoreDetailsContract.Interactor {

    override fun cleanUp() {
    }

    // Must be injected before getGameDetail is called, or the lateinit access throws.
    @Inject
    lateinit var scoresApi: ScoresApi

    // Only used to open the bundled mappings asset when remote config supplies no mapping.
    @JvmField @Inject
    var mainActivity: MainActivity? = null

    override fun getGameDetail(league: String, gameId: String): Single<GameDetail> {
        // Passes a Basic-scheme credential built from the remote-config key, together with the
        // configured game-detail path.
        return scoresApi.getGameDetail("Basic ${RemoteConfig.scoreAuthKey}", RemoteConfig.scoresGameDetailPath, league, gameId)
    }

    @Throws(IOException::class)
    override fun getUpdatedGameDetail(gameDetail: GameDetail, league: String): GameDetail {
        // Remote config takes precedence; the asset is read only when remote config has no
        // mapping, which is why this method can throw IOException.
        val gameMapping = RemoteConfig.scoreMappings ?: getGameMapping()

        // A team not found for this league leaves the API's names untouched.
        val home = FavoritesHelper.getTeamByTeamId(gameDetail.home.id, league)
        updatedTeamData(gameDetail.home, home)

        val away = FavoritesHelper.getTeamByTeamId(gameDetail.away.id, league)
        updatedTeamData(gameDetail.away, away)

        // Replaces each side's sections list, so the caller sees the new sections on the same
        // object that is returned.
        updatedGameDetailByLeague(gameDetail, gameMapping, league)

        return gameDetail
    }

    private fun updatedTeamData(team: GameDetail.Team, teamData: Team?) {
        teamData?.let {
            // Missing short names become empty strings rather than null.
            team.resourceId = it.resourceId
            team.shortName = it.shortName ?: ""
            team.shorterName = it.shorterName ?: ""
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    private fun getGameMapping(): LinkedTreeMap<String, Any> {
        val mappings = mainActivity?.assets?.open("mappings.json")?.bufferedReader()?.use { it.readText() }

        // Gson yields LinkedTreeMap for untyped JSON objects and ArrayList for arrays, which is
        // why later code can cast league and section entries to those types.
        val type = object : TypeToken<LinkedTreeMap<String, Any>>() {}.type

        return Gson().fromJson(mappings, type)
    }

    @Suppress("UNCHECKED_CAST")
    private fun updatedGameDetailByLeague(gameDetail: GameDetail, gameMapping: Map<String, Any?>, league: String) {
        // Lower-case app league keys select upper-case mapping entries; any other league leaves
        // the sections as they are.
        when (league) {
            "nfl" -> updatedNFLGameDetail(gameDetail, gameMapping["NFL"] as LinkedTreeMap<String, Any>)
            "premier_league" -> updatedEPLGameDetail(gameDetail, gameMapping["EPL"] as LinkedTreeMap<String, Any>)
            "nba" -> updatedNBAGameDetail(gameDetail, gameMapping["NBA"] as LinkedTreeMap<String, Any>)
            "nhl" -> updatedNHLGameDetail(gameDetail, gameMapping["NHL"] as LinkedTreeMap<String, Any>)
            "mlb" -> updatedMLBGameDetail(gameDetail, gameMapping["MLB"] as LinkedTreeMap<String, Any>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updatedMLBGameDetail(gameDetail: GameDetail, gameMapping: LinkedTreeMap<String, Any>) {
        gameDetail.home.sections = getUpdatedMLBSections(gameDetail.home.sections, gameMapping)
        gameDetail.away.sections = getUpdatedMLBSections(gameDetail.away.sections, gameMapping)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getUpdatedMLBSections(sections: List<GameDetail.Section>, gameMapping: LinkedTreeMap<String, Any>): List<GameDetail.Section> {
        val newSections = ArrayList<GameDetail.Section>()

        // Each section is looked up by its upper-cased name, and a section with no entry is left
        // out, so the returned list can be shorter than the input.
        sections.forEach { section ->
            gameMapping[section.name.uppercase()]?.let { stats ->
                val mapStats = stats as ArrayList<String>

                // Player stats hold their values under an overall map, whose nested maps become
                // underscore-joined keys before mapping.
                section.players.forEach { item ->
                    val playerStats = mergeAllKeys(item.stats, "overall")
                    item.stats = mapAllKeys(playerStats, mapStats)
                }

                // Totals are flattened from the top level, because an empty key name skips the
                // overall lookup.
                val totalStats = mergeAllKeys(section.total, "")
                section.total = mapAllKeys(totalStats, mapStats)

                newSections.add(GameDetail.Section(section.name.uppercase(), section.players, section.total))
            }
        }

        return newSections
    }

    @Suppress("UNCHECKED_CAST")
    private fun mergeAllKeys(stats: LinkedTreeMap<String, Any>?, keyName: String): LinkedTreeMap<String, Any>? {
        // Null or empty input is returned as is, so mapAllKeys then fills every mapped stat with
        // "0".
        if (stats.isNullOrEmpty()) return stats

        val newStats = LinkedTreeMap<String, Any>()
        // With a key name, the value under it must be a map; without one, the whole input is
        // flattened.
        val overallStats = if (keyName.isNotEmpty()) stats[keyName] as LinkedTreeMap<String, Any> else stats

        // Flattening goes one level deep: {hitting: {hr: 2}, ab: 4} becomes {hitting_hr: 2, ab:
        // 4}.
        overallStats.forEach { item ->
            if (item.value is LinkedTreeMap<*, *>) {
                (item.value as LinkedTreeMap<String, Any>).forEach { subEntry ->
                    newStats["${item.key}_${subEntry.key}"] = subEntry.value
                }

            } else {
                newStats[item.key] = item.value
            }
        }

        return newStats
    }

    // The result holds one key per mapping entry, whatever keys the input contains.
    private fun mapAllKeys(stats: LinkedTreeMap<String, Any>?, mapStats: ArrayList<String>): LinkedTreeMap<String, Any> {
        val newStats = LinkedTreeMap<String, Any>()

        mapStats.forEach { item ->
            val keys = item.split(":")
            // Only Double values are formatted, so with the entry "AVG:%.3f:avg" an avg of 0.25
            // becomes "0.250". Other values pass through unchanged, and a missing source key gives
            // "0".
            val value = if (stats?.get(keys[2]) is Double) {
                String.format(keys[1], (stats?.get(keys[2]) ?: 0.0f))
            } else {
                stats?.get(keys[2]) ?: "0"
            }

            newStats[keys[0]] = value
        }

        return newStats
    }

    @Suppress("UNCHECKED_CAST")
    private fun updatedNFLGameDetail(gameDetail: GameDetail, gameMapping: LinkedTreeMap<String, Any>) {
        // NFL keeps mapped section totals, while NHL and NBA drop them.
        mappedGameDetail(gameDetail, gameMapping, true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun updatedNHLGameDetail(gameDetail: GameDetail, gameMapping: LinkedTreeMap<String, Any>) {
        mappedGameDetail(gameDetail, gameMapping, false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun updatedNBAGameDetail(gameDetail: GameDetail, gameMapping: LinkedTreeMap<String, Any>) {
        mappedGameDetail(gameDetail, gameMapping, false)
    }

    @Suppress("UNCHECKED_CAST")
    private fun updatedEPLGameDetail(gameDetail: GameDetail, gameMapping: LinkedTreeMap<String, Any>) {
        gameDetail.home.sections = getUpdatedEPLSections(gameDetail.home.sections, gameMapping)
        gameDetail.away.sections = getUpdatedEPLSections(gameDetail.away.sections, gameMapping)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getUpdatedEPLSections(sections: List<GameDetail.Section>, gameMapping: LinkedTreeMap<String, Any>): List<GameDetail.Section> {
        val newSections = ArrayList<GameDetail.Section>()

        // Uses the same name lookup and dropping rule as MLB, but player stats are mapped without
        // flattening and totals are cleared.
        sections.forEach { section ->
            gameMapping[section.name.uppercase()]?.let { stats ->
                val mapStats = stats as ArrayList<String>

                section.players.forEach { player ->
                    player.stats = mapAllKeys(player.stats, mapStats)
                }
                section.total = null

                newSections.add(GameDetail.Section(section.name.uppercase(), section.players, section.total))

                // extra section titled by the first player's position, holding only that player without stats
                val player = section.players[0].copy(stats = null)
                // Needs at least one player in each mapped section; the copy leaves the listed
                // player's mapped stats untouched.
                newSections.add(GameDetail.Section(player.position.uppercase(), mutableListOf(player), null))
            }
        }

        return newSections
    }

    private fun mappedGameDetail(gameDetail: GameDetail, gameMapping: LinkedTreeMap<String, Any>, isTotal: Boolean) {
        gameDetail.home.sections = getUpdatedMappedSections(gameDetail.home.sections, gameMapping, isTotal)
        gameDetail.away.sections = getUpdatedMappedSections(gameDetail.away.sections, gameMapping, isTotal)
    }

    @Suppress("UNCHECKED_CAST")
    private fun getUpdatedMappedSections(sections: List<GameDetail.Section>, gameMapping: LinkedTreeMap<String, Any>, isTotal: Boolean): List<GameDetail.Section> {
        val newSections = ArrayList<GameDetail.Section>()

        sections.forEach { section ->
            gameMapping[section.name.uppercase()]?.let { stats ->
                val mapStats = stats as ArrayList<String>

                section.players.forEach { player ->
                    player.stats = mapAllKeys(player.stats, mapStats)
                }
                // When isTotal is set, totals are mapped with the same entries as the players;
                // otherwise they are discarded.
                section.total = if (isTotal) mapAllKeys(section.total, mapStats) else null
                newSections.add(GameDetail.Section(section.name.uppercase(), section.players, section.total))
            }
        }

        return newSections
    }
}
