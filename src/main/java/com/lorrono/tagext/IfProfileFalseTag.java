package com.lorrono.tagext;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <p>For use with &lt;LORRONO:PROFILECHECK...&gt; tag.
 * Identifies the false branch of the conditional test.</p>
 *
 * <p>This should be used inside the &lt;LORRONO:PROFILECHECK...&gt; tag</p>
 *
 * @see ProfileCheckTag
 * @see LorronoSupport
 *
 */
public class IfProfileFalseTag extends LorronoSupport
{

    private static final String 	DBC_PATH		= "/Lorrono/Messages/jsp/tagext/IfProfileFalseTag/" ;



    /**
     * Don't do anything in the constructor.
     */
    public IfProfileFalseTag()
    {
        super();
    }



    /*
     * Includes the body only when the stored profile check
     * result is false.
     */
    public int doStartTag()
        throws JspTagException
    {
        //see if we are nested into the ProfileCheck tag ?
        Tag t = TagSupport.findAncestorWithClass(this,ProfileCheckTag.class);

        // Outside a ProfileCheckTag, the body is always skipped.
        if( t == null)
        {
            logger.logError("IPFMSG1");
            return SKIP_BODY;
        }

	// A missing value is treated as not false, so the body is skipped.
	Boolean isProfileTrueObj = (Boolean)sessionHash.get( "isProfileTrue" );
        if(isProfileTrueObj!=null && isProfileTrueObj.booleanValue()==false)
        {
            return EVAL_BODY_INCLUDE;
        }
        else
        {
            return SKIP_BODY;
        }
    }



    public int doEndTag()
        throws JspTagException
    {
        return EVAL_PAGE;
    }

}
