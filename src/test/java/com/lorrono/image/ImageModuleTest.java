/*
 * Checks how an image library picks the variant of an image for a device profile. The XML library
 * holds one image, logo, whose variants are keyed by query names. queries() registers queries of
 * the same names with the manager that UAQueryManagerFactory returns, and it must run before any
 * lookup because variant choice depends on them. One test reads the library into its own factory.
 * The other installs the library with setConfigFile then init, and reads it through the static
 * ImageFactory.getAmlImage.
 */
package com.lorrono.image;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lorrono.exceptions.LorronoExtensionException;
import com.lorrono.profile.QueryObject;
import com.lorrono.profile.UAProfileBase;
import com.lorrono.profile.UAQuery;
import com.lorrono.profile.interfaces.UAQueryManagerFactory;
import com.lorrono.profile.interfaces.UAQueryManagerInterface;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ImageModuleTest
{
    /**
     * Each DPOName equals a query name registered in queries(). frames and alsoFrames both match
     * frames-capable devices at priority 50, so the tests can check which one a tie picks.
     */
    static final String LIBRARY = "<ImageLibrary><Image name='logo'>"
        + "<DPOImage DPOName='small' src='s.wbmp' alt='small'/>"
        + "<DPOImage DPOName='frames' src='f.png' alt='frames'/>"
        + "<DPOImage DPOName='alsoFrames' src='f2.png' alt='frames too'/>"
        + "</Image></ImageLibrary>";

    /**
     * Wraps XML text as a reader, the form that getImageFactory and setConfigFile take.
     */
    static InputStreamReader reader( String xml )
    {
        return new InputStreamReader( new ByteArrayInputStream( xml.getBytes( StandardCharsets.UTF_8 ) ) );
    }

    /**
     * Builds a query with a single option and registers it under name. The option compares the
     * profile value that the getter method returns against value, using the comparitor named by
     * comparitor.
     */
    static void addQuery( UAQueryManagerInterface manager, String name, int priority, String getter, String comparitor, String value )
        throws Exception
    {
        QueryObject option = new QueryObject();
        option.setGetter( getter );
        option.setComparitor( comparitor );
        option.setCompareValue( value );
        UAQuery query = new UAQuery( name );
        query.setPriority( priority );
        query.addQueryOption( option );
        manager.addUAQuery( name, query );
    }

    @BeforeAll
    static void queries() throws Exception
    {
        // The manager is asked for by its full class name.
        UAQueryManagerInterface manager = UAQueryManagerFactory.getUAQueryManager( "com.lorrono.profile.UAQueryManager" );
        // small matches a PDU size below 2048: profile(100, false) matches it at priority 40, and
        // profile(4096, ...) does not.
        addQuery( manager, "small", 40, "getPDUSize", "LESS_THAN", "2048" );
        addQuery( manager, "frames", 50, "isFramesCapable", "EQUALS", "true" );
        addQuery( manager, "alsoFrames", 50, "isFramesCapable", "EQUALS", "true" );
    }

    static UAProfileBase profile( int pduSize, boolean frames )
    {
        UAProfileBase profile = new UAProfileBase();
        profile.setPDUSize( pduSize );
        profile.setFramesCapable( frames );
        return profile;
    }

    @Test
    void localImageIsTheVariantOfTheHighestMatchingQuery() throws Exception
    {
        ImageFactory factory = ImageModule.getImageFactory( reader( LIBRARY ) );
        // A PDU size of 100 without frames matches only small, so the variant is s.wbmp.
        assertEquals( "<AmlImage src=\"s.wbmp\" alt=\"small\"/>", factory.getLocalAmlImage( "logo", profile( 100, false ) ).getContents() );
        // frames and alsoFrames tie at 50: the first in the file wins.
        assertEquals( "<AmlImage src=\"f.png\" alt=\"frames\"/>", factory.getLocalAmlImage( "logo", profile( 100, true ) ).getContents() );
        // A PDU size of 4096 without frames matches no query, and the factory answers null rather
        // than any variant.
        assertNull( factory.getLocalAmlImage( "logo", profile( 4096, false ) ) );
    }

    @Test
    void initInstallsTheSharedLibrary() throws Exception
    {
        ImageModule.setConfigFile( reader( LIBRARY ) );
        ImageModule.init();
        // Here small fails at 4096 but frames matches at 50, so the shared library gives f.png.
        assertEquals( "<AmlImage src=\"f.png\" alt=\"frames\"/>", ImageFactory.getAmlImage( "logo", profile( 4096, true ) ).getContents() );
        // An unclosed root element does not parse, and init reports that as a
        // LorronoExtensionException.
        ImageModule.setConfigFile( reader( "<ImageLibrary>" ) );
        assertThrows( LorronoExtensionException.class, ImageModule::init );
    }
}
