/*
 * Serves a fixed reason id and reason text in two ways: locally through the getters, and to binder
 * callers through S4. In S4, code 1 replies with reasonId and code 2 with reasonText, each after a
 * no-exception marker. asInterface turns an IBinder into a MuteThisAdReason.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.ed_2;

public final class MuteThisAdReasonStub extends ed_2 implements MuteThisAdReason
{
    public final String reasonId;
    public final String reasonText;

    public MuteThisAdReasonStub(String reasonId, String reasonText)
    {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.reasonId = reasonId;
        this.reasonText = reasonText;
    }

    /**
     * Returns null for a null binder, and the local object when queryLocalInterface finds a
     * MuteThisAdReason under this descriptor. Otherwise it returns a MuteThisAdReasonProxy around
     * the binder.
     */
    public static MuteThisAdReason asInterface(IBinder binder)
    {
        if (binder == null)
            return null;

        IInterface iInterface = binder
                .queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");

        if (iInterface instanceof MuteThisAdReason)
            return (MuteThisAdReason) iInterface;

        return new MuteThisAdReasonProxy(binder);
    }

    @Override
    public final boolean S4(int code, Parcel arg1, Parcel arg2)
    {
        if (code != 1)
        {
            // Any code other than 1 or 2 returns false, so the transaction counts as not handled.
            if (code != 2)
                return false;

            // getReasonText()
            arg2.writeNoException();
            arg2.writeString(reasonText);
        }
        else
        {
            // getReasonId()
            arg2.writeNoException();
            arg2.writeString(reasonId);
        }

        return true;
    }

    @Override
    public final String getReasonId()
    {
        return reasonId;
    }

    @Override
    public final String getReasonText()
    {
        return reasonText;
    }
}
