package com.lorrono.tagext;

import com.lorrono.profile.UAQueryManager;

import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;

/**
 * <P>This JSP tag checks if the default profile name matches the value of the parameter profile.</P>
 *
 */
public class ProfileCheckTag 
  extends LorronoSupport
{

  private String profileName;
  
  private static final String DBC_PATH = "/Lorrono/Messages/jsp/tagext/ProfileCheckTag/";
  
  public String getProfile()
  {
    return this.profileName;
    
  } // end getProfile()
  
  public void setProfile(String profileName)
  {
    this.profileName = profileName;
    
  } // end setProfile()
  
  public void setProfileStatus(boolean status)
  {
    super.sessionHash.put("isProfileTrue", new Boolean(status));
    
  } // end setProfileStatus()

  /**
   * Stores whether the current device profile matches the profile attribute under "isProfileTrue",
   * for nested IfProfileTrueTag. Every failure stores false. The body is always shown.
   */
  public int doStartTag()
    throws JspTagException
  {
    
    // Without a profile name nothing can match.
    if (this.profileName == null)
    {
      this.setProfileStatus(false);
      
      return Tag.EVAL_BODY_INCLUDE;
    
    } // end if
    
    UAQueryManager uqm = null;
    try
    {
      uqm = this.getUAQueryManager();
    
    } catch (Exception ae)
    {
      super.logger.logError(ae);
      
      this.setProfileStatus(false);
      
      return Tag.EVAL_BODY_INCLUDE;
    
    } // end try/catch
    
    try
    {
      // Matching is delegated to the query manager, using the current user agent profile.
      if (uqm.doMatch(this.getUAProfile(), this.profileName))
      {
        // Match
        this.setProfileStatus(true);
      
      } else
      {
        // Not a match
        this.setProfileStatus(false);
        
      } // end if
      
    } catch (Exception e)
    {
      super.logger.logError(e);
      
      this.setProfileStatus(false);
      
      return Tag.EVAL_BODY_INCLUDE;
      
    } // end try/catch
    
    return Tag.EVAL_BODY_INCLUDE;

  } // end doStartTag()
  
  public int doEndTag()
    throws JspTagException
  {
    // The flag is removed so an IfProfileTrueTag outside this tag finds no result and skips its
    // body.
    super.sessionHash.remove("isProfileTrue");

    return Tag.EVAL_PAGE;

  } // end doEndTag()

} // end class ProfileCheckTag
