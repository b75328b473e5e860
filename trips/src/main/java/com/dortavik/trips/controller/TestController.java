/*
 * Exposes DAO operations over HTTP under /test and works on model entities directly rather than
 * DTOs. Each handler passes the request body or path id straight to one of three DAOs and wraps
 * whatever comes back in a SUCCESS Response. Create handlers return the DAO's Long result, update
 * handlers its Integer result, and get handlers the model object or list. Most handlers first
 * store a fixed error-message prefix on the current request under "emsg"; getTrip and getTripList
 * do not.
 */
package com.dortavik.trips.controller;

import com.dortavik.trips.commons.dtos.Response;
import com.dortavik.trips.commons.dtos.Response.RequestStatus;
import com.dortavik.trips.dao.TripDao;
import com.dortavik.trips.dao.TripEventDao;
import com.dortavik.trips.dao.TripTrackingDao;
import com.dortavik.trips.model.Trip;
import com.dortavik.trips.model.TripEvent;
import com.dortavik.trips.model.TripTracking;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/test")
public class TestController {

  private static final Logger log = LoggerFactory.getLogger(TestController.class);

  /**
   * Spring injects a proxy here that resolves to the request of the current thread, so this single
   * field serves every concurrent call.
   */
  private HttpServletRequest request;

// wire in the required daos
  private final TripDao tripDao;
  private final TripEventDao tripEventDao;
private final TripTrackingDao tripTrackingDao;

  /**
   * Constructor injection: all four collaborators are set once here and never reassigned in this
   * class.
   */
  @Autowired
  public TestController(TripDao tripDao, TripEventDao tripEventDao,
      TripTrackingDao tripTrackingDao, HttpServletRequest request) {
    this.tripDao = tripDao;
    this.tripEventDao = tripEventDao;
    this.tripTrackingDao = tripTrackingDao;
    this.request = request;
  }

  /**
   * Returns the DAO's Long result unchanged. There is no try/catch, so a DAO failure propagates as
   * an exception rather than becoming a non-SUCCESS Response.
   */
  @PostMapping(value = "/createTrip")
  public Response<Long> createTrip(@RequestBody Trip trip) {

    final String emsg = "Get Trip failed. Error Code: ";
    // Stored before the DAO call, so the prefix is already on the request if that call throws.
    request.setAttribute( "emsg", emsg);

    Long response = this.tripDao.createTrip(trip);

    return new Response<Long>(response, RequestStatus.SUCCESS, null);
  }

  @PostMapping(value = "/updateTrip")
  public Response<Integer> updateTrip(@RequestBody Trip trip) {

    final String emsg = "Get Trip failed. Error Code: ";
    request.setAttribute( "emsg", emsg);
    // Overwrites the incoming callbackUrl with a fixed string, so the value sent in the body is
    // never the one passed to updateTrip.
    trip.setCallbackUrl("checkingifUpdateWorks");
    // The Integer is whatever the DAO reports for the update and is returned unchecked, so a
    // result of 0 is still wrapped as SUCCESS.
    Integer response = this.tripDao.updateTrip(trip);

    return new Response<Integer>(response, RequestStatus.SUCCESS, null);
  }

  @GetMapping(value = "/getTrip/{tripId}")
  public Response<Trip> getTrip(@PathVariable("tripId") Long tripId) {

    // There is no null check here; if the DAO returns null, the Response still carries SUCCESS
    // with a null body.
    Trip response = this.tripDao.getTrip(tripId);

    return new Response<Trip>(response, RequestStatus.SUCCESS, null);
  }

  @GetMapping(value = "/getTripList/{tripId}")
  public Response<List<Trip>> getTripList(@PathVariable("tripId") Long tripId) {

    // The path value is passed as given to getTripList, and the whole list is returned, including
    // an empty one.
    List<Trip> response = this.tripDao.getTripList(tripId);

    return new Response<List<Trip>>(response, RequestStatus.SUCCESS, null);
  }

  @PostMapping(value = "/createTripEvent")
  public Response<Long> createTripEvent(@RequestBody TripEvent tripEvent) {

    final String emsg = "Get Trip failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    Long response = this.tripEventDao.createTripEvent(tripEvent);

    return new Response<Long>(response, RequestStatus.SUCCESS, null);
  }

  @PostMapping(value = "/updateTripEvent")
  public Response<Integer> updateTripEvent(@RequestBody TripEvent tripEvent) {

    final String emsg = "Get Trip failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    Integer response = this.tripEventDao.updateTripEvent(tripEvent);

    return new Response<Integer>(response, RequestStatus.SUCCESS, null);
  }

  @GetMapping(value = "/getTripEvent/{tripId}")
  public Response<TripEvent> getTripEvent(@PathVariable("tripId") Long tripId) {

    final String emsg = "Get Trip failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    // The path variable is a trip id, and it is passed as given to getTripEvent.
    TripEvent response = this.tripEventDao.getTripEvent(tripId);

    return new Response<TripEvent>(response, RequestStatus.SUCCESS, null);
  }

  @PostMapping(value = "/createTripTracking")
  public Response<Long> createTripTracking(@RequestBody TripTracking tripTracking) {

    final String emsg = "Get Trip failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    Long response = this.tripTrackingDao.createTripTracking(tripTracking);

    return new Response<Long>(response, RequestStatus.SUCCESS, null);
  }


  @PostMapping(value = "/updateTripTracking")
  public Response<Integer> updateTripTracking(@RequestBody TripTracking tripTracking) {

    final String emsg = "Get Trip failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    Integer response = this.tripTrackingDao.updateTripTracking(tripTracking);

    return new Response<Integer>(response, RequestStatus.SUCCESS, null);
  }

  @GetMapping(value = "/getTripTracking/{tripTrackingId}")
  public Response<TripTracking> getTripTracking(@PathVariable("tripTrackingId") Long tripTrackingId) {

    final String emsg = "Get Trip failed. Error Code: ";
    request.setAttribute( "emsg", emsg);

    // Unlike the event lookup, tracking is fetched by its own id rather than by a trip id.
    TripTracking response = this.tripTrackingDao.getTripTracking(tripTrackingId);

    return new Response<TripTracking>(response, RequestStatus.SUCCESS, null);
  }

}
