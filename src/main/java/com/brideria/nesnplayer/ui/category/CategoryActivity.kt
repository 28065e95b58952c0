/*
 * Builds the category screen from the CategoryViewModel in its intent: the toolbar title, a pager
 * with one page per order type, and tabs named after those types. It then asks the navigator, when
 * one is set, to open content by key or by name depending on the category's kind, and tells it
 * that playback stopped when the screen is destroyed. It also implements ContentNavigator, whose
 * overrides change the empty view and the toolbar's right title.
 */
package com.brideria.nesnplayer.ui.category

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.category.CategoryNavigator
import app.category.CategoryPagerAdapter
import app.category.ContentNavigator
import app.category.ToolbarClickListener
import app.ui.BaseActivity
import com.brideria.nesnplayer.R
import events.ConcurrencyEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * One category's videos, one page per order type (CategoryPagerAdapter). The navigator tells
 * whether the category has any videos and, for shows and highlights, the description to show.
 */
class CategoryActivity : BaseActivity(), ContentNavigator {

    /**
     * Public and nullable so other code can set it; while it is null, every navigator call is
     * skipped.
     */
    @JvmField
    var navigator: CategoryNavigator? = null

    lateinit var categoryViewModel: CategoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)

        // Without the extra, the defaults apply: an empty key and name, the CATEGORY kind, and the
        // two orders most recent and popular.
        categoryViewModel = intent.getParcelableExtra("CategoryViewModel") ?: CategoryViewModel()

        findViewById<TextView>(R.id.custom_action_title).text = categoryViewModel.name
        findViewById<ImageView>(R.id.custom_action_left_img).setOnClickListener(ToolbarClickListener(this, 0))

        val pager = findViewById<ViewPager2>(R.id.category_pager)
        val pages = categoryViewModel.orderTypes
        pager.adapter = CategoryPagerAdapter(pages, this)
        val tabs = findViewById<TabLayout>(R.id.category_tabs)
        // A single order type needs no tabs.
        tabs.visibility = if (pages.size > 1) View.VISIBLE else View.GONE
        // Attach runs after the adapter is set, which the mediator requires; tab i shows
        // pages[i].typeName.
        TabLayoutMediator(tabs, pager) { tab, position -> tab.text = pages[position].typeName }.attach()

        val key = categoryViewModel.highlightsKey
        when (categoryViewModel.type) {
            CategoryViewModel.Type.HIGHLIGHTS -> {
                navigator?.openPlaylist(categoryViewModel.name)
                navigator?.openVideo(key)
            }
            CategoryViewModel.Type.ORIGINAL_SHOWS -> {
                navigator?.openCategory(key)
                navigator?.openShow(key)
            }
            // Plain categories are opened by their lowercased name, so a name of "Top Plays" opens
            // "top plays".
            CategoryViewModel.Type.CATEGORY -> navigator?.openShow(categoryViewModel.name.lowercase())
        }
    }

    /**
     * Shows the empty message in place of the pages when the category has no videos.
     */
    fun isEmpty(empty: Boolean) {
        // The empty view and the pager always have opposite visibility.
        findViewById<View>(R.id.category_empty).visibility = if (empty) View.VISIBLE else View.GONE
        findViewById<View>(R.id.category_pager).visibility = if (empty) View.GONE else View.VISIBLE
    }

    override fun setLoading(loading: Boolean) = isEmpty(loading)

    override fun showError(text: String?) {
        findViewById<TextView>(R.id.custom_action_right_title).text = text
    }

    override fun showProgress() {
    }

    override fun hideProgress() {
    }

    override fun showError(event: ConcurrencyEvent) {
        showError(event.errorCode)
    }

    override fun onDestroy() {
        // The navigator is told before super.onDestroy runs.
        navigator?.onPlaybackStop()
        super.onDestroy()
    }
}
