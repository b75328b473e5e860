/*
 * Model entity for one event of a trip: its own id, the trip's id, a location code and a status.
 * Equality includes the fields of AbstractEntity.
 */
package com.dortavik.trips.model;

import com.dortavik.trips.commons.enums.TripEventStatus;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The state of a trip at a location, linked by tripId.
 */
@Getter
@Setter
@Builder
@ToString
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class TripEvent extends AbstractEntity implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * These fields are package-private, so other code reaches them through Lombok's getters, setters
   * and builder.
   */
  Long id;
  Long tripId;
  String locationCode;
  TripEventStatus status;

}
