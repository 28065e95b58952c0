package ui.listener

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity

/**
 * branch picks what a click does; target must match that branch's type or the cast throws ClassCastException.
 */
class DebugTransitionClickListener(
    val target: Any,
    val branch: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (branch) {
            0 -> (target as TermsCheckListener).onTermsClicked()
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as (View) -> Unit
                // Forwards the clicked view unchanged to the wrapped function.
                listener.invoke(view)
            }

            2 -> {
                val activity = target as AccountActivity
                val tracker = activity.analytics
                tracker?.logButtonSelect("debug")
                activity.presenter.openDebug()
            }

            else -> {
                // Any branch other than 0, 1 or 2 lands here and closes the activity.
                val activity = target as ThirdCardTransitionActivity
                activity.finish()
            }
        }
    }
}
