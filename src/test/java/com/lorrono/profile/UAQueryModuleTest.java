/*
 * Loads the query file shipped with the tag library through UAQueryModule, then checks the
 * registered queries and the QAManagerConfig path reader that init fills. load must run first
 * because init registers the queries with the manager returned by the factory's no-argument call.
 * In paths, an index counts from 0, and a step without an index means the first element. The last
 * test installs a file that does not parse.
 */
package com.lorrono.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrono.exceptions.LorronoExtensionException;
import com.lorrono.profile.config.QAManagerConfig;
import com.lorrono.profile.interfaces.UAQueryManagerFactory;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Loads the tag library's own query file, as LorronoSupport does. */
class UAQueryModuleTest
{
    /**
     * Held as the concrete class, since the factory hands back the interface type.
     */
    static UAQueryManager manager;

    @BeforeAll
    static void load() throws Exception
    {
        UAQueryModule.setConfigFile( new InputStreamReader(
            UAQueryModuleTest.class.getResourceAsStream( "/com/lorrono/tagext/config/UAQueryInternal.xml" ) ) );
        UAQueryModule.init();
        manager = (UAQueryManager) UAQueryManagerFactory.getUAQueryManager();
    }

    @Test
    void initRegistersEveryQueryOfTheFileWithItsPriorityAndOptions()
    {
        // These three arrays run in parallel: entry i gives the name, priority and option count of
        // the query at position i in the file.
        String[] names = { "anyDevice", "framesCapable", "smallScreen", "voiceDevice", "german" };
        int[] priorities = { 1, 50, 40, 60, 10 };
        int[] options = { 0, 1, 2, 1, 1 };
        for ( int i = 0; i < names.length; i++ )
        {
            UAQuery query = (UAQuery) manager.getUAQueryByName( names[i] );
            assertEquals( names[i], query.getQueryName() );
            assertEquals( priorities[i], query.getPriority() );
            assertEquals( options[i], query.numberOfQueryOptions() );
        }

        // smallScreen: PDU size below 2048, and not (voice input capable), negated.
        UAProfileBase phone = new UAProfileBase();
        // 1400 is below 2048, so the size option holds; at 4096 it fails, and with it the whole
        // query.
        phone.setPDUSize( 1400 );
        assertTrue( manager.getUAQueryByName( "smallScreen" ).match( phone ) );
        phone.setPDUSize( 4096 );
        assertFalse( manager.getUAQueryByName( "smallScreen" ).match( phone ) );
    }

    @Test
    void configAnswersPositionalPaths()
    {
        // Counts the UAQuery elements under the root: five.
        assertEquals( 5, QAManagerConfig.count( "/UAQueries/UAQuery" ) );
        // Index 2 is the third query, smallScreen, which has two options.
        assertEquals( 2, QAManagerConfig.count( "/UAQueries/UAQuery[2]/queryObjects/queryObject" ) );
        // Index 0 is anyDevice, the same query the path without an index reaches, and it has no
        // options.
        assertEquals( 0, QAManagerConfig.count( "/UAQueries/UAQuery[0]/queryObjects/queryObject" ) );
        assertEquals( "anyDevice", QAManagerConfig.resolve( "/UAQueries/UAQuery/queryName" ) );
        assertEquals( "framesCapable", QAManagerConfig.resolve( "/UAQueries/UAQuery[1]/queryName" ) );
        // Reads the negate element of smallScreen's second option, at index 1.
        assertEquals( "true", QAManagerConfig.resolve( "/UAQueries/UAQuery[2]/queryObjects/queryObject[1]/negate" ) );
        // Index 5 is past the last of the five queries, so the answer is null.
        assertNull( QAManagerConfig.resolve( "/UAQueries/UAQuery[5]/queryName" ) );
        // A path whose root does not match gives null.
        assertNull( QAManagerConfig.resolve( "/Other/UAQuery/queryName" ) );
    }

    @Test
    void initTellsItsCallerOfAFileThatDoesNotParse() throws Exception
    {
        // An unclosed root element fails to parse, and init reports it as a
        // LorronoExtensionException.
        UAQueryModule.setConfigFile( new InputStreamReader( new ByteArrayInputStream( "<UAQueries>".getBytes() ) ) );
        assertThrows( LorronoExtensionException.class, UAQueryModule::init );
    }
}
