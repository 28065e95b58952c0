/*
 * A loading view that also receives the chosen live program, the chosen provider, and requests to
 * reload.
 */
package app.landing2

import app.media.program.LiveProgramQueue
import app.ui.LoadingView
import com.adobe.adobepass.accessenabler.models.Mvpd

interface ProviderSelectionView : LoadingView {
    fun onProgramSelected(program: LiveProgramQueue?, joinPlayback: Boolean)
    fun onProviderSelected(mvpd: Mvpd?)
    fun onReload()
}
