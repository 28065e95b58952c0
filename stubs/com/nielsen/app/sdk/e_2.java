// Stands in for the Nielsen app SDK's notifier interface (the SDK is not served by any registry),
// under the name the app's code gives it: the SDK reports its events to it as text. The older
// callers (utilities/analytics/NielsenProvider, the SDK's IAppNotifier) take the same events as
// onAppSdkEvent(timestamp, code, description).
package com.nielsen.app.sdk;

public interface e_2 {
  default void a(String message) {
    onAppSdkEvent(System.currentTimeMillis(), 0, message);
  }

  default void onAppSdkEvent(long timestamp, int code, String description) {}
}
