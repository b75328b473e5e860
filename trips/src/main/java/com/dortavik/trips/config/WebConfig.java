/*
 * Adds a Spring MVC configurer that overrides none of the WebMvcConfigurer defaults.
 */
package com.dortavik.trips.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebConfig implements WebMvcConfigurer {
}
