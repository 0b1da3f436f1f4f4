// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.catjdialog.catjdghtml;

import com.dassault_systemes.catjsystem.CATBrowserProperties;
import com.dassault_systemes.catjsystem.CATSession;

public class CATHTMLSessionManager
{
    private final CATSession _session;

    private CATHTMLSessionManager(CATSession session)
    {
        _session = session;
    }

    public static CATHTMLSessionManager getSessionManager(CATSession session)
    {
        return new CATHTMLSessionManager(session);
    }

    /** The browser of the session, from the user agent it sent. */
    public CATBrowserProperties getBrowser()
    {
        return new CATBrowserProperties((String) _session.getProperty(CATBrowserProperties.USER_AGENT));
    }
}
