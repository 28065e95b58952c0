package app.favorites

import android.util.Log
import androidx.lifecycle.p0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * While the fragment is added and p0_2.s() holds, reloads the saved favorites and
 * refreshes the favorite stars on the main thread once every second.
 */
class RetrieveFavouritesCoroutine(private val fragment: FavoritePickFragment){

    suspend fun retrieveFavourites() {
        try {
            // Both conditions are checked again on each pass, so the loop stops within about a
            // second.
            while (fragment.isAdded && p0_2.s()) {
                // requireActivity throws if the fragment detaches after the isAdded check. The
                // catch below ends the loop in that case.
                p0_2.l(fragment.requireActivity())
                // The stars are views, so they are updated on the main thread.
                withContext(Dispatchers.Main){
                    fragment.updateFavoriteStars()
                }
                delay(1000)
            }
        } catch (e: Exception) {
            Log.d("g", "onResume: Favourite Fragment detached from activity")
        }
    }
}
