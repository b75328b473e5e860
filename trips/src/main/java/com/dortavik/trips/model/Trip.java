/*
 * Trip entity whose getters feed the bean bindings in TripDao and whose builder TripMapper uses to
 * build results.
 */
package com.dortavik.trips.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Trip extends AbstractEntity implements Serializable {
  
  private static final long serialVersionUID = 1L;
  
  Long id;
  private String code;
  private String tripType;
  private String vehicleNumber;
  private String vehicleTypeId;
  private String routeId;
  private String driverName;
  private String driverNumber;
  private String providerCode;
  private String providerTripCode;
  private String clientCode;
  private String callbackUrl;

}
