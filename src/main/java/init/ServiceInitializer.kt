/*
 * Creating an instance initializes FavoritesHelper with the given context, and the constructor
 * does nothing else.
 */
package init

import android.content.Context
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper

/**
 * Prepares what the main screen's pages share as soon as the screen is created: the favourite
 * leagues and teams catalogue that the schedule, scores and news pages filter by.
 */
class ServiceInitializer(context: Context) {

    init {
        FavoritesHelper.initialize(context)
    }
}
