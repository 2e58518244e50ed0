package lanvotec.christmas_solitaire_tripeaks;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "lanvotec.christmas_solitaire_tripeaks";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "GooglePlay";
  public static final int VERSION_CODE = 2000032;
  public static final String VERSION_NAME = "1.53.28-g";
  public static final boolean GOOGLESTORE = true;
  public static final String BUILD_FLAVOR = "GOOGLESTORE";
}
