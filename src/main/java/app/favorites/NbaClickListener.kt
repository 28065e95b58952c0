/*
 * On click, calls p0_2.G with the NBA Celtics keys, then refreshes the fragment's favorite stars.
 */
package app.favorites

import android.view.View
import androidx.lifecycle.p0_2

class NbaClickListener(val fragment: FavoritePickFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        p0_2.G("nba", "boston_celtics")
        fragment.updateFavoriteStars()
    }
}
