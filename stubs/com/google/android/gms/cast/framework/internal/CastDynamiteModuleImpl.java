// Stands in for the Cast framework module that Google Play services supplies to the served
// play-services-cast-framework (CastContext loads it by this name). It runs in the app: the cast
// context, session manager and discovery manager that it hands out list the stand-in Cast device
// of StandInCastDeviceProvider to the app's MediaRouter. No cast session can be started: the Cast
// device connection of Play services has no stand-in, so a selected device stays unconnected.
package com.google.android.gms.cast.framework.internal;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.zzag;
import com.google.android.gms.cast.framework.zzaj;
import com.google.android.gms.cast.framework.zzar;
import com.google.android.gms.cast.framework.zzt;
import com.google.android.gms.cast.framework.zzw;
import com.google.android.gms.cast.framework.zzz;
import com.google.android.gms.cast.framework.media.internal.zzi;
import com.google.android.gms.cast.framework.media.internal.zzk;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.cast.zzq;
import com.google.android.gms.internal.cast.zzs;

import java.util.Map;

public class CastDynamiteModuleImpl extends Binder implements zzq {

    public CastDynamiteModuleImpl() {
        attachInterface(this, "com.google.android.gms.cast.framework.internal.ICastDynamiteModule");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** newCastContextImpl: the context that CastContext delegates to. */
    @Override
    public zzw zze(IObjectWrapper context, CastOptions options, zzs router, Map sessionProviders) {
        Context appContext = ObjectWrapper.unwrap(context);
        return new StandInCastContext(appContext, options, sessionProviders.keySet());
    }

    /** newCastSessionImpl: sessions are never started here (see the class comment). */
    @Override
    public zzz zzf(CastOptions options, IObjectWrapper session, zzt callbacks) {
        return null;
    }

    /** newReconnectionServiceImpl: there is no session to reconnect to. */
    @Override
    public zzag zzg(IObjectWrapper service, IObjectWrapper sessionManager, IObjectWrapper mediaRouter) {
        return null;
    }

    /** newSessionImpl: see zzf. */
    @Override
    public zzaj zzh(String category, String sessionId, zzar session) {
        return null;
    }

    /** newFetchBitmapTaskImpl: notification and lock-screen images are not fetched. */
    @Override
    public zzi zzi(IObjectWrapper context, zzk callback, int width, int height, boolean roundCorners,
            long cacheKey, int x, int y, int z) {
        return null;
    }
}
