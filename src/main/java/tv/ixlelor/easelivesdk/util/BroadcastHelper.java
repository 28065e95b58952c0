package tv.ixlelor.easelivesdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.rq0;

import java.lang.reflect.Method;

public final class BroadcastHelper {
    public static final String TAG = rq0.h("IxleLor");

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // NoClassDefFoundError means the AndroidX class is absent at runtime; falls back to the
        // support library through reflection.
        try {
            r1.a_2.a(context).b(receiver, filter);
        } catch (NoClassDefFoundError ex) {
            //if the androidX library is missing, try the support library
            Class<?> x;
            try {
                x = Class.forName("android.support.v4.content.LocalBroadcastManager");
            } catch (ClassNotFoundException e) {
                // Neither library is present; logs and returns without registering.
                rq0.e(TAG, "LocalBroadcastManager is required", e);
                return;
            }
            try {
                Method getInstance = x.getMethod("getInstance", Context.class);
                x.getMethod("registerReceiver", BroadcastReceiver.class, IntentFilter.class).invoke(
                        getInstance.invoke(null, context),
                        receiver, filter
                );
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same fallback as register; when both libraries are missing, the intent is not delivered.
     */
    public static void send(Context context, Intent intent) {
        try {
            r1.a_2.a(context).c(intent);
        } catch (NoClassDefFoundError ex) {
            //if the androidX library is missing, try the support library
            Class<?> x;
            try {
                x = Class.forName("android.support.v4.content.LocalBroadcastManager");
            } catch (ClassNotFoundException e) {
                rq0.e(TAG, "LocalBroadcastManager is required", e);
                return;
            }
            try {
                Method getInstance = x.getMethod("getInstance", Context.class);
                x.getMethod("sendBroadcast", Intent.class).invoke(
                        getInstance.invoke(null, context),
                        intent
                );
            } catch (Exception e) {
            }
        }
    }

    /**
     * Must get the same receiver instance that was passed to register.
     */
    public static void unregister(Context context, BroadcastReceiver receiver) {
        try {
            r1.a_2.a(context).d(receiver);
        } catch (NoClassDefFoundError ex) {
            //if the androidX library is missing, try the support library
            Class<?> x;
            try {
                x = Class.forName("android.support.v4.content.LocalBroadcastManager");
            } catch (ClassNotFoundException e) {
                rq0.e(TAG, "LocalBroadcastManager is required", e);
                return;
            }
            try {
                Method getInstance = x.getMethod("getInstance", Context.class);
                x.getMethod("unregisterReceiver", BroadcastReceiver.class).invoke(
                        getInstance.invoke(null, context),
                        receiver
                );
            } catch (Exception e) {
            }
        }
    }
}
