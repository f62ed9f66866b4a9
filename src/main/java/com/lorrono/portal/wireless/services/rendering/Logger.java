package com.lorrono.portal.wireless.services.rendering;

import com.lorrono.util.LogUtils;

/**
 * The logger of one application: its messages begin with its config name.
 */
public class Logger extends CommonLogger
{
    private String configName;

    public Logger( String configName )
    {
        this.configName = configName;
    }

    public void logError( String message )
    {
        super.logError( configName + ": " + message );
    }

    public void logError( Throwable t )
    {
        logError( LogUtils.getLog( t ) );
    }
}
