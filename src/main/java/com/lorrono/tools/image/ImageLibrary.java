package com.lorrono.tools.image;

import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The named images of an application, read from its ImageLibrary.xml:
 * <pre>
 * &lt;ImageLibrary&gt;
 *   &lt;Image name="logo"&gt;
 *     &lt;DPOImage DPOName="colorDevice" src="/images/logo.png" alt="Logo"/&gt;
 *   &lt;/Image&gt;
 * &lt;/ImageLibrary&gt;
 * </pre>
 */
public class ImageLibrary
{
    private HashMap images = new HashMap();

    public void fromXMLElement( Element root )
    {
        NodeList imageElements = root.getElementsByTagName( "Image" );
        for ( int i = 0; i < imageElements.getLength(); i++ )
        {
            Element image = (Element) imageElements.item( i );
            ImageMap map = new ImageMap();
            NodeList dpoElements = image.getElementsByTagName( "DPOImage" );
            for ( int j = 0; j < dpoElements.getLength(); j++ )
            {
                Element dpo = (Element) dpoElements.item( j );
                map.addDPOImage( new DPOImage( dpo.getAttribute( "DPOName" ), dpo.getAttribute( "src" ), dpo.getAttribute( "alt" ) ) );
            }
            images.put( image.getAttribute( "name" ), map );
        }
    }

    /**
     * The variants of the named image, or an empty ImageMap when the library has no image of that
     * name.
     */
    public ImageMap getImageByName( String name )
    {
        ImageMap map = (ImageMap) images.get( name );
        return map != null ? map : new ImageMap();
    }
}
