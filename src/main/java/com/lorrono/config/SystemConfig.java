package com.lorrono.config;

import com.lorrono.parsing.XMLElement;
import com.lorrono.tools.xml.DocumentFactory;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An XML configuration read by path. A path names the root element and then one child a step,
 * e.g. /UAQueries/UAQuery[1]/queryName; [n] picks the n-th of the same-named siblings, counted
 * from 0, and a step without it the first.
 */
public class SystemConfig
{
    private Element root;

    public void init( InputStreamReader configFile )
    {
        root = DocumentFactory.openDocumentAsDOM( configFile ).getDocumentElement();
    }

    /**
     * The text of the element at path, or null when there is none.
     */
    public String resolve( String path )
    {
        Element element = find( path );
        return ( element == null ) ? null : new XMLElement( element ).getData();
    }

    /**
     * How many elements of the last step's name stand under the element before it; 0 when it is
     * not there.
     */
    public int getCount( String path )
    {
        int last = path.lastIndexOf( '/' );
        String name = step( path.substring( last + 1 ) );
        if ( last <= 0 )
            return ( root != null && root.getTagName().equals( name ) ) ? 1 : 0;
        return children( find( path.substring( 0, last ) ), name ).size();
    }

    /**
     * The child elements of the element at path, in document order; none when it is not there.
     */
    public Enumeration getElements( String path )
    {
        Vector elements = new Vector();
        for ( Element child : children( find( path ), null ) )
            elements.add( new XMLElement( child ) );
        return elements.elements();
    }

    private Element find( String path )
    {
        String[] steps = path.substring( path.indexOf( '/' ) + 1 ).split( "/" );
        if ( root == null || !root.getTagName().equals( step( steps[0] ) ) )
            return null;

        Element current = root;
        for ( int i = 1; i < steps.length && current != null; i++ )
        {
            List<Element> same = children( current, step( steps[i] ) );
            int index = position( steps[i] );
            current = ( index < same.size() ) ? same.get( index ) : null;
        }
        return current;
    }

    /**
     * The child elements of parent; only those named name, unless it is null.
     */
    private static List<Element> children( Element parent, String name )
    {
        List<Element> result = new ArrayList<Element>();
        if ( parent == null )
            return result;
        for ( Node node = parent.getFirstChild(); node != null; node = node.getNextSibling() )
            if ( node instanceof Element && ( name == null || ( (Element) node ).getTagName().equals( name ) ) )
                result.add( (Element) node );
        return result;
    }

    private static String step( String step )
    {
        int bracket = step.indexOf( '[' );
        return ( bracket < 0 ) ? step : step.substring( 0, bracket );
    }

    private static int position( String step )
    {
        int bracket = step.indexOf( '[' );
        return ( bracket < 0 ) ? 0 : Integer.parseInt( step.substring( bracket + 1, step.indexOf( ']' ) ).trim() );
    }
}
