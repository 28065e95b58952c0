/*
 * Remote creator bound to the MobileAdsSettingManagerCreatorImpl class name; it turns the binder
 * it receives into a settings manager creator proxy.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.dynamic.RemoteCreator;

public final class MobileAdsSettingManagerCreator extends RemoteCreator {
    public MobileAdsSettingManagerCreator() {
        super("com.google.android.gms.ads.MobileAdsSettingManagerCreatorImpl");
    }

    @Override // com.google.android.gms.dynamic.RemoteCreator
    public final Object getRemoteCreator(IBinder iBinder) {
        // A null binder yields null. A local interface that is already a
        // SettingManagerCreatorProxy is reused; any other binder is wrapped in a new proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
        return localInterface instanceof SettingManagerCreatorProxy ? (SettingManagerCreatorProxy) localInterface : new SettingManagerCreatorProxy(iBinder);
    }
}
