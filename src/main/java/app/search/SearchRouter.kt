package app.search

import app.live.auth.LiveAuthInterimItem
import app.media.program.VodProgramQueue
import app.ui.Reloadable
import com.brideria.nesnplayer.ui.category.CategoryParams

/**
 * Navigation out of search, to the player or to a category.
 */
interface SearchRouter : Reloadable {

    fun navigateToPlayer(vodProgramQueue: VodProgramQueue, liveAuthInterimItem: LiveAuthInterimItem)

    fun navigateToCategory(categoryParams: CategoryParams)
}
