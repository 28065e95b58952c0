/*
 * Holds a score details row built around a ScoreTableView, found once at creation so binding can
 * fill it directly.
 */
package scoredetails2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.scores.scoreDetails.views.tableView.ScoreTableView

class TableHolder(val root: View) : RecyclerView.ViewHolder(root) {
    val tableView: ScoreTableView = root.findViewById(R.id.scoreTableView)
}
