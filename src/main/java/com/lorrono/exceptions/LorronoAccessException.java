package com.lorrono.exceptions;

/**
 * Thrown when a query option cannot be added to a query.
 */
public class LorronoAccessException extends LorronoException
{
    public LorronoAccessException( String message )
    {
        super( message );
    }
}
