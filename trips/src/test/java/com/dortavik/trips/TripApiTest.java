/*
 * Drives trip creation, lookup and update through the Feign client against the running service.
 * Every trip is built with the ServiceTest helpers and unwrapped with success, or checked with
 * failure for the exact error text. Each test creates its own trips, so tests do not depend on
 * each other's data. Updates are confirmed by fetching the trip again rather than by trusting the
 * update's answer.
 */
package com.dortavik.trips;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dortavik.trips.commons.dtos.TripDTO;
import com.dortavik.trips.commons.dtos.TripEventDTO;
import com.dortavik.trips.commons.dtos.TripTrackingDTO;
import com.dortavik.trips.commons.enums.TripEventStatus;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The trip calls of the plain Feign client against the running service.
 */
class TripApiTest extends ServiceTest {

  @Test
  void createTripStoresItsStopAndCreatedEvent() {
    // One stop at sequence 0 must come back with a stored id, the trip's id and exactly one
    // CREATED event at that stop's location.
    TripDTO created = create(trip(stop("abcd", 0)));
    assertNotNull(created.getId());
    assertEquals("PRS", created.getTripType());
    TripTrackingDTO stop = created.getTripTrackingDTOList().get(0);
    assertEquals(1, created.getTripTrackingDTOList().size());
    assertNotNull(stop.getId());
    assertEquals(created.getId(), stop.getTripId());
    TripEventDTO event = created.getTripEventDTOList().get(0);
    assertEquals(1, created.getTripEventDTOList().size());
    assertEquals(TripEventStatus.CREATED, event.getStatus());
    assertEquals("abcd", event.getLocationCode());

    // trip() with no stops sends a null tracking list, which the service rejects.
    failure("TripTrackingDTOList should have size >= 1", tripClient.createTrip(trip(), TOKEN));
  }

  @Test
  void createdEventIsAtTheStopWithSequenceZero() {
    // The stops are given out of order: the created event follows sequence 0 ("start"), not the
    // list's first element ("second").
    TripDTO created = create(trip(stop("second", 1), stop("start", 0)));
    assertEquals("start", created.getTripEventDTOList().get(0).getLocationCode());

    // A trip whose stops lack sequence 0 is rejected.
    failure("No Trip Tracking with beginning sequence number : 0",
        tripClient.createTrip(trip(stop("second", 1)), TOKEN));
  }

  @Test
  void getTripByBothPaths() {
    TripDTO created = create(trip(stop("abcd", 0)));
    TripDTO fetched = success(tripClient.getTripById(created.getId(), TOKEN));
    assertEquals("PRS", fetched.getTripType());
    // Equality comes from Lombok's generated equals, so the nested tracking and event lists must
    // match too, through both the numeric and the string lookup.
    assertEquals(created, fetched);
    assertEquals(created, success(tripClient.getTrip(created.getId().toString(), TOKEN)));

    // Note the lowercase wording, unlike the update message below.
    failure("trip doesn't exist for id : -1", tripClient.getTripById(-1L, TOKEN));
  }

  @Test
  void bulkCreateTrips() {
    List<TripDTO> created = success(tripClient.bulkCreateTrips(
        List.of(trip(stop("a", 0)), trip(stop("b", 0))), TOKEN));
    assertEquals(2, created.size());
    // The second result must belong to the second input, so the bulk answer keeps input order.
    assertEquals("b", success(tripClient.getTripById(created.get(1).getId(), TOKEN))
        .getTripEventDTOList().get(0).getLocationCode());
  }

  @Test
  void updateTrip() {
    TripDTO trip = create(trip(stop("abcd", 0)));
    // The event list is cleared before the update is sent.
    trip.setTripEventDTOList(null);
    trip.setDriverName("other driver");
    trip.setTripType("FTL");
    success(tripClient.updateTrip(trip.getId().toString(), trip, TOKEN));
    TripDTO updated = success(tripClient.getTripById(trip.getId(), TOKEN));
    assertEquals("other driver", updated.getDriverName());
    assertEquals("FTL", updated.getTripType());

    trip.setId(-1L);
    // The path and the body both carry -1 for the unknown trip.
    failure("Trip doesn't exists for id : -1", tripClient.updateTrip("-1", trip, TOKEN));
  }

  @Test
  void bulkUpdateTrips() {
    TripDTO first = create(trip(stop("a", 0)));
    TripDTO second = create(trip(stop("b", 0)));
    for (TripDTO trip : List.of(first, second)) {
      trip.setTripEventDTOList(null);
      trip.setRouteId("route-2");
    }
    // Both trips must come back, and the second must really be stored with the new route.
    assertEquals(2, success(tripClient.bulkUpdateTrips(List.of(first, second), TOKEN)).size());
    assertEquals("route-2", success(tripClient.getTripById(second.getId(), TOKEN)).getRouteId());
  }
}
