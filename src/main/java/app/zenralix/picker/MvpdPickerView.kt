/*
 * Declares the setup callbacks the picker presenter calls on its screen, plus LoadingView.
 */
package app.zenralix.picker

import app.ui.LoadingView

interface MvpdPickerView : LoadingView {
    /**
     * Called from the presenter's setUpMoreProvidersButton.
     */
    fun onSetUpMoreProvidersButton()
    fun initViews()
    fun onSetUpBackButton()
    fun onSetUpPremiumMvpdRecyclerView()
}
