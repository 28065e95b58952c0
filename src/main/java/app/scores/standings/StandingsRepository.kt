/*
 * Fetches standings tabs from the scores API and turns the raw Gson maps into a TeamStandings
 * model. requestStandings picks a per-league list of column specs, from remote config or from a
 * bundled asset, then groups teams into tabs, sections and subsections. For each team,
 * buildStandingTeams makes a StandingTeam with its ranks and formatted column values. Premier
 * league data arrives as flat team lists, while the other leagues nest teams inside divisions.
 */
package app.scores.standings

import androidx.lifecycle.p0_2
import api.ScoresApi
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.standings.models.TeamStandings
import config.RemoteConfigHolder
import io.reactivex.Single

class StandingsRepository : StandingsInteractor {

    /**
     * Must be set before observeStandingsTabs is called, since reading a lateinit property before
     * assignment throws.
     */
    lateinit var scoresApi: ScoresApi

    /**
     * Only read when remote config has no mappings; it supplies the assets for the fallback file.
     */
    @JvmField
    var context: MainActivity? = null

    override fun observeStandingsTabs(league: String): Single<List<LinkedTreeMap<String, Any>>> {

        // The header joins "Basic " with the token from remote config, and the standings path also
        // comes from remote config.
        return scoresApi.getStandingsTabs(
            "Basic " + RemoteConfigHolder.authToken(),
            RemoteConfigHolder.remoteApi?.scoresApi?.standings ?: "",
            league
        )
    }

    override fun requestStandings(
        league: String,
        leagueName: String,
        standings: List<LinkedTreeMap<String, Any>>
    ): Single<TeamStandings> {


        // Remote config mappings take priority; the bundled mappings.json is parsed only when they
        // are absent.
        var mappings: Map<String, Any>? = RemoteConfigHolder.remoteApi?.scoresApi?.mappings

        if (mappings == null) {

            val bf = context?.assets?.open("mappings.json")?.bufferedReader()

            // use closes the reader once its text is read; a null reader gives null content.
            val content = bf.use { it?.readText() }

            val typeToken = object :
                TypeToken<LinkedTreeMap<String, Any>>() {}.type

            mappings = Gson().fromJson<LinkedTreeMap<String, Any>>(content, typeToken)
        }


        var key = ""

        // Feed league ids map to the upper-case keys of the mappings, e.g. "premier_league"
        // becomes "EPL".
        if (league == "mlb") {

            key = "MLB"
        } else if (league == "nba") {

            key = "NBA"
        } else if (league == "nfl") {

            key = "NFL"
        } else if (league == "nhl") {

            key = "NHL"
        } else if (league == "premier_league") {

            key = "EPL"
        }
        val leagueMap = mappings!![key] as LinkedTreeMap<String, Any>
        // STANDINGS holds the column spec strings that buildStandingTeams applies to every team.
        val standingsMap = leagueMap["STANDINGS"] as ArrayList<String>

        if (league != "premier_league") {

            // Starts with no tabs, so an empty standings list yields a model without tabs.
            val teamStandings = TeamStandings(

                ArrayList()
            )

            if (!standings.isEmpty()) {

                val byRank = ArrayList<TeamStandings.Section>()
                val byCon = ArrayList<TeamStandings.Section>()
                val byDiv = ArrayList<TeamStandings.Section>()
                val allTeams = ArrayList<TeamStandings.StandingTeam>()

                // Each item is one conference with its divisions; its teams feed both the
                // conference tab and the division tab.
                for (item in standings) {

                    val sections = ArrayList<TeamStandings.SubSection>()
                    val teams = ArrayList<TeamStandings.StandingTeam>()
                    val divisions = item["divisions"] as ArrayList<LinkedTreeMap<String, Any>>

                    for (div in divisions) {

                        val tms = div["teams"] as ArrayList<LinkedTreeMap<String, Any>>
                        val standingTeams = buildStandingTeams(tms, standingsMap, league)
                        allTeams.addAll(standingTeams)
                        teams.addAll(standingTeams)
                        sections.add(
                            TeamStandings.SubSection(
                                div["name"].toString(),
                                standingTeams
                            )
                        )
                    }

                    // fakeTeams wraps the conference's teams in a single unnamed subsection, so
                    // the conference tab has the same section and subsection shape as the division
                    // tab.
                    val fakeTeams = ArrayList<TeamStandings.SubSection>()

                    if (teams.size > 1) {


                        // teams is its own list, so sorting it leaves each division subsection in
                        // feed order.
                        teams.sortWith(StandingTeamComparator<TeamStandings.StandingTeam>())
                    }

                    fakeTeams.add(TeamStandings.SubSection("", teams))
                    byCon.add(TeamStandings.Section(item["name"].toString(), fakeTeams))

                    byDiv.add(TeamStandings.Section(item["name"].toString(), sections))
                }

                val lg = ArrayList<TeamStandings.SubSection>()
                lg.add(TeamStandings.SubSection("", allTeams))

                byRank.add(TeamStandings.Section(leagueName, lg))

                // Tabs are added in a fixed order: by conference first, then by division.
                teamStandings.tabs.add(TeamStandings.Tab(null, byCon))
                teamStandings.tabs.add(TeamStandings.Tab(null, byDiv))
            }

            return Single.just(teamStandings)

        } else {

            val teamStandings = TeamStandings(

                ArrayList()
            )

            // Each premier league item carries a flat teams list, giving one unnamed subsection
            // per item, all under one section named after leagueName in a single tab.
            if (!standings.isEmpty()) {

                val section = ArrayList<TeamStandings.Section>()
                val subSections = ArrayList<TeamStandings.SubSection>()

                for (item in standings) {

                    val teams = item["teams"] as ArrayList<LinkedTreeMap<String, Any>>
                    val standingTeams = buildStandingTeams(teams, standingsMap, league)
                    subSections.add(TeamStandings.SubSection("", standingTeams))
                }

                section.add(TeamStandings.Section(leagueName, subSections))
                val tab = TeamStandings.Tab(null, section)
                teamStandings.tabs.add(tab)
            }

            return Single.just(teamStandings)
        }
    }

    companion object {

        /**
         * Builds one StandingTeam per team map in input order; rank is set only for the premier
         * league, and conference and division only for the other leagues, the rest staying 0.
         */
        @JvmStatic
        fun buildStandingTeams(
            teamMaps: ArrayList<LinkedTreeMap<String, Any>>,
            standingsMap: ArrayList<String>,
            league: String
        ): ArrayList<TeamStandings.StandingTeam> {

            val standingsTeams = ArrayList<TeamStandings.StandingTeam>()

            for (team in teamMaps) {

                var rank = 0
                var conference = 0
                var division = 0

                if (league == "premier_league") {
                    // Gson reads untyped JSON numbers as Double, so 3.0 becomes rank 3.
                    rank = (team["rank"] as Double).toInt()
                } else if (league == "nba") {


                    // NBA nests its ranks under calc_rank and the other leagues under rank. The
                    // keys league, conf_rank or conference set conference, and division or
                    // div_rank set division, so {"conference":2.0,"division":5.0} gives conference
                    // 2 and division 5. When several such keys appear, the last one in map order
                    // wins.
                    val calRank = team["calc_rank"] as LinkedTreeMap<String, Any>
                    for (key in calRank.keys) {

                        if (key == "league" || key == "conf_rank" || key == "conference") {

                            conference = (calRank[key] as Double).toInt()
                        } else if (key == "division" || key == "div_rank") {

                            division = (calRank[key] as Double).toInt()
                        }
                    }
                } else {

                    val calRank = team["rank"] as LinkedTreeMap<String, Any>
                    for (key in calRank.keys) {

                        if (key == "league" || key == "conf_rank" || key == "conference") {

                            conference = (calRank[key] as Double).toInt()
                        } else if (key == "division" || key == "div_rank") {

                            division = (calRank[key] as Double).toInt()
                        }
                    }
                }

                // p0_2.m is called with the feed's id, and a non-null result is used as it is.
                var t = p0_2.m(team["id"] as String)

                // Unknown teams are built from the feed's own fields
                if (t == null) {

                    val _srid = team["sr_id"] ?: ""

                    t = Team(
                        (team["id"] ?: "").toString(),
                        _srid.toString(),
                        ""
                    )
                    // Joins market and name with a space to form the display name.
                    t.displayName = (team["market"] as? String) + " " + (team["name"] as? String)
                }
                val s = LinkedHashMap<String, String>()

                // Each mapping entry reads "key:format:field"
                for (mapping in standingsMap) {

                    val mappingPair = mapping.split(":")
                    // For the entry "W:%.0f:wins" with wins 12.0, column "W" gets "12", and a
                    // missing field formats 0.0f, giving "0". LinkedHashMap keeps the columns in
                    // spec order.
                    s[mappingPair[0]] = String.format(mappingPair[1], team[mappingPair[2]] ?: 0.0f)
                }

                standingsTeams.add(
                    TeamStandings.StandingTeam(
                        t,
                        s,
                        rank,
                        conference,
                        division
                    )
                )
            }

            return standingsTeams

        }
    }
}
