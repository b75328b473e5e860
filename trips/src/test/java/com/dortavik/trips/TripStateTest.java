/*
 * Checks each state-change call through one helper. The helper creates a fresh trip with a single
 * stop "start" and applies the call to its id. It then checks both the returned event and the
 * event stored on the refetched trip. Each test passes the expected status and a lambda that calls
 * the matching client method.
 */
package com.dortavik.trips;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dortavik.trips.commons.dtos.Response;
import com.dortavik.trips.commons.dtos.TripEventDTO;
import com.dortavik.trips.commons.enums.TripEventStatus;

import java.util.function.Function;

import org.junit.jupiter.api.Test;

/**
 * The state changes of a trip, each answering with the trip's event in its new state.
 */
class TripStateTest extends ServiceTest {

  private TripEventDTO mark(TripEventStatus status, Function<String, Response<TripEventDTO>> call) {
    Long tripId = create(trip(stop("start", 0))).getId();
    TripEventDTO event = success(call.apply(tripId.toString()));
    assertEquals(status, event.getStatus());
    // Refetching proves the change was persisted on the trip's first event, not just echoed back.
    // The location must match too.
    TripEventDTO stored = success(tripClient.getTripById(tripId, TOKEN)).getTripEventDTOList().get(0);
    assertEquals(status, stored.getStatus());
    assertEquals(event.getLocationCode(), stored.getLocationCode());
    return event;
  }

  @Test
  void dispatch() {
    mark(TripEventStatus.DISPATCHED, id -> tripClient.markTripDispatched(id, TOKEN));
  }

  @Test
  void arrivedTakesTheBodysLocation() {
    // The body carries only a location code. The arrival moves the event from "start" to "end".
    TripEventDTO arrival = TripEventDTO.builder().locationCode("end").build();
    assertEquals("end", mark(TripEventStatus.ARRIVED,
        id -> tripClient.markTripArrived(id, arrival, TOKEN)).getLocationCode());
  }

  @Test
  void complete() {
    mark(TripEventStatus.COMPLETED, id -> tripClient.markTripCompleted(id, TOKEN));
  }

  @Test
  void cancel() {
    mark(TripEventStatus.CANCELLED, id -> tripClient.markTripCancelled(id, TOKEN));
  }

  @Test
  void delete() {
    mark(TripEventStatus.DELETED, id -> tripClient.markTripDeleted(id, TOKEN));
  }

  @Test
  void tripWithoutEventFails() {
    // The message ends after "id " with no id appended.
    failure("Trip Event don't exists for id ", tripClient.markTripCompleted("-1", TOKEN));
  }
}
