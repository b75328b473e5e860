/*
 * Registers a REST controller at the /trips/events base path; it declares only a logger and maps
 * no handlers.
 */
package com.dortavik.trips.controller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/trips/events")
public class TripEventController {

  private static final Logger log = LoggerFactory.getLogger(TripEventController.class);




}
