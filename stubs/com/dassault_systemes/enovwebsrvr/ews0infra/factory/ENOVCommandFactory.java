// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.factory;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;

import java.util.Hashtable;

public class ENOVCommandFactory
{
    public static ENOVIClientCommand createClientCommand(String name, Object logonToken)
    {
        return new ServerCommand(name);
    }

    /** A command of the stand-in server; it serves GetLifeCycleNameCmd. */
    private static class ServerCommand implements ENOVIClientCommand
    {
        private final String _name;
        private final Hashtable<String, Object> _parameters = new Hashtable<>();
        private final Hashtable<String, String> _results = new Hashtable<>();

        ServerCommand(String name)
        {
            _name = name;
        }

        public void setParameter(String name, Object value, boolean flag)
        {
            _parameters.put(name, value);
        }

        public boolean execute()
        {
            if (!"GetLifeCycleNameCmd".equals(_name))
                return false;
            // OBJECT: the data object whose lifecycle name is the "Object" result
            Object[] objects = (Object[]) _parameters.get("OBJECT");
            String lifecycleName = ((ENOVDataObject) objects[0]).getLifecycleName();
            if (null == lifecycleName)
                return false;
            _results.put("Object", lifecycleName);
            return true;
        }

        public String getStringResult(String name)
        {
            return _results.get(name);
        }
    }
}
