/*
 * Implements onAdEvent over a binder under the metadata listener descriptor by calling f2 with
 * code 1, writing no arguments.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.dd_2;

public final class AdMetadataListenerProxy extends dd_2 implements AdLoadListener {
    public AdMetadataListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public final void onAdEvent() {
        f2(1, L());
    }
}
