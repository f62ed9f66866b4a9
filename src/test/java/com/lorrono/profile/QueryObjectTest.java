/*
 * Tests QueryObject, one comparison made up of a getter name (which fixes the value's type), a
 * comparitor name, a compare value given as a string, and optional negation. yeaOrNea takes a
 * value that has already been fetched. Strings accept EQUALS and CONTAINS, string arrays accept
 * the same tests applied to each element, integers accept EQUALS, GREATER_THAN and LESS_THAN, and
 * booleans accept only EQUALS, ignoring case. validateQueryOption checks that the getter is known
 * and that its type takes the comparitor.
 */
package com.lorrono.profile;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class QueryObjectTest
{
    /**
     * UAQueryManagerTest also uses this helper to build its options.
     */
    static QueryObject option( String getter, String comparitor, String value )
    {
        QueryObject qo = new QueryObject();
        qo.setGetter( getter );
        qo.setComparitor( comparitor );
        qo.setCompareValue( value );
        return qo;
    }

    @Test
    void stringsCompareByEqualsAndContainsOnly()
    {
        // The cast selects the overload of yeaOrNea that takes an Object.
        assertTrue( option( "getWapPushMsgPriority", "EQUALS", "high" ).yeaOrNea( (Object) "high" ) );
        assertFalse( option( "getWapPushMsgPriority", "EQUALS", "high" ).yeaOrNea( (Object) "higher" ) );
        assertTrue( option( "getWapPushMsgPriority", "CONTAINS", "ig" ).yeaOrNea( (Object) "high" ) );
        // An ordering comparitor on a string gives false rather than comparing lexically.
        assertFalse( option( "getWapPushMsgPriority", "GREATER_THAN", "a" ).yeaOrNea( (Object) "high" ) );
    }

    @Test
    void arraysMatchWhenAnyElementDoes()
    {
        Object languages = new String[] { "en", "de-CH" };
        assertTrue( option( "getCcppAcceptLanguage", "EQUALS", "en" ).yeaOrNea( languages ) );
        // EQUALS on an element is exact: "de" does not equal "de-CH", although CONTAINS finds it.
        assertFalse( option( "getCcppAcceptLanguage", "EQUALS", "de" ).yeaOrNea( languages ) );
        assertTrue( option( "getCcppAcceptLanguage", "CONTAINS", "de" ).yeaOrNea( languages ) );
        assertFalse( option( "getCcppAcceptLanguage", "LESS_THAN", "en" ).yeaOrNea( languages ) );
    }

    @Test
    void integersCompareByValueAndOrder()
    {
        assertTrue( option( "getPDUSize", "EQUALS", "5" ).yeaOrNea( (Object) 5 ) );
        assertTrue( option( "getPDUSize", "GREATER_THAN", "3" ).yeaOrNea( (Object) 5 ) );
        // GREATER_THAN is strict, so 5 against "5" is false.
        assertFalse( option( "getPDUSize", "GREATER_THAN", "5" ).yeaOrNea( (Object) 5 ) );
        assertTrue( option( "getPDUSize", "LESS_THAN", "6" ).yeaOrNea( (Object) 5 ) );
        assertFalse( option( "getPDUSize", "CONTAINS", "5" ).yeaOrNea( (Object) 5 ) );
    }

    @Test
    void booleansCompareByEqualsIgnoringCase()
    {
        // "TRUE" matches true, so the boolean compare ignores case.
        assertTrue( option( "isFramesCapable", "EQUALS", "TRUE" ).yeaOrNea( (Object) true ) );
        assertTrue( option( "isFramesCapable", "EQUALS", "false" ).yeaOrNea( (Object) false ) );
        assertFalse( option( "isFramesCapable", "EQUALS", "true" ).yeaOrNea( (Object) false ) );
        assertFalse( option( "isFramesCapable", "CONTAINS", "true" ).yeaOrNea( (Object) true ) );
    }

    @Test
    void negateTurnsTheResultOver()
    {
        QueryObject qo = option( "isFramesCapable", "EQUALS", "true" );
        qo.setNegate( true );
        // The comparison runs first and its result is then flipped: true equals "true", so the
        // answer becomes false.
        assertFalse( qo.yeaOrNea( (Object) true ) );
        assertTrue( qo.yeaOrNea( (Object) false ) );
    }

    @Test
    void validationNeedsAKnownGetterOfATypeTheComparitorTakes()
    {
        assertFalse( option( "getNoSuchThing", "EQUALS", "x" ).validateQueryOption() );
        assertTrue( option( "getLastModified", "EQUALS", "x" ).validateQueryOption() );
        assertTrue( option( "getCcppAcceptLanguage", "CONTAINS", "en" ).validateQueryOption() );
        // The integer getter refuses CONTAINS, although it takes LESS_THAN on the next line.
        assertFalse( option( "getPDUSize", "CONTAINS", "1" ).validateQueryOption() );
        assertTrue( option( "getPDUSize", "LESS_THAN", "1" ).validateQueryOption() );
        assertFalse( option( "getWapPushMsgPriority", "GREATER_THAN", "a" ).validateQueryOption() );
        // An unknown comparitor name leaves the one set before.
        QueryObject qo = option( "getPDUSize", "LESS_THAN", "1" );
        qo.setComparitor( "BETWEEN" );
        assertTrue( qo.validateQueryOption() );
    }
}
