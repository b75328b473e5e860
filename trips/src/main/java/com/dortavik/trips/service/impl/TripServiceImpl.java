/*
 * Coordinates trips across the trip, tracking and event stores. createTrip validates the DTO,
 * stores the trip and stamps the new id on every tracking DTO. It then stores those through
 * TripTrackingService and records a CREATED event at the location of the entry with the starting
 * sequence. Bulk create and bulk update validate the list and then map the single-trip method over
 * it, so the first exception stops the rest. Every status change goes through markTrip, which
 * loads the event through TripEventService, applies a per-status change and writes it directly
 * through TripEventDao.
 */
package com.dortavik.trips.service.impl;

import com.dortavik.trips.commons.dtos.TripDTO;
import com.dortavik.trips.commons.dtos.TripEventDTO;
import com.dortavik.trips.commons.dtos.TripTrackingDTO;
import com.dortavik.trips.commons.enums.TripEventStatus;
import com.dortavik.trips.constant.TripConstant;
import com.dortavik.trips.converter.impl.TripConverter;
import com.dortavik.trips.converter.impl.TripEventConverter;
import com.dortavik.trips.dao.TripDao;
import com.dortavik.trips.dao.TripEventDao;
import com.dortavik.trips.exceptions.TripException;
import com.dortavik.trips.model.Trip;
import com.dortavik.trips.model.TripEvent;
import com.dortavik.trips.service.TripEventService;
import com.dortavik.trips.service.TripService;
import com.dortavik.trips.service.TripTrackingService;
import com.dortavik.trips.utils.ValidateDtoUtil;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class TripServiceImpl implements TripService {

  private final TripDao tripDao;
  private final TripConverter tripConverter;
  private final TripEventService tripEventService;
  private final TripTrackingService tripTrackingService;
  private final TripEventConverter tripEventConverter;
  private final TripEventDao tripEventDao;

  @Autowired
  public TripServiceImpl(TripDao tripDao, TripConverter tripConverter,
      TripEventService tripEventService, TripTrackingService tripTrackingService,
      TripEventConverter tripEventConverter, TripEventDao tripEventDao) {
    this.tripDao = tripDao;
    this.tripConverter = tripConverter;
    this.tripEventService = tripEventService;
    this.tripTrackingService = tripTrackingService;
    this.tripEventConverter = tripEventConverter;
    this.tripEventDao = tripEventDao;
  }

  @Override public TripDTO createTrip(TripDTO tripDTO) {
    ValidateDtoUtil.validateTripDTOForCreateTrip(tripDTO);
    Trip trip = tripConverter.convertToModel(tripDTO);
    // The DAO returns the generated id. It is set on the model so the returned DTO carries it, and
    // it is also copied onto each tracking entry below.
    Long tripId = tripDao.createTrip(trip);
    trip.setId(tripId);
    log.info("created trip -> {}", trip);

    List<TripTrackingDTO> tripTrackingDTOList = tripDTO.getTripTrackingDTOList();
    // Changes the caller's tracking DTOs in place, giving each one the new trip id before they are
    // stored.
    tripTrackingDTOList.forEach(tripTrackingDTO -> tripTrackingDTO.setTripId(tripId));

    // The returned DTOs are discarded. This runs before the start-location lookup, so when no
    // starting sequence exists, the trip and its tracking entries have already gone to the DAOs by
    // the time the lookup throws.
    tripTrackingService.createBulkTripTracking(tripTrackingDTOList);
    // The start location is that of the stop with sequence 0, wherever it stands in the list; a
    // trip without one fails here with TripException.
    String beginningLocationCode = getLocationCodeForStart(tripTrackingDTOList);

    // Records the trip's first event: status CREATED at the start location. The returned DTO is
    // not used.
    tripEventService.createTripEvent(TripEventDTO.builder()
        .tripId(tripId)
        .locationCode(beginningLocationCode)
        .status(TripEventStatus.CREATED)
        .build());

    return tripConverter.convertToDTO(trip);
  }

  @Override public List<TripDTO> bulkCreateTrips(List<TripDTO> tripDTOList) {
    ValidateDtoUtil.validateTripDTOListForBulkCreate(tripDTOList);
    // The whole list is validated first, then createTrip validates each item again. Results keep
    // the input order.
    return tripDTOList.stream().map(this::createTrip).collect(Collectors.toList());
  }

  @Override public TripDTO getTrip(Long id) {
    ValidateDtoUtil.validateNotNullObject(id, "Trip id is null");
    Trip trip = tripDao.getTrip(id);
    if (trip == null) {
      throw new TripException("trip doesn't exist for id : " + id);
    }
    return tripConverter.convertToDTO(trip);
  }

  @Override public TripDTO updateTrip(TripDTO tripDTO) {
    ValidateDtoUtil.validateTripDTOForUpdateTrip(tripDTO);
    // The trip is fetched only to confirm it exists; a null from the DAO means there is no trip
    // with that id.
    if (tripDao.getTrip(tripDTO.getId()) == null) {
      throw new TripException("Trip doesn't exists for id : " + tripDTO.getId());
    }

    Trip trip = tripConverter.convertToModel(tripDTO);
    tripDao.updateTrip(trip);
    // Returns the caller's DTO as given, not the stored trip re-read after the update.
    return tripDTO;
  }

  @Override public List<TripDTO> bulkUpdateTrips(List<TripDTO> tripDTOList) {
    ValidateDtoUtil.validateTripDTOListForBulkUpdate(tripDTOList);
    return tripDTOList.stream().map(this::updateTrip).collect(Collectors.toList());
  }

  @Override public TripEventDTO markTripDispatched(Long tripId) {
    return markTrip(tripId, tripEvent -> tripEvent.setStatus(TripEventStatus.DISPATCHED));
  }

  /**
   * Arrival alone also moves the trip's event to the location that the body names.
   */
  @Override public TripEventDTO markTripArrived(Long tripId, TripEventDTO tripEventDTO) {
    // Checked before markTrip, so a null body fails before any event is loaded. The lambda reads
    // the location code only when markTrip applies it.
    ValidateDtoUtil.validateNotNullObject(tripEventDTO, "Trip Event is null");
    return markTrip(tripId, tripEvent -> {
      tripEvent.setStatus(TripEventStatus.ARRIVED);
      tripEvent.setLocationCode(tripEventDTO.getLocationCode());
    });
  }

  @Override public TripEventDTO markTripCompleted(Long tripId) {
    return markTrip(tripId, tripEvent -> tripEvent.setStatus(TripEventStatus.COMPLETED));
  }

  @Override public TripEventDTO markTripCancelled(Long tripId) {
    return markTrip(tripId, tripEvent -> tripEvent.setStatus(TripEventStatus.CANCELLED));
  }

  @Override public TripEventDTO markTripDeleted(Long tripId) {
    return markTrip(tripId, tripEvent -> tripEvent.setStatus(TripEventStatus.DELETED));
  }

  /**
   * Applies the change to the trip's event and stores it; a trip without an event fails with
   * TripException.
   */
  private TripEventDTO markTrip(Long tripId, Consumer<TripEvent> change) {
    // The trip id is passed as the id argument of getTripEvent, which hands it to
    // tripEventDao.getTripEvent.
    TripEventDTO tripEventDTO = tripEventService.getTripEvent(tripId);
    // Converted back to a model so the Consumer can change fields through TripEvent's setters.
    TripEvent tripEvent = tripEventConverter.convertToModel(tripEventDTO);
    change.accept(tripEvent);
    // Written directly through the DAO because TripEventService offers no update. The result is
    // converted from the changed model, not re-read.
    tripEventDao.updateTripEvent(tripEvent);
    return tripEventConverter.convertToDTO(tripEvent);
  }

  private String getLocationCodeForStart(List<TripTrackingDTO> tripTrackingDTOList) {
    String locationCode = null;
    for (TripTrackingDTO tripTrackingDTO : tripTrackingDTOList) {
      // The first entry with the starting sequence wins and later duplicates are ignored; for
      // example, sequences 2, 0, 0 give the second entry's location. A matching entry whose
      // location code is null still ends in the exception below.
      if (tripTrackingDTO.getSequence() == TripConstant.TRIP_STARTING_SEQ) {
        locationCode = tripTrackingDTO.getLocationCode();
        break;
      }
    }
    if (locationCode == null) {
      throw new TripException("No Trip Tracking with beginning sequence number : 0");
    }
    return locationCode;
  }
}
