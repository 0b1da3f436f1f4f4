// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

public interface ENOVIClientCommand
{
    void setParameter(String name, Object value, boolean flag);

    /** Runs the command on the server; false when it failed. */
    boolean execute();

    String getStringResult(String name);
}
