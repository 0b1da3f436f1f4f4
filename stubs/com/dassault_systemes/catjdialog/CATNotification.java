// Stand-in for the ENOVIA LCA web server that hosts this tab (not its code): only what this project calls.
package com.dassault_systemes.catjdialog;

public class CATNotification
{
}
