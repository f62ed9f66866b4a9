/* Stand-in for the host's sign-in service (single sign-on), which is not part of this library. */
package com.iplanet.sso;

import java.util.HashMap;
import java.util.Map;

/**
 * The session of a signed-in request: its id and its properties.
 */
public class SSOToken
{
    private String tokenID;
    private Map<String, String> properties = new HashMap<String, String>();

    SSOToken( String tokenID, Map<String, String> properties )
    {
        this.tokenID = tokenID;
        this.properties.putAll( properties );
    }

    public String getTokenID()
    {
        return tokenID;
    }

    /**
     * The named property, or null when the session has none.
     */
    public String getProperty( String name )
    {
        return properties.get( name );
    }
}
