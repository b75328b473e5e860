package com.dortavik.trips.config;

import com.dortavik.trips.clients.TripClient;

import feign.Feign;
import feign.jackson.JacksonDecoder;
import feign.jackson.JacksonEncoder;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class TripClientConfig {

  @Bean
  @Primary
  public TripClient tripClient(){
    TripClient tripClient = Feign.builder()
        .encoder(new JacksonEncoder())
        .decoder(new JacksonDecoder())
        .target(TripClient.class, "http://localhost:8090/trips/trips");
    return tripClient;
  }
}
