/*
 * Unit tests of ValidateDtoUtil without Spring, run by calling its static validators directly.
 * Each rule is shown by one accepted input and the exact TripException message of each rejected
 * one. The local builders set only the fields that the rules read.
 */
package com.dortavik.trips.utils;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dortavik.trips.commons.dtos.TripDTO;
import com.dortavik.trips.commons.dtos.TripTrackingDTO;
import com.dortavik.trips.exceptions.TripException;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ValidateDtoUtilTest {

  /**
   * Requires a TripException, not just any exception, and the exact message.
   */
  private static void fails(String message, Executable validation) {
    assertEquals(message, assertThrows(TripException.class, validation).getMessage());
  }

  private static TripDTO trip(Long id, List<TripTrackingDTO> stops) {
    return TripDTO.builder().id(id).tripTrackingDTOList(stops).build();
  }

  private static TripTrackingDTO stop(Long id, Long tripId, String locationCode, Integer sequence) {
    return TripTrackingDTO.builder().id(id).tripId(tripId).locationCode(locationCode)
        .sequence(sequence).build();
  }

  @Test
  void tripCreateRules() {
    // A valid create needs a null trip id and at least one stop; the stop here has no id of its
    // own.
    List<TripTrackingDTO> stops = List.of(stop(null, 1L, "a", 0));
    assertDoesNotThrow(() -> ValidateDtoUtil.validateTripDTOForCreateTrip(trip(null, stops)));
    fails("Trip DTO is null", () -> ValidateDtoUtil.validateTripDTOForCreateTrip(null));
    fails("Trip id should be null",
        () -> ValidateDtoUtil.validateTripDTOForCreateTrip(trip(1L, stops)));
    TripDTO withEvents = trip(null, stops);
    // Even an empty event list is refused, so any non-null event list fails on create.
    withEvents.setTripEventDTOList(List.of());
    fails("trip event list should be empty",
        () -> ValidateDtoUtil.validateTripDTOForCreateTrip(withEvents));
    fails("TripTrackingDTOList should have size >= 1",
        () -> ValidateDtoUtil.validateTripDTOForCreateTrip(trip(null, List.of())));
  }

  @Test
  void tripUpdateRules() {
    // Update only needs the trip id; a null tracking list passes.
    assertDoesNotThrow(() -> ValidateDtoUtil.validateTripDTOForUpdateTrip(trip(1L, null)));
    fails("Trip id shouldn't be null",
        () -> ValidateDtoUtil.validateTripDTOForUpdateTrip(trip(null, null)));
  }

  @Test
  void tripListRules() {
    // An empty list passes bulk create.
    assertDoesNotThrow(() -> ValidateDtoUtil.validateTripDTOListForBulkCreate(List.of()));
    fails("Trip DTO List is null", () -> ValidateDtoUtil.validateTripDTOListForBulkUpdate(null));
    // Arrays.asList is used because List.of refuses null elements. The second element fails the
    // per-trip null check, so each element is checked.
    fails("Trip DTO is null",
        () -> ValidateDtoUtil.validateTripDTOListForBulkUpdate(Arrays.asList(trip(1L, null), null)));
  }

  @Test
  void trackingRules() {
    // Create needs a null id, a trip id, a non-empty location code and a sequence. Update differs
    // by requiring the id.
    assertDoesNotThrow(
        () -> ValidateDtoUtil.validateTripTrackingDTOForCreate(stop(null, 1L, "a", 0)));
    assertDoesNotThrow(
        () -> ValidateDtoUtil.validateTripTrackingDTOForUpdate(stop(1L, 1L, "a", 0)));
    fails("trip id is null in trip tracking",
        () -> ValidateDtoUtil.validateTripTrackingDTOForCreate(stop(null, null, "a", 0)));
    fails("location code is empty in trip tracking",
        () -> ValidateDtoUtil.validateTripTrackingDTOForUpdate(stop(1L, 1L, "", 0)));
    fails("sequence is null in trip tracking",
        () -> ValidateDtoUtil.validateTripTrackingDTOForCreate(stop(null, 1L, "a", null)));
    fails("id is not null for creating trip tracking",
        () -> ValidateDtoUtil.validateTripTrackingDTOForCreate(stop(1L, 1L, "a", 0)));
    fails("id is null for updating trip tracking",
        () -> ValidateDtoUtil.validateTripTrackingDTOForUpdate(stop(null, 1L, "a", 0)));
    // A null list gets the "is empty" message.
    fails("trip tracking DTO list is empty",
        () -> ValidateDtoUtil.validateTripTrackingDTOListForBulkCreate(null));
  }
}
