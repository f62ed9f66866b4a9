package com.lorrono.tagext;

import com.lorrono.util.ObjectCache;

public class TagCache
{
  // use a shared actionCache
  private static ObjectCache tagActionCache;
  
  public TagCache()
  {
    
  } // constructor
  
  /**
   * Creates the shared cache on first use. Synchronized, so every caller gets the same instance.
   */
  public static synchronized ObjectCache getActionCache()
  {
    if (TagCache.tagActionCache == null)
    {
      TagCache.tagActionCache = new ObjectCache();
	
    } // end if
    
    return TagCache.tagActionCache;
  
  } // end getActionCache()
  
} // end class TagCache
