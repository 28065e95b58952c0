/*
 * Binder interface with one no-argument callback, onAdClicked.
 */
package ads.client;

import android.os.IInterface;

public interface AdClickListener extends IInterface {

    void onAdClicked();

}
