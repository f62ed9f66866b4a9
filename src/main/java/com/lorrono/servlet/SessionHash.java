package com.lorrono.servlet;

import javax.servlet.jsp.PageContext;

/**
 * Minimal implementation of an object to store session variables
 * in the page context.
 *
 */
public class SessionHash {

  /**
   * Values go to the page context's default page scope, so they last only for the current page,
   * not the HTTP session.
   */
  private PageContext ctx;

  public SessionHash( PageContext ctx ) {
	this.ctx = ctx;
  }


  /**
   * <p>
   * Adds an object to the page context for a given name.
   * </p>
   * @param name a String with the key for the object.
   * @param object an Object to add to the page context.
   */


  public void put ( String name, Object object ) {
        ctx.setAttribute( name, object );
  }



  /**
   * <p>
   * Retrieves the object identified by the given
   * name or null if it is not found.
   * </p>
   * @param name a String with the key for the object.
   */


  public Object get ( String name ) {
       return ctx.getAttribute( name );
  }



  /**
   * <p>
   * Removes the object from the page context for the given
   * name
   * </p>
   * @param name a String name.
   */


  public void remove ( String name ) {
      ctx.removeAttribute( name );
  }




}
