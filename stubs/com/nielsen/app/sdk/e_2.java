// Stands in for the Nielsen app SDK's notifier interface (the SDK is not served by any registry),
// under the name the app's code gives it: the SDK reports its events to it as text.
package com.nielsen.app.sdk;

public interface e_2 {
  void a(String message);
}
