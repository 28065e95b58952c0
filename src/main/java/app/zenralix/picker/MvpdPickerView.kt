package app.zenralix.picker

import app.ui.LoadingView

interface MvpdPickerView : LoadingView {
    /**
     * Shown from the presenter's showError.
     */
    fun showProviderList()
    fun hideLoading()
    fun showNoProviders()
    fun showRetry()
}
