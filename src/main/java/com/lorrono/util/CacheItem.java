/*
 * Pairs a cached object with an age counter that growOld raises by one per call.
 */
package com.lorrono.util;

class CacheItem
{
    private Object object;
    private long age;

    CacheItem( Object obj, long ag )
    {
        this.age = ag;
        this.object = obj;
    }

    public Object getObject( )
    {
        return this.object;
    }

    public void growOld( )
    {
        this.age++;
    }
}
