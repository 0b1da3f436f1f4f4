// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.PPRNBJdialog.component;

import com.dassault_systemes.catjdialog.CATDialog;

import java.io.Writer;

/** A component that puts raw HTML into the page: the host calls writeHTML when it renders it. */
public abstract class HTMLWriter extends CATDialog
{
    public HTMLWriter(CATDialog parent)
    {
        super(parent);
    }

    public abstract void writeHTML(Writer writer);
}
