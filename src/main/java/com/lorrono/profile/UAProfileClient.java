package com.lorrono.profile;

import com.iplanet.services.cdm.Client;
import com.lorrono.profile.interfaces.UAProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The profile of a detected device: each getter answers from the client property of the same
 * name. A missing number is 0, a missing flag false, a missing text or date null.
 */
public class UAProfileClient implements UAProfile
{
    private Client client;

    public UAProfileClient( Client client )
    {
        this.client = client;
    }

    public String[] getCcppAcceptLanguage()
    {
        // A comma separated list, e.g. "en,de".
        String value = client.getProperty( "ccppAcceptLanguage" );
        return ( value == null ) ? null : value.split( "\\s*,\\s*" );
    }

    public int getPDUSize()
    {
        String value = client.getProperty( "PDUSize" );
        return ( value == null ) ? 0 : Integer.parseInt( value.trim() );
    }

    public boolean isFramesCapable()
    {
        return Boolean.parseBoolean( client.getProperty( "framesCapable" ) );
    }

    public boolean isVoiceInputCapable()
    {
        return Boolean.parseBoolean( client.getProperty( "voiceInputCapable" ) );
    }

    public String getWapPushMsgPriority()
    {
        return client.getProperty( "wapPushMsgPriority" );
    }

    public Date getLastModified()
    {
        // A date as yyyy-MM-dd; anything else gives null.
        String value = client.getProperty( "lastModified" );
        try {
            return ( value == null ) ? null : new SimpleDateFormat( "yyyy-MM-dd" ).parse( value );
        }
        catch ( ParseException pe )
        {
            return null;
        }
    }
}
