/*
 * Turns exceptions thrown from controllers into a failure Response that carries the exception
 * message and no data. Spring picks the most specific matching handler, so TripException goes to
 * the first method and every other exception to the second, which logs before answering.
 */
package com.dortavik.trips.exceptionhandler;

import com.dortavik.trips.commons.dtos.Response;
import com.dortavik.trips.exceptions.TripException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
@ResponseBody
public class GlobalExceptionHandler {

	private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

	/**
	 * Nothing is logged here; the exception message goes back to the client in the response.
	 */
	@ExceptionHandler(TripException.class)
	public Response<?> handleTripException(HttpServletRequest request, HttpServletResponse response,
			TripException exception) {
		return new Response<>(null, Response.RequestStatus.FAILURE, exception.getMessage());
	}

	@ExceptionHandler(Exception.class)
	public Response<?> handleException(HttpServletRequest request, HttpServletResponse response, Exception exception) {
		// Logs the request and response objects, then the exception class and stack trace, before
		// building the same failure body as the TripException handler.
		log.info("request -> {}, response -> {}", request, response);
		log.error("Unknow exception -> {}, {}", exception.getClass(), exception.getStackTrace());
		return new Response<>(null, Response.RequestStatus.FAILURE, exception.getMessage());
	}
}
