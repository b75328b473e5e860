/*
 * Holds two shared int constants: a starting sequence of 0 and a minimum size of 1.
 */
package com.dortavik.trips.constant;

public class TripConstant {
  public static final int TRIP_STARTING_SEQ = 0;
  public static final int TRIP_TRACKING_MIN_SIZE =1;
}
