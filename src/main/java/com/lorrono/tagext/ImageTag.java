/*
 * Looks up an image for the src attribute and the current user-agent profile, and writes the
 * image's contents to the page when the tag ends. doStartTag only lets the body run, so all the
 * work happens in doEndTag. getImageFromFactory asks the image factory first and falls back to a
 * placeholder when the factory returns nothing or raises an SSOException.
 */
package com.lorrono.tagext;

import com.lorrono.aml.AmlImage;
import com.lorrono.exceptions.AttributeCannotBeAddedException;
import com.lorrono.image.ImageFactory;
import com.lorrono.profile.interfaces.UAProfile;
import com.iplanet.sso.SSOException;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;

public class ImageTag 
  extends LorronoSupport
{

  private static final String DBC_PATH = "/Lorrono/Messages/jsp/tagext/ImageTag/";
  
  /*--Tag Attributes------------------------------------------*/
  private String src_;
  public String getSrc()
  {
    return this.src_;
  }
  
  public void setSrc(String src)
  {
    this.src_ = src;
  }

  public int doStartTag()
    throws JspTagException
  {

    return EVAL_BODY_INCLUDE;

  } // end doStartTag()
  
  public int doEndTag()
    throws JspTagException
  {
    String retVal = "";
    // With no src nothing is written and the page continues.
    if (this.src_ == null)
    {
      if (super.logger.debugEnabled())
      {
        super.logger.logDebug("Image src is null");
      
      } // end if
      return Tag.EVAL_PAGE;
    
    } // end if
    
    try
    {
      AmlImage image = this.getImageFromFactory(this.src_);
      if (image != null)
      {
        retVal = image.getContents();
        if (super.logger.debugEnabled())
        {
          logger.logDebug("Image tag image = " + retVal);
          
        } // end if
        
        // If the image is null, as when the placeholder's constructor failed, nothing is written.
        pageContext.getOut().write(retVal);
      
      } else
      {
        if (super.logger.debugEnabled())
        {
          logger.logDebug("No Image");
          
        } // end if
      
      } // end if
      
    } catch (Exception e)
    {
      // Any other failure, including errors from the factory or the writer, is only logged, so the
      // page still renders without the image.
      super.logger.logError(e);
      
    } //  try/catch
    
    return Tag.EVAL_PAGE;

  } // end doEndTag()
  
  public AmlImage getImageFromFactory(String imageKey)
    throws AttributeCannotBeAddedException
  {
    AmlImage aImage = null;
    try
    {
      UAProfile uap = this.getUAProfile();
      ImageFactory imf = this.getImageFactory();
      // A null result here means no image matched the key for this profile.
      aImage = imf.getLocalAmlImage(imageKey, uap);
      
      if (aImage != null)
      {
        // the image was resolved
    
      } else
      {
        // try to use the default
        aImage = this.getDefaultUndefinedImage();
      
      } // end if
      
    } catch (SSOException se)
    {
      se.printStackTrace();
      // A session failure degrades to the placeholder instead of failing the tag.
      aImage = this.getDefaultUndefinedImage();
      
    } // end try/catch
    
    return aImage;
    
  } // end getImageFromFactory()
  
  public AmlImage getDefaultUndefinedImage()
  {
    AmlImage defaultUndefinedImage = null;
		try
    {
			// The object is assigned before the setters run, so a setter failure still returns a
			// partly filled image; null comes back only if the constructor throws.
			defaultUndefinedImage = new AmlImage();
			defaultUndefinedImage.setSrc("");
			defaultUndefinedImage.setAlt("No image for this device");
		
    } catch (com.lorrono.exceptions.AttributeCannotBeAddedException noAdd)
    {
			super.logger.logError(noAdd);
			
		} // end try/catch
		
		return defaultUndefinedImage;
    
  } // end getDefaultUndefinedImage()

} // class ImageTag
