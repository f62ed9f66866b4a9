/*
 * Holds a device profile in plain fields, each getter returning what its setter last stored; until
 * set, values keep Java's defaults of 0, false and null, the same values UAProfileClient gives for
 * a missing client property.
 */
package com.lorrono.profile;

import com.lorrono.profile.interfaces.UAProfile;

import java.util.Date;

/**
 * A profile whose values are set one by one.
 */
public class UAProfileBase implements UAProfile
{
    /**
     * The array itself is kept and returned, not a copy, so a caller that changes its elements
     * changes this profile.
     */
    private String[] ccppAcceptLanguage;
    private int pduSize;
    private boolean framesCapable;
    private boolean voiceInputCapable;
    private String wapPushMsgPriority;
    /**
     * Kept as the Date object that was set, so changing that Date afterwards changes what
     * getLastModified returns.
     */
    private Date lastModified;

    public String[] getCcppAcceptLanguage()
    {
        return ccppAcceptLanguage;
    }

    public void setCcppAcceptLanguage( String[] newCcppAcceptLanguage )
    {
        ccppAcceptLanguage = newCcppAcceptLanguage;
    }

    public int getPDUSize()
    {
        return pduSize;
    }

    public void setPDUSize( int newPduSize )
    {
        pduSize = newPduSize;
    }

    public boolean isFramesCapable()
    {
        return framesCapable;
    }

    public void setFramesCapable( boolean newFramesCapable )
    {
        framesCapable = newFramesCapable;
    }

    public boolean isVoiceInputCapable()
    {
        return voiceInputCapable;
    }

    public String getWapPushMsgPriority()
    {
        return wapPushMsgPriority;
    }

    public void setWapPushMsgPriority( String newWapPushMsgPriority )
    {
        wapPushMsgPriority = newWapPushMsgPriority;
    }

    public Date getLastModified()
    {
        return lastModified;
    }

    public void setLastModified( Date newLastModified )
    {
        lastModified = newLastModified;
    }
}
