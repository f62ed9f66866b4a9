/*
 * Keeps one ObjectPool per Class in a map. Callers first register a class by name with getClass,
 * which loads the class and creates its pool. They then borrow instances with getObject and hand
 * them back with putObject. Borrowing or returning for an unregistered class gives null or false
 * rather than creating a pool. The lookup, borrow, return and report methods are synchronized on
 * the cache, and each new pool receives the cache's logger.
 */
package com.lorrono.util;

import com.lorrono.engine.logging.LoggerContainer;

import java.util.HashMap;
import java.util.Iterator;

/**
* Manages sets of object pools
*/
public class ObjectCache
    extends LoggerContainer
{
    /**
     * Keyed by Class, holding one ObjectPool per class. Requests share the cache, so the methods
     * that use the map are synchronized.
     */
    private HashMap objectCache;

    public ObjectCache()
    {
        // 2048 is only the HashMap's initial capacity; it does not limit how many pools the cache
        // holds.
        init( 2048 );
    }


    public ObjectCache( int hashMapSize )
    {
        init( hashMapSize );
    }


    /**
     * Builds a new map, so calling init again drops every registered pool along with its objects.
     */
    public void init( int hashMapSize )
    {
        objectCache=new HashMap( hashMapSize );
    }


    /**
     * poolSize is used only when the class has no pool yet; a later call with another size keeps
     * the first pool.
     */
    public synchronized Class getClass( String classPath, int poolSize )
    {
        Class cls = null;

        try
        {
            if ( super.logger.debugEnabled() ) super.logger.logDebug( "Object cache getting class..." + classPath );

            cls=Class.forName( classPath );
        }
        catch( ClassNotFoundException e )
        {
            super.logger.logError( e );
            // An unknown class name is logged and gives null, and no pool is created for it.
            return null;
        }


        ObjectPool op=(ObjectPool)objectCache.get( cls );

        if ( op==null )
        {
            op=new ObjectPool( poolSize, cls );

            // share the logger
            op.setLogger( super.logger );

            objectCache.put( cls, op );
        }

        return cls;
    }


    public synchronized ObjectPool getObjectPool(Class cls)
    {
        return (ObjectPool)objectCache.get( cls );
    }


    /**
     * Only finds an existing pool and never creates one, so a name that was not registered through
     * getClass gives null.
     */
    public Object getObject( String className )
    {
        try
        {
            Class cls = Class.forName( className );

            return getObject( cls );
        }
        catch ( ClassNotFoundException e )
        {
            return null;
        }
    }

    public synchronized Object getObject( Class cls )
    {
        ObjectPool op=(ObjectPool)objectCache.get( cls );

        if ( op==null )
        {
            return null;
        }

        return op.getObject();
    }


    /**
     * The pool is chosen by the object's exact runtime class, so a subclass instance is not
     * matched to its parent's pool; ObjectPool throws IllegalAccessException for an object that is
     * not listed as lent.
     */
    public synchronized boolean putObject( Object obj )
    throws IllegalAccessException
    {
        ObjectPool op=(ObjectPool)objectCache.get( obj.getClass() );

        if ( op==null )
        {
            return false;
        }

        op.putObject( obj );

        return true;
    }


    public synchronized String toXML()
    {
        Iterator pools=objectCache.values().iterator();

        String rstr = "<ObjectCache>\n";

        while( pools.hasNext() )
        {
            rstr += ((ObjectPool)pools.next()).toXML() + "\n";
        }

        rstr += "\n</ObjectCache>";

        return rstr;
    }



    public static void main( String args[] )
    {
        try
        {
            ObjectCache oc=new ObjectCache();

            // With depth 20 and 15 borrows, the first report shows freeObjects 5 and inUseObjects
            // 15; after str[3] is returned, it shows freeObjects 5 and inUseObjects 14.
            Class strClass=oc.getClass( "java.lang.String", 20 );

            String str[] = new String[15];

            for(int i=0; i<15; i++)
            {
                str[i] = (String)(oc.getObject( strClass ));
            }

            System.out.println(oc.toXML());

            oc.putObject( str[3] );

            System.out.println(oc.toXML());
        }
        catch( Exception e )
        {
            System.out.println( e.toString() );
        }
    }
}
