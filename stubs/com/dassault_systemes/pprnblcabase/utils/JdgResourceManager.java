// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.pprnblcabase.utils;

import com.dassault_systemes.catjsystem.CATSession;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class JdgResourceManager
{
    /** The key's text in the message catalog <file>.properties on the classpath, else the default. */
    public static String getStringValue(CATSession session, String file, String key, String defaultValue)
    {
        try
        {
            return ResourceBundle.getBundle(file).getString(key);
        }
        catch (MissingResourceException e)
        {
            return defaultValue;
        }
    }
}
