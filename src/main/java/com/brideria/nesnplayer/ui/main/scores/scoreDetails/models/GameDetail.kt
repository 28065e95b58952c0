package com.brideria.nesnplayer.ui.main.scores.scoreDetails.models

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.annotations.SerializedName

/**
 * GameDetail describes various entities within a game
 */
data class GameDetail(
  @SerializedName("start") private val start: String = "",
  @SerializedName("end") private val end: String = "",
  @SerializedName("home") val home: Team,
  @SerializedName("away") val away: Team
) {

  /**
   * Section within the game
   */
  data class Section(
    @SerializedName("name") val name: String,
    @SerializedName("players") var players: List<Player>,
    @SerializedName("total") var total: LinkedTreeMap<String, Any>?
  ) {
    /**
     * The sort runs only in the constructor; a later assignment to players keeps whatever order it
     * is given. Ties on equal first names keep their incoming order, since sortedBy is stable.
     */
    init {
      // sort players by first name
      players = players.sortedBy { it.firstName }
    }
  }

  /**
   * Player represents the player model
   */
  data class Player(
    @SerializedName("id") val id: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") private val lastName: String,
    @SerializedName("name", alternate = ["full_name"]) val name: String,
    @SerializedName("position") val position: String,
    @SerializedName("stats") var stats: LinkedTreeMap<String, Any>?
  ) {
    /**
     * displayName acts as a getter that determines the best name field available
     */
    val displayName: String
      get() = if (!name.isNullOrEmpty()) name else "$firstName $lastName"
  }

  /**
   * Summary holds a list of Sections sorted by name
   */
  data class Summary(@SerializedName("sections") private var sections: List<Section>) {
    /**
     * Replaces the incoming list with a sorted copy once at construction, so Summary always holds
     * sections in name order.
     */
    init {
      sections = sections.sortedBy { it.name }
    }
  }

  data class Team(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("periods") val periods: List<String>,
    @SerializedName("leaders") val leaders: HashMap<String, List<Player>>?,
    @SerializedName("sections") private var _sections: List<Section>,
    @SerializedName("summary") private val summary: Summary?
  ) {
    /**
     * Not set from JSON; starts at zero for each instance.
     */
    var index: Int = 0

    /**
     * Sorts on every read, so setSections may take an unsorted list; callers get a new list each
     * time.
     */
    val sections: List<Section>
      get() = _sections.sortedBy { it.name }

    // sets _sections
    fun setSections(list: ArrayList<Section>) {
      // Order is not kept here; the sections getter applies the name sort.
      _sections = list
    }
  }
}
