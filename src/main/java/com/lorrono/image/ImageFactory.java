/*
 * Picks, for a named image, the variant whose query matches a user-agent profile with the highest
 * priority, and wraps it in an AmlImage. Static callers use a shared library installed by
 * setImageLibrary, while an instance uses its own library set through setLocalImageLibrary. Both
 * routes end in the same private lookup, which scores each variant by passing its name to the
 * query manager as a query name.
 */
package com.lorrono.image;

import com.lorrono.aml.AmlImage;
import com.lorrono.exceptions.LorronoException;
import com.lorrono.exceptions.AttributeCannotBeAddedException;
import com.lorrono.profile.interfaces.UAProfile;
import com.lorrono.profile.interfaces.UAQueryManagerFactory;
import com.lorrono.profile.interfaces.UAQueryManagerInterface;
import com.lorrono.tools.image.DPOImage;
import com.lorrono.tools.image.ImageLibrary;

import java.util.Iterator;

public class ImageFactory
{
    /**
     * Per-instance library, read only by getLocalAmlImage and null until setLocalImageLibrary is
     * called.
     */
    com.lorrono.tools.image.ImageLibrary localImageLibrary;
    /**
     * Shared library used by the static getAmlImage; ImageModule.init installs it here.
     */
    static com.lorrono.tools.image.ImageLibrary imageLibrary;
    
    
    public void setLocalImageLibrary( ImageLibrary localImageLibraryParam ){
        localImageLibrary = localImageLibraryParam;
    }

    public static synchronized void setImageLibrary( com.lorrono.tools.image.ImageLibrary newImageLibrary )
    {
        imageLibrary = newImageLibrary;
    }

    /**
     * Prints the trace and returns null instead of throwing, so a lookup carries on and ends with
     * a null result rather than an exception.
     */
    private static UAQueryManagerInterface getUQManager()
    {
        try {
            return UAQueryManagerFactory.getUAQueryManager();
        } catch ( LorronoException ae ) { 
            ae.printStackTrace();
            return null;
        }
    }

 private static com.lorrono.tools.image.DPOImage getBestDPO(
         String mapName,
         UAProfile uap,
         com.lorrono.tools.image.ImageLibrary useImageLibrary
     )
     {
         DPOImage retVal = null;
         // Starts at -1, the score of a non-match, so only a variant whose query matches can be
         // chosen; with none matching the result stays null.
         int highestPriority = -1;
         int currentPriority = -1;
         
         // ----------------------------------------------------------------------
         // iterate through each DPO
         // ----------------------------------------------------------------------
         Iterator iterator = useImageLibrary.getImageByName( mapName ).getDPOImagesIterator();
         
         while ( iterator.hasNext() ) {
             DPOImage nextDPO = (DPOImage)iterator.next();
             UAQueryManagerInterface uqm = getUQManager();
             // Without a manager no query can match, so the DPO counts as not matching.
             currentPriority = ( uqm == null ) ? -1 : uqm.matchPriority( uap , nextDPO.getDPOName() );
             
             // The strict comparison keeps the first variant seen on a tie, so for scores 5, 10,
             // 10 the second variant wins.
             if (currentPriority > highestPriority) {
                 retVal = nextDPO;
                 highestPriority = currentPriority;
             }
         }

         return retVal;
     } 

    public static AmlImage getAmlImage(
        String mapName,
        UAProfile uap
    ) throws AttributeCannotBeAddedException
    {
        return getAmlImage( mapName, uap, imageLibrary );
    }

    public AmlImage getLocalAmlImage(
        String mapName,
        UAProfile uap
    ) throws AttributeCannotBeAddedException
    {
        return getAmlImage( mapName, uap, localImageLibrary );
    }

     private static AmlImage getAmlImage(
        String mapName,
        UAProfile uap,
        com.lorrono.tools.image.ImageLibrary useImageLibrary
    ) throws AttributeCannotBeAddedException
    {
        DPOImage dpo = getBestDPO( mapName, uap, useImageLibrary );

        // Null means no variant matched, and callers then get null instead of an image.
        if ( dpo != null ){ 
            return new AmlImage( dpo );
        }
        return null;
    }
}
