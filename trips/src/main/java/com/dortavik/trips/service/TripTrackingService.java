/*
 * Contract for reading a trip's tracking entries, one by id or all for a trip, and for creating
 * and updating them one at a time or as a list; TripServiceImpl calls the bulk create when it
 * creates a trip.
 */
package com.dortavik.trips.service;

import com.dortavik.trips.commons.dtos.TripTrackingDTO;

import java.util.List;

public interface TripTrackingService {

  TripTrackingDTO getTripTracking(Long id);

  List<TripTrackingDTO> getAllActiveTripTrackingForTrip(Long tripId);

  TripTrackingDTO createTripTracking(TripTrackingDTO tripTrackingDTO);

  List<TripTrackingDTO> createBulkTripTracking(List<TripTrackingDTO> tripTrackingDTOList);

  TripTrackingDTO updateTripTracking(TripTrackingDTO tripTrackingDTO);

  List<TripTrackingDTO> updateBulkTripTracking(List<TripTrackingDTO> tripTrackingDTOList);

}
