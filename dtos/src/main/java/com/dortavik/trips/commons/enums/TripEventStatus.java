package com.dortavik.trips.commons.enums;

/**
 * The state of a trip, as its trip event records it; stored by name.
 */
public enum TripEventStatus {
  CREATED,
  DISPATCHED,
  ARRIVED,
  COMPLETED,
  CANCELLED,
  DELETED
}
