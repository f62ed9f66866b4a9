package com.lorrono.tagext;

import com.lorrono.util.ClassUtils;

import java.io.IOException;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * <P>This tag outputs the value of the current loop element.</P>
 *
 */
public class LoopValueTag 
  extends LorronoSupport
{

  /**
   * This is the key LoopForEachTag sets for the current element.
   */
  private String name = "arrayValue";
  
  Boolean isLoopEmpty;

  private static final String DBC_PATH = "/Lorrono/Messages/jsp/tagext/LoopValueTag/";
  
  /*--Tag Attributes------------------------------------------*/
  private String methodName = "";
  /**
   * An empty method name prints the element itself. Any other name prints the result of calling
   * that public method on it.
   */
  public String getMethodname()
  {
    return this.methodName;
  }
  
  public void setMethodname(String methodName)
  {
    this.methodName = methodName;
  }

  private Object[] methodArgs = null;
  public Object[] getMethodarguments()
  {
    return this.methodArgs;
  }
  
  public void setMethodarguments(Object[] args)
  {
    this.methodArgs = args;
  }

  /**
   * Has to be inside a LoopForEachTag, and prints nothing when the enclosing loop is empty.
   */
  public int doStartTag()
    throws JspTagException
  {
    
    Tag t = TagSupport.findAncestorWithClass(this, LoopForEachTag.class);
    if (t == null)
    {
      // Not enclosed by a loop for-each tag: log and skip the body
      super.logger.logError("LVTMSG1");
      
      return SKIP_BODY;
    
    } // end if
    
    this.isLoopEmpty = (Boolean)super.sessionHash.get("isLoopEmpty");
    if (this.isLoopEmpty!=null && this.isLoopEmpty==true)
    {
      return SKIP_BODY;
    
    } // end if
    
    return EVAL_BODY_INCLUDE;

  } // end doStartTag()
  
  public int doEndTag()
    throws JspTagException
  {
    if (this.isLoopEmpty!=null && this.isLoopEmpty==true)
    {
      return Tag.EVAL_PAGE;
    
    } // end if
    
    // A null element removes the key, so nothing is printed for it.
    Object value = super.sessionHash.get(this.name);
    Object retVal = null;

    if (value == null)
    {
      // no value found
      return Tag.EVAL_PAGE;
    
    } // end if
    
    
    // A null method name also comes here. No method matches it, so nothing is printed.
    if (!"".equals(this.methodName))
    {
      // call the method of the object and return that as the value
      retVal = ClassUtils.callMethod(value, this.methodName, this.methodArgs);
      if (retVal == null)
      {
        super.logger.logError("LVTMSG3");
      } // end if
      
    } else
    {
      retVal = value;
     
    } // end if

    // A method that returned null, failed, or was not found prints nothing.
    if (retVal == null)
    {
      return Tag.EVAL_PAGE;
    
    } // end if
    
    try
    {
      pageContext.getOut().write(retVal.toString());
      
    } catch (IOException e)
    {
      // Write errors are logged and not rethrown.
      super.logger.logError("LVTMSG2");
    
    } // try/catch
    
    return Tag.EVAL_PAGE;

  } // end doEndTag()
  
  
  /**
   * Checks whether childClass extends or implements parentClass, directly or through its ancestors.
   */
  public static boolean doesImplementorExtend(Class childClass, Class parentClass)
  {
    return ClassUtils.doesImplementorExtend(childClass, parentClass);
  }
 
} // end class LoopValueTag
