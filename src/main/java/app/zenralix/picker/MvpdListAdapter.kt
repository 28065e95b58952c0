/*
 * Shows MVPD and provider pairs as logo rows. Each bind stores its pair on the holder and loads
 * the provider's logoURL with Glide. Each new holder gets a ListenerForwarder, so a tap reaches
 * this adapter's listener with that holder's pair.
 */
package app.zenralix.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.bumptech.glide.Glide
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.models.TvProvider

class MvpdListAdapter(
    val providers: List<Pair<Mvpd, TvProvider>>,
    val listener: MvpdSelectionListener
) : RecyclerView.Adapter<MvpdViewHolder>() {

    override fun getItemCount(): Int = providers.size

    override fun onBindViewHolder(holder: MvpdViewHolder, position: Int) {
        val mvpd = providers[position].first
        val mvpdProvider = providers[position].second

        // These fields are rewritten on every bind because recycled holders move between
        // positions, and the click handler reads them at tap time.
        holder.mvpd = mvpd
        holder.provider = mvpdProvider

        holder.logoButton?.let { logo ->
            Glide.with(logo).load(mvpdProvider.logoURL).into(logo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MvpdViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_mvpd, parent, false)

        // Each holder gets its own forwarder. It reads adapter.listener at tap time rather than
        // copying it.
        val adapterListener = ListenerForwarder(this)

        return MvpdViewHolder(view, adapterListener)
    }

}
