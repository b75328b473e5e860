package com.dortavik.oauth2.resource.config;

import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for SecurityConfig of the OAuth2 resource-server library, which cannot be had
 * here. It adds no security of its own, so the service's ActuatorSecurityConfig alone decides who
 * reaches what.
 */
@Configuration
public class SecurityConfig {
}
