package com.lorrono.profile;

import com.lorrono.exceptions.LorronoException;
import com.lorrono.profile.interfaces.UAProfile;
import com.lorrono.profile.interfaces.UAQueryInterface;
import com.lorrono.profile.interfaces.UAQueryManagerFactory;
import com.lorrono.profile.interfaces.UAQueryManagerInterface;

import java.util.HashMap;
import java.util.Iterator;

/** Class <code>UAQueryManager</code> 
 * Represents a HashMap of UAQuerys and provides several utilities to
 * work with UAProfiles by querying this HashMap
 */
public class UAQueryManager implements UAQueryManagerInterface
{
    /**
     * Maps query name to query. Keys are the names given to addUAQuery, which may differ from the
     * query's own getQueryName.
     */
    HashMap allQuerys;

    /** Constuctor for UAQueryManager
     * initializes the AllQuerys hashMap
     */
    public UAQueryManager()
    {
        allQuerys = new HashMap();
    }
    
  
    /** Method <code>getUAQueryByName</code>
      * 
      * @param queryName 
      * @return the UAQuery named queryName
      */
    public UAQueryInterface getUAQueryByName( String queryName )
    {
        return ( UAQueryInterface ) allQuerys.get( queryName );
    }
    
    /** Method <code>addUAQuery</code>
      * 
      * @param queryName 
      * @param uqi 
      */
    public void addUAQuery( String queryName, UAQueryInterface uqi )
    {
        // Adding under a name already present replaces the earlier query.
        allQuerys.put( queryName, uqi );
    }

    /** Method <code>allQueries</code>
      * 
      * @return an iterator over the names of all UAQueries
      */
    public Iterator allQueries()
    {
        return allQuerys.keySet().iterator();
    }
    
    
    /** Method <code>doMatch</code>
      * 
      * @param up 
      * @param qName 
      * @exception throws an exception if the query does not exist in the UAQuery.xml
      * @return whether the profile matches the query
      */
    public boolean doMatch( UAProfile up, String qName ) throws LorronoException
    {
        // Unlike matchPriority, an unknown name throws here instead of counting as no match.
        UAQueryInterface uaQuery = getUAQueryByName( qName );
        if ( uaQuery != null )
        {
            return uaQuery.match( up );
        }
        throw new LorronoException(qName + " does not exist in the UAQuery.xml");
    }


    /** Method <code>matchPriority</code>
      * 
      * @param up 
      * @param qName 
      * @return the priority if the uaProfile matches the UAQuery
      */
    public int matchPriority( UAProfile up, String qName )
    {
        // Returns -1 both for an unknown name and for a query that does not match. Callers that
        // compare against -1 treat the two cases alike.
        UAQueryInterface uaQ = getUAQueryByName( qName );
        if ( ( uaQ != null ) && ( uaQ.match( up ) == true ) )
            return uaQ.getPriority();

        return -1;
    }




    /** Method <code>bestMatch</code>
      * 
      * @param up 
      * @return the name of the query that the specified uaProfile matches best
      */
    public String bestMatch( UAProfile up )
    {
        // HashMap iteration order is unspecified, so when two matching queries share the top
        // priority, which name is returned is not fixed. Returns null if no query matches.
        Iterator keys = allQuerys.keySet().iterator();
        int maxVal = -1;
        String highestMatchingPriority = null;
        
        while ( keys.hasNext() )
        {
            String latestKey = keys.next().toString();
            
            if ( matchPriority( up, latestKey ) > maxVal )
            {
                maxVal = matchPriority( up, latestKey );
                highestMatchingPriority = latestKey;
            }
        }
        return highestMatchingPriority;
    }

    /**
     * Registers a single query, "Testing" with priority 100, that matches profiles whose
     * isVoiceInputCapable is false. It goes into the manager returned by UAQueryManagerFactory,
     * not straight into this instance's map.
     */
    public void populateQueryManager() throws LorronoException 
    {

        UAQuery myTest = new UAQuery();
        myTest.setPriority( 100 );
        myTest.setQueryName( "Testing" );

        QueryObject qo = new QueryObject();

        qo.setGetter( "isVoiceInputCapable" );
        qo.setComparitor( 0 );
        qo.setCompareValue( "false" );

        try { 
        myTest.addQueryOption( qo );
        }
        catch ( LorronoException ae) { ae.printStackTrace(); }
        
        UAQueryManagerFactory.getUAQueryManager().addUAQuery( myTest.getQueryName(), myTest);

    }


}
