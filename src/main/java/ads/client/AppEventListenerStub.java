/*
 * Binder stub registered under the IAppEventListener descriptor. Transaction code 1 reads a name
 * string and a data string, hands them to i4 on the al_2 subclass, and writes a no-exception
 * reply.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.al_2;
import com.google.android.gms.internal.ads.ed_2;
import com.google.android.gms.internal.ads.fd_2;

public abstract class AppEventListenerStub extends ed_2 implements AdListener {
    public static final int TRANSACTION_CODE = 0;

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    @Override // com.google.android.gms.internal.ads.ed_2
    public final boolean S4(int code, Parcel parcel, Parcel reply) {
        // Any other code returns false, leaving the transaction unhandled here.
        if (code != 1) {
            return false;
        }
        String name = parcel.readString();
        String data = parcel.readString();
        fd_2.b(parcel);
        ((al_2) this).i4(name, data);
        reply.writeNoException();
        return true;
    }
}
