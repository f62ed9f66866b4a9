package com.lorrono.tagext;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;

/**
 * <P>This JSP tag represents a general if tag that tests whether its condition evaluates to true.</P>
 *
 */
public class IfTag 
  extends LorronoSupport
{
  
  private boolean bCondition;

  public boolean getCondition()
  {
    return this.bCondition;
    
  } // end getCondition()
  
  public void setCondition(boolean newBoolean)
  {
    this.bCondition = newBoolean;
    
  } // end setCondition()

  /**
   * Shows the body only when the condition attribute is true. The default is false, so the body is
   * skipped if the attribute is never set.
   */
  public int doStartTag()
    throws JspTagException
  {
    
    if (this.bCondition)
    {
      return EVAL_BODY_INCLUDE;
    } else
    {
      return Tag.SKIP_BODY;
    }

  } // end doStartTag()
  
  public int doEndTag()
    throws JspTagException
  {
    return Tag.EVAL_PAGE;

  } // end doEndTag()
  
} // class IfTag
