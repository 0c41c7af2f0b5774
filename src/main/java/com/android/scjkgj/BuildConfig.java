package com.android.scjkgj;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.android.scjkgj";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dev";
  public static final int VERSION_CODE = 20190523;
  public static final String VERSION_NAME = "2.6.0";
  public static final String APP_ROOT = "https://app.example";
  public static final String AUTH_ROOT = "https://auth.example";
}
