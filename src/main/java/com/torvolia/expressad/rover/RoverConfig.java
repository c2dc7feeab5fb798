/*
 * Mutable static defaults: an interval preference key, a six-hour interval (21,600,000 ms) and
 * retry counts.
 */
package com.torvolia.expressad.rover;

public final class RoverConfig {

  public static String INTERVAL_TIME_KEY = "rover_interval_time";

  public static int INTERVAL_MILLIS = 6 * 60 * 60 * 1000;  // 6 hours

  public static int DEFAULT_RETRY_COUNT = 1;

  public static int MAX_RETRY_COUNT = 2;

}
