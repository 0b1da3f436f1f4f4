// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.catjdialog;

import com.dassault_systemes.catjsystem.CATSession;

public class CATDialog
{
    private final CATSession _session;

    /** A component of the parent dialog; a root dialog belongs to the session of the request being served. */
    public CATDialog(CATDialog parent)
    {
        _session = (null != parent) ? parent.getSession() : CATSession.getCurrentSession();
    }

    public CATSession getSession()
    {
        return _session;
    }
}
