/*
 * Copies the six TripTracking fields (id, tripId, locationCode, sequence and the scheduled arrival
 * and departure times) between the model and TripTrackingDTO, returning null for null input.
 * Converting to a DTO also copies the audit fields through the base-class helper. Converting to a
 * model does not, so those fields stay unset on the result.
 */
package com.dortavik.trips.converter.impl;

import com.dortavik.trips.commons.dtos.TripTrackingDTO;
import com.dortavik.trips.converter.AbstractConverter;
import com.dortavik.trips.model.TripTracking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class TripTrackingConverter extends AbstractConverter<TripTrackingDTO, TripTracking> {

  private static final Logger log = LoggerFactory.getLogger(TripTrackingConverter.class);

  @Override
  public TripTrackingDTO convertToDTO(TripTracking tripTracking) {

    // Null input is logged at debug level and returned as null rather than throwing.
    if (tripTracking == null) {
      log.debug("TripTracking received for conversion to dto is null");
      return null;
    }

    // Sequence and both scheduled times are copied as they are, with no ordering or range check in
    // this class.
    TripTrackingDTO tripTrackingDTO = TripTrackingDTO.builder()
      .id(tripTracking.getId())
      .tripId(tripTracking.getTripId())
      .locationCode(tripTracking.getLocationCode())
      .sequence(tripTracking.getSequence())
      .scheduledArrivalTime(tripTracking.getScheduledArrivalTime())
      .scheduledDepartureTime(tripTracking.getScheduledDepartureTime())
      .build();


    // Runs after build() on the finished DTO, because the builder above sets none of the audit
    // fields.
    setAbstractDTOFields(tripTrackingDTO, tripTracking);

    log.debug("tripTracking received for conversion, tripTracking -> {}, tripTrackingDTO -> {}", tripTracking, tripTrackingDTO);
    return tripTrackingDTO;
  }

  @Override
  public TripTracking convertToModel(TripTrackingDTO tripTrackingDTO) {

    if (tripTrackingDTO == null) {
      log.debug("tripTrackingDTO received for conversion to model is null");
      return null;
    }

    // The same six fields as in convertToDTO are mapped back; a caller that needs audit values on
    // the model must set them separately.
    TripTracking tripTracking = TripTracking.builder()
      .id(tripTrackingDTO.getId())
      .tripId(tripTrackingDTO.getTripId())
      .locationCode(tripTrackingDTO.getLocationCode())
      .sequence(tripTrackingDTO.getSequence())
      .scheduledArrivalTime(tripTrackingDTO.getScheduledArrivalTime())
      .scheduledDepartureTime(tripTrackingDTO.getScheduledDepartureTime())
      .build();

    log.debug("tripTrackingDTO received for conversion, tripTrackingDTO -> {}, tripTracking -> {}",tripTrackingDTO, tripTracking);
    return tripTracking;
  }

}
