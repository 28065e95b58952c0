/*
 * Click handler that copies the subscription link's current text to the clipboard.
 */
package app.account.signout

import android.view.View
import app.databinding.FragmentSignoutBinding
import app.ui.dialog.copyToClipboard

class ClipboardCopyListener internal constructor(
	private val fragment: SignOutFragment,
	private val binding: FragmentSignoutBinding
) : View.OnClickListener {
	
	override fun onClick(v: View) {
		val fragment = fragment
		val binding = binding
		// Skips the copy when the fragment is detached, because requireActivity would throw.
		if (fragment.isAdded) {
			val activity = fragment.requireActivity()
			copyToClipboard(activity, binding.subscriptionLink.text.toString())
		}
	}
}
