package com.lorrono.tagext;

import com.lorrono.aml.base.AmlBaseElement;
import com.lorrono.util.ClassUtils;

/**
** A tag that gets a value from the session or the request and then writes it out to the page.
*/
public class ValueOfTag
extends LorronoSupport
{

	private static final String DBC_PATH = "/Lorrono/Messages/jsp/tagext/ValueOfTag/";



	//
	// Instance attributes.
	//

	/**
	** The name of the content value to retrieve
	*/
	private String name = "userid";

	/**
	** The location of the content value. Can be "session" or "request"
	*/
	private String location = "session";
	
	/**
	** A default value for the content
	*/
	private String defaultValue = "";

	/**
	** The name of method belonging to the contentvalue
	*/
	private String methodName = "";

	/**
	** Arguments to the method
	*/
	private Object[] methodArgs = null;




	//
	// Attribute access methods
	//


	public String getMethodname()
	{
		return methodName;
	}

	public void setMethodname( String newMethodname )
	{
		methodName = newMethodname;
	}

	public Object[] getMethodarguments()
	{
		return methodArgs;
	}

	public void setMethodarguments( Object[] newMethodarguments )
	{
		methodArgs = newMethodarguments;
	}

	/**
	* Returns the <code>name</code> attribute.
	*/
	public String getName()
	{
		return name;
	}

	/**
	* Sets the <code>name</code> attribute.
	*/
	public void setName( String newName )
	{

		name = newName;
	}

	/**
	* Returns the <code>location</code> attribute.
	*/
	public String getLocation()
	{
		return location;
	}

	/**
	* Sets the <code>location</code> attribute.
	*/
	public void setLocation( String newLocation )
	{
		location =  newLocation;
	}

	/**
	* Returns the <code>defaultvalue</code> attribute.
	*/
	public String getDefaultvalue()
	{
		return defaultValue;
	}

	/**
	* Sets the <code>defaultvalue</code> attribute.
	*/
	public void setDefaultvalue( String newDefaultvalue )
	{
		defaultValue =  newDefaultvalue;
	}



	//
	// TagSupport doStartTag method, overridden to include the body content
	//

	/*
	* @see javax.servlet.jsp.tagext.Tag#doStartTag()
	*/
	public int doStartTag() throws javax.servlet.jsp.JspTagException
	{
		// The body is written out before doEndTag runs, so the value appears after any body
		// content.
		return javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE;
	}












	//
	// TagSupport doEndTag method, overridden to generate content and write it back to the page
	//

	/*
	* @see javax.servlet.jsp.tagext.Tag#doEndTag()
	*/
	public int doEndTag() throws javax.servlet.jsp.JspTagException
	{
		String value = defaultValue;
		boolean fromRequest = false;

		// A null location or name ends the tag without writing anything, not even the default
		// value.
		if(location == null)
			return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;

		if(name == null)
			return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;

		try
		{
			// A location other than "session" or "request" leaves this null, so the default value
			// is written.
			Object o = null;

			// first get the object based on location and name
			if(location.equals("session"))
			{
				// get the value from the session object
				o = super.sessionHash.get(name);
			}
			else if(location.equals("request"))
			{
				// get the value from the request object
				o = pageContext.getRequest().getParameter(name);
			}


			// Now get the string value, optionally via the named method
			if(o != null)
			{
				// An empty method name means the value is the object's own toString; otherwise the
				// named method is called with methodArgs.
				if(!"".equals(methodName))
				{
					Object tmpObject = ClassUtils.callMethod( o, methodName, methodArgs );

					value = tmpObject.toString();

				}
				else
				{
					value = o.toString();
				}

				// Only a value actually read from a request parameter is marked for escaping;
				// session values and the default are written as they are.
				fromRequest = location.equals("request");
			}

			// A toString that returned null falls back to the default, which is never escaped.
			if(value == null)
			{
				value = defaultValue;
				fromRequest = false;
			}
			
			pageContext.getOut().write(fromRequest ? AmlBaseElement.escapeMarkup(value) : value);


			return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;
		}
		catch(Exception e)
		{
			// Any exception, including a null result from the named method, ends the tag quietly
			// with nothing written, and the page carries on.
			return javax.servlet.jsp.tagext.Tag.EVAL_PAGE;
		}
	}













}
