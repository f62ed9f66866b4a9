package com.lorrono.engine.logging;

import com.lorrono.engine.logging.interfaces.LoggerInterface;
import com.lorrono.portal.wireless.services.rendering.CommonLogger;

/**
 * Superclass of the classes that log. A container logs to a CommonLogger until setLogger gives it
 * another logger.
 */
public class LoggerContainer
{
    protected LoggerInterface logger = new CommonLogger();

    public void setLogger( LoggerInterface newLogger )
    {
        logger = newLogger;
    }
}
