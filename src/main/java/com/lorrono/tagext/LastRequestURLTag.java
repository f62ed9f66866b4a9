package com.lorrono.tagext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;

/**
 * <P>This JSP tag writes the URL of the last request to the page.</P>
 *
 */
public class LastRequestURLTag 
  extends LorronoSupport
{

  private static final String DBC_PATH = "/Lorrono/Messages/jsp/tagext/LastRequestURLTag/";
  
  public int doStartTag()
    throws JspTagException
  {
    return EVAL_BODY_INCLUDE;

  } // end doStartTag()
  
  /**
   * Writes the last request URL, or nothing when none is known.
   */
  public int doEndTag()
    throws JspTagException
  {
    String url = this.getLastRequest();
    
    // A null URL becomes an empty string, so write never receives null.
    if (url == null)
    {
      url = "";
    
    } // end if
    
    try
    {
      pageContext.getOut().write(url);
      
    } catch (Exception e)
    {
      super.logger.logError(e);
      
    } //  try/catch
    
    return Tag.EVAL_PAGE;

  } // end doEndTag()
  
  /**
   * The URL of the request this page answers, with its query string.
   */
  private String getLastRequest()
  {
    HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();
    StringBuffer url = request.getRequestURL();
    if (request.getQueryString() != null)
    {
      url.append('?').append(request.getQueryString());
    
    } // end if
    return url.toString();
    
  } // end getLastRequest()

} // class LastRequestURLTag
