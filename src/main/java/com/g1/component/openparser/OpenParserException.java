package com.g1.component.openparser;

/**
 * Exception thrown by OpenParser.
 */
public class OpenParserException extends Exception {
	/**
	 * Empty constructor.
	 */
	public OpenParserException() {
	}

	/**
	 * Constructor.
	 * 
	 * @param message
	 *            Exception message
	 */
	public OpenParserException(String message) {
		// Base checked exception for parser failures; subclasses add specific messages.
		super(message);
	}

	/**
	 * Constructor.
	 * 
	 * @param cause
	 *            Cause of exception
	 */
	public OpenParserException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructor.
	 * 
	 * @param message
	 *            Exception message
	 * @param cause
	 *            Cause of exception
	 */
	public OpenParserException(String message, Throwable cause) {
		super(message, cause);
	}
}
