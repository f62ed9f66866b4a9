package com.lorrono.tagext;

import javax.servlet.jsp.tagext.TagData;
import javax.servlet.jsp.tagext.TagExtraInfo;
import javax.servlet.jsp.tagext.VariableInfo;

/**
 * <P>This class extends TagExtraInfo to define the way the variables 
 * in the tag are defined.</P>
 *
 */
public class LoopForEachTagExtraInfo
  extends TagExtraInfo
{
	/**
	 * Called by the JSP container.
	 */
	public LoopForEachTagExtraInfo()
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
    // Describes the two variables that LoopForEachTag sets on each pass. NESTED makes them visible
    // only inside the tag body. The names must match the keys used by LoopForEachTag.
    VariableInfo[] variables = new VariableInfo[2];
    int current = 0;
    VariableInfo val = new VariableInfo("arrayValue", "java.lang.Object",
                                         true, VariableInfo.NESTED);
    variables[current++] = val;
    val = new VariableInfo("index", "java.lang.Integer",
                                         true, VariableInfo.NESTED);
    variables[current++] = val;
    
    return variables;
  
  } // end getVariableInfo()

// eof class LoopForEachTagExtraInfo
}
