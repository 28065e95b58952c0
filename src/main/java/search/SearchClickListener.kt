/*
 * Starts SearchableActivity from the main activity with an explicit intent; the clicked view is
 * ignored, so it may be null.
 */
package search

import android.content.Intent
import android.view.View
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.ui.search.SearchableActivity

/**
 * The main screen's search button: opens the search screen.
 */
class SearchClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, SearchableActivity::class.java))
    }
}
