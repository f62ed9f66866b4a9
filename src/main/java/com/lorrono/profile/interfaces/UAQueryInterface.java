package com.lorrono.profile.interfaces;

/**
 * A named query against a profile.
 */
public interface UAQueryInterface
{
    public boolean match( UAProfile uap );

    public int getPriority();
}
