package com.brideria.nesnplayer.ui.common.viewholders.show.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.services.api.nesn.model.BrightcoveVideoInfo

/**
 * View play list
 * @param data data of each lists
 */
class BottomWatchAdapter(var data: List<VODModel>, private val listener: CardWatchAdapter.OnClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all holders and replaced on each setData, so it only points at the manager of the
     * most recently bound row.
     */
    private var linearTopLayoutManager: LinearLayoutManager? = null

    /**
     * One playlist row: a header, a horizontal card list and, in the described layout only, a
     * description.
     */
    inner class VHItem(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var mHeader: TextView = itemView.findViewById(R.id.txtHeader)
        private var mRecyclerView: RecyclerView = itemView.findViewById(R.id.watch_recycler)
        /**
         * Nullable because the watch_item layout may lack txtDescription; only the
         * with-description layout is expected to have it.
         */
        private val mDescription: TextView? = itemView.findViewById(R.id.txtDescription)

        /**
         * A new layout manager and CardWatchAdapter are created on every bind, so each row's card
         * list starts from its own data.
         */
        fun setData(vodItem: VODModel) {
            linearTopLayoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            mRecyclerView.layoutManager = linearTopLayoutManager
            mHeader.apply {
                text = vodItem.name
                visibility = View.VISIBLE
            }
            mRecyclerView.visibility = View.VISIBLE
            mRecyclerView.adapter =
                CardWatchAdapter(vodItem.videosInfo, vodItem.experience, listener)
            mDescription?.apply {
                visibility = View.VISIBLE
                text = vodItem.description
            }
        }

        /**
         * A null state means the card changed, true means one was inserted, and false means one
         * was removed at that position.
         */
        fun updateContent(position: Int, state: Boolean?) {
            Log.d(
                "BottomWatchAdapter",
                "updateContent: ${(mRecyclerView.adapter as? CardWatchAdapter)?.data}"
            )
            if (state == null) {
                mRecyclerView.adapter?.notifyItemChanged(position)
            } else if (state) {
                mRecyclerView.adapter?.notifyItemInserted(position)
            } else {
                mRecyclerView.adapter?.notifyItemRemoved(position)
            }
        }

        fun hide() {
            mHeader.visibility = View.GONE
            mRecyclerView.visibility = View.GONE
            mDescription?.visibility = View.GONE
        }

    }

    /**
     * The view type says whether the playlist has a non-blank description, and so which layout
     * to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            if (viewType == 1) R.layout.watch_item_with_description else
                R.layout.watch_item, parent, false
        )
        return VHItem(view)
    }

    override fun getItemCount(): Int = data.size

    // The view type is 1 for a described playlist and 0 otherwise, so onCreateViewHolder can pick the layout
    override fun getItemViewType(position: Int): Int {
        return if (data[position].description.isNotBlank()) 1 else 0
    }

    /**
     * Bottom watch model
     * @property videosInfo list of videos of the playlist
     * @property experience experience passed on to CardWatchAdapter
     * @property type data type
     * @property name data name
     * @property description data description
     */
    data class VODModel(
        var videosInfo: MutableList<BrightcoveVideoInfo> = ArrayList(),
        var experience: String? = null,
        val name: String,
        val type: String,
        val description: String = ""
    )

    /**
     * Playlists with no videos stay bound but have their views hidden instead of being removed
     * from the list.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VHItem) {
            if (data[position].videosInfo.isNotEmpty()) {
                holder.setData(data[position])
            } else holder.hide()
        }
    }

    /**
     * Update play list with new values
     * @param list new list
     */
    fun updatePlaylists(list: List<VODModel>) {
        // Replaces the whole list and redraws every row, because old and new positions are not
        // matched.
        data = list.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Update all playlists
     */
    fun updatePlaylists() {
        // With no data there is nothing to notify.
        if (data.isEmpty()) return
        notifyItemRangeChanged(0, data.size)
    }

    /**
     * Update specific playlist
     * @param adapterPosition index of playlist
     */
    fun updatePlaylist(adapterPosition: Int, state: Boolean? = null) {
        if (data.isEmpty()) return
        if (state == null) notifyItemChanged(adapterPosition)
        else {
            if (!state) notifyItemRemoved(adapterPosition)
            else notifyItemInserted(adapterPosition)
        }
    }

}
