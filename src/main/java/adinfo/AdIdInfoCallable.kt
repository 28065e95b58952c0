/*
 * Wraps the blocking Play services lookup in a Callable so that a background scheduler can run it.
 */
package adinfo

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.Callable

/**
 * Reads the device's advertising id info off the main thread (NESNAplication subscribes to it on the io
 * scheduler); a device without Play services makes it fail, and the subscriber then reports no info.
 */
class AdIdInfoCallable(private val context: Context) : Callable<AdvertisingIdClient.Info> {
    /**
     * getAdvertisingIdInfo throws IllegalStateException on the main thread, and its other failures
     * propagate out of call unchanged.
     */
    override fun call(): AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(context)
}
