/* Stand-in for the host's sign-in service (single sign-on), which is not part of this library. */
package com.iplanet.sso;

import java.util.Collections;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * A request is signed in when it carries the cookie iPlanetDirectoryPro, whose value is the
 * session id, or, without that cookie, the request parameter of the same name (as SessionUtils
 * writes it into encoded URLs). Its session's clientType is the request's User-Agent.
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
                    return signedIn( cookie.getValue(), request );
        String parameter = request.getParameter( COOKIE_NAME );
        if ( parameter != null && !parameter.isEmpty() )
            return signedIn( parameter, request );
        throw new SSOException( "request is not signed in: no " + COOKIE_NAME + " cookie or parameter" );
    }

    private static SSOToken signedIn( String sessionId, HttpServletRequest request )
    {
        return new SSOToken( sessionId, Collections.singletonMap( "clientType", request.getHeader( "User-Agent" ) ) );
    }
}
