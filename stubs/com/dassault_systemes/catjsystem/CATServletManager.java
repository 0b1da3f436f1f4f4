// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.catjsystem;

public class CATServletManager
{
    /** The session property that holds the web application's base URL, ending with '/'. */
    public static final String BASE_URL = "BaseURL";

    public static String getURI(CATSession session, String path)
    {
        Object baseURL = session.getProperty(BASE_URL);
        return (null == baseURL) ? null : baseURL + path;
    }
}
