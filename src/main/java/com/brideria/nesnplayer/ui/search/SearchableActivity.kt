/*
 * Runs a fresh paged search whenever the query text changes or is submitted, and shows either
 * shelves or a growing video list. onCreate injects the presenter and ties the search view to this
 * activity's searchable configuration. It also registers the activity for query and focus events.
 * Each query goes through performSearch, which empties the list, resets page and asks the
 * presenter for results. The presenter replies through showCategories, which appends videos,
 * showResults, which replaces the shelves, and showLoading, which shows the no-result state.
 * Presenter playback start and stop bracket the activity's lifetime.
 */
package com.brideria.nesnplayer.ui.search

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.SearchManager
import android.app.SearchableInfo
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import app.binding.ActivitySearchBinding
import app.category.HighlightsAdapter
import app.search.SearchPresenterContract
import app.search.SearchResultsView
import app.search.SearchScrollListener
import app.search.SearchShelf
import app.auth.ui.AccountClickListener
import ui.callbacks.MultiClickListener
import events.ConcurrencyEvent
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo
import dagger.android.AndroidInjection
import ui.landing.shelf.Shelf.ShelfModel
import javax.inject.Inject

class SearchableActivity : AppCompatActivity(), SearchResultsView, SearchView.OnQueryTextListener,
    View.OnFocusChangeListener {

    /**
     * Set by AndroidInjection.inject in onCreate, so it must not be used before onCreate runs.
     */
    @Inject
    lateinit var presenter: SearchPresenterContract
    /**
     * Only cleared here when showCategories appends to an existing adapter; nothing in this class
     * sets it to true.
     */
    internal var resetPending = false
    /**
     * Starts at DEFAULT_VALUE and is reset to 0 by performSearch for every new query.
     */
    internal var page = DEFAULT_VALUE
    /**
     * Sent with page to loadSearchResults as the number of results per request.
     */
    internal val pageSize = 10
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var searchableInfo: SearchableInfo

    internal val speechIntent: Intent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }

    // Copies the given intent and fills in the speech extras from the searchable configuration
    @SuppressLint("UnspecifiedImmutableFlag")
    internal fun buildVoiceIntent(intent: Intent, info: SearchableInfo): Intent {
        val searchActivity = info.searchActivity
        // From Android 12 a PendingIntent needs an explicit mutability flag or creation throws. It
        // is mutable so the recognizer can add its results, and one-shot so it fires once.
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }
        // Targets info.searchActivity with ACTION_SEARCH, so recognized speech comes back as a
        // search; if searchActivity is null the intent has no component.
        val pending = PendingIntent.getActivity(
            this@SearchableActivity,
            0,
            Intent(Intent.ACTION_SEARCH).apply { component = searchActivity },
            flags
        )

        return Intent(intent).apply {
            // A resource id of 0 means unset: the language model falls back to free form, while
            // the prompt and language extras stay null.
            val languageModel = info.voiceLanguageModeId.takeIf { it != 0 }?.let { resources.getString(it) }
                ?: RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            val promptText = info.voicePromptTextId.takeIf { it != 0 }?.let { resources.getString(it) }
            val language = info.voiceLanguageId.takeIf { it != 0 }?.let { resources.getString(it) }
            // An unset (0) voiceMaxResults becomes 1.
            val maxResults = if (info.voiceMaxResults != 0) info.voiceMaxResults else 1

            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, languageModel)
            putExtra(RecognizerIntent.EXTRA_PROMPT, promptText)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, maxResults)
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, searchActivity?.flattenToShortString())
            putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT, pending)
            putExtra(RecognizerIntent.EXTRA_RESULTS_PENDINGINTENT_BUNDLE, Bundle())
        }
    }

    fun performSearch(searchQuery: String?) {
        // Null until showCategories first creates the adapter, in which case there is nothing to
        // clear.
        val adapter = binding.searchedItems.adapter as? HighlightsAdapter
        if (adapter != null) {
            // The count is read before clearing so the removal covers every old row, e.g. 25 items
            // give notifyItemRangeRemoved(0, 25).
            val size = adapter.itemCount
            adapter.list.clear()
            adapter.notifyItemRangeRemoved(0, size)
        }
        page = 0
        // The presenter is called even for a null or blank query, which is sent as an empty
        // string.
        presenter.loadSearchResults(pageSize, page, searchQuery.orEmpty())
        // A blank query shows the shelf layout and voice button; any other query shows the result
        // list instead. Both branches hide the no-result message.
        if (searchQuery == null || searchQuery.isBlank()) {
            binding.searchLayout.visibility = View.VISIBLE
            binding.searchedItems.visibility = View.GONE
            binding.noResultFound.visibility = View.GONE
            binding.topBar.searchVoiceButton.visibility = View.VISIBLE
        } else {
            binding.searchLayout.visibility = View.GONE
            binding.searchedItems.visibility = View.VISIBLE
            binding.noResultFound.visibility = View.GONE
            binding.topBar.searchVoiceButton.visibility = View.GONE
        }
    }

    override fun showCategories(videoList: ArrayList<BrightcoveVideoInfo>) {
        if (binding.searchedItems.adapter == null) {
            // Wraps a copy, so later addAll calls do not grow the presenter's list.
            binding.searchedItems.adapter = HighlightsAdapter(ArrayList(videoList), presenter, false)
        } else {
            // The adapter is kept after performSearch empties it, so a new query's first page is
            // also appended here, starting at position 0.
            resetPending = false
            val adapter = (binding.searchedItems.adapter as? HighlightsAdapter)
            if (adapter != null) {
                val size = adapter.itemCount
                adapter.list.addAll(videoList)
                // Insertion starts at the old size, e.g. 10 shown plus 10 new gives
                // notifyItemRangeInserted(10, 10).
                adapter.notifyItemRangeInserted(size, videoList.size)
            }
        }
    }

    override fun showResults(videoList: ArrayList<ShelfModel>) {
        // Each call replaces the whole shelf adapter rather than merging.
        binding.searchLayout.adapter = SearchShelf(videoList, presenter)
    }

    internal lateinit var binding: ActivitySearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter exists for the rest of setup.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with onPlaybackStop in onDestroy.
        presenter.onPlaybackStart()
        with(binding.topBar.topSearchBar) {
            val manager: SearchManager = getSystemService(SEARCH_SERVICE) as SearchManager

            searchableInfo = manager.getSearchableInfo(
                componentName
            )
            setSearchableInfo(
                searchableInfo
            )

            // Expands the search view immediately instead of showing only its icon.
            this.isIconified = false
            setOnQueryTextListener(this@SearchableActivity)
            onFocusChangeListener = this@SearchableActivity
        }

        binding.searchedItems.addOnScrollListener(SearchScrollListener(this))
        binding.topBar.searchVoiceButton.setOnClickListener(MultiClickListener(this, 2))
        binding.topBar.searchIcon.setOnClickListener(AccountClickListener(this, 2))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onPlaybackStop()
    }

    override fun showProgress() {}

    override fun hideProgress() {}

    override fun showError(error: ConcurrencyEvent) {
        TODO("Not yet implemented")
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Hides the keyboard for the view's window once focus leaves; submitting clears focus
            // and so reaches this path.
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see this one.
        setIntent(intent)

        if (Intent.ACTION_SEARCH == intent?.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            query?.let {
                // Passing false fills the box without submitting; the text change still triggers
                // onQueryTextChange and so performSearch.
                binding.topBar.topSearchBar.setQuery(query, false)
            }
        }
    }


    override fun onQueryTextChange(newText: String?): Boolean {
        performSearch(newText)
        // Returning false leaves SearchView's default handling, such as suggestions, in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {

        performSearch(query)
        binding.topBar.topSearchBar.clearFocus()
        // Returning false lets SearchView also perform its default submit action.
        return false
    }

    // Shows the no-result message above the search shelves and hides the result list
    override fun showLoading() {
        binding.noResultFound.visibility = View.VISIBLE
        binding.searchedItems.visibility = View.GONE
        binding.searchLayout.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Initial value of page.
         */
        const val DEFAULT_VALUE = 0
    }
}
