/*
 * Caches the text views of one player row in score details when the holder is created. Binding
 * code can then set name, score and detail text directly, without a findViewById call on every
 * bind.
 */
package scoredetails2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R

class PlayerHolder(val root: View) : RecyclerView.ViewHolder(root) {
    init {
        val imgView: ImageView = root.findViewById(R.id.scoreDetailPlayerImageView)
    }
    val nameView: TextView = root.findViewById(R.id.scoreDetailPlayerName)
    val scoreView: TextView = root.findViewById(R.id.scoreDetailPlayerScore)
    val scoreDetailView: TextView = root.findViewById(R.id.scoreDetailPlayerScoreDetail)
}
