// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.catjsystem;

public class CATBrowserProperties
{
    /** The session property that holds the browser's user-agent string. */
    public static final String USER_AGENT = "User-Agent";
    public static final int OTHER = 0;
    public static final int INTERNET_EXPLORER = 5;

    private final String _userAgent;

    public CATBrowserProperties(String userAgent)
    {
        _userAgent = userAgent;
    }

    public String getUserAgent()
    {
        return _userAgent;
    }

    public int getType()
    {
        if (null != _userAgent && (_userAgent.indexOf("MSIE") > -1 || _userAgent.indexOf("Trident/") > -1))
            return INTERNET_EXPLORER;
        return OTHER;
    }
}
