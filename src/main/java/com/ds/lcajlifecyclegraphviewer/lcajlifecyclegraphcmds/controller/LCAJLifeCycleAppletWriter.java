package com.ds.lcajlifecyclegraphviewer.lcajlifecyclegraphcmds.controller;

import com.dassault_systemes.catjdialog.catjdghtml.CATHTMLSessionManager;
import com.dassault_systemes.catjsystem.CATBrowserProperties;
import com.dassault_systemes.catjsystem.CATSession;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Builds the script that writes the applet markup into the page. The markup is an OBJECT tag (or,
 * for IE on AIX, a table cell) carrying PARAM entries, plus an EMBED fallback inside COMMENT that
 * repeats the same values as attributes.
 */
public class LCAJLifeCycleAppletWriter 
{
    private static final String TRACE_NAME = "LCAJLifecycleGraphViewer.LCAJLifecycleGraphCmds.LCAJLifeCycleAppletWriter";
    
    private static final String _archives = "jviewsframework65.jar, jviewsdiagrammer65.jar, xmlapi.jar, jxerces.jar, LCAJLifecycleGraphApplet.jar, LCAJGraphAppletServices.jar";
    private static final String _appletClass = "com.ds.lcajlifecyclegraphviewer.lcajlifecyclegraphapplet.gui.LCAJLifeCycleGraphApp";

     private String _codebase;   
    
     private int _width;
    private int _height;

    private String _maxwidth;
    private String _maxheight;
   
    private Hashtable _parms;
    
    private boolean maximizeWindow = false;

    /**
     * Create a new Applet-tag writer. Call {@link #setParameters(Hashtable)}
     * to set the applet parameters before calling any output method.
     *
     * @param codebase The location of the applet classes.
     */
    public LCAJLifeCycleAppletWriter(String codebase)
    {
        // The 800x400 defaults are stored, but with the window maximized the markup uses the
        // "100%" sizes.
        this(codebase, 800,   400);
    }

    /**
     * Create a new Applet-tag writer. Call {@link #setParameters(Hashtable)}
     * to set the applet parameters before calling any output method.
     *
     * @param codebase The location of the applet classes.
     * @param width    the width of the applet
     * @param height   the height of the applet
     */
    public LCAJLifeCycleAppletWriter(String codebase, int width, int height)
    {
        _codebase = codebase;
       	
        _width = width;
        _height = height;
        
        _maxwidth = "100%";
        _maxheight = "100%";

        _parms = new Hashtable();
        
        // With this set, the OBJECT tag takes the "100%" sizes rather than the pixel ones.
        maximizeWindow = true;
    }

    /**
     * Set the parameters for this applet. This method should be called before any
     * of the write methods.
     *
     * @param parms the parameters for this applet. This method holds the
     *              reference to the parms hashtable so make sure it is not modified
     *              externally.
     */
    public void setParameters (Hashtable parms)
    {
        _parms = parms;
    }

    /**
     * Write the html for the applet tag without any output decoration.
     * The parameters are written in hashtable order.
     *
     * @param writer The writer to write output to.
     */
    public synchronized void writeAppletHtml(Writer writer)
    {
    	WSTrace trace = WSTraceMgr.startMethod(TRACE_NAME, "LCAJLifeCycleAppletWriter::writeAppletHtml()");

        // Nothing is written until the whole buffer is built, so an error while building leaves
        // the output empty. The error is traced, not rethrown.
        try
        {
        	StringBuffer  buf = null;
            PrintWriter out;
            if (writer instanceof PrintWriter)
            {
                out = (PrintWriter)writer;
            }
            else
            {
                out = new PrintWriter(writer);
            }

            trace.println("Loading jars:" + _archives);
            
            buf = new StringBuffer(); 
           
            //AIX with IE gets a table container instead of the <OBJECT> tag.
           CATBrowserProperties cb = CATHTMLSessionManager.getSessionManager(CATSession.getCurrentSession()).getBrowser();
           //Treat only AIX & IE here
           boolean useTable = false;
           boolean isIE = cb.getType() == 5;
           // A missing user agent counts as not AIX.
           boolean isAIX = (cb.getUserAgent() == null)?false: (cb.getUserAgent().toLowerCase().indexOf("aix")>-1);
           
           useTable = isIE && isAIX;
           if (useTable)
           {
        	   buf.append("<table style='width:100%; height:100%'><tbody><tr style='margin:0px; padding:0px; height=100%' ><td style='width:100%; margin:0px; padding:0px;' >");
           }           
           
           // create the OBJECT tag
            else if (maximizeWindow)
            {
            	// When the session has a "CATJDialogProxy.URL" property, HEIGHT is left out of the
            	// OBJECT tag.
            	if (CATSession.getCurrentSession().getProperty("CATJDialogProxy.URL") != null)
	             	buf.append("<OBJECT " +"classid='clsid:8AD9C840-044E-11D1-B3E9-00805F499D93' "+ "WIDTH = '" + _maxwidth +"' ALIGN = 'TOP' "+"codebase='http://java.sun.com/update/1.5.0/jinstall-1_5_0_07-windows-i586.cab'>");
	             else
				    buf.append("<OBJECT " +"classid='clsid:8AD9C840-044E-11D1-B3E9-00805F499D93' "+ "WIDTH = '" + _maxwidth +"' HEIGHT = '" + _maxheight + "' ALIGN = 'TOP' "+"codebase='http://java.sun.com/update/1.5.0/jinstall-1_5_0_07-windows-i586.cab'>");
		    }
			else
			{
				if (CATSession.getCurrentSession().getProperty("CATJDialogProxy.URL") != null)
	             	buf.append("<OBJECT " +"classid='clsid:8AD9C840-044E-11D1-B3E9-00805F499D93' "+ "WIDTH = '" + _width +"' ALIGN = 'TOP' "+"codebase='http://java.sun.com/update/1.5.0/jinstall-1_5_0_07-windows-i586.cab'>");
	             else
			        buf.append("<OBJECT " +"classid='clsid:8AD9C840-044E-11D1-B3E9-00805F499D93' "+ "WIDTH = '" + _width +"' HEIGHT = '" + _height + "' ALIGN = 'TOP' "+"codebase='http://java.sun.com/update/1.5.0/jinstall-1_5_0_07-windows-i586.cab'>");
			}
            
			//use the PARAM tags to provide the code, archive and codebase                
			buf.append("   <PARAM NAME ='CODE'     VALUE = '" + _appletClass + "'/>");
            buf.append("   <PARAM NAME ='ARCHIVE'  VALUE = '" + _archives + "'/>");
            buf.append("   <PARAM NAME ='CODEBASE' VALUE = '" + _codebase + "'/>");
            // The WIDTH and HEIGHT params always carry the "100%" values, whichever OBJECT branch
            // ran.
            buf.append("   <PARAM NAME ='WIDTH'    VALUE = '" + _maxwidth + "'/>");
			buf.append("   <PARAM NAME ='HEIGHT'   VALUE = '" + _maxheight + "'/>");
			
            //PARAM tags for the applet parameters
            for (Enumeration e = _parms.keys(); e != null && e.hasMoreElements();)
            {
                String key = (String)e.nextElement();
                String value = (String)_parms.get(key);
                // Keys and values sit inside single-quoted attributes, so both are escaped to keep
                // a quote or '<' in a label from breaking the tag.
                buf.append("   <param name='" + escapeAttribute(key) + "' value='" + escapeAttribute(value) + "'/>");
            }
			
            //surround the EMBED tag with a COMMENT tag
            buf.append("<COMMENT>");
            buf.append("<EMBED");
            buf.append(" type='application/x-java-applet;version=1.3'");
            buf.append(" CODE='" + _appletClass + "'");
            buf.append(" CODEBASE='" + _codebase + "'");
            buf.append(" ARCHIVE='" + _archives + "'");
            buf.append(" ALIGN='TOP'");
       	    buf.append(" width='" + _maxwidth + "'");
       	    buf.append(" height='" + _maxheight + "'");
        
            //put applet tag parameters on EMBED tag as an attribute
            for (Enumeration e = _parms.keys(); e != null && e.hasMoreElements();)
            {
                String key = (String)e.nextElement();
                String value = (String)_parms.get(key);
                buf.append(" "+escapeAttribute(key) + "='" + escapeAttribute(value)+"' ");
            }
            buf.append(" pluginspage='http://java.sun.com/products/plugin/1.3/plugin-install.html'");
            buf.append(" >");
            buf.append("<NOEMBED>");
            buf.append(".... you should NOT see this....");
            buf.append("</NOEMBED>");
            buf.append("</EMBED>");
            buf.append("</COMMENT>");

            if (useTable) // close the container table for AIX
            	buf.append("</td></tr></tbody></table>");
            else
                buf.append("</OBJECT>");
            
            String htmlString = buf.toString();
            // The markup is handed to the page's writehtml function as one double-quoted script
            // string literal.
            out.write("\n<SCRIPT>");
            
            //wrap the html in writehtml
            out.write("writehtml(\"" + escapeScriptString(htmlString) + "\");");
            out.write("</SCRIPT>\n");
     
        } 
        catch (Exception e)
        {
            WSTraceMgr.printError(e);
        }
        finally
        {
            trace.endMethod();
        }
    }

    /**
     * Escapes the characters that are special in HTML attribute values. For example, it's <b>
     * becomes it&#39;s &lt;b&gt;. A null argument yields the text "null".
     */
    private static String escapeAttribute(String s)
    {
        String str = String.valueOf(s);
        StringBuffer sb = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            switch (c)
            {
                case '&':  sb.append("&amp;"); break;
                case '<':  sb.append("&lt;"); break;
                case '>':  sb.append("&gt;"); break;
                case '"':  sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default:   sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Escapes text for a double-quoted JavaScript literal inside a SCRIPT element. Backslash and
     * double quote are escaped so they cannot end the literal. Line breaks, including U+2028 and
     * U+2029, are escaped because a raw one would break the literal across lines.
     */
    private static String escapeScriptString(String s)
    {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
                case '\\':     sb.append("\\\\"); break;
                case '"':      sb.append("\\\""); break;
                case '\n':     sb.append("\\n"); break;
                case '\r':     sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                // "</" becomes "<\/" so a closing tag in the markup cannot end the enclosing
                // SCRIPT element early. For example, "</OBJECT>" is written as "<\/OBJECT>".
                case '/':
                    if (i > 0 && s.charAt(i - 1) == '<')
                        sb.append("\\/");
                    else
                        sb.append(c);
                    break;
                default:       sb.append(c);
            }
        }
        return sb.toString();
    }
		
}
