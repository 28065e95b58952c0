/*
 * Implements onAdShown over a binder under the metadata-changed listener descriptor by calling f2
 * with code 1, writing no arguments.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.dd_2;

public final class AdMetadataChangedListenerProxy extends dd_2 implements AdShowListener {
    public AdMetadataChangedListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnAdMetadataChangedListener");
    }

    @Override
    public final void onAdShown() {
        f2(1, L());
    }
}
