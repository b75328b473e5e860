/*
 * Declares an OpenFeign HTTP client for a trips service at a fixed localhost base URL; Spring
 * generates the implementation.
 */
package com.dortavik.trips.clients;

import com.dortavik.trips.commons.dtos.TripDTO;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;

@Component
@FeignClient(name = "trip-client",url = "http://localhost:8070/trips")
public interface TripClient {
    /**
     * Sends a POST to the base URL plus the id, so id "7" targets /trips/7, and returns the raw
     * response body as a String.
     */
    @PostMapping(value = "{id}")
    String callMe(@PathVariable("id") String id);
    /**
     * Sends a PUT to the same path and decodes the response body into a TripDTO.
     */
    @PutMapping(value = "{id}")
    TripDTO call(@PathVariable("id") String id);
}
