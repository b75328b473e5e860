/*
 * Starts the Spring Boot context from the three shared security configurations, WebConfig and this
 * class, with Feign clients enabled. Once startup completes, main runs TripControllerTest against
 * the running service.
 */
package com.dortavik.trips;

import com.dortavik.oauth2.resource.config.MethodSecurityConfig;
import com.dortavik.oauth2.resource.config.OAuth2ResourceConfig;
import com.dortavik.oauth2.resource.config.SecurityConfig;
import com.dortavik.trips.config.WebConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;

@SpringBootApplication
@EnableFeignClients
public class TripsApplication {
  private static final Logger log = LoggerFactory.getLogger(TripsApplication.class);

  public static void main(String[] args) {
    ConfigurableApplicationContext context = SpringApplication.run(new Class[]{SecurityConfig.class,
        OAuth2ResourceConfig.class, MethodSecurityConfig.class,
        TripsApplication.class, WebConfig.class}, args);
    // Runs only after run has returned, when the web server is already listening for the test's
    // requests.
    context.getBean(TripControllerTest.class).doTest();
  }
}
