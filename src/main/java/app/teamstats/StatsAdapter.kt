/*
 * Shows a list of StatModel rows in a RecyclerView. Each row is inflated from stats_list_item and
 * filled with a name plus eighteen stat columns. Background colours alternate by position so
 * neighbouring rows stand apart.
 */
package app.teamstats

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.teamscores.views.stats.StatModel
import kotlinx.android.synthetic.main.stats_list_item.view.*

class StatsAdapter(val stats: List<StatModel>) :
    RecyclerView.Adapter<StatsViewHolder>() {

    override fun getItemCount() = stats.size

    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        val stat = stats[position]
        holder.itemView.apply {
            // Rows are striped by index: even positions (0, 2, …) are white and odd ones light
            // blue, so the header that TeamStatsFragment puts at position 0 is white.
            if (position % 2 == 0) {
                findViewById<LinearLayout>(R.id.stat_list_item_background).setBackgroundColor(
                    Color.parseColor("#ffffff")
                )
            } else {
                findViewById<LinearLayout>(R.id.stat_list_item_background).setBackgroundColor(
                    Color.parseColor("#ecf1f7")
                )
            }
            // stat_1 through stat_18 take the StatModel fields in the same order as the header
            // labels GP through TRPL.
            stat_name.text = stat.name
            stat_1.text = stat.gp
            stat_2.text = stat.gs
            stat_3.text = stat.per
            stat_4.text = stat.usg
            stat_5.text = stat.mpg
            stat_6.text = stat.ppg
            stat_7.text = stat.apg
            stat_8.text = stat.reb
            stat_9.text = stat.fg
            stat_10.text = stat.threePt
            stat_11.text = stat.ft
            stat_12.text = stat.ts
            stat_13.text = stat.stl
            stat_14.text = stat.blk
            stat_15.text = stat.pf
            stat_16.text = stat.tov
            stat_17.text = stat.dbl
            stat_18.text = stat.trpl
        }
    }

    // attachToRoot is false because the RecyclerView adds the row view itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder =
        StatsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.stats_list_item,
                parent,
                false
            )
        )
}
