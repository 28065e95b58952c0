/*
 * Opens news links in WebActivity from the main activity, sliding the new screen in from the
 * right. The activity must be set before openWebPage; refresh clears it, so it has to be assigned
 * again before the next link opens.
 */
package app.news

import android.content.Intent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity

class NewsNavigatorImpl : NewsNavigator {
    var activity: MainActivity? = null

    override fun openWebPage(url: String?) {
        val intent = Intent(activity, WebActivity::class.java)
        // WebActivity reads the address from the "url" extra.
        intent.putExtra("url", url)
        activity!!.startActivity(intent)
        activity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun refresh() {
        activity = null
    }
}
