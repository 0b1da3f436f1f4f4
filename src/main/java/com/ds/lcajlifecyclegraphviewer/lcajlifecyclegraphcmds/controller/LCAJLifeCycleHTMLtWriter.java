/*
 * Frame component whose HTML output is the applet markup produced by the LCAJLifeCycleAppletWriter
 * given at construction; writeHTML delegates straight to that writer and writes nothing when it is
 * null.
 */
package com.ds.lcajlifecyclegraphviewer.lcajlifecyclegraphcmds.controller;

import com.dassault_systemes.PPRNBJdialog.component.HTMLWriter;
import com.dassault_systemes.catjdialog.CATDialog;

import java.io.Writer;

public class LCAJLifeCycleHTMLtWriter extends HTMLWriter 
{
    private static final String TRACE_NAME = "LCAJLifecycleGraphViewer.LCAJLifecycleGraphCmds.LCAJLifeCycleHTMLtWriter";

    protected LCAJLifeCycleAppletWriter _appWriter;

    public LCAJLifeCycleHTMLtWriter(CATDialog dialog, LCAJLifeCycleAppletWriter appWriter)
    {
        super(dialog);

        _appWriter = appWriter;
    }
    
    public void writeHTML(Writer writer)
    {
        if (_appWriter == null) return;
        _appWriter.writeAppletHtml(writer);
    }
}
