package com.telvezo.android.cards;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telvezo.android.burracoita";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "brit";
  public static final int VERSION_CODE = 198;
  public static final String VERSION_NAME = "1.1.160-brit";
}
