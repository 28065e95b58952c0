/*
 * On click, calls p0_2.F with only the "nhl" key, then refreshes the fragment's favorite stars.
 */
package app.favorites

import android.view.View
import androidx.lifecycle.p0_2

class NhlClickListener(val fragment: FavoritePickFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        p0_2.F("nhl")
        fragment.updateFavoriteStars()
    }
}
