/*
 * Client-side proxy for the session manager: each method fills a parcel and passes it with a fixed
 * code from 1 to 8 to an inherited helper. Listener and callback methods write the object itself
 * into the parcel. Getters take a reply parcel and either read a single int from it or hand it to
 * ResultParser to build a DiscoveryResult.
 */
package app.cast;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.a_2;
import com.google.android.gms.internal.cast.h0_2;

import binder.ResultParser;
import remote.DiscoveryResult;

public final class SessionManagerProxy extends a_2 implements SessionManager {
    public SessionManagerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.cast.framework.ISessionManager");
    }

    @Override
    public final void removeSessionManagerListener(SessionManagerListener sessionListener) throws RemoteException {
        Parcel parcel = L();
        h0_2.d(parcel, sessionListener);
        // Code 5 pairs with code 4 in addSessionManagerListener, and every code must match the
        // remote side's numbering.
        f2(5, parcel);
    }

    @Override
    public final void setSessionFlag(boolean z) throws RemoteException {
        Parcel parcel = L();
        int i = h0_2.a;
        // The boolean is sent as two ints: a leading 1, then 1 for true or 0 for false, so false
        // writes 1 then 0.
        parcel.writeInt(1);
        parcel.writeInt(z ? 1 : 0);
        f2(6, parcel);
    }

    @Override
    public final void addSessionStateCallback(SessionStateCallback sessionStateCallback) throws RemoteException {
        Parcel parcel = L();
        h0_2.d(parcel, sessionStateCallback);
        f2(2, parcel);
    }

    @Override
    public final void removeSessionStateCallback(SessionStateCallback sessionStateCallback) throws RemoteException {
        Parcel parcel = L();
        h0_2.d(parcel, sessionStateCallback);
        f2(3, parcel);
    }

    @Override
    public final void addSessionManagerListener(SessionManagerListener sessionListener) throws RemoteException {
        Parcel parcel = L();
        h0_2.d(parcel, sessionListener);
        f2(4, parcel);
    }

    @Override
    public final int getStateCode() throws RemoteException {
        Parcel reply = M1(8, L());
        int readInt = reply.readInt();
        // The reply is recycled only after its int has been read, because a recycled parcel must
        // not be read.
        reply.recycle();
        return readInt;
    }

    @Override
    public final DiscoveryResult getWrappedSession() throws RemoteException {
        return ResultParser.parse(M1(1, L()));
    }

    @Override
    public final DiscoveryResult getWrappedContext() throws RemoteException {
        return ResultParser.parse(M1(7, L()));
    }
}
