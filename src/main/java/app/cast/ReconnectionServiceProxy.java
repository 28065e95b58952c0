/*
 * Forwards reconnection-service lifecycle calls across a binder as numbered transactions under the
 * IReconnectionService descriptor, and reads back an int or a binder where the call returns one.
 */
package app.cast;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReconnectionServiceProxy extends com.google.android.gms.internal.cast.a_2 implements ReconnectionService {
    public ReconnectionServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.IReconnectionService");
    }

    @Override
    public final int onActivityResult(int requestCode, int resultCode, Intent intent) throws RemoteException {
        Parcel data = L();
        // The remote side reads the intent first and then the two ints, so changing this write
        // order would break decoding.
        com.google.android.gms.internal.cast.h0_2.c(data, intent);
        data.writeInt(requestCode);
        data.writeInt(resultCode);
        Parcel reply = M1(2, data);
        int readInt = reply.readInt();
        // The value is read before recycle, because a recycled Parcel goes back to the pool and
        // must not be read again.
        reply.recycle();
        return readInt;
    }

    @Override
    public final IBinder onBind(Intent intent) throws RemoteException {
        Parcel data = L();
        com.google.android.gms.internal.cast.h0_2.c(data, intent);
        Parcel reply = M1(3, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }

    @Override
    public final void onCreate() throws RemoteException {
        // Unlike onActivityResult and onBind, these calls send through f2 and read no reply.
        f2(1, L());
    }

    @Override
    public final void onDestroy() throws RemoteException {
        f2(4, L());
    }
}
