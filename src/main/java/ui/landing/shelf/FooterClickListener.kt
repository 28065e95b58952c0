/*
 * Opens a shelf's full list by passing the listener a new Custom CategoryItem built from the
 * shelf's name and type.
 */
package ui.landing.shelf

import android.view.View
import app.landing.CategoryItem
import app.landing.CategoryItemListener
import app.landing.CategoryType

/**
 * The "see all" footer of a compact shelf: opens the shelf as a custom category titled after it,
 * as the shelf header's "view more" link does.
 */
class FooterClickListener(
    private val holder: LandingShelfAdapter.FooterHolder,
    private val name: String,
    private val type: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The listener is read from the holder at click time, not when this click listener was
        // created.
        holder.listener.onTeamClick(CategoryItem(name, CategoryType.Custom, CategoryItemListener(), type))
    }
}
