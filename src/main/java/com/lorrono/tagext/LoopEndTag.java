package com.lorrono.tagext;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <P>This JSP tag checks if the previous loop checktag evaluated to false.</P>
 *
 */
public class LoopEndTag 
  extends LorronoSupport
{

  private static final String DBC_PATH = "/Lorrono/Messages/jsp/tagext/LoopEndTag/";
  
  /**
   * Same test as LoopBeginTag: shows the body unless the enclosing LoopTag marked the loop as
   * empty.
   */
  public int doStartTag()
    throws JspTagException
  {
    
    Tag t = TagSupport.findAncestorWithClass(this, LoopTag.class);
    if (t == null)
    {
      // Not enclosed by a loop tag: log and skip the body
      super.logger.logError("LETMSG1");
      
      return SKIP_BODY;
    
    } // end if
    
    // A missing key counts as not empty, so the body is shown.
    Boolean isLoopEmpty = (Boolean)super.sessionHash.get("isLoopEmpty");
    if (isLoopEmpty!=null && isLoopEmpty==true)
    {
      return SKIP_BODY;
    
    } else
    {
      return EVAL_BODY_INCLUDE;
    
    } // end if

  } // end doStartTag()
  
  public int doEndTag()
    throws JspTagException
  {
    return Tag.EVAL_PAGE;

  } // end doEndTag()
  
} // LoopEndTag
