package com.lorrono.engine.logging.interfaces;

/**
 * Where the library's classes write their debug and error messages.
 */
public interface LoggerInterface
{
    public boolean debugEnabled();

    public void logDebug( String message );

    public void logError( String message );

    public void logError( Throwable t );
}
