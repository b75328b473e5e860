/*
 * Checks trip and trip-tracking DTOs before create and update operations, and throws TripException
 * with a fixed message at the first rule that fails. Each single-item check follows the same
 * pattern: reject null through validateNotNullObject, check the required fields, then apply the id
 * rule. The id must be absent for create and present for update. Bulk variants reject a null list,
 * then run the single-item check on each element in iteration order, so the first failure ends the
 * loop. No state is kept between calls.
 */
package com.dortavik.trips.utils;

import com.dortavik.trips.commons.dtos.TripDTO;
import com.dortavik.trips.commons.dtos.TripTrackingDTO;
import com.dortavik.trips.constant.TripConstant;
import com.dortavik.trips.exceptions.TripException;

import java.util.List;

import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;

public class ValidateDtoUtil {

  /**
   * Here the id is checked before the required fields, unlike the tracking checks. A new trip that
   * has both an id and an event list therefore reports the id.
   */
  public static void validateTripDTOForCreateTrip(TripDTO tripDTO) {

    validateNotNullObject(tripDTO, "Trip DTO is null");
    if (tripDTO.getId() != null) {
      throw new TripException("Trip id should be null");
    }

    validateRequiredFieldsInTripDTO(tripDTO);

    List<TripTrackingDTO> tripTrackingDTOList = tripDTO.getTripTrackingDTOList();
    // Only creation needs at least one tracking entry. Update does not check the list.
    if (tripTrackingDTOList == null || tripTrackingDTOList.size() < TripConstant.TRIP_TRACKING_MIN_SIZE) {
      throw new TripException("TripTrackingDTOList should have size >= 1");
    }
  }

  /**
   * Stops at the first invalid element. A null element fails with "Trip DTO is null". An empty
   * list passes.
   */
  public static void validateTripDTOListForBulkCreate(List<TripDTO> tripDTOList) {
    validateNotNullObject(tripDTOList, "Trip DTO List is null");
    tripDTOList.forEach(ValidateDtoUtil::validateTripDTOForCreateTrip);
  }

  public static void validateTripDTOForUpdateTrip(TripDTO tripDTO) {
    validateNotNullObject(tripDTO, "Trip DTO is null");

    if (tripDTO.getId() == null) {
      throw new TripException("Trip id shouldn't be null");
    }

    validateRequiredFieldsInTripDTO(tripDTO);
  }

  /**
   * A null element fails with "Trip DTO is null". An empty list passes.
   */
  public static void validateTripDTOListForBulkUpdate(List<TripDTO> tripDTOList) {
    validateNotNullObject(tripDTOList, "Trip DTO List is null");
    tripDTOList.forEach(ValidateDtoUtil::validateTripDTOForUpdateTrip);
  }


  public static void validateTripTrackingDTOForCreate(TripTrackingDTO tripTrackingDTO) {
    validateNotNullObject(tripTrackingDTO, "Trip Tracking DTO is null");
    validateRequiredFieldsInTripTrackingDTO(tripTrackingDTO);

    // Required fields are checked before the id, so a DTO failing both reports the missing field.
    if (tripTrackingDTO.getId() != null) {
      throw new TripException("id is not null for creating trip tracking");
    }
  }

  public static void validateTripTrackingDTOListForBulkCreate(
      List<TripTrackingDTO> tripTrackingDTOList) {

    // Only null is rejected here. An empty list passes despite the message.
    validateNotNullObject(tripTrackingDTOList, "trip tracking DTO list is empty");
    tripTrackingDTOList.forEach(ValidateDtoUtil::validateTripTrackingDTOForCreate);
  }

  public static void validateTripTrackingDTOForUpdate(TripTrackingDTO tripTrackingDTO) {
    validateNotNullObject(tripTrackingDTO, "Trip Tracking DTO is null");
    validateRequiredFieldsInTripTrackingDTO(tripTrackingDTO);

    if (tripTrackingDTO.getId() == null) {
      throw new TripException("id is null for updating trip tracking");
    }
  }

  /**
   * An empty list passes, and a null element fails with "Trip Tracking DTO is null".
   */
  public static void validateTripTrackingDTOListForBulkUpdate(
      List<TripTrackingDTO> tripTrackingDTOList) {
    validateNotNullObject(tripTrackingDTOList, "trip tracking DTO list is empty");
    tripTrackingDTOList.forEach(ValidateDtoUtil::validateTripTrackingDTOForUpdate);
  }

  /**
   * Returns normally for any non-null value, so empty strings and empty lists pass.
   */
  public static void validateNotNullObject(Object object, String errorMessage) {
    if (object == null) {
      throw new TripException(errorMessage);
    }
  }

  /**
   * Fields are checked in the order trip id, location code, sequence, and only the first missing
   * one is reported. StringUtils.isEmpty treats both null and "" as missing, but a blank " "
   * passes.
   */
  private static void validateRequiredFieldsInTripTrackingDTO(
      @NonNull TripTrackingDTO tripTrackingDTO) {

    if (tripTrackingDTO.getTripId() == null) {
      throw new TripException("trip id is null in trip tracking");
    }

    if (StringUtils.isEmpty(tripTrackingDTO.getLocationCode())) {
      throw new TripException("location code is empty in trip tracking");
    }

    if (tripTrackingDTO.getSequence() == null) {
      throw new TripException("sequence is null in trip tracking");
    }
  }

  /**
   * Lombok's generated null check would throw NullPointerException instead of TripException. Both
   * callers reject null first, so it does not fire from them.
   */
  private static void validateRequiredFieldsInTripDTO(@NonNull TripDTO tripDTO) {
    // Any non-null event list fails, including an empty one. Callers must leave it null.
    if (tripDTO.getTripEventDTOList() != null) {
      throw new TripException("trip event list should be empty");
    }
  }
}
