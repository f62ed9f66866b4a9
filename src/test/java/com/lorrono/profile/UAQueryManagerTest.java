/*
 * Tests the two levels of query matching. A UAQuery matches a profile only when every one of its
 * options does. UAQueryManager finds queries by name, gives a matching query's priority, and picks
 * the highest-priority match. The query helper builds its options with QueryObjectTest.option. The
 * last test reads device properties through UAProfileClient from the client detection data.
 */
package com.lorrono.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.iplanet.services.cdm.Client;
import com.lorrono.exceptions.LorronoAccessException;
import com.lorrono.exceptions.LorronoException;
import java.text.SimpleDateFormat;
import org.junit.jupiter.api.Test;

class UAQueryManagerTest
{
    /**
     * addQueryOption can throw, as shown by the LorronoAccessException case below, so the helper
     * passes LorronoException on.
     */
    static UAQuery query( String name, int priority, QueryObject... options ) throws LorronoException
    {
        UAQuery query = new UAQuery( name );
        query.setPriority( priority );
        for ( QueryObject option : options )
            query.addQueryOption( option );
        return query;
    }

    @Test
    void aQueryMatchesWhenAllItsOptionsDoAndAnEmptyOneAlways() throws Exception
    {
        UAProfileBase profile = new UAProfileBase();
        profile.setPDUSize( 100 );
        profile.setFramesCapable( true );
        // A query with no options matches this profile, and a new query has priority 1.
        assertTrue( new UAQuery().match( profile ) );
        assertEquals( 1, new UAQuery().getPriority() );
        assertTrue( query( "q", 1, QueryObjectTest.option( "getPDUSize", "LESS_THAN", "200" ),
            QueryObjectTest.option( "isFramesCapable", "EQUALS", "true" ) ).match( profile ) );
        // A single failing option fails the whole query: frames false against a frames-capable
        // profile.
        assertFalse( query( "q", 1, QueryObjectTest.option( "getPDUSize", "LESS_THAN", "200" ),
            QueryObjectTest.option( "isFramesCapable", "EQUALS", "false" ) ).match( profile ) );
        // A getter that answers null matches nothing.
        assertFalse( query( "q", 1, QueryObjectTest.option( "getWapPushMsgPriority", "CONTAINS", "" ) ).match( profile ) );
        // An option with an unknown getter is refused when it is added, not when it is matched.
        assertThrows( LorronoAccessException.class,
            () -> new UAQuery().addQueryOption( QueryObjectTest.option( "getNoSuchThing", "EQUALS", "x" ) ) );
    }

    @Test
    void managerAnswersByNameAndPriority() throws Exception
    {
        UAQueryManager manager = new UAQueryManager();
        manager.addUAQuery( "small", query( "small", 40, QueryObjectTest.option( "getPDUSize", "LESS_THAN", "2048" ) ) );
        manager.addUAQuery( "frames", query( "frames", 50, QueryObjectTest.option( "isFramesCapable", "EQUALS", "true" ) ) );
        UAProfileBase profile = new UAProfileBase();
        profile.setPDUSize( 100 );

        assertTrue( manager.doMatch( profile, "small" ) );
        assertFalse( manager.doMatch( profile, "frames" ) );
        // An unknown name makes doMatch throw, while matchPriority answers -1 for it.
        assertThrows( LorronoException.class, () -> manager.doMatch( profile, "unknown" ) );
        // matchPriority gives the query's priority on a match, and -1 both on a miss and for an
        // unknown name.
        assertEquals( 40, manager.matchPriority( profile, "small" ) );
        assertEquals( -1, manager.matchPriority( profile, "frames" ) );
        assertEquals( -1, manager.matchPriority( profile, "unknown" ) );
        // PDU size 100 without frames matches only small, at priority 40.
        assertEquals( "small", manager.bestMatch( profile ) );
        profile.setFramesCapable( true );
        // Both queries now match, and frames wins with 50 against 40.
        assertEquals( "frames", manager.bestMatch( profile ) );
        profile.setPDUSize( 4096 );
        profile.setFramesCapable( false );
        // With PDU size 4096 and no frames neither query matches, so the answer is null.
        assertNull( manager.bestMatch( profile ) );
    }

    @Test
    void clientProfileReadsTheDevicesProperties() throws Exception
    {
        // Client.getInstance finds the device type's properties, and UAProfileClient turns them
        // into typed values.
        UAProfileClient pocketPC = new UAProfileClient( Client.getInstance( "PocketPC" ) );
        assertEquals( 8192, pocketPC.getPDUSize() );
        assertTrue( pocketPC.isFramesCapable() );
        // The accepted languages come back as a string array, and index 1 is the second one
        // listed.
        assertEquals( "de", pocketPC.getCcppAcceptLanguage()[1] );
        assertEquals( "2002-01-15", new SimpleDateFormat( "yyyy-MM-dd" ).format( pocketPC.getLastModified() ) );
        UAProfileClient kiosk = new UAProfileClient( Client.getInstance( "Kiosk" ) );
        // A property that the device type lacks comes back as null.
        assertNull( kiosk.getWapPushMsgPriority() );
        assertNull( kiosk.getLastModified() );
    }
}
