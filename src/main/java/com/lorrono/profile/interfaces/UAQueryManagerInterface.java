package com.lorrono.profile.interfaces;

/**
 * Holds the named queries; UAQueryManagerFactory creates it by class name.
 */
public interface UAQueryManagerInterface
{
    public int matchPriority( UAProfile up, String qName );

    public void addUAQuery( String queryName, UAQueryInterface uqi );
}
