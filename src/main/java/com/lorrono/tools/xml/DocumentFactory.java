package com.lorrono.tools.xml;

import java.io.InputStreamReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Reads XML documents with JAXP.
 */
public class DocumentFactory
{
    /**
     * A reader that does not hold well-formed XML throws IllegalArgumentException with the
     * parser's message.
     */
    public static Document openDocumentAsDOM( InputStreamReader reader )
    {
        try
        {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( new InputSource( reader ) );
        }
        catch ( Exception e )
        {
            throw new IllegalArgumentException( e.getMessage(), e );
        }
    }
}
