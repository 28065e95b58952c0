/*
 * Keeps an in-memory catalogue of leagues and their teams. The catalogue is parsed once from a
 * bundled JSON asset, and each entry's key is used to look up its string and drawable resources.
 * The selection flags on the League and Team objects are the shared state: toggle methods flip
 * them, query methods read them, and save methods write selected ids and names through
 * ElriFenHelper. getSavedFavorites restores those flags from storage. initialize must run first,
 * but parsing happens on a background AsyncTask, so calls made before it finishes see an empty
 * list and return empty, false or null.
 */
package com.brideria.nesnplayer.utilities.favourites

import java.util.Locale
import android.app.Activity
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import com.brideria.nesnplayer.utilities.ElriFenHelper
import java.io.IOException

object FavoritesHelper {

    /**
     * Starts as an empty list, not null. Only the background parse reassigns it, either to the
     * parsed list or to null when parsing throws IOException.
     */
    private var leagues: List<League>? = listOf()

    /**
     * True only when no team is selected and none of the five fixed league keys checked by
     * isAnyLeagueSelected is selected. A selected league under any other key does not count.
     */
    fun isEmpty(): Boolean {
        val teams = getAllFavorites()

        if (teams != null && teams.isEmpty() && isAnyLeagueSelected() == false) {
            return true
        }
        return false
    }

    fun initialize(context: Context) {
        // Skips loading once a non-empty list is in place.
        if (leagues!!.isEmpty()) {
            buildLeaguesFromJson(context)
        }
    }

    private fun buildLeaguesFromJson(context: Context) {
        val jsonFileString = readJSONFromAsset(context)
        if (jsonFileString != null) {
            // The parse and all resource lookups run on the task's worker thread, so initialize
            // returns before leagues is filled.
            BuildModelsAsync {
                // Builds the runtime type List<League> so that Gson creates League objects instead
                // of generic maps, which type erasure would otherwise give.
                val listType = TypeToken.getParameterized(List::class.java, League::class.java).type
                leagues = try {
                    Gson().fromJson(jsonFileString, listType)
                } catch (e: IOException) {
                    null
                }

                // Fills display fields after parsing. A team with key "x" gets its name from
                // string "x", shortName from "x_short", shorterName from "x_shorter", and
                // resourceId from drawable "x".
                leagues!!.forEach {
                    it.name = getStringResource(context, it.nameKey)

                    it.teams.forEach {
                        it.name = getStringResource(context, it.nameKey)
                        it.shortName = getStringResource(context, it.nameKey + "_short")
                        it.shorterName = getStringResource(context, it.nameKey + "_shorter")
                        it.resourceId = getResourceDrawable(context, it.nameKey)
                        it.wpCategory
                    }
                }
            }.execute()
        }
    }

    /**
     * Returns the whole asset as UTF-8 text, or null on any exception. A null result makes
     * buildLeaguesFromJson do nothing.
     */
    private fun readJSONFromAsset(context: Context): String? {
        var json: String? = null
        json = try {
            val inputStream = context.assets
                .open("teams_categories.json")
            inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return json
    }

    /**
     * Expects a string resource named exactly nameKey. getIdentifier yields 0 when none exists,
     * and getString does not accept 0 as an id.
     */
    internal fun getStringResource(context: Context, nameKey: String): String {
        val nameKeyResourceId = context.resources.getIdentifier(nameKey, "string", context.packageName)
        return context.getString(nameKeyResourceId)
    }

    /**
     * Returns 0 when no drawable of that name exists, and that 0 is stored as the team's
     * resourceId.
     */
    internal fun getResourceDrawable(context: Context, nameKey: String): Int {
        return context.resources.getIdentifier(nameKey, "drawable", context.packageName)
    }

    /**
     * The first of the tags that is a league's key, or null.
     */
    fun getMatchingTagNames(tags: List<String>): String? {
        // Kotlin's intersect keeps the order of tags, so tags ["news", "nfl", "nba"] with both
        // leagues loaded give "nfl".
        return tags.intersect(leagues.orEmpty().map { it.nameKey }.toSet()).firstOrNull()
    }

    /**
     * The first of the tags that is a team's name (lowercased), or null.
     */
    fun getMatchingTeamNames(tags: List<String>): String? {
        // Only team names are lowercased, so tags must already be lowercase to match. Teams whose
        // name is null contribute null, which no tag matches.
        val teamNames = leagues.orEmpty().flatMap { league -> league.teams.map { it.name?.lowercase(Locale.US) } }
        return tags.intersect(teamNames.toSet()).firstOrNull()
    }

    /**
     * Returns the live teams list of the first league with that key, so changing a flag on a
     * returned Team changes the shared state. Returns null when the key is unknown or nothing is
     * loaded.
     */
    fun getTeamsForLeague(key: String): List<Team>? {
        leagues?.forEach {
            if (it.nameKey == key) {
                return it.teams
            }
        }
        return null
    }

    /**
     * Flips the flag of the first league with that key. An unknown key changes nothing.
     */
    fun toggleLeagueFavorite(key: String) {
        if (!leagues.isNullOrEmpty()) {
            val filterResult = leagues!!.filter {
                it.nameKey == key
            }

            if (filterResult.isNotEmpty()) {
                filterResult[0].selected = !(filterResult[0].selected)
            }
        }
    }

    fun isLeagueSelected(key: String): Boolean {
        if (!leagues.isNullOrEmpty()) {
            val filterResult = leagues!!.filter {
                it.nameKey == key
            }
            if (filterResult.isNotEmpty()) {
                return filterResult[0].selected
            }
        }
        return false
    }

    /**
     * Checks only these five keys. It never actually returns null despite its nullable type.
     */
    private fun isAnyLeagueSelected(): Boolean? {
        if (!leagues.isNullOrEmpty() && (isLeagueSelected("mlb") || isLeagueSelected("nhl")
                    || isLeagueSelected("nba") || isLeagueSelected("nfl")
                    || isLeagueSelected("premier_league"))
        ) {
            return true
        }
        return false
    }

    /**
     * Searches only inside the given league, so a team with the same key under another league is
     * left alone.
     */
    fun toggleTeamFavoriteByLeague(leagueKey: String, teamKey: String) {

        val teams = getTeamsForLeague(leagueKey)

        if (!teams.isNullOrEmpty()) {

            val filterResult = teams.filter {
                it.nameKey == teamKey
            }

            if (filterResult.isNotEmpty()) {
                filterResult[0].selected = !(filterResult[0].selected)
            }
        }
    }

    fun isTeamFavoriteByLeague(leagueKey: String, teamKey: String): Boolean {

        val teams = getTeamsForLeague(leagueKey)

        if (!teams.isNullOrEmpty()) {

            val filterResult = teams.filter {
                it.nameKey == teamKey
            }

            if (filterResult.isNotEmpty()) {
                return filterResult[0].selected
            }
        }
        return false
    }

    /**
     * True when at least one team of the league is selected. The league's own flag is ignored.
     */
    fun getLeagueHasFavorites(leagueKey: String): Boolean {
        val teams = getTeamsForLeague(leagueKey)

        if (!teams.isNullOrEmpty()) {
            val filterResult = teams.filter {
                it.selected == true
            }
            if (filterResult.isNotEmpty()) return true
        }
        return false
    }

    /**
     * Returns null when the league is missing or has no teams, but an empty list when it has teams
     * and none is selected.
     */
    fun getLeagueFavorites(leagueKey: String): List<Team>? {
        val teams = getTeamsForLeague(leagueKey)

        if (!teams.isNullOrEmpty()) {
            return teams.filter {
                it.selected == true
            }
        }
        return null
    }

    // Runs the given work off the main thread
    class BuildModelsAsync(val handler: () -> Unit) :
        AsyncTask<Void?, Void?, Void?>() {
        /**
         * Calls handler on the worker thread. Nothing is posted back to the main thread when it
         * finishes.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            handler()
            return null
        }
    }

    /**
     * Each selected team adds its league's category and then its own. A selected league adds its
     * category only if it is not already present. Returns null only when leagues is null.
     */
    fun getAllFavouriteCategories(): List<String>? {

        val favCategories = mutableListOf<String>()
        leagues?.forEach {
            it.teams.forEach { team ->
                if (team.selected) {
                    if (it.wpCategory.isNullOrEmpty().not()) {
                        favCategories.add(it.wpCategory!!)
                    }
                    if (team.wpCategory.isNullOrEmpty().not()) {
                        favCategories.add(team.wpCategory!!)
                    }
                }
            }

            if (it.selected) {
                if (it.wpCategory.isNullOrEmpty().not()) {
                    if (!favCategories.contains(it.wpCategory!!)) {
                        favCategories.add(it.wpCategory!!)
                    }
                }
            }
        } ?: return null
        // The set keeps first-seen order. For example, two selected teams with categories "a" and
        // "b" under league category "L" give [L, a, b] instead of [L, a, L, b].
        return favCategories.toSet().toList()
    }

    /**
     * Returns a fresh list in league order, but the Team objects in it are the shared ones.
     */
    fun getAllFavorites(): MutableList<Team> {
        val favTeams = mutableListOf<Team>()
        if (!leagues.isNullOrEmpty()) {
            leagues!!.forEach {
                if (!it.teams.isNullOrEmpty()) {
                    val filterResult = it.teams.filter {
                        it.selected == true
                    }
                    favTeams.addAll(filterResult)
                }
            }
        }

        return favTeams
    }

    fun getSavedFavorites(activity: Activity) {
        // Stored ids are matched against Team.id and League.id, not against nameKey.
        val favTeams = ElriFenHelper(activity).getFavoriteTeams().toSet()
        val favLeagues = ElriFenHelper(activity).getFavoriteLeagues().toSet()

        // An empty stored set leaves the current flags untouched. A non-empty set overwrites every
        // flag and clears those not listed. The league block below follows the same rule.
        if(!favTeams.isNullOrEmpty()) {
            if (!leagues.isNullOrEmpty()) {
                leagues!!.forEach {
                    it.teams.forEach {team ->
                        team.selected = favTeams.contains(team.id)
                    }
                }
            }
        }
        if(!favLeagues.isNullOrEmpty()) {
            if (!leagues.isNullOrEmpty()) {
                leagues!!.forEach {
                    it.selected = favLeagues.contains(it.id)
                }
            }
        }

        Log.d("TAG", "getSavedFavorites: $favLeagues || $favTeams || $leagues")
    }

    /**
     * Passes the selected team ids to ElriFenHelper even when the list is empty.
     */
    fun saveFavoriteTeams(activity: Activity) {
        val favs = mutableListOf<String>()

        val teams = getAllFavorites()
        if (teams.isNotEmpty()) {
            teams.forEach {
                favs.add(it.id)
            }
        }
        ElriFenHelper(activity).setFavoriteTeams(favs)
    }

    fun saveFavoriteLeagues(activity: Activity) {
        val favs = mutableListOf<String>()
        leagues?.forEach {
            if (it.selected) {
                favs.add(it.id)
            }
        } ?: return
        ElriFenHelper(activity).setFavoriteLeagues(favs)
    }

    /**
     * Stores the resource-resolved display names, so the values depend on the device language.
     * Null or empty names are skipped.
     */
    fun saveFavoriteTeamNames(activity: Activity) {
        val favs = mutableListOf<String>()

        val teams = getAllFavorites()
        if (teams.isNotEmpty()) {
            teams.forEach {
                if (it.name.isNullOrEmpty().not()) {
                    favs.add(it.name!!)
                }
            }
        }
        ElriFenHelper(activity).setFavoriteTeamNames(favs)
    }

    fun saveFavoriteLeagueNames(activity: Activity) {
        val favs = mutableListOf<String>()
        leagues?.forEach {
            if (it.selected) {
                if (it.name.isNullOrEmpty().not()) {
                    favs.add(it.name!!)
                }
            }
        } ?: return
        ElriFenHelper(activity).setFavoriteLeagueNames(favs)
    }


    /**
     * Maps every category to a name regardless of selection. A league's category is put once per
     * team, so a league with no teams adds nothing. A repeated key keeps the last name put.
     */
    fun getAllFavouriteCategoriesNames(): MutableMap<String, String>? {

        var favCategories = mutableMapOf<String, String>()
        leagues?.forEach {
            it.teams.forEach { team ->
                if (it.wpCategory.isNullOrEmpty().not()) {
                    favCategories.put(it.wpCategory.toString(), it.name.toString())
                }
                if (team.wpCategory.isNullOrEmpty().not()) {
                    favCategories.put(team.wpCategory.toString(), team.name.toString())
                }
            }
        } ?: return null
        return favCategories
    }

    /**
     * Returns the first match across all leagues. The overload below restricts the search to one
     * league key.
     */
    fun getTeamByTeamId(teamId: String): Team? {
        leagues?.forEach {
            it.teams.forEach { team ->
                if (team.id == teamId) {
                    return team
                }
            }
        }
        return null
    }

    fun getTeamByTeamId(teamId: String, leagueKey: String): Team? {
        leagues?.forEach {
            if (it.nameKey == leagueKey) {
                it.teams.forEach { team ->
                    if (team.id == teamId) {
                        return team
                    }
                }
            }
        }
        return null
    }

    /**
     * Returns "" when the id is unknown, and "null" when the matched league has no name.
     */
    fun getLeagueNameByTeamId(teamId: String): String {
        leagues?.forEach {
            it.teams.forEach { team ->

                if (team.id == teamId) {
                    return it.name.toString()
                }
            }
        }
        return ""
    }

    fun getLeagueNameKeyByTeamId(teamId: String): String {
        leagues?.forEach {
            it.teams.forEach { team ->

                if (team.id == teamId) {
                    return it.nameKey
                }
            }
        }
        return ""
    }


    /**
     * The list is a copy, but the League objects are shared, so changing their flags changes the
     * state held here.
     */
    fun getLeagueList(): MutableList<League>? {
        return leagues?.toMutableList()
    }

    /**
     * Starts from the stored ids rather than the in-memory flags, then adds every unselected team
     * of each selected league. For example, stored [t1] plus a selected league with t1 selected
     * and t2 not gives [t1, t2].
     */
    fun getFavoriteTeamIds(activity: Activity): MutableList<String> {

        val ids = ElriFenHelper(activity).getFavoriteTeams().toMutableList()

        leagues?.forEach {
            if (it.selected) {
                it.teams.forEach { t ->
                    if (!t.selected) {
                        ids.add(t.id)
                    }
                }
            }
        }

        return ids
    }

    /**
     * Includes a league when it is selected or when any of its teams is; the contains check keeps
     * one entry per league.
     */
    fun getFavoriteLeagues(): MutableList<League> {
        val favs = mutableListOf<League>()

        leagues?.forEach {
            if (it.selected) {
                favs.add(it)
            } else {
                it.teams.forEach { t ->
                    if (t.selected && !favs.contains(it)) {
                        favs.add(it)
                    }
                }
            }
        }
        return favs
    }

    /**
     * Clears the flags in memory only. Stored favorites stay as they are until a save method runs.
     */
    fun clearAllLeagues() {
        leagues?.forEach {
            it.selected = false
            it.teams.forEach { t ->
                t.selected = false
            }
        }
    }
}
