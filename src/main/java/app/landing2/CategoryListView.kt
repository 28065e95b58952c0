package app.landing2

import app.media.program.ProgramQueue
import app.ui.Reloadable
import com.brideria.nesnplayer.ui.category.Category

/**
 * Shows a category and marks a program queue as selected or not.
 */
interface CategoryListView : Reloadable {
    fun showCategory(category: Category?)
    fun setQueued(queue: ProgramQueue?, selected: Boolean)
}
