/*
 * Plain holder; StatsAdapter reaches the child views through itemView directly.
 */
package app.teamstats

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StatsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
