package com.lorrono.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class ObjectCacheTest
{
    @Test
    void driverPrintsTheCacheBeforeAndAfterOneObjectComesBack()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut( new PrintStream( out, true ) );
        try {
            ObjectCache.main( new String[0] );
        } finally {
            System.setOut( console );
        }
        String pool = "<ObjectPool class=\"class java.lang.String\" poolDepth=\"20\"  freeObjects=\"5\" inUseObjects=\"";
        assertEquals( "<ObjectCache>\n" + pool + "15\" />\n\n</ObjectCache>\n<ObjectCache>\n" + pool + "14\" />\n\n</ObjectCache>\n",
            out.toString().replace( System.lineSeparator(), "\n" ) );
    }

    @Test
    void poolHandsOutUpToItsDepthThenReusesWhatComesBack() throws Exception
    {
        ObjectCache cache = new ObjectCache();
        Class cls = cache.getClass( "java.lang.StringBuilder", 2 );
        Object first = cache.getObject( cls );
        cache.getObject( "java.lang.StringBuilder" );
        assertNull( cache.getObject( cls ) );
        cache.putObject( first );
        assertSame( first, cache.getObject( cls ) );
        assertThrows( IllegalAccessException.class, () -> cache.putObject( new StringBuilder() ) );
    }

    @Test
    void classesWithoutAPoolAreRefused() throws Exception
    {
        ObjectCache cache = new ObjectCache();
        assertNull( cache.getClass( "no.such.Class", 1 ) );
        assertNull( cache.getObject( "java.lang.Object" ) );
        assertFalse( cache.putObject( new Object() ) );
    }
}
