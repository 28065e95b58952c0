/*
 * Runs one of five callback jobs chosen by kind, with instance and extra holding that job's
 * inputs. Kind 0 applies an application status update to a cast controller. Kind 1 handles a
 * sign-in response and gives the account accessor and scopes to the API manager callbacks. Kind 2
 * folds a batched update into a yn2 player. Kind 3 stores a settings value in an AtomicReference
 * and wakes its waiter. The default attaches the remote service in instance to its client. Each
 * branch casts instance and extra to the types it needs, so callers must pair kind with matching
 * objects.
 */
package app.tasks;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import apiinternal.ApiClientBinder;
import apiinternal.ApiManagerCallbacks;
import apiinternal.SignInCoordinator;

import castapi.StatusListener;

import app.data.collect.ConnectionRequest;
import app.data.collect.Logger2;
import app.data.collect.StringUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.common.internal.k1_2;
import com.google.android.gms.common.internal.o_2;
import com.google.android.gms.internal.ads.fe0;
import com.google.android.gms.internal.ads.fo2;
import com.google.android.gms.internal.ads.gu_2;
import com.google.android.gms.internal.ads.lp0;
import com.google.android.gms.internal.ads.uo2;
import com.google.android.gms.internal.ads.xn2;
import com.google.android.gms.internal.ads.yn2;
import com.google.android.gms.internal.ads.yo2;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import measurement.CastCallbacks;
import measurement.CastSession;
import measurement.Preconditions;
import measurement.RemoteService;
import measurement.ServiceClient;
import measurement.ServiceConnection;
import measurement.ServiceLog;

import signin.SignInLog;

import signininternal.SignInResponse;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object instance;
    public final Object extra;

    public TaskRunnable(int kind, Object instance, Object extra) {
        this.kind = kind;
        this.instance = instance;
        this.extra = extra;
    }

    /**
     * Sets the same fields as the other constructor with the arguments reordered; the roles of
     * instance and extra still depend only on kind.
     */
    public TaskRunnable(Object extra, Object instance, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.instance = instance;
    }

    @Override
    public final void run() {
        int i;
        boolean changed = true;
        switch (this.kind) {

            case 0: {
                CastHolder castHolder = (CastHolder) this.instance;
                CastDeviceController castDeviceController = castHolder.controller;
                ConnectionRequest s = (ConnectionRequest) this.extra;
                Logger2 logger2 = CastDeviceController.logger;
                String appStatus = s.status;
                // The stored status is replaced only when it differs. The listener fires on a
                // change or on the first update after connecting: right after connect, a status
                // equal to the stored one still fires, but repeating it again does not.
                boolean hasChanged = !StringUtils.areEqual(appStatus, castDeviceController.applicationStatus);
                if (hasChanged) {
                    castDeviceController.applicationStatus = appStatus;
                }
                Object[] objArr = {Boolean.valueOf(hasChanged), Boolean.valueOf(castDeviceController.firstApplicationStatusUpdate)};
                CastDeviceController.logger.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", objArr);
                StatusListener listener = castDeviceController.statusListener;
                if (listener != null && (hasChanged || castDeviceController.firstApplicationStatusUpdate)) {
                    listener.onApplicationStatusChanged();
                }
                // Cleared after every update, so only the first update after connecting is forced
                // through.
                castDeviceController.firstApplicationStatusUpdate = false;
                return;
            }

            case 1: {
                SignInCoordinator coordinator = (SignInCoordinator) this.extra;
                SignInResponse signInResponse = (SignInResponse) this.instance;
                SignInLog signInLog = SignInCoordinator.signInLog;
                ConnectionResult connectionResult = signInResponse.connectionResult;
                // The accessor is built only when both the sign-in result and the resolve response
                // have i equal to 0; otherwise the first nonzero result goes to onSignInFailed.
                if (connectionResult.i == 0) {
                    h0_2 resolveResponse = signInResponse.resolveAccountResponse;
                    o_2.h(resolveResponse);
                    ConnectionResult connectionResult2 = resolveResponse.j;
                    if (connectionResult2.i == 0) {
                        // Resolve account for the client
                        ApiClientBinder taskApiCall = coordinator.callbacks;
                        IBinder binder = resolveResponse.i_2;
                        com.google.android.gms.common.internal.i accessor = null;
                        if (binder != null) {
                            int i2 = com.google.android.gms.common.internal.i.a_2.h;
                            // A binder from the same process returns its local object here; a
                            // remote one is wrapped in k1_2 instead.
                            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof com.google.android.gms.common.internal.i) {
                                accessor = (com.google.android.gms.common.internal.i) queryLocalInterface;
                            } else {
                                accessor = new k1_2(binder);
                            }
                        }
                        ApiManagerCallbacks taskApiCall2 = (ApiManagerCallbacks) taskApiCall;
                        // Calling getClass dereferences the callbacks, so a null callbacks object
                        // throws NullPointerException here.
                        taskApiCall2.getClass();
                        Set set;
                        // Without an accessor or scopes, the sign-in is reported as failed with a
                        // ConnectionResult built from 4.
                        if (accessor == null || (set = coordinator.scopes) == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            taskApiCall2.onSignInFailed(new ConnectionResult(4));
                        } else {
                            taskApiCall2.accountAccessor = accessor;
                            taskApiCall2.scopes = set;
                            // Accessor and scopes are always stored here, but the remote service
                            // is requested right away only if the client is already connected.
                            if (taskApiCall2.connected) {
                                taskApiCall2.client.getRemoteService(accessor, set);
                            }
                        }
                    } else {
                        String valueOf = String.valueOf(connectionResult2);
                        StringBuilder sb = new StringBuilder(valueOf.length() + 38);
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(valueOf);
                        Exception exc = new Exception();
                        Log.wtf("SignInCoordinator", sb.toString(), exc);
                        ((ApiManagerCallbacks) coordinator.callbacks).onSignInFailed(connectionResult2);
                    }
                } else {
                    ((ApiManagerCallbacks) coordinator.callbacks).onSignInFailed(connectionResult);
                }
                // Reached on every path, so the sign-in client is disconnected after success and
                // failure alike.
                coordinator.signInClient.disconnect();
                return;
            }

            case 2: {
                yn2 player = (yn2) this.instance;
                fo2 update = (fo2) this.extra;
                int pending = player.y;
                int acknowledged = update.c;
                // player.y is reduced by update.c, and the body below runs only when it reaches 0.
                // For example, y 3 and c 2 leave 1, so only the z, A and B fields are recorded; a
                // later update with c 1 brings y to 0.
                int remaining = pending - acknowledged;
                player.y = remaining;
                if (update.d) {
                    player.z = update.e;
                    player.A = true;
                }
                if (update.f) {
                    player.B = update.g;
                }
                if (remaining == 0) {
                    fe0 timeline = update.b.a;
                    // U and V are reset only when player.T.a.o() was false and the new timeline's
                    // o() is true.
                    if (!player.T.a.o() && timeline.o()) {
                        player.U = -1;
                        player.V = 0L;
                    }
                    if (!timeline.o()) {
                        // Each element of the timeline's h array is copied by index into the
                        // matching xn2 of player.n; their size equality is passed to lp0.d first.
                        List asList = Arrays.asList(((yo2) timeline).h);
                        lp0.d(asList.size() == player.n.size());
                        for (i = 0; i < asList.size(); i++) {
                            ((xn2) player.n.get(i)).b = (fe0) asList.get(i);
                        }
                    }
                    // Starts at Long.MIN_VALUE + 1 and keeps that value unless a change is found
                    // below.
                    long position = -9223372036854775807L;
                    if (player.A) {
                        // No change is reported when period id b and position d equal player.T's b
                        // and r, or when A was never set.
                        if (update.b.b.equals(player.T.b) && update.b.d == player.T.r) {
                            changed = false;
                        }
                        if (changed) {
                            // Position is d as is when timeline.o() or the period id's a() is
                            // true; otherwise timeline.n is called with player.m and m.e is added,
                            // so d 1000 and e 500 give 1500.
                            if (timeline.o() || update.b.b.a()) {
                                position = update.b.d;
                            } else {
                                uo2 playbackInfo = update.b;
                                gu_2 mediaPeriodId = playbackInfo.b;
                                long periodPosition = playbackInfo.d;
                                timeline.n(mediaPeriodId.a, player.m);
                                position = periodPosition + player.m.e;
                            }
                        }
                    } else {
                        changed = false;
                    }
                    // A is cleared so the next batch sees it only if one of its own updates sets
                    // it.
                    player.A = false;
                    player.l(update.b, 1, player.B, false, changed, player.z, position, -1);
                }
                return;
            }

            case 3: {
                // Locking the reference lets notify run, and the waiter must wait on this same
                // object. Because notify sits in finally, it wakes the waiter even if the lookup
                // throws, which leaves the old value in place.
                synchronized ((AtomicReference) this.instance) {
                    try {
                        AtomicReference atomicReference = (AtomicReference) this.instance;
                        atomicReference.set(((CastSession) this.extra).runtime.settings.getValue(((CastSession) this.extra).runtime.getIdentity().getAppId(), CastCallbacks.CONFIG_KEY));
                    } finally {
                        ((AtomicReference) this.instance).notify();
                    }
                }
                return;
            }

            default: {
                // connecting is cleared under the connection's lock, and the service is attached
                // only if the client is not already connected, so an already connected client
                // keeps its current service.
                synchronized (this.extra) {
                    ((ServiceConnection) this.extra).connecting = false;
                    if (!((ServiceConnection) this.extra).client.isConnected()) {
                        ServiceLog serviceLog = ((ServiceConnection) this.extra).client.runtime.log;
                        Preconditions.checkInitialized(serviceLog);
                        serviceLog.verbose.log("Connected to remote service");
                        ServiceClient serviceClient = ((ServiceConnection) this.extra).client;
                        RemoteService iInterface = (RemoteService) this.instance;
                        serviceClient.checkThread();
                        o_2.h(iInterface);
                        // The service is stored before onServiceAttached runs and before the idle
                        // timer starts.
                        serviceClient.service = iInterface;
                        serviceClient.onServiceAttached();
                        serviceClient.startIdleTimer();
                    }
                }
                return;
            }
        }
    }
}
