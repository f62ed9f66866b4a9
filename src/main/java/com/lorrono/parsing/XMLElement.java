package com.lorrono.parsing;

import org.w3c.dom.Element;

/**
 * An element of a configuration document: its name and its text.
 */
public class XMLElement
{
    private Element element;

    public XMLElement( Element element )
    {
        this.element = element;
    }

    public String getName()
    {
        return element.getTagName();
    }

    /**
     * The element's text, without surrounding white space.
     */
    public String getData()
    {
        return element.getTextContent().trim();
    }
}
