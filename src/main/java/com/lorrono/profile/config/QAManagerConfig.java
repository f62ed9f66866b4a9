/*
 * Loads query definitions from an XML configuration into UAQuery objects and registers them with
 * the shared query manager. A single static SystemConfig holds the parsed document, so init must
 * succeed before resolve, count or populateQueryManagerUsingXML is used. Population walks the
 * children of /UAQueries and reads priority, queryName and a queryObjects list for each UAQuery
 * element. It builds one QueryObject per queryObject from its getter, comparitor, compareValue and
 * negate children, then adds each finished query under its name. The manager must already have
 * been created through UAQueryManagerFactory, because only its no-argument accessor is called
 * here.
 */
package com.lorrono.profile.config;

import com.lorrono.config.SystemConfig;
import com.lorrono.exceptions.LorronoException;
import com.lorrono.parsing.XMLElement;
import com.lorrono.profile.QueryObject;
import com.lorrono.profile.UAQuery;
import com.lorrono.profile.interfaces.UAQueryManagerFactory;

import java.io.InputStreamReader;
import java.util.Enumeration;

/**
 * This class reads the XML config file and
 * populates the given UAQueryManager.
 *
 */
public class QAManagerConfig {

    /**
     * Shared by every static method in the class, so all callers read whichever configuration was
     * loaded through init.
     */
    private static SystemConfig sysconfig = new SystemConfig();

    public static final String UAQUERY_PATH = "/UAQueries";

    // UAConfig
    public static final String UAQUERY                      = "UAQuery";    //singular

    // queries
    public static final String PRIORITY                     = "priority";
    public static final String QUERY_NAME                   = "queryName";
    public static final String QUERY_OBJECTS                = "queryObjects";
    public static final String QUERY_OBJECT                 = "queryObject";

    //query objects
    public static final String GETTER                       = "getter";
    public static final String COMPARITOR                   = "comparitor";
    public static final String VALUE                        = "compareValue";
    public static final String NEGATE                       = "negate";


    /**
     * Any failure while loading is wrapped in LorronoException, and only the message is kept.
     */
    public static void init(InputStreamReader configFile)
        throws LorronoException
    {
        try
        {
            sysconfig.init(configFile);
        }
        catch ( Exception e)
        {
            e.printStackTrace();
            throw new LorronoException(e.getMessage());
        }
    }

    public static String resolve(String path)
    {
        return sysconfig.resolve(path);
    }

    public static int count(String path)
    {
        return sysconfig.getCount(path);
    }


    public static void populateQueryManagerUsingXML()
    {
        //UAQuery
        Enumeration uaQueries = sysconfig.getElements(UAQUERY_PATH);
        // Counts only elements named UAQuery, so siblings with other names do not shift the
        // position used in the paths below.
        int index = 0;
        while ( uaQueries.hasMoreElements() )
        {
            XMLElement uaQuery = ( XMLElement ) uaQueries.nextElement();


	    if ( uaQuery.getName().equals(UAQUERY)  )
	    {

                UAQuery uaQ = new UAQuery();
		// Re-reads the current query's children by position; with index 1 the path is
		// /UAQueries/UAQuery[1].
		Enumeration uaQueryData = sysconfig.getElements(UAQUERY_PATH+"/"+UAQUERY+"["+index+"]");
                while ( uaQueryData.hasMoreElements() )
		{
                    XMLElement theUaQuery = ( XMLElement ) uaQueryData.nextElement();

		    if ( theUaQuery.getName().equals(PRIORITY) )
		    {
                      // Non-numeric priority text makes the Integer conversion throw
                      // NumberFormatException, which nothing here catches, so it leaves the method
                      // and stops this query and every later one.
                      uaQ.setPriority( (new Integer( theUaQuery.getData() )).intValue()  );
                    }

		    if  (theUaQuery.getName().equals(QUERY_NAME) )
		    {
                      uaQ.setQueryName( theUaQuery.getData() );
		    }

		    if  ( theUaQuery.getName().equals( QUERY_OBJECTS ) )
		    {
                      //now query objects
                      Enumeration queryObjects = sysconfig.getElements(UAQUERY_PATH + "/" + UAQUERY + "[" + index + "]" + "/" + QUERY_OBJECTS );
                      // Advances only on queryObject elements, giving paths such as
                      // /UAQueries/UAQuery[0]/queryObjects/queryObject[2] for the third one.
                      int queryObjectIndex = 0;
		      while ( queryObjects.hasMoreElements() )
	  	      {
                        XMLElement aQueryObject = ( XMLElement ) queryObjects.nextElement();


	    	        if ( aQueryObject.getName().equals(QUERY_OBJECT) )
		        {
			  Enumeration queryObjectData = sysconfig.getElements(UAQUERY_PATH + "/" + UAQUERY + "[" + index + "]" + "/" + QUERY_OBJECTS + "/" + QUERY_OBJECT  + "[" + queryObjectIndex + "]");
			  QueryObject qO = new QueryObject();
		    	  while( queryObjectData.hasMoreElements() )
		      	  {
				XMLElement theQueryObjectData = ( XMLElement ) queryObjectData.nextElement();


			  	if (theQueryObjectData.getName().equals(GETTER))
				{
			  	 	qO.setGetter(theQueryObjectData.getData());
				}

				if  ( theQueryObjectData.getName().equals(COMPARITOR) )
				{
			 	  qO.setComparitor( theQueryObjectData.getData() );
				}

				if  ( theQueryObjectData.getName().equals(VALUE) )
				{
                          	    qO.setCompareValue( theQueryObjectData.getData() );
				}

                        	if  (theQueryObjectData.getName().equals(NEGATE) )
				{
		  		    // Boolean conversion yields true only for the text true in any letter case;
		  		    // any other text gives false.
		  		    qO.setNegate(  (new Boolean( theQueryObjectData.getData() )).booleanValue() );
				}
    		      } //end theQueryObjectData
		          try
		             {
                                // An option the query rejects is printed and dropped, while the
                                // rest of the query still loads.
                                uaQ.addQueryOption( qO );
                             }
                          catch ( LorronoException ae )
                             {
                                ae.printStackTrace();
                             }
                          // Incremented even when adding failed, because the index tracks XML
                          // position rather than accepted options.
                          queryObjectIndex++;
                        } //end aQueryObject
                       }
                   } //end QUERY OBJECTS
        	  } //end UAQueryData


            try
            {
                // Throws if no manager has been created yet; the exception is only printed, so
                // that query is lost and the loop moves on.
                UAQueryManagerFactory.getUAQueryManager().addUAQuery(uaQ.getQueryName(),uaQ);
            }
            catch ( LorronoException ae )
            {
               ae.printStackTrace();
            }

            index++;
            } //end UAQuery
        }

    }




}
