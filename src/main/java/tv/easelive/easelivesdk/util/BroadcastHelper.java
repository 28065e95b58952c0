/*
 * Routes local broadcast registration, sending and unregistration through the AndroidX
 * LocalBroadcastManager. When that class can't be loaded, it falls back by reflection to the
 * support-library class of the same name. Each method follows the same path: it calls AndroidX
 * directly, and on NoClassDefFoundError it looks up the support class by name. If that class is
 * also absent, it logs an error and returns; otherwise it gets the instance through static
 * getInstance(context) and invokes the matching method. The class keeps no state beyond its log
 * tag.
 */
package tv.easelive.easelivesdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;



import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.reflect.Method;

public final class BroadcastHelper {
    /**
     * Used only for the error logged when neither broadcast manager class is present.
     */
    public static final String TAG = Logger.tag("EaseLive");

    /**
     * Receivers registered here get only intents passed through send, because both use the same
     * per-app LocalBroadcastManager.
     */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            // A missing AndroidX class fails at this call with NoClassDefFoundError, which is an
            // Error rather than an Exception, so the catch names that type.
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
        } catch (NoClassDefFoundError ex) {
            //if the androidX library is missing, try the support library
            Class<?> x;
            try {
                // Looking the class up by string keeps the support library off the compile-time
                // classpath.
                x = Class.forName("android.support.v4.content.LocalBroadcastManager");
            } catch (ClassNotFoundException e) {
                Logger.e(TAG, "LocalBroadcastManager is required", e);
                return;
            }
            try {
                // getInstance is static, so it is invoked with a null target, and its result
                // becomes the instance that registerReceiver is invoked on.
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
     * Delivers only to receivers registered through register, within this process.
     */
    public static void send(Context context, Intent intent) {
        try {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (NoClassDefFoundError ex) {
            //if the androidX library is missing, try the support library
            Class<?> x;
            try {
                x = Class.forName("android.support.v4.content.LocalBroadcastManager");
            } catch (ClassNotFoundException e) {
                Logger.e(TAG, "LocalBroadcastManager is required", e);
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
     * Pass the same receiver instance that was given to register.
     */
    public static void unregister(Context context, BroadcastReceiver receiver) {
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        } catch (NoClassDefFoundError ex) {
            //if the androidX library is missing, try the support library
            Class<?> x;
            try {
                x = Class.forName("android.support.v4.content.LocalBroadcastManager");
            } catch (ClassNotFoundException e) {
                Logger.e(TAG, "LocalBroadcastManager is required", e);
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
