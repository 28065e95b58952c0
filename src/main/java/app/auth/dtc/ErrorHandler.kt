/*
 * Logs the MVPD out on any error and ignores the Throwable itself.
 */
package app.auth.dtc

import com.brideria.nesnplayer.auth.VideoAuth

class ErrorHandler(val owner: VideoAuth) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        owner.logoutMVPDHelper()
    }
}
