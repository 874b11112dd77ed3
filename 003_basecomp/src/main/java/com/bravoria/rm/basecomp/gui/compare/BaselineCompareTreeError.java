package com.bravoria.rm.basecomp.gui.compare;

/**
 * Blank error class
 */
public class BaselineCompareTreeError extends Error
{
	/**
	 * Blank constructor
	 */
	public BaselineCompareTreeError()
	{
	}

	/**
	 * Constructor
	 */
	public BaselineCompareTreeError(String s)
	{
		super(s);
	}

	/**
	 * Returns the ex.
	 * @return Exception
	 */
	public Exception getException() {
		// Returns null unless setException was called.
		return ex;
	}

	/**
	 * Sets the ex.
	 * @param ex The ex to set
	 */
	public void setException(Exception ex) {
		this.ex = ex;
	}

	/**
	 * the exception
	 */
	private Exception ex;


}
