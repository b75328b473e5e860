/*
 * Exercises the trip service end to end through TripClient, sending the same bearer header on
 * every call. doTest first sends a trip with no code or tracking entries and expects a FAILURE
 * status. It then creates a complete trip, checks that the server filled in ids, one event and one
 * tracking entry, and fetches the trip again by id. The fetched trip must match the created one
 * under the equals helpers at the bottom, which treat two nulls as equal. The checks are Java
 * assert statements, so they run only when the JVM is started with assertions enabled (-ea).
 */
package com.dortavik.trips;

import com.dortavik.trips.clients.TripClient;
import com.dortavik.trips.commons.dtos.Response;
import com.dortavik.trips.commons.dtos.TripDTO;
import com.dortavik.trips.commons.dtos.TripEventDTO;
import com.dortavik.trips.commons.dtos.TripTrackingDTO;

import java.util.ArrayList;
import java.util.List;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TripControllerTest {
  private static final Logger log = LoggerFactory.getLogger(TripControllerTest.class);
  @Autowired
  TripClient tripClient;
  /**
   * Passed unchanged as the authorization argument of every client call below.
   */
  private static final String authToken = "Bearer <ACCESS_TOKEN>";

  /**
   * Runs the rejected case before the accepted one. No state passes between the two; the accepted
   * case calls the fetch check itself with the trip it created.
   */
  public void doTest() {
    failedCreateTrip();
    successCreateTrip();
  }

  private void failedCreateTrip() {
    log.info("\n\nFailed Create Trip ");
    // Carries the same values as the valid trip below but has no code and no tracking list, so
    // those two missing fields are the only difference the server can reject.
    TripDTO invalidTripDTO = TripDTO.builder()
        .tripType("PRS")
        .vehicleNumber("KA456")
        .vehicleTypeId("Auto")
        .routeId("route-delt1")
        .driverNumber("90087654")
        .driverName("driver")
        .clientCode("zoom")
        .build();
    Response<TripDTO> tripDTOResponse = tripClient.createTrip(invalidTripDTO, authToken);
    log.info("tripDTOResponse -> {}", tripDTOResponse);
    // A null response or any status other than FAILURE fails the assertion; && short-circuits, so
    // getStatus is read only when the response is non-null.
    assert tripDTOResponse != null && tripDTOResponse.getStatus().equals(Response.RequestStatus.FAILURE);
  }

  private void successCreateTrip() {
    log.info("\n\nSuccess Create Trip");
    List<TripTrackingDTO> tripTrackingDTOList = new ArrayList<>();
    // Sends a single tracking entry at sequence 0. The response must echo back exactly one entry,
    // with its own id and trip id filled in.
    tripTrackingDTOList.add(TripTrackingDTO.builder()
        .locationCode("abcd")
        .sequence(0)
        .build());
    TripDTO validTripDTO = TripDTO.builder()
        .tripType("PRS")
        .vehicleNumber("KA456")
        .vehicleTypeId("Auto")
        .routeId("route-delt1")
        .driverNumber("90087654")
        .driverName("driver")
        .clientCode("zoom")
        .code("code")
        .tripTrackingDTOList(tripTrackingDTOList)
        .build();
    Response<TripDTO> tripDTOResponse = tripClient.createTrip(validTripDTO, authToken);
    log.info("tripDTOResponse -> {}", tripDTOResponse);
    assert tripDTOResponse != null;
    TripDTO tripDTO = tripDTOResponse.getResponse();
    // The server must assign the trip id and record exactly one event for the new trip. The event
    // list is null-checked before size(), so a missing list fails the assertion instead of being
    // dereferenced.
    assert tripDTO != null && tripDTO.getId() != null && tripDTO.getTripEventDTOList() != null && tripDTO.getTripEventDTOList().size() == 1;
    List<TripTrackingDTO> tripTrackingDTOListResponse = tripDTO.getTripTrackingDTOList();
    assert tripTrackingDTOListResponse.size() == 1;
    TripTrackingDTO tripTrackingDTO = tripTrackingDTOListResponse.get(0);
    assert tripTrackingDTO.getId() != null && tripTrackingDTO.getTripId() != null;
    // Passes on the trip that createTrip returned, not the one sent, so server-filled ids and
    // events take part in the comparison.
    successGetTrip(tripDTO);
  }

  private void successGetTrip(TripDTO tripDTO) {
    log.info("\n\nsuccess get trip");
    Long tripId = tripDTO.getId();
    Response<TripDTO> tripDTOResponse = tripClient.getTripById(tripId, authToken);
    log.info("tripDTOResponse -> {}", tripDTOResponse);
    TripDTO tripDTO1 = tripDTOResponse.getResponse();
    // The created trip is logged under the tripDTO1 label and the fetched one under tripDTO2.
    log.info("tripDTO1 -> {}, ", tripDTO);
    log.info("tripDTO2 -> {}", tripDTO1);
    assert equalsTripDTO(tripDTO, tripDTO1);
  }

  /**
   * Each field is compared with equalsObject, so a field that is null on both sides is equal.
   */
  private boolean equalsTripDTO(@NonNull TripDTO tripDTO1, @NonNull TripDTO tripDTO2) {
    if(tripDTO1 == null || tripDTO2 == null) return tripDTO1 == tripDTO2;
    // Compares both lists first, then the scalar fields. providerCode and callbackUrl are never
    // set by either request, so they match only when both responses carry the same value,
    // including both null.
    return equalsTripEventDTOList(tripDTO1.getTripEventDTOList(), tripDTO2.getTripEventDTOList()) &&
        equalsTripTrackingDTOList(tripDTO1.getTripTrackingDTOList(), tripDTO2.getTripTrackingDTOList()) &&
        equalsObject(tripDTO1.getId(), tripDTO2.getId()) &&
        equalsObject(tripDTO1.getCode(), tripDTO2.getCode()) &&
        equalsObject(tripDTO1.getTripType(), tripDTO2.getTripType()) &&
        equalsObject(tripDTO1.getVehicleNumber(), tripDTO2.getVehicleNumber()) &&
        equalsObject(tripDTO1.getVehicleTypeId(), tripDTO2.getVehicleTypeId()) &&
        equalsObject(tripDTO1.getRouteId(), tripDTO2.getRouteId()) &&
        equalsObject(tripDTO1.getDriverName(), tripDTO2.getDriverName()) &&
        equalsObject(tripDTO1.getDriverNumber(), tripDTO2.getDriverNumber()) &&
        equalsObject(tripDTO1.getProviderCode(), tripDTO2.getProviderCode()) &&
        equalsObject(tripDTO1.getCallbackUrl(), tripDTO2.getCallbackUrl()) &&
        equalsObject(tripDTO1.getClientCode(), tripDTO2.getClientCode());
  }

  private boolean equalsTripEventDTOList(List<TripEventDTO> tripEventDTOList1, List<TripEventDTO> tripEventDTOList2) {
    // Two null lists are equal and one null is not. Otherwise sizes must match and entries are
    // compared pairwise by index, so order counts: [A, B] against [B, A] fails at i = 0.
    if(tripEventDTOList1 == null || tripEventDTOList2 == null) return tripEventDTOList1 == tripEventDTOList2;
    if(tripEventDTOList1.size() != tripEventDTOList2.size()) return false;
    for (int i = 0; i < tripEventDTOList1.size(); i++) {
      if(!equalsTripEventDTO(tripEventDTOList1.get(i), tripEventDTOList2.get(i))) return false;
    }
    return true;
  }

  private boolean equalsTripTrackingDTOList(List<TripTrackingDTO> tripTrackingDTOList1, List<TripTrackingDTO> tripTrackingDTOList2) {
    // Uses the same null, size and index rules as the event list, so tracking entries must come
    // back in the same order.
    if(tripTrackingDTOList1 == null || tripTrackingDTOList2 == null) return tripTrackingDTOList1 == tripTrackingDTOList2;
    if(tripTrackingDTOList1.size() != tripTrackingDTOList2.size()) return false;
    for (int i = 0; i < tripTrackingDTOList1.size(); i++) {
      if(!equalsTripTrackingDTO(tripTrackingDTOList1.get(i), tripTrackingDTOList2.get(i))) return false;
    }
    return true;
  }

  private boolean equalsTripTrackingDTO(TripTrackingDTO tripTrackingDTO1, TripTrackingDTO tripTrackingDTO2) {
    if(tripTrackingDTO1 == null || tripTrackingDTO2 == null) return tripTrackingDTO1 == tripTrackingDTO2;
    // Unlike equalsObject, this calls equals directly on the first entry's values. The id, trip
    // id, location code and sequence of that entry must therefore be non-null for the comparison
    // to return a result.
    return tripTrackingDTO1.getId().equals(tripTrackingDTO2.getId()) &&
        tripTrackingDTO1.getTripId().equals(tripTrackingDTO2.getTripId()) &&
        tripTrackingDTO1.getLocationCode().equals(tripTrackingDTO2.getLocationCode()) &&
        tripTrackingDTO1.getSequence().equals(tripTrackingDTO2.getSequence());
  }

  private boolean equalsTripEventDTO(TripEventDTO tripEventDTO1, TripEventDTO tripEventDTO2) {
    if(tripEventDTO1 == null || tripEventDTO2 == null) return tripEventDTO2 == tripEventDTO1;
    // Status is compared through name(), which for one enum type gives the same result as
    // comparing the constants. Both events' statuses and the first event's other three values must
    // be non-null.
    return tripEventDTO1.getId().equals(tripEventDTO2.getId()) &&
        tripEventDTO1.getTripId().equals(tripEventDTO2.getTripId()) &&
        tripEventDTO1.getLocationCode().equals(tripEventDTO2.getLocationCode()) &&
        tripEventDTO1.getStatus().name().equals(tripEventDTO2.getStatus().name());
  }

  private <T> boolean equalsObject(T obj1, T obj2) {
    // Null-safe comparison: (null, null) gives true, ("a", null) gives false, and otherwise the
    // first object's equals decides.
    if(obj1 == null || obj2 == null) return obj1 == obj2;
    return obj1.equals(obj2);
  }
}
