/* Stand-in for the host's sign-in service (single sign-on), which is not part of this library. */
package com.sun.identity.session.util;

import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class SessionUtils
{
    /**
     * The url with the session id added as the query parameter iPlanetDirectoryPro, so that the
     * next request stays signed in without a cookie. The other arguments are not used here.
     */
    public static String encodeURL( SSOToken token, String url, short encodingScheme, boolean escape )
    {
        int hash = url.indexOf( '#' );
        String fragment = ( hash < 0 ) ? "" : url.substring( hash );
        String base = ( hash < 0 ) ? url : url.substring( 0, hash );
        return base + ( base.indexOf( '?' ) < 0 ? '?' : '&' ) + SSOTokenManager.COOKIE_NAME + "="
            + URLEncoder.encode( token.getTokenID(), StandardCharsets.UTF_8 ) + fragment;
    }
}
