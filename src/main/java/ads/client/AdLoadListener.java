/*
 * Declares a single no-argument callback, onAdEvent, on a Binder IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface AdLoadListener extends IInterface {
    void onAdEvent();
}
