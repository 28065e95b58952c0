/*
 * Sends an ad manager creation call through a binder under the creator descriptor. createAdManager
 * writes its arguments into the parcel l in a fixed order, passes code 2 to M1, reads a strong
 * binder from the reply, recycles the reply, and returns that binder.
 */
package ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.dd_2;
import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.t00;

import dynamic.ObjectWrapper;

public final class AdManagerCreatorProxy extends dd_2
{
    public AdManagerCreatorProxy(IBinder iBinder)
    {
        super(iBinder, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    public final IBinder createAdManager(ObjectWrapper context, AdSizeParcel adSizeParcel, String adUnitId, t00 t00v, int extense)
    {
        Parcel l = L();
        fd_2.e(l, context);
        fd_2.c(l, adSizeParcel);
        l.writeString(adUnitId);
        fd_2.e(l, t00v);
        l.writeInt(223104000);
        l.writeInt(extense);
        Parcel k = M1(2, l);
        IBinder readStrongBinder = k.readStrongBinder();
        k.recycle();
        return readStrongBinder;
    }
}
