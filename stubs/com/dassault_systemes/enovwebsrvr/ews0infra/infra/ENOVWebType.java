// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

import java.io.InputStream;
import java.util.Properties;

/** A web type of the server, read from webtypes.properties beside this class. */
public class ENOVWebType
{
    private static Properties _types = null;

    private final String _name;

    private ENOVWebType(String name)
    {
        _name = name;
    }

    /** The web type of that name, or null when the server has none. */
    public static synchronized ENOVWebType getWebType(String name)
    {
        if (null == _types)
        {
            _types = new Properties();
            try (InputStream in = ENOVWebType.class.getResourceAsStream("webtypes.properties"))
            {
                _types.load(in);
            }
            catch (Exception e)
            {
                WSTraceMgr.printError(e);
            }
        }
        return (null != name && _types.containsKey(name + ".parent")) ? new ENOVWebType(name) : null;
    }

    public String getWebTypeName()
    {
        return _name;
    }

    /** The parent type's name, or null at the root. */
    public String getParent()
    {
        String parent = _types.getProperty(_name + ".parent");
        return (null == parent || parent.isEmpty()) ? null : parent;
    }

    /** The name of the command this type (or else its parent type) has for that key, or null. */
    public String getCommandName(String key)
    {
        String cmdName = _types.getProperty(_name + "." + key);
        if (null == cmdName && null != getParent())
            return getWebType(getParent()).getCommandName(key);
        return cmdName;
    }
}
