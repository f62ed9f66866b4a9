/*
 * Turns a throwable's printed stack trace into a string, for loggers such as Logger that take
 * text.
 */
package com.lorrono.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtils
{
    /**
     * The throwable's stack trace as text.
     */
    public static String getLog( Throwable t )
    {
        StringWriter sw = new StringWriter();
        t.printStackTrace( new PrintWriter( sw ) );
        return sw.toString();
    }
}
