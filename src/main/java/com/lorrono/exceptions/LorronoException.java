package com.lorrono.exceptions;

import java.rmi.RemoteException;

/**
 * The library's checked exception, a RemoteException.
 */
public class LorronoException extends RemoteException
{
    public LorronoException( String message )
    {
        super( message );
    }
}
