package com.bravoria.rm.basecomp.baseline;

/**
 * Error raised while reading a baseline that can carry the original exception.
 * 
 */
public class BaselineParseError extends Error {
	
	/** Basically a pointer to the original exception being extended. */
	private Exception ex;

	/**
	 * Create the error with a given message.
	 * @param iMsg - message to display
	 */
	public BaselineParseError(String iMsg) {
		// The Throwable cause is left unset. As an Error, this is not caught by catch (Exception)
		// and needs no throws clause.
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
