package com.obmenix.ma.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obmenix.memphis311.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "memphis311";
  public static final int VERSION_CODE = 4634;
  public static final String VERSION_NAME = "6.0.1.4634";
  public static final String APP_ID = "Memphis-311";
  public static final String APP_TITLE = "Memphis 311";
}
