package app.category

import android.view.View
import androidx.lifecycle.p0_2
import app.favorites.FavoritePickFragment
import com.brideria.nesnplayer.ui.category.CategoryActivity

/**
 * mode 0 casts target to CategoryActivity; any other value casts it to FavoritePickFragment.
 */
class ToolbarClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> (target as CategoryActivity).onBackPressed()
            else -> {
                val fragment = target as FavoritePickFragment
                // Runs before updateFavoriteStars so the stars are redrawn after this call.
                p0_2.G("premier_league", "liverpool_fc")
                fragment.updateFavoriteStars()
            }
        }
    }
}
