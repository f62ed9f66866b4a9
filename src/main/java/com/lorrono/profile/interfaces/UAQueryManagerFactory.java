/*
 * Holds one process-wide UAQueryManagerInterface, created on the first request by loading the
 * named class reflectively and calling its no-argument constructor; later calls return that same
 * instance. Reflection failures are rethrown as LorronoException with the class name appended.
 */
package com.lorrono.profile.interfaces;

import com.lorrono.exceptions.LorronoException;

/**
 * Creates a UAQueryManagerInterface of the
 * type passed in.
 *
 */
public class UAQueryManagerFactory {

   private static UAQueryManagerInterface uom = null;


    private static final String DBC_PATH = "/Lorrono/Messages/interfaces/UAQueryManagerFactory/";


    public static synchronized UAQueryManagerInterface getUAQueryManager( String uomClass)
                                                throws LorronoException
    {
        try
        {
            // Only the first class name matters: once an instance exists, any later name passed in
            // is ignored.
            if ( uom == null )
            {
                uom = ( (UAQueryManagerInterface) Class.forName( uomClass ).newInstance());
            }
        }
        catch (ClassNotFoundException cnfe )
        {
            throw new LorronoException(cnfe.getMessage() + " for class: " + uomClass);
        }
        catch( InstantiationException ie )
        {
            throw new LorronoException(ie.getMessage() + " for class: " + uomClass);
        }
        catch( IllegalAccessException iae )
        {
            throw new LorronoException( iae.getMessage() + " for class: " + uomClass );
        }


        return uom;
    }

    public static UAQueryManagerInterface getUAQueryManager()
                            throws LorronoException
    {
        if ( uom != null)
        {
            return uom;
        }
        else
        {
            // Nothing is created here, so a call to the named-class variant must have happened
            // first.
            throw new LorronoException( "UAQueryManager has not been inited, is EXTENSION in propFile missing?");
        }
    }
}
