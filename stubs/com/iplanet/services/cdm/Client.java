/* Stand-in for the host's client detection service, which is not part of this library. */
package com.iplanet.services.cdm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * A known device type and its properties, read from clients.properties beside this class: one
 * line a property, as clientType.propertyName=value.
 */
public class Client
{
    private static final Properties clients = new Properties();
    static
    {
        try ( InputStream in = Client.class.getResourceAsStream( "clients.properties" ) )
        {
            clients.load( in );
        }
        catch ( IOException e )
        {
            throw new ExceptionInInitializerError( e );
        }
    }

    private String clientType;

    private Client( String clientType )
    {
        this.clientType = clientType;
    }

    public static Client getInstance( String clientType ) throws ClientException
    {
        for ( String key : clients.stringPropertyNames() )
            if ( key.startsWith( clientType + "." ) && key.indexOf( '.', clientType.length() + 1 ) < 0 )
                return new Client( clientType );
        throw new ClientException( "unknown client type: " + clientType );
    }

    /**
     * The named property of this device type, or null when it has none.
     */
    public String getProperty( String name )
    {
        return clients.getProperty( clientType + "." + name );
    }
}
