package com.lorrono.profile;

import com.lorrono.exceptions.LorronoException;
import com.lorrono.exceptions.LorronoExtensionException;
import com.lorrono.extensions.LorronoExtension;
import com.lorrono.profile.config.QAManagerConfig;
import com.lorrono.profile.interfaces.UAQueryManagerFactory;

import java.io.InputStreamReader;

/** Class <code>UAQueryModule</code>
 * is an implementation of an <code>LorronoExtension</code> that sets up the
 * <code>UAQueryManager</code> and populates it from the XML configuration.
 */
public class UAQueryModule extends LorronoExtension // com.lorrono.extensions.LorronoExtension
{
    public final static String QM_CLASS = "com.lorrono.profile.UAQueryManager";
    public final static String XML_PATH = "/Lorrono/Config/System/DevicePersonalizationManager/Config";
    private final static String DBC_PATH = "/Lorrono/Messages/profile/UAQueryModule/";
    private static String xmlConfigFile = "";
    private static InputStreamReader configFile_;

    /**
     * Must be called before init, which hands configFile_ to QAManagerConfig.
     */
    public static void setConfigFile( InputStreamReader configFile ) throws LorronoExtensionException
    {
        configFile_ = configFile;
    }

    /**
     * The XML configuration is loaded only if the manager of class QM_CLASS was obtained.
     * LorronoException from either step is passed on as an LorronoExtensionException that keeps
     * only the original message.
     */
    public static void init() throws LorronoExtensionException
    {
        UAQueryManager uom = null;
        boolean successFlag = false;
        try {
            // The cast assumes the factory returns a UAQueryManager for QM_CLASS.
            uom = ( UAQueryManager ) ( UAQueryManagerFactory.getUAQueryManager( QM_CLASS ) );
            successFlag = true;
        }
        catch ( LorronoException ae )
        {
            throw new LorronoExtensionException( "UAQueryModule failed in init with " + ae.getMessage() );
        }

        if ( successFlag )
        {
            try {
    		// init must run before populateQueryManagerUsingXML, because the populate call is made
    		// only after init has been given the reader.
    		QAManagerConfig.init( configFile_ );
    		QAManagerConfig.populateQueryManagerUsingXML();
            }
            catch ( LorronoException ae )
            {
                throw new LorronoExtensionException( "UAQueryModule failed in init with " + ae.getMessage() );
            }
        }
    }
}
