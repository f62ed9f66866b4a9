package com.lorrono.profile.interfaces;

/**
 * One option of a query: a getter of the profile, compared with a value.
 */
public interface QueryObjectInterface
{
    public boolean validateQueryOption();

    public Object yourValue( UAProfile myUp );

    public boolean yeaOrNea( Object currentValue );
}
