package com.lorrono.exceptions;

/**
 * Thrown when an extension module cannot be set up.
 */
public class LorronoExtensionException extends Exception
{
    public LorronoExtensionException( String message )
    {
        super( message );
    }
}
