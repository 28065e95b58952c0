/*
 * Forwards a tap on the watch button to the holder's tablet callbacks, passing the chosen channel
 * name.
 */
package app.showcase

import android.view.View

class ShowcaseClickListener(
    val holder: ShowcaseShelfAdapter.RecyclerShowcaseHolder,
    val name: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.customShowcaseListener.requestAccess(name)
    }
}
