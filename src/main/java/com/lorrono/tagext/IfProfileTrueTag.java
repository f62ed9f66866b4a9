package com.lorrono.tagext;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <P>This JSP tag checks if the previous profile check tag evaluated to true.</P>
 *
 */
public class IfProfileTrueTag 
  extends LorronoSupport
{

  /**
   * Message lookup path for this tag; not read in the code shown.
   */
  private static final String DBC_PATH = "/Lorrono/Messages/jsp/tagext/IfProfileTrueTag/";
  
  /**
   * Shows the body only inside a ProfileCheckTag whose match result was true. A missing or false
   * result hides the body.
   */
  public int doStartTag()
    throws JspTagException
  {
    
    Tag t = TagSupport.findAncestorWithClass(this, ProfileCheckTag.class);
    if (t == null)
    {
      // Not enclosed by a profile check tag: log and skip the body
      super.logger.logError("IPTMSG1");
      
      return SKIP_BODY;
    }
    
    // ProfileCheckTag.setProfileStatus sets this key and its doEndTag removes it.
    Boolean isProfileTrue = (Boolean)super.sessionHash.get("isProfileTrue");
    if (isProfileTrue==null || isProfileTrue==false)
    {
      return SKIP_BODY;
    }
    else
    {
      return EVAL_BODY_INCLUDE;
    }

  } // end doStartTag()
  
  public int doEndTag()
    throws JspTagException
  {
    return Tag.EVAL_PAGE;

  } // end doEndTag()
  
} // class IfProfileTrueTag
