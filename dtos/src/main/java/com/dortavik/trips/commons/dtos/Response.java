package com.dortavik.trips.commons.dtos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The envelope of every answer of the trips service: the payload, whether the call succeeded, and
 * the error message of a failure.
 */
@NoArgsConstructor
@AllArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
public class Response<T> {

  private T response;

  private RequestStatus status;

  private String message;

  public enum RequestStatus {
    SUCCESS,
    FAILURE
  }

}
