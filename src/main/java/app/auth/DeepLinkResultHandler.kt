package app.auth

import android.content.Intent
import android.net.Uri

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DeepLinkResultHandler internal constructor(
    val continuation: Continuation<Uri?>,
    val intent: Intent
) : Function1<sh.b_2?, Unit> {

    /**
     * With no pending link data the Intent's own data is used; with data but no link inside, the
     * result is null.
     */
    override fun invoke(pendingLinkData: sh.b_2?) {
        continuation.resume(
            if (pendingLinkData == null) {
                intent.data
            } else {
                val deepLink = pendingLinkData.a?.i
                if (deepLink != null) Uri.parse(deepLink) else null
            }
        )
    }
}
