// Stands in for the Adobe Mobile SDK's registration failure (not served by any registry).
package com.adobe.marketing.mobile;

public class InvalidInitException extends Exception {
  public InvalidInitException() {
    super("The application is not set; call MobileCore.setApplication first");
  }
}
