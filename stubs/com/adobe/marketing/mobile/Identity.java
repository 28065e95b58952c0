// Stands in for the Adobe Mobile SDK's Identity extension (not served by any registry): registering it
// only records it with the MobileCore stand-in.
package com.adobe.marketing.mobile;

public final class Identity {
  private Identity() {
  }

  public static void registerExtension() throws InvalidInitException {
    MobileCore.registerExtension("Identity");
  }
}
