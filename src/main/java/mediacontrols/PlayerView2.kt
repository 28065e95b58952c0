/*
 * Player view contract that adds nothing beyond Reloadable.
 */
package mediacontrols

import app.ui.Reloadable

interface PlayerView2 : Reloadable {
}
