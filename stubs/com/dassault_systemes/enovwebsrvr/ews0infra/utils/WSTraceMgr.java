// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.utils;

public class WSTraceMgr
{
    public static WSTrace startMethod(String traceName, String methodName)
    {
        return new WSTrace(methodName);
    }

    public static void printError(Exception e)
    {
        System.err.println("ERROR: " + e);
    }
}
