package com.lorrono.exceptions;

import java.rmi.RemoteException;

/**
 * The library's checked exception. It is a RemoteException, as the callers that print it expect.
 */
public class LorronoException extends RemoteException
{
    public LorronoException( String message )
    {
        super( message );
    }
}
