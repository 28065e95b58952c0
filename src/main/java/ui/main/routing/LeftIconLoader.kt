/*
 * Shows the icon at the given URL in the activity's left image view through Glide. It clears that
 * icon instead when showing is off or the URL is empty.
 */
package ui.main.routing

import com.bumptech.glide.Glide
import com.brideria.nesnplayer.ui.main.MainActivity

class LeftIconLoader(
    private val showIcon: Boolean,
    private val iconUrl: String,
    private val activity: MainActivity
) {
    fun load() {
        if (showIcon) {
            if (iconUrl.isNotEmpty()) {
                // Glide is bound to the image view, so the request follows the lifecycle of that
                // view's host.
                Glide.with(activity.leftImageView).load(iconUrl).into(activity.leftImageView)
            } else {
                activity.clearLeftIcon()
            }
        } else {
            activity.clearLeftIcon()
        }
    }
}
