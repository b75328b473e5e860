/*
 * Contract for reading trip events, either one by id or all active ones for a trip, and for
 * creating one; TripEventServiceImpl implements it.
 */
package com.dortavik.trips.service;

import com.dortavik.trips.commons.dtos.TripEventDTO;

import java.util.List;

public interface TripEventService {

  TripEventDTO getTripEvent(Long id);

  List<TripEventDTO> getAllActiveTripEventsForTrip(Long tripId);

  TripEventDTO createTripEvent(TripEventDTO tripEventDTO);

}
