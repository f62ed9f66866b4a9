package com.lorrono.util;

import java.lang.reflect.Method;

/**
 * Calls a method picked by name, for the tags that print a value through a method.
 */
public class ClassUtils
{
  /**
   * Calls the first public method, including inherited ones, whose name and argument count match
   * and whose arguments fit the parameter types. The order of getMethods is unspecified, so
   * between fitting overloads the one chosen is not fixed. Any exception, including one thrown by
   * the method, is printed and null is returned; so is null when no method fits.
   */
  public static Object callMethod(Object targetObject, String methodName, Object[] args)
  {
    Object returnObject = null;
    int argsLength = 0;
    // Null arguments are treated as a call with no arguments.
    if (args == null)
    {
      args = new Object[0];
    } // end if
    if (args != null)
    {
      argsLength = args.length;
    } // end if

    try
    {
      Class targetClass = targetObject.getClass();
      
      Method targetMethod = null;
      Method[] methods = targetClass.getMethods();
      boolean done = false;
      for (int i=0, methodLength=methods.length; (i<methodLength) && !done; i++)
      {
        Method method = methods[i];
        Class[] parameterTypes = method.getParameterTypes();
        int paramLength = parameterTypes.length;
        String mName = method.getName();
        
        if (mName.equals(methodName))
        {
          if ( (argsLength==0) && (paramLength==argsLength) )
          {
            // There are no method args and we have a match
            targetMethod = method;
            done = true;
          
          } else
          {
            if (argsLength==paramLength)
            {
              // check the arg types
              boolean paramsOk = true;
              for (int j=0; (j<paramLength) && paramsOk; j++)
              {
                Class parameterType = parameterTypes[j];
                String paramName = parameterType.getName();
                Object arg = args[j];
                Class argType = null;
                String argName = null;
                
                // A null argument is accepted for any parameter, primitive or not. For a
                // primitive, invoke then fails and null is returned.
                if (arg != null)
                {
                  argType = arg.getClass();
                  argName = argType.getName();
                  // A primitive parameter is matched by its wrapper's name. For example, an int
                  // parameter accepts an Integer argument.
                  if (parameterType.isPrimitive())
                  {
                    // need to convert object types to primative types
                    if (paramName.equals(Boolean.TYPE.getName()))
                    {
                      paramName = "java.lang.Boolean";
                    } else if (paramName.equals(Integer.TYPE.getName()))
                    {
                      paramName = "java.lang.Integer";
                    } else if (paramName.equals(Character.TYPE.getName()))
                    {
                      paramName = "java.lang.Character";
                    } else if (paramName.equals(Byte.TYPE.getName()))
                    {
                      paramName = "java.lang.Byte";
                    } else if (paramName.equals(Long.TYPE.getName()))
                    {
                      paramName = "java.lang.Long";
                    } else if (paramName.equals(Float.TYPE.getName()))
                    {
                      paramName = "java.lang.Float";
                    } else if (paramName.equals(Double.TYPE.getName()))
                    {
                      paramName = "java.lang.Double";
                    } else if (paramName.equals(Short.TYPE.getName()))
                    {
                      paramName = "java.lang.Short";
                    } // end if
                    
                  } // end if

                  // The argument fits if its class has exactly the parameter's name, or extends or
                  // implements the parameter type.
                  if (paramName.equals(argName) ||
                      doesImplementorExtend(argType, parameterType) == true)
                  {
                    // Params ok so do nothing
                  
                  } else
                  {
                    paramsOk = false;
                  
                  } // end if
                  
                } // end if - args != null
                
              } // end for
              
              if (paramsOk)
              {
                // its matched just use that one
                targetMethod = method;
                done = true;
                
              } else
              {
                // its not a match - try the next method
                
              } // end if
              
            } else
            {
              // we dont have a match
              // try the next method
              
            } // end if
            
          } // end if - match or not
          
        } else
        {
          // the method names are not a match
          // try the next method
          
        } // end if
        
      } // end for
      
      if (targetMethod != null)
      {
        // invoke unwraps wrapper arguments for primitive parameters.
        returnObject = targetMethod.invoke(targetObject, args);
      
      } // end if
      
    } catch(Exception ex)
    {
      ex.printStackTrace();

    } // end try/catch

    return returnObject;
    
  } // end callMethod()
  
  /**
   * Checks whether childClass extends or implements parentClass, directly or through its ancestors.
   */
  public static boolean doesImplementorExtend(Class childClass, Class parentClass)
  {
    if (childClass==null && parentClass==null)
    {
      // both classes are null therefore the same
      return true;
    
    } // end if
    
    boolean bDoesImplementorExtend = false;

    String parentClassName = parentClass.getName();

    Class childClassInterfaces[] = childClass.getInterfaces();
    Class childClassSuperClass = childClass.getSuperclass();

    if (childClassInterfaces==null && childClassSuperClass==null)
    {
      // the child is not extending anything and not implementing anything
      bDoesImplementorExtend = false;
      
    } else
    {
      // check if the superclass of the childClass is the same as the parent class
      if (childClassSuperClass!=null)
      {
        String childParentSuperClassName = childClassSuperClass.getName();
        
        if (childParentSuperClassName.equals(parentClassName))
        {
          bDoesImplementorExtend = true;
        
        } else
        {
          // Walks up the superclass chain, for example Integer, then Number, then Object.
          bDoesImplementorExtend = doesImplementorExtend(childClassSuperClass, parentClass);
        
        } // end if
      
      } // end if
      
      // check the class interfaces of the childClass for a match of the parent class
      if (!bDoesImplementorExtend && childClassInterfaces!=null)
      {
        int length = childClassInterfaces.length;
        boolean done = false;
        for (int i=0; (i<length) && !done; i++)
        {
          Class childClassInterface = childClassInterfaces[i];
          
          String childParentInterfaceClassName = childClassInterface.getName();
          
          if (childParentInterfaceClassName.equals(parentClassName))
          {
            bDoesImplementorExtend = true;
          
          } else
          {
            // Also searches the superinterfaces of each interface.
            bDoesImplementorExtend = doesImplementorExtend(childClassInterface, parentClass);
          
          } // end if - matched a parent class
          
          if (bDoesImplementorExtend)
          {
            done = true;
          
          } // end if
          
        } // next interface
      
      } // end if
      
    } // end if
    
    return bDoesImplementorExtend;
  
  } // end doesImplementorExtend()
  
}
