package com.jalvelix.hopetest;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvelix.hopetest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tao_bao";
  public static final int VERSION_CODE = 207;
  public static final String VERSION_NAME = "3.10.01";
  public static final String API_BASE_URL = "https://main.site.example/services/";
  public static final String API_BASE_URL_V2 = "https://api.main.site.example/";
  public static final String API_VIDEO_BASE_URL = "https://video.site.example/services/";
}
