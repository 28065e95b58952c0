/*
 * Nine remote calls that ClientApiStub decodes from parcels and forwards to a subclass. Each takes
 * a DiscoveryResult wrapper first and, except zzl, ends with an int. R0, z0 and b1 share one
 * signature with an AdSizeParcel, a String and a t00, while d3 drops the t00. Z0 and h2 take a
 * String and a t00; u3 and Y1 take only a t00.
 */
package ads.client;

import android.os.IInterface;

import ce.DiscoveryResult;

import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.d80;
import com.google.android.gms.internal.ads.i30;
import com.google.android.gms.internal.ads.p30;
import com.google.android.gms.internal.ads.t00;

public interface ClientApiService extends IInterface {

    IAdManager R0(DiscoveryResult iObjectWrapper, AdSizeParcel adSize, String str, t00 remote, int i);

    AdLoaderBuilder Z0(DiscoveryResult iObjectWrapper, String str, t00 remote, int i);

    IAdManager z0(DiscoveryResult iObjectWrapper, AdSizeParcel adSize, String str, t00 remote, int i);

    p30 zzl(DiscoveryResult iObjectWrapper);

    IAdManager d3(DiscoveryResult iObjectWrapper, AdSizeParcel adSize, String str, int i);

    a60 h2(DiscoveryResult iObjectWrapper, String str, t00 remote, int i);

    IAdManager b1(DiscoveryResult iObjectWrapper, AdSizeParcel adSize, String str, t00 remote, int i);

    d80 u3(DiscoveryResult iObjectWrapper, t00 remote, int i);

    i30 Y1(DiscoveryResult iObjectWrapper, t00 remote, int i);
}
