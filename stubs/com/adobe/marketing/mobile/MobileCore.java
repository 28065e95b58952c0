// Stands in for the Adobe Experience Platform Mobile SDK core (not served by any registry): it
// keeps the application, the log level, the registered extensions and the configuration in memory;
// nothing is sent anywhere.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class MobileCore {

  private static Application application;
  private static LoggingMode logLevel = LoggingMode.ERROR;
  private static final Set<String> extensions = new LinkedHashSet<>();
  private static final Map<String, Object> configuration = new HashMap<>();
  private static boolean started;

  private MobileCore() {
  }

  public static void setApplication(Application app) {
    application = app;
  }

  public static Application getApplication() {
    return application;
  }

  public static void setLogLevel(LoggingMode mode) {
    logLevel = mode;
  }

  public static LoggingMode getLogLevel() {
    return logLevel;
  }

  public static void configureWithAppID(String appId) {
    // Only the ID is stored, where the SDK downloads the remote configuration for it.
    configuration.put("appId", appId);
  }

  public static void updateConfiguration(Map<String, ?> config) {
    if (config != null) {
      configuration.putAll(config);
    }
  }

  /** Starts the core once the extensions are registered; the callback runs when it has started. */
  public static void start(AdobeCallback<?> callback) {
    // Calls back at once on this thread, where the SDK calls back after its event hub starts.
    started = true;
    if (callback != null) {
      callback.call(null);
    }
  }

  public static boolean isStarted() {
    return started;
  }

  public static Map<String, Object> getConfiguration() {
    return Collections.unmodifiableMap(configuration);
  }

  public static Set<String> getRegisteredExtensions() {
    return Collections.unmodifiableSet(extensions);
  }

  /** An extension can only register once the application is known. */
  static void registerExtension(String name) throws InvalidInitException {
    if (application == null) {
      throw new InvalidInitException();
    }
    extensions.add(name);
  }
}
