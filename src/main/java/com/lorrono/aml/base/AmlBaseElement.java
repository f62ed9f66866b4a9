package com.lorrono.aml.base;

import com.lorrono.exceptions.AttributeCannotBeAddedException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A node of an AML document, named after its class, with attributes in the order they were set.
 */
public class AmlBaseElement
{
    private LinkedHashMap attributes = new LinkedHashMap();

    /**
     * A null name or value cannot be written as markup, so it is refused.
     */
    protected void setAttribute( String name, String value ) throws AttributeCannotBeAddedException
    {
        if ( name == null || value == null )
            throw new AttributeCannotBeAddedException( "attribute " + name + " of " + getClass().getSimpleName() + " has no value" );
        attributes.put( name, value );
    }

    /**
     * The element's markup, e.g. &lt;AmlImage src="a.png" alt="A"/&gt;, with the attribute values
     * escaped.
     */
    public String getContents()
    {
        StringBuffer sb = new StringBuffer( "<" ).append( getClass().getSimpleName() );
        for ( Iterator i = attributes.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry attribute = (Map.Entry) i.next();
            sb.append( ' ' ).append( attribute.getKey() ).append( "=\"" )
                .append( escapeMarkup( (String) attribute.getValue() ) ).append( '"' );
        }
        return sb.append( "/>" ).toString();
    }

    /**
     * Replaces the five markup characters with entities and copies all others, e.g. a<b&'c becomes
     * a&lt;b&amp;&#39;c; text must not be null.
     */
    public static String escapeMarkup(String text)
    {
        StringBuffer sb = new StringBuffer(text.length());
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            switch (c)
            {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
