/*
 * Builds the Feign client for the trip service, with Jackson encoding requests and decoding
 * responses through the Joda module so Joda date fields survive the round trip.
 */
package com.dortavik.trips.config;

import com.dortavik.trips.clients.TripClient;
import com.fasterxml.jackson.datatype.joda.JodaModule;

import feign.Feign;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;

import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class TripClientConfig {

  /**
   * Primary makes this the bean injected when more than one TripClient bean exists.
   */
  @Bean
  @Primary
  public TripClient tripClient(){
    // The base URL is fixed to localhost port 8090.
    return Feign.builder()
        .encoder(new JacksonEncoder(List.of(new JodaModule())))
        .decoder(new JacksonDecoder(List.of(new JodaModule())))
        .target(TripClient.class, "http://localhost:8090/trips/trips");
  }
}
