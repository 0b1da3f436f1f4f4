/*
 * Runs the example's main as the host would, with standard output captured, and checks what it
 * prints: the status line, then the script that writes the tab's HTML. The checks cover the applet
 * parameters and their escaping, a failed lifecycle lookup, the change-status flag by web type and
 * setting, and the container chosen by user agent and proxy.
 */
package com.ds.lcajlifecyclegraphviewer.lcajlifecyclegraphcmds.controller;

import com.ds.lcajlifecyclegraphviewer.example.LCAJLifeCycleTabExample;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LCAJLifeCycleAppletControllerTest
{
    private static final String BASE_URL = "http://localhost:8080/lca/";

    /** What the host prints when it opens the tab, as the example does: status line and tab HTML. */
    private static String openTab(String... args)
    {
        // Standard output is swapped for a buffer and put back in finally, even when main throws;
        // main exits the JVM on an unknown web type, so every call here passes a known one.
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try
        {
            LCAJLifeCycleTabExample.main(args);
        }
        finally
        {
            System.setOut(stdout);
        }
        return out.toString();
    }

    private static String script(String printed)
    {
        // Drops the status line that comes before the script; if the output has no "\n<SCRIPT>",
        // indexOf gives -1 and substring throws.
        return printed.substring(printed.indexOf("\n<SCRIPT>"));
    }

    @Test
    public void tabOfAnObjectWithALifecycleWritesTheAppletTag()
    {
        String tab = script(openTab("0001", "Drawing", "DrawingLifecycle"));

        // In the printed script each closing tag's slash is escaped, as in <\/OBJECT>, and the
        // whole tab HTML is the argument of one writehtml call.
        assertTrue(tab, tab.startsWith("\n<SCRIPT>writehtml(\"<OBJECT classid="));
        assertTrue(tab, tab.endsWith("<\\/OBJECT>\");</SCRIPT>\n"));
        assertTrue(tab, tab.contains("<param name='UUID' value='0001'/>"));
        assertTrue(tab, tab.contains("<param name='LIFECYCLENAME' value='DrawingLifecycle'/>"));
        assertTrue(tab, tab.contains("<param name='WEBTYPE' value='Drawing'/>"));
        assertTrue(tab, tab.contains("<param name='BASEURL' value='" + BASE_URL + "'/>"));
        assertTrue(tab, tab.contains("<param name='GRAPHINFOSERVLET' value='" + BASE_URL
                + "lcajcommunication?cmdName=Lifecycle_Instance&amp;UUID=0001&amp;LIFECYCLENAME=DrawingLifecycle&amp;WEBTYPE=Drawing'/>"));
        assertTrue(tab, tab.contains("<param name='ZoomPanel' value='Zoom Panel'/>"));

        String spaced = script(openTab("0001", "Drawing", "R&D Release"));
        // Query values are form-encoded, so "R&D Release" becomes R%26D+Release, and the & between
        // parameters is then written as &amp;.
        assertTrue(spaced, spaced.contains("&amp;LIFECYCLENAME=R%26D+Release&amp;WEBTYPE=Drawing'/>"));
    }

    @Test
    public void failedLifecycleLookupIsShownAndTheTabCarriesNoUUID()
    {
        // "-" gives the object no lifecycle, so the lookup fails: the status message is printed
        // first and the servlet URL carries empty UUID, LIFECYCLENAME and WEBTYPE values.
        String printed = openTab("0002", "Part", "-");

        assertTrue(printed, printed.startsWith("The lifecycle of this object could not be read"));
        assertFalse(printed, script(printed).contains("0002"));
        assertTrue(printed, script(printed).contains("Lifecycle_Instance&amp;UUID=&amp;LIFECYCLENAME=&amp;WEBTYPE='/>"));
    }

    @Test
    public void changeStatusIsOfferedByTheSettingAndTheLcatransitionCommand()
    {
        // Drawing: an lcatransition command, Generic's setting true
        assertTrue(openTab("0003", "Drawing", "LC").contains("<param name='IS_CHANGE_STATUS' value='true'/>"));
        // Part: an lcatransition command, but its own setting false
        assertTrue(openTab("0003", "Part", "LC").contains("<param name='IS_CHANGE_STATUS' value='false'/>"));
        // Assembly: Part's command and, having no setting, Part's setting false
        assertTrue(openTab("0003", "Assembly", "LC").contains("<param name='IS_CHANGE_STATUS' value='false'/>"));
        // Document: Generic's setting true, but no lcatransition command
        assertTrue(openTab("0003", "Document", "LC").contains("<param name='IS_CHANGE_STATUS' value='false'/>"));
    }

    @Test
    public void writerVariesTheContainerByBrowserAndProxyAndEscapesValues()
    {
        String aix = script(openTab("0004", "Drawing", "LC", "Mozilla/4.0 (compatible; MSIE 6.0; AIX 5.3)"));
        // An IE user agent that names AIX gets a table container and no OBJECT tag.
        assertTrue(aix, aix.startsWith("\n<SCRIPT>writehtml(\"<table style="));
        assertTrue(aix, aix.endsWith("<\\/td><\\/tr><\\/tbody><\\/table>\");</SCRIPT>\n"));
        assertFalse(aix, aix.contains("<OBJECT"));

        String linuxIE = script(openTab("0004", "Drawing", "LC", "Mozilla/4.0 (compatible; MSIE 6.0; Linux)"));
        assertTrue(linuxIE, linuxIE.contains("<OBJECT classid='clsid:8AD9C840-044E-11D1-B3E9-00805F499D93' WIDTH = '100%' HEIGHT = '100%' ALIGN"));

        String proxied = script(openTab("0004", "Drawing", "LC", "Mozilla/5.0", "http://localhost:8081/proxy"));
        // With a proxy URL set, the OBJECT tag has no HEIGHT, unlike the Linux IE case above it.
        assertTrue(proxied, proxied.contains("<OBJECT classid='clsid:8AD9C840-044E-11D1-B3E9-00805F499D93' WIDTH = '100%' ALIGN"));

        String escaped = script(openTab("0004", "Drawing", "A'B\"</C>"));
        // A quote, a double quote and angle brackets in a value become HTML entities, and no
        // unescaped "</" appears before the closing script tag.
        assertTrue(escaped, escaped.contains("<param name='LIFECYCLENAME' value='A&#39;B&quot;&lt;/C&gt;'/>"));
        assertFalse(escaped, escaped.substring(0, escaped.lastIndexOf("</SCRIPT>")).contains("</"));
    }
}
