package eu.valretec.passpointsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "eu.valretec.passpointsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String KEYCLOAK_REALM = "administration-console";
  public static final String KEYCLOAK_URL = "https://keycloak.sdk-vendor.example/";
  public static final String PASSPOINT_URL = "https://gw.sdk-vendor.example/api/app-connect/api/";
  public static final String SDK_VERSION = "0.1.68";
}
