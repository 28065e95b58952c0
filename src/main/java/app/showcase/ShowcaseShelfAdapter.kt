/*
 * Adds a showcase row type to a landing shelf list. The row is drawn either as a swiping pager or
 * as a horizontal list with a detail panel, and the root view type of the inflated layout decides
 * which. Rows whose data is a ShelfItem get view type 0 and a ShowcaseHolder, while every other
 * row falls through to the base Shelf handling. Both holders report user drags to the common
 * listener, and only the pager also reports the selected page. Taps inside each holder's inner
 * adapter go to the phone or tablet callbacks.
 */
package app.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.binding.WatchShowcaseBinding
import app.landing2.ProgramQueueCallback

import com.brideria.nesnplayer.R

import ui.landing.shelf.Shelf
import ui.schedule.ShowItem
import ui.schedule.ShowViewHolder

class ShowcaseShelfAdapter(
    data: List<Shelf.Shelf>,
    queueCallback: ProgramQueueCallback?,
    val commonShowcaseListener: ShowcaseListener,
    val phoneShowcaseListener: ShowViewHolder.ShowViewCallbacks,
    val tabletShowcaseListener: TabletShowcaseCallbacks
) : Shelf(data, queueCallback) {

    /**
     * Mutable row model holding the shows and the highlighted one. The highlighted show may be
     * null, or it may be absent from items.
     */
    class ShelfItem(
        var selectedItem: ShowItem? = null,
        var items: List<ShowItem> = listOf()
    ) : Shelf.Shelf {
        override fun isHeader() = false
    }

    /**
     * bind shows the row only for ShelfItem data and hides it for any other shelf. Because of
     * this, bindItem in a subclass never receives another shelf type.
     */
    abstract class ShowcaseHolder(itemView: View) : Shelf.Holder(itemView) {
        final override fun bind(shelf: Shelf.Shelf) {
            if (shelf is ShelfItem) {
                itemView.visibility = View.VISIBLE
                bindItem(shelf)
            } else {
                itemView.visibility = View.GONE
            }
        }

        abstract fun bindItem(shelf: ShelfItem)
        abstract fun setSelectedItem(item: ShowItem?)
        abstract fun setCurrentItem(position: Int, smooth: Boolean)
        abstract fun refreshItems()
    }

    /**
     * Phone variant: the root view is itself the pager, so the visible page acts as the selection.
     */
    class PagerShowcaseHolder(
        val pager: ViewPager2,
        val commonShowcaseListener: ShowcaseListener,
        val customShowcaseListener: ShowViewHolder.ShowViewCallbacks
    ) : ShowcaseHolder(pager) {

        init {
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                    // State 1 is ViewPager2's dragging state. A settling or idle pager therefore
                    // never reports a scroll start.
                    if (state == 1) {
                        commonShowcaseListener.onScrollStarted()
                    }
                }

                override fun onPageSelected(position: Int) {
                    if (pager.adapter is ShowcasePagerAdapter) {
                        val adapter = pager.adapter as ShowcasePagerAdapter
                        // The bounds check turns a stale position into null. For example, position
                        // 5 with 3 items yields null, and nothing is reported.
                        val item = if (position < adapter.items.size) {
                            (adapter.items[position] as ShowItem?)
                        } else null
                        if (item != null) {
                            commonShowcaseListener.onItemSelected(item)
                        }
                    }
                }
            })
        }

        override fun bindItem(shelf: ShelfItem) {
            // On a rebind, only the existing adapter's items are replaced. The first bind creates
            // the adapter and wires in the phone callbacks.
            if (pager.adapter is ShowcasePagerAdapter) {
                val adapter = pager.adapter as ShowcasePagerAdapter
                adapter.setItems(shelf.items)
            } else {
                val adapter = ShowcasePagerAdapter().apply {
                    listener = customShowcaseListener
                    setItems(shelf.items)
                }
                pager.adapter = adapter
            }
        }

        override fun setSelectedItem(item: ShowItem?) {
        }

        override fun setCurrentItem(position: Int, smooth: Boolean) {
            // ViewPager2 refuses to change the current item while a fake drag is running
            if (pager.isFakeDragging) {
                pager.endFakeDrag()
            }
            pager.setCurrentItem(position, smooth)
        }

        /**
         * Marks every page as changed so each one is rebound from the current items. It does
         * nothing if no adapter has been set yet.
         */
        override fun refreshItems() {
            pager.adapter?.let {
                it.notifyItemRangeChanged(0, it.itemCount)
            }
        }
    }

    /**
     * Tablet variant: a horizontal list of shows plus a panel showing the selected show's logo,
     * titles and a watch button. Every binding view is nullable here, so each access is
     * null-guarded.
     */
    class RecyclerShowcaseHolder(
        val binding: WatchShowcaseBinding,
        val commonShowcaseListener: ShowcaseListener,
        val customShowcaseListener: TabletShowcaseCallbacks
    ) : ShowcaseHolder(binding.root) {

        init {
            binding.recycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only a user drag counts. Scrolls started by setCurrentItem move through the
                    // settling state, not dragging, so they are not reported.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        commonShowcaseListener.onScrollStarted()
                    }
                }
            })
        }

        /**
         * Animates when smooth is true and jumps otherwise. Nothing happens when the layout has no
         * recycler.
         */
        override fun setCurrentItem(position: Int, smooth: Boolean) {
            binding.recycler?.let { rv ->
                if (smooth) {
                    rv.smoothScrollToPosition(position)
                } else {
                    rv.scrollToPosition(position)
                }
            }
        }

        override fun bindItem(shelf: ShelfItem) {
            binding.recycler?.let { rv ->
                if (rv.layoutManager == null) {
                    rv.layoutManager =
                        LinearLayoutManager(
                            rv.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                }
                if (rv.adapter is ShowcaseRecyclerAdapter) {
                    val adapter = rv.adapter as ShowcaseRecyclerAdapter
                    adapter.setItems(shelf.items)
                } else {
                    val adapter = ShowcaseRecyclerAdapter().apply {
                        listener = customShowcaseListener
                        setItems(shelf.items)
                    }
                    rv.adapter = adapter
                }
            }
            // Runs after setItems so that the selection is looked up in the new list.
            setSelectedItem(shelf.selectedItem)
        }

        override fun setSelectedItem(item: ShowItem?) {
            val rv = binding.recycler
            val adapter = rv?.adapter as? ShowcaseRecyclerAdapter
            // Becomes -1 when the item is null, when no adapter exists, or when the item is not in
            // the list.
            val index = item?.let { adapter?.items?.indexOf(it) } ?: -1
            if (adapter != null) {
                if (adapter.selectedIndex != index) {
                    // getOrNull rejects -1, so an unknown item leaves the old highlight in place.
                    // A valid new index rebinds every row so the highlight moves.
                    adapter.items.getOrNull(index)?.let { show ->
                        adapter.selectedIndex = index
                        adapter.notifyItemRangeChanged(0, adapter.items.size)
                    }
                }
            }
            // The panel below updates even for a null item. A null item or title gives channelName
            // the string "null".
            val current = item?.data?.schedule
            val channelName = item?.data?.title.toString()
            val hasSub = customShowcaseListener.isAuthenticated()
            var text = 0
            var icon = 0
            // Without authentication, the button offers access with a lock icon. With
            // authentication, icon stays 0 and the text depends on whether the schedule is marked
            // 4K.
            if (!hasSub) {
                text = R.string.get_access_to_nesn_360
                icon = R.drawable.lock_icon
            } else {
                text = if (customShowcaseListener.is4kSchedule(current)) R.string.start_watching_in_4k else R.string.start_watching
            }
            binding.button?.setIconResource(icon)
            binding.button?.text = itemView.resources.getString(text)
            // Known channel titles pick their logos. Any other title, including "null", gets the
            // exclusive logo.
            binding.leagueTitle?.let { iv ->
                val logo = when(channelName) {
                    "NESN+" -> R.drawable.mobile_nesn_plus_channel_logo
                    "NESN360" -> R.drawable.nesn_360
                    "NESN" -> R.drawable.mobile_nesn_channel
                    else -> R.drawable.nesn360_exclusive_logo
                }
                iv.setImageResource(logo)
            }
            binding.leagueTitle?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.leagueTitle?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.scheduleProgram?.visibility = View.VISIBLE
            // Titles change only when a schedule exists. With a null schedule, the previous show's
            // titles stay visible.
            current?.let { program ->
                binding.title?.text = program.getTitleName()
                binding.scheduleProgram?.text = program.getDisplayTitle()
            }
            // A fresh listener is set on each selection, so a tap sends the channel name current
            // at that moment.
            binding.button?.setOnClickListener(ShowcaseClickListener(this, channelName))
        }

        /**
         * Rebinds every visible row of the inner list. It does nothing without a recycler or an
         * adapter.
         */
        override fun refreshItems() {
            binding.recycler?.let { rv ->
                val adapter = rv.adapter
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_landing_shelf
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The "showcase_selected" payload refreshes only the highlight and the panel from the
        // row's current selectedItem. The base bind still runs afterwards with the same payloads.
        if (payloads.contains("showcase_selected") && holder is ShowcaseHolder) {
            holder.setSelectedItem((data[position] as? ShelfItem)?.selectedItem)
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun getItemViewType(position: Int): Int {
        // Showcase rows use view type 0, and onCreateViewHolder matches on the same number.
        return when (data[position]) {
            is ShelfItem -> 0
            else -> super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): Holder {
        return when (viewType) {
            0 -> {
                val binding = WatchShowcaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The root view's type picks the holder. A ViewPager2 root gets the pager holder
                // with the phone callbacks, and any other root gets the list holder with the
                // tablet callbacks.
                if (binding.root is ViewPager2) {
                    PagerShowcaseHolder((binding.root as ViewPager2), commonShowcaseListener, phoneShowcaseListener)
                } else {
                    RecyclerShowcaseHolder(binding, commonShowcaseListener, tabletShowcaseListener)
                }
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onViewRecycled(holder: Holder) {
        // A recycled showcase holder rebinds its inner adapter's items and does not call the base
        // recycle handling.
        if (holder is ShowcaseHolder) {
            holder.refreshItems()
        } else {
            super.onViewRecycled(holder)
        }
    }
}
