/*
 * Provides the three ways an AdActionBase subclass can obtain a rewarded ad. The fallback reports
 * a "rewarded" no-ads event and returns a FallbackRewardedAd. The remote path asks
 * ClientApiService for a rewarded ad manager. The local path loads ChimeraRewardedAdCreatorImpl
 * through l90 and asks it for a binder. All three use the context, ad unit id and config given at
 * construction.
 */
package ads.client;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.i90;
import com.google.android.gms.internal.ads.l90;
import com.google.android.gms.internal.ads.q00;
import com.google.android.gms.internal.ads.t00;
import com.google.android.gms.internal.ads.y50;
import com.google.android.gms.internal.ads.zq_2;
import com.google.android.gms.internal.ads.zzcgs;

public final class RewardedAdCreator extends AdActionBase {

    public final Context context;
    public final String adUnitId;
    public final t00 adConfig;

    public RewardedAdCreator(Context context, String adUnitId, q00 adConfig) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adConfig = adConfig;
    }

    @Override
    public final Object createFallbackAd() {
        AdFallbackHandler.sendNoAdsFallback(this.context, "rewarded");
        return new FallbackRewardedAd();
    }

    @Override
    public final Object createRemoteAd(ClientApiService clientApiService) {
        // The trailing integer is sent as the client version and matches VersionInfo's default
        // clientVersion, 223104000.
        return clientApiService.createRewardedAdManager(new dynamic.ObjectWrapper(this.context), this.adUnitId, this.adConfig, 223104000);
    }

    @Override
    public final Object createLocalAd() {
        String adUnitId = this.adUnitId;
        t00 adConfig = this.adConfig;
        Context context = this.context;
        // The context is wrapped in an ObjectWrapper so it can be passed to the creator across the
        // binder.
        dynamic.ObjectWrapper objectWrapper = new dynamic.ObjectWrapper(context);
        try {
            e60 creator = (e60) l90.a(context, "com.google.android.gms.ads.rewarded.ChimeraRewardedAdCreatorImpl", zq_2.h);
            // A null binder means the creator produced no ad, and the method returns null.
            IBinder binder = creator.t3(objectWrapper, adUnitId, adConfig);
            if (binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardedAd");
            // An object in the same process is used directly as a60; otherwise the binder is
            // wrapped in a y50 proxy.
            return localInterface instanceof a60 ? (a60) localInterface : new y50(binder);
        } catch (zzcgs | RemoteException e) {
            i90.i("#007 Could not call remote method.", e);
            return null;
        }
    }
}
