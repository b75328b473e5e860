/*
 * Carries a trip event in API payloads; Jackson drops unknown JSON fields when reading it, and
 * equality also covers the fields inherited from AbstractDTO.
 */
package com.dortavik.trips.commons.dtos;

import com.dortavik.trips.commons.enums.TripEventStatus;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class TripEventDTO extends AbstractDTO{

  private Long id;

  private Long tripId;

  private String locationCode;

  /**
   * Jackson writes and reads this by constant name.
   */
  private TripEventStatus status;

}
