package com.ds.lcajlifecyclegraphviewer.lcajcommunservlet.servlet;

import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

import java.io.InputStream;
import java.util.Properties;

public class LCAJLifecycleCmdsLoader
{
    private static final String TRACE_NAME = "LCAJLifecycleGraphViewer.LCAJCommunServlet.LCAJLifecycleCmdsLoader";
    private static final String CMDS_FILE = "/LCAJLifecycleCmds.properties";

    private static Properties _cmds = null;

    /**
     * The setting of a lifecycle command for a web type, read once from the
     * lifecycle-commands settings file (lines <WebType>.<Command>=true|false).
     *
     * @return "true" or "false", or null when the web type has no setting for that command.
     */
    public static synchronized String getChangeStatusEnablement(CATSession session, String webType, String cmdName)
    {
        WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "LCAJLifecycleCmdsLoader::getChangeStatusEnablement()");

        // The file is read once, under the method's lock. A missing or unreadable file is traced
        // and leaves the set empty, so every lookup then gives null and the file is not read
        // again.
        if (null == _cmds)
        {
            _cmds = new Properties();
            try (InputStream in = LCAJLifecycleCmdsLoader.class.getResourceAsStream(CMDS_FILE))
            {
                _cmds.load(in);
            }
            catch (Exception e)
            {
                WSTraceMgr.printError(e);
            }
        }

        trace.endMethod();
        // The key has the form "<webType>.<cmdName>", for example "Part.X". There is no fallback
        // to a parent type here.
        return _cmds.getProperty(webType + "." + cmdName);
    }
}
