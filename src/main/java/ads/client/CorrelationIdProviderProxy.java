/*
 * Wraps an IBinder with the ICorrelationIdProvider descriptor string and hands both to dd_2.
 */
package ads.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.dd_2;

public final class CorrelationIdProviderProxy extends dd_2 {
    public CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ICorrelationIdProvider");
    }

}
