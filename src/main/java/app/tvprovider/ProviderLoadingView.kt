/*
 * LoadingView that adds a call to show the loading state.
 */
package app.tvprovider

import app.ui.LoadingView

interface ProviderLoadingView : LoadingView {
    fun showLoadingState()
}
