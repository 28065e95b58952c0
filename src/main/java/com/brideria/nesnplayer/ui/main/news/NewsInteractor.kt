/*
 * Supplies news data: pages of WordPress posts and the user's saved favourite categories. Every
 * method first initializes FavoritesHelper and loads saved favourites through the injected
 * MainActivity, so each result reflects what is currently stored. When no activity is injected,
 * those loads are skipped. The page counter is shared across getPosts calls until resetPage sets
 * it back to 0.
 */
package com.brideria.nesnplayer.ui.main.news

import com.brideria.nesnplayer.services.api.wordpress.WordPressApi
import com.brideria.nesnplayer.services.api.wordpress.model.Post
import com.brideria.nesnplayer.ui.main.MainActivity
import com.brideria.nesnplayer.utilities.ElriFenHelper
import com.brideria.nesnplayer.utilities.favourites.FavoritesHelper
import com.brideria.nesnplayer.utilities.remoteConfig.RemoteConfig
import io.reactivex.Single
import javax.inject.Inject

class NewsInteractor @Inject constructor() :NewsContract.Interactor{

    /**
     * 0 means nothing has been fetched yet, so the first getPosts requests page 1.
     */
    var page: Int = 0

    @Inject
    lateinit var wordPressApi: WordPressApi

    @JvmField
    @Inject
    var mainActivity: MainActivity? = null


    /**
     * Example: after resetPage, three calls request pages 1, 2 and 3 with 20 posts each.
     * Favourites ["a","b"] are sent as "a,b". Both an empty and a null favourites list send null,
     * because isEmpty() == true is false on null and joinToString is then skipped.
     */
    override fun getPosts(): Single<List<Post>> {
        page++
        mainActivity?.baseContext?.run {
            FavoritesHelper.initialize(this)
        }
        mainActivity?.run {
            FavoritesHelper.getSavedFavorites(this)
        }



        val favorites = FavoritesHelper.getAllFavouriteCategories()
        // This is null when no MainActivity was injected.
        val mvpdName = mainActivity?.let { ElriFenHelper(it).getMvpdId() }
        return wordPressApi.getPost(
                RemoteConfig.wordPressPostPath,
                page,
                20,
                if (favorites?.isEmpty() == true) null else favorites?.joinToString(","),
                mvpdName
        )
    }

    override fun getSaveFavoriteIds(): List<String> {
        mainActivity?.baseContext?.run {
            FavoritesHelper.initialize(this)
        }
        mainActivity?.run {
            FavoritesHelper.getSavedFavorites(this)
        }
        // A null result from the helper becomes an empty list.
        return FavoritesHelper.getAllFavouriteCategories() ?: listOf()
    }

    override fun resetPage() {
        page = 0;
    }

    override fun getSelectedTeams(): Single<Map<String, String>> {
        mainActivity?.baseContext?.run {
            FavoritesHelper.initialize(this)
        }
        mainActivity?.run {
            FavoritesHelper.getSavedFavorites(this)
        }

        // Single.just reads the names now, at call time, not when the Single is subscribed.
        return Single.just(FavoritesHelper.getAllFavouriteCategoriesNames())
    }



    override fun cleanUp() {

    }
}
