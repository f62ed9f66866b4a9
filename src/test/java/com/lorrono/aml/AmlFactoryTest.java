/*
 * Checks AmlFactory: every declared generator but genAmlStyle builds an attribute-less node named
 * after itself, AmlImage escapes its values and refuses null, and genAmlStyle throws until
 * UAQueryManagerFactory has made a manager.
 */
package com.lorrono.aml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lorrono.exceptions.AttributeCannotBeAddedException;
import com.lorrono.exceptions.LorronoException;
import com.lorrono.profile.interfaces.UAQueryManagerFactory;
import com.lorrono.tools.image.DPOImage;
import java.lang.reflect.Method;
import org.junit.jupiter.api.Test;

class AmlFactoryTest
{
    @Test
    void eachGeneratorReturnsANewNodeOfItsClass() throws Exception
    {
        int generators = 0;
        // Each method is invoked as a static call with no arguments, so every one but genAmlStyle
        // must be static and take none.
        for ( Method gen : AmlFactory.class.getDeclaredMethods() )
        {
            if ( gen.getName().equals( "genAmlStyle" ) )
                continue;
            Object node = gen.invoke( null );
            // substring(3) drops "gen", so genAmlTable must return an AmlTable.
            assertEquals( gen.getName().substring( 3 ), node.getClass().getSimpleName() );
            assertEquals( "<" + node.getClass().getSimpleName() + "/>", ( (com.lorrono.aml.base.AmlBaseElement) node ).getContents() );
            generators++;
        }
        // Counts every declared method but genAmlStyle; adding a generator to AmlFactory means
        // raising it.
        assertEquals( 29, generators );
    }

    @Test
    void imageShowsItsSrcAndAltEscaped()
    {
        AmlImage image = new AmlImage( new DPOImage( "any", "a.png?x=1&y=2", "say \"hi\"" ) );
        // & becomes &amp; and each double quote &quot;, with src before alt in the order they were
        // set.
        assertEquals( "<AmlImage src=\"a.png?x=1&amp;y=2\" alt=\"say &quot;hi&quot;\"/>", image.getContents() );
        assertThrows( AttributeCannotBeAddedException.class, () -> image.setAlt( null ) );
    }

    @Test
    void styleNeedsTheQueryManager() throws Exception
    {
        assertThrows( LorronoException.class, AmlFactory::genAmlStyle );
        Object manager = UAQueryManagerFactory.getUAQueryManager( "com.lorrono.profile.UAQueryManager" );
        assertSame( manager, AmlFactory.genAmlStyle().getUAQueryManager() );
    }
}
