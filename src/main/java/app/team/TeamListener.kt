/*
 * Callbacks a team showcase shelf sends to its presenter: game selection, showcase binds and lock
 * state.
 */
package app.team

import app.landing.TeamContent
import ui.landing.shelf.Shelf

interface TeamListener : Shelf.ShelfListener {
    fun onNextGameSelected(game : TeamContent.Game)
    fun onShelfClicked(model: TeamShowcaseAdapter.ShowcaseShelf)
    override fun isLocked(): Boolean
}
