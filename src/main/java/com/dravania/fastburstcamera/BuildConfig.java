package com.dravania.fastburstcamera;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public final static String APPLICATION_ID = "com.dravania.fastburstcamera";
  public final static String BUILD_TYPE = "release";
  public final static String FLAVOR = "google";
  public final static int VERSION_CODE = 807;
  public final static String VERSION_NAME = "8.0.7";
  public static final boolean DEBUG = false;
  public static final String store = "google";
  public static final Boolean aviary=false;
  public static final Boolean denerpingo=true;
  public static final Boolean isLiteVersion=aviary;
  public static final Boolean isTrialVersion=isLiteVersion;
  public static final Boolean vote=isTrialVersion;
}
