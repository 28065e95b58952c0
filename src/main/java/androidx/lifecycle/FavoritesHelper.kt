/*
 * Keeps one process-wide list of leagues, each holding teams with favorite flags, and gathers many
 * unrelated static helpers around it. The list is filled from remote config by
 * loadLeaguesFromJson, which also resolves team logo drawables, and its flags are then set from
 * the saved ids in AccountSession by loadSavedFavorites. Toggles and lookups change or read those
 * same League and Team objects. The save methods push the chosen names or ids to a profile store
 * and to BrazeTracker. The rest writes tagged Parcel fields, reads DRM license durations, resumes
 * continuations, looks up serializers and checks HTTP method names.
 */
package androidx.lifecycle

import account.AccountSession
import analytics2.BrazeTracker
import android.app.Activity
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.Pair
import android.view.View
import android.webkit.WebView
import androidx.media3.common.C
import androidx.media3.exoplayer.drm.DrmSession
import com.bitmovin.player.PlayerView
import com.google.android.gms.internal.ads.as2
import com.google.android.gms.internal.ads.bz2
import com.google.android.gms.internal.ads.gn_2
import com.google.android.gms.internal.ads.is0
import com.google.android.gms.internal.ads.mp0
import com.google.android.gms.internal.ads.p2_2
import com.google.android.gms.internal.ads.q3_2
import com.google.android.gms.internal.ads.u3_2
import com.google.android.gms.internal.ads.xy2
import com.google.android.gms.internal.ads.yf0
import com.google.android.gms.internal.ads.zf0
import com.google.android.gms.internal.cast.k9_2
import com.google.android.gms.internal.measurement.ta_2
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.League
import com.brideria.nesnplayer.ui.main.account.profile.favorite.models.Team
import remote.RemoteConfigHolder
import ve.c1_2
import yp.c_2
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * As an object it is a single shared instance, so every favorites method below reads and mutates
 * the same League and Team objects held in leagues.
 */
object FavoritesHelper : bz2, is0, as2, k9_2, c_2, c1_2 {

    /**
     * Stays null until loadLeaguesFromJson finds remote leagues; callers go through getLeagues,
     * which turns null into an empty list.
     */
    @JvmField
    var leagues : List<League>? = null

    @JvmField
    val zfSerializer = zf0(1)

    @JvmField
    val yfSerializer = yf0(4)

    @JvmStatic
    fun putOptionalParam(builder: nd.j_2, key: String, value: String?) {
        // A null value is passed as mu.x_2, and any other value is wrapped by mu.u_2 with true, so
        // the key is always added to the builder.
        builder.a(
            key,
            if (value == null) mu.x_2
            else mu.u_2(value, true)
        )
    }

    /**
     * Exact, case-sensitive comparison, so "OPTIONS" or a lowercase "get" both return true; only
     * the exact strings GET and HEAD return false.
     */
    @JvmStatic
    fun isUnsafeMethod(method: String) = method != "GET" && method != "HEAD"

    @JvmStatic
    fun closeAndReturnNone(value: et.m_2) : qs.e_2 {
        value.c()
        return qs.e_2.g
    }

    @JvmStatic
    fun resumeWithResult(task: xt.n0_2, continuation: Continuation<Any?>, useDelegate: Boolean) {
        // If task.e returns a Throwable for the state read by task.j, the result is a failure;
        // otherwise Result.success wraps task.h of that same state.
        val state = task.j()
        val exception = task.e(state)
        val result = if (exception != null) Result.failure<Any?>(exception) else Result.success(task.h(state))
        if (useDelegate) {
            // The cast is a precondition of this branch: a continuation of any other type throws
            // ClassCastException before anything is resumed.
            val dispatched = continuation as cu.g_2<Any?>
            val delegate = dispatched.l
            val context = delegate.context
            val threadState = cu.w_2.c(context, dispatched.n)
            val coroutine = if (threadState !== cu.w_2.a_5) xt.u_2.c(delegate, context, threadState) else null
            try {
                dispatched.l.resumeWith(result)
            } finally {
                // The finally block makes cu.w_2.a run with the saved threadState even when
                // resumeWith throws, unless a coroutine was made and its x0 returns false.
                if (coroutine == null || coroutine.x0()) {
                    cu.w_2.a(context, threadState)
                }
            }
        } else {
            continuation.resumeWith(result)
        }
    }

    @JvmStatic
    fun findPolymorphicEncoder(serializer: lu.b_2<Any>, encoder: ku.d_2, value: Any): hu.m_2<*> {
        // Lookup goes through serializer.b first; only a null result falls back to uq.f_2.k with
        // the base class and a name for the value's class.
        return serializer.b(encoder, value) ?: run {
            val subClass = value::class
            val baseClass = serializer.c()
            // KClass.simpleName is null for anonymous classes, so toString of the class is used in
            // that case.
            uq.f_2.k(baseClass, subClass.simpleName ?: subClass.toString())
        }
    }

    @JvmStatic
    fun findPolymorphicDecoder(serializer: lu.b_2<*>, decoder: ku.a_2, klassName: String?): hu.b_2<*> {
        // Same fallback as the encoder lookup, but klassName may itself be null and is passed
        // through unchanged.
        return serializer.a(decoder, klassName)
            ?: uq.f_2.k(serializer.c(), klassName)
    }

    @JvmStatic
    fun isInKnownClassSet(descriptor: sr.e_2): Boolean {
        if (us.j_2.l(descriptor)) {
            val classId = ys.a_2.f(descriptor)
            // A null classId makes this test look up null in the set, and a descriptor that fails
            // us.j_2.l is never checked against the set at all.
            if (classId?.f() in pr.c_2.a) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun isMutatingMethod(method: String): Boolean {
        // Unlike isUnsafeMethod, only these five exact names match: "OPTIONS" returns false here
        // but true there.
        return method in listOf("POST", "PATCH", "PUT", "DELETE", "MOVE")
    }

    @JvmStatic
    fun saveFavoriteLeagueNames(activity: Activity) {
        // Built from the in-memory flags, so leagues must already be loaded and marked; with no
        // leagues an empty list is sent to both the profile and BrazeTracker.
        val favoriteLeagueNames = ArrayList<String>()
        getLeagues().forEach {
            if(it.isFavorite)
                // Leagues whose name is null are skipped, so this list can be shorter than the
                // favorite count.
                it.name?.let { it1 -> favoriteLeagueNames.add(it1) }
        }

        val accountSession = AccountSession(activity)
        gn_2.n.j(accountSession.context)
            .setProfileValues("favorite_league_name", favoriteLeagueNames)

        BrazeTracker(activity).setCustomArrayAttribute("favorite_leagues", favoriteLeagueNames)
    }

    @JvmStatic
    fun saveLeagueFavorites(activity: Activity) {
        val favoriteLeagueNames = ArrayList<String>()
        getLeagues().forEach {
            if(it.isFavorite)
                // Ids are added as they are, with no null or empty check, under a different
                // profile key from the name list.
                it.id.let { it1 -> favoriteLeagueNames.add(it1) }
        }

        val accountSession = AccountSession(activity)
        gn_2.n.j(accountSession.context)
            .setProfileValues("league_favorites", favoriteLeagueNames)
    }

    @JvmStatic
    fun saveFavoriteTeamNames(activity: Activity) {
        val favoriteTeamName = ArrayList<String>()
        val favoriteTeams = getFavoriteTeams()
        // Names that are null or empty are dropped, so the profile key and the BrazeTracker
        // attribute always receive the same filtered list.
        if(favoriteTeams.isNotEmpty()){
            favoriteTeams.forEach{
                if(!it.name.isNullOrEmpty()) {
                    it.name?.let { it1 -> favoriteTeamName.add(it1) }
                }
            }
        }

        val accountSession = AccountSession(activity)
        gn_2.n.j(accountSession.context)
            .setProfileValues("favorite_team_name", favoriteTeamName)

        BrazeTracker(activity).setCustomArrayAttribute("favorite_teams", favoriteTeamName)
    }

    @JvmStatic
    fun saveTeamFavorites(activity: Activity) {
        val favoriteTeamName = ArrayList<String>()
        val favoriteTeams = getFavoriteTeams()
        if(favoriteTeams.isNotEmpty()){
            favoriteTeams.forEach{
                // Every favorite team's id is added; getFavoriteTeams already excludes teams whose
                // flag is false or null.
                it.id.let { it1 -> favoriteTeamName.add(it1) }
            }
        }

        val accountSession = AccountSession(activity)
        gn_2.n.j(accountSession.context)
            .setProfileValues("team_favorites", favoriteTeamName)
    }

    @JvmStatic
    fun toggleLeagueFavorite(leagueKey: String) {
        if(getLeagues().isNotEmpty()){
            // Only the first league with a matching key is flipped; an unknown key changes
            // nothing.
            val getItem = getLeagues().filter { it.key == leagueKey}
            if(getItem.isNotEmpty()) {
                getItem[0].isFavorite = !getItem[0].isFavorite
            }
        }
    }

    @JvmStatic
    fun isLeagueFavorite(leagueKey: String): Boolean{
        if(getLeagues().isNotEmpty()){
            val getItem = getLeagues().filter { it.key == leagueKey}
            if(getItem.isNotEmpty()){
                return getItem[0].isFavorite
            }
        }
        return  false
    }

    @JvmStatic
    fun getTeamsForLeague(leagueKey: String): List<Team>?{
        // Returns the teams of the first league whose key matches, so null means no such league,
        // not a league without teams.
        getLeagues().forEach {
            if (it.key == leagueKey) {
                return it.teams
            }
        }
        return null
    }

    @JvmStatic
    fun toggleTeamFavorite(league: String, teamKey: String) {
        val teams = getTeamsForLeague(league)
        if(!teams.isNullOrEmpty()){
            val teamItem = teams.filter { it.key == teamKey }
            if(teamItem.isNotEmpty())
                // A null flag counts as false, so the first toggle of such a team sets it to true.
                teamItem[0].isFavorite = !(teamItem[0].isFavorite ?: false)
        }

    }

    @JvmStatic
    fun isTeamFavorite(league: String, teamKey: String): Boolean{
        val teams = getTeamsForLeague(league)
        if(!teams.isNullOrEmpty()) {
            val teamItem = teams.filter {
                it.key == teamKey
            }
            if(teamItem.isNotEmpty())
                // A team whose flag is null reads as not favorite, as does an unknown league or
                // team key.
                return teamItem[0].isFavorite ?: false
        }
        return false
    }

    @JvmStatic
    fun getFavoriteLeagues(): ArrayList<League>{
        var favorites = ArrayList<League>()
        if(getLeagues().isNotEmpty()){
            getLeagues().forEach {
                if(it.isFavorite){
                    favorites.add(it)
                }
                else if (it.teams.isNotEmpty()) {
                    it.teams.forEach{team ->
                        if(team.isFavorite == true && !favorites.contains(it)){
                            favorites.add(it)
                        }
                    }
                }
            }
        }
        return favorites
    }

    @JvmStatic
    fun getFavoriteTeams(): ArrayList<Team>{
        val teams = ArrayList<Team>()
        if(getLeagues().isNotEmpty()){
            getLeagues().forEach {
                if (it.teams.isNotEmpty()) {
                    // A null flag fails the == true test, so only teams explicitly marked true are
                    // collected, in league order.
                    val favorites = it.teams.filter { it.isFavorite == true }
                    teams.addAll(favorites)
                }
            }
        }
        return teams
    }

    @JvmStatic
    fun getFavoriteLeagueAndTeamNames(): List<String>{
        val favorites = ArrayList<String>()
        getLeagues().forEach {
            // The league tag is added once for every favorite team, so one league with favorite
            // teams tagged A and B gives L, A, L, B before distinct.
            it.teams.forEach { team ->
                if(team.isFavorite == true){
                    if(!it.tag.isNullOrEmpty()){
                        favorites.add(it.tag!!)
                    }
                    if(!team.tag.isNullOrEmpty()){
                        favorites.add(team.tag!!)
                    }
                }
            }

            if(it.isFavorite){
                if(!it.tag.isNullOrEmpty() && !favorites.contains(it.tag)){
                    favorites.add(it.tag!!)
                }
            }
        }
        // Distinct keeps the first occurrence of each tag, so the example above becomes L, A, B in
        // that order.
        return favorites.distinct()
    }

    @JvmStatic
    fun getMatchingTagNames(tags: List<String>): String? {
        // Kotlin's intersect keeps the order of tags, so this returns the first input tag that
        // equals a league key; the match is case-sensitive.
        return tags.intersect(
            getLeagues().map { it.key }.toSet()
        ).firstOrNull()
    }

    @JvmStatic
    fun getMatchingTeamNames(tags: List<String>): String? {
        // Team names are lowercased with Locale.US but the tags are not, so only tags that are
        // already lowercase can match; teams without a name become null and match no tag.
        val listOfTeams = getLeagues().flatMap { league ->
            league.teams.map { team ->
                team.name?.lowercase(Locale.US)
            }
        }
        return tags.intersect(
            listOfTeams.toSet()
        ).firstOrNull()
    }

    @JvmStatic
    fun getLeagues(): List<League>{
        return leagues ?: emptyList()
    }

    @JvmStatic
    fun loadLeaguesFromJson(wrapper: ContextWrapper) {
        // When remote config has no leagues the method returns before assigning, so any list
        // loaded earlier is kept.
        this.leagues = RemoteConfigHolder.remoteApi?.leagues ?: return
        val remoteLeagues = leagues ?: return
        if(remoteLeagues.isNotEmpty()){
            leagues!!.forEach {
                it.teams.forEach{ team ->
                    try {
                        // getIdentifier returns 0 when no drawable has this key, so such teams get
                        // logoResId 0 rather than an exception.
                        val id = wrapper.resources.getIdentifier(team.key, "drawable", wrapper.packageName)
                        team.logoResId = id
                    }catch (e: Exception){
                        // Catching per team lets the loop go on to resolve the remaining logos.
                        Log.e("FavouriteHelper", "buildLeaguesFromJson: "+ team.key +" -- {"+ e.cause +"} -- " + e.message)
                    }

                }
            }
        }
    }

    @JvmStatic
    fun loadSavedFavorites(activity: Activity){
        // Both ids sets are read before any flag changes, and duplicates in the saved ids are
        // removed by toSet.
        val userFavoriteTeams = AccountSession(activity).favoriteTeamIds().toList().toSet()
        val userFavoriteLeagues = AccountSession(activity).favoriteLeagueIds().toList().toSet()

        // An empty saved set leaves all team flags as they are; a non-empty one sets every team's
        // flag to true or false by id.
        if(userFavoriteTeams.isNotEmpty()) {
            if(getLeagues().isNotEmpty()){
                getLeagues().forEach{
                    it.teams.forEach{ team ->
                        team.isFavorite = userFavoriteTeams.contains(team.id)
                    }
                }
            }
        }
        // Same rule for leagues: flags are rewritten only when at least one league id was saved.
        if(userFavoriteLeagues.isNotEmpty()) {
            if(getLeagues().isNotEmpty()){
                getLeagues().forEach{
                    it.isFavorite = userFavoriteLeagues.contains(it.id)
                }
            }
        }
        Log.d("TAG", "getSavedFavorites: $userFavoriteLeagues || $userFavoriteTeams || ${getLeagues()}")
    }

    @JvmStatic
    fun shouldShowFavoritesPrompt(): Boolean{
        // True when no team is favorite and none of the five listed league keys is favorite; with
        // no leagues loaded, both parts hold, so it returns true.
        return ( getFavoriteTeams().isEmpty()
                && !(getLeagues().isNotEmpty() &&
                        (isLeagueFavorite("mlb") || isLeagueFavorite("nhl")
                                || isLeagueFavorite("nba") || isLeagueFavorite("nfl")
                                || isLeagueFavorite("premier_league")) ) )
    }

    @JvmStatic
    fun getLicenseDurations(drmSession: DrmSession): Pair<Long, Long>? {
        // A null key status from the session makes the whole result null instead of a pair of
        // unset values.
        val keyRequestProperties: Map<String, String> = drmSession.queryKeyStatus() ?: return null
        var licenseDurationRemainingSec: Long = C.TIME_UNSET
        var playbackDurationRemainingSec: Long = C.TIME_UNSET
        try {
            // Each key is parsed on its own, so a missing or non-numeric value leaves that side as
            // C.TIME_UNSET without affecting the other.
            val licenseDurationRemainingSecString: String? =
                keyRequestProperties.get("LicenseDurationRemaining")
            licenseDurationRemainingSec = if (licenseDurationRemainingSecString != null) licenseDurationRemainingSecString.toLong() else C.TIME_UNSET
        } catch (ignored: NumberFormatException) {
        }
        try {
            val playbackDurationRemainingSecString: String? = keyRequestProperties.get("PlaybackDurationRemaining")
            playbackDurationRemainingSec = if (playbackDurationRemainingSecString != null) playbackDurationRemainingSecString.toLong() else C.TIME_UNSET
        } catch (ignored: NumberFormatException) {
        }

        return Pair(licenseDurationRemainingSec, playbackDurationRemainingSec)
    }

    @JvmStatic
    fun findWebView(view: PlayerView): WebView? {
        // Only direct children are checked; a WebView nested deeper in the view tree is not found.
        val len = view.childCount

        for (i in 0 until len) {
            val child = view.getChildAt(i)
            if (child is WebView) {
                return child
            }
        }
        return null

    }

    /**
     * Stores the given lifecycle owner as the view's view-tree lifecycle owner tag.
     */
    @JvmStatic
    fun setViewTreeLifecycleOwner(view: View, owner: LifecycleOwner?) {
        view.setTag(R.id.view_tree_lifecycle_owner, owner)

    }

    /**
     * Only the in-memory flags are reset here; nothing is written to AccountSession or the
     * profile.
     */
    @JvmStatic
    fun clearFavorites(){
        if(getLeagues().isNotEmpty()) {
            getLeagues().forEach {
                it.isFavorite = false
                if(it.teams.isNotEmpty()){
                    it.teams.forEach { team ->
                        team.isFavorite = false
                    }
                }
            }
        }
    }

    @JvmStatic
    fun findTeamById(teamId: String): Team? {
        getLeagues().forEach{
            // The first matching team across all leagues wins, in league order.
            val team = it.teams.find { it.id == teamId }
            if(team != null)
                return team
        }
        return null
    }

    @JvmStatic
    fun findTeamInLeague(teamId: String, leagueKey: String): Team? {
        getLeagues().forEach{
            // If several leagues share the key, the search goes on to the next one until a team
            // with the id is found.
            if(it.key == leagueKey) {
                val team = it.teams.find { it.id == teamId }
                if(team != null)
                    return team
            }
        }
        return null
    }

    // Field header: field id in the low 16 bits, payload size in the high 16 bits.
    @JvmStatic
    fun writeBoolean(parcel: Parcel, fieldId: Int, value: Boolean) {
        // With the header layout above, 0x40000 is 4 shifted into the high 16 bits, so this field
        // carries a 4-byte int. fieldId must fit in the low 16 bits or it would corrupt the size.
        parcel.writeInt(fieldId or 0x40000)
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeNullableBoolean(parcel: Parcel, fieldId: Int, value: Boolean?) {
        // A null value writes no field at all, while writeBoolean always writes one.
        if (value == null) {
            return
        }
        parcel.writeInt(fieldId or 0x40000)
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeBundle(parcel: Parcel, fieldId: Int, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // The payload is written between beginField and endField so that its byte length can be
        // filled in afterwards.
        val start = beginField(fieldId, parcel)
        parcel.writeBundle(bundle)
        endField(start, parcel)
    }

    @JvmStatic
    fun writeByteArray(parcel: Parcel, fieldId: Int, bytes: ByteArray?) {
        if (bytes == null) {
            return
        }
        val start = beginField(fieldId, parcel)
        parcel.writeByteArray(bytes)
        endField(start, parcel)
    }

    @JvmStatic
    fun writeDouble(parcel: Parcel, fieldId: Int, value: Double) {
        // 0x80000 puts a size of 8 in the high 16 bits, matching the 8-byte double; writeLong uses
        // the same value.
        parcel.writeInt(fieldId or 0x80000)
        parcel.writeDouble(value)
    }

    @JvmStatic
    fun writeFloat(parcel: Parcel, fieldId: Int, value: Float) {
        // Floats take 4 bytes, so the same header value as int and boolean is used.
        parcel.writeInt(fieldId or 0x40000)
        parcel.writeFloat(value)
    }

    @JvmStatic
    fun writeBinder(parcel: Parcel, fieldId: Int, binder: IBinder?) {
        if (binder == null) {
            return
        }
        val start = beginField(fieldId, parcel)
        parcel.writeStrongBinder(binder)
        endField(start, parcel)
    }

    @JvmStatic
    fun writeInt(parcel: Parcel, fieldId: Int, value: Int) {
        parcel.writeInt(fieldId or 0x40000)
        parcel.writeInt(value)
    }

    @JvmStatic
    fun writeIntArray(parcel: Parcel, fieldId: Int, values: IntArray?) {
        if (values == null) {
            return
        }
        val start = beginField(fieldId, parcel)
        parcel.writeIntArray(values)
        endField(start, parcel)
    }

    @JvmStatic
    fun writeLong(parcel: Parcel, fieldId: Int, value: Long) {
        parcel.writeInt(fieldId or 0x80000)
        parcel.writeLong(value)
    }

    @JvmStatic
    fun writeLongArray(parcel: Parcel, fieldId: Int, values: LongArray?) {
        if (values == null) {
            return
        }
        val start = beginField(fieldId, parcel)
        parcel.writeLongArray(values)
        endField(start, parcel)
    }

    @JvmStatic
    fun writeParcelable(parcel: Parcel, fieldId: Int, parcelable: Parcelable?, flags: Int) {
        if (parcelable == null) {
            return
        }
        val start = beginField(fieldId, parcel)
        parcelable.writeToParcel(parcel, flags)
        endField(start, parcel)
    }

    @JvmStatic
    fun writeString(parcel: Parcel, fieldId: Int, value: String?) {
        if (value == null) {
            return
        }
        val start = beginField(fieldId, parcel)
        parcel.writeString(value)
        endField(start, parcel)
    }

    @JvmStatic
    fun writeStringArray(parcel: Parcel, fieldId: Int, values: Array<String?>?) {
        if (values == null) {
            return
        }
        val start = beginField(fieldId, parcel)
        parcel.writeStringArray(values)
        endField(start, parcel)
    }

    @JvmStatic
    fun writeStringList(parcel: Parcel, fieldId: Int, values: List<String?>?) {
        if (values == null) {
            return
        }
        val start = beginField(fieldId, parcel)
        parcel.writeStringList(values)
        endField(start, parcel)
    }

    @JvmStatic
    fun writeParcelableArray(parcel: Parcel, fieldId: Int, values: Array<out Parcelable?>?, flags: Int) {
        if (values == null) {
            return
        }
        val start = beginField(fieldId, parcel)
        val length = values.size
        // The count comes first; each entry is then either a single 0 int for null or a length
        // followed by the parcelable's bytes.
        parcel.writeInt(length)
        for (index in 0 until length) {
            val parcelable = values[index]
            if (parcelable == null) {
                parcel.writeInt(0)
            } else {
                writeLengthPrefixedParcelable(parcel, parcelable, flags)
            }
        }
        endField(start, parcel)
    }

    @JvmStatic
    fun writeParcelableList(parcel: Parcel, fieldId: Int, values: List<Parcelable?>?) {
        if (values == null) {
            return
        }
        val start = beginField(fieldId, parcel)
        val size = values.size
        parcel.writeInt(size)
        for (index in 0 until size) {
            val parcelable = values[index]
            if (parcelable == null) {
                parcel.writeInt(0)
            } else {
                // Unlike writeParcelableArray, list entries are always written with flags 0.
                writeLengthPrefixedParcelable(parcel, parcelable, 0)
            }
        }
        endField(start, parcel)
    }

    // Writes a variable-size header with a placeholder length and returns the payload start.
    @JvmStatic
    fun beginField(fieldId: Int, parcel: Parcel): Int {
        // Setting all of the high 16 bits marks the size as variable; the real length follows in
        // the next int, which starts as 0.
        parcel.writeInt(fieldId or 0xffff0000.toInt())
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    // Goes back and fills in the payload length written as a placeholder by beginField.
    @JvmStatic
    fun endField(start: Int, parcel: Parcel) {
        // Worked example: the header is at 100, the placeholder at 104 and start is 108. A 12-byte
        // payload ends at 120, so the code seeks to 104, writes 12, and returns to 120 so that
        // later writes append.
        val dataPosition = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(dataPosition - start)
        parcel.setDataPosition(dataPosition)
    }

    @JvmStatic
    fun writeLengthPrefixedParcelable(parcel: Parcel, parcelable: Parcelable, flags: Int) {
        // The 1 only reserves the length slot; it is overwritten with end minus start once the
        // parcelable has been written.
        val lengthPosition = parcel.dataPosition()
        parcel.writeInt(1)
        val start = parcel.dataPosition()
        parcelable.writeToParcel(parcel, flags)
        val end = parcel.dataPosition()
        parcel.setDataPosition(lengthPosition)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    fun createExtractors(): Array<xy2> {
        // Each call builds a new array with fresh instances, so callers never share extractor
        // objects.
        return arrayOf(u3_2(), p2_2(), q3_2())
    }

    override fun a(uri: Uri?, headers: Map<String?, MutableList<String?>?>): Array<xy2> {
        // The uri and headers are ignored; every call returns the same three kinds of extractor.
        return createExtractors()
    }

    override fun accept(value: Any?) {
        // The value must be a Throwable; anything else throws ClassCastException before logging.
        value as Throwable
        Log.e("AccountFragment", "onCreate: $value", )
    }

    override fun zza_3(): Any {
        // Reads ta_2.i.zza().j() and converts it to Int on every call.
        return ta_2.i.zza().j().toInt()
    }

    /**
     * The value must be an mp0, as the cast throws for any other type.
     */
    override fun zza(value: Any?) {
        (value as mp0).zzj()
    }
}
