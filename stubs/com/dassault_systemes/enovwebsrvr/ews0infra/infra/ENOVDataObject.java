// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.infra;

import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/** An object as the stand-in server holds it, with the name of its lifecycle (null when it has none). */
public class ENOVDataObject implements ENOVIDataObject
{
    private final String _uuid;
    private final ENOVWebType _type;
    private final String _lifecycleName;

    public ENOVDataObject(String uuid, ENOVWebType type, String lifecycleName)
    {
        _uuid = uuid;
        _type = type;
        _lifecycleName = lifecycleName;
    }

    public String getObjectUUID()
    {
        return _uuid;
    }

    public ENOVWebType getType()
    {
        return _type;
    }

    public String getLifecycleName()
    {
        return _lifecycleName;
    }
}
