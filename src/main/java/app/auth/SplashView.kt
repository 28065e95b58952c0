/*
 * Splash screen controller callbacks for proceeding, image load failure and dialog dismissal.
 */
package app.auth

import app.ui.PlaybackListener

interface SplashView : PlaybackListener {

    fun onProceed()

    fun onLoadFailed()

    fun onDialogDismissed()
}
