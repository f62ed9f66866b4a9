package com.lorrono.tagext;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;

/**
 * <P>This JSP tag checks if the value of arrayName is not undefined or empty.</P>
 *
 */
public class LoopTag 
  extends LorronoSupport
{

  private String arrayName;
  private Object[] array;
  
  private static final String DBC_PATH = "/Lorrono/Messages/jsp/tagext/LoopTag/";
  
  public Object[] getLocalarray()
  {
    return this.array;
    
  } // end getLocalarray()
  
  public void setLocalarray(Object[] oArray)
  {
    this.array = oArray;
    
  } // end setLocalarray()
  
  public String getArray()
  {
    return this.arrayName;
    
  } // end getArray()
  
  public void setArray(String arrayName)
  {
    this.arrayName = arrayName;
    
  } // end setArray()
  
  private void setLoopIsEmpty()
  {
    super.sessionHash.put("isLoopEmpty", new Boolean(true));
  }
  
  /**
   * An array set directly through setLocalarray takes precedence over looking one up by arrayName.
   * The body is always shown; the nested tags decide what to render.
   */
  public int doStartTag()
    throws JspTagException
  {
    // With neither an array nor a name, the loop is empty.
    if (this.arrayName==null && this.array==null)
    {
      setLoopIsEmpty();
      
      return Tag.EVAL_BODY_INCLUDE;
    
    } // end if
    
    if (this.array==null)
    {
      try
      {
        // A stored value that is not an Object[] fails the cast. It is then treated as an empty
        // loop.
        this.array = (Object [])super.sessionHash.get(this.arrayName);
        
      } catch (Exception e)
      {
        super.logger.logError(e);
        
        setLoopIsEmpty();
        
        return Tag.EVAL_BODY_INCLUDE;
      
      } // end try/catch
    
    } // end if

    if (this.array==null || this.array.length == 0)
    {
      setLoopIsEmpty();
      
    } else
    {
      // Only a non-empty array is published, for LoopForEachTag to read.
      super.sessionHash.put("array", this.array);
    
    } // end if

    return Tag.EVAL_BODY_INCLUDE;

  } // end doStartTag()
  
  /**
   * Both keys are removed so a later loop on the page does not see this loop's state.
   */
  public int doEndTag()
    throws JspTagException
  {
    super.sessionHash.remove("array");
    super.sessionHash.remove("isLoopEmpty");
    // A container reuses the handler and sets its attributes again on each use, so the array of
    // this use must not stay for the next.
    this.array = null;
    
    return Tag.EVAL_PAGE;

  } // end doEndTag()

} // LoopTag
