package stubs.comhost;

/**
 * COM host stand-in (not the COM host): a failure the stand-in reports for a call. The native side
 * throws it into the caller as com.bravoria.rjcb.ComException carrying this message.
 */
public class HostFailure extends RuntimeException
{
	public HostFailure( String message )
	{
		super( message );
	}
}
