// Stands in for the session manager of Google Play services' Cast framework module (see
// CastDynamiteModuleImpl): the cast state follows whether the app's MediaRouter lists a Cast
// device for the app's receiver; there is never a current session.
package com.google.android.gms.cast.framework.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.zzab;
import com.google.android.gms.cast.framework.zzal;
import com.google.android.gms.cast.framework.zzan;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.concurrent.CopyOnWriteArrayList;

public class StandInSessionManager extends Binder implements zzal {
    private final MediaRouter router;
    private final MediaRouteSelector selector;
    private final CopyOnWriteArrayList<zzab> castStateListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<zzan> sessionListeners = new CopyOnWriteArrayList<>();
    private int lastState;

    public StandInSessionManager(MediaRouter router, MediaRouteSelector selector) {
        attachInterface(this, "com.google.android.gms.cast.framework.ISessionManager");
        this.router = router;
        this.selector = selector;
        this.lastState = castState();
        router.addCallback(selector, new MediaRouter.Callback() {
            @Override
            public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
                notifyCastState();
            }

            @Override
            public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
                notifyCastState();
            }

            @Override
            public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
                notifyCastState();
            }
        });
    }

    private int castState() {
        return router.isRouteAvailable(selector, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE)
                ? CastState.NOT_CONNECTED : CastState.NO_DEVICES_AVAILABLE;
    }

    private void notifyCastState() {
        int state = castState();
        if (state == lastState) {
            return;
        }
        lastState = state;
        for (zzab listener : castStateListeners) {
            try {
                listener.zzc(state);
            } catch (RemoteException ignored) {
                // a listener of the app itself; it cannot be gone
            }
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** getCastState */
    @Override
    public int zze() {
        return castState();
    }

    /** The current session: none. */
    @Override
    public IObjectWrapper zzf() {
        return ObjectWrapper.wrap(null);
    }

    /** The session manager itself, wrapped. */
    @Override
    public IObjectWrapper zzg() {
        return ObjectWrapper.wrap(this);
    }

    /** addCastStateListener */
    @Override
    public void zzh(zzab listener) {
        castStateListeners.add(listener);
    }

    /** addSessionManagerListener */
    @Override
    public void zzi(zzan listener) {
        sessionListeners.add(listener);
    }

    /** endCurrentSession: there is none. */
    @Override
    public void zzj(boolean stopCasting, boolean notify) {
    }

    /** removeCastStateListener */
    @Override
    public void zzk(zzab listener) {
        castStateListeners.remove(listener);
    }

    /** removeSessionManagerListener */
    @Override
    public void zzl(zzan listener) {
        sessionListeners.remove(listener);
    }

    /** startSession: no session can be started (see CastDynamiteModuleImpl). */
    @Override
    public void zzm(Bundle routeInfoExtra) {
    }
}
