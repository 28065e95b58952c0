/*
 * Dispatches incoming binder transactions for the inspector-closed listener descriptor given to
 * the superclass. S4 accepts only code 1: it builds an InspectorEvent from arg1 with
 * InspectorEvent.CREATOR, hands it to the subclass's onAdInspectorClosed and then writes a
 * no-exception reply.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ed_2;
import com.google.android.gms.internal.ads.fd_2;

public abstract class AdInspectorClosedListenerStub extends ed_2 implements AdInspectorClosedListener
{
    public AdInspectorClosedListenerStub()
    {
        super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
    }

    @Override
    public final boolean S4(int code, Parcel arg1, Parcel arg2)
    {
        if (code == 1)
        {
            // onAdInspectorClosed(InspectorEvent)
            InspectorEvent inspectorEvent = (InspectorEvent) fd_2.a(arg1, InspectorEvent.CREATOR);
            fd_2.b(arg1);
            onAdInspectorClosed(inspectorEvent);
            arg2.writeNoException();
            return true;
        }

        return false;
    }
}
