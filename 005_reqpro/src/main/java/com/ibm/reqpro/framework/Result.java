package com.ibm.reqpro.framework;

/**
 * This is the result object which will be returned by RequisiteProFramework
 */

public abstract class Result
{
    /**
     * Base result holding a success flag, an error message and the exception itself.
     */
    private String errMessage ;
    /**
     * Starts false, so a result whose flag is never set reports failure.
     */
    private boolean successful;
    /**
     * Stays null on success; otherwise holds the exception that errMessage describes.
     */
    private ReqProException error ;
    public Result () {
        errMessage  = null;
        error = null;
    }
    
    /**
     * This sets the error message when an exception occurs while performing the operation
     * e.g fileNotFoundException, etc . This will be set to null if no exception is raised
     * during the operation
     */
    public void setErrorMessage (String errMessage) {
        this.errMessage = errMessage;
    }
    public String getErrorMessage () {
        return errMessage;
    }
    
    /**
     * The isSuccessful will be set to true, if the operation was successful, 
     * If <code> isSuccessful </code> is false, 
     * a check of ErrorMessage will tell as to what error occured during the 
     * operation
     * @see #setErrorMessage(String)
     */
    public void setSuccessful (boolean successful) {
        this.successful = successful;
    }
    public boolean isSuccessful () {
        return successful;
    }
     
    public ReqProException getError()
    {
        return error;
    }

    public void setError(ReqProException error)
    {
        this.error = error;
    } 
    
}
