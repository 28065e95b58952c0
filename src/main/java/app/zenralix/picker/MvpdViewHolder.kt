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
        // Kind 0 selects the MVPD branch of the shared click listener, with this holder as the
        // source of the selected pair.
        logoButton?.setOnClickListener(DispatchingClickListener(0, listener, this))
    }
}
