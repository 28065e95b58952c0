/*
 * Defers one of several actions to a Runnable, chosen by an integer kind that is fixed at
 * construction. Kinds 2 to 4 pass the cast target to a static call. Any kind outside 1 to 4 treats
 * the target as a TextInputLayout.
 */
package callbacks

import android.view.View
import com.appboy.Appboy
import com.bitmovin.player.core.playback.x0_2
import com.bitmovin.player.ui.web.bridge.j_2
import com.google.android.material.textfield.TextInputLayout
import tasks.TaskHost

class TaskRunner(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val helper = target as TaskHost?
                throw NullPointerException()
            }
            // The target may be null here because the cast is to a nullable type.
            2 -> Appboy.h(target as Appboy?)
            3 -> x0_2.f(target as x0_2?)
            4 -> j_2.h(target as View?)
            else -> {
                val layout = target as TextInputLayout
                // The cast is non-null, so a null target throws here before the layout request.
                layout.k.requestLayout()
            }
        }
    }
}
