/* Stand-in for the host's sign-in service (single sign-on), which is not part of this library. */
package com.iplanet.sso;

public class SSOException extends Exception
{
    public SSOException( String message )
    {
        super( message );
    }
}
