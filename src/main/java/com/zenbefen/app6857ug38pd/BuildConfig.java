package com.zenbefen.app6857ug38pd;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenbefen.app6857ug38pd";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "4.2.4";
  public static final int VERSION_CODE = 524;
}
