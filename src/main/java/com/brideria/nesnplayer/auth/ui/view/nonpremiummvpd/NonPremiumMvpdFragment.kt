/*
 * Fragment that shows non-premium providers from an Mvpd list passed in its arguments. After the
 * view is created it reads the list and asks the presenter to initialize, which calls back into
 * initViews and then onSetUpNonPremiumMvpdRecyclerView; the latter builds the adapter and sends
 * the list to the presenter, whose matches return one at a time through showNonPremiumMvpdItem. A
 * tapped row comes back through onMvpdSelected and goes to the presenter. onDestroyView detaches
 * the adapter and releases the presenter.
 */
package com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.google.android.material.textview.MaterialTextView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.ui.view.nonpremiummvpd.adapters.NonPremiumMvpdAdapter
import com.brideria.nesnplayer.ui.common.BaseFragment
import com.brideria.nesnplayer.ui.common.viewholders.more_providers.MoreProvidersViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.more_providers.MoreProvidersViewHolderModel

import javax.inject.Inject

class NonPremiumMvpdFragment : BaseFragment(), NonPremiumMvpdContract.View, MoreProvidersViewHolder.Listener {

    companion object {
        private const val MVPD_LIST_KEY = "MVPD_LIST_KEY"

        fun newInstance(mvpdsList: List<Mvpd>): NonPremiumMvpdFragment {
            val fragment = NonPremiumMvpdFragment()
            val args = Bundle()
            // Copied into an ArrayList so the list can be stored as a Serializable argument.
            args.putSerializable(MVPD_LIST_KEY, ArrayList(mvpdsList))
            fragment.arguments = args
            return fragment
        }
    }

    @JvmField
    @Inject
    var presenter: NonPremiumMvpdContract.Presenter? = null
    private var rootConstraintLayout: ConstraintLayout? = null
    private var nonPremiumMvpdTextView1: MaterialTextView? = null
    private var nonPremiumMvpdRecyclerView: RecyclerView? = null
    private var nonPremiumMvpdAdapter: NonPremiumMvpdAdapter? = null
    private var mvpdsList: List<Mvpd> = ArrayList()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_non_premium_mvpd, container, false)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getSerializable(MVPD_LIST_KEY)?.let {
            // Keeps only Mvpd entries, and a stored value that is not a list leaves an empty list.
            // This must happen before initialization, since the set-up callback sends mvpdsList to
            // the presenter.
            mvpdsList = (it as? List<*>)?.filterIsInstance<Mvpd>() ?: ArrayList()
        }

        presenter?.onInitializeRequested()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        nonPremiumMvpdRecyclerView?.adapter = null
        nonPremiumMvpdRecyclerView?.removeAllViews()
        nonPremiumMvpdAdapter = null

        presenter?.onCleanUpRequested()
        // Once presenter is null, row taps arriving afterwards do nothing.
        presenter = null
        super.onDestroyView()
    }

    override fun initViews() {
        rootConstraintLayout = view?.findViewById(R.id.fragment_non_premium_mvpd_root_constraint_layout)
        nonPremiumMvpdTextView1 = view?.findViewById(R.id.fragment_non_premium_mvpd_text_view_1)
        nonPremiumMvpdRecyclerView = view?.findViewById(R.id.fragment_non_premium_mvpd_recycler_view)

        nonPremiumMvpdTextView1?.text = getString(R.string.more_tv_providers)
    }

    override fun onSetUpNonPremiumMvpdRecyclerView() {
        // initViews must have run first, since this reads nonPremiumMvpdRecyclerView.
        nonPremiumMvpdRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        nonPremiumMvpdAdapter = NonPremiumMvpdAdapter()
        nonPremiumMvpdAdapter?.setMoreProvidersListener(this)
        nonPremiumMvpdRecyclerView?.adapter = nonPremiumMvpdAdapter
        nonPremiumMvpdAdapter?.clear()
        // Matched items come back through showNonPremiumMvpdItem, each appended to the adapter in
        // the order the interactor reports them.
        presenter?.doUpdateNonPremiumMvpdList(mvpdsList)
    }

    override fun showNonPremiumMvpdItem(model: MoreProvidersViewHolderModel) {
        nonPremiumMvpdAdapter?.addViewHolderModel(model)
    }

    override fun onMvpdSelected(mvpd: Mvpd?) {
        presenter?.setSelectedMvpd(mvpd)
    }
}
