// Stands in for the Adobe Mobile SDK's callback interface (not served by any registry).
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
  void call(T value);
}
