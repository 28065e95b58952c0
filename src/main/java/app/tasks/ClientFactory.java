/*
 * Creates the cast client for the API framework: the untyped options object is cast to ApiOptions,
 * and its device, listener and extras go into a new CastClient along with the framework's context,
 * looper, settings and callbacks.
 */
package app.tasks;

import android.content.Context;
import android.os.Looper;

import castapi.ApiOptions;

import castinternal.CastClient;

public final class ClientFactory extends com.google.android.gms.common.api.a_2.a_3 {

    @Override
    public final com.google.android.gms.common.api.a_2.e_2 buildClient(Context context, Looper looper, com.google.android.gms.common.internal.c_2 settings, Object obj, com.google.android.gms.common.api.d_2.a_2 connectionCallbacks, com.google.android.gms.common.api.d_2.b_2 failureListener) {
        ApiOptions apiOptions = (ApiOptions) obj;
        com.google.android.gms.common.internal.o_2.i(apiOptions, "Setting the API options is required.");
        return new CastClient(context, looper, settings, apiOptions.device, 0, apiOptions.listener, apiOptions.extras, connectionCallbacks, failureListener);
    }
}
