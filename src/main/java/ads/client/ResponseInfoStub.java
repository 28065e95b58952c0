/*
 * Server and client halves of IResponseInfo. asInterface turns a binder into a ResponseInfo, using
 * the local object when the binder has one of the right type and a ResponseInfoProxy otherwise. S4
 * answers codes 1 to 6 by casting itself to gp0 and writing one of its fields, or its zzf()
 * result, into reply, so a subclass that handles these codes must be a gp0 or the cast throws
 * ClassCastException.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ed_2;
import com.google.android.gms.internal.ads.fd_2;
import com.google.android.gms.internal.ads.gp0;

public abstract class ResponseInfoStub extends ed_2 implements ResponseInfo {
    public ResponseInfoStub() {
        super("com.google.android.gms.ads.internal.client.IResponseInfo");
    }

    public static ResponseInfo asInterface(IBinder iBinder) {
        // A null binder gives null, not a proxy.
        if (iBinder == null) {
            return null;
        }
        // A local object that is not a ResponseInfo also falls through to a new proxy.
        IInterface iface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
        return iface instanceof ResponseInfo ? (ResponseInfo) iface : new ResponseInfoProxy(iBinder);
    }

    @Override
    public final boolean S4(int code, Parcel data, Parcel reply) {
        String responseId;
        // Codes map as 1 to h, 2 to i, 3 to list l, 4 to zzf(), 5 to p and 6 to j; any other code
        // returns false without writing.
        if (code != 1) {
            if (code == 2) {
                responseId = ((gp0) this).i;
                reply.writeNoException();
                reply.writeString(responseId);
                return true;
            }
            if (code != 3) {
                if (code != 4) {
                    if (code != 5) {
                        if (code != 6) {
                            return false;
                        }
                        String adUnitId = ((gp0) this).j;
                        reply.writeNoException();
                        reply.writeString(adUnitId);
                    } else {
                        gp0 info = (gp0) this;
                        reply.writeNoException();
                        fd_2.d(reply, info.p);
                    }
                } else {
                    ResponseInfoParcel parcel = ((gp0) this).zzf();
                    reply.writeNoException();
                    fd_2.d(reply, parcel);
                }
            } else {
                gp0 info = (gp0) this;
                reply.writeNoException();
                // writeTypedList writes the length and then each element, so l must hold
                // Parcelable entries; a null list is written as -1.
                reply.writeTypedList(info.l);
            }
        } else {
            responseId = ((gp0) this).h;
            reply.writeNoException();
            reply.writeString(responseId);
        }
        // Codes 1 and 3 to 6 reach this return after writing; code 2 returns true earlier.
        return true;
    }
}
