/*
 * Links playback events to the provider views: starting playback shows the loading state and then
 * the content screen. Stopping playback refreshes the error and content views, then releases all
 * three views.
 */
package app.tvprovider

class ProviderPresenterImpl : ProviderPresenter {

    var loadingView: ProviderLoadingView? = null
    var contentView: ProviderContentView? = null
    var errorView: ProviderViewBase? = null

    override fun onPlaybackStart() {
        loadingView?.showLoadingState()
        contentView?.showProviderScreen()
    }

    override fun onPlaybackStop() {
        loadingView = null
        // Each view is refreshed before its reference is cleared. Calling stop again does nothing
        // because all the fields are null by then.
        errorView?.refresh()
        errorView = null
        contentView?.refresh()
        contentView = null
    }
}
