/*
 * Passes a row click to the holder's listener with the item's mvpd and tvProvider; with no
 * listener set, the click has no effect.
 */
package app.lanvitro

import android.view.View

class ProviderClickListener(private val holder: MoreProviderViewHolder,
                            private val item: MoreProvidersItem?) : View.OnClickListener {
  override fun onClick(v: View) {
    holder.listener?.onProviderSelected(item?.data?.mvpd, item?.data?.tvProvider)
  }
}
