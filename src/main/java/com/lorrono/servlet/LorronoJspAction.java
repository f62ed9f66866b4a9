package com.lorrono.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This is the most basic class required by all JSP actions.
 */

public abstract class LorronoJspAction extends LorronoBaseAction {



  /**
   * Set just before integrate runs, so subclasses read it there.
   */
  protected SessionHash sessionHash;

   abstract public boolean validateInput(HttpServletRequest req);



   /**
    * If validateInput returns false, nothing is stored and integrate is not called. The action
    * then keeps the session hash from any earlier run.
    */
   public void executeAction(HttpServletResponse res,HttpServletRequest req, SessionHash sessHash)
	throws IOException
        {

		if(validateInput(req))
		{
			sessionHash = sessHash;
			integrate(res,req);
		}
	}

	/********************************************************
         * The main integration method -- all the work of the method         *
         * integration should be done here...below should only do            *
         * setup and wrapup.                                                 *
	 *********************************************************/
   public void integrate(HttpServletResponse res,HttpServletRequest req)
	throws IOException
   {
	}


}
