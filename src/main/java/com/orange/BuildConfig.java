package com.orange;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.orange";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 92;
  public static final String versionName = "3.21.0";

  public static final String buildNumber = "92";
  public static final String baseVersionName = "3.21.0";
  public static final String atlasPatchFlavor = "atlas_tpatch";
  public static final String baseApkMessage = "I am the base apk";
  public static final String patchVersion = "0";
  public static final String fullVersionName = "3.21.0-0";
  public static final String channel = "all";
  public static final String buildId = "12333";
  public static final int buildFlag = 0;
}
