/*
 * Converts a numeric timestamp into a Joda-Time DateTime.
 */
package com.dortavik.trips.utils;

import org.joda.time.DateTime;

public class MappingUtils {

  /**
   * Joda reads the value as epoch milliseconds, default time zone.
   */
  public static DateTime convertToDateTime(long scheduledTime) {
    return new DateTime(scheduledTime);
  }
}
