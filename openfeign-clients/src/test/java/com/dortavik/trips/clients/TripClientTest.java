/*
 * Checks the OpenFeign TripClient against a JDK HttpServer that turns each request into a JSON
 * body, so the tests show which HTTP method and path each client method sends. The server is
 * started once before all tests and stopped after them. One test reads the raw body as a string,
 * and the other has Feign decode it into an object with a code field.
 */
package com.dortavik.trips.clients;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * The OpenFeign client against a listener on its port 8070 that answers each call with the
 * method and path it got, as a trip's code.
 */
@SpringBootTest(classes = TripClientTest.Config.class)
class TripClientTest {
  private static HttpServer server;

  @Autowired
  TripClient tripClient;

  @EnableAutoConfiguration
  @EnableFeignClients(clients = TripClient.class)
  static class Config {
  }

  @BeforeAll
  static void listen() throws Exception {
    // The port is fixed, so a second process already listening on it makes this fail with a bind
    // error.
    server = HttpServer.create(new InetSocketAddress("localhost", 8070), 0);
    server.createContext("/", exchange -> {
      // For example, a POST to /trips/7 yields {"code":"POST /trips/7"}.
      byte[] body = ("{\"code\":\"" + exchange.getRequestMethod() + " "
          + exchange.getRequestURI() + "\"}").getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "application/json");
      // Sending the exact byte length as the content length lets the client read the body without
      // chunking.
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
  }

  @AfterAll
  static void stop() {
    // Zero means no wait for exchanges still in progress.
    server.stop(0);
  }

  @Test
  void callMeReturnsTheRawBody() {
    assertEquals("{\"code\":\"POST /trips/7\"}", tripClient.callMe("7"));
  }

  @Test
  void callDecodesATrip() {
    assertEquals("PUT /trips/7", tripClient.call("7").getCode());
  }
}
