package app.build;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pl.ukaszapps.soundpool";
  public static final String BUILD_TYPE = "release";
}
