/*
 * Failure path of dynamic-link resolution: logs the error, then resumes the waiting coroutine with
 * the intent's own data URI as a fallback.
 */
package app.auth

import com.google.android.gms.tasks.OnFailureListener

import android.content.Intent
import android.net.Uri
import android.util.Log

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DeepLinkFailureListener internal constructor(
    val continuation: Continuation<Uri?>,
    val intent: Intent
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        Log.e("AuthQuickstart", "Failed to process dynamic link", exception)
        continuation.resume(intent.data)
    }
}
