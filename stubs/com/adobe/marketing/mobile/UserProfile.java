// Stands in for the Adobe Mobile SDK's UserProfile extension (not served by any registry): registering it
// only records it with the MobileCore stand-in.
package com.adobe.marketing.mobile;

public final class UserProfile {
  private UserProfile() {
  }

  public static void registerExtension() throws InvalidInitException {
    MobileCore.registerExtension("UserProfile");
  }
}
