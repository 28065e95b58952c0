/*
 * Client proxy for IOnPaidEventListener: onPaidEvent writes the ad value into a fresh parcel from
 * L and sends it through f2 as transaction 1.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.dd_2;
import com.google.android.gms.internal.ads.fd_2;

public final class OnPaidEventProxy extends dd_2 implements FullScreenContentCallback {
    public OnPaidEventProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    @Override // ads.client.FullScreenContentCallback
    public final void onPaidEvent(AdValueParcel adValue) {
        Parcel parcel = L();
        fd_2.c(parcel, adValue);
        f2(1, parcel);
    }
}
