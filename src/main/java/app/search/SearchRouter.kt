/*
 * Defines navigation out of search, either to the player with a queue or to a category.
 */
package app.search

import app.live.auth.LiveAuthInterimItem
import app.media.program.VodProgramQueue
import com.brideria.nesnplayer.ui.category.CategoryViewModel

interface SearchRouter {

    fun navigateToPlayer(vodProgramQueue: VodProgramQueue, liveAuthInterimItem: LiveAuthInterimItem?)

    fun navigateToCategory(categoryParams: CategoryViewModel)
}
