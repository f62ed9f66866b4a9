/*
 * JSP tag that runs the action class named by its name attribute when the tag closes. The class is
 * resolved through the shared action cache, falling back to the NoneFound action in the default
 * package. An instance is then taken from the cache or created, executed with the page's response,
 * request and session hash, and returned to the cache for reuse.
 */
package com.lorrono.tagext;

import com.lorrono.servlet.LorronoJspAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspTagException;

/**
 * This will execute actions from the tag library.
 *
 */
public class ExecuteTag extends LorronoSupport
{

    private String name;
    private LorronoJspAction lorronoAction;

    private static final String 	DBC_PATH		= "/Lorrono/Messages/jsp/tagext/ExecuteTag/" ;
    /**
     * Passed to the action cache when resolving a named class; the fallback class is resolved with
     * 1 instead.
     */
    private static int OBJECT_POOL_SIZE = 5;

    private static final String DEFAULT_ACTION_PACKAGENAME = "com.lorrono.project.action.";
    private static final String NO_ACTION_FOUND= "NoneFound";

    public ExecuteTag()
    {
        super();
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }


    public int doStartTag()
        throws JspTagException
    {
        return EVAL_BODY_INCLUDE;
    }

    private LorronoJspAction determineAction(String inName){
                LorronoJspAction tmpAction = null;
		Class inAction;
		    // The name is passed as given, with no package prefix; only the fallback uses the full
		    // default package name.
		    if ((inAction = TagCache.getActionCache().getClass(inName,OBJECT_POOL_SIZE)) == null)
		    {
                      logger.logError("ETMSG2");
                      inAction = TagCache.getActionCache().getClass(DEFAULT_ACTION_PACKAGENAME + NO_ACTION_FOUND,1);
		    }
		    tmpAction = (LorronoJspAction) TagCache.getActionCache().getObject(inAction);
		    if (tmpAction== null)
		        {
			    try
			    {
				// A failed creation is logged and null is returned, so doEndTag skips the action.
				tmpAction = (LorronoJspAction) inAction.newInstance();
			    }
			    catch (InstantiationException   ie )
			    {
				logger.logError(ie);
                    	    }
                        catch( IllegalAccessException iae )
			    {
				logger.logError(iae);
			    }
		        }
           return tmpAction;
   }

    /**
     * Runs the named action and returns it to the action cache.
     *
     *
     */
    public int doEndTag()
        throws JspTagException
    {
        if (name == null)
        {
            return EVAL_PAGE;
        }

        try
        {
	    lorronoAction = determineAction(name);

            if (lorronoAction != null)
            {
                // executeAction calls integrate only when validateInput accepts the request.
                lorronoAction.executeAction((HttpServletResponse)pageContext.getResponse(),
                (HttpServletRequest)pageContext.getRequest(),sessionHash);
		    try
		    {
        	        // Returned to the cache after running whether or not validation passed; if
        	        // executeAction throws, this is skipped and the outer catch logs the error.
        	        TagCache.getActionCache().putObject(lorronoAction);
		    }
		    catch( IllegalAccessException ie )
		    {
                    if (logger.debugEnabled())
                        {
                                logger.logDebug("Had problems in putCache(LorronoAction) in LorronoActionHandler");
                        }
		    }
            }

        }
        catch (Exception e)
        {
            logger.logError(e);
        }

        return EVAL_PAGE;
    }
}
