/* Stand-in for the host's logging service, which is not part of this library: it hands on to
   java.util.logging. */
package com.sun.identity.log;

public class Logger
{
    public static java.util.logging.Logger getLogger( String name )
    {
        return java.util.logging.Logger.getLogger( name );
    }
}
