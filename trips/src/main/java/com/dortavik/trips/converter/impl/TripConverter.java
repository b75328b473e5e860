/*
 * Maps between the Trip model and TripDTO in both directions, returning null for null input.
 * Converting to a DTO copies the trip's scalar fields and fetches the trip's active events and
 * active tracking entries from two services keyed by the trip id. It then copies the audit fields
 * through the base-class helper. Converting back builds a Trip from the DTO's scalar fields only.
 */
package com.dortavik.trips.converter.impl;

import com.dortavik.trips.commons.dtos.TripDTO;
import com.dortavik.trips.commons.dtos.TripEventDTO;
import com.dortavik.trips.commons.dtos.TripTrackingDTO;
import com.dortavik.trips.converter.AbstractConverter;
import com.dortavik.trips.model.Trip;
import com.dortavik.trips.service.TripEventService;
import com.dortavik.trips.service.TripTrackingService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TripConverter extends AbstractConverter<TripDTO, Trip> {

  private static final Logger log = LoggerFactory.getLogger(TripConverter.class);

  /**
   * Both services are used only by convertToDTO, to load a trip's related events and tracking.
   */
  private final TripEventService tripEventService;

  private final TripTrackingService tripTrackingService;

  @Autowired
  public TripConverter(TripEventService tripEventService, TripTrackingService tripTrackingService) {
    this.tripEventService = tripEventService;
    this.tripTrackingService = tripTrackingService;
  }

  @Override
  public TripDTO convertToDTO(Trip trip) {

    if (trip == null) {
      log.debug("trip received for conversion to dto is null");
      return null;
    }

    // Each call to convertToDTO makes these two service lookups, so converting a list of 10 trips
    // makes 20 calls.
    List<TripEventDTO> tripEventDTOList = this.tripEventService.getAllActiveTripEventsForTrip(trip.getId());
    List<TripTrackingDTO> tripTrackingDTOList = this.tripTrackingService.getAllActiveTripTrackingForTrip(trip.getId());

    TripDTO tripDTO = TripDTO.builder()
      .id(trip.getId())
      .code(trip.getCode())
      .tripType(trip.getTripType())
      .vehicleNumber(trip.getVehicleNumber())
      .vehicleTypeId(trip.getVehicleTypeId())
      .routeId(trip.getRouteId())
      .driverName(trip.getDriverName())
      .driverNumber(trip.getDriverNumber())
      .providerCode(trip.getProviderCode())
      .providerTripCode(trip.getProviderTripCode())
      .callbackUrl(trip.getCallbackUrl())
      .clientCode(trip.getClientCode())
      .tripTrackingDTOList(tripTrackingDTOList)
      .tripEventDTOList(tripEventDTOList)
      .build();

    // Must run after build(), because it writes through setters on the finished DTO; the builder
    // above leaves these audit fields unset.
    setAbstractDTOFields(tripDTO, trip);

    log.debug("trip received for conversion, trip -> {}, tripDTO -> {}",trip, tripDTO);
    return tripDTO;
  }

  @Override
  public Trip convertToModel(TripDTO tripDTO) {

    // Null in gives null out, so callers of convertToModel must handle a null Trip.
    if (tripDTO == null) {
      log.debug("tripDTO received for conversion to model is null");
      return null;
    }

    // The event and tracking lists, and the audit fields, are not set from the DTO here, so they
    // do not reach the model.
    Trip trip = Trip.builder()
      .id(tripDTO.getId())
      .code(tripDTO.getCode())
      .tripType(tripDTO.getTripType())
      .vehicleNumber(tripDTO.getVehicleNumber())
      .vehicleTypeId(tripDTO.getVehicleTypeId())
      .routeId(tripDTO.getRouteId())
      .driverName(tripDTO.getDriverName())
      .driverNumber(tripDTO.getDriverNumber())
      .providerCode(tripDTO.getProviderCode())
      .providerTripCode(tripDTO.getProviderTripCode())
      .clientCode(tripDTO.getClientCode())
      .callbackUrl(tripDTO.getCallbackUrl())
      .build();

    log.debug("tripDTO received for conversion, tripDTO -> {}, trip -> {} ",tripDTO, trip);
    return trip;
  }

}
