package com.ralsanix.et16;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.kleintools.kleinet_16borescope";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2025090408;
  public static final String VERSION_NAME = "V1.0.2";
}
