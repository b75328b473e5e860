/*
 * Service for trip tracking entries. Each method validates through ValidateDtoUtil, converts with
 * TripTrackingConverter, calls TripTrackingDao and logs the data at info level. Bulk create and
 * bulk update validate the whole list, then run the single-entry method on each entry in list
 * order. Each entry is therefore validated twice, and the first failure stops the remaining
 * entries. Update uses getTripTracking as its existence check.
 */
package com.dortavik.trips.service.impl;

import com.dortavik.trips.commons.dtos.TripTrackingDTO;
import com.dortavik.trips.converter.impl.TripTrackingConverter;
import com.dortavik.trips.dao.TripTrackingDao;
import com.dortavik.trips.exceptions.TripException;
import com.dortavik.trips.model.TripTracking;
import com.dortavik.trips.service.TripTrackingService;
import com.dortavik.trips.utils.ValidateDtoUtil;

import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class TripTrackingServiceImpl implements TripTrackingService {

  private final TripTrackingDao tripTrackingDao;
  private final TripTrackingConverter tripTrackingConverter;

  @Autowired
  public TripTrackingServiceImpl(TripTrackingDao tripTrackingDao,
      TripTrackingConverter tripTrackingConverter) {
    this.tripTrackingDao = tripTrackingDao;
    this.tripTrackingConverter = tripTrackingConverter;
  }

  @Override public TripTrackingDTO getTripTracking(Long id) {
    ValidateDtoUtil.validateNotNullObject(id, "Trip tracking id is null");
    TripTracking tripTracking = tripTrackingDao.getTripTracking(id);
    // A null from the DAO becomes TripException, so callers never receive a null DTO.
    if (tripTracking == null) {
      throw new TripException("TripTracking doesn't exits for id: " + id);
    }
    log.info("tripTracking for id: {} -> {}", id, tripTracking);
    return tripTrackingConverter.convertToDTO(tripTracking);
  }

  @Override public List<TripTrackingDTO> getAllActiveTripTrackingForTrip(Long tripId) {
    ValidateDtoUtil.validateNotNullObject(tripId, "trip id is null");
    List<TripTracking> tripTrackingList =
        tripTrackingDao.getAllActiveTripTrackingsForTrip(tripId);
    log.info("tripTrackingList for tripId: {} -> {}", tripId, tripTrackingList);
    // Each model is converted in DAO order; an empty DAO list gives an empty result.
    return tripTrackingList.stream()
        .map(tripTrackingConverter::convertToDTO)
        .collect(Collectors.toList());
  }

  @Override public TripTrackingDTO createTripTracking(TripTrackingDTO tripTrackingDTO) {
    ValidateDtoUtil.validateTripTrackingDTOForCreate(tripTrackingDTO);
    TripTracking tripTracking = tripTrackingConverter.convertToModel(tripTrackingDTO);
    // The DAO returns the generated id. It is set on the model so the returned DTO carries it.
    Long tripTrackingId = tripTrackingDao.createTripTracking(tripTracking);
    tripTracking.setId(tripTrackingId);
    log.info("created trip -> {}, for tripTrackingDTO -> {}", tripTracking, tripTrackingDTO);
    return tripTrackingConverter.convertToDTO(tripTracking);
  }

  @Override public List<TripTrackingDTO> createBulkTripTracking(
      List<TripTrackingDTO> tripTrackingDTOList) {
    ValidateDtoUtil.validateTripTrackingDTOListForBulkCreate(tripTrackingDTOList);
    // Results come back in the same order as the input list.
    return tripTrackingDTOList.stream()
        .map(this::createTripTracking)
        .collect(Collectors.toList());
  }

  @Override public TripTrackingDTO updateTripTracking(TripTrackingDTO tripTrackingDTO) {
    ValidateDtoUtil.validateTripTrackingDTOForUpdate(tripTrackingDTO);
    // getTripTracking already throws TripException for a missing entry, so this branch is reached
    // only if the converter returns null.
    if (getTripTracking(tripTrackingDTO.getId()) == null) {
      throw new TripException("No TripTracking exists for id: " + tripTrackingDTO.getId());
    }
    TripTracking tripTracking = tripTrackingConverter.convertToModel(tripTrackingDTO);
    tripTrackingDao.updateTripTracking(tripTracking);
    log.info("updating tripTracking for id: {}, with data -> {}", tripTracking.getId(),
        tripTracking);
    // Converted from the model built from the input, not re-read after the update.
    return tripTrackingConverter.convertToDTO(tripTracking);
  }

  @Override public List<TripTrackingDTO> updateBulkTripTracking(
      List<TripTrackingDTO> tripTrackingDTOList) {
    ValidateDtoUtil.validateTripTrackingDTOListForBulkUpdate(tripTrackingDTOList);
    return tripTrackingDTOList.stream()
        .map(this::updateTripTracking)
        .collect(Collectors.toList());
  }
}
