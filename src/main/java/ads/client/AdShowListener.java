/*
 * Declares a single no-argument callback, onAdShown, on a Binder IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface AdShowListener extends IInterface {
    void onAdShown();
}
