/*
 * Each of the three callback methods casts the one captured value to a different type, so an
 * instance works only for the interface that matches what it holds; calling another one throws
 * ClassCastException when it runs.
 */
package com.amplifyframework.rx

import com.adobe.marketing.mobile.AdobeCallback
import com.adobe.marketing.mobile.MobileCore
import com.amplifyframework.core.Action
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import config.RemoteConfigHolder
import io.reactivex.rxjava3.core.CompletableEmitter
import java.util.HashMap

/**
 * Callback holding one captured value: completes an emitter, resolves a fetch response task
 * or applies the Adobe configuration.
 */
class CapturedValueCallback(private val value: Any?) : Action,
    SuccessContinuation<ConfigContainer, ConfigFetchHandler.FetchResponse>,
    AdobeCallback<Any?> {

    /**
     * The container is ignored; the captured FetchResponse is returned as an already completed
     * task.
     */
    override fun then(container: ConfigContainer?): Task<ConfigFetchHandler.FetchResponse> =
        Tasks.forResult(value as ConfigFetchHandler.FetchResponse)

    /**
     * The captured value must be a CompletableEmitter, or the cast throws.
     */
    override fun call() {
        (value as CompletableEmitter).onComplete()
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(result: Any?) {
        // The result is ignored. The app ID is configured first, and then the captured map is
        // applied as configuration updates.
        val configData = value as HashMap<String, Any?>
        // The app ID is read from RemoteConfigHolder when the callback runs, not when it was
        // built; if remoteApi, adobe or analyticsAppId is null, orEmpty passes an empty string
        // instead of null.
        MobileCore.configureWithAppID(RemoteConfigHolder.remoteApi?.adobe?.analyticsAppId.orEmpty())
        // The unchecked cast only checks at run time that the value is a HashMap; the key and
        // value types are not verified.
        MobileCore.updateConfiguration(configData)
    }
}
