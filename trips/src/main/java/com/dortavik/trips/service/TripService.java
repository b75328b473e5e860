/*
 * Contract for creating, reading and updating trips, one at a time or as a list, and for setting a
 * trip's event to dispatched, arrived, completed, cancelled or deleted.
 */
package com.dortavik.trips.service;

import com.dortavik.trips.commons.dtos.TripDTO;
import com.dortavik.trips.commons.dtos.TripEventDTO;

import java.util.List;

public interface TripService {

  TripDTO createTrip(TripDTO tripDTO);

  List<TripDTO> bulkCreateTrips(List<TripDTO> tripDTOList);

  TripDTO getTrip(Long id);

  TripDTO updateTrip(TripDTO tripDTO);

  List<TripDTO> bulkUpdateTrips(List<TripDTO> tripDTOList);

  TripEventDTO markTripDispatched(Long id);

  TripEventDTO markTripArrived(Long id, TripEventDTO tripEventDTO);

  TripEventDTO markTripCompleted(Long id);

  TripEventDTO markTripCancelled(Long id);

  TripEventDTO markTripDeleted(Long id);

}
