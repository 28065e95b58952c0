// Stands in for the Nielsen app SDK's static log (the SDK is not served by any registry), under
// the name the app's code gives it: lines go to the Android log under "NielsenAppSdk".
package com.nielsen.app.sdk;

import android.util.Log;

public final class r2_2 {
  static final String TAG = "NielsenAppSdk";

  private r2_2() {
  }

  /** Logs one line; level 'E' is an error, 'W' a warning, anything else information. */
  public static void J(char level, String message) {
    if (level == 'E') {
      Log.e(TAG, message);
    } else if (level == 'W') {
      Log.w(TAG, message);
    } else {
      Log.i(TAG, message);
    }
  }
}
