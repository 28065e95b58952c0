/*
 * Adapts a Kotlin function to a Play services success listener, passing each pending dynamic link
 * result, which may be null, straight to the handler.
 */
package com.brideria.nesnplayer.ui.splash.splash

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/**
 * OnSuccessListener for the Deep Link Retrieval
 */
class DeepLinkSuccessListener(private val handler: Function1<PendingDynamicLinkData?, Unit>) :
    OnSuccessListener<PendingDynamicLinkData?> {
    override fun onSuccess(linkData: PendingDynamicLinkData?) {
        handler.invoke(linkData)
    }
}
