/*
 * Configures the Adobe Mobile SDK on construction: binds the application, sets the remote-config
 * app ID and error-only logging, then registers three extensions and starts the core.
 */
package analytics2

import android.app.Application
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MobileCore
import config.RemoteConfigHolder

class AdobeInitializer(mApplication: Application) {

    init {
        MobileCore.setApplication(mApplication)
        MobileCore.configureWithAppID(RemoteConfigHolder.remoteApi?.adobe?.analyticsAppId ?: "")
        MobileCore.setLogLevel(LoggingMode.ERROR)

        // Only these calls are guarded; an exception from the three calls above propagates out of
        // the constructor.
        try {
            Media.registerExtension()
            Analytics.registerExtension()
            Identity.registerExtension()
            MobileCore.start(null)

        } catch (e: Exception) {
            StringBuilder("Initialization fail: ").append(e)
        }
    }


}
