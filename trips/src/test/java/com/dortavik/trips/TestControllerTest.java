/*
 * Exercises the /test endpoints with TestRestTemplate, posting model entities and reading back the
 * untyped Response payload. Because the envelope is read without a type argument, Jackson yields
 * maps, lists and numbers. Each test first creates a trip through createTrip. It then creates or
 * updates a trip, a trip event or a trip tracking, and reads the result back to check the stored
 * fields.
 */
package com.dortavik.trips;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dortavik.trips.commons.dtos.Response;
import com.dortavik.trips.commons.enums.TripEventStatus;
import com.dortavik.trips.model.Trip;
import com.dortavik.trips.model.TripEvent;
import com.dortavik.trips.model.TripTracking;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The /trips/test endpoints, which reach the DAOs with model entities.
 */
class TestControllerTest extends ServiceTest {

  /**
   * Ids come back as some Number type, so callers widen them with longValue().
   */
  private Object post(String path, Object body) {
    return restTemplate.postForObject("/test/" + path, body, Response.class).getResponse();
  }

  private Map<?, ?> get(String path) {
    return (Map<?, ?>) restTemplate.getForObject("/test/" + path, Response.class).getResponse();
  }

  /**
   * Answers the new trip's id.
   */
  private long createTrip() {
    return ((Number) post("createTrip", Trip.builder().code("c").tripType("PRS").build()))
        .longValue();
  }

  @Test
  void trips() {
    // The entity reuses the created id, so updateTrip targets that trip.
    Trip trip = Trip.builder().id(createTrip()).code("c2").tripType("FTL").build();
    assertEquals("PRS", get("getTrip/" + trip.getId()).get("tripType"));
    assertEquals(1, post("updateTrip", trip));
    Map<?, ?> stored = get("getTrip/" + trip.getId());
    assertEquals("FTL", stored.get("tripType"));
    // callbackUrl is never set in these entities, so this value comes from the service's update
    // path itself.
    assertEquals("checkingifUpdateWorks", stored.get("callbackUrl"));
    // The list for this id must hold exactly the one stored trip, compared as maps.
    assertEquals(List.of(stored), restTemplate.getForObject("/test/getTripList/" + trip.getId(),
        Response.class).getResponse());
  }

  @Test
  void tripEvents() {
    long tripId = createTrip();
    TripEvent event = TripEvent.builder().tripId(tripId).locationCode("a")
        .status(TripEventStatus.CREATED).build();
    event.setId(((Number) post("createTripEvent", event)).longValue());
    event.setStatus(TripEventStatus.DISPATCHED);
    assertEquals(1, post("updateTripEvent", event));
    // This lookup is by the trip's id, not the event's, and it must yield the event created above.
    Map<?, ?> stored = get("getTripEvent/" + tripId);
    assertEquals(event.getId(), ((Number) stored.get("id")).longValue());
    assertEquals("DISPATCHED", stored.get("status"));
  }

  @Test
  void tripTracking() {
    TripTracking tracking = TripTracking.builder().tripId(createTrip()).locationCode("a")
        .sequence(0).build();
    tracking.setId(((Number) post("createTripTracking", tracking)).longValue());
    tracking.setLocationCode("b");
    assertEquals(1, post("updateTripTracking", tracking));
    // Unlike trip events, a tracking entry is looked up by its own id.
    Map<?, ?> stored = get("getTripTracking/" + tracking.getId());
    assertEquals("b", stored.get("locationCode"));
    assertEquals(tracking.getTripId(), ((Number) stored.get("tripId")).longValue());
  }
}
