package com.lorrono.tagext;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <P>The body of this tag is iterated for each element in the array.</P>
 *
 */
public class LoopForEachTag 
  extends LorronoBodySupport
{

  /** The converted data of the body. */
  private StringBuffer output = new StringBuffer();
  
  private static final String DBC_PATH = "/Lorrono/Messages/jsp/tagext/LoopForEachTag/";
  
  private int index;
  private Object[] array;
  private Boolean isLoopEmpty;
  
  /**
   * Repeats the body once per element of the array that the enclosing LoopTag put under "array".
   * The output of every pass is buffered and written once in doEndTag.
   */
  public int doStartTag()
    throws JspTagException
  {
    // A container reuses the handler: each use starts at the first element with an empty buffer.
    this.index = 0;
    this.output.setLength(0);
    
    Tag t = TagSupport.findAncestorWithClass(this, LoopTag.class);
    if (t == null)
    {
      // Not enclosed by a loop tag: log and skip the body
      super.logger.logError("LFETMSG1");
      
      return SKIP_BODY;
    
    } // end if
    
    this.isLoopEmpty = (Boolean)super.sessionHash.get("isLoopEmpty");
    if (this.isLoopEmpty!=null && this.isLoopEmpty==true)
    {
      return SKIP_BODY;
    
    } // end if
    
    // LoopTag stores "array" only when it is non-empty. The check here repeats that guard for
    // direct use.
    this.array = (Object [])super.sessionHash.get("array");
    if (this.array==null || array.length==0)
    {
      return SKIP_BODY;
    }
    
    // The first element must be published before the body is evaluated the first time.
    this.setLoopVariables();
    
    return EVAL_BODY_BUFFERED;
    
  } // end doStartTag()
  
  /**
   * Saves this pass's output and moves to the next element. For example, with 3 elements the body
   * runs with index 0, 1 and 2, then returns SKIP_BODY.
   */
  public int doAfterBody()
    throws JspTagException
  {
    if (this.array==null)
    {
      return Tag.SKIP_BODY;
    
    } // end if
    
    BodyContent bodyContent = getBodyContent();
    if (bodyContent != null)
    {
      // The buffer is cleared after copying, so the next pass does not repeat this pass's text.
      output.append(bodyContent.getString());
      try 
      {
        bodyContent.clear();
        
      } catch (IOException ex) 
      {
				super.logger.logError(ex);
        throw new JspTagException("Fatal IO error");
      }
    }
    
    index++;
    
    if (index < this.array.length)
    {
      setLoopVariables();
      return EVAL_BODY_BUFFERED;
    
    } // end if
    
    return Tag.SKIP_BODY;
    
  } // end doAfterBody()

  /**
   * The early returns match the skip cases in doStartTag, when no body was buffered.
   */
  public int doEndTag()
    throws JspTagException
  {
    if (this.isLoopEmpty!=null && this.isLoopEmpty==true)
    {
      return Tag.EVAL_PAGE;
    
    } // end if
    
    if (this.array==null || this.array.length==0)
    {
      return Tag.EVAL_PAGE;
    
    } // end if
    
    // Removes the per-element variables so they are not seen after the loop.
    super.sessionHash.remove("arrayValue");
    super.sessionHash.remove("index");
    
    try
    {
      Writer out = bodyContent.getEnclosingWriter();
      out.write(output.toString());
      
    } catch (IOException ex) 
    {
      super.logger.logError(ex);
      throw new JspTagException("Fatal IO Error");
    
    }
    
    return Tag.EVAL_PAGE;

  } // end doEndTag()
  
  /**
   * Publishes the current element and its position. A null element removes "arrayValue", so
   * LoopValueTag prints nothing for it.
   */
  private void setLoopVariables()
  {
    // set the variable for the body
    if (this.array[index] != null)
    {
      super.sessionHash.put("arrayValue", this.array[index]);
    } else
    {
      super.sessionHash.remove("arrayValue");
    } // end if
    super.sessionHash.put("index", new Integer(index));    
    
  } // end setLoopVariables()
  
} // LoopForEachTag
