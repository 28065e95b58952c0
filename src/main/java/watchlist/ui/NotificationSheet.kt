/*
 * Shows a single confirmation message that fades in over 500 ms; when the fade starts,
 * DelayedDismissRunnable posts a delayed follow-up task. The message comes from the bundle given
 * to createView, so createView must run before setup.
 */
package watchlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SingleTextBinding
import app.landing2.LandingSheetListener
import com.brideria.nesnplayer.R

class NotificationSheet : NotificationSheetContract {

    private lateinit var binding: SingleTextBinding
    private lateinit var arguments: Bundle

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the saved-state bundle as the arguments; a null bundle throws here.
        arguments = savedInstanceState!!
        binding = SingleTextBinding.inflate(inflater)
        return binding.root
    }

    override fun setup(view: View, listener: LandingSheetListener?) {
        val context = view.context
        binding.messageText.animate()
            .alpha(1f)
            .withStartAction(
                DelayedDismissRunnable(
                    binding,
                    this,
                    listener
                )
            )
            .setDuration(500)
        // Falls back to added_to_watch_list when the bundle holds no indicationString.
        val text = arguments.getInt("indicationString", R.string.added_to_watch_list)
        binding.messageText.text = context.getString(text)
    }

}
