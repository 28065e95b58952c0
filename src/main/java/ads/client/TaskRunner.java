/*
 * Runnable that picks one of four jobs from taskType and casts taskData to the matching type. Type
 * 0 reports a FallbackAdLoader load failure, type 1 acts on the x field of a ja0, and type 2
 * clears an app set ID from shared preferences once it has expired. Any other type treats taskData
 * as a d0_2, logs a timeout for it and passes 101 to its b method.
 */
package ads.client;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.i90;
import com.google.android.gms.internal.ads.ja0;
import com.google.android.gms.internal.ads.ka0;
import com.google.android.gms.internal.ads.ra0;

import he.AppSetIdInfo;

public final class TaskRunner implements Runnable {
    /**
     * run casts taskData without checking, so its runtime type must match taskType or a
     * ClassCastException follows.
     */
    public final int taskType;
    public final Object taskData;

    public TaskRunner(Object obj, int i) {
        this.taskType = i;
        this.taskData = obj;
    }

    public TaskRunner(AppSetIdInfo appSetIdInfo) {
        // Fixes the type at 2 so an AppSetIdInfo always reaches the expiry check.
        this.taskType = 2;
        this.taskData = appSetIdInfo;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        Object obj = this.taskData;
        AdInfo adInfo;
        switch (i) {
            case 0:
                // The listener is read at run time, so one set or replaced after posting is the
                // one notified, and a null listener means nothing is sent.
                adInfo = ((FallbackAdLoader) obj).listener;
                if (adInfo != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        // Error code 1 is passed; a RemoteException from the callback is caught
                        // and logged, not rethrown.
                        adInfo.onAdFailedToLoad(1);
                    } catch (RemoteException e) {
                        i90.h("Could not notify onAdFailedToLoad event.", e);
                    }
                }
                return;
            case 1:
                ja0 owner = (ja0) obj;
                ka0 current = owner.x;
                // Nothing happens when x is null; otherwise x must be an ra0 for the cast to
                // succeed.
                if (current != null) {
                    ra0 target = (ra0) current;
                    target.c("pause");
                    target.b();
                    target.o = false;
                    ((ra0) owner.x).g();
                }
                return;
            case 2:
                AppSetIdInfo appSetIdInfo = (AppSetIdInfo) obj;
                Context context = appSetIdInfo.context;
                // -1 is the default when no time was ever stored, and it keeps expiry at -1 so
                // nothing is cleared.
                long lastUsed = context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                // The ID expires 390 days after it was last used
                long expiry = lastUsed != -1 ? lastUsed + 33696000000L : -1L;
                // For example, lastUsed = 1,000,000 gives expiry = 33,697,000,000, and both keys
                // are cleared only once currentTimeMillis exceeds that value.
                if (expiry != -1 && System.currentTimeMillis() > expiry) {
                    Context context2 = appSetIdInfo.context;
                    // Each key is removed with its own commit; a failed first commit is logged and
                    // the second removal still runs.
                    if (!context2.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID generated for App ".concat(String.valueOf(context2.getPackageName())));
                    }
                    if (!context2.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID last used time for App ".concat(String.valueOf(context2.getPackageName())));
                    }
                }
                return;
            default:
                Object[] args = new Object[1];
                // Any type other than 0, 1 and 2 lands here, so taskData must be a d0_2.
                com.google.android.gms.internal.cast.d0_2 transfer = (com.google.android.gms.internal.cast.d0_2) obj;
                args[0] = transfer.e;
                com.google.android.gms.internal.cast.d0_2.i.e("transfer with type = %d has timed out", args);
                // The timeout is logged before 101 is passed to transfer.b.
                transfer.b(101);
                return;
        }
    }
}
