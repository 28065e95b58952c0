package app.category

import android.view.View
import com.brideria.nesnplayer.ui.main.account.AccountActivity
import com.brideria.nesnplayer.ui.main.dtc.ThirdCardTransitionActivity

/**
 * Click listener shared by several views; [clickType] selects the action run on [target].
 */
class ClickListener(val target: Any?, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            // clickType 0 expects target to be a (View) -> Unit; any other type throws
            // ClassCastException.
            0 -> (target as (View) -> Unit)(view)
            // Every value other than 0 and 1 expects a ThirdCardTransitionActivity.
            1 -> (target as AccountActivity).presenter.openFavorites()
            else -> (target as ThirdCardTransitionActivity).close()
        }
    }
}
