/* Stand-in for the host's client detection service, which is not part of this library. */
package com.iplanet.services.cdm;

public class ClientException extends Exception
{
    public ClientException( String message )
    {
        super( message );
    }
}
