// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.catjsystem;

import java.util.Hashtable;

public class CATSession
{
    private static final ThreadLocal<CATSession> _current = new ThreadLocal<>();

    private final Hashtable<String, Object> _properties = new Hashtable<>();

    public Object getProperty(String key)
    {
        return _properties.get(key);
    }

    public void setProperty(String key, Object value)
    {
        _properties.put(key, value);
    }

    /** The session of the request being served on this thread. */
    public static CATSession getCurrentSession()
    {
        return _current.get();
    }

    public static void setCurrentSession(CATSession session)
    {
        _current.set(session);
    }
}
