/*
 * Exercises the user-agent query classes end to end. It fills a UAProfileBase with sample values,
 * builds a UAQuery from three QueryObject options (a getter name, a comparator code and a compare
 * value), and matches that query against the profile. It then obtains the shared manager from
 * UAQueryManagerFactory, registers the query under its own name, fetches it back and matches
 * again. Finally it adds a second query that has no options, lists every registered name, and runs
 * name-based matching, priority lookup and best-match selection, printing each result.
 */
package com.lorrono.profile;

import com.lorrono.exceptions.LorronoException;
import com.lorrono.profile.interfaces.UAQueryManagerFactory;

import java.util.Date;
import java.util.Iterator;

public class UAQueryTester {


    public static void main ( String[] args )
    {

        UAProfileBase uab = new UAProfileBase();

        QueryObject qo = new QueryObject();


        // These are the values the later options test: getPDUSize against "69" and isFramesCapable
        // against "false".
        uab.setPDUSize( 69 );
        uab.setWapPushMsgPriority( "SteveO" );
        uab.setLastModified( new Date() );
        uab.setFramesCapable( false );


        String[] myList = new String[3];
        myList[0] = "real";
        myList[1] = "bigger";
        myList[2] = "bad";

        uab.setCcppAcceptLanguage( myList );

        // The option names the getter whose value is compared; this one reads the three-item
        // language array set just above.
        qo.setGetter( "getCcppAcceptLanguage");
        qo.setComparitor( 1 );
        qo.setCompareValue( "real" );

        UAQuery myTest = new UAQuery();
        myTest.setPriority(100);
        myTest.setQueryName( "Testing" );
        try
        {
            myTest.addQueryOption(qo);
        }
        catch( LorronoException ae )
        {
            System.out.println("Man, we cannot add the first " + ae.getMessage());
            ae.printStackTrace();
        }
        qo = new QueryObject();
        qo.setGetter( "getPDUSize");
        qo.setComparitor( 0 );
        qo.setCompareValue( "69" );
        try
        {
            myTest.addQueryOption(qo);
        }
        catch( LorronoException ae )
        {
            System.out.println("Man, we cannot add the second " + ae.getMessage());
            ae.printStackTrace();
        }

        qo = new QueryObject();
        qo.setGetter( "isFramesCapable");
        qo.setComparitor( 0 );
        qo.setCompareValue( "false" );

        try
        {
            myTest.addQueryOption(qo);
        }
        catch( LorronoException ae )
        {
            System.out.println("Man, we cannot add the second " + ae.getMessage());
            ae.printStackTrace();
        }
        boolean enchilada =  myTest.match( uab );
        System.out.println("all tests came in with " + enchilada );


        UAQueryManager uom = new UAQueryManager();

        try
        {
            // The factory keeps the first manager it creates and returns that same instance here;
            // if creation fails the program exits with status 1.
            uom = (UAQueryManager) UAQueryManagerFactory.getUAQueryManager("com.lorrono.profile.UAQueryManager");
        }
        catch( LorronoException ae )
        {
            System.out.println( "UATester.main problems getting UAQueryManger from factory " + ae.getMessage()  );
            System.exit( 1 );
        }

        // The query's own name is the key, so the lookup below and the later doMatch and
        // matchPriority calls address it by that string.
        uom.addUAQuery( myTest.getQueryName(), myTest );

        UAQuery nextUAQ = ( UAQuery ) uom.getUAQueryByName( myTest.getQueryName() );

        boolean enchilada2 =  nextUAQ.match( uab );
        System.out.println("all tests2 came in with " + enchilada2 );


        UAQuery myOtherTest = new UAQuery();
        myOtherTest.setPriority(101);
        myOtherTest.setQueryName( "More Testing" );
        uom.addUAQuery( myOtherTest.getQueryName(), myOtherTest );

        // Each element is turned into a string and used as a key for getUAQueryByName, so this
        // loop walks the registered query names.
        Iterator keys = uom.allQueries();

        while( keys.hasNext() )
        {
            String latestKey = keys.next().toString();
            UAQuery myQ = ( UAQuery ) uom.getUAQueryByName( latestKey );
            System.out.println( "myQ is " + myQ.getQueryName() );
        }

        try
        {
            // The query named here was registered with no options; doMatch declares
            // LorronoException, and on failure enchilada2 keeps its earlier value.
            enchilada2 = uom.doMatch(uab, "More Testing");
        }
        catch( LorronoException ae )
        {
            ae.printStackTrace();
        }
        System.out.println("all tests4 came in with " + enchilada2 );

        System.out.println("my priority is " + uom.matchPriority( uab, "Testing" ));
        System.out.println("my priority is " + uom.bestMatch( uab ));
    }
}
