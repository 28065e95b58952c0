/*
 * Builds a new repository on every get. The sign-in manager from the first provider goes into the
 * constructor, then the landing and video clients from the other two are set as properties.
 */
package auth.picker

import app.auth.dtc.DtcAuthManager
import app.search.SearchRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The search screen's data source (app.search.SearchRepository): the DTC sign-in for playback
 * authorization, the landing repository for the landing page and the categories, and the video
 * client that searches by category.
 */
class RepositoryFactory(
    private val dtcAuthProvider: Provider<*>,
    private val landingProvider: Provider<*>,
    private val videoApiProvider: Provider<*>,
    private val index: Int
) : Factory<SearchRepository> {
    override fun get(): SearchRepository {
        val repository = SearchRepository(dtcAuthProvider.get() as DtcAuthManager)
        repository.landingApi = typed(landingProvider)
        repository.videoApi = typed(videoApiProvider)
        return repository
    }

    /**
     * Casts without a check, taking the type of the property that the result is assigned to.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> typed(provider: Provider<*>): T = provider.get() as T
}
