package com.bravoria.rm.basecomp.compare;

/**
 * Error raised during a Baseline Compare that can carry the original exception.
 * 
 */
public class BaselineCompareError extends Error {
	
	/** Bascially a pointer to the original exception being extended. */
	private Exception ex;

	/**
	 * Create the error without a message.
	 */
	public BaselineCompareError() {
		// The wrapped exception starts out null; attach it afterwards with setException.
		super();
	}

	/**
	 * Create the error with a given message.
	 * @param iMsg - message to display
	 */
	public BaselineCompareError(String iMsg) {
		super(iMsg);
	}
	
	/**
	 * Return the encapsulated exception.
	 * @return the encapsulated exception
	 */
	public Exception getException() {
		// Null unless setException was called. This is a separate field and is not the Throwable
		// cause, so getCause does not return it.
		return this.ex;
	}
	
	/**
	 * Set the encapsulated exception.
	 * @param oEx - the exception to encapsulate
	 */
	public void setException(Exception oEx) {
	// Replaces any exception stored earlier. Null is accepted.
	this.ex = oEx;
	}

}
