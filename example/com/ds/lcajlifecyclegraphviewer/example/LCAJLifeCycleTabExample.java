/*
 * Plays the host opening one object's lifecycle graph tab. It builds a session from the arguments
 * and makes it the thread's current session, creates a root frame and its controller, and gives
 * the controller the object before calling onCreate. It then writes the HTML of each HTMLWriter in
 * the frame to standard output.
 */
package com.ds.lcajlifecyclegraphviewer.example;

import com.dassault_systemes.PPRNBJdialog.component.HTMLWriter;
import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATFrame;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.catjsystem.CATBrowserProperties;
import com.dassault_systemes.catjsystem.CATServletManager;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebType;
import com.ds.lcajlifecyclegraphviewer.lcajlifecyclegraphcmds.controller.LCAJLifeCycleAppletController;

import java.io.PrintWriter;

/**
 * Plays the host's part: opens the lifecycle graph tab of one object on the ID card
 * and writes the HTML of the components the tab placed in its frame to standard output.
 *
 * Arguments: <uuid> <webType> <lifecycleName or -> [<userAgent> [<proxyURL>]]
 */
public class LCAJLifeCycleTabExample
{
    public static void main(String[] args)
    {
        // The length check runs first so args[1] is never read out of range; getWebType gives null
        // for a name with no "<name>.parent" entry in webtypes.properties.
        if (args.length < 3 || null == ENOVWebType.getWebType(args[1]))
        {
            System.err.println("usage: <uuid> <webType> <lifecycleName or -> [<userAgent> [<proxyURL>]]; web types: see README.md");
            System.exit(1);
        }

        CATSession session = new CATSession();
        session.setProperty(CATServletManager.BASE_URL, "http://localhost:8080/lca/");
        if (args.length > 3)
            session.setProperty(CATBrowserProperties.USER_AGENT, args[3]);
        if (args.length > 4)
            session.setProperty("CATJDialogProxy.URL", args[4]);
        // This must come before the frame is built, because a dialog with no parent takes the
        // thread's current session when it is constructed.
        CATSession.setCurrentSession(session);

        String lifecycleName = "-".equals(args[2]) ? null : args[2];
        ENOVDataObject dataObj = new ENOVDataObject(args[0], ENOVWebType.getWebType(args[1]), lifecycleName);

        CATFrame tab = new CATFrame(null);
        LCAJLifeCycleAppletController controller = new LCAJLifeCycleAppletController(tab, "LifecycleGraph");
        controller.setDataObject(dataObj);
        controller.onCreate(tab, new CATNotification(), tab);

        // The writer has no autoflush, so nothing reaches standard output until the flush after
        // the loop.
        PrintWriter out = new PrintWriter(System.out);
        for (CATDialog component : tab.getComponents())
        {
            if (component instanceof HTMLWriter)
                ((HTMLWriter) component).writeHTML(out);
        }
        out.flush();
    }
}
