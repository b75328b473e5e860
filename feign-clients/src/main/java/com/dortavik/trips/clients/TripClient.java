/*
 * Declares trip-service HTTP calls as a Feign interface; Feign builds the implementation, sending
 * each method as the verb and path in its @RequestLine relative to the base URL the builder is
 * given. Every call takes the caller's token and wraps the reply in Response.
 */
package com.dortavik.trips.clients;

import com.dortavik.trips.commons.dtos.Response;
import com.dortavik.trips.commons.dtos.TripDTO;
import com.dortavik.trips.commons.dtos.TripEventDTO;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

public interface TripClient {
  @RequestLine("GET /byId/{trip_id}")
  @Headers("Authorization: Bearer {auth_header}")
  Response<TripDTO> getTripById(@Param("trip_id") Long tripId, @Param("auth_header") String bearerToken);

  /**
   * Both lookups are GET, but this path takes the trip code directly under the root, while lookup
   * by numeric id uses the /byId/ prefix.
   */
  @RequestLine("GET /{tripCode}")
  @Headers("Authorization: Bearer {auth_header}")
  Response<TripDTO> getTrip(@Param("tripCode") String tripCode, @Param("auth_header") String bearerToken);

  @RequestLine("POST /")
  @Headers({"Authorization: Bearer {auth_header}", "Content-Type: application/json"})
  Response<TripDTO> createTrip(@RequestBody TripDTO trip, @Param("auth_header") String bearerToken);

  @RequestLine("POST /bulk")
  @Headers({"Authorization: Bearer {auth_header}", "Content-Type: application/json"})
  Response<List<TripDTO>> bulkCreateTrips(@RequestBody List<TripDTO> trips, @Param("auth_header") String bearerToken);

  @RequestLine("PUT /{tripCode}")
  @Headers({"Authorization: Bearer {auth_header}", "Content-Type: application/json"})
  Response<TripDTO> updateTrip(@Param("tripCode") String tripCode, @RequestBody TripDTO trip, @Param("auth_header") String bearerToken);

  @RequestLine("POST /bulkUpdate")
  @Headers({"Authorization: Bearer {auth_header}", "Content-Type: application/json"})
  Response<List<TripDTO>> bulkUpdateTrips(@RequestBody List<TripDTO> trips, @Param("auth_header") String bearerToken);

  /**
   * Dispatch, complete and cancel send no body, so they declare no Content-Type.
   */
  @RequestLine("PUT /{tripCode}/dispatch")
  @Headers("Authorization: Bearer {auth_header}")
  Response<TripEventDTO> markTripDispatched(@Param("tripCode") String tripCode, @Param("auth_header") String bearerToken);

  /**
   * Arrival is the only status change that sends an event body alongside the path code.
   */
  @RequestLine("PUT /{tripCode}/arrived")
  @Headers({"Authorization: Bearer {auth_header}", "Content-Type: application/json"})
  Response<TripEventDTO> markTripArrived(@Param("tripCode") String tripCode, @RequestBody TripEventDTO tripEventDTO, @Param("auth_header") String bearerToken);

  @RequestLine("PUT /{tripCode}/complete")
  @Headers("Authorization: Bearer {auth_header}")
  Response<TripEventDTO> markTripCompleted(@Param("tripCode") String tripCode, @Param("auth_header") String bearerToken);

  @RequestLine("PUT /{tripCode}/cancel")
  @Headers("Authorization: Bearer {auth_header}")
  Response<TripEventDTO> markTripCancelled(@Param("tripCode") String tripCode, @Param("auth_header") String bearerToken);

  /**
   * Deletion returns an event record rather than the trip.
   */
  @RequestLine("DELETE /{tripCode}")
  @Headers("Authorization: Bearer {auth_header}")
  Response<TripEventDTO> markTripDeleted(@Param("tripCode") String tripCode, @Param("auth_header") String bearerToken);

}
