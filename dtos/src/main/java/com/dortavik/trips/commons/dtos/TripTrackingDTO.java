/*
 * Holds one scheduled stop of a trip: a location, its position in the stop order, and its planned
 * arrival and departure times.
 */
package com.dortavik.trips.commons.dtos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import org.joda.time.DateTime;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class TripTrackingDTO extends AbstractDTO{

  private Long id;

  /**
   * Refers to the parent trip by id only, so no object cycle forms when a TripDTO holding this
   * stop is serialized.
   */
  private Long tripId;

  private String locationCode;

  private Integer sequence;

  private DateTime scheduledArrivalTime;

  private DateTime scheduledDepartureTime;

}
