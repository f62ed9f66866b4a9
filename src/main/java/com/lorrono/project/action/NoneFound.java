package com.lorrono.project.action;

import com.lorrono.servlet.LorronoJspAction;

import javax.servlet.http.HttpServletRequest;

/**
 * The action ExecuteTag runs when the named action class is not found. It does nothing.
 */
public class NoneFound extends LorronoJspAction
{
    public boolean validateInput( HttpServletRequest req )
    {
        return true;
    }
}
