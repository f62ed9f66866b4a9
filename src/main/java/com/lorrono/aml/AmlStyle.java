package com.lorrono.aml;

import com.lorrono.aml.base.AmlBaseElement;
import com.lorrono.profile.interfaces.UAQueryManagerInterface;

/**
 * A style node; it holds the query manager that picks the style for a device.
 */
public class AmlStyle extends AmlBaseElement
{
    private UAQueryManagerInterface uaQueryManager;

    public UAQueryManagerInterface getUAQueryManager()
    {
        return uaQueryManager;
    }

    public void setUAQueryManager( UAQueryManagerInterface newUAQueryManager )
    {
        uaQueryManager = newUAQueryManager;
    }
}
