/*
 * Writes error messages at SEVERE level to one named logger that is created on first use; every
 * log overload returns an empty string.
 */
package com.lorrono.logging;

import com.lorrono.util.LogUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ErrorLog
{

    private static Logger logger = null;
    // Volatile, so a thread that sees init true also sees the logger that init() set.
    private static volatile boolean init = false;

    /**
     * The flag check sits inside the synchronized method, so concurrent first calls create the
     * logger only once.
     */
    public static synchronized void init()
    {
        if (!init)
        {
            logger = com.sun.identity.log.Logger.getLogger("JSPBack.ch.ma.error.log");
            init = true;
        }
    }

    /**
     * This unlocked check skips the lock once init is true; init checks the flag again under the
     * lock.
     */
    public static String log(String msg)
    {
        if (!init)
        {
            init();
        }
        logger.log(Level.SEVERE, msg);
        
        return "";
    }

    public static String log(String path, String msgId, Exception e)
    {
        log(compose(path + " " + msgId, e));
        return "";
    }

    public static String log(String path, String msgId)
    {
        return log(path + " " + msgId);
    }

    public static String log(String msg, Exception e)
    {
        return log(compose(msg, e));
    }

    public static String log(Throwable t)
    {
        String msg = LogUtils.getLog(t);

        return log(msg);
    }

    /**
     * Joins the message and the exception's own message with a space, without the stack trace.
     */
    private static String compose(String msg, Exception e)
    {
        return (msg + " " + e.getMessage());
    }
}
