/*
 * Checks ClassUtils.callMethod, which calls a named method on an object by reflection, choosing
 * one whose parameter types fit the arguments given. It answers null, rather than throwing, when
 * no method fits or when the call itself throws.
 */
package com.lorrono.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ClassUtilsTest
{
    @Test
    void callsTheMethodWhoseNameAndArgumentTypesFit()
    {
        // Null arguments select the method that takes none.
        assertEquals( 3, ClassUtils.callMethod( "abc", "length", null ) );
        // A wrapper fits its primitive, a class the interfaces it implements.
        assertEquals( 'b', ClassUtils.callMethod( "abc", "charAt", new Object[] { 1 } ) );
        assertEquals( true, ClassUtils.callMethod( "abc", "contentEquals", new Object[] { new StringBuilder( "abc" ) } ) );
    }

    @Test
    void givesNullWhenNoMethodFitsOrTheMethodThrows()
    {
        assertNull( ClassUtils.callMethod( "abc", "noSuchMethod", null ) );
        // A String "1" does not fit charAt's int parameter, since there is no conversion.
        assertNull( ClassUtils.callMethod( "abc", "charAt", new Object[] { "1" } ) );
        // charAt(9) on "abc" throws, so the answer is null.
        assertNull( ClassUtils.callMethod( "abc", "charAt", new Object[] { 9 } ) );
    }
}
