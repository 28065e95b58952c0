/*
 * Drives the outer score-detail list, where each GameModel row names its view type: 0 is a game
 * score line, 1 a game-leaders block, 2 a team summary block and 3 an ad. Types 1 and 2 each hold
 * a nested adapter whose list is rebuilt from the row's GameDetail on every bind. Callers fill
 * games and set teamName, then notify this adapter of the change.
 */
package scoredetails3

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.models.TeamScores
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameDetail
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.GameModel
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.models.PlayerModel

import ui.scores.holders.AdViewHolder
import ui.scores.holders.GameViewHolder
import scoredetails2.PlayerListHolder
import scoredetails2.SummaryListHolder

class ScoreDetailAdapter(
    viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to every type 0 row when it is bound. It stays empty until a caller sets it, and a
     * change reaches only rows bound afterwards.
     */
    var teamName: String = ""

    /**
     * Rows in display order. This is a plain mutable list, so edits must be followed by a notify
     * call on this adapter.
     */
    val games = mutableListOf<GameModel>()

    override fun getItemCount(): Int {
        return games.size
    }

    /**
     * Returning the row's own type makes onCreateViewHolder build the holder that onBindViewHolder
     * later casts to.
     */
    override fun getItemViewType(position: Int): Int {
        return games[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (games[position].viewType) {
            0 -> (holder as GameViewHolder).bind(
                games[position].gameDetail as TeamScores.Game,
                teamName
            )
            1 -> {
                val playerListHolder = holder as PlayerListHolder
                val gameDetail = games[position].gameDetail as GameDetail
                val playersAdapter = playerListHolder.playerAdapter
                // The nested adapter is cleared first, so binding the same holder again replaces
                // its rows.
                playersAdapter.players.clear()
                // Rows start with the away team: a heading (type 0), then one labelled row per
                // leader from addPlayerGroups, then the same for the home team. For example, away
                // leaders {points=[A, B]} add three rows: heading, A, B.
                playersAdapter.players.add(PlayerModel(0, gameDetail.awayTeam))
                playersAdapter.addPlayerGroups(gameDetail.awayTeam.leaders)
                playersAdapter.players.add(PlayerModel(0, gameDetail.homeTeam))
                playersAdapter.addPlayerGroups(gameDetail.homeTeam.leaders)
                // The nested list was changed directly, so the nested adapter must be told, or it
                // keeps showing the old rows.
                playersAdapter.notifyDataSetChanged()
            }
            // Each team adds two rows: its heading (type 0) and its summary table (type 1). Like
            // type 1, the nested list is cleared first.
            2 -> {
                val summaryListHolder = holder as SummaryListHolder
                val gameDetail = games[position].gameDetail as GameDetail
                val summaryAdapter = summaryListHolder.summaryAdapter
                summaryAdapter.items.clear()
                summaryAdapter.items.add(PlayerModel(0, gameDetail.awayTeam))
                summaryAdapter.items.add(PlayerModel(1, gameDetail.awayTeam.summary))
                summaryAdapter.items.add(PlayerModel(0, gameDetail.homeTeam))
                summaryAdapter.items.add(PlayerModel(1, gameDetail.homeTeam.summary))
                summaryAdapter.notifyDataSetChanged()
            }
            // Ad items need no binding
            3 -> holder as AdViewHolder
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each type inflates its own layout. Types 1 and 2 rely on their holders to supply the
        // nested adapters that binding fills.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.score_detail_item, parent, false)
                GameViewHolder(view, null, false, false)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_score_detail_game_leader, parent, false)
                PlayerListHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_score_detail_game_summary, parent, false)
                SummaryListHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.team_scores_ad_item, parent, false)
                AdViewHolder(view, 1)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
