package com.lorrono.tagext;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <P>This JSP tag checks if the previous loop checktag evaluated to false.</P>
 *
 */
public class LoopBeginTag 
  extends LorronoSupport
{

  private static final String DBC_PATH = "/Lorrono/Messages/jsp/tagext/LoopBeginTag/";
  
  /**
   * Shows the body only inside a LoopTag whose loop is not empty.
   */
  public int doStartTag()
    throws JspTagException
  {
    
    Tag t = TagSupport.findAncestorWithClass(this, LoopTag.class);
    if (t == null)
    {
      // Not enclosed by a loop tag: log and skip the body
      super.logger.logError("LBTMSG1");
      
      return SKIP_BODY;
    
    } // end if
    
    // LoopTag only ever stores true under this key. A missing key therefore means the loop has
    // elements.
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
  
} // LoopBeginTag
