/*
 * Runs UAQueryTester's main with System.out sent to a buffer, then checks the seven lines it
 * prints. The finally block puts the console back even if main throws.
 */
package com.lorrono.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class UAQueryTesterTest
{
    @Test
    void driverMatchesItsQueriesDirectlyAndThroughTheManager()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut( new PrintStream( out, true ) );
        try {
            UAQueryTester.main( new String[0] );
        } finally {
            System.setOut( console );
        }
        // \R splits on any line break, so the check holds whatever the platform's line separator
        // is.
        List<String> lines = Arrays.asList( out.toString().split( "\\R" ) );
        assertEquals( 7, lines.size(), out.toString() );
        assertEquals( "all tests came in with true", lines.get( 0 ) );
        assertEquals( "all tests2 came in with true", lines.get( 1 ) );
        // The two myQ lines, at index 2 and 3, are checked only as members of the output, not in
        // order.
        assertTrue( lines.containsAll( Arrays.asList( "myQ is Testing", "myQ is More Testing" ) ) );
        assertEquals( Arrays.asList( "all tests4 came in with true", "my priority is 100", "my priority is More Testing" ),
            lines.subList( 4, 7 ) );
    }
}
