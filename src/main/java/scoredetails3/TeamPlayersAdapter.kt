/*
 * Lists a game's leaders. Each team heading row (type 0) is followed by player rows (type 1)
 * labelled with the stat they lead. addPlayerGroups turns a map of stat label to players into
 * those rows. onBindViewHolder shows each player's name with the value stored under that label in
 * the player's stats. The players list is filled and notified by the outer adapter.
 */
package scoredetails3

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.PlayerModel

import scoredetails2.PlayerHolder
import scoredetails2.TeamHolder

import java.util.Locale

class TeamPlayersAdapter(
    viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val players = mutableListOf<PlayerModel>()

    override fun getItemCount(): Int {
        return players.size
    }

    override fun getItemViewType(position: Int): Int {
        return players[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (players[position].viewType) {
            0 -> {
                val teamHolder = holder as TeamHolder
                val team = players[position].player as GameDetail.Team
                teamHolder.nameView.text = team.name
                teamHolder.logoView.setImageResource(team.logo)
            }
            1 -> {
                val playerHolder = holder as PlayerHolder
                val player = players[position].player as GameDetail.Player
                // A row without a label gets an empty one, which skips the score text below.
                val label: String = players[position].label ?: ""

                // Alternate row backgrounds
                val row = playerHolder.e() % 2

                val root = playerHolder.root
                // An even result uses white_complete and an odd one watch_background_color. A
                // negative value gives -1 and so takes the second colour.
                if (row == 0) {
                    root.background = root.context.getDrawable(R.color.white_complete)
                } else {
                    root.background = root.context.getDrawable(R.color.watch_background_color)
                }

                playerHolder.nameView.text = player.name
                // Score texts are written only when both a label and non-empty stats exist;
                // otherwise those views are left as they were.
                if (label.isNotEmpty() && !player.stats.isNullOrEmpty()) {
                    playerHolder.scoreView.text = player.stats!![label].toString()
                    playerHolder.scoreDetailView.text = if (label.isNotEmpty()) {
                        // Capitalises the first letter for display using the default locale, e.g.
                        // "points" becomes "Points". A label that already starts with a capital or
                        // a non-letter is kept.
                        label.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(
                                Locale.getDefault()
                            ) else it.toString()
                        }
                    } else label
                }
            }
            else -> throw IllegalArgumentException()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_score_detail_team_heading, parent, false)
                TeamHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_score_detail_team_player, parent, false)
                PlayerHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Appends and never clears; each player in a non-empty group becomes a type 1 row labelled
     * with the group's key. A null or empty map or group adds nothing. Groups come in HashMap
     * iteration order, which need not match the order they were inserted.
     */
    fun addPlayerGroups(playerGroups: HashMap<String, List<GameDetail.Player>>?) {
        if (!playerGroups.isNullOrEmpty()) {
            for ((key, value) in playerGroups) {
                if (!value.isNullOrEmpty()) {
                    value.forEach {
                        val playerModel = PlayerModel(1, it)
                        playerModel.label = key
                        players.add(playerModel)
                    }
                }
            }
        }
    }
}
