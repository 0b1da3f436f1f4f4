// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.pprnblcabase.view;

import com.dassault_systemes.catjdialog.GC;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;

/** A tab of the ID card: the host hands it the object, and places it by its GC. */
public interface IDCardTabRendererIF
{
    void setDataObject(ENOVIDataObject dataObj);

    GC getGC();
}
