/*
 * Holds one condition of a user-agent query: the name of a no-argument getter on UAProfile, a
 * comparison code, a comparison value as text and a negate flag. validateQueryOption must run
 * first, because it resolves the getter to the Method that yourValue later invokes and checks that
 * the comparison suits the getter's return type. UAQuery.match then reads each value through
 * yourValue and passes it to the Object form of yeaOrNea. That form dispatches by runtime type to
 * a typed comparison and then applies negation.
 */
package com.lorrono.profile;

import com.lorrono.profile.interfaces.QueryObjectInterface;
import com.lorrono.profile.interfaces.UAProfile;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Class <code>QueryObject</code> 
  * represents a query option to be utilized when querying the QueryManager
 */
public class QueryObject implements QueryObjectInterface
{
    /**
     * Text names accepted by setComparitor(String), mapped there to codes 0 to 3, the codes every
     * switch below uses.
     */
    public static String GREATER_THAN_STR = "GREATER_THAN";
    public static String LESS_THAN_STR    = "LESS_THAN";
    public static String EQUALS_STR       = "EQUALS";
    public static String CONTAINS_STR     = "CONTAINS";

    /**
     * Name of the UAProfile getter, resolved into targetMethod by validateQueryOption.
     */
    private String getter;
    private boolean negate = false;
    /**
     * Code 0 is equals, 1 contains, 2 greater than and 3 less than; as an int field it defaults to
     * 0.
     */
    private int comparitor;
    private String compareValue;
    private Method  targetMethod;
    /**
     * Set by validateQueryOption from the resolved method, whose type name then decides whether
     * the comparison code is accepted.
     */
    private Class   returnClass;

    private static String QAP_CLASS = "com.lorrono.profile.interfaces.UAProfile";
    /**
     * Class the getter is looked up on; a ClassNotFoundException in the static block is swallowed
     * and leaves this null.
     */
    private static Class TARGET_CLASS;
    static 
    {
        try { TARGET_CLASS = Class.forName(QAP_CLASS); } catch ( ClassNotFoundException noClass ) {}
    }

    /** Method <code>getReturnClass</code>
      * 
      * @return returnClass
      */
    public Class getReturnClass()
    {
        return returnClass;
    }

    /** Method <code>setReturnClass</code>
      * 
      * @param newReturnClass 
      */
    public void setReturnClass(Class newReturnClass)
    {
        returnClass = newReturnClass;
    }

    /** Method <code>getTargetMethod</code>
      * 
      * @return targetMethod
      */
    public Method getTargetMethod()
    {
        return targetMethod;
    }

    /** Method <code>setTargetMethod</code>
      * 
      * @param newTargetMethod 
      */
    public void setTargetMethod(Method newTargetMethod)
    {
        targetMethod = newTargetMethod;
    }

    /** Method <code>setCompareValue</code>
      * 
      * @param newCompareValue 
      */
    public void setCompareValue(String newCompareValue)
    {
        compareValue = newCompareValue;
    }

    /** Method <code>getCompareValue</code>
      * 
      * @return compareValue
      */
    public String getCompareValue()
    {
        return compareValue;
    }

    /** Method <code>getGetter</code>
      * 
      * @return getter
      */
    public String getGetter()
    {
        return getter;
    }

    /** Method <code>isNegate</code>
      * 
      * @return negate
      */
    public boolean isNegate()
    {
        return negate;
    }

    /** Method <code>getComparitor</code>
      * 
      * @return comparitor
      */
    public int getComparitor()
    {
        return comparitor;
    }

    /** Method <code>setGetter</code>
      * 
      * @param newGetter 
      */
    public void setGetter(String newGetter)
    {
        getter = newGetter;
    }

    /** Method <code>setNegate</code>
      * 
      * @param newNegate 
      */
    public void setNegate(boolean newNegate)
    {
        negate = newNegate;
    }


    /** Method <code>setComparitor</code>
      * 
      * @param newComparitor 
      */
    public void setComparitor(int newComparitor)
    {
        comparitor = newComparitor;
    }

    /** Method <code>setComparitor</code>
      * 
      * @param newcomparitor 
      */
    public void setComparitor(String newcomparitor)
    {
        // Each test stands alone, so a name that matches none of the four leaves the previous code
        // in place.
        if ( newcomparitor.equals(EQUALS_STR) )
            comparitor = 0;

        if ( newcomparitor.equals(CONTAINS_STR) )
            comparitor = 1;

        if ( newcomparitor.equals(GREATER_THAN_STR) )
            comparitor = 2;

        if ( newcomparitor.equals(LESS_THAN_STR) )
            comparitor = 3;
    }


    /** Method <code>yeaOrNea</code>
      * 
      * @param currentValue 
      * @return boolean representing result of running comp
      */
    public boolean yeaOrNea( Object currentValue )
    {
        // Strings and string arrays go to their own overloads. Any other value, such as a boxed
        // Boolean or Integer from the getter, is turned into text: "true" or "false" selects the
        // boolean form, and other text is parsed as an Integer, which throws NumberFormatException
        // when it is not a number.
        boolean retVal = false;

        if ( currentValue instanceof String )
            retVal = yeaOrNea( (String)currentValue );
        else if ( currentValue instanceof String[] )
            retVal = yeaOrNea( (String[])currentValue );
        else 
        {   
            String myCurrentValue = currentValue + "";
            if ( myCurrentValue.equals("true") )
                retVal = yeaOrNea( true );
            else if ( myCurrentValue.equals("false") )
                retVal = yeaOrNea( false );
            else    
                retVal = yeaOrNea( new Integer(currentValue+"") );
        }

        // Negation is applied only here, so calling a typed overload directly ignores the flag.
        // For example, with negate true, EQUALS "false" and value Boolean.FALSE, the boolean form
        // gives true and this method returns false.
        if ( negate )
            return ( ! retVal );

        return retVal;
    }

    /** Method <code>yeaOrNea</code>
      * 
      * @param currentValue 
      * @return boolean representing result of running comp
      */
    public boolean yeaOrNea( String[] currentValue )
    {
        boolean retVal = false;

        // A null array gives false. Equals and contains succeed on the first element that passes,
        // so {"gif","png"} with EQUALS "png" is true; greater than and less than are always false
        // for arrays.
        if ( currentValue != null )
            switch ( getComparitor() )
            {
                case 0:
                    for ( int i = 0; i < currentValue.length; i++ )
                        if ( currentValue[i].equals( getCompareValue() ) )
                        {
                            retVal = true;
                            break;
                        }
                    break;

                case 1:
                    for ( int i = 0; i < currentValue.length; i++ )
                        if ( currentValue[i].indexOf( getCompareValue() ) != -1 )
                        {
                            retVal = true;
                            break;
                        }
                    break;

                case 2:
                    retVal = false;
                    break;

                case 3:
                    retVal = false;
                    break;

            }
        
        return retVal;
    }

    /** Method <code>yeaOrNea</code>
      * 
      * @param currentValue 
      * @return boolean representing result of running comp
      */
    public boolean yeaOrNea( Integer currentValue )
    {
        boolean retVal = false;

        if ( currentValue != null )
            switch ( getComparitor() )
            {
                // The comparison text is parsed again on every call, and a non-numeric value
                // throws NumberFormatException here. For example, 320 with code 2 and "240"
                // compares greater and gives true; code 1 never matches a number.
                case 0:
                    retVal = currentValue.equals( new Integer(getCompareValue()) );
                    break;
                case 1:
                    retVal = false;
                    break;
                case 2:
                    if ( currentValue.compareTo( new Integer(getCompareValue()) ) > 0 )
                        retVal = true;
                    else
                        retVal = false;
                    break;
                case 3:
                    if ( currentValue.compareTo( new Integer(getCompareValue()) ) < 0 )
                        retVal = true;
                    else 
                        retVal = false;
                    break;
            }
        
        return retVal;
    }

    /** Method <code>yeaOrNea</code>
      * 
      * @param currentValue 
      * @return boolean representing result of running comp
      */
    public boolean yeaOrNea( String currentValue )
    {
        boolean retVal = false;

        // Null gives false. Equals is exact and case-sensitive, contains is a substring test (so
        // "image/png" contains "png"), and the ordering codes never match text.
        if ( currentValue != null )
            switch ( getComparitor() )
            {
                case 0:
                    retVal = getCompareValue().equals( currentValue );
                    break;

                case 1:
                    if ( currentValue.indexOf( getCompareValue() ) != -1 )
                        retVal = true;
                    break;

                case 2:
                    retVal = false;
                    break;

                case 3:
                    retVal = false;
                    break;

            }
        
        return retVal;
    }


    /** Method <code>yeaOrNea</code>
      * 
      * @param currentValue 
      * @return boolean representing result of running comp
      */
    public boolean yeaOrNea( boolean currentValue )
    {
        boolean retVal = false;

        // Only equals can match, and it ignores case in the comparison text, so "TRUE" matches
        // true.
        switch ( getComparitor() )
        {
            case 0:
                if ( currentValue )
                {
                    if ( getCompareValue().equalsIgnoreCase("true") )
                        retVal = true;
                    else
                        retVal = false;
                }
                else
                {
                    if ( getCompareValue().equalsIgnoreCase("false") )
                        retVal = true;
                    else
                        retVal = false;
                }
                break;
            case 1:
                retVal = false;
                break;
            case 2:
                retVal = false;
                break;
                
            case 3:
                retVal = false;
                break;
                
        }
        
        return retVal;
    }
    
    /** Method <code>yourValue</code>
      * 
      * @param myUp 
      * @return the apropriate field value from the UAProfile
      */
    public Object yourValue( UAProfile myUp )
    {
        Object retVal = null;
        try {
            // Passes no arguments to the getter. On an access or invocation failure the trace is
            // printed and null is returned, which UAQuery.match counts as no match.
            retVal = getTargetMethod().invoke( myUp , null );
        }
        catch ( IllegalAccessException iaE )
        {
            System.out.println("You threw a IllegalAcessException");
            iaE.printStackTrace();
            retVal = null;
        }
        catch( InvocationTargetException itE )
        {
            System.out.println("You threw a InvocationTargetException");
            itE.printStackTrace();
            retVal = null;
        }

        return retVal;
    }

    
    private boolean validReturnType( Class returnClass )
    {
        // this needs to be fixed to do more than return true
        return true;
    }

    /** Method <code>validateQueryOption</code>
      * 
      * @return boolean representing if the query option was validated sucessfully
      */
    public boolean validateQueryOption()
    {
        // Starts false, so a comparison code outside 0 to 3 falls through the switch and the
        // option is rejected.
        boolean retVal = false;

        try  
        {
            // Looks up a public no-argument method by the getter name; a missing method prints the
            // trace and rejects the option before any type check runs.
            setTargetMethod( TARGET_CLASS.getMethod(  getter , null ) );
            setReturnClass( targetMethod.getReturnType() );
        }
        catch ( NoSuchMethodException noMethod )
        {
            System.out.println("You threw a NoSuchMethodExepetion");
            noMethod.printStackTrace();
            return false;
        }

        // Equals is allowed for any return type, contains needs String or String[], and greater
        // than or less than need a primitive int return.
        switch ( getComparitor() )
        {
            case 0:
                retVal = true;
                break;
            case 1:
                // Type names are compared as text; "[Ljava.lang.String;" is the JVM name of a
                // String array.
                if (  ( returnClass.getName().equals("[Ljava.lang.String;") ) | 
                      ( returnClass.getName().equals("java.lang.String") )
                    )
                    retVal = true;
                else
                    retVal = false;
                break;
                
            case 2:
                if ( returnClass.getName().equals("int") )
                    retVal = true;
                else 
                    retVal = false;
                break;

            case 3: 
                if ( returnClass.getName().equals("int") )
                    retVal = true;
                else 
                    retVal = false;
                break;
        }
        
        return retVal;
    }

    /** Method <code>toString</code>
      * 
      * @return String representation of a query query option
      */
    public String toString()
    {
        // Lists the raw fields, so the comparison shows as its numeric code rather than its name.
        StringBuffer sb = new StringBuffer("Method: ");
        sb.append(getter);
        sb.append(" negate is ");
        sb.append(negate);
        sb.append(" specified value is ");
        sb.append(compareValue);
        sb.append(" comparitor is ");
        sb.append(comparitor);
        return sb.toString();
    }

}
