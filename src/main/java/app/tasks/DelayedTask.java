/*
 * Runs one of three deferred jobs chosen by mode, each acting on the object held in source. Mode 0
 * resets a cast device controller's cached state and tells its listeners it disconnected. Mode 1
 * polls a fetcher for a value, stores it on the config, and resubmits itself with a growing delay
 * while the value fails its checks. Any other mode forwards the int to a ja0 source's listener.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.PackageInfo;

import apiinternal.ListenerHolder;

import com.google.android.gms.common.internal.o_2;
import com.google.android.gms.internal.ads.h9_2;
import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.ka0;
import com.google.android.gms.internal.ads.kb_2;
import com.google.android.gms.internal.ads.ra0;
import com.google.android.gms.internal.ads.vv1;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements Runnable {
    public final Object source;
    /**
     * Holds the retry count in mode 1, the value given to onDisconnected in mode 0, and the value
     * passed to onWindowVisibilityChanged otherwise.
     */
    public final int attempt;
    public final int mode;

    /**
     * Always selects mode 1, the retry branch, which is how rescheduled attempts are built.
     */
    public DelayedTask(kb_2 config, int attempt) {
        this.mode = 1;
        this.source = config;
        this.attempt = attempt;
    }

    public DelayedTask(Object self, int attempt, int i) {
        this.mode = i;
        this.source = self;
        this.attempt = attempt;
    }

    @Override
    public final void run() {
        int i = this.mode;
        h9_2 result = null;
        switch (i) {
            case 0:
                CastHolder castHolder = (CastHolder) this.source;
                CastDeviceController castDeviceController = castHolder.controller;

                // Cached device state is cleared and connectionState is set before the listeners
                // run, so a listener that reads the controller sees the disconnected values.
                castDeviceController.activeInputState = -1;
                castDeviceController.standbyState = -1;
                castDeviceController.applicationMetadata = null;
                castDeviceController.applicationStatus = null;
                castDeviceController.volume = 0.0d;
                castDeviceController.resetState();
                castDeviceController.muted = false;
                castDeviceController.deviceStatus = null;

                castDeviceController.connectionState = 1;
                // Iterating under the list's lock keeps any other code that also locks the list
                // from changing it mid-loop.
                synchronized (castDeviceController.listeners) {
                    for (ConnectionStateListener listener : (List<ConnectionStateListener>) castHolder.controller.listeners) {
                        listener.onDisconnected(attempt);
                    }
                }

                castHolder.controller.cleanUp();
                // After cleanUp, the device listener's key is fetched through registerListener and
                // handed to doUnregisterEventListener, which drops that listener.
                ListenerHolder.ListenerKey key = castDeviceController.registerListener(castDeviceController.deviceListener, "castDeviceControllerListenerKey").key;
                o_2.i(key, "Key must not be null");
                castDeviceController.doUnregisterEventListener(key, 8415);
                return;

            case 1:
                // retries with a growing delay while the fetched value is missing or incomplete
                kb_2 config = (kb_2) this.source;
                // The delay grows linearly: attempt 0 runs at once and attempt 2 waits 2000 ms. An
                // interrupt just ends the sleep early.
                if (attempt > 0) {
                    try {
                        Thread.sleep(attempt * 1000);
                    } catch (InterruptedException e) {
                    }
                }
                // Any failure while fetching, such as the package lookup throwing, is swallowed
                // and leaves result null, which then counts as a failed check.
                try {
                    PackageInfo packageInfo = config.a.getPackageManager().getPackageInfo(config.a.getPackageName(), 0);
                    Context context = config.a;
                    vv1 fetcher = new vv1(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                    try {
                        // Waits up to 5 seconds on the fetcher's queue; on timeout the value from
                        // vv1.a() is used instead.
                        result = (h9_2) fetcher.k.poll(5000L, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                    }
                    if (result == null) {
                        result = vv1.a();
                    }
                } catch (Throwable unused) {
                }
                ((kb_2) this.source).j = result;
                // Only attempts 0 to 3 reschedule, so a chain started at 0 runs at most five
                // times; the next run is submitted only while config.n is true.
                if (this.attempt < 4) {
                    if (result == null || !result.e0() || result.s0().equals("0000000000000000000000000000000000000000000000000000000000000000") || !result.f0() || !result.q0().x() || result.q0().u() == -2) {
                        kb_2 config2 = (kb_2) this.source;
                        int nextAttempt = this.attempt + 1;
                        if (config2.n) {
                            Future<?> submit = config2.b.submit(new DelayedTask(config2, nextAttempt));
                            if (nextAttempt == 0) {
                                config2.k = submit;
                            }
                        }
                    }
                }
                return;

            default:
                ka0 listener = ((ja0) this.source).x;
                if (listener != null) {
                    ((ra0) listener).onWindowVisibilityChanged(attempt);
                }
                return;
        }
    }
}
