/*
 * Holds a team row in score details, caching its logo and name views at creation so each bind only
 * sets their content.
 */
package scoredetails2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R

class TeamHolder(root: View) : RecyclerView.ViewHolder(root) {
    val logoView: ImageView = root.findViewById(R.id.scoreDetailTeamImageView)
    val nameView: TextView = root.findViewById(R.id.scoreDetailTeamName)
}
