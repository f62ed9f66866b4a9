/*
 * JSP tag that writes its url attribute to the page after passing it through
 * SessionUtils.encodeURL with an SSO token built from the current request; the tag body is
 * included unchanged.
 */
package com.lorrono.tagext;

import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.sun.identity.session.util.SessionUtils;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspTagException;

/**
 * <p>This implements &lt;ENCODEURL&gt;
 *
 */

public class EncodeURLTag extends LorronoSupport
{
	private static final String 	DBC_PATH		= "/Lorrono/Messages/jsp/tagext/EncodeURLTag/" ;


    //Additional tag attributes
    private String url_;


    public EncodeURLTag()
    {
        super();
    }



    public String getURL()
    {
        return url_;
    }



    public void setURL(String url)
    {
        url_ = url;
    }



    public int doStartTag()
        throws JspTagException
    {
        return EVAL_BODY_INCLUDE;
    }



    public int doEndTag()
        throws JspTagException
    {
        String  retVal = "";

        // Check to see that we have something to do.
        if (url_ == null)
        {
            if (logger.debugEnabled())
            {
                logger.logDebug("url is null");
            }
            // With no url attribute nothing is written and the rest of the page still runs.
            return EVAL_PAGE;
        }
        else
        {
            // Starts from the raw URL so that, if no SSO token can be made, the unencoded URL is
            // still written.
            retVal = url_;

            try
            {
		        SSOToken ssoToken   = getSSOToken();

                retVal              = SessionUtils.encodeURL(ssoToken, url_, (short) 2, false);
             }
	     catch (SSOException e)
	     {
		     logger.logError(e);
	     }
	}

        try
        {
            Writer out = pageContext.getOut();
            // A write failure is only logged and the page continues.
            out.write(retVal);
        }
        catch (IOException ex)
        {
            // ignore but log;
            logger.logError(ex);
        }

	    return EVAL_PAGE;
    }
}
