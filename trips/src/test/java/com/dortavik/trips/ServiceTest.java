/*
 * Shared base class for the HTTP tests. Spring boots the oauth2 configuration classes together
 * with the application and WebConfig, and sets the default Spring Boot user's password. It injects
 * a Feign client and a TestRestTemplate rooted at the running server. The static helpers build
 * request DTOs and unpack Response envelopes, so subclasses only state the values they expect.
 */
package com.dortavik.trips;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dortavik.oauth2.resource.config.MethodSecurityConfig;
import com.dortavik.oauth2.resource.config.OAuth2ResourceConfig;
import com.dortavik.oauth2.resource.config.SecurityConfig;
import com.dortavik.trips.clients.TripClient;
import com.dortavik.trips.commons.dtos.Response;
import com.dortavik.trips.commons.dtos.Response.RequestStatus;
import com.dortavik.trips.commons.dtos.TripDTO;
import com.dortavik.trips.commons.dtos.TripTrackingDTO;
import com.dortavik.trips.config.WebConfig;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.SpringBootTest.WebEnvironment;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * Starts the service as TripsApplication.main does, on its port 8090 and the MariaDB database of
 * application.properties, for tests that call it over HTTP.
 */
@SpringBootTest(classes = {SecurityConfig.class, OAuth2ResourceConfig.class,
    MethodSecurityConfig.class, TripsApplication.class, WebConfig.class},
    webEnvironment = WebEnvironment.DEFINED_PORT,
    properties = "spring.security.user.password=" + ServiceTest.PASSWORD)
abstract class ServiceTest {
  // Also the basic-auth password that ActuatorTest sends, so changing it here changes both sides
  // together.
  static final String PASSWORD = "actuator-test";
  // Passed as the token argument of the Feign calls in these tests.
  static final String TOKEN = "test-token";

  @Autowired
  TripClient tripClient;
  @Autowired
  TestRestTemplate restTemplate;

  static TripTrackingDTO stop(String locationCode, int sequence) {
    return TripTrackingDTO.builder().locationCode(locationCode).sequence(sequence).build();
  }

  // With no stops the tracking list is null rather than empty. Every other field is fixed, for
  // example tripType PRS and vehicleNumber KA456.
  static TripDTO trip(TripTrackingDTO... stops) {
    return TripDTO.builder().code("code").tripType("PRS").vehicleNumber("KA456")
        .vehicleTypeId("Auto").routeId("route-1").driverName("driver").driverNumber("900")
        .clientCode("zoom").tripTrackingDTOList(stops.length == 0 ? null : List.of(stops)).build();
  }

  // Fails the test, showing the envelope's message, unless the status is SUCCESS. Otherwise it
  // returns the payload.
  static <T> T success(Response<T> response) {
    assertEquals(RequestStatus.SUCCESS, response.getStatus(), response.getMessage());
    return response.getResponse();
  }

  // Compares the message exactly, so a reworded service message breaks these tests.
  static void failure(String message, Response<?> response) {
    assertEquals(RequestStatus.FAILURE, response.getStatus());
    assertEquals(message, response.getMessage());
  }

  // Creates through the Feign client and unwraps the payload, failing on any FAILURE status.
  TripDTO create(TripDTO trip) {
    return success(tripClient.createTrip(trip, TOKEN));
  }
}
