/*
 * Sits between callers and TripEventDao. Each method first validates its argument with
 * ValidateDtoUtil, then uses TripEventConverter to convert between DTO and model and calls the
 * DAO. A single-event read turns a missing event into TripException. Creation copies the id
 * returned by the DAO back onto the model before converting it, so the result carries the stored
 * id.
 */
package com.dortavik.trips.service.impl;

import com.dortavik.trips.commons.dtos.TripEventDTO;
import com.dortavik.trips.converter.impl.TripEventConverter;
import com.dortavik.trips.dao.TripEventDao;
import com.dortavik.trips.exceptions.TripException;
import com.dortavik.trips.model.TripEvent;
import com.dortavik.trips.service.TripEventService;
import com.dortavik.trips.utils.ValidateDtoUtil;

import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class TripEventServiceImpl implements TripEventService {

  private final TripEventDao tripEventDao;
  private final TripEventConverter tripEventConverter;

  @Autowired
  public TripEventServiceImpl
      (TripEventDao tripEventDao, TripEventConverter tripEventConverter) {
    this.tripEventDao = tripEventDao;
    this.tripEventConverter = tripEventConverter;
  }

  @Override public TripEventDTO getTripEvent(Long id) {
    ValidateDtoUtil.validateNotNullObject(id, "Trip event id is null");
    TripEvent tripEvent = tripEventDao.getTripEvent(id);
    // A null from the DAO becomes TripException, so callers never receive a null DTO.
    if (tripEvent == null) {
      throw new TripException("Trip Event don't exists for id ");
    }
    return tripEventConverter.convertToDTO(tripEvent);
  }

  @Override public List<TripEventDTO> getAllActiveTripEventsForTrip(Long tripId) {
    ValidateDtoUtil.validateNotNullObject(tripId, "Trip id is null");
    // Each model the DAO returns is converted in order; an empty DAO list gives an empty result.
    return tripEventDao.getAllActiveTripEventsForTrip(tripId)
        .stream()
        .map(tripEventConverter::convertToDTO)
        .collect(Collectors.toList());
  }

  @Override public TripEventDTO createTripEvent(TripEventDTO tripEventDTO) {
    ValidateDtoUtil.validateNotNullObject(tripEventDTO, "Trip Event is null");
    TripEvent tripEvent = tripEventConverter.convertToModel(tripEventDTO);
    // The DAO returns the generated id. It is set on the model so the DTO returned below carries
    // it.
    Long tripEventId = tripEventDao.createTripEvent(tripEvent);
    tripEvent.setId(tripEventId);
    return tripEventConverter.convertToDTO(tripEvent);
  }

}
