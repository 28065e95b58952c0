/*
 * Forwards any click on the view it is attached to into the activity's back handling.
 */
package ui.main.routing

import android.view.View
import com.brideria.nesnplayer.ui.main.MainActivity

class BackClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
