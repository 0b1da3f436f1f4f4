// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.pprnblcabase.controller;

import com.dassault_systemes.catjdialog.CATDialog;
import com.dassault_systemes.catjdialog.CATNotification;
import com.dassault_systemes.pprnblcabase.utils.JdgResourceManager;

public class LCABaseDialogController
{
    private CATDialog _dialog;

    public void onCreate(CATDialog dialog, CATNotification notification, Object panel)
    {
        _dialog = dialog;
    }

    /** The stand-in server takes the dialog's session as the user's logon. */
    public Object getLogonToken()
    {
        return _dialog.getSession();
    }

    /** Shows that catalog message on the host's status line: standard output. */
    public void showStatusMessage(String msgFile, String key, boolean flag)
    {
        System.out.println(JdgResourceManager.getStringValue(_dialog.getSession(), msgFile, key, key));
    }
}
