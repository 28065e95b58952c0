/*
 * Receiving end for ad-click binder calls: code 1 runs onAdClicked, which forwards to the
 * ConfigService given at construction.
 */
package ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.ed_2;

public final class AdClickListenerStub extends ed_2 implements AdClickListener {
    public final ConfigService listener;

    public AdClickListenerStub(ConfigService configService) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = configService;
    }

    @Override
    public final boolean S4(int code, Parcel data, Parcel reply) {
        // Only code 1 is handled, and it reads nothing from data; any other code returns false and
        // leaves reply untouched.
        if (code == 1) {
            onAdClicked();
            reply.writeNoException();
            return true;
        }
        return false;
    }

    @Override
    public final void onAdClicked() {
        listener.onAdClicked();
    }
}
