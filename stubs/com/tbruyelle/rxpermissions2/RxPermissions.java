// Stands in for the RxPermissions library (published outside Maven Central): reports whether
// the activity already holds the permissions; no system dialog is shown, so what is not granted
// stays refused.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

public class RxPermissions {

  private final Activity activity;

  public RxPermissions(Activity activity) {
    this.activity = activity;
  }

  /** Emits true when every permission is granted, else false. */
  public Observable<Boolean> request(String... permissions) {
    return Observable.fromCallable(() -> {
      for (String permission : permissions) {
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      return true;
    });
  }
}
