/*
 * Runs the tag library's tags in an embedded Jetty server with its JSP engine, serving the pages
 * of src/test/webapp on a port chosen when the server starts, and checks the text those pages
 * write. get sends a request that may carry a User-Agent naming a client type and an
 * iPlanetDirectoryPro cookie holding a session id. part cuts a labelled piece out of the page.
 * Greeting is the action that execute.jsp runs through TagCache's action pool. One server serves
 * every test, so state kept between requests, such as the pools, carries over from one test to the
 * next.
 */
package com.lorrono.tagext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorrono.servlet.LorronoJspAction;
import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The tags as Jetty's JSP engine runs them, on the small pages of src/test/webapp. */
public class TagsInContainerTest
{
    /**
     * Started once by start and stopped by stop, after all the tests.
     */
    static Server server;
    /**
     * The root URL with its port, ending in a slash so that page paths can be appended directly.
     */
    static String base;

    @BeforeAll
    static void start() throws Exception
    {
        server = new Server();
        // No port is set, so Jetty listens on a free one, which getLocalPort reads back after
        // start.
        ServerConnector connector = new ServerConnector( server );
        connector.setHost( "127.0.0.1" );
        server.addConnector( connector );
        WebAppContext webapp = new WebAppContext( "src/test/webapp", "/" );
        // Lets Jetty find the tag library descriptor in target/classes/META-INF.
        webapp.setAttribute( "org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/target/classes/?" );
        // Adds the Jasper JSP engine so that the .jsp pages compile and run.
        webapp.addServletContainerInitializer( new JettyJasperInitializer() );
        server.setHandler( webapp );
        server.start();
        base = "http://127.0.0.1:" + connector.getLocalPort() + "/";
    }

    @AfterAll
    static void stop() throws Exception
    {
        server.stop();
    }

    /** The page's text; a client type and a session id cookie sign the request in. */
    static String get( String path, String clientType, String sessionId ) throws IOException, InterruptedException
    {
        HttpRequest.Builder request = HttpRequest.newBuilder( URI.create( base + path ) );
        // Without a client type no User-Agent is sent, and without a session id no cookie is sent,
        // giving a request that is not signed in.
        if ( clientType != null )
            request.header( "User-Agent", clientType );
        if ( sessionId != null )
            request.header( "Cookie", "iPlanetDirectoryPro=" + sessionId );
        HttpResponse<String> response = HttpClient.newHttpClient().send( request.build(), HttpResponse.BodyHandlers.ofString() );
        // Any status other than 200 fails the test, with the body as the message so the error page
        // shows.
        assertEquals( 200, response.statusCode(), response.body() );
        return response.body();
    }

    /** The text between the brackets that follow label, e.g. label "if" in "if[body]". */
    static String part( String page, String label )
    {
        // The match is non-greedy and spans lines, so a part ends at the first ] after label[: in
        // "check[T]" it is "T".
        Matcher m = Pattern.compile( Pattern.quote( label + "[" ) + "(.*?)\\]", Pattern.DOTALL ).matcher( page );
        assertTrue( m.find(), label + " in " + page );
        return m.group( 1 );
    }

    @Test
    void profileCheckShowsTheBranchOfTheDevicesMatch() throws Exception
    {
        // The same session gives the T branch for PocketPC and the F branch for Nokia7110.
        assertEquals( "T", part( get( "device.jsp", "PocketPC", "s1" ), "check" ) );
        assertEquals( "F", part( get( "device.jsp", "Nokia7110", "s1" ), "check" ) );
        // With no client type and no session the check takes the F branch, and outside writes
        // nothing.
        String signedOut = get( "device.jsp", null, null );
        assertEquals( "F", part( signedOut, "check" ) );
        assertEquals( "", part( signedOut, "outside" ) );
        // An encoded link's session parameter signs in a request without the cookie.
        assertEquals( "T", part( get( "device.jsp?iPlanetDirectoryPro=s1", "PocketPC", null ), "check" ) );
    }

    @Test
    void imageIsTheBestVariantForTheDeviceOrThePlaceholder() throws Exception
    {
        assertEquals( "<AmlImage src=\"logo.png\" alt=\"Lorrono logo in colour\"/>", part( get( "device.jsp", "PocketPC", "s1" ), "image" ) );
        String placeholder = "<AmlImage src=\"\" alt=\"No image for this device\"/>";
        // Kiosk matches no variant, so the placeholder is written, with an empty src.
        assertEquals( placeholder, part( get( "device.jsp", "Kiosk", "s1" ), "image" ) );
        // An image name missing from the library also gives the placeholder.
        assertEquals( placeholder, part( get( "device.jsp", "PocketPC", "s1" ), "unknown" ) );
        assertEquals( placeholder, part( get( "device.jsp", null, null ), "image" ) );
    }

    @Test
    void loopsWriteEachElementOrTheEmptyBodyAndRepeatOnTheNextRequest() throws Exception
    {
        String page = get( "loop.jsp", null, null );
        assertEquals( "(ab;cd;)", part( page, "named" ) );
        assertEquals( "yv", part( page, "local" ) );
        assertEquals( "empty", part( page, "empty" ) );
        assertEquals( "empty", part( page, "missing" ) );
        // A second request gives exactly the same page, so nothing the loops kept from the first
        // request changes their output.
        assertEquals( page, get( "loop.jsp", null, null ) );
    }

    @Test
    void valueOfWritesThePageValueTheEscapedParameterTheDefaultOrAMethodsResult() throws Exception
    {
        // q arrives as <b> and is written escaped, as &lt;b&gt;.
        String page = get( "values.jsp?q=%3Cb%3E", null, null );
        assertEquals( "Ann", part( page, "page" ) );
        assertEquals( "&lt;b&gt;", part( page, "request" ) );
        assertEquals( "none", part( page, "default" ) );
        assertEquals( "Ann!", part( page, "method" ) );
    }

    @Test
    void encodeUrlAddsTheSessionOfASignedInRequest() throws Exception
    {
        // The session id is appended as the iPlanetDirectoryPro parameter after the link's own
        // query.
        assertEquals( "next.jsp?a=1&iPlanetDirectoryPro=s42", part( get( "values.jsp", "Nokia7110", "s42" ), "url" ) );
        assertEquals( "next.jsp?a=1", part( get( "values.jsp", null, null ), "url" ) );
    }

    @Test
    void ifShowsItsBodyOnlyWhenTheConditionIsTrue() throws Exception
    {
        assertEquals( "body", part( get( "values.jsp?q=1", null, null ), "if" ) );
        assertEquals( "", part( get( "values.jsp", null, null ), "if" ) );
    }

    @Test
    void lastRequestUrlIsTheUrlWithItsQueryString() throws Exception
    {
        // The expected value includes the scheme, host, port and query string of the request.
        assertEquals( base + "values.jsp?q=1&r=2", part( get( "values.jsp?q=1&r=2", null, null ), "last" ) );
    }

    /** The action that execute.jsp names: it greets the user named by the parameter "user". */
    public static class Greeting extends LorronoJspAction
    {
        /**
         * Without the user parameter this gives false, and the page then shows no greeting.
         */
        public boolean validateInput( HttpServletRequest req )
        {
            return req.getParameter( "user" ) != null;
        }

        public void integrate( HttpServletResponse res, HttpServletRequest req ) throws IOException
        {
            // sessionHash comes from LorronoJspAction, and execute.jsp reads greeting from it.
            sessionHash.put( "greeting", "Hello " + req.getParameter( "user" ) );
        }
    }

    @Test
    void executeRunsThePooledActionAndFallsBackToNoneFound() throws Exception
    {
        String page = get( "execute.jsp?user=Ann", null, null );
        assertEquals( "Hello Ann", part( page, "greeting" ) );
        assertEquals( "rendered", part( page, "after" ) );
        assertEquals( "", part( get( "execute.jsp", null, null ), "greeting" ) );
        // Two runs, one instance, back in its pool; the unknown name ran NoneFound.
        String pools = TagCache.getActionCache().toXML();
        // The expected text includes the double space that toXML writes before freeObjects.
        assertTrue( pools.contains( "Greeting\" poolDepth=\"5\"  freeObjects=\"4\" inUseObjects=\"0\"" ), pools );
        assertTrue( pools.contains( "NoneFound\" poolDepth=\"1\"  freeObjects=\"1\" inUseObjects=\"0\"" ), pools );
    }
}
