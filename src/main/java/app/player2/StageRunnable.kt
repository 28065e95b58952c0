package app.player2

import android.view.View

/**
 * Shows the player view's web UI when the overlay puts the player's controls on stage and hides
 * it when they leave; posted to the web view so it runs on its thread.
 */
internal class StageRunnable(private val on: Boolean, private val webView: View) : Runnable {
    override fun run() {
        webView.visibility = if (on) View.VISIBLE else View.GONE
    }
}
