package com.lorrono.exceptions;

/**
 * Thrown when an attribute cannot be set on an AML element. Unchecked, as AmlFactory builds
 * elements without declaring it.
 */
public class AttributeCannotBeAddedException extends RuntimeException
{
    public AttributeCannotBeAddedException( String message )
    {
        super( message );
    }
}
