/*
 * Shows the selectable TV provider list built from the Mvpd list passed in the fragment arguments.
 * On view creation it reads that list and starts the presenter, which calls back into bindViews
 * and then setupRecyclerView. The latter creates the adapter and asks the presenter to load
 * providers, whose results arrive one by one through addProvider. A selection is logged to Braze
 * and handed to the presenter.
 */
package auth.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lanvitro.MoreProviderViewHolder
import app.lanvitro.MoreProvidersItem
import app.ui.BaseFragment
import app.ui.base.BaseActivityModule
import analytics2.BrazeTracker
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.google.android.material.textview.MaterialTextView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.models.TvProvider

class NonPremiumMvpdFragment : BaseFragment(),
    PickerView,
    MoreProviderViewHolder.ProviderSelectionListener {
    var presenter: MvpdPickerPresenter? = null
    lateinit var brazeProvider: BrazeTracker
    var titleView: MaterialTextView? = null
    var recyclerView: RecyclerView? = null
    var adapter: BaseActivityModule? = null
    var mvpdList: ArrayList<Mvpd> = ArrayList()

    /**
     * Depends on bindViews having run first, since recyclerView is only looked up there; the
     * adapter is created before loading so addProvider has somewhere to put items.
     */
    override fun setupRecyclerView() {
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        adapter = BaseActivityModule().apply { selectionListener = this@NonPremiumMvpdFragment }
        recyclerView?.adapter = adapter
        adapter?.reset()
        presenter?.loadProviders(mvpdList)
    }

    override fun bindViews() {
        val mvpdRootContainer =
            view?.findViewById<ConstraintLayout>(R.id.fragment_non_premium_mvpd_root_constraint_layout)
        titleView = view?.findViewById(R.id.fragment_non_premium_mvpd_text_view_1)
        recyclerView =
            view?.findViewById(R.id.fragment_non_premium_mvpd_recycler_view)
        titleView?.text = getString(R.string.more_tv_providers)
    }

    override fun addProvider(item: MoreProvidersItem) {
        adapter?.addItem(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_non_premium_mvpd, container, false)

    /**
     * Detaching the adapter and stopping the presenter here releases the picker's references along
     * with the view; nulling the presenter makes later selections do nothing.
     */
    override fun onDestroyView() {
        recyclerView?.adapter = null
        recyclerView?.removeAllViews()
        adapter = null
        presenter?.onPlaybackStop()
        presenter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument, or one that is not a list, gives an empty list; non-Mvpd elements
        // are dropped.
        mvpdList =
            (arguments?.getSerializable("MVPD_LIST_KEY") as? List<*>)
                ?.filterIsInstance<Mvpd>()
                ?.let { ArrayList(it) }
                ?: arrayListOf()
        mvpdList.sortedWith(ProviderNameComparator())
        presenter?.onPlaybackStart()
    }

    override fun onProviderSelected(mvpd: Mvpd?, provider: TvProvider?) {
        // The logged name prefers the TV provider's display name; if both are null the value is
        // the string "null".
        brazeProvider.logCustomEventWithProperty(
            eventName = "tv_provider_sign_in_started",
            propertyName = "tv_provider_name",
            eventPropValue = provider?.displayName ?: mvpd?.displayName.toString()
        )
        presenter?.authenticate(mvpd, provider)
    }
}
