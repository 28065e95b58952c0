/*
 * On click, calls p0_2.G with the NFL Patriots keys, then refreshes the fragment's favorite stars.
 */
package app.favorites

import android.view.View
import androidx.lifecycle.p0_2

class NflClickListener(val fragment: FavoritePickFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        p0_2.G("nfl", "new_england_patriots")
        fragment.updateFavoriteStars()
    }
}
