// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

/** The trace of one method call: its lines and errors go to standard error. */
public class WSTrace
{
    private final String _methodName;

    WSTrace(String methodName)
    {
        _methodName = methodName;
    }

    public void println(String line)
    {
        System.err.println(_methodName + ": " + line);
    }

    public void printError(String error)
    {
        System.err.println(_methodName + ": ERROR: " + error);
    }

    /** The stand-in traces no method timings. */
    public void endMethod()
    {
    }
}
