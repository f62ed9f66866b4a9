/*
 * Tests ObjectCache, which keeps one pool for each registered class. getClass registers a class
 * name with a pool depth, getObject hands out up to that depth and then null, and putObject takes
 * back objects that its pool handed out. The first test captures main's output. The last test runs
 * many rounds in which two threads register and take from one class at the same moment.
 */
package com.lorrono.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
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
        // Both dumps share this prefix and differ only in inUseObjects: 15 out of a depth of 20,
        // then 14 once one object comes back.
        String pool = "<ObjectPool class=\"class java.lang.String\" poolDepth=\"20\"  freeObjects=\"5\" inUseObjects=\"";
        // Line separators become \n so the comparison holds on every platform.
        assertEquals( "<ObjectCache>\n" + pool + "15\" />\n\n</ObjectCache>\n<ObjectCache>\n" + pool + "14\" />\n\n</ObjectCache>\n",
            out.toString().replace( System.lineSeparator(), "\n" ) );
    }

    @Test
    void poolHandsOutUpToItsDepthThenReusesWhatComesBack() throws Exception
    {
        ObjectCache cache = new ObjectCache();
        // Registers StringBuilder with depth 2, and the returned Class then serves for lookups.
        Class cls = cache.getClass( "java.lang.StringBuilder", 2 );
        Object first = cache.getObject( cls );
        // A lookup by class name reaches the same pool and takes the second of its two objects.
        cache.getObject( "java.lang.StringBuilder" );
        // Both objects are out, so the pool at depth 2 gives null.
        assertNull( cache.getObject( cls ) );
        cache.putObject( first );
        // The returned object is the one handed out next, the same instance.
        assertSame( first, cache.getObject( cls ) );
        // A StringBuilder that the pool never handed out is refused with an
        // IllegalAccessException.
        assertThrows( IllegalAccessException.class, () -> cache.putObject( new StringBuilder() ) );
    }

    @Test
    void classesWithoutAPoolAreRefused() throws Exception
    {
        ObjectCache cache = new ObjectCache();
        // A class name that cannot be loaded gives null.
        assertNull( cache.getClass( "no.such.Class", 1 ) );
        assertNull( cache.getObject( "java.lang.Object" ) );
        // For a class without a pool putObject answers false, whereas a foreign object of a pooled
        // class throws.
        assertFalse( cache.putObject( new Object() ) );
    }

    @Test
    void threadsThatRegisterOneClassTogetherShareItsPool() throws Exception
    {
        ExecutorService threads = Executors.newFixedThreadPool( 2 );
        try {
            // Many rounds make it likely that the two registrations overlap at least once.
            for ( int round = 0; round < 20000; round++ )
            {
                ObjectCache cache = new ObjectCache();
                // The barrier releases both tasks together, so that both call getClass at about
                // the same time.
                CyclicBarrier start = new CyclicBarrier( 2 );
                Callable<Object> take = () -> { start.await(); return cache.getObject( cache.getClass( "java.lang.StringBuilder", 2 ) ); };
                Future<Object> first = threads.submit( take );
                Future<Object> second = threads.submit( take );
                // A pool that replaced another does not take back what the other handed out.
                cache.putObject( first.get() );
                // A refused object throws here and fails the test, so both puts pass only if both
                // threads took from the pool that stayed registered.
                cache.putObject( second.get() );
            }
        } finally {
            threads.shutdown();
        }
    }
}
