package tech.lanmevio.meetingsys;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission name used for JPush message delivery, scoped to this app's package.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="tech.lanmevio.meetingsys.permission.JPUSH_MESSAGE";
  }
}
