/*
 * Base class for the library's JSP tags. Each time the container assigns a page context, it first
 * runs one-time global setup, guarded by a volatile flag and a class lock. That setup makes a
 * CommonLogger the global logger, gives it to the action cache, and loads the internal UAQuery XML
 * into UAQueryModule. Per page it then attaches a fresh SessionHash and a logger. Lazy getters
 * supply the logger, user-agent profile, query manager and image factory, each cached in the page
 * context under its own attribute key so that later tags on the same page reuse it.
 */
package com.lorrono.tagext;

import com.lorrono.engine.logging.interfaces.LoggerInterface;
import com.lorrono.exceptions.LorronoException;
import com.lorrono.exceptions.LorronoExtensionException;
import com.lorrono.image.ImageFactory;
import com.lorrono.image.ImageModule;
import com.lorrono.portal.wireless.services.rendering.CommonLogger;
import com.lorrono.portal.wireless.services.rendering.Logger;
import com.lorrono.profile.UAProfileClient;
import com.lorrono.profile.UAQueryManager;
import com.lorrono.profile.UAQueryModule;
import com.lorrono.profile.interfaces.UAProfile;
import com.lorrono.profile.interfaces.UAQueryManagerFactory;
import com.lorrono.servlet.SessionHash;
import com.iplanet.services.cdm.Client;
import com.iplanet.services.cdm.ClientException;
import com.iplanet.sso.SSOException;
import com.iplanet.sso.SSOToken;
import com.iplanet.sso.SSOTokenManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

public class LorronoSupport extends TagSupport
{
    public static final String CONFIG_NAME      = "LORRONO_TAG_CONFIG_NAME";
    public static final String PROFILE          = "LORRONO_TAG_UAPROF";
    public static final String UAQUERY          = "LORRONO_TAG_UAQUERY";
    public static final String IMAGE            = "LORRONO_TAG_IMAGE";
    public static final String LOGGER           = "LORRONO_TAG_LOGGER";

    public static final String CLIENT_TYPE      = "clientType";

    public static final String UQM_PATH             = "com.lorrono.profile.UAQueryManager";
    public static final String UQM_CONFIG_PATH      = "/com/lorrono/tagext/config/UAQueryInternal.xml";

    public static final String IMAGE_PREFIX     = "/com/lorrono/";
    public static final String IMAGE_SUFFIX     = "/config/ImageLibrary.xml";


    /**
     * Read without the lock on the fast path, so volatile makes the false written inside the lock
     * visible to other threads.
     */
    private static volatile boolean         firstTime       = true;
    /**
     * Set once during setup and used as the logger fallback when a page has no config name.
     */
    private static LoggerInterface          globalLogger    = null;


    protected SessionHash                   sessionHash     = null;
    protected LoggerInterface               logger          = null;


    /**
     * The page logger is fetched and stored in setPageContext, before a tag can call this, so a
     * config name changes the logger only for a page whose logger was not yet stored;
     * getImageFactory reads it on each uncached call.
     */
    protected void setConfigName(String configName)
    {
        pageContext.setAttribute(CONFIG_NAME, configName);
    }

    protected String getConfigName()
    {
        return getConfigName(pageContext);
    }


    protected static String getConfigName(PageContext pageContext)
    {

        return (String)pageContext.getAttribute(CONFIG_NAME);
    }

    public LoggerInterface getLogger()
    {
        return getLogger(pageContext);
    }


    public static LoggerInterface getLogger(PageContext pageContext)
    {
        // Lookup order is a logger already stored on the page, then a new Logger for the page's
        // config name, then the global logger; the chosen one is stored on the page so later tags
        // reuse it.
        LoggerInterface logger = (LoggerInterface)pageContext.getAttribute(LOGGER);

        // Create a logger.
        if (logger == null)
        {
            String configName = getConfigName(pageContext);


            if (configName != null)
            {
                logger = new Logger(configName);
            }
            else
            {
                logger = globalLogger;
            }

            pageContext.setAttribute(LOGGER, logger);
        }

    	return logger;
    }



    private void chkInit()
    {
        if (firstTime)
        {
            init();
        }
    }



    private void init()
    {
        // The setup is global, so all tag instances share one lock.
        synchronized (LorronoSupport.class)
        {
            // Checked again under the lock so that, when several threads pass the first check
            // together, setup runs only once.
            if (firstTime)
            {
                // logInit runs first because uaInit reports its errors through the global logger
                // that logInit creates.
                logInit();
                uaInit(UQM_CONFIG_PATH);
                // Cleared even if loading the query configuration failed, so the load is not
                // retried.
                firstTime = false;
            }
        }
    }



    private synchronized void uaInit(String config)
    {
        // The leading slash makes the path absolute on the classpath rather than relative to this
        // class's package.
        InputStream is = getClass().getResourceAsStream(config);

        if (is != null)
        {
            try
            {
                UAQueryModule.setConfigFile ( new InputStreamReader( is ) );
                UAQueryModule.init();
            }
            catch (LorronoExtensionException ae)
            {
                globalLogger.logError(ae);
            }
            finally
            {
                // The stream is closed once init returns, so UAQueryModule cannot read the
                // configuration after that point.
                close(is);
            }
        }
        else
        {
            globalLogger.logError("Could not find resource..UAQuery..");
        }
    }



    /**
     * Closes a configuration stream once it has been read, or has failed to be.
     */
    private static void close(InputStream is)
    {
        try
        {
            is.close();
        }
        catch (IOException ioe)
        {
            // Nothing more is read from it.
        }
    }



    private synchronized void logInit()
    {
        globalLogger = new CommonLogger();
        TagCache.getActionCache().setLogger(globalLogger);
    }



    /**
     * Builds a new token from the request on every call; getUAProfile calls it only when the page
     * has no cached profile.
     */
    protected SSOToken getSSOToken()
        throws SSOException
    {
        SSOTokenManager manager = SSOTokenManager.getInstance();

        SSOToken        ssot    = manager.createSSOToken((HttpServletRequest)pageContext.getRequest());

        return ssot;
    }



    /**
     * The profile comes from the clientType property of the request's SSO token; a ClientException
     * is logged and null returned, while an SSOException reaches the caller.
     */
    protected UAProfile getUAProfile()
        throws SSOException
    {
        UAProfile uap   = (UAProfile)pageContext.getAttribute(PROFILE);

        if (uap == null)
        {
            try
       	    {
                SSOToken    ssot        = getSSOToken();
                String      clientType  = ssot.getProperty(CLIENT_TYPE);
                Client      client      = Client.getInstance(clientType);

		        uap = new UAProfileClient(client);

                pageContext.setAttribute(PROFILE, uap);
            }
            catch (ClientException ce)
            {
                logger.logError(ce);
            }
        }

        return uap;
    }



    protected UAQueryManager getUAQueryManager()
    {
        UAQueryManager uqm = (UAQueryManager)pageContext.getAttribute(UAQUERY);

        if (uqm == null)
        {
            try
            {
                // The factory keeps its first manager, so every page gets the same instance; on
                // failure the error is logged and null is returned without caching.
                uqm = (UAQueryManager)UAQueryManagerFactory.getUAQueryManager(UQM_PATH);

                pageContext.setAttribute(UAQUERY, uqm);
            }
            catch (LorronoException ae)
            {
                logger.logError(ae);
            }
        }


        return uqm;
    }


    /**
     * For example, config name "demo" gives /com/lorrono/demo/config/ImageLibrary.xml. With no
     * config name, null is returned and nothing is logged.
     */
    protected ImageFactory getImageFactory()
    {
        ImageFactory imf = (ImageFactory) pageContext.getAttribute(IMAGE);

        if (imf == null)
        {
            String configName = getConfigName();

            if (configName != null)
            {
                StringBuffer sb = new StringBuffer();


                sb.append (IMAGE_PREFIX);
                sb.append (configName);
                sb.append (IMAGE_SUFFIX);


                String path = sb.toString();

                if (logger.debugEnabled())
                {
                    logger.logDebug("Image library path.." +path);
                }

                InputStream is = getClass().getResourceAsStream(path);

                if (is == null)
                {
                    logger.logError("Error getting image library resource...");
                    // Nothing is cached on failure, so the next call on this page tries the
                    // resource again.
                    return imf;
                }

                try
                {
                    imf = ImageModule.getImageFactory(new InputStreamReader(is));

                    pageContext.setAttribute(IMAGE, imf);
                }
                catch (LorronoExtensionException ae)
                {
                    logger.logError(ae);
                }
                finally
                {
                    close(is);
                }
            }

        }

        return imf;
    }



    public void setPageContext(PageContext pageContext)
    {
        super.setPageContext(pageContext);

		// Initialise
        chkInit();

        // Setup runs before the logger is fetched, so the global logger exists as a fallback; each
        // call wraps the new page context in a fresh SessionHash.
        sessionHash = getNativeSessionHash(pageContext);
        logger = getLogger();
	}


  /**
   * Static form called by LorronoBodySupport; like the private variant, it wraps the given context
   * without caching.
   */
  public static SessionHash getSessionHash( PageContext ctx )
  {
      return ( new SessionHash( ctx ) );
  }

  private SessionHash getNativeSessionHash( PageContext context )
  {
      return ( new SessionHash( context ) );
  }







}
