/*
 * Shows each (Mvpd, TvProvider) pair as one grid item and reports item selections to the listener
 * given at construction.
 */
package com.brideria.nesnplayer.auth.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.TvProvider

class MvpdGridAdapter (
    private val mvpdPairs: List<Pair<Mvpd, TvProvider>>,
    val listener: MvpdSelectedListener
) : RecyclerView.Adapter<MvpdViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MvpdViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mvpd, parent, false)
        // Each holder gets its own forwarder, which passes the selected Mvpd, possibly null, on to
        // the adapter's listener.
        val localListener = object : MvpdSelectedListener {
            override fun onMvpdSelected(mvpd: Mvpd?) {
                listener.onMvpdSelected(mvpd)
            }
        }
        return MvpdViewHolder(view, localListener)
    }

    override fun getItemCount(): Int {
        return mvpdPairs.size
    }

    override fun onBindViewHolder(holder: MvpdViewHolder, position: Int) {
        // Position indexes the fixed pair list, with the Mvpd passed first and its matching
        // TvProvider second.
        holder.bind(mvpdPairs[position].first, mvpdPairs[position].second)
    }
}
