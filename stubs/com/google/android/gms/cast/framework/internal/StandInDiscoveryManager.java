// Stands in for the discovery manager of Google Play services' Cast framework module (see
// CastDynamiteModuleImpl); discovery itself is the app's MediaRouter with the stand-in device.
package com.google.android.gms.cast.framework.internal;

import android.os.Binder;
import android.os.IBinder;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.zzad;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public class StandInDiscoveryManager extends Binder implements zzad {
    private final MediaRouter router;
    private final MediaRouteSelector selector;

    public StandInDiscoveryManager(MediaRouter router, MediaRouteSelector selector) {
        attachInterface(this, "com.google.android.gms.cast.framework.IDiscoveryManager");
        this.router = router;
        this.selector = selector;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The discovery manager itself, wrapped. */
    @Override
    public IObjectWrapper zze() {
        return ObjectWrapper.wrap(this);
    }
}
