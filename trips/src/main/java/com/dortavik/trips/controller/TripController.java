/*
 * Serves the trip API under /trips by handing each operation to TripService and wrapping the DTO
 * or DTO list it returns in a SUCCESS Response. Every handler first stores a fixed error-message
 * prefix on the current request under "emsg", so the prefix is in place even if the service call
 * throws. Lifecycle changes (dispatch, arrived, complete, cancel, delete) are PUT or DELETE
 * requests on the trip's path. Each returns the TripEventDTO that the service produces for that
 * change. No handler catches exceptions, so a service failure never yields a non-SUCCESS Response
 * from this class.
 */
package com.dortavik.trips.controller;

import com.dortavik.trips.commons.dtos.Response;
import com.dortavik.trips.commons.dtos.Response.RequestStatus;
import com.dortavik.trips.commons.dtos.TripDTO;
import com.dortavik.trips.commons.dtos.TripEventDTO;
import com.dortavik.trips.service.TripService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/trips")
public class TripController {

  private static final Logger log = LoggerFactory.getLogger(TripController.class);

  private TripService tripService;

  /**
   * Spring supplies a proxy that resolves to the current thread's request, which lets one
   * controller instance set attributes per call.
   */
  private HttpServletRequest request;

  @Autowired
  public TripController(TripService tripService, HttpServletRequest request) {
    this.tripService = tripService;
    this.request = request;
  }

  /**
   * Both /trips/{tripId} and /trips/byId/{tripId} reach this handler; a non-numeric id fails Long
   * conversion before the method runs.
   */
  @GetMapping(value = {"/{tripId}", "/byId/{tripId}"})
  public Response<TripDTO> getTrip(@PathVariable("tripId") Long tripId) {

    final String emsg = "Get Trip failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    TripDTO tripDTOResponse = this.tripService.getTrip(tripId);

    return new Response<TripDTO>(tripDTOResponse, RequestStatus.SUCCESS, null);
  }

  /**
   * Mapped to POST on /trips itself with no sub-path. The DTO the service returns, not the request
   * body, is sent back.
   */
  @PostMapping
  public Response<TripDTO> createTrip(@RequestBody TripDTO tripDTO) {

    final String emsg = "Create Trip failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    TripDTO tripDTOResponse = this.tripService.createTrip(tripDTO);

    return new Response<TripDTO>(tripDTOResponse, RequestStatus.SUCCESS, null);
  }

  /**
   * Passes the whole list to the service in one call and returns the service's list. This handler
   * neither checks for an empty or null list nor pairs response entries with request entries.
   */
  @PostMapping(value = "/bulk")
  public Response<List<TripDTO>> bulkCreateTrips(@RequestBody List<TripDTO> tripDTOList) {

    final String emsg = "Bulk Create Trips failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    List<TripDTO> tripDTOListResponse = this.tripService.bulkCreateTrips(tripDTOList);

    return new Response<List<TripDTO>>(tripDTOListResponse, RequestStatus.SUCCESS, null);
  }

  /**
   * The trip updated is the one that the {tripId} path variable names, whatever id the body
   * carries.
   */
  @PutMapping(value = "/{tripId}")
  public Response<TripDTO> updateTrip(@PathVariable("tripId") Long tripId, @RequestBody TripDTO tripDTO) {

    final String emsg = "Update Trip failed. Error Code: ";
    request.setAttribute( "emsg", emsg);
    // This runs before the service call and mutates the deserialized body, so a body with no id at
    // all is still updated under the path id.
    tripDTO.setId(tripId);

    TripDTO tripDTOResponse = this.tripService.updateTrip(tripDTO);

    return new Response<TripDTO>(tripDTOResponse, RequestStatus.SUCCESS, null);
  }

  /**
   * Unlike the single update, no path id is involved here, so each trip's id comes only from its
   * DTO in the body.
   */
  @PostMapping(value = "/bulkUpdate")
  public Response<List<TripDTO>> bulkUpdateTrips(@RequestBody List<TripDTO> tripDTOList) {

    final String emsg = "Bulk Update Trips failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    List<TripDTO> tripDTOListResponse = this.tripService.bulkUpdateTrips(tripDTOList);

    return new Response<List<TripDTO>>(tripDTOListResponse, RequestStatus.SUCCESS, null);
  }

  /**
   * Takes no body, so only the trip id reaches the service, unlike markTripArrived, which also
   * forwards a TripEventDTO.
   */
  @PutMapping(value = "/{tripId}/dispatch")
  public Response<TripEventDTO> markTripDispatched(@PathVariable("tripId") Long tripId) {

    final String emsg = "Bulk Update Trips failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    TripEventDTO tripEventDTO = this.tripService.markTripDispatched(tripId);

    return new Response<TripEventDTO>(tripEventDTO, RequestStatus.SUCCESS, null);
  }


  @PutMapping(value = "/{tripId}/arrived")
  public Response<TripEventDTO> markTripArrived(@PathVariable("tripId") Long tripId, @RequestBody TripEventDTO tripEventDTO) {

    final String emsg = "Mark Trip Arrived failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    // The path tripId and the body go to the service as separate arguments; unlike updateTrip, the
    // path id is not copied into the body here.
    TripEventDTO tripEventDTOResponse = this.tripService.markTripArrived(tripId, tripEventDTO);

    return new Response<TripEventDTO>(tripEventDTOResponse, RequestStatus.SUCCESS, null);
  }


  @PutMapping(value = "/{tripId}/complete")
  public Response<TripEventDTO> markTripCompleted(@PathVariable("tripId") Long tripId) {

    final String emsg = "Mark Trip Completed failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    TripEventDTO tripEventDTO = this.tripService.markTripCompleted(tripId);

    return new Response<TripEventDTO>(tripEventDTO, RequestStatus.SUCCESS, null);
  }

  @PutMapping(value = "/{tripId}/cancel")
  public Response<TripEventDTO> markTripCancelled(@PathVariable("tripId") Long tripId) {

    final String emsg = "Mark Trip Cancelled failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    TripEventDTO tripEventDTO = this.tripService.markTripCancelled(tripId);

    return new Response<TripEventDTO>(tripEventDTO, RequestStatus.SUCCESS, null);
  }

  /**
   * A DELETE is answered with the TripEventDTO that markTripDeleted returns rather than with an
   * empty body.
   */
  @DeleteMapping(value = "/{tripId}")
  public Response<TripEventDTO> markTripDeleted(@PathVariable("tripId") Long tripId) {

    final String emsg = "Mark Trip Deleted failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    TripEventDTO tripEventDTO = this.tripService.markTripDeleted(tripId);

    return new Response<TripEventDTO>(tripEventDTO, RequestStatus.SUCCESS, null);
  }

}
