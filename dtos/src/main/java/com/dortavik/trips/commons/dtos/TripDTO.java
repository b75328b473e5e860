/*
 * Transfers one trip: its vehicle, route, driver, provider and client details, and its nested
 * tracking stops and events. Lombok generates the accessors, builder and constructors, and JSON
 * reading skips unknown properties.
 */
package com.dortavik.trips.commons.dtos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The builder and all-args constructor cover only the fields declared here, so inherited audit
 * fields must be set through their setters.
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@EqualsAndHashCode(callSuper = true)
public class TripDTO extends AbstractDTO{

  private Long id;

  private String code;

  private String tripType;

  private String vehicleNumber;

  private String vehicleTypeId;

  private String routeId;

  private String driverName;

  private String driverNumber;

  private String providerCode;

  private String providerTripCode;

  private String callbackUrl;

  private String clientCode;

  private List<TripTrackingDTO> tripTrackingDTOList;

  private List<TripEventDTO> tripEventDTOList;

}
