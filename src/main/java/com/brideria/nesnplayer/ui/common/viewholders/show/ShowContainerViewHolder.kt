/*
 * Shows a horizontal row of show cards that snaps to one card, inside a single list item, and
 * reports which card it settles on. The init block gives a ShowAdapter the show listener and the
 * analytics providers, then attaches a LinearSnapHelper with this holder as its callback. bind
 * rebuilds the cards from the model's channel names and scrolls to the model's position. onDetach
 * empties the adapter and removes it from the row.
 */
package com.brideria.nesnplayer.ui.common.viewholders.show

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.adobe.AdobeMediaAnalyticsTracker
import com.brideria.nesnplayer.ui.common.viewholders.BaseViewHolder
import com.brideria.nesnplayer.ui.common.viewholders.show.adapter.ShowAdapter
import com.brideria.nesnplayer.ui.main.home.view.SnapOnScrollListener
import com.brideria.nesnplayer.ui.main.home.view.attachSnapHelperWithListener
import com.brideria.nesnplayer.utilities.analytics.AEPAnalyticsProvider
import com.brideria.nesnplayer.utilities.analytics.NielsenProvider

/**
 * parent is forced non-null with !!, so passing null throws a NullPointerException during
 * construction.
 */
class ShowContainerViewHolder constructor(
    parent: ViewGroup?,
    var listener: Listener?,
    showListener: ShowViewHolder.Listener?,
    nielsenProvider: NielsenProvider?,
    aepAnalyticsProvider: AEPAnalyticsProvider?,
    adobeMediaAnalyticsTracker: AdobeMediaAnalyticsTracker?
) : BaseViewHolder<ShowContainerViewHolderModel>(R.layout.shows_container, parent!!),
    SnapOnScrollListener.OnSnapPositionChangeListener {

    val linearLayoutManager: LinearLayoutManager = LinearLayoutManager(itemView.context)
    var recyclerView: RecyclerView
    var showAdapter: ShowAdapter

    override fun bind(data: ShowContainerViewHolderModel?) {
        // Clearing first keeps a second bind from adding its cards after those of an earlier bind.
        showAdapter.clear()
        // Each channel name becomes one card titled with that name; a null model or null data
        // throws at the !!, so bind needs a model that has data.
        data?.data?.getChannels()!!.forEach {
            showAdapter.addViewHolderModel(
                ShowViewHolderModel(ShowViewHolderModel.Data().setTitle(it))
            )
        }

        // This runs after the cards are added, so the target index exists; with the default
        // position of 0 it scrolls to the first card.
        data.data?.getViewPosition()?.let { recyclerView.smoothScrollToPosition(it) }
    }

    override fun onSnapPositionChange(position: Int) {
        listener?.onShowContainerPosition(position)
    }

    init {
        recyclerView = itemView.findViewById(R.id.shows_recycler)

        showAdapter = ShowAdapter().apply {
            setShowViewHolderlistener(showListener)
            setNielsenProvider(nielsenProvider)
            setAepAnalyticsProvider(aepAnalyticsProvider)
            setAdobeMediaAnalyticsTracker(adobeMediaAnalyticsTracker)
        }

        linearLayoutManager.apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = showAdapter
        }

        val snapHelper = LinearSnapHelper()
        // Passing this holder as the callback sends each snap position change to
        // onSnapPositionChange and from there to listener.
        recyclerView.attachSnapHelperWithListener(
            snapHelper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
            this
        )
    }

    override fun onDetach() {
        showAdapter.clear()
        recyclerView.adapter = null
        super.onDetach()
    }

    /**
     * Redraws a single card, e.g. refreshShowView(2) rebinds the third show and leaves the other
     * cards as they are.
     */
    fun refreshShowView(position: Int) {
        showAdapter.notifyItemChanged(position)
    }

    interface Listener {
        fun onShowContainerPosition(position: Int)
    }
}
