/*
 * Success path of dynamic-link resolution: resumes the waiting coroutine with a URI.
 */
package app.auth

import com.google.firebase.dynamiclinks.PendingDynamicLinkData

import android.content.Intent
import android.net.Uri

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DeepLinkResultHandler internal constructor(
    val continuation: Continuation<Uri?>,
    val intent: Intent
) : Function1<PendingDynamicLinkData?, Unit> {

    override fun invoke(pendingLinkData: PendingDynamicLinkData?) {
        // With no link data, the coroutine gets the intent's own data URI. Link data with a null
        // link resumes with null. Any other link is parsed again from its string form.
        continuation.resume(
            if (pendingLinkData == null) {
                intent.data
            } else {
                val deepLink = pendingLinkData.link?.toString()
                if (deepLink != null) Uri.parse(deepLink) else null
            }
        )
    }
}
