package arpa.ntocctms.wiseluckhingdriver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Custom permission string declared by this app for JPush message delivery.
     */
    public static final String JPUSH_MESSAGE="arpa.ntocctms.wiseluckhingdriver.permission.JPUSH_MESSAGE";
  }
}
