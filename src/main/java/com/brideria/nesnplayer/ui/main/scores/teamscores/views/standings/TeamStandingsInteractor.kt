package com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.brideria.nesnplayer.services.api.nesn.ScoresApi
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.Single
import javax.inject.Inject

/**
 * @inheritdoc
 */
class TeamStandingsInteractor @Inject constructor() : TeamStandingsContract.Interactor {
    /**
     * Injected as nullable, so when it is absent the bundled mappings fallback reads null text and
     * Gson returns null, which then fails the cast in getMappingByLeague.
     */
    @JvmField @Inject
    /**
     * Used for accessing the score mappings
     */
    var mainActivity: MainActivity? = null

    /**
     * Must be injected before getTeamStandings is called, or the lateinit access throws.
     */
    @Inject
    /**
     * Used for accessing and executing APIs involving scores
     */
    lateinit var scoresApi: ScoresApi

    /**
     *
     * Method: getTeamStandings
     *
     * @inheritdoc
     */
    override fun getTeamStandings(league: String): Single<List<LinkedTreeMap<String, Any>>> {
        // The auth key is prefixed with "Basic " here, so the remote config value is expected to
        // hold only the encoded credentials.
        return scoresApi.getStandings(
                "Basic " + RemoteConfig.scoreAuthKey,
                RemoteConfig.scoresStandingsPath,
                league
        )
    }

    /**
     *
     * Method: getFilterTeamStandings
     *
     * @inheritdoc
     */
    override fun getFilterTeamStandings(
            standings: List<LinkedTreeMap<String, Any>>,
            league: String,
            leagueName: String
    ): Single<TeamStandings> {
        // Get the mapping
        val standingsMapping = getMappingByLeague(league)

        // Check the league
        return when (league) {
            // EPL
            "premier_league" -> Single.just(
                    getEPLStandings(
                            standings,
                            standingsMapping,
                            league,
                            leagueName
                    )
            )

            // Default, or any other major league
            else -> Single.just(
                    getStandings(
                            standings,
                            standingsMapping,
                            league,
                            leagueName
                    )
            )
        }
    }

    /**
     *
     * Method: getEPLStandings
     */
    private fun getEPLStandings(
            standings: List<LinkedTreeMap<String, Any>>,
            standingsMapping: ArrayList<String>,
            league: String,
            leagueName: String
    ): TeamStandings {
        // Initialize the standings
        val teamStandings = TeamStandings(ArrayList())

        // Check the standings
        if (standings.isNotEmpty()) {
            // Initialize the sections
            val sections = ArrayList<TeamStandings.Section>()
            // EPL has no conferences or divisions, so every table goes into one section under the
            // league name, each as an untitled subsection, giving a single tab.
            val subSections = ArrayList<TeamStandings.SubSection>()

            // Loop through all standings
            for (teams in standings) {
                // Obtain the curated list of teams
                val teamList = getTeamList(
                        teams["teams"] as ArrayList<LinkedTreeMap<String, Any>>,
                        standingsMapping,
                        league
                )

                // Add the team subsection
                subSections.add(
                        TeamStandings.SubSection(
                                "",
                                teamList
                        )
                )
            }

            // Construct the sub sections
            sections.add(
                    TeamStandings.Section(
                            leagueName,
                            subSections
                    )
            )

            // Construct the tab with its relative sections
            teamStandings.tabs.add(TeamStandings.Tab(null, sections))
        }

        // Return the standings
        return teamStandings
    }

    /**
     *
     * Method: getStandings
     */
    private fun getStandings(
            standings: List<LinkedTreeMap<String, Any>>,
            standingsMapping: ArrayList<String>,
            league: String,
            leagueName: String
    ): TeamStandings {
        // Initialize the standings
        val teamStandings = TeamStandings(ArrayList())

        // Check the league teams
        if (standings.isNotEmpty()) {
            // Initialize the team sections and sub sections
            val leagueSections = ArrayList<TeamStandings.Section>()
            // One section per conference, holding all its teams in a single subsection ordered by
            // conference rank.
            val conferenceSections = ArrayList<TeamStandings.Section>()
            // One section per conference, holding one subsection per division in response order.
            val divisionSections = ArrayList<TeamStandings.Section>()
            // Collects every team in the league, but only the conference and division tabs are
            // added below.
            val allTeams = ArrayList<TeamStandings.StandingTeam>()

            // Loop through all the conferences
            for (conference in standings) {
                // Initialize the sub sections
                val divisionSubSections = ArrayList<TeamStandings.SubSection>()

                // Keep track of all teams in a conference
                val conferenceTeams = ArrayList<TeamStandings.StandingTeam>()

                // Loop through all the divisions in a conference
                for (division in (conference["divisions"] as ArrayList<LinkedTreeMap<String, Any>>)) {
                    // Loop through the division to retrieve the teams
                    val teamList = getTeamList(
                            division["teams"] as ArrayList<LinkedTreeMap<String, Any>>,
                            standingsMapping,
                            league
                    )

                    // Add the team lists to the league
                    allTeams.addAll(teamList)

                    // Add the team lists to the conference
                    conferenceTeams.addAll(teamList)

                    // Add the team subsection
                    divisionSubSections.add(
                            TeamStandings.SubSection(
                                    division["name"].toString(),
                                    teamList
                            )
                    )
                }

                // Store the conference subsections
                val conferenceSubSections = ArrayList<TeamStandings.SubSection>()

                // Sort the conference teams by their conference rank
                if (conferenceTeams.size > 1) {
                    // sortBy is stable, so teams with equal conference rank, including the default
                    // 0, keep their division order.
                    conferenceTeams.sortBy { team ->
                        team.conferenceRank
                    }
                }

                // Add the conference subsection
                conferenceSubSections.add(TeamStandings.SubSection("", conferenceTeams))

                // Add the conference sections
                conferenceSections.add(
                        TeamStandings.Section(
                                conference["name"].toString(),
                                conferenceSubSections
                        )
                )

                // Add the division sections
                divisionSections.add(
                        TeamStandings.Section(
                                conference["name"].toString(),
                                divisionSubSections
                        )
                )
            }

            // The sub sections
            val leagueSubSections = ArrayList<TeamStandings.SubSection>()

            // Push all the teams into the subsections
            leagueSubSections.add(
                    TeamStandings.SubSection(
                            "",
                            allTeams
                    )
            )

            // Add the league sections
            leagueSections.add(TeamStandings.Section(leagueName, leagueSubSections))

            // Construct the tabs with the associating sections
            teamStandings.tabs.add(TeamStandings.Tab(null, conferenceSections))
            // Tab order matters to the view: conference tab first, division tab second. An empty
            // response yields no tabs at all.
            teamStandings.tabs.add(TeamStandings.Tab(null, divisionSections))
        }

        // Return the standings
        return teamStandings
    }

    /**
     *
     * Method: getTeamList
     */
    private fun getTeamList(
            teams: List<LinkedTreeMap<String, Any>>,
            standingsMapping: ArrayList<String>,
            league: String
    ): List<TeamStandings.StandingTeam> {
        // Initialize the team list
        val list = ArrayList<TeamStandings.StandingTeam>()

        // Check if the number in the division
        if (teams.isNotEmpty()) {
            // Loop through all teams
            for (team in teams) {
                // Get the leagues rankings
                var conferenceRank = 0
                // Ranks not found in the rank map stay 0, which sorts those teams first by
                // conference rank.
                var divisionRank = 0
                // Only EPL sets the league rank; other leagues leave it at 0.
                var leagueRank = 0

                // Check the league
                if (league != "premier_league") {
                    // Get the ranking of teams by league
                    val rankMap = getRankByLeague(league, team)

                    // Get all conference and division ranks
                    for (item in rankMap) {
                        // Gson parses JSON numbers as Double, hence the cast before toInt.
                        // "league", "conf_rank" and "conference" all feed the conference rank, so
                        // a later matching key overwrites an earlier one in map order.
                        when (item.key) {
                            "league", "conf_rank", "conference" -> conferenceRank =
                                    (item.value as Double).toInt()

                            "division", "div_rank" -> divisionRank = (item.value as Double).toInt()
                        }
                    }
                } else {
                    // Standard rank for epl
                    leagueRank = (team["rank"] as Double).toInt()
                }

                // Add the team
                list.add(
                        TeamStandings.StandingTeam(
                                getTeamById(team),
                                mapAllKeys(team, standingsMapping),
                                leagueRank,
                                conferenceRank,
                                divisionRank
                        )
                )
            }
        }

        // Return the list of teams
        return list
    }

    /**
     *
     * Method: getRankByLeague
     */
    private fun getRankByLeague(league: String, team: LinkedTreeMap<String, Any>): LinkedTreeMap<String, Any> {
        // Store the rank
        var rank: LinkedTreeMap<String, Any>

        // Check the league
        if (league == "nba") {
            // NBA ranks are read from "calc_rank" and other leagues from "rank". A missing key
            // fails the cast with an exception.
            rank = team["calc_rank"] as LinkedTreeMap<String, Any>
        } else {
            rank = team["rank"] as LinkedTreeMap<String, Any>
        }

        // Return the rank
        return rank
    }

    /**
     *
     * Method: getTeamById
     *
     * This helper will return the team based on the
     * favorites system or via the standard, like the logo and
     * name
     */
    private fun getTeamById(team: LinkedTreeMap<String, Any>): Team {
        // Get the team
        var returningTeam = FavoritesHelper.getTeamByTeamId(team["id"] as String)

        // If the team was not found, construct one
        if (returningTeam == null) {
            // Initialize the team
            val idKey = if (team["sr_id"] == null) "" else team["sr_id"]
            // Missing ids become empty strings rather than "null" text, so the constructed team
            // always has non-null identifiers.
            val id = if (team["id"] == null) "" else team["id"]
            // A missing market or name still prints as "null" in the name, since the safe casts
            // yield null inside the template.
            returningTeam = Team(id.toString(), idKey.toString(), "")

            // Set the name of the team
            returningTeam.name =
                    "${team["market"] as? String} ${team["name"] as? String}"
        }

        // Return the team
        return returningTeam
    }

    /**
     *
     * Method: getMappingByLeague
     *
     * This helper will get the standings mapping for each
     * league and return the associating mapping
     */
    private fun getMappingByLeague(league: String): ArrayList<String> {
        // Get the mappings
        val results = RemoteConfig.scoreMappings ?: getStandingsMapping()

        // Get the league
        val name = when (league) {
            "mlb" -> "MLB"
            "nfl" -> "NFL"
            "nba" -> "NBA"
            "nhl" -> "NHL"
            "premier_league" -> "EPL"
            else -> ""
        }

        // Obtain the scores
        val teamScore = results[name] as LinkedTreeMap<String, Any>
        // Unknown leagues map to "", so results[""] is null and the cast throws. Each league entry
        // must hold a "STANDINGS" list of strings.
        return teamScore["STANDINGS"] as ArrayList<String>
    }

    /**
     *
     * Function: getStandingsMapping
     *
     * This helper will return the mapping bundled in-app
     */
    private fun getStandingsMapping(): LinkedTreeMap<String, Any> {
        // Get the result (score mappings)
        val result =
                mainActivity?.assets?.open("mappings.json")?.bufferedReader()?.use { it.readText() }

        // Initialize gson
        val gson = Gson()
        // The anonymous TypeToken keeps the generic type at runtime, so Gson builds a
        // LinkedTreeMap, matching the casts used elsewhere.
        val type = object : TypeToken<LinkedTreeMap<String, Any>>() {}.type

        // Get the json value as a map
        return gson.fromJson(result, type)
    }

    /**
     *
     * Method: mapAllKeys
     *
     * This method will simply map the team stat via the mappings
     * provided
     */
    private fun mapAllKeys(
            stats: LinkedTreeMap<String, Any>,
            mapStats: ArrayList<String>
    ): LinkedTreeMap<String, String> {
        // Initialize the mapping
        val map = LinkedTreeMap<String, String>()

        // loop through all the keys
        for (mapStat in mapStats) {
            // Split the key
            val item = mapStat.split(":")

            // Get the format
            val itemFormat = item[1]
            // Each mapping entry reads "label:format:statKey". For example "W:%.0f:wins" with wins
            // 12.0 gives W -> "12". A missing stat formats 0f, so format strings must accept a
            // floating value. Entries with fewer than three parts throw.
            val itemVal = stats[item[2]] ?: 0f

            // Apply the format to text
            val text = String.format(itemFormat, itemVal)

            // Map the items
            map[item[0]] = text
        }

        // Return the map
        return map
    }

    /**
     *
     * Method: cleanUp
     */
    override fun cleanUp() {
        // Do nothing for now..
    }
}
