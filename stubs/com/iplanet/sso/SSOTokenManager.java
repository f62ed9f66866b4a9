/* Stand-in for the host's sign-in service (single sign-on), which is not part of this library. */
package com.iplanet.sso;

import java.util.Collections;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * A request is signed in when it carries the cookie iPlanetDirectoryPro, whose value is the
 * session id. Its session's clientType is the request's User-Agent.
 */
public class SSOTokenManager
{
    public static final String COOKIE_NAME = "iPlanetDirectoryPro";

    private static final SSOTokenManager instance = new SSOTokenManager();

    public static SSOTokenManager getInstance()
    {
        return instance;
    }

    public SSOToken createSSOToken( HttpServletRequest request ) throws SSOException
    {
        Cookie[] cookies = request.getCookies();
        if ( cookies != null )
            for ( Cookie cookie : cookies )
                if ( COOKIE_NAME.equals( cookie.getName() ) && !cookie.getValue().isEmpty() )
                    return new SSOToken( cookie.getValue(),
                        Collections.singletonMap( "clientType", request.getHeader( "User-Agent" ) ) );
        throw new SSOException( "request is not signed in: no " + COOKIE_NAME + " cookie" );
    }
}
