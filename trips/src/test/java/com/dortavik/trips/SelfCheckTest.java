package com.dortavik.trips;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The self-check that TripsApplication.main runs once the service is up.
 */
class SelfCheckTest extends ServiceTest {

  @Autowired
  TripControllerTest selfCheck;

  @Test
  void selfCheckPassesWithItsAssertions() {
    assertTrue(TripControllerTest.class.desiredAssertionStatus());
    selfCheck.doTest();
  }
}
