package com.brideria.nesnplayer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brideria.nesnplayer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 1641315747;
  public static final String VERSION_NAME = "4.6";
  public static final String APP_BUILD_NUMBER = "1641315747";
  public static final String NESN_AWS_URL = "https://api-host.example";
  public static final String REMOTE_API_URL = "https://remote-api.example";
}
