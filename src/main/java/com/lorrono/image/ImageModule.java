/*
 * Reads an XML image configuration from a reader into an ImageLibrary, then either installs it as
 * the shared library of ImageFactory or hands it to a new ImageFactory instance. init reads the
 * reader stored by setConfigFile, so setConfigFile has to be called before it.
 */
package com.lorrono.image;

import com.lorrono.exceptions.LorronoExtensionException;
import com.lorrono.extensions.LorronoExtension;
import com.lorrono.tools.image.ImageLibrary;
import com.lorrono.tools.xml.DocumentFactory;

import java.io.InputStreamReader;

import org.w3c.dom.Document;

/** Class <code>ImageModule</code>
 * is an implementation of an <code>LorronoExtension</code> that loads the
 * <code>ImageLibrary</code> used by <code>ImageFactory</code>.
 */
public class ImageModule extends LorronoExtension // com.lorrono.extensions.LorronoExtension
{
    public static String xmlConfigFile = "";

    public final static String XML_PATH = "Lorrono/Config/System/ImageFactory/Config";

    public static void setXmlConfigFile( String newXmlConfigFile )
    {
        xmlConfigFile = newXmlConfigFile;
    }
    
    /**
     * Reader stored by setConfigFile and read by init.
     */
    private static InputStreamReader configFile_;


    public static void setConfigFile( InputStreamReader configFile ) throws LorronoExtensionException
    {
        configFile_ = configFile;
    }

    /**
     * Loads the shared library from the reader given to setConfigFile. Any exception is wrapped in
     * an LorronoExtensionException that keeps only the original message.
     */
    public static void init() throws LorronoExtensionException
    {
        try
        {
            ImageFactory.setImageLibrary( getImageLibrary(configFile_) );
        }
        catch ( Exception ae )
        {
            throw new LorronoExtensionException("ImageModule failed it init with "+ae.getMessage());
        }
    }
    
    /**
     * Parses the whole reader into a DOM and fills a fresh library from the root element; parse or
     * fill failures propagate to init and getImageFactory, which wrap them.
     */
    private static ImageLibrary getImageLibrary( InputStreamReader configFile ){
        
        ImageLibrary imap = new ImageLibrary();

        Document document = DocumentFactory.openDocumentAsDOM(configFile);
        imap.fromXMLElement( document.getDocumentElement() );
        return imap;
        
    }
    
    
    /**
     * Builds a separate factory with its own library and leaves the shared library of ImageFactory
     * untouched; failures are wrapped the same way as in init.
     */
    public static ImageFactory getImageFactory( InputStreamReader configFile ) throws LorronoExtensionException{       
        try
        {
            ImageFactory factory = new ImageFactory();
            factory.setLocalImageLibrary(getImageLibrary(configFile));
            
            return factory;
        }
        catch ( Exception ae )
        {
            throw new LorronoExtensionException("ImageModule failed it init with "+ae.getMessage());
        }
    }
}
