package app.zenralix.picker

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.adobe.adobepass.accessenabler.models.Mvpd
import com.brideria.nesnplayer.R
import com.brideria.nesnplayer.auth.api.models.TvProvider

/**
 * mvpd and provider are lateinit and filled on every bind; a click before the first bind would
 * throw.
 */
class MvpdViewHolder(view: View, listener: ListenerForwarder) : RecyclerView.ViewHolder(view) {
    lateinit var mvpd: Mvpd
    lateinit var provider: TvProvider
    val logoButton: ImageButton? = itemView.findViewById(R.id.mvpd_logo)

    init {
        // The MVPD branch of the shared click listener (its kind 0), with this holder as the source
        // of the selected pair; its other branch belongs to the landing shelves.
        logoButton?.setOnClickListener { listener.onMvpdSelected(mvpd, provider) }
    }
}
