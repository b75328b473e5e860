/*
 * Unchecked exception for trip errors, which GlobalExceptionHandler turns into a failure response
 * carrying its message.
 */
package com.dortavik.trips.exceptions;

public class TripException extends RuntimeException {

	private static final long serialVersionUID = 190L;

	public TripException() {
		super();
	}

	public TripException(String detailedMessage, Throwable originalThrowable) {
		super(detailedMessage, originalThrowable);
	}

	public TripException(String detailedMessage) {
		super(detailedMessage);
	}

	/**
	 * Formats the message with String.format, so new TripException("trip %d missing", 42) carries
	 * "trip 42 missing"; a malformed pattern throws IllegalFormatException instead.
	 */
	public TripException(String detailedMessage, Object... args) {
		super(String.format(detailedMessage, args));
	}

	public TripException(final Throwable originalThrowable) {
		super(originalThrowable);
	}
}
