/*
 * Single-method callback for a tap on the terms link or check box.
 */
package ui.listener

/**
 * Told when the terms link or check box is tapped (DebugTransitionClickListener's kind 0).
 */
interface TermsCheckListener {
    fun onTermsClicked()
}
