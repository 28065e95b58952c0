/*
 * Turns page requests into MainActivity calls. Titles, icons and view types go to the toolbar,
 * back arrows go into the activity's back-handler slot, and tab requests go to the presenter or
 * the bottom navigation. It remembers the last view type a page asked for, so hiding the back
 * arrow restores that page's toolbar.
 */
package com.brideria.nesnplayer.ui.main

import com.brideria.nesnplayer.R
import ui.main.routing.LeftIconLoader

/**
 * MainActivity as the tab pages (schedule, watch, scores, news) see it through MainContract: their
 * toolbar titles, icons, back arrow and view types go to the activity's toolbar, and their tab
 * requests to its bottom navigation. The graph hands it to the pages as MainView and MainTabView.
 */
class MainPageView(private val activity: MainActivity) : MainContract.MainView, MainContract.MainTabView {

    /**
     * Null until updateViewsByViewType is first called; until then, hideBackBtn only clears the
     * handler.
     */
    private var viewType: MainActivity.ViewType? = null

    /**
     * A page's content has arrived, so the screen's loading indicator goes.
     */
    override fun showFragment(fragmentId: Boolean) {
        activity.hideProgress()
    }

    override fun showTitle(titleId: String) {
        activity.setTitleText(titleId)
    }

    override fun showLefttIcon(idIcon: Int) {
        // 0 means no icon and clears it; any other value is used as a drawable resource id.
        if (idIcon == 0) activity.clearLeftIcon() else activity.leftImageView.setImageResource(idIcon)
    }

    override fun showleftIconWithUrl(isAuth: Boolean, url: String) {
        LeftIconLoader(isAuth, url, activity).load()
    }

    override fun showAccountsInRight() {
        activity.setRightImageResource(R.drawable.account_icon_white)
    }

    /**
     * The page's back provider takes the back arrow and the back button until hideBackBtn.
     */
    override fun showBackBtn(backPressed: MainContract.MainView.BackProvider) {
        // The handler that swapBackHandler returns is dropped here, so hideBackBtn later empties
        // the slot rather than restoring it.
        activity.swapBackHandler(BackProviderHandler(backPressed))
    }

    override fun hideBackBtn() {
        activity.swapBackHandler(null)
        viewType?.let { activity.applyViewType(it) }
    }

    /**
     * A null value from the presenter counts as no authorization error.
     */
    override fun isAuthZError(): Boolean = activity.presenter.isAuthZError().value ?: false

    override fun updateViewsByViewType(viewType: MainActivity.ViewType) {
        this.viewType = viewType
        activity.applyViewType(viewType)
    }

    override fun onChannelSelectorPosition(pos: Int) {
        activity.presenter.onWatchPageRequested(pos)
    }

    override fun onHomeTabSelected() {
        // Setting selectedItemId selects the schedule item as a tap would, and runs the
        // navigation's selection listener.
        activity.bottomNavigationView.selectedItemId = R.id.action_schedule
    }

    /**
     * A page's BackProvider under the main screen's BackHandler.
     */
    class BackProviderHandler(private val backProvider: MainContract.MainView.BackProvider) : MainNavigator.BackHandler {
        override fun handleBack() {
            backProvider.backPressed()
        }
    }
}
