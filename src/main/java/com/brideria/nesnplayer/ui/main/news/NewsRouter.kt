/*
 * Opens a post's link in WebActivity, started from the injected main activity with the url under
 * the "url" extra and a right-to-left slide transition.
 */
package com.brideria.nesnplayer.ui.main.news

import android.content.Intent
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.main.web.WebActivity
import javax.inject.Inject

class NewsRouter @Inject constructor() : NewsContract.Router {

    @Inject
    @JvmField
    var mainActivity: MainActivity? = null

    override fun exit() = TODO("Not yet implemented")

    override fun goToBackPage() = TODO("Not yet implemented")

    override fun goToWebPage(url: String) {
        val intent = Intent(this.mainActivity, WebActivity::class.java)
        intent.putExtra("url", url)
        this.mainActivity!!.startActivity(intent)
        this.mainActivity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * Drops the activity reference so the router does not keep the activity alive after the screen
     * is cleaned up.
     */
    override fun cleanUp() {
        this.mainActivity = null
    }
}
