package com.lorrono.portal.wireless.services.rendering;

import com.lorrono.engine.logging.interfaces.LoggerInterface;
import com.lorrono.logging.ErrorLog;

/**
 * The library's logger: writes through ErrorLog. Debug messages are written only when the
 * system property lorrono.debug is true.
 */
public class CommonLogger implements LoggerInterface
{
    public boolean debugEnabled()
    {
        return Boolean.getBoolean( "lorrono.debug" );
    }

    public void logDebug( String message )
    {
        if ( debugEnabled() )
            logError( "DEBUG " + message );
    }

    public void logError( String message )
    {
        ErrorLog.log( message );
    }

    public void logError( Throwable t )
    {
        ErrorLog.log( t );
    }
}
