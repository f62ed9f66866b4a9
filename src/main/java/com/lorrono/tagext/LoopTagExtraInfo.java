package com.lorrono.tagext;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 * <P>This class extends TagExtraInfo to define the way the variables 
 * in the tag are defined.</P>
 *
 */
public class LoopTagExtraInfo
  extends TagExtraInfo
{
	/**
	 * Called by the JSP container.
	 */
	public LoopTagExtraInfo()
  {
    super();
  
  } // constructor
  
	/**
   * Describes the scripting variables defined by the tag.
   * @param data the TagData object used to define the variable parameters.
   * @return VariableInfo[] an array of variables used.
	*/
	public VariableInfo[] getVariableInfo(TagData data)
  {
    // Declares the one variable "array" that LoopTag publishes. NESTED limits it to the tag body,
    // and the name must match the key.
    VariableInfo[] variables = new VariableInfo[1];
    int current = 0;
    VariableInfo val = new VariableInfo("array", "java.lang.Object",
                                         true, VariableInfo.NESTED);
    variables[current++] = val;
    
    return variables;
  
  } // end getVariableInfo()

// eof class LoopTagExtraInfo
}
