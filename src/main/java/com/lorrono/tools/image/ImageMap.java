package com.lorrono.tools.image;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The variants of one named image, in the order of the library file.
 */
public class ImageMap
{
    private ArrayList dpoImages = new ArrayList();

    void addDPOImage( DPOImage dpoImage )
    {
        dpoImages.add( dpoImage );
    }

    public Iterator getDPOImagesIterator()
    {
        return dpoImages.iterator();
    }
}
