package app.favorites

import app.analytics.AccountSession
import com.google.android.gms.internal.ads.u7_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Checks the profile ID every 500 ms until it differs from [oldId], then starts retrieving the favourites
 */
class RetrieveNewProfileCoroutine(private val fragment: FavoritePickFragment, private val oldId: String) {

    suspend fun retrieveNewProfile(){
        // With no activity, nothing is polled or launched.
        val act = fragment.activity ?: return
        // A fresh AccountSession is read on each pass. If the ID never changes, this keeps
        // polling.
        while (AccountSession(act).profileId == oldId) {
            delay(500)
        }
        u7_2.r(fragment).launch(Dispatchers.IO) { RetrieveFavouritesCoroutine(fragment).retrieveFavourites() }
    }
}
