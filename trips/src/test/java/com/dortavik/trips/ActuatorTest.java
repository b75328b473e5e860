/*
 * Calls /actuator/health twice over HTTP: it expects 401 with no credentials, and 200 with basic
 * auth as user and the password that ServiceTest sets.
 */
package com.dortavik.trips;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;

/**
 * ActuatorSecurityConfig keeps the actuator for the ACTUATOR_ADMIN role.
 */
class ActuatorTest extends ServiceTest {

  @Test
  void healthNeedsActuatorAdmin() {
    assertEquals(HttpStatus.UNAUTHORIZED,
        restTemplate.getForEntity("/actuator/health", String.class).getStatusCode());
    assertEquals(HttpStatus.OK, restTemplate.withBasicAuth("user", PASSWORD)
        .getForEntity("/actuator/health", String.class).getStatusCode());
  }
}
