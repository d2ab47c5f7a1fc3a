package com.braridor.pokeratlasmobile;

/** Properties of this build */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.braridor.pokeratlasmobile";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 225;
  public static final String VERSION_NAME = "4.7.4";
  // Fields from build type: release
  public static final String API_BASE_URL = "https://www.cardroom-guide.example";
  public static final String POKER_ATLAS_WWW_HOST = "www.cardroom-guide.example";
  public static final String POKER_ATLAS_HOST = "cardroom-guide.example";
  public static final String WEB_SOCKET_URL = "wss://tourn-clock.cardroom-guide.example";
}
