/*
 * Narrows Reloadable for the player screen by redeclaring reload as a public override.
 */
package app.media.player

import app.ui.Reloadable

interface PlayerScreenContract : Reloadable {

    public override fun reload()

}
