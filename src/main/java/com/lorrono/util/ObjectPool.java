/*
 * Lends out instances of one class, up to poolDepth of them. Each instance is created lazily
 * through its no-argument constructor, and returned instances wait in a free list for reuse. Every
 * object the pool has made sits in either inUse or free, and numObjs counts them all.
 */
package com.lorrono.util;

import com.lorrono.engine.logging.LoggerContainer;

import java.util.Vector;

/**
* Manages a pool of objects
*/
class ObjectPool
    extends LoggerContainer
{
    private final static String DBC_PATH = "/Lorrono/Messages/util/ObjectCache/";

    private Class clss;
    private int poolDepth;
    private Vector free;
    private Vector inUse;
    private int numObjs;


    ObjectPool( int pd, Class cls )
    {
       clss = cls;
       poolDepth = pd;
       free = new Vector( poolDepth );
       inUse = new Vector();
       numObjs = 0;
    }


    /**
     * While fewer than poolDepth objects exist, this gives the room left to create, not the free
     * list size; for example, depth 20 with 15 made gives 5.
     */
    public int freeObjects()
    {
        if ( numObjs < poolDepth )
            return ( poolDepth - numObjs );

        return free.size();
    }


    public int inUseObjects()
    {
        return inUse.size();
    }


    public synchronized Object getObject()
    {
        try
        {
            Object obj;

            // A new instance is built only when nothing is free and the depth is not yet reached;
            // otherwise a free object is reused first.
            if ( (free.size() == 0) && (numObjs < poolDepth ) )
            {
                obj = clss.newInstance();
                numObjs++;
                inUse.add( obj );

                return obj;
            }
            else
            {
                // reuse a previously returned object
                if ( !free.isEmpty() )
                {
                    obj = free.remove( 0 );
                    inUse.add( obj );

                    return obj;
                }
                else
                {
                    // All poolDepth objects are lent out, so the caller gets null.
                    return null;
                }
            }
       }
       catch( ArrayIndexOutOfBoundsException e )
       { super.logger.logError( e ); }
       catch( InstantiationException e )
       { super.logger.logError( e ); }
       catch( IllegalAccessException e )
       { super.logger.logError( e ); }

       // Reached when construction fails: the error is logged, null is returned and numObjs stays
       // unchanged.
       return null;
    }


    public synchronized void putObject(Object obj)
    throws IllegalAccessException
    {
        // make sure the object is in the in-use list
        if ( !inUse.removeElement( obj ) )
        {
            throw new IllegalAccessException( "No such element in object pool" );
        }

        free.addElement(obj);
    }



    public String toXML()
    {
        String xmlStr = "<ObjectPool class=\"" + clss + "\" poolDepth=\"" + poolDepth +
            "\" ";

        xmlStr += " freeObjects=\"" + freeObjects() + "\" inUseObjects=\"" +
            inUseObjects() + "\" />";

        return xmlStr;
    }
}
