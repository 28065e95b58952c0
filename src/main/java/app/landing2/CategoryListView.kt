/*
 * Declares the calls a category list screen accepts: show one category and mark a program queue as
 * selected or not.
 */
package app.landing2

import app.media.program.ProgramQueue
import app.ui.Refreshable
import com.brideria.nesnplayer.ui.category.CategoryViewModel

interface CategoryListView : Refreshable {
    fun showCategory(category: CategoryViewModel)
    fun setQueued(queue: ProgramQueue, selected: Boolean)
}
