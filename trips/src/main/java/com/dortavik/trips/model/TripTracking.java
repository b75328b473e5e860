/*
 * Entity for one tracked location of a trip, with its sequence number and its scheduled arrival
 * and departure times; Lombok supplies the accessors, the builder, both constructors, and equality
 * that also takes in AbstractEntity's equals.
 */
package com.dortavik.trips.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.joda.time.DateTime;

@Getter
@Setter
@Builder
@ToString
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
public class TripTracking extends AbstractEntity implements Serializable {

  private static final long serialVersionUID = 1L;

  Long id;
  Long tripId;
  String locationCode;
  Integer sequence;
  DateTime scheduledArrivalTime;
  DateTime scheduledDepartureTime;

}
