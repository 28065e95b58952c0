// Stands in for the Adobe Mobile SDK's Signal extension (not served by any registry): registering it
// only records it with the MobileCore stand-in.
package com.adobe.marketing.mobile;

public final class Signal {
  private Signal() {
  }

  public static void registerExtension() throws InvalidInitException {
    MobileCore.registerExtension("Signal");
  }
}
