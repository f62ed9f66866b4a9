/*
 * Captures what ErrorLog writes by adding a collecting handler to the host logger named
 * JSPBack.ch.ma.error.log, then calling each log form once. The expected messages show that the
 * parts are joined by single spaces and that an exception adds its message. The form taking only a
 * Throwable writes the whole stack trace at level SEVERE.
 */
package com.lorrono.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.jupiter.api.Test;

class ErrorLogTest
{
    @Test
    void everyFormReachesTheHostsErrorLog()
    {
        List<LogRecord> records = new ArrayList<>();
        Logger log = com.sun.identity.log.Logger.getLogger( "JSPBack.ch.ma.error.log" );
        // Keeps records away from the parent handlers, so only the collecting handler receives
        // them.
        log.setUseParentHandlers( false );
        log.addHandler( new Handler() {
            public void publish( LogRecord record ) { records.add( record ); }
            public void flush() {}
            public void close() {}
        } );
        Exception boom = new IllegalStateException( "boom" );

        ErrorLog.log( "plain" );
        ErrorLog.log( "/path/", "MSG1" );
        ErrorLog.log( "/path/", "MSG2", boom );
        ErrorLog.log( "failed", boom );
        // The cast selects the overload that takes a Throwable.
        ErrorLog.log( (Throwable) boom );

        assertEquals( 5, records.size() );
        assertEquals( "plain", records.get( 0 ).getMessage() );
        assertEquals( "/path/ MSG1", records.get( 1 ).getMessage() );
        assertEquals( "/path/ MSG2 boom", records.get( 2 ).getMessage() );
        assertEquals( "failed boom", records.get( 3 ).getMessage() );
        assertTrue( records.get( 4 ).getMessage().startsWith( "java.lang.IllegalStateException: boom" ) );
        // The frames of this test appear in the message, so it is the printed stack trace and not
        // just the exception's text.
        assertTrue( records.get( 4 ).getMessage().contains( "at com.lorrono.logging.ErrorLogTest" ) );
        assertEquals( Level.SEVERE, records.get( 4 ).getLevel() );
    }
}
