/*
 * Maps a game's raw stats onto display fields for its league, and fetches game details from the
 * scores API. loadMappedGameDetail loads a mappings table, copies team indexes, then sends each
 * team's sections through one of three league transforms. Every transform keeps only sections
 * whose uppercased name has a mapping list, and rebuilds each player's stats with buildFieldMap.
 * The same GameDetail and its players are changed in place rather than copied. fetchGameDetails
 * needs only scoresApi; the asset fallback for mappings needs activity.
 */
package scoredetails

import androidx.lifecycle.p0_2
import api.ScoresApi
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import config.RemoteConfigHolder
import io.reactivex.Single
import java.util.ArrayList
import java.util.Locale

/**
 * Repository in charge of scores detail data
 */
class GameDetailRepository : GameDetailSource {

    // region Properties

    var activity: MainActivity? = null
    /**
     * Must be assigned before fetchGameDetails runs, or the lateinit read throws.
     */
    lateinit var scoresApi: ScoresApi

    // endregion

    // region GameDetailSource implementation

    override fun loadMappedGameDetail(gameDetail: GameDetail, league: String): GameDetail {
        // Remote config mappings win; otherwise the bundled mappings.json is read through the
        // activity's assets, so activity must be set in that case. Gson turns nested JSON objects
        // into LinkedTreeMap and arrays into ArrayList, which is what the later casts rely on.
        val mappings: HashMap<String, Any> = RemoteConfigHolder.remoteApi?.scoresApi?.mappings
                ?: Gson().fromJson<HashMap<String, Any>>(
                        this.activity?.assets?.open("mappings.json")?.bufferedReader().use { it?.readText() },
                        GameDetailTypeToken().type
                )

        // The index is copied only for a non-null result, so an unmatched team keeps whatever
        // index it already had.
        val homeTeamIndex = p0_2.n(gameDetail.home.id, league)
        if (homeTeamIndex != null) {
            gameDetail.home.index = homeTeamIndex.index
        }

        val awayTeamIndex = p0_2.n(gameDetail.away.id, league)
        if (awayTeamIndex != null) {
            gameDetail.away.index = awayTeamIndex.index
        }

        // League names arrive lowercase while table keys are uppercase, and premier_league reads
        // "EPL". An unknown league leaves sections untouched, but a known league whose key is
        // missing from the table throws on the cast.
        when (league) {
            "mlb" -> {
                val mlbMappings = mappings["MLB"] as LinkedTreeMap<String, Any>
                gameDetail.home.sections = this.applyMlbMappings(gameDetail.home.sections, mlbMappings)
                gameDetail.away.sections = this.applyMlbMappings(gameDetail.away.sections, mlbMappings)
            }
            "nba" -> {
                val nbaMappings = mappings["NBA"] as LinkedTreeMap<String, Any>
                this.applyMappingsToTeams(gameDetail, nbaMappings, false)
            }
            "nfl" -> {
                val nflMappings = mappings["NFL"] as LinkedTreeMap<String, Any>
                // Only NFL passes true, so only NFL sections keep a remapped total row; NBA and
                // NHL totals become null.
                this.applyMappingsToTeams(gameDetail, nflMappings, true)
            }
            "nhl" -> {
                val nhlMappings = mappings["NHL"] as LinkedTreeMap<String, Any>
                this.applyMappingsToTeams(gameDetail, nhlMappings, false)
            }
            "premier_league" -> {
                val eplMappings = mappings["EPL"] as LinkedTreeMap<String, Any>
                gameDetail.home.sections = this.applyEplMappings(gameDetail.home.sections, eplMappings)
                gameDetail.away.sections = this.applyEplMappings(gameDetail.away.sections, eplMappings)
            }
        }

        // Returns the same object it was given, now mutated.
        return gameDetail
    }

    override fun fetchGameDetails(league: String, gameId: String): Single<GameDetail> {
        val header = "Basic ${RemoteConfigHolder.basicAuthCredentials()}"
        // Falls back to an empty URL when remote config is not loaded.
        val url = RemoteConfigHolder.remoteApi?.scoresApi?.gameDetails ?: ""
        return this.scoresApi.getGameDetails(header, url, league, gameId)
    }

    // endregion

    // region Private methods

    private fun applyMlbMappings(sections: List<GameDetail.Section>, mappings: LinkedTreeMap<String, Any>): ArrayList<GameDetail.Section> {
        // MLB player stats sit under an "overall" sub-map with nested groups, so they are
        // flattened before mapping, while totals are flattened from the top level. A section named
        // "hitting" comes back as "HITTING".
        val newSections = ArrayList<GameDetail.Section>()
        for (section in sections) {
            val sectionMappings = mappings[section.name.uppercase(Locale.getDefault())]
            if (sectionMappings != null) {
                val mapping = sectionMappings as ArrayList<String>
                for (player in section.players) {
                    // A non-empty stats map without an "overall" entry makes the cast in
                    // flattenMap throw.
                    val overallStats = this.flattenMap(player.stats, "overall")
                    player.stats = this.buildFieldMap(overallStats, mapping)
                }

                val totalStats = this.flattenMap(section.total, "")
                section.total = this.buildFieldMap(totalStats, mapping)
                newSections.add(GameDetail.Section(section.name.uppercase(Locale.getDefault()), section.players, section.total))
            }
        }

        return newSections
    }

    /**
     * Runs both teams through the same table so home and away rows share the same fields.
     */
    private fun applyMappingsToTeams(gameDetail: GameDetail, mappings: LinkedTreeMap<String, Any>, useTotalStats: Boolean) {
        gameDetail.home.sections = this.applyMappingsWithOptions(gameDetail.home.sections, mappings, useTotalStats)
        gameDetail.away.sections = this.applyMappingsWithOptions(gameDetail.away.sections, mappings, useTotalStats)
    }

    private fun applyMappingsWithOptions(
            sections: List<GameDetail.Section>,
            mappings: LinkedTreeMap<String, Any>,
            useTotalStats: Boolean
    ): ArrayList<GameDetail.Section> {
        // Same filtering as the MLB path but without flattening, because these stats are read as
        // flat maps.
        val newSections = ArrayList<GameDetail.Section>()
        for (section in sections) {
            val sectionMappings = mappings[section.name.uppercase(Locale.getDefault())]
            if (sectionMappings != null) {
                val mapping = sectionMappings as ArrayList<String>
                for (player in section.players) {
                    player.stats = this.buildFieldMap(player.stats, mapping)
                }

                // Totals are rebuilt only when asked; otherwise they are cleared.
                section.total = if (useTotalStats) this.buildFieldMap(section.total, mapping) else null
                newSections.add(GameDetail.Section(section.name.uppercase(Locale.getDefault()), section.players, section.total))
            }
        }

        return newSections
    }

    private fun applyEplMappings(sections: List<GameDetail.Section>, mappings: LinkedTreeMap<String, Any>): ArrayList<GameDetail.Section> {
        // Unlike the other transforms, each kept section is followed by an extra section named
        // after its first player's position. That section holds a stub player with empty strings
        // and null stats.
        val newSections = ArrayList<GameDetail.Section>()
        for (section in sections) {
            val sectionMappings = mappings[section.name.uppercase(Locale.getDefault())]
            if (sectionMappings != null) {
                val mapping = sectionMappings as ArrayList<String>
                for (player in section.players) {
                    player.stats = this.buildFieldMap(player.stats, mapping)
                }

                // EPL sections never show a total row.
                section.total = null
                newSections.add(GameDetail.Section(section.name.uppercase(Locale.getDefault()), section.players, section.total))

                // Needs at least one player in every mapped section, otherwise indexing throws.
                val headerPlayer = section.players[0]
                newSections.add(
                    GameDetail.Section(headerPlayer.position.uppercase(Locale.getDefault()),
                        arrayListOf(GameDetail.Player(headerPlayer.id, "", "", headerPlayer.name, headerPlayer.position, null)), null
                    )
                )
            }
        }

        return newSections
    }

    private fun buildFieldMap(initialMap: LinkedTreeMap<String, Any>?, mapping: ArrayList<String>): LinkedTreeMap<String, Any> {
        // Each mapping entry splits on ":" as output key, format, source key. For
        // "PTS:%.0f:points" with points 12.0, the result holds PTS = "12". Entries need all three
        // parts, and the format itself cannot contain a colon.
        val newMap = LinkedTreeMap<String, Any>()
        for (key in mapping) {
            val keyValue = key.split(":")
            val rawValue = initialMap?.get(keyValue[2])
            // Only Double values are formatted, using the default locale. Other values pass
            // through unchanged, and a missing key or a null input map yields "0".
            val value = if (rawValue is Double) String.format(keyValue[1], rawValue) else rawValue ?: "0"
            newMap.put(keyValue[0], value)
        }

        return newMap
    }

    private fun flattenMap(map: LinkedTreeMap<String, Any>?, key: String): LinkedTreeMap<String, Any>? {
        // Null or empty input is returned as is, so a player with no stats still reaches
        // buildFieldMap and gets all-"0" fields.
        if (map.isNullOrEmpty()) {
            return map
        }

        val newMap = LinkedTreeMap<String, Any>()
        // An empty key flattens the whole map; otherwise the named sub-map must exist.
        val main = if (key.isEmpty()) map else map[key] as LinkedTreeMap<String, Any>
        for ((k, value) in main) {
            // Flattens only one level, so {"batting":{"hr":1.0}} becomes "batting_hr" = 1.0, while
            // deeper maps stay as values.
            if (value is LinkedTreeMap<*, *>) {
                for ((subKey, subValue) in value as Map<String, Any>) {
                    newMap["${k}_$subKey"] = subValue
                }
            } else {
                newMap[k] = value
            }
        }

        return newMap
    }

    // endregion

}
