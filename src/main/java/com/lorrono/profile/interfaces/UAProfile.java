package com.lorrono.profile.interfaces;

import java.util.Date;

/**
 * The profile of a device. QueryObject finds the getter that a query names on this interface.
 */
public interface UAProfile
{
    public String[] getCcppAcceptLanguage();

    public int getPDUSize();

    public boolean isFramesCapable();

    public boolean isVoiceInputCapable();

    public String getWapPushMsgPriority();

    public Date getLastModified();
}
