package com.lorrono.profile;

import com.lorrono.exceptions.LorronoAccessException;
import com.lorrono.exceptions.LorronoException;
import com.lorrono.profile.interfaces.QueryObjectInterface;
import com.lorrono.profile.interfaces.UAProfile;
import com.lorrono.profile.interfaces.UAQueryInterface;

import java.util.ArrayList;

/**
 * <code>UAQuery</code> represents a simple query against a UA Profile
 *
 */
public class UAQuery implements UAQueryInterface
{
    private ArrayList queryObjects; 
    /**
     * A query whose priority is never set has priority 1.
     */
    private int priority = 1;
    private String queryName;


    /** Constuctor for UAQuery sets fields to their default values
     * 
     */
    public UAQuery()
    {
        queryObjects = new ArrayList();
    }


    public UAQuery( String qName )
    {
        queryObjects = new ArrayList();
        queryName = qName;
    }

    /**
     * <code>getPriority</code> retrieves the priority of the query
     *
     * @return  the priority of the query.
     */
    public int getPriority()
    {
        return priority;
    }

    /**
     * <code>setPriority</code> assign this query a priority
     *
     * @param newPriority  an <code>int</code> value specifying the priority that this
     * query should have
     */
    public void setPriority(int newPriority)
    {
        priority = newPriority;
    }


    /**
     * <code>getQueryName</code> retrieves the name of the query
     *
     * @return String object containing the name of the uaQuery
     */
    public String getQueryName()
    {
        return queryName;
    }

    /**
     * <code>setQueryName</code> changes the name of the query to that of the specified value.
     *
     * @param newQueryName a String object containing the new name that should be assigned
     * to the query
     */
    public void setQueryName(String newQueryName)
    {
        queryName = newQueryName;
    }


    /** Method <code>addQueryOption</code>
      * 
      * @param qo the <code>QueryObjectInterface</code> to be added 
      * @exception LorronoException if an error occurs
      */
    public void addQueryOption( QueryObjectInterface qo ) throws LorronoException
    {
        // Only options that validate are stored, so every stored option has its target method set
        // before match calls yourValue.
        if ( qo.validateQueryOption() == true )
            queryObjects.add( qo );
        else
            throw new LorronoAccessException( "invalid query object" );
    }


    /** Method <code>getQueryOption</code>
      * 
      * @param key 
      * @return the query object specified by the key
      */
    public QueryObjectInterface getQueryOption( int key )
    {
        // The key is a list index, from 0 to numberOfQueryOptions() - 1. Outside that range
        // ArrayList throws IndexOutOfBoundsException.
        return ( QueryObjectInterface ) queryObjects.get( key );
    }

    /** Method <code>numberOfQueryOptions</code>
      * 
      * @return the total number of options in the current query
      */
    public int numberOfQueryOptions()
    {
        return queryObjects.size();
    }  
    
    
    /** Method <code>match</code>
      * 
      * @param uap a <code>UAProfile</code> upon which the query should be run
      * @return boolean stating whether or not the uaProfile successfully
      * executes the query
      */    
    public boolean match( UAProfile uap )
    {
        // All options must pass, as a logical AND. The loop stops at the first option that fails.
        // A query with no options matches every profile.
        boolean retVal = true;
        int size = queryObjects.size();
        
        for (int i=0; i < size; i++)
        {
            Object uaValue = getQueryOption( i ).yourValue( uap );

            if ( ( uaValue != null ) && ( !getQueryOption( i ).yeaOrNea( uaValue ) ) )
            {
                retVal = false;
                break;
            }
            else if ( uaValue == null) {
                retVal = false;
                break;
            }
            
        }
        return retVal;
    }

    
}
