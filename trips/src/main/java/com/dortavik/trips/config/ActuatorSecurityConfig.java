/*
 * Requires the ACTUATOR_ADMIN role over HTTP Basic for actuator endpoints and static resources,
 * leaves every other path open, and turns CSRF off.
 */
package com.dortavik.trips.config;

import org.springframework.boot.actuate.autoconfigure.security.servlet.EndpointRequest;
import org.springframework.boot.actuate.context.ShutdownEndpoint;
import org.springframework.boot.autoconfigure.security.servlet.PathRequest;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.Order;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;

@Configuration
@Order(99)
@EnableWebSecurity
public class ActuatorSecurityConfig extends WebSecurityConfigurerAdapter {

  @Override
  protected void configure(HttpSecurity http) throws Exception {
    http.authorizeRequests()
        .requestMatchers(EndpointRequest.to(ShutdownEndpoint.class)).hasRole("ACTUATOR_ADMIN")
        .requestMatchers(EndpointRequest.toAnyEndpoint()).hasRole("ACTUATOR_ADMIN")
        .requestMatchers(PathRequest.toStaticResources().atCommonLocations()).hasRole("ACTUATOR_ADMIN")
        .antMatchers("/").permitAll()
        .antMatchers("/**").permitAll()
        .and()
        .httpBasic()
        .and()
        .csrf().disable();
  }
}
