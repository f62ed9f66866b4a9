package com.lorrono.aml;

import com.lorrono.aml.base.AmlBaseElement;
import com.lorrono.exceptions.AttributeCannotBeAddedException;
import com.lorrono.tools.image.DPOImage;

/**
 * An image node: its src and alt.
 */
public class AmlImage extends AmlBaseElement
{
    public AmlImage() throws AttributeCannotBeAddedException
    {
    }

    /**
     * The image of one variant of a library image.
     */
    public AmlImage( DPOImage dpo ) throws AttributeCannotBeAddedException
    {
        setSrc( dpo.getSrc() );
        setAlt( dpo.getAlt() );
    }

    public void setSrc( String src ) throws AttributeCannotBeAddedException
    {
        setAttribute( "src", src );
    }

    public void setAlt( String alt ) throws AttributeCannotBeAddedException
    {
        setAttribute( "alt", alt );
    }
}
