/*
 * Copies the four TripEvent fields (id, tripId, locationCode, status) to and from TripEventDTO,
 * returning null for null input. Only the DTO direction also copies the audit fields, through the
 * base-class helper.
 */
package com.dortavik.trips.converter.impl;

import com.dortavik.trips.commons.dtos.TripEventDTO;
import com.dortavik.trips.converter.AbstractConverter;
import com.dortavik.trips.model.TripEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class TripEventConverter extends AbstractConverter<TripEventDTO, TripEvent> {

  private static final Logger log = LoggerFactory.getLogger(TripEventConverter.class);

  @Override
  public TripEventDTO convertToDTO(TripEvent tripEvent) {

    // Null input is logged at debug level and returned as null rather than throwing.
    if (tripEvent == null) {
      log.debug("TripEvent received for conversion to dto is null");
      return null;
    }

    TripEventDTO tripEventDTO = TripEventDTO.builder()
      .id(tripEvent.getId())
      .tripId(tripEvent.getTripId())
      .locationCode(tripEvent.getLocationCode())
      .status(tripEvent.getStatus())
      .build();

    // Runs on the already built DTO, since the builder above sets none of the audit fields.
    setAbstractDTOFields(tripEventDTO, tripEvent);

    log.debug("TripEvent received for conversion, tripEvent -> {}, tripEventDTO -> {}", tripEvent, tripEventDTO);
    return tripEventDTO;
  }

  @Override
  public TripEvent convertToModel(TripEventDTO tripEventDTO) {

    if (tripEventDTO == null) {
      log.debug("tripEventDTO received for conversion to model is null");
      return null;
    }

    // No audit fields are copied here, so a model built from a DTO carries no created or updated
    // values.
    TripEvent tripEvent = TripEvent.builder()
      .id(tripEventDTO.getId())
      .tripId(tripEventDTO.getTripId())
      .locationCode(tripEventDTO.getLocationCode())
      .status(tripEventDTO.getStatus())
      .build();

    log.debug("tripEventDTO received for conversion, tripEventDTO -> {}, tripEvent -> {}",tripEventDTO, tripEvent);
    return tripEvent;
  }

}
