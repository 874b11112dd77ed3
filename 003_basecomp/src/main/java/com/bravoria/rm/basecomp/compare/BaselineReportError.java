package com.bravoria.rm.basecomp.compare;

/**
 * Error raised while reporting a Baseline Compare that can carry
 * the original exception.
 * 
 */
public class BaselineReportError extends Error {
	
	/** Bascially a pointer to the original exception being extended. */
	private Exception ex;

	/**
	 * Create the error without a message.
	 */
	public BaselineReportError() {
		// The wrapped exception starts out null; attach it afterwards with setException.
		super();
	}

	/**
	 * Create the exception with a given message.
	 * @param iMsg - message to display
	 */
	public BaselineReportError(String iMsg) {
		super(iMsg);
	}
	
	/**
	 * Get the encapsulated exception.
	 * @return the encapsulated exception
	 */
	public Exception getException() {
		// Null unless setException was called. Stack traces do not show it, because it is not the
		// Throwable cause.
		return this.ex;
	}
	
	/** Set the encapsulated exception.
	 * @param oEx - the exception to encapsulate
	 */
	public void setException(Exception oEx) {
		// Replaces any exception stored earlier. Null is accepted.
		this.ex = oEx;
	}
}
