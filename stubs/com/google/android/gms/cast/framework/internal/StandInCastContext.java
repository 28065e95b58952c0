// Stands in for the cast context of Google Play services' Cast framework module (see
// CastDynamiteModuleImpl): the route selector of the app's session categories, and the session and
// discovery managers. Creating it publishes the stand-in Cast device to the app's MediaRouter.
package com.google.android.gms.cast.framework.internal;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.zzad;
import com.google.android.gms.cast.framework.zzal;
import com.google.android.gms.cast.framework.zzw;

import java.util.Map;
import java.util.Set;

public class StandInCastContext extends Binder implements zzw {
    private final MediaRouteSelector selector;
    private final StandInSessionManager sessionManager;
    private final StandInDiscoveryManager discoveryManager;
    private boolean appVisible = true;

    public StandInCastContext(Context context, CastOptions options, Set<String> categories) {
        attachInterface(this, "com.google.android.gms.cast.framework.ICastContext");
        MediaRouteSelector.Builder builder = new MediaRouteSelector.Builder();
        for (String category : categories) {
            builder.addControlCategory(category);
        }
        selector = builder.build();
        MediaRouter router = MediaRouter.getInstance(context);
        router.addProvider(new StandInCastDeviceProvider(context, categories));
        sessionManager = new StandInSessionManager(router, selector);
        discoveryManager = new StandInDiscoveryManager(router, selector);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The merged route selector, as a bundle. */
    @Override
    public Bundle zze() {
        return selector.asBundle();
    }

    @Override
    public zzad zzf() {
        return discoveryManager;
    }

    @Override
    public zzal zzg() {
        return sessionManager;
    }

    /** setReceiverApplicationId: the stand-in device takes any receiver. */
    @Override
    public void zzh(String applicationId, Map sessionProviders) {
    }

    /** isAppVisible */
    @Override
    public boolean zzi() {
        return appVisible;
    }
}
